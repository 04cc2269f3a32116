/*
 * Fills one row of a multi-type list with a custom translation order: title, order number, labels,
 * language pair, word count, listing site, client, deadline, order date and amount. The role on
 * the item picks which sections are shown. Roles 990/991 get report, original and final file lists
 * plus a listing block. Role 980 gets pre-order service and protection details instead of files.
 * Any other role gets the full set of file sections. Each file section is filled by setTranFiles,
 * and a tap on a file opens WebViewActivity with a preview URL.
 */
package com.dorraria.yuyi.v2.adapter.main

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.TimeUtil
import com.dorraria.yuyi.v2.bean.MultiMainBeanItem
import com.dorraria.yuyi.v2.bean.OriginFile
import com.dorraria.yuyi.v2.getToRMB
import com.dorraria.yuyi.v2.mytask.Role
import com.dorraria.yuyi.v2.mytask.TranFileCooperate
import com.dorraria.yuyi.v2.mytask.WebViewActivity
import com.dorraria.yuyi.v2.mytask.weight.TranslationAttachmentView
import java.net.URLEncoder

class CustomTaskProvider : BaseItemProvider<MultiMainBeanItem>() {

    /**
     * The multi-type adapter sends items whose item type is 2 to this provider, and layoutId is
     * the row layout it inflates for them.
     */
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_custom_task_detail
    /**
     * Reused buffer: each setTranFiles call clears it, refills it from one file list and hands
     * this same instance to a TranslationAttachmentView.
     */
    var attachmentFiles: ArrayList<OriginFile> = arrayListOf()

    /**
     * Rows are recycled, so every optional section is set to VISIBLE or GONE here on each bind;
     * setting only one side would let the previous item's state show through.
     */
    override fun convert(helper: BaseViewHolder, item: MultiMainBeanItem) {
        helper.setText(R.id.tv_order_title, item.title)
            .setText(R.id.tv_task_order_number, "订单号:${item.taskNo}")

        // Labels are joined with " | ", so ["A", "B"] shows as "A | B". When lables is null the
        // TextView keeps whatever text it already had.
        item.lables?.let {
            helper.itemView.findViewById<TextView>(R.id.tv_label)
                .text = TextUtils.join(" | ", it)
        }

        // Both names must be non-empty for the pill to show, for example "中文" and "英文" give
        // "中文-英文". If either is missing the whole pill is hidden.
        if (!TextUtils.isEmpty(item.slanName) && !TextUtils.isEmpty(item.tlanName)) {
            helper.itemView.findViewById<ShadowLayout>(R.id.sl_language).visibility =
                View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tv_language)
                .text = item.slanName + "-" + item.tlanName
        } else {
            helper.itemView.findViewById<ShadowLayout>(R.id.sl_language).visibility =
                View.GONE
        }

