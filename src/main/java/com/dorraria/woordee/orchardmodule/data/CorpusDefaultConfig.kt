/*
 * Plain value holder for an import type code, an industry code and two language strings.
 */
package com.dorraria.woordee.orchardmodule.data

data class CorpusDefaultConfig(val importType: Int, val industryCode: String, val srcLan: String, val tarLan: String)
