/*
 * Immutable record of one file's fields; data-class equality compares all fifteen properties, and
 * fileSize stays a string.
 */
package com.dorraria.yuyi.v2.bean

data class MachineFile(
	val countResult: Int, val createTime: String, val fileName: String, val fileSize: String, val fileSource: Int,
	val fileUrl: String, val fileZs1: Int, val fileZs2: Int, val fileZs3: Int, val id: String, val isSelect: Int,
	val pid: String, val role: Int, val taskNo: String, val tid: String
)
