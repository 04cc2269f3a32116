/*
 * A bottom popup for picking an address in three tiers (province, city, area), or for taking the
 * device's current location instead. The popup does not load places itself: it calls placeSelect
 * with a tier index and a parent code, and the caller answers by passing the list to freshList.
 * Each item tap stores the choice, moves currentIndex forward and requests the next tier. A tap on
 * the third tier reports the names through selectResult and closes the popup. When the popup
 * opens, it resets to the province tier and starts a single location request. The location button
 * then returns that address, or retries if no address was found.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.PlaceAdapter
import com.dorraria.woordee.orchardmodule.base.BaseBottomPopup
import com.dorraria.woordee.orchardmodule.common.helper.MapHelper
import com.dorraria.woordee.orchardmodule.common.utils.init
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.common.utils.setInvisible
import com.dorraria.woordee.orchardmodule.data.PlaceData
import com.dorraria.woordee.orchardmodule.databinding.DialogAddressSelectBinding

/**
 * Description: 地址选择的弹窗
 */
@SuppressLint("ViewConstructor")
class AddressSelectPopup(
    context: Context, private val placeSelect: ((tabIndex: Int, code: String) -> Unit),
    private val selectResult: ((province: String,city: String,area: String,street: String?) -> Unit)
) :
    BaseBottomPopup<DialogAddressSelectBinding>(context) {

    /**
     * 0 = province, 1 = city, 2 = area. It picks the branch for item taps and the tab highlighted
     * in freshList.
     */
    private var currentIndex = 0
    /**
     * These keep the picked parents, so tapping the city or area tab can ask for that tier again
     * with the parent's code.
     */
    private var currentProvince: PlaceData? = null
    private var currentCity: PlaceData? = null
    private var currentArea: PlaceData? = null

    private val placeAdapter: PlaceAdapter by lazy {
        PlaceAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val data = data[position]
                // Example: at tier 0, tapping a province shows its name, shows the city tab with
                // placeholder text and calls placeSelect(1, provinceCode).
                when (currentIndex) {
                    0 -> {
                        currentProvince = data
                        binding.tvProvince.text = data.name
                        binding.tvCity.setInvisible(false)
                        binding.tvCity.setText(StringUtils.getString(R.string.text_city))
                        currentIndex++
                        placeSelect(currentIndex, data.code)
                    }
                    1 -> {
                        currentCity = data
                        binding.tvCity.text = data.name
                        binding.tvArea.setInvisible(false)
                        binding.tvArea.setText(StringUtils.getString(R.string.text_area))
                        currentIndex++
                        placeSelect(currentIndex, data.code)
                    }
                    2 -> {
                        currentArea = data
                        binding.tvArea.text = data.name
                        // The result is read from the tab texts, and street is null for a manual
                        // pick.
                        selectResult(
                            binding.tvProvince.text.toString(),
                            binding.tvCity.text.toString(),
                            binding.tvArea.text.toString(),
                            null
                        )
                        delayDismiss(300L)
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_address_select
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the layout from getImplLayoutId, which sits as the first child of the
        // container. This must run before initView, which uses binding.
        binding = DialogAddressSelectBinding.bind(bottomPopupContainer.getChildAt(0))
        initView()
    }

    private fun initView() {
        binding.run {
            ClickUtils.applySingleDebouncing(ivClose) {
                dismiss()
            }
            ClickUtils.applySingleDebouncing(tvGetLocation) {
                // Once a location has been found, this button hands over the stored address.
                // Otherwise it starts a new location request.
                if (isAutoLocation) {
                    selectResult.invoke(autoProvince, autoCity, autoArea, autoStreet)
                    dismiss()
                }else autoLocation()
            }
            ClickUtils.applySingleDebouncing(tvProvince) {
                // Going back to the top tier hides the lower tabs and asks for the top-level list
                // with an empty code.
                currentIndex = 0
                tvCity.setInvisible(true)
                tvArea.setInvisible(true)
                placeSelect(currentIndex, "")
            }
            ClickUtils.applySingleDebouncing(tvCity) {
                // Does nothing until a province has been picked.
                currentProvince?.let {
                    currentIndex = 1
                    tvArea.setInvisible(true)
                    placeSelect(currentIndex, it.code)
                }
            }
            ClickUtils.applySingleDebouncing(tvArea) {
                currentCity?.let {
                    currentIndex = 2
                    placeSelect(currentIndex, it.code)
                }
            }
            rvContent.init(LinearLayoutManager(context), placeAdapter)
        }
    }

    fun freshList(myPlaceList: List<PlaceData>) {
        // Moves the tab indicator to the current tier before the list changes.
        binding.mTab.onPageSelected(currentIndex)
        binding.mTab.onPageScrolled(currentIndex, 0F, 0)
        placeAdapter.setList(myPlaceList)
        if (myPlaceList.isNotEmpty()) binding.rvContent.scrollToPosition(0)
    }

    override fun beforeShow() {
        super.beforeShow()
        // Each show starts again at the province tier with placeholder tab texts. The stored
        // currentProvince and currentCity are not cleared.
        initTab()
        placeSelect(currentIndex, "")
    }

    override fun onShow() {
        super.onShow()
        autoLocation()
    }

    private fun initTab() {
        binding.run {
            currentIndex = 0
            tvProvince.text = StringUtils.getString(R.string.text_province)
            tvCity.text = StringUtils.getString(R.string.text_city)
            tvArea.text = StringUtils.getString(R.string.text_area)
            tvCity.setInvisible(true)
            tvArea.setInvisible(true)
            mTab.onPageSelected(currentIndex)
        }
    }

    /**
     * Set only by a successful location result, and read by the location button.
     */
    internal var isAutoLocation = false
    internal var autoProvince : String = ""
    internal var autoCity : String = ""
    internal var autoArea : String = ""
    internal var autoStreet : String? = ""
    private fun autoLocation() {
        binding.run {
            // Cleared first so that an older address is not reported while a new request is
            // running.
            isAutoLocation = false
            tvAddress.setGone(true)
            PermissionUtils.permission(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
                .callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        tvGetLocation.text = StringUtils.getString(R.string.text_is_location)
                        // Gets one location fix. The first lambda takes the address parts, and the
                        // trailing lambda handles failure.
                        MapHelper.setOnceLocation({ province,city,area,street ->
                            isAutoLocation = true
                            tvAddress.setGone(false)
                            autoProvince = province
                            autoCity = city
                            autoArea = area
                            autoStreet = street
                            tvAddress.text = (province+city+area+street)
                            tvGetLocation.text = StringUtils.getString(R.string.text_set_location)
                        }){
                            // On failure, the error text and a retry label are shown, and the
                            // button keeps triggering new requests.
                            isAutoLocation = false
                            tvAddress.setGone(false)
                            tvAddress.text = StringUtils.getString(R.string.error_location)
                            tvGetLocation.text = StringUtils.getString(R.string.text_relocation)
                        }
                    } else {
                        isAutoLocation = false
                        tvAddress.setGone(false)
                        tvAddress.text = StringUtils.getString(R.string.error_location)
                        tvGetLocation.text = StringUtils.getString(R.string.text_relocation)
                    }
                }
                .request()
        }
    }
}
