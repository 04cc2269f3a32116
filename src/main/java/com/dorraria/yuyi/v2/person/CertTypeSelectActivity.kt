/*
 * Lets the user pick a certificate category from two radio buttons, then a language within it and
 * a certificate name within that language, attach one picture, and submit the choice. The view
 * model's certificateType data fills typelist, languageTypeMap and certType, and the radio group
 * and two pick dialogs move the selection through those maps. A picked image sets picPath, and
 * Luban compression later replaces it with the compressed file's path. The OK button builds an
 * ImageUrlBean and passes it to getOSSToken, and the saveStyle observer returns that bean as the
 * activity result, posts a VitaeEvent and finishes. The selection handlers assume certificateType
 * has already filled the maps, or their non-null assertions throw.
 */
package com.dorraria.yuyi.v2.person

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.allen.library.imagepicker.ImagePicker
import com.bumptech.glide.Glide
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.appframework2.view.LoadingDialog
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.event.VitaeEvent
import com.dorraria.yuyi.im.server.utils.NLog
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.bean.ImageUrlBean
import com.dorraria.yuyi.v2.bean.LangBean
import com.dorraria.yuyi.v2.vmodel.CertTypeSelectModel
import com.dorraria.yuyi.v2.widget.GlideLoader
import com.dorraria.yuyi.v2.widget.GlideRequestOptions
import kotlinx.android.synthetic.main.activity_cert_type_select.*
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

class CertTypeSelectActivity : BaseActivity<CertTypeSelectModel>() {
    companion object {
        /**
         * Passed to the image picker and matched in onActivityResult to recognise its reply.
         */
        const val REQUEST_CODE = 10010
    }

    var selectCertType: LangBean? = null
    var selectLanage: LangBean? = null
    private lateinit var category: String
    /**
     * Replaced by the list stored in languageTypeMap rather than copied, so it is the same list
     * object as that map entry.
     */
    var selectLanguageList = mutableListOf<LangBean>()
    var selectCertTypeList = mutableListOf<LangBean>()
    /**
     * Category names in arrival order; index 0 labels rb_write and index 1 labels rb_spoken.
     */
    var typelist = mutableListOf<String>()
    var languageTypeMap: MutableMap<String, MutableList<LangBean>> = linkedMapOf()
    /**
     * Keyed by certKey(category, language); linkedMapOf keeps the server's order for both maps.
     */
    var certType: MutableMap<String, MutableList<LangBean>> = linkedMapOf()
    /**
     * Set by goSelectPic and run from onActivityResult; each new pick overwrites the previous
     * callback.
     */
    private var result: ((path: String) -> Unit)? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Assigned only in the OK handler, so the saveStyle observer relies on that handler having run
     * first.
     */
    private lateinit var imageListBean: ImageUrlBean
    /**
     * Empty means no picture yet. It holds the picked path at first and the compressed path once
     * compression succeeds.
     */
    var picPath = ""
    override fun createViewModel() {
        mViewModel = ViewModelProvider(this)[CertTypeSelectModel::class.java]
        mViewModel?.allowRefresh = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cert_type_select)
        setTitle("选择证书类型")

        // The request is sent before observing; LiveData still delivers a value set earlier once
        // the observer attaches.
        mViewModel?.getCerType()

        observerData()

