/*
 * Shows the details of one gold-coin exchange, using the product info passed in as a navigation
 * argument, and lets the user copy either a tracking number or a conversion code. initView sets up
 * the title bar and copy button, then asks ConfigViewModel to fetch a URL. initObserver loads that
 * URL as the QR code image. loadData fills the product fields and picks the delivery layout when
 * productAttr is 2, or the conversion-code layout otherwise.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.helper.img.ImageLoader
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.databinding.FragmentGoldConversionResultBinding
import com.dorraria.woordee.orchardmodule.viewmodel.ConfigViewModel

/**
 * 兑换结果详情
 */
class MyGoldConversionResultFragment :
    BaseFragment<FragmentGoldConversionResultBinding>() {

    /**
     * Every display and copy decision in this fragment reads productInfo from these arguments.
     */
    private val args: MyGoldConversionResultFragmentArgs by navArgs()
    private val configViewModel by viewModels<ConfigViewModel>()


    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.layoutTitle.root).init()
    }


    override fun initView(savedInstanceState: Bundle?) = binding.run {
        layoutTitle.run {
            root.setBackgroundColor(ColorUtils.getColor(R.color.title_green))
            tvTitle.text = resources.getString(R.string.text_get_detail)
            ClickUtils.applySingleDebouncing(ivBack) {
                finish()
            }
        }

        // When productAttr is 2 the tracking text is copied, otherwise the conversion code is
        // copied; for a pending delivery loadData hides this button.
        ClickUtils.applySingleDebouncing(tvCopy) {
            if(args.productInfo.productAttr == 2) {
                ClipboardUtils.copyText(tvLogisticsInfo.text)
            }else {
                ClipboardUtils.copyText(tvConversionCodeValue.text)
            }
            MyToastUtils.showCenterTip(resources.getString(R.string.text_copy_success))
        }

        // The result is not returned here; it arrives through enterpriseWechatUrl, which
        // initObserver watches.
        configViewModel.getEnterpriseWechatUrl_2()

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGoldConversionResultBinding {
        return FragmentGoldConversionResultBinding.inflate(inflater, container, false)
    }

    override fun loadData() = binding.run {

        super.loadData()

        ImageLoader.load(ivProduct, args.productInfo.pic)
        tvProductName.text = args.productInfo.productName
        // time must be non-null because the !! throws on null; the millisecond value is formatted
        // with TimeUtils' default pattern.
        tvGetTime.text = TimeUtils.millis2String(args.productInfo.time!!)
        tvPayGold.text = args.productInfo.exchangePrice.toString() + resources.getString(R.string.text_gold)

        // The copy button is visible by default and is hidden again only in the status 1 branch
        // below.
        tvCopy.visibility = View.VISIBLE



        if( args.productInfo.productAttr == 2) {
            clLogisticsInfo.visibility =View.VISIBLE
            tvConversionCode.text = StringUtils.getString(R.string.text_logistics)
            // For any status other than 1, the courier company and tracking number are shown in
            // their normal fields.
            if (args.productInfo.status != 1) {
                tvLogisticsCompany.visibility = View.VISIBLE

                tvLogisticsCompany.text = args.productInfo.deliveryCompany
                tvLogisticsInfo.text = args.productInfo.deliverySn
            }else {  //发货状态==待发货
                tvCopy.visibility = View.GONE
                tvLogisticsCompany.visibility = View.GONE  //隐藏物流公司字段
                tvWaitDelivery.visibility = View.VISIBLE
                // While awaiting shipment, deliverySn goes to tvWaitDelivery instead of
                // tvLogisticsInfo.
                tvWaitDelivery.text = args.productInfo.deliverySn
            }
        }else {
            tvConversionCode.text = StringUtils.getString(R.string.text_conversion_code)
            tvConversionCodeValue.visibility = View.VISIBLE
            tvConversionCodeValue.text = args.productInfo.conversionCode
        }

    }


    override fun initObserver() {
        super.initObserver()
        // Each new URL value replaces the QR code image and is logged.
        configViewModel.enterpriseWechatUrl.observe(this) {
            ImageLoader.load(binding.ivQrCode, it)
            LogUtils.d("公众号链接mpWechatUrl=$it")
        }
    }
}