        // A null word count hides the pill; otherwise 1200 shows as "1200字", and 0 is still shown.
        if (item.num == null) {
            helper.itemView.findViewById<ShadowLayout>(R.id.sl_words).visibility =
                View.GONE
        } else {
            helper.itemView.findViewById<ShadowLayout>(R.id.sl_words).visibility =
                View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tv_words).text =
                "${item.num}字"
        }

        // Null and "" are treated alike and hide the translate-type pill.
        val composType = item.composType
        if (composType.isNullOrEmpty()) {
            helper.itemView.findViewById<ShadowLayout>(R.id.sl_translate_type).visibility =
                View.GONE
        } else {
            helper.itemView.findViewById<ShadowLayout>(R.id.sl_translate_type).visibility =
                View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tv_translate_type).text = composType
        }

        // 根据不同的role设置Listing和其他内容
        setDateByRole(helper, item)
        // 设置listing站点
        setListingSite(helper, item)

        helper.itemView.findViewById<TextView>(R.id.tv_profile_name)
            .text = item.clientName

        // A missing trTaskCooperate or limitTime is passed to TimeUtil as 0, and the formatted
        // time always gets "之前" appended.
        helper.itemView.findViewById<TextView>(R.id.tv_limit_time).text =
            TimeUtil.getFormatTimeFromTimestamp(item.trTaskCooperate?.limitTime ?: 0,
                "yyyy-MM-dd HH:mm") + "之前"
        helper.itemView.findViewById<TextView>(R.id.tv_order_time)
            .text = "下单日期：${item.orderTime}"
        // A null amount leaves getToRMB uncalled and sets the text to null.
        helper.itemView.findViewById<TextView>(R.id.tv_order_amount).text =
            item.amt?.getToRMB()


    }


    /**
     * Switches the order-detail sections on the item's role. Each branch sets the visibility of
     * cl_pr_order, cl_listing, cl_added_services_affix and cl_services_content so that a recycled
     * row is fully reset.
     */
    private fun setDateByRole(helper: BaseViewHolder, item: MultiMainBeanItem) {
        when (val role = item.role) {
            // Listing roles: cl_pr_order is shown, but its example and quality-inspection parts
            // are hidden. The listing block starts hidden and is shown again only by
            // setListingWrite.
            Role.ROLE_990.role, Role.ROLE_991.role -> {
                // listing的相关内容
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_listing).visibility = View.GONE
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order).visibility = View.VISIBLE
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_added_services_affix).visibility = View.GONE
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_services_content).visibility = View.GONE
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<ConstraintLayout>(R.id.cl_example).visibility = View.GONE
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<ConstraintLayout>(R.id.cl_quality_inspection).visibility = View.GONE

                // The report list goes into the original-file slot (ts_attachment_original /
                // cl_original) of cl_pr_order.
                val translationAttachmentView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<TranslationAttachmentView>(R.id.ts_attachment_original)
                val clManuscriptView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<ConstraintLayout>(R.id.cl_original)
                setTranFiles(
                    item,
                    item.reportFileCooperateList,
                    translationAttachmentView,
                    clManuscriptView,
                    false
                )

                // Role 990 reads the package name from trTaskListingOptimize, and 991 reads it
                // from trTaskListingWrite. Each uses its own title string.
                if (item.role == Role.ROLE_990.role) {
                    val title = context.getString(R.string.tv_optimization)
                    val businessPackageName = item.trTaskListingOptimize?.businessPackageName
                    setListingWrite(helper, title, businessPackageName)
                } else if (item.role == Role.ROLE_991.role) {
                    val title = context.getString(R.string.tv_write)
                    val businessPackageName = item.trTaskListingWrite?.businessPackageName
                    setListingWrite(helper, title, businessPackageName)
                }

                // 原稿报告
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<TextView>(R.id.tv_original).text = "原稿报告"
                // These are the same two views used at the start of this branch. This call runs
                // after that one, so it sets cl_original's visibility and the list last.
                val attachment2TranslationView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<TranslationAttachmentView>(R.id.ts_attachment_original)
                val clTrManuscriptView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<ConstraintLayout>(R.id.cl_original)
                setTranFiles(
                    item,
                    item.tranReportCooperateList,
                    attachment2TranslationView,
                    clTrManuscriptView,
                    false
                )

                // 原稿
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<TextView>(R.id.tv_machine).text = "原稿"
                // isSrcFile is true here, so a tap on one of these files marks the item as read.
                setTranFiles(
                    item,
                    item.tranFileCooperateList,
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById(R.id.ts_machine_translation),
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById(R.id.cl_machine),
                    true
                )

                // 终稿
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<TextView>(R.id.tv_quality_control).text = "终稿"
                setTranFiles(
                    item,
                    item.particpantsFileCooperateList,
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById(R.id.ts_quality_control),
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById(R.id.cl_quality_control),
                    false
                )

                // 终稿报告
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<TextView>(R.id.tv_final).text = "终稿报告"
                val finalTranslationView = helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<TranslationAttachmentView>(R.id.ts_translate_final)
                val clFinalTranslationView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                    .findViewById<ConstraintLayout>(R.id.cl_final)
                // The final-report section is filled from reportFileCooperateList, the same list
                // passed in the first call of this branch.
                setTranFiles(
                    item,
                    item.reportFileCooperateList,
                    finalTranslationView,
                    clFinalTranslationView,
                    false
                )

                // The remark section is handled only in this branch and in the default branch; the
                // 980 branch leaves cl_order_demand_describe as it was.
                setRemark(helper, item)
            }
            // Role 980 hides the whole file area and shows only pre-order details, when there are
            // any.
            Role.ROLE_980.role -> {
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order).visibility = View.GONE
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_added_services_affix).visibility = View.GONE
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_services_content).visibility = View.GONE
                // 隐藏 Listing 内容
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_listing).visibility = View.GONE

                // With no pre-order both detail sections stay hidden, which repeats the state set
                // just above.
                if (item.trPreOrder == null) {
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_services_content).visibility = View.GONE
                } else {
                    if (item.trPreOrder != null) {
                        helper.itemView.findViewById<ConstraintLayout>(R.id.cl_services_content).visibility = View.VISIBLE
                        helper.itemView.findViewById<TextView>(R.id.tv_services_content).text =
                            item.trPreOrder!!.description
                    }
                    // The protection text and the extra amount come from trPreOrder and are shown
                    // as given, without getToRMB formatting.
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_added_services_affix).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_affix_content).text =
                        item.trPreOrder!!.protection
                    helper.itemView.findViewById<TextView>(R.id.tv_affix_price).text =
                        item.trPreOrder!!.attachAmt
                }
            }
            else -> {
                // Default roles show the full file area: original, machine translation, quality
                // control, final, example and quality inspection, each hidden when its list is
                // empty.
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order).visibility = View.VISIBLE
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_added_services_affix).visibility = View.GONE
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_services_content).visibility = View.GONE
                // 隐藏 Listing 内容
                helper.itemView.findViewById<ConstraintLayout>(R.id.cl_listing).visibility = View.GONE
                // 原稿
                val attachmentOriginalView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById<TranslationAttachmentView>(R.id.ts_attachment_original)
                val attachmentOriginalClView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById<ConstraintLayout>(R.id.cl_original)
                // Only the original files pass isSrcFile = true, so only they set hasRead when
                // tapped.
                setTranFiles(
                    item,
                    item.tranFileCooperateList,
                    attachmentOriginalView,
                    attachmentOriginalClView,
                    true
                )

                // 机翻
                setTranFiles(
                    item,
                    item.machineFileCooperateList,
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById(R.id.ts_machine_translation),
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById(R.id.cl_machine),
                    false
                )

                // 质检
                setTranFiles(
                    item,
                    item.qcFileCooperateList,
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById(R.id.ts_quality_control),
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById(R.id.cl_quality_control),
                    false
                )

                // 终稿
                val finalView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById<TranslationAttachmentView>(R.id.ts_translate_final)
                val finalClView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById<ConstraintLayout>(R.id.cl_final)
                setTranFiles(
                    item,
                    item.particpantsFileCooperateList,
                    finalView,
                    finalClView,
                    false
                )

                // 范本
                val demoView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById<TranslationAttachmentView>(R.id.ts_translate_example)
                val demoClView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById<ConstraintLayout>(R.id.cl_example)
                setTranFiles(
                    item,
                    item.exampleFileCooperateList,
                    demoView,
                    demoClView,
                    false
                )

                // Quality-inspection files: qaClView is the attachment list and qaView is its
                // container, in the order setTranFiles expects.
                val qaClView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById<TranslationAttachmentView>(R.id.ts_quality_inspection)
                val qaView =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.cl_pr_order)
                        .findViewById<ConstraintLayout>(R.id.cl_quality_inspection)
                setTranFiles(
                    item,
                    item.qaFileCooperateList,
                    qaClView,
                    qaView,
                    false
                )

                setRemark(helper, item)
            }
        }
    }

    /**
     * Shows the listing block only when content is non-empty, with title as its heading. Null or
     * "" hides it.
     */
    private fun setListingWrite(helper: BaseViewHolder, title: String, content: String?) {
        if (!TextUtils.isEmpty(content)) {
            helper.itemView.findViewById<ConstraintLayout>(R.id.cl_listing).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tv_listing_title).text = title
            helper.itemView.findViewById<TextView>(R.id.tv_listing_content).text = content
        } else {
            helper.itemView.findViewById<ConstraintLayout>(R.id.cl_listing).visibility = View.GONE
        }
    }

    /**
     * 设置listing站点信息
     */
    private fun setListingSite(holder: BaseViewHolder, item: MultiMainBeanItem) {
        // Hidden first, so any role or empty platform name that matches nothing below leaves the
        // site pill hidden.
        holder.setGone(R.id.sl_site, true)
        when (item.role) {
            Role.ROLE_990.role -> {
                // The pill shows only when the platform name is neither null nor "".
                item.trTaskListingOptimize?.businessPlatformName?.let {
                    if (!TextUtils.isEmpty(it)) {
                        holder.setGone(R.id.sl_site, false)
                        holder.setText(R.id.tv_site, item.trTaskListingOptimize?.businessPlatformName)
                    }
                }
            }
            Role.ROLE_991.role -> {
                item.trTaskListingWrite?.businessPlatformName?.let {
                    if (!TextUtils.isEmpty(it)) {
                        holder.setGone(R.id.sl_site, false)
                        holder.setText(R.id.tv_site, item.trTaskListingWrite?.businessPlatformName)
                    }
                }
            }
            else -> holder.setGone(R.id.sl_site, true)
        }
    }

    /**
     * Fills one file section. The container is hidden first and shown only when the list has
     * entries. Each TranFileCooperate becomes an OriginFile(name, url) in attachmentFiles, which
     * then goes to the attachment view along with a click handler.
     */
    private fun setTranFiles(
        item: MultiMainBeanItem,
        list: ArrayList<TranFileCooperate>?,
        translationAttachmentView: TranslationAttachmentView?,
        clManuscriptView: ConstraintLayout,
        isSrcFile: Boolean
    ) {
        // The buffer is cleared on every call, even when this list turns out to be empty.
        attachmentFiles.clear()
        clManuscriptView.visibility = View.GONE
        // For a null or empty list the container stays GONE, and the attachment view gets no new
        // list or listener.
        if (!list.isNullOrEmpty() && list.size > 0) {
            clManuscriptView.visibility = View.VISIBLE
            list.forEach {
                attachmentFiles.add(
                    OriginFile(it.fileName, it.fileUrl)
                )
            }
            translationAttachmentView?.setList(attachmentFiles)
            translationAttachmentView?.notifyAllDataSetChanged()
            // The listener is set again on each bind and captures the current item, so a tap acts
            // on the item that was bound most recently.
            translationAttachmentView?.setOnItemClickListener { _, file ->
                // 打开源文件时标记为已读
                if (isSrcFile) {
                    // Only the in-memory item is changed; nothing here tells the adapter to redraw
                    // the row.
                    item.hasRead = true
                }
                filePreview(file.url, file.name)
            }
        }
    }

    /**
     * Hides the requirement block, then shows it with the remark text. A remark of "" still shows
     * the block with empty text, because only null hides it.
     */
    private fun setRemark(helper: BaseViewHolder, item: MultiMainBeanItem) {
        helper.itemView.findViewById<ConstraintLayout>(R.id.cl_order_demand_describe).visibility = View.GONE
        if (item.remark != null) {
            helper.itemView.findViewById<ConstraintLayout>(R.id.cl_order_demand_describe).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tv_describe_content).text =
                item.remark
        }
    }

    /***
     * 文件预览
     */
    private fun filePreview(fileUrl: String?, fileName: String?) {
        // The file url goes into the preview query string URL-encoded, so a query string of its own
        // stays in it. The file name is passed separately for display.
        val intent = Intent(context, WebViewActivity::class.java)
        // The file URL is URL-encoded as UTF-8 so that its own '?', '&' and '=' stay inside the
        // fileUrl parameter, for example "a?b=1" becomes "a%3Fb%3D1". A null URL is written into
        // the template as the text "null".
        intent.putExtra("url", "https://cloud.example/file/fileview/preview?fileUrl=${fileUrl?.let { URLEncoder.encode(it, "UTF-8") }}")
        intent.putExtra("file_name", fileName)
        // The activity is started from the provider's context.
        context.startActivity(intent)
    }
}
