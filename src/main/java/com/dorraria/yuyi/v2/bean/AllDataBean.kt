package com.dorraria.yuyi.v2.bean

/**
 * The task home's entry and custom lists answer rows of the one item shape that MultiMainBean
 * shows; these names say which list a row came from. (Nested type aliases: the Kotlin build passes
 * -Xnested-type-aliases.)
 */
class AllDataBean {
    typealias CustomWaitList = MultiMainBeanItem

    class EntryList {
        typealias EntryListBean = MultiMainBeanItem
    }
}
