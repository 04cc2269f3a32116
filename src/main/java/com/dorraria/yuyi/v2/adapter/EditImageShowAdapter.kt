package com.dorraria.yuyi.v2.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.bean.ImageUrlBean
import com.dorraria.yuyi.v2.widget.GlideRequestOptions

/**
 * The certificates on the style editor: as ImageShowAdapter shows them, each with a delete button
 * (a child click on tv_del_cert).
 */
class EditImageShowAdapter : BaseQuickAdapter<ImageUrlBean, BaseViewHolder>(R.layout.item_image_edit) {
    init {
        addChildClickViewIds(R.id.tv_del_cert)
    }

    override fun convert(holder: BaseViewHolder, item: ImageUrlBean) {
        holder.setText(R.id.tv_cert_info, "${item.category} · ${item.lan} · ${item.typeName}")
        Glide.with(context).load(item.fileUrl).apply(GlideRequestOptions.configNormalOptions())
            .into(holder.getView<ImageView>(R.id.iv_cert_thumb))
    }
}
