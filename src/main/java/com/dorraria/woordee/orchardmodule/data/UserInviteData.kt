/*
 * Holds an icon, title, summary and uri as fixed text, while type alone can change and defaults to
 * null.
 */
package com.dorraria.woordee.orchardmodule.data

data class UserInviteData(
    val icon: String,
    val summary: String,
    val title: String,
    val uri: String,
    var type: String? = null
)
