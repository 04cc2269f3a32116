/*
 * Binds each certificate row. One line joins category, language and type with middle dots, and
 * Glide loads the file's image into the row's certificate view.
 */
package com.dorraria.yuyi.v2.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.bean.ImageUrlBean
import com.dorraria.yuyi.v2.widget.GlideRequestOptions

/**
 * The resume's certificates: the image and what it certifies (category, language, type).
 */
class ImageShowAdapter : BaseQuickAdapter<ImageUrlBean, BaseViewHolder>(R.layout.item_image_show) {
    override fun convert(holder: BaseViewHolder, item: ImageUrlBean) {
        holder.setText(R.id.tv_cert_info, "${item.category} · ${item.lan} · ${item.typeName}")
        // Glide is bound to the adapter's context and uses the shared normal options; a new load
        // into a recycled row's view replaces the earlier one.
        Glide.with(context).load(item.fileUrl).apply(GlideRequestOptions.configNormalOptions())
            .into(holder.getView<ImageView>(R.id.iv_item_certificate))
    }
}
