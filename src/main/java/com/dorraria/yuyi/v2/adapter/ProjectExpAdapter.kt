/*
 * Fills each project-experience row with three of the item's fields, taken unchanged, chaining
 * setText because each call returns the holder.
 */
package com.dorraria.yuyi.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.bean.ProjectExp

/**
 * The resume's project experiences: project, industry and what was done.
 */
class ProjectExpAdapter : BaseQuickAdapter<ProjectExp, BaseViewHolder>(R.layout.item_project_exp) {
    /**
     * All three texts are set on every bind, so a recycled row never keeps another project's text.
     */
    override fun convert(holder: BaseViewHolder, item: ProjectExp) {
        holder.setText(R.id.tv_project_name, item.projectName)
            .setText(R.id.tv_industry_name, item.industryName)
            .setText(R.id.tv_project_desc, item.projectDesc)
    }
}
