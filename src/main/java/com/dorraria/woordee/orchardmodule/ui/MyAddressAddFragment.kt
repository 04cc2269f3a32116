/*
 * Adds or edits one delivery address, filling the form from navigation arguments and sending the
 * result through AddressViewModel. When editing, the saved address fills the fields and is
 * converted into paramData, which later edits update in place. Tapping the address text opens
 * AddressSelectPopup, which asks the view model for region lists by level; placeResult passes each
 * list back to the popup, and the final choice lands in the four string fields. On confirm, the
 * fields are checked in order and paramData is filled or built, then uploaded; addResult
 * broadcasts on "fresh_address_list" and closes the page.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.helper.MapHelper
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.data.UploadAddressParamData
import com.dorraria.woordee.orchardmodule.databinding.FragmentMyAddressAddBinding
import com.dorraria.woordee.orchardmodule.ui.popup.AddressSelectPopup
import com.dorraria.woordee.orchardmodule.viewmodel.AddressViewModel

/*
 * 配送地址-收货地址添加/编辑页面
 * */
class MyAddressAddFragment : BaseFragment<FragmentMyAddressAddBinding>() {
    /**
     * Null for a new address; set from the navigation argument in loadLocalAddress when editing,
     * then filled or created in uploadAddress.
     */
    private var paramData: UploadAddressParamData? = null
    private val args: MyAddressAddFragmentArgs by navArgs()

    val addressViewModel: AddressViewModel by viewModels()
    /**
     * These hold names picked in the popup and stay empty until a selection is made. When editing,
     * empty values mean the loaded region is kept.
     */
    var provinceStr = ""
    var cityStr = ""
    var areaStr = ""
    var streetStr = ""
    /**
     * Lazy, so requireContext runs only on first tap, after attach. The first callback maps level
     * 0, 1 or 2 to a province, city or area request using the parent code; any other type does
     * nothing.
     */
    private val addressSelectPopup by lazy {
        AddressSelectPopup(requireContext(), { type, code ->
            when (type) {
                0 ->
                    addressViewModel.getProvinceList()
                1 ->
                    addressViewModel.getCityList(code)
                2 ->
                    addressViewModel.getAreaList(code)
            }
        }, { p, c, a, street ->
            provinceStr = p
            cityStr = c
            areaStr = a
            // A null street is stored as "", so the text join and the later ifEmpty check treat it
            // the same as no street.
            streetStr = street ?: ""
            binding.tvAddress.text = (provinceStr + cityStr + areaStr + streetStr)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutTitle.root.setBackgroundColor(ColorUtils.getColor(R.color.title_green))

        binding.layoutTitle.tvTitle.text =
            getString(if (args.isEdit) R.string.title_edit_address else R.string.title_add_address)
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivBack) {
            finish()
        }

        ClickUtils.applySingleDebouncing(binding.tvAddress) {
            XPopup.Builder(requireContext())
                .asCustom(addressSelectPopup).show()
        }
        ClickUtils.applySingleDebouncing(binding.btnConfirm) {
            uploadAddress()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyAddressAddBinding {
        return FragmentMyAddressAddBinding.inflate(inflater, container, false)
    }

    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.apply {
            titleBar(binding.layoutTitle.root)
        }
        bar.init()
    }

    override fun initObserver() {
        super.initObserver()
        // The loading dialog follows the view model's busy flag.
        addressViewModel.apiLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        // Every list result, at any level, replaces the popup's current list.
        addressViewModel.placeResult.observe(this) {
            addressSelectPopup.freshList(it)
        }
        addressViewModel.addResult.observe(this) {
            // The result string goes to the list screen's channel before this page closes.
            LiveEventBus.get<String>("fresh_address_list").post(it)
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        // For a first address the switch is checked and disabled, and isFirst is passed to setGone
        // on its row.
        binding.swSetDefault.isEnabled = !args.isFirst
        binding.swSetDefault.isChecked = args.isFirst
        binding.clSetDefault.setGone(args.isFirst)
        // This runs after the switch setup, so an edited address's saved defaultStatus replaces
        // the checked state.
        loadLocalAddress()
    }

    override fun onDestroy() {
        super.onDestroy()
        MapHelper.destroyClient()
    }

    private fun loadLocalAddress() {
        val localAddress = args.myAddressInfo
        if (localAddress != null) {
            binding.etName.setText(localAddress.name)
            binding.etPhone.setText(localAddress.phoneNumber)
            binding.tvAddress.text =
                localAddress.province + localAddress.city + localAddress.region + (localAddress.street ?: "")
            binding.tvDetailAddress.setText(localAddress.detailAddress)
            binding.swSetDefault.isChecked = localAddress.defaultStatus == 1
            // Later edits change this converted object, which keeps any fields the form does not
            // show.
            paramData = localAddress.change2Param()
        }
    }

    private fun uploadAddress() {
        val name = binding.etName.text.toString()
        // The checks run in order: name, phone, region, detail. The first failure shows a tip,
        // focuses its field and returns without uploading. A name needs at least 2 characters.
        if (name.isEmpty() || name.length < 2) {
            com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils.showCenterTip(
                getString(
                    R.string.error_et_name
                )
            )
            binding.etName.requestFocus()
            return
        }
        val phone = binding.etPhone.text.toString()
        // Only length is checked: "1380013800" (10 characters) fails, and any 11 characters pass.
        if (phone.isEmpty() || phone.length != 11) {
            com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils.showCenterTip(
                getString(
                    R.string.error_et_phone
                )
            )
            binding.etPhone.requestFocus()
            return
        }
        val location = binding.tvAddress.text.toString()
        // This reads the displayed text, so a preloaded address passes even if the popup was never
        // used.
        if (location.isEmpty()) {
            com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils.showCenterTip(
                getString(
                    R.string.error_et_place
                )
            )
            binding.tvAddress.requestFocus()
            return
        }
        val addressDetail = binding.tvDetailAddress.text.toString()
        if (addressDetail.isEmpty() || addressDetail.length < 5) {
            com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils.showCenterTip(
                getString(
                    R.string.error_et_address_detail
                )
            )
            binding.tvDetailAddress.requestFocus()
            return
        }
        if (paramData != null) {
            paramData!!.apply {
                this.name = name
                this.phoneNumber = phone
                // The region is replaced only when province, city and area were all picked, so a
                // partial pick keeps the saved region.
                if (provinceStr.isNotEmpty() && cityStr.isNotEmpty() && areaStr.isNotEmpty()) {
                    this.province = provinceStr
                    this.city = cityStr
                    this.region = areaStr
                    this.street = streetStr.ifEmpty { null }
                }
                this.detailAddress = addressDetail
                this.defaultStatus = if (binding.swSetDefault.isChecked) 1 else 0
            }
        } else {
            val defaultStatus = if (binding.swSetDefault.isChecked) 1 else 0
            paramData = UploadAddressParamData(
                name = name,
                phoneNumber = phone,
                defaultStatus = defaultStatus,
                province = provinceStr,
                city = cityStr,
                region = areaStr,
                street = streetStr.ifEmpty { null },
                detailAddress = addressDetail
            )
        }
        // Both branches above assign paramData, so it is non-null here.
        addressViewModel.uploadAddress(paramData!!)
    }

}
