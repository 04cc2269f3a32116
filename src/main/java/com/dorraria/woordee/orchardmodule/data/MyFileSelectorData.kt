/*
 * Entry for a multi-type list adapter, wrapping an origin file, an optional target file and a file
 * type.
 */
package com.dorraria.woordee.orchardmodule.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File

data class MyFileSelectorData(
    val originFile: File?,
    val targetFile: File? = null,
    val myFileType: MyFileType = MyFileType.NORMAL
) :
    MultiItemEntity {

    /**
     * Type 1 while no target file is set, 0 once one is.
     */
    override val itemType: Int
        get() = if (targetFile == null) 1 else 0

}
