package com.dorraria.yuyi.im.event

import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetail

class EntrySentDetailEvent(entryDetailBean: EntryDetail) {
    /**
     * Starts null; readers must handle null until it is assigned.
     */
    var entryDetail: EntryDetail? = null
}
