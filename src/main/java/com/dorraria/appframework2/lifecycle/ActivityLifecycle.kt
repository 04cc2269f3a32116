/*
 * Keeps a stack of live BaseActivity instances fed by lifecycle events: ON_CREATE pushes the
 * owner, ON_DESTROY removes it, and the other events only log. It only sees activities whose
 * lifecycle it has been added to as an observer. finishAll finishes every tracked activity and
 * empties the stack.
 */
package com.dorraria.appframework2.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.view.BaseActivity

import java.util.Stack

/**
 * Activity生命周期管理
 */
object ActivityLifecycle : LifecycleEventObserver {

    /**
     * Creation order: the bottom entry is the oldest tracked activity.
     */
    private val activityStack = Stack<BaseActivity<*>>()

    fun finishAll() {
        try {
            // Walks oldest to newest and removes each entry through the iterator. An exception
            // stops the loop, is logged, and leaves the remaining entries in the stack.
            val iterator = activityStack.listIterator()
            while (iterator.hasNext()) {
                iterator.next().finish()
                iterator.remove()
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    private fun onCreate(source: LifecycleOwner) {
        LogUtils.i("aac---", "${source.javaClass.simpleName} onCreate-----")
        // An owner that is not a BaseActivity throws ClassCastException here.
        activityStack.push(source as BaseActivity<*>)
    }

    private fun onStart(source: LifecycleOwner) {
        LogUtils.i("aac---", "${source.javaClass.simpleName} onStart-----")
    }

    private fun onResume(source: LifecycleOwner) {
        LogUtils.i("aac---", "${source.javaClass.simpleName} onResume-----")
    }

    private fun onPause(source: LifecycleOwner) {
        LogUtils.i("aac---", "${source.javaClass.simpleName} onPause-----")
    }

    private fun onStop(source: LifecycleOwner) {
        LogUtils.i("aac---", "${source.javaClass.simpleName} onStop-----")
    }

    private fun onDestroy(source: LifecycleOwner) {
        // Removal matches by equality. An entry already removed by finishAll is simply not found,
        // and nothing happens.
        activityStack.remove(source as BaseActivity<*>)
        LogUtils.i("aac---", "${source.javaClass.simpleName} onDestroy-----")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                onCreate(source)
            }
            Lifecycle.Event.ON_START -> {
                onStart(source)
            }
            Lifecycle.Event.ON_RESUME -> {
                onResume(source)
            }
            Lifecycle.Event.ON_PAUSE -> {
                onPause(source)
            }
            Lifecycle.Event.ON_STOP -> {
                onStop(source)
            }
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy(source)
            }

            else -> {

            }
        }
    }
}
