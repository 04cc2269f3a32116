/*
 * Callback contract for opening a task's page by its id and type.
 */
package com.dorraria.woordee.orchardmodule.common

/**
 * 任务跳转接口
 */
interface TaskInterface {
    fun jumpTaskPage(taskId: String, type: String)
}
