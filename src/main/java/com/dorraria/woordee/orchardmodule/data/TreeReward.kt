package com.dorraria.woordee.orchardmodule.data

/**
 * The prize a tree now grows for, as selectReward answers it.
 */
data class TreeReward(
    val treeId: String,
    val productId: String
)
