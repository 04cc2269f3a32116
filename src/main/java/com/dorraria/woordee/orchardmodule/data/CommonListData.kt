/*
 * Pairs a read-only list of items with an optional duration value.
 */
package com.dorraria.woordee.orchardmodule.data

class CommonListData<T>(val list : List<T>, val duration : Long?)
