/*
 * Holds three Label lists under the numeric property names 1, 2 and 3.
 */
package com.dorraria.yuyi.v2.bean

data class RateLabel(
    val `1`: List<Label>,
    val `2`: List<Label>,
    val `3`: List<Label>
)
