/*
 * Loads address data through the shared mService of RequestViewModel and exposes the results as
 * read-only LiveData for the UI to observe. Each public method builds one apiDSL request. Its
 * onRequest block calls the service, and its onResponse block writes to a private MutableLiveData
 * only when the response reports success and carries non-null data. Province, city and area
 * lookups share one place stream, and the set-default, cancel-default and delete actions share one
 * action stream.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.dorraria.woordee.orchardmodule.common.net.RequestViewModel
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.data.AddressInfo
import com.dorraria.woordee.orchardmodule.data.PlaceData
import com.dorraria.woordee.orchardmodule.data.UploadAddressParamData

class AddressViewModel : RequestViewModel() {

    /**
     * Province, city and area lists all land here, so an observer must remember which lookup it
     * last started. If two lookups overlap, whichever response is handled last replaces the other.
     */
    private val _placeResult = MutableLiveData<List<PlaceData>>()
    val placeResult: LiveData<List<PlaceData>> = _placeResult

    private val _addResult = MutableLiveData<String>()
    val addResult: LiveData<String> = _addResult

    private val _addressListResult = MutableLiveData<List<AddressInfo>>()
    val addressListResult: LiveData<List<AddressInfo>> = _addressListResult

    private val _deleteResult = MutableLiveData<String>()
    val deleteResult: LiveData<String> = _deleteResult

    /**
     * Set-default, cancel-default and delete all write here, so the string alone does not show
     * which action finished.
     */
    private val _actionResult = MutableLiveData<String>()
    val actionResult: LiveData<String> = _actionResult

    fun getProvinceList() {
        apiDSL<List<PlaceData>> {
            onRequest { mService.getProvinceList() }
            onResponse {
                if (it.isSuccess) {
                    // Assigning value calls setValue, which LiveData allows only on the main
                    // thread. A failed response or null data leaves the previous list in place and
                    // notifies no one.
                    it.data?.let { data -> _placeResult.value = data }
                }
            }
            onStart { true }
        }
    }

    fun getCityList(provinceCode: String) {
        apiDSL<List<PlaceData>> {
            onRequest { mService.getCityList(provinceCode) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data -> _placeResult.value = data }
                }
            }
            onStart { true }
        }
    }

    fun getAreaList(cityCode: String) {
        apiDSL<List<PlaceData>> {
            onRequest { mService.getAreaList(cityCode) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data -> _placeResult.value = data }
                }
            }
            onStart { true }
        }
    }

    fun uploadAddress(param: UploadAddressParamData) {
        apiDSL<String> {
            onRequest { mService.addReceiveAddress(param) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data -> _addResult.value = data }
                } else {
                    MyToastUtils.showCenterTip(it.msg)
                }
            }
        }
    }

    fun getTrAddressList() {
        apiDSL<List<AddressInfo>>() {
            onRequest { mService.getTrAddressList() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data -> _addressListResult.value = data }
                }
            }
            // Only this request registers an error handler. It logs the exception message and
            // returns false to apiDSL.
            onError {
                LogUtils.e(it.message)
                false
            }
        }
    }

    fun setDefaultAddress(id: String) {
        apiDSL<String>() {
            onRequest { mService.setDefaultAddress(id) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data -> _actionResult.value = data }
                }
            }
        }
    }

    fun cancelDefaultAddress(id: String) {
        apiDSL<String>() {
            onRequest { mService.cancelDefaultAddress(id) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data -> _actionResult.value = data }
                }
            }
        }
    }

    /**
     * Despite its name, this reports through actionResult, like the two default-address actions.
     */
    fun deleteAddress(id: String) {
        apiDSL<String>() {
            onRequest { mService.deleteAddress(id) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data -> _actionResult.value = data }
                }
            }
        }
    }
}
