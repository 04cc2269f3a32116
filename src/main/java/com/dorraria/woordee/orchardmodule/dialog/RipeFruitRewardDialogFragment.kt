/*
 * Shows a centered dialog with a ripe-fruit reward's picture and name. When the reward's
 * productAttr is 2, it also shows a shipping-address card that must be filled before confirming.
 * The address starts as the account's default address and is replaced by any AddressInfo posted on
 * the "select_address" event channel. Each resume reloads the address list, and the list observer
 * clears the shown address once selectAddressId is missing from it. Confirm dismisses the dialog
 * and hands the current address, which may be null, to the callback.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.common.PageSignal
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.data.AddressInfo
import com.dorraria.woordee.orchardmodule.data.Reward
import com.dorraria.woordee.orchardmodule.databinding.DialogRipeFruitRewardtBinding
import com.dorraria.woordee.orchardmodule.ui.ContentActivity
import com.dorraria.woordee.orchardmodule.viewmodel.AddressViewModel

//成熟奖励框
class RipeFruitRewardDialogFragment(private val fruitRewardAction: (AddressInfo?) -> Unit) :
    BaseFragmentDialog() {

    /**
     * Set only by loadAddress; each reloaded address list is checked for this id to decide whether
     * the shown address survives.
     */
    var selectAddressId: String? = null
    private lateinit var binding: DialogRipeFruitRewardtBinding

    private var currentAddress: AddressInfo? = null

    private val addressViewModel: AddressViewModel by viewModels()
    /**
     * Must be assigned before the view is created; if null, the address card stays hidden, nothing
     * loads into the picture or name, and confirm never blocks.
     */
    var reward_: Reward? = null

    override fun intLayoutId() = R.layout.dialog_ripe_fruit_rewardt

    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog?) {
        dialog?.setGravity(Gravity.CENTER)?.setMargin(16)?.setOutCancel(false)
        binding = DialogRipeFruitRewardtBinding.bind(holder.convertView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        binding.clAddress.visibility = View.GONE
        // Only productAttr 2 reveals the address card; every other value leaves it gone.
        if (reward_?.productAttr == 2) {
            binding.clAddress.visibility = View.VISIBLE
        }

        if (AccountHelper.getUserDefaultAddress() != null) {
            AccountHelper.getUserDefaultAddress()?.run {
                currentAddress = this
                loadAddress(currentAddress)
            }
        }

        ClickUtils.applySingleDebouncing(binding.btnConfirm) {
            // For a productAttr 2 reward with no address, a toast prompts for an address and the
            // dialog stays open; otherwise dismiss runs before the callback.
            if (reward_?.productAttr == 2 && currentAddress == null) {
                MyToastUtils.showCustomMessage(requireContext(), "请添加收货地址")
            } else {
                dismiss()
                fruitRewardAction(currentAddress)
            }
        }

        ClickUtils.applySingleDebouncing(binding.clAddress) {
            Bundle().apply {
                // No activity result is read here; the only outside path that updates the address
                // is the select_address observer.
                putString("page_content", PageSignal.ADDRESS.value)
                putBoolean("needResult", true)
            }.also {
                ActivityUtils.startActivity(it, ContentActivity::class.java)
            }
        }
        ClickUtils.applySingleDebouncing(binding.imageClose) {
            dismiss()
        }
        loadAward()
    }


    override fun onResume() {
        super.onResume()
        // Runs on first show and again when returning from the address page, so an address removed
        // there is caught by the list observer.
        addressViewModel.getTrAddressList()
    }


    private fun loadAward() {
        reward_?.run {
            val builder = Glide.with(requireContext())
                .load(this.pic)
                .error(R.drawable.icon_award_placeholder)
            // Shows icon_award_placeholder if the picture fails to load.
            builder.into(binding.imageAwardPicture)
            binding.tvAwardName.text = this.productName
        }

    }


    fun initObserver() {
        LiveEventBus.get("select_address", AddressInfo::class.java)
            .observe(this) {
                currentAddress = it
                loadAddress(currentAddress)
            }
        addressViewModel.addressListResult.observe(this) {
            // Keep the current address only while it is still in the list
            if (!it.isNullOrEmpty() && it.any { item -> item.id == selectAddressId }) return@observe
            // Example: selectAddressId "a1" with listed ids ["a2"] clears the card. A null or
            // empty list also clears it, but selectAddressId keeps its old value.
            currentAddress = null
            binding.gpAddressContent.setGone(true)
            binding.tvAddressNotice.setGone(false)
        }
    }

    private fun loadAddress(address: AddressInfo?) {
        address?.run {
            selectAddressId = this.id
            binding.gpAddressContent.setGone(false)
            binding.tvAddressNotice.setGone(true)

            // Name and phone share one line, separated by an 8dp space.
            SpanUtils.with(binding.tvNamePhone).append(this.name).appendSpace(8.getDp())
                .append(this.phoneNumber)
                .create()

            // Parts are joined with no separators.
            binding.tvAddress.text =
                "${this.province}${this.city}${this.region}${this.detailAddress}"

        }
    }
}
