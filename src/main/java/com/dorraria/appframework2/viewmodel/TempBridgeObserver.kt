/*
 * onChanged passes each value to onTempChange and prints any Exception it throws, so the exception
 * never reaches the caller.
 */
package com.dorraria.appframework2.viewmodel

import androidx.lifecycle.Observer

/**
 *  将变化转发给 onTempChange，并吞掉其中抛出的异常
 */
interface TempBridgeObserver<T> : Observer<T> {

    override fun onChanged(t: T) {
        try {
            onTempChange(t)
        } catch (it: Exception) {
            it.printStackTrace()
        }

    }

    fun onTempChange(t: T)

}
