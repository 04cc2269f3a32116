/*
 * Has no fields, so only its type carries meaning.
 */
package com.dorraria.yuyi.im.event

class QueryMainData
