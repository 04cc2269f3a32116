/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.dorraria.yuyi.im.interfacePackage

interface onDialogClickInterface {
    fun onDialogClick()
}
