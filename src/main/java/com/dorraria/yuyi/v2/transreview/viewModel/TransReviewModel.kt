/*
 * Loads a feedback list and rating labels and loads and saves a rating through apiDSL, publishing
 * each result through a private MutableLiveData that is exposed as read-only LiveData. The
 * feedback-list, rating-query and rating-save flows show a centered toast with the response
 * message when a request fails. The label fetch can chain into a feedback-list reload once it
 * finishes.
 */
package com.dorraria.yuyi.v2.transreview.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.yuyi.v2.bean.CommitRating
import com.dorraria.yuyi.v2.bean.FeedbackBean
import com.dorraria.yuyi.v2.bean.RateLabel
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.network.RequestViewModelMain

class TransReviewModel : RequestViewModelMain() {
    private val _feedBackList = MutableLiveData<List<FeedbackBean>>()
    val feedBackList: LiveData<List<FeedbackBean>> = _feedBackList

    private val _getRateLabel = MutableLiveData<RateLabel>()
    val getRateLabel: LiveData<RateLabel> = _getRateLabel

    private val _saveRate = MutableLiveData<Any>()
    val saveRate: LiveData<Any> = _saveRate

    private val _queryRate = MutableLiveData<CommitRating>()
    val queryRate: LiveData<CommitRating> = _queryRate

    fun getFeedBackList(isLoad: Boolean, status: Int?, id: String?=null) {
        apiDSL {
            onRequest {
                // Sends ConfigHelper.trId and the fixed value 5 along with status and id; id is
                // null unless the caller passes one.
                serviceV2.feedBackList(ConfigHelper.trId, 5, status,id)
            }
            onStart {
                isLoad
            }
            onResponse {
                if (it.isSuccess) {
                    // A successful response with null data leaves the previous list in place and
                    // notifies no observers.
                    it.data?.let {
                        _feedBackList.value = it
                    }
                } else {
                    MyToastUtils.showCenterTip(it.msg)
                }
            }
        }
    }

    fun getRateLabel(status: Int?, isLoad: Boolean) {
        apiDSL {
            onRequest { serviceV2.rateLabel() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let {
                        // The label fetch shows no toast, so a failed response leaves the labels
                        // unchanged without telling the user.
                        _getRateLabel.value = it
                    }
                }
            }
            onError { true }
            // status is used only here: when isLoad is true, the feedback list reloads with that
            // status, false as its isLoad and no id.
            onFinally {
                if (isLoad) {
                    getFeedBackList(false, status)
                }
                false
            }
        }
    }

    fun sentFeedbackEvaluate(id: String) {
        apiDSL<CommonResponse<CommitRating>> {
            onRequest { serviceV2.sentFeedbackEvaluate(id) }
            onResponse {
                if (it.isSuccess) {
                    // Unlike the other handlers, this one assigns null data too, so observers must
                    // accept a null CommitRating.
                    _queryRate.value = it.data
                } else
                    MyToastUtils.showCenterTip(it.msg)
            }
        }
    }

    fun saveSentFeedbackEvaluate(
        id: String,
        orderId: String,
        rateStar: Int,
        remark: String,
        rateLabel: String
    ) {
        apiDSL {
            onRequest {
                serviceV2.saveSentFeedbackEvaluate(id, orderId, rateStar, remark, rateLabel)
            }

            onResponse {
                if (it.isSuccess) {
                    it.data?.let {
                        // Null data leaves saveRate unchanged, so observers are notified only when
                        // the save returns data.
                        _saveRate.value = it
                    }
                } else {
                    MyToastUtils.showCenterTip(it.msg)
                }
            }
        }
    }

}
