/*
 * Immutable record of one file and its user fields; all fourteen properties are non-null, and
 * scores and sizes are strings.
 */
package com.dorraria.yuyi.v2.bean

data class ManuscriptFile(
	val checkScore: String, val createTime: String, val fileSize: String, val fileType: String, val fileUrl: String,
	val fileXname: String, val fileYname: String, val fileZs: Int, val id: String, val isSync: String, val role: Int,
	val tid: String, val userId: String, val userType: String
)
