/*
 * Fetches configuration and lookup data from mService and sends DNA and corpus upload tasks,
 * putting each successful result into its own LiveData for observers. Each public method builds
 * one request through the inherited apiDSL: onRequest names the service call, and onResponse
 * checks isSuccess and writes non-null data into a private MutableLiveData that a getter exposes
 * read-only. When the response fails, getAliToken, uploadDnaTask and uploadCorpusTask also set the
 * inherited serviceError and show the server's msg. The other methods have no failure branch.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorraria.woordee.orchardmodule.common.helper.OssHelper
import com.dorraria.woordee.orchardmodule.common.net.RequestViewModel
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.data.CorpusDefaultConfig
import com.dorraria.woordee.orchardmodule.data.CorpusUploadPramData
import com.dorraria.woordee.orchardmodule.data.DnaAbilityData
import com.dorraria.woordee.orchardmodule.data.DnaUploadParamData
import com.dorraria.woordee.orchardmodule.data.DnaUploadResultData
import com.dorraria.woordee.orchardmodule.data.IndustryData
import com.dorraria.woordee.orchardmodule.data.LagData

class ConfigViewModel : RequestViewModel() {
    /**
     * Only ever set to true, and only after OssHelper.launchOss has received the token data. A
     * failed response never posts false, so failure shows up only through serviceError.
     */
    private val _getAliTokenResult = MutableLiveData<Boolean>()
    val getAliTokenResult: LiveData<Boolean> get() = _getAliTokenResult

    private val _industryDataList = MutableLiveData<List<IndustryData>>()
    val industryDataList: LiveData<List<IndustryData>> get() = _industryDataList

    private val _lagDataList = MutableLiveData<List<LagData>>()
    val lagDataList: LiveData<List<LagData>> get() = _lagDataList

    /**
     * Backs dnaAbilityData; the public name differs from this field's name.
     */
    private val _dnaAbilityResult = MutableLiveData<DnaAbilityData>()
    val dnaAbilityData: LiveData<DnaAbilityData> get() = _dnaAbilityResult

    private val _dnaUploadResult = MutableLiveData<DnaUploadResultData>()
    val dnaUploadResult: LiveData<DnaUploadResultData> get() = _dnaUploadResult

    /**
     * Corpus uploads reuse DnaUploadResultData as their result type.
     */
    private val _corpusUploadResult = MutableLiveData<DnaUploadResultData>()
    val corpusUploadResultData: LiveData<DnaUploadResultData> get() = _corpusUploadResult

    private val _mpWechatUrl = MutableLiveData<String>()
    val mpWechatUrl: LiveData<String> get() = _mpWechatUrl

    private val _enterpriseWechatUrl = MutableLiveData<String>()
    val enterpriseWechatUrl: LiveData<String> get() = _enterpriseWechatUrl

    private val _corpusDefaultConfig = MutableLiveData<CorpusDefaultConfig>()
    val corpusDefaultConfig: LiveData<CorpusDefaultConfig> get() = _corpusDefaultConfig


    fun getAliToken() {
        apiDSL {
            onRequest { mService.getOssToken() }
            onResponse {
                // A successful response with null data publishes nothing, because let skips the
                // block.
                if (it.isSuccess) {
                    it.data?.let { data ->
                        OssHelper.launchOss(data)
                        // Set after launchOss returns, so an observer reacting to true runs after
                        // OssHelper has been handed the token data.
                        _getAliTokenResult.value = true
                    }
                } else {
                    // serviceError is inherited from RequestViewModel; this class only ever sets
                    // it to true.
                    serviceError.value = true
                    MyToastUtils.showTip(it.msg)
                }
            }
            // These lambdas return values that RequestViewModel's apiDSL interprets; this class
            // does not read them itself.
            onStart {
                true
            }
            onError {
                true
            }
        }
    }

    fun getIndustryList() {
        apiDSL {
            onRequest { mService.getIndustryList() }
            onResponse {
                // There is no else branch, so a failed request leaves any earlier list value in
                // place and gives no feedback.
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _industryDataList.value = data
                    }
                }
            }
        }
    }

    fun getLagList() {
        apiDSL {
            // The service call getLanList feeds lagDataList.
            onRequest { mService.getLanList() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _lagDataList.value = data
                    }
                }
            }
        }
    }

    fun getDnaAbility() {
        apiDSL {
            onRequest { mService.dnaAbility() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _dnaAbilityResult.value = data
                    }
                }
            }
        }
    }

    /**
     * Sends param through saveDnaDoc. On failure the message goes to showCenterTip, while
     * getAliToken uses showTip.
     */
    fun uploadDnaTask(param: DnaUploadParamData) {
        apiDSL {
            onRequest { mService.saveDnaDoc(param) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _dnaUploadResult.value = data
                    }
                } else {
                    // Assigning .value, as every handler here does, follows LiveData's rule that
                    // setValue runs on the main thread.
                    serviceError.value = true
                    MyToastUtils.showCenterTip(it.msg)
                }
            }
            onStart {
                true
            }
            onError {
                true
            }
        }
    }

    fun getCorpusDefaultConfig_2() {
        apiDSL {
            onRequest { mService.corpusDefaultConfig() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _corpusDefaultConfig.value = data
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as uploadDnaTask, but calls uploadCorpus and publishes to
     * corpusUploadResultData.
     */
    fun uploadCorpusTask(param: CorpusUploadPramData) {
        apiDSL {
            onRequest { mService.uploadCorpus(param) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _corpusUploadResult.value = data
                    }
                } else {
                    serviceError.value = true
                    MyToastUtils.showCenterTip(it.msg)
                }
            }
            onStart {
                true
            }
            // This is the only onError block in the class that returns false; every other onError
            // block returns true.
            onError {
                false
            }
        }
    }

    /**
     * Declares onStart but no onError, as getEnterpriseWechatUrl_2 does. The returned string is
     * published exactly as received.
     */
    fun getMpWechatUrl_2() {
        apiDSL {
            onRequest { mService.getMpWechatUrl() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _mpWechatUrl.value = data
                    }
                }
            }
            onStart {
                true
            }
        }
    }

    /**
     * Mirrors getMpWechatUrl_2, but calls getEnterpriseWechatUrl and fills enterpriseWechatUrl.
     */
    fun getEnterpriseWechatUrl_2() {
        apiDSL {
            onRequest { mService.getEnterpriseWechatUrl() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _enterpriseWechatUrl.value = data
                    }
                }
            }
            onStart {
                true
            }
        }
    }

}
