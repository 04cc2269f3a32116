package com.dorraria.yuyi.v2.bean

/**
 * The task home's lists (all tasks, PE/audit pool, marking pool, entry list, custom list) all
 * answer rows of the one item shape that MultiMainBean shows; these names say which list a row
 * came from. (Nested type aliases: the Kotlin build passes -Xnested-type-aliases.)
 */
class AllDataBean {
    typealias PePoolBean = MultiMainBeanItem
    typealias TrOrderPoolBean = MultiMainBeanItem
    typealias CustomWaitList = MultiMainBeanItem

    class EntryList {
        typealias EntryListBean = MultiMainBeanItem
    }
}
