/*
 * Binds each feedback entry to a card showing source, edited and reference text, a star rating
 * bar, a grid of reason labels and a remark box. convert resets the recycled card, attaches the
 * remark watcher and rating listener, then calls showRating, which restores any committed rating
 * before showList. showList sets visibility, the level text and the reason labels from
 * item.rateStar. All per-row state lives on the FeedbackBean itself (rateStar, remark, labelList,
 * isShowBottom), so a rebind reads it back from there.
 */
package com.dorraria.yuyi.v2.transreview.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.databinding.ItemFeedBackBinding
import com.dorraria.yuyi.v2.bean.FeedbackBean
import com.dorraria.yuyi.v2.bean.Label
import com.dorraria.yuyi.v2.bean.RateLabel
import io.reactivex.disposables.Disposable

/**
 * Also implements LoadMoreModule so the owner can page in more entries.
 */
class FeedBackAdapter : BaseViewBindingAdapter<FeedbackBean, ItemFeedBackBinding>(), LoadMoreModule {

    /**
     * Star-keyed reason tables; while null, no star count lists any reasons.
     */
    var rateLabel: RateLabel? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemFeedBackBinding {
        return ItemFeedBackBinding.inflate(inflater, parent, false)
    }

    init {
        // Taps on these two views go to the child-click listener the owner registers, not to code
        // here.
        addChildClickViewIds(
            R.id.tv_confirm,
            R.id.iv_feed
        )
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun convert(holder: ViewBindingHolder<ItemFeedBackBinding>, item: FeedbackBean) {
        // Reset so a recycled row starts unrated; showRating puts back the committed star count if
        // one exists.
        item.rateStar = 0f
        holder.viewBinding.tvFeedLevel.text = ""
        holder.viewBinding.tvSrcText.text = item.srcText
        holder.viewBinding.tvTarText.text = item.peText
        holder.viewBinding.tvReferenceText.text = item.referText
        (holder.viewBinding.edtCommit.tag as? Disposable)?.dispose()
        holder.viewBinding.edtCommit.setText("")
        holder.viewBinding.rvStartReason.layoutManager =
            GridLayoutManager(context, 4)
        // A fresh reason adapter on each bind, so its click handler captures only this item.
        val ratingAdapter = RatingReasonAdapter()
        holder.viewBinding.rvStartReason.adapter = ratingAdapter
        ratingAdapter.setOnItemClickListener { _, _, position ->
            val label: Label = item.labelList[position]
            label.isSelected = !label.isSelected
            ratingAdapter.notifyItemChanged(position)
        }
        // Keeps the trimmed remark on the item as the user types; the Disposable goes into the tag
        // so the next bind can dispose it.
        holder.viewBinding.edtCommit.tag = RxTextView.textChanges(holder.viewBinding.edtCommit).subscribe {
            item.remark = it.toString().trim()
        }
        if (item.commitRating == null) {
            holder.viewBinding.simpleRatingBar.rating = 0f
        } else {
            // Restores the committed remark and puts the cursor at its end.
            item.commitRating?.let {
                holder.viewBinding.edtCommit.setText(it.remark)
                holder.viewBinding.edtCommit.setSelection(it.remark?.length ?: 0)
            }
        }
        showRating(ratingAdapter, holder, item)
        // Each star change rebuilds the reason list from rateLabel, so selections made under the
        // old count are replaced by the committed ones.
        holder.viewBinding.simpleRatingBar.setOnRatingChangeListener { _, ratingCount: Float, _ ->
            item.rateStar = ratingCount
            showList(ratingAdapter, holder, item)
        }
        setClickEvent(holder, item)
    }

    /**
     * Copies the committed star count into both the bar and item.rateStar, because showList
     * decides everything from item.rateStar.
     */
    private fun showRating(
        ratingAdapter: RatingReasonAdapter,
        holder: ViewBindingHolder<ItemFeedBackBinding>,
        item: FeedbackBean
    ) {
        if (item.commitRating == null) {
            showColor(item, holder)
        }
        item.commitRating?.let { commitRating ->
            holder.viewBinding.simpleRatingBar.rating =
                item.commitRating?.rateStar ?: 0f
            item.rateStar = commitRating.rateStar
        }
        showList(ratingAdapter, holder, item)
    }

    @SuppressLint("SetTextI18n")
    private fun showList(
        ratingAdapter: RatingReasonAdapter,
        holder: ViewBindingHolder<ItemFeedBackBinding>,
        item: FeedbackBean
    ) {
        // isShowBottom switches between the collapsed icon and the star section; the edit area
        // also needs at least one star.
        if (item.isShowBottom) {
            holder.viewBinding.ivFeed.visibility = View.GONE
            holder.viewBinding.groupStar.visibility = View.VISIBLE
            if (item.rateStar > 0) {
                holder.viewBinding.clBottomEdit.visibility = View.VISIBLE
            } else {
                holder.viewBinding.clBottomEdit.visibility = View.GONE
            }
        } else {
            holder.viewBinding.ivFeed.visibility = View.VISIBLE
            holder.viewBinding.groupStar.visibility = View.GONE
            holder.viewBinding.clBottomEdit.visibility = View.GONE
        }
        showColor(item, holder)
        // Matched by exact float equality, so a fractional value such as 2.5 falls to else, which
        // clears the labels and hides the level text.
        when (item.rateStar) {
            1f -> {
                item.labelList.clear()
                rateLabel?.`1`?.let { list ->
                    item.labelList.addAll(list.map { it.copy() })
                }
                holder.viewBinding.tvFeedLevel.visibility = View.VISIBLE
                holder.viewBinding.tvFeedLevel.text = "很差"

            }

            2f -> {
                item.labelList.clear()
                rateLabel?.`2`?.let { list ->
                    item.labelList.addAll(list.map { it.copy() })
                }
                holder.viewBinding.tvFeedLevel.text = "差"
                holder.viewBinding.tvFeedLevel.visibility = View.VISIBLE

            }

            3f -> {
                item.labelList.clear()
                rateLabel?.`3`?.let { list ->
                    item.labelList.addAll(list.map { it.copy() })
                }
                holder.viewBinding.tvFeedLevel.text = "一般"
                holder.viewBinding.tvFeedLevel.visibility = View.VISIBLE

            }

            // Four and five stars carry no reason labels.
            4f -> {
                item.labelList.clear()
                holder.viewBinding.tvFeedLevel.text = "好"
                holder.viewBinding.tvFeedLevel.visibility = View.VISIBLE

            }

            5f -> {
                item.labelList.clear()
                holder.viewBinding.tvFeedLevel.text = "很好"
                holder.viewBinding.tvFeedLevel.visibility = View.VISIBLE

            }

            else -> {
                item.labelList.clear()
                holder.viewBinding.tvFeedLevel.text = ""
                holder.viewBinding.tvFeedLevel.visibility = View.GONE
            }
        }
        //判断之前是否点击
        item.labelList.forEach { label ->
            val labelStr = item.commitRating?.rateLabel ?: ""
            // Substring match: a label is selected when its configKey appears anywhere in the
            // committed rateLabel string.
            label.isSelected = labelStr.contains(label.configKey)
        }
        ratingAdapter.setList(item.labelList)

    }

    /**
     * Highlight background once any star is set, grey otherwise.
     */
    private fun showColor(item: FeedbackBean, holder: ViewBindingHolder<ItemFeedBackBinding>) {
        if (item.rateStar > 0) {
            holder.viewBinding.slStart.setLayoutBackground(
                ContextCompat.getColor(
                    context,
                    R.color.color_FFEFE0
                )
            )
        } else {
            holder.viewBinding.slStart.setLayoutBackground(
                ContextCompat.getColor(
                    context,
                    R.color.color_eeeeee
                )
            )
        }
    }

    private fun setClickEvent(holder: ViewBindingHolder<ItemFeedBackBinding>, item: FeedbackBean) {
        // Debounced so rapid taps cause one reset; rebinding the row collapses it and clears its
        // stars.
        ClickUtils.applySingleDebouncing(holder.viewBinding.tvCancel) {
            item.isShowBottom = false
            item.rateStar = 0f
            notifyItemChanged(holder.absoluteAdapterPosition)
        }
    }

    /**
     * Rows already on screen use the new table only after they are rebound.
     */
    fun setRatingLabel(rateLabel: RateLabel) {
        this.rateLabel = rateLabel
    }


}
