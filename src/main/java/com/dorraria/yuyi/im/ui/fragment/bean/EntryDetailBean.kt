/*
 * Serializable holder pairing an EntryDetail list with its TermTask and two amounts.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

data class EntryDetailBean(
    val addAmt: Double,
    val baseAmt: Double,
    val list: ArrayList<EntryDetail>,
    val termTask: TermTask
) : Serializable
