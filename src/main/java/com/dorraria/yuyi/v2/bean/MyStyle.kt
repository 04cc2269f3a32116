/*
 * Mutable, nullable holder of three fields; Java serialization also requires each ImageUrlBean to
 * be serializable.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable
import java.util.ArrayList

data class MyStyle(
	var myselfProduce: String?, var mediaUrl: String?, var certUrls: ArrayList<ImageUrlBean>?
) : Serializable
