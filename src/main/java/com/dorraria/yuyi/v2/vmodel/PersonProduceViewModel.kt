/*
 * Holds the translator profile and the results of its edit calls as LiveData. Each call is issued
 * as an Rx chain. The API request runs on the io scheduler and results arrive on the main thread.
 * A loading consumer switches loading on at subscription, and a matching subscriber writes into
 * one field and switches loading off. Results must be delivered on the main thread because the
 * subscribers assign LiveData.value directly.
 */
package com.dorraria.yuyi.v2.vmodel

import androidx.lifecycle.MutableLiveData
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.v2.bean.ContractInfo
import com.dorraria.yuyi.v2.bean.JobExp
import com.dorraria.yuyi.v2.bean.MyStyle
import com.dorraria.yuyi.v2.bean.PersonBaseInfo
import com.dorraria.yuyi.v2.bean.ProjectExp
import com.dorraria.yuyi.v2.bean.TranslatorInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonProduceViewModel : BaseViewModel() {

    /**
     * The profile fields from here through translatorInfo are written only by
     * GetTranslatorInfoSubscriber, after getTranslatorInfo_2.
     */
    val personBaseInfo = MutableLiveData<PersonBaseInfo>()
    val contractInfo = MutableLiveData<ContractInfo>()
    val projectExp = MutableLiveData<ArrayList<ProjectExp>>()
    val jobExp = MutableLiveData<ArrayList<JobExp>>()
    val personStyle = MutableLiveData<MyStyle>()
    //译员全部信息
    val translatorInfo = MutableLiveData<TranslatorInfo>()
    /**
     * The save and delete fields hold the raw body of the latest successful call; those calls
     * never write the profile fields above.
     */
    val saveBaseInfo = MutableLiveData<Any?>()
    val saveContractInfo = MutableLiveData<Any?>()
    val saveProjectExpInfo = MutableLiveData<Any?>()
    val saveJobExpInfo = MutableLiveData<Any?>()
    val deleteProjectExpInfo = MutableLiveData<Any?>()
    val deleteJobExpInfo = MutableLiveData<Any?>()

    /**
     * Fetches the whole profile for the trID read from SealUserInfoManager at call time.
     */
    fun getTranslatorInfo_2() {
        RetrofitUtils.api2.getPersonBaseInfo(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(GetTranslatorInfoLoadingConsumer(this, true))
            .subscribe(GetTranslatorInfoSubscriber(this, this@PersonProduceViewModel))
    }

    /**
     * Sends base info under the current trID; the outcome lands in saveBaseInfo.
     */
    fun saveBaseInfo(personbaseinfo: PersonBaseInfo) {
        RetrofitUtils.api2.saveBaseInfo(SealUserInfoManager.getInstance().trID, personbaseinfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SaveBaseInfoLoadingConsumer(this, true))
            .subscribe(SaveBaseInfoSubscriber(this, this@PersonProduceViewModel))
    }

    /**
     * Same chain for ContractInfo, publishing to saveContractInfo.
     */
    fun saveContractInfo(contractInfo: ContractInfo) {
        RetrofitUtils.api2.saveContractInfo(SealUserInfoManager.getInstance().trID, contractInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SaveContractInfoLoadingConsumer(this, true))
            .subscribe(SaveContractInfoSubscriber(this, this@PersonProduceViewModel))
    }

    fun saveProjectInfo(projectExp: ProjectExp) {
        RetrofitUtils.api2.saveProjectInfo(SealUserInfoManager.getInstance().trID, projectExp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SaveProjectInfoLoadingConsumer(this, true))
            .subscribe(SaveProjectInfoSubscriber(this, this@PersonProduceViewModel))
    }

    /**
     * Deletes a project entry by its own id alone, without trID; the result goes to
     * deleteProjectExpInfo.
     */
    fun deleteProjectExp(id: String) {
        RetrofitUtils.api2.deleteProjectInfo(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(DeleteProjectExpLoadingConsumer(this, true))
            .subscribe(DeleteProjectExpSubscriber(this, this@PersonProduceViewModel))
    }

    /**
     * Job experience is saved through the saveWorkInfo endpoint; the result goes to
     * saveJobExpInfo.
     */
    fun saveJobExpInfo(jobExp: JobExp) {
        RetrofitUtils.api2.saveWorkInfo(SealUserInfoManager.getInstance().trID, jobExp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SaveJobExpInfoLoadingConsumer(this, true))
            .subscribe(SaveJobExpInfoSubscriber(this, this@PersonProduceViewModel))
    }

    /**
     * Like deleteProjectExp, but for job entries, via deleteWorkInfo.
     */
    fun deleteJobExp(id: String) {
        RetrofitUtils.api2.deleteWorkInfo(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(DeleteJobExpLoadingConsumer(this, true))
            .subscribe(DeleteJobExpSubscriber(this, this@PersonProduceViewModel))
    }
}
