package com.dorraria.yuyi.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.bean.JobExp

/**
 * The resume's job experiences: company, months worked (as the server gives them) and the work.
 */
class JobExpAdapter : BaseQuickAdapter<JobExp, BaseViewHolder>(R.layout.item_job_exp) {
    override fun convert(holder: BaseViewHolder, item: JobExp) {
        holder.setText(R.id.tv_company_name, item.companyName)
            .setText(R.id.tv_job_time, "${item.startTime} - ${item.endTime}")
            .setText(R.id.tv_job_desc, item.workDesc)
    }
}
