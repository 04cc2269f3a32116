package com.dorraria.yuyi.v2.utils

import java.io.File

/**
 * The size of a file, or of all files under a folder, in the unit asked: 1 B, 2 KB, 3 MB, 4 GB
 * (1024 each).
 */
object FileSizeUtil {

    fun getFileOrFilesSize(filePath: String, sizeType: Int): Double {
        val size = bytes(File(filePath)).toDouble()
        return when (sizeType) {
            2 -> size / 1024
            3 -> size / (1024 * 1024)
            4 -> size / (1024 * 1024 * 1024)
            else -> size
        }
    }

    private fun bytes(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { bytes(it) } ?: 0 else file.length()
}
