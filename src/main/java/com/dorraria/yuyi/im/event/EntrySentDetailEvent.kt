package com.dorraria.yuyi.im.event

import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetail

class EntrySentDetailEvent(entryDetailBean: EntryDetail) {
    /**
     * Starts with the given detail; readers must handle null if it is later cleared.
     */
    var entryDetail: EntryDetail? = entryDetailBean
}
