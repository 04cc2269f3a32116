/*
 * Like the other popup action, invoking it finishes the fragment's current task.
 */
package com.dorraria.woordee.orchardmodule.ui

class ShareWechatPopup1Action(private val fragment: OrchardHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.finishCurrentTask()
    }
}
