/*
 * Three tags for a file entry; NORMAL is the selector's default.
 */
package com.dorraria.woordee.orchardmodule.data

enum class MyFileType {
    NORMAL,
    TYPE_D,
    TYPE_E
}
