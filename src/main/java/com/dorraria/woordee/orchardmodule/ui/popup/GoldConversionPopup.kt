/*
 * Shows a gold exchange dialog for award in one of two modes, chosen by isClickAward. When it is
 * true, loadData shows a preview with the product image. When it is false, loadData shows a
 * confirm view, and for products with productAttr 2 it adds an address section. In preview mode
 * the confirm button switches to the confirm view; in confirm mode it calls conversionAction.
 * Tapping the address dismisses the dialog and passes currentAddress to jumpAction. currentAddress
 * persists across shows, and loadData fills it from AccountHelper's default address only while it
 * is null.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import com.dorraria.woordee.orchardmodule.common.helper.img.ImageLoader
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.data.AddressInfo
import com.dorraria.woordee.orchardmodule.data.AwardProductItem
import com.dorraria.woordee.orchardmodule.databinding.DialogGoldConversionBinding

class GoldConversionPopup(
    context:Context,
    private val conversionAction: (award:AwardProductItem, address:AddressInfo?) -> Unit,
    private val jumpAction: (address:AddressInfo?) -> Unit
) : BaseCenterPopup<DialogGoldConversionBinding>(context) {

    /**
     * Must be set before showing, because beforeShow and the confirm click both read it.
     */
    lateinit var award: AwardProductItem
    /**
     * When true, the first confirm press only switches views; it is reset to false so the next
     * press exchanges.
     */
    var isClickAward = false
    /**
     * Once set, it is reused on later shows, so an address chosen elsewhere and assigned here wins
     * over the default.
     */
    var currentAddress:AddressInfo? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gold_conversion
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogGoldConversionBinding.bind(contentView)
        initView()
    }

    private fun initView(){
        binding.layoutTitle.root.setBackgroundResource(R.drawable.bg_dialog_title_2)
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivClose) {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener{
            // The popup is not dismissed here in either branch; closing after an exchange is left
            // to the caller.
            if (isClickAward){
                isClickAward = false
                loadData()
            }else{
                // productAttr 2 requires an address. With none, only a toast appears and
                // conversionAction is not called.
                if (award.productAttr == 2){
                    currentAddress?.let {
                        conversionAction.invoke(award,it)
                    }?: MyToastUtils.showCenterTip(StringUtils.getString(R.string.error_empty_address))
                }else{
                    conversionAction.invoke(award,null)
                }
            }
        }

        ClickUtils.applySingleDebouncing(binding.clAddress) {
            dismiss()
            jumpAction.invoke(currentAddress)
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        loadData()
    }

    private fun loadData(){
        // Both modes show the price and product name; only the image, address section and title
        // differ.
        binding.tvGoldNum.text = award.exchangePrice.toString()
        binding.tvContent.text = award.productName

        if (isClickAward){
            binding.ivContent.setGone(false)
            binding.clAddress.setGone(true)
            binding.layoutTitle.tvTitle.text = StringUtils.getString(R.string.text_gold_conversion)

            ImageLoader.load(binding.ivContent,award.pic)
        }else{
            binding.ivContent.setGone(true)
            if (award.productAttr == 2){
                binding.clAddress.setGone(false)
                if (currentAddress != null){
                    loadAddress()
                }else{
                    // For example, on a first show with no address, the account default is stored
                    // and rendered. If the default is null, the notice is shown and the address
                    // fields stay hidden.
                    AccountHelper.getUserDefaultAddress()?.let {
                        currentAddress = it
                        loadAddress()
                    }?: let {
                        binding.tvAddressNotice.setGone(false)
                        binding.gpAddressContent.setGone(true)
                    }
                }
            }else{
                binding.clAddress.setGone(true)
            }

            binding.layoutTitle.tvTitle.text = StringUtils.getString(R.string.text_gold_conversion_confirm)
        }
    }

    private fun loadAddress(){
        binding.tvAddressNotice.setGone(true)
        binding.gpAddressContent.setGone(false)
        currentAddress?.let {
            // create() writes the name, an 8dp gap and the phone number into tvNamePhone.
            SpanUtils.with(binding.tvNamePhone)
                .append(it.name)
                .appendSpace(getDp(8))
                .append(it.phoneNumber)
                .create()
            // The parts are joined with no separator.
            binding.tvAddress.text = it.province+it.city+it.region+it.detailAddress
        }
    }
}
