/*
 * Generic holder whose data field carries a payload of type M, null until set.
 */
package com.dorraria.appframework2.model

open class BaseModel<M> {
    var data: M? = null
}
