/*
 * When invoked, this callback calls finishCurrentTask on the orchard home fragment.
 */
package com.dorraria.woordee.orchardmodule.ui

class ShareWechatPopup0Action(private val fragment: OrchardHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.finishCurrentTask()
    }
}
