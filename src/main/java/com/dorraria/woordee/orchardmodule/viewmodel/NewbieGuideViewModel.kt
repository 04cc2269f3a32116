/*
 * Shows one-page newbie guide overlays through the NewbieGuide builder, reports their lifecycle,
 * and loads the watering guide's configuration from the server. Each show method sets a fixed
 * label, forces display with alwaysShow(true), inflates a layout and installs a listener. That
 * listener wraps the Controller and the label in a NewbieGuideModel, posting it to showNewbieGuide
 * when the overlay appears and to removedNewbieGuide when it goes. Both LiveData are shared by all
 * three guides, so observers tell them apart by label and only the latest event is held.
 * getGuideConfig_2 fills guideConfig, whose value a caller can pass into showNewbieGuide.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.common.net.RequestViewModel
import com.dorraria.woordee.orchardmodule.common.utils.typeface
import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.GuideConfig
import com.dorraria.woordee.orchardmodule.data.NewbieGuideModel
import com.dorraria.woordee.orchardmodule.databinding.ViewGuideReceiveWaterBinding
import com.dorraria.woordee.orchardmodule.databinding.ViewGuideWateringBinding
import com.dorraria.woordee.orchardmodule.guide.NewbieGuide
import com.dorraria.woordee.orchardmodule.guide.core.Controller
import com.dorraria.woordee.orchardmodule.guide.listener.OnGuideChangedListener
import com.dorraria.woordee.orchardmodule.guide.model.GuidePage
import com.dorraria.woordee.orchardmodule.guide.model.HighLight

class NewbieGuideViewModel : RequestViewModel() {

    //显示新手指南
    private val _showNewbieGuide = MutableLiveData<NewbieGuideModel>()
    val showNewbieGuide: LiveData<NewbieGuideModel> = _showNewbieGuide

    //移除新手指南
    private val _removedNewbieGuide = MutableLiveData<NewbieGuideModel>()
    val removedNewbieGuide: LiveData<NewbieGuideModel> = _removedNewbieGuide

    /**
     * Internal rather than private, so code elsewhere in the module can also set the config
     * directly.
     */
    internal val _guideConfig = MutableLiveData<GuideConfig>()

    val guideConfig: LiveData<GuideConfig> = _guideConfig

    /**
     * 显示 浇水 指南
     */
    fun showNewbieGuide(
        activity: FragmentActivity,
        isShowWateringNumber: Boolean,
        guideConfig: GuideConfig?,
    ) {
        // Any exception while building or showing the guide is caught and discarded, and the
        // caller gets no signal of the failure.
        kotlin.runCatching {
            NewbieGuide.with(activity)
                .setLabel("watering_guide")
                .alwaysShow(true)
                .addGuidePage(
                    GuidePage.newInstance()
                        .setEverywhereCancelable(true)//设置点击任意区域切换下一页
                        .setLayoutRes(
                            R.layout.view_guide_watering,
                            R.id.image_watering_border
                        )
                        .setOnLayoutInflatedListener { view, controller ->
                            val binding = ViewGuideWateringBinding.bind(view)
                            binding.tvNumberWaterDroplets.typeface(activity)
                            // With the number shown, the row is visible, the water icon is swapped
                            // in and the text is the after-watering amount. Otherwise the row is
                            // hidden and the text is the plain water amount. For an afterWatering
                            // of 30 the text reads 30g; a null guideConfig yields nullg in either
                            // branch.
                            if (isShowWateringNumber) {
                                binding.slWatering.visibility = View.VISIBLE
                                binding.imageWateringBorder.setImageResource(R.drawable.icon_water2)
                                binding.tvNumberWaterDroplets.text = "${guideConfig?.afterWatering}g"
                            } else {
                                binding.slWatering.visibility = View.GONE
                                binding.tvNumberWaterDroplets.text = StringBuilder()
                                    .append(guideConfig?.water)
                                    .append('g').toString()
                            }
                            val imageWateringBorder = binding.imageWateringBorder
                            // Tapping the highlighted image removes the guide, which fires
                            // onRemoved. Debouncing ignores rapid repeat taps, so remove is not
                            // triggered twice.
                            ClickUtils.applySingleDebouncing(imageWateringBorder) {
                                controller.remove()
                            }
                        })
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller) {
                        // Uses the same label as setLabel, so observers can match this event to
                        // the watering guide.
                        _showNewbieGuide.value =
                            NewbieGuideModel(controller, "watering_guide")
                    }

                    override fun onRemoved(controller: Controller) {
                        _removedNewbieGuide.value =
                            NewbieGuideModel(controller, "watering_guide")
                    }
                })
                .show()
        }
    }

    /**
     * 显示 领取水滴 指南
     */
    fun showReceiveWaterNewbieGuide(activity: FragmentActivity) {
        // Follows the same flow as the watering guide but takes no config; tapping the
        // receive-water image is the only action wired in this layout.
        kotlin.runCatching {
            NewbieGuide.with(activity)
                .setLabel("receive_water_guide")
                .alwaysShow(true)
                .addGuidePage(
                    GuidePage.newInstance()
                        .setEverywhereCancelable(true)//设置点击任意区域切换下一页
                        .setLayoutRes(
                            R.layout.view_guide_receive_water,
                            R.id.image_receive_water
                        )
                        .setOnLayoutInflatedListener { view, controller ->
                            val binding = ViewGuideReceiveWaterBinding.bind(view)
                            val imageReceiveWater = binding.imageReceiveWater
                            ClickUtils.applySingleDebouncing(imageReceiveWater) {
                                controller.remove()
                            }
                        })
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller) {
                        _showNewbieGuide.value =
                            NewbieGuideModel(controller, "receive_water_guide")
                    }

                    override fun onRemoved(controller: Controller) {
                        _removedNewbieGuide.value =
                            NewbieGuideModel(controller, "receive_water_guide")
                    }
                })
                .show()
        }
    }

    /**
     * 显示 领取引导任务
     */
    fun showLeadTaskGuide(activity: FragmentActivity, highLightView: View) {
        kotlin.runCatching {
            // Unlike the other two guides, this one cuts a rounded-rectangle highlight around the
            // caller's view, with two sizes of 8 dp and 16 dp converted to pixels. It does not set
            // everywhere-cancelable.
            NewbieGuide.with(activity)
                .setLabel("lead_task_guide")//设置引导层标示，区分多个引导层
                .alwaysShow(true)//总是显示
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            highLightView,
                            HighLight.Shape.ROUND_RECTANGLE,
                            ConvertUtils.dp2px(8f),
                            ConvertUtils.dp2px(16f), null
                        )
                        .setLayoutRes(R.layout.receive_droplet_task_mask)
                        .setOnLayoutInflatedListener { view, controller ->
                            view?.setOnClickListener(View.OnClickListener {
                                // Clicks anywhere on the mask layout check connectivity first.
                                // When offline, a toast is shown and the guide stays up, so it can
                                // only be dismissed while connected.
                                if (!NetworkUtils.isConnected()) {
                                    ToastUtils.showShort(StringUtils.getString(R.string.tv_network_unavailable))
                                    return@OnClickListener
                                }
                                controller.remove()
                            })
                        }
                )
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller) {
                        _showNewbieGuide.value =
                            NewbieGuideModel(controller, "lead_task_guide")
                    }

                    override fun onRemoved(controller: Controller) {
                        _removedNewbieGuide.value =
                            NewbieGuideModel(controller, "lead_task_guide")
                    }
                })
                .show()
        }
    }

    /**
     * 浇水配置
     */
    fun getGuideConfig_2() {
        // The outer runCatching discards exceptions thrown while setting up the request.
        kotlin.runCatching {
            apiDSL<CommonResponse<GuideConfig>> {
                onRequest {
                    mService.guideConfig()
                }
                onResponse {
                    // Only a successful response with non-null data updates guideConfig; a failure
                    // flag or null data leaves the previous value in place.
                    if (it.isSuccess) {
                        it.data?.let { guideConfig ->
                            _guideConfig.value = guideConfig
                        }
                    }
                }
                onError {
                    // Errors are only logged, and the lambda's true result is passed back to
                    // apiDSL.
                    LogUtils.e(it.message)
                    true
                }
            }
        }
    }
}