        initListener()
    }

    override fun onPageRefresh() {

    }

    private fun certKey(cat: String, lang: String?): String = "$cat\u0001$lang"

    private fun observerData() {
        //可以选择的证书类型
        mViewModel?.certificateType?.observe(this, { typeList ->
            typeList?.let { list ->
                try {
                    // The response nests category, then language, then certificate names. certType
                    // is keyed by category and language name together.
                    for ((key, value) in list) {
                        typelist.add(key)
                        val list1 = mutableListOf<LangBean>()
                        for ((k, v) in value) {
                            list1.add(LangBean(k))
                            val list2 = arrayListOf<LangBean>()
                            for (cert in v) {
                                list2.add(LangBean(cert))
                            }
                            certType[certKey(key, k)] = list2
                        }
                        languageTypeMap[key] = list1
                    }
                    // Defaults to the first category, its first language and that language's first
                    // certificate. With fewer than two categories, typelist[1] throws and the
                    // catch skips every line after it. A missing key or empty list lands in the
                    // same catch.
                    category = typelist[0]
                    findViewById<RadioButton>(R.id.rb_write).text = typelist[0]
                    findViewById<RadioButton>(R.id.rb_spoken).text = typelist[1]
                    selectLanguageList = languageTypeMap[typelist[0]]!!
                    selectLanage = languageTypeMap[typelist[0]]!![0]
                    selectCertTypeList = certType[certKey(category, selectLanage?.langName)]!!
                    selectCertType = certType[certKey(category, selectLanage?.langName)]!![0]
                    tv_lang_name.text = selectLanage?.langName
                    tv_cert_name.text = selectCertType?.langName
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // The emitted value is ignored; any emission ends the screen with RESULT_OK.
        mViewModel?.saveStyle?.observe(this, {
            val intent = Intent()
            intent.putExtra("imageListBean", imageListBean)
            setResult(RESULT_OK, intent)
            EventBus.getDefault().post(VitaeEvent())
            finish()
        })

    }

    private fun initListener() {
        btn_ok.setOnSingleClickListener {

            // The picture check comes before the selection check, so a missing picture is reported
            // first.
            if (picPath.isEmpty()) {
                ToastUtil.showMessage("请上传图片")
                return@setOnSingleClickListener
            }

            if (selectLanage != null && selectCertType != null) {
                // The third argument is always an empty string here, and trID is also passed
                // separately to getOSSToken.
                imageListBean = ImageUrlBean(
                    category,
                    picPath,
                    "",
                    selectLanage!!.langName,
                    SealUserInfoManager.getInstance().trID,
                    selectCertType!!.langName
                )

                mViewModel?.getOSSToken(SealUserInfoManager.getInstance().trID, null, false, imageListBean)

            } else {
                ToastUtil.showMessage("请先完善信息")
            }
        }

        // Switching category resets language and certificate to the first entries of that
        // category. If the category for that button has not loaded, the activity closes instead.
        rg.setOnCheckedChangeListener { _: RadioGroup, i: Int ->
            when (i) {
                R.id.rb_write -> {
                    if (typelist.size > 0) {
                        category = typelist[0]
                        selectLanguageList = languageTypeMap[typelist[0]]!!
                        selectLanage = languageTypeMap[typelist[0]]!![0]
                        selectCertTypeList = certType[certKey(category, selectLanage?.langName)]!!
                        selectCertType = certType[certKey(category, selectLanage?.langName)]!![0]
                    } else {
                        finish()
                    }
                }
                R.id.rb_spoken -> {
                    if (typelist.size > 1) {
                        category = typelist[1]
                        selectLanguageList = languageTypeMap[typelist[1]]!!
                        selectLanage = languageTypeMap[typelist[1]]!![0]
                        selectCertTypeList = certType[certKey(category, selectLanage?.langName)]!!
                        selectCertType = certType[certKey(category, selectLanage?.langName)]!![0]
                    } else {
                        finish()
                    }
                }
            }
            // Elvis gives empty labels when nothing is selected, unlike the other label updates.
            tv_lang_name.text = selectLanage?.langName ?: ""
            tv_cert_name.text = selectCertType?.langName ?: ""
        }

        tv_lang.setOnSingleClickListener {
            SelectItemDialog(this, selectLanguageList, object : SelectItemDialog.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // The certificate dialog reads selectCertTypeList, so swapping it here limits
                    // later certificate picks to this language; the certificate shown, and
                    // submitted, becomes this language's first.
                    selectLanage = selectLanguageList[position]
                    selectCertTypeList = certType[certKey(category, selectLanage?.langName)]!!
                    selectCertType = selectCertTypeList[0]
                    tv_lang_name.text = selectLanage?.langName
                    tv_cert_name.text = selectCertType?.langName
                }

            }, "选择语种").show()
        }

        tv_cert_name_key.setOnSingleClickListener {
            // Offers only the certificates of the current language, as set by the category switch
            // or the language dialog.
            SelectItemDialog(this, selectCertTypeList, object : SelectItemDialog.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    selectCertType = selectCertTypeList[position]
                    tv_cert_name.text = selectCertType?.langName
                }

            }, "选择证书类型").show()
        }

        // All three picture views open the same single-image picker with the same callback. The
        // preview loads the uncompressed path the picker returned.
        iv_my_certificate.setOnSingleClickListener {
            goSelectPic({
                tv_upload_id.visibility = View.INVISIBLE
                tv_re_cert.visibility = View.VISIBLE
                Glide.with(this).load(it).apply(GlideRequestOptions.configNormalOptions()).into(iv_my_certificate)
            }, true, false)
        }

        tv_upload_id.setOnSingleClickListener {
            goSelectPic({
                tv_upload_id.visibility = View.INVISIBLE
                tv_re_cert.visibility = View.VISIBLE
                Glide.with(this).load(it).apply(GlideRequestOptions.configNormalOptions()).into(iv_my_certificate)
            }, true, false)
        }

        tv_re_cert.setOnSingleClickListener {
            goSelectPic({
                tv_upload_id.visibility = View.INVISIBLE
                tv_re_cert.visibility = View.VISIBLE
                Glide.with(this).load(it).apply(GlideRequestOptions.configNormalOptions()).into(iv_my_certificate)
            }, true, false)
        }
    }

    /**
     * The callback goes into a field because the picker replies through onActivityResult, not
     * through this call. Every caller asks for images only, and the picker allows a single item.
     */
    private fun goSelectPic(result: ((path: String) -> Unit), showImage: Boolean, showVideo: Boolean) {
        this.result = result

        ImagePicker.getInstance()
            .setTitle("选择图片")
            .showCamera(true)  // 是否显示拍照按钮
            .showImage(showImage)//是否展示图片
            .showVideo(showVideo)
            .filterGif(true)
            .setMaxCount(1)
            .setImageLoader(GlideLoader())
            .start(this, REQUEST_CODE)

    }


    /**
     * Acts only on non-null data with RESULT_OK for REQUEST_CODE, and uses the first entry of
     * "selectItems". The steps run in order: preview callback, then the raw path into picPath,
     * then compression that later overwrites picPath asynchronously. Pressing OK before
     * compression finishes submits the raw path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (resultCode) {
                RESULT_OK -> {
                    when (requestCode) {
                        REQUEST_CODE -> {
                            data.getStringArrayListExtra("selectItems")?.let {
                                if (it.size > 0) {
                                    val path = it[0]
                                    result?.invoke(path)
                                    picPath = path
                                    zoomPic(path)
                                }
                            }

                        }
                    }
                }
            }
        }


    }

    /**
     * Luban skips files under its 800 KB ignoreBy threshold. The filter also excludes empty paths
     * and paths ending in .gif in any letter case. On error nothing happens, so picPath keeps the
     * uncompressed path.
     */
    private fun zoomPic(picPath: String) {
        var zoomFilePath: String
        Luban.with(this).load(picPath).ignoreBy(800).filter { path ->
            !(TextUtils.isEmpty(path) || path.lowercase(Locale.ROOT).endsWith(".gif"))
        }.setCompressListener(object : OnCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(file: File?) {
                file?.let {
                    // zoomFilePath is used only for the log line below.
                    zoomFilePath = it.path
                    NLog.d("certtypeselect:   $zoomFilePath")
                    this@CertTypeSelectActivity.picPath = it.path
                }
                println("压缩成功")
            }

            override fun onError(e: Throwable?) {
            }
        }).launch()
    }


    /**
     * Creates the dialog lazily and applies the cancelable flag on every call, even when the
     * dialog is already showing and is not shown again.
     */
    fun showLoadingDialog(isCancel: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.setCancelable(isCancel)
        if (loadingDialog!!.isShowing) {
            return
        }
        loadingDialog!!.show()
    }

    /**
     * Does nothing if the dialog was never created.
     */
    fun hideLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
