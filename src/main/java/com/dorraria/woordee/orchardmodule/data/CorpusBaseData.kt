/*
 * Four string fields made Parcelable through @Parcelize, which generates the parcel write and read
 * code.
 */
package com.dorraria.woordee.orchardmodule.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CorpusBaseData(val trId: String, val industryCode: String, val srcLan: String, val tarLan: String) :
    Parcelable
