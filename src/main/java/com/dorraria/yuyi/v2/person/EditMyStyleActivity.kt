/*
 * Activity screen for editing a "my style" profile: a self-introduction text, one optional video
 * and a list of certificate images. A MyStyle passed in the intent seeds the text field, the view
 * model's selfStyle and videoUrl, the adapter, and a parallel imageList of ImageUrlInfo used for
 * full-screen preview. Clicks call view model operations, and the LiveData observers registered in
 * observerData apply their outcomes back to myStyle, imageList and the adapter. The save button
 * sets isFinish, so that the saveStyle observer returns the edited MyStyle with RESULT_OK and
 * finishes. imageList must stay index-aligned with myStyle.certUrls, because preview and deletion
 * use the same adapter position on both lists.
 */
package com.dorraria.yuyi.v2.person

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.previewlibrary.GPreviewBuilder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.allen.library.imagepicker.ImagePicker
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.appframework2.view.ProgressDialog
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.event.VitaeEvent
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.adapter.EditImageShowAdapter
import com.dorraria.yuyi.v2.bean.ImageUrlBean
import com.dorraria.yuyi.v2.bean.MyStyle
import com.dorraria.yuyi.v2.bean.SaveMyStyle
import com.dorraria.yuyi.v2.utils.FileSizeUtil
import com.dorraria.yuyi.v2.vmodel.UploadViewModel
import com.dorraria.yuyi.v2.widget.ConfirmDialog
import com.dorraria.yuyi.v2.widget.GlideLoader
import com.dorraria.yuyi.v2.widget.ImageUrlInfo
import kotlinx.android.synthetic.main.activity_edit_my_style.*
import org.greenrobot.eventbus.EventBus

class EditMyStyleActivity : BaseActivity<UploadViewModel>() {

    companion object {
        /**
         * REQUEST_CODE_MEDIA tags the ImagePicker result and REQUEST_CODE tags the
         * CertTypeSelectActivity result; onActivityResult tells them apart by these values.
         */
        const val REQUEST_CODE_MEDIA = 1989
        const val REQUEST_CODE = 2457
    }

    private lateinit var progressDialog: ProgressDialog
    /**
     * Set by goSelectPic and invoked by onActivityResult with the chosen file path; only the most
     * recent callback is kept.
     */
    private var result: ((String) -> Unit)? = null
    lateinit var  orientationUtils:OrientationUtils

    private lateinit var imageAdapt : EditImageShowAdapter

    /**
     * Copied from the incoming MyStyle in setData and read only when the save button has to build
     * a new MyStyle.
     */
    var certUrls: ArrayList<ImageUrlBean>? = null
    /**
     * Gate for the saveStyle observer: true only after the save button is pressed, and reset to
     * false when a new video is picked.
     */
    var isFinish = false
    var myStyle: MyStyle? = null
    /**
     * Adapter position confirmed for deletion, stored before deletePic is requested so the
     * deletePic observer removes the same index from certUrls and imageList; -1 until the first
     * confirmation.
     */
    var deletePosition = -1

    /**
     * Preview data for GPreviewBuilder, with one entry per certificate URL in the same order;
     * computeBoundsBackward fills each entry's bounds.
     */
    var imageList: MutableList<ImageUrlInfo> = mutableListOf()

    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        mViewModel?.allowRefresh = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_my_style)
        setTitle("编辑我的风采")
        initView()
        // The extra may be absent, leaving myStyle null; initViewData is then skipped and the
        // first valid save creates the object. initView runs first because initViewData fills
        // imageAdapt.
        myStyle = intent.getSerializableExtra("MyStyle") as MyStyle?
        myStyle?.let {
            initViewData(it)
        }

        initVideo()
        observerData()
        initListener()
    }

    private fun initView() {
        // Cancelable with the back key but not by touching outside; the showProgress observer
        // shows and hides it.
        progressDialog = ProgressDialog.Builder(this).setContent("正在上传").setCancelable(true).setCanceledOnTouchOutside(false).build()
        //修改展示图列
        initImageRv()
    }

    private fun initImageRv() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled
        rv_image_certificate.layoutManager = layoutManager
        rv_image_certificate.setHasFixedSize(true)
        rv_image_certificate.isNestedScrollingEnabled = false
        imageAdapt = EditImageShowAdapter()
        rv_image_certificate.adapter = imageAdapt
        val emptyView = createImageEmptyView()
        imageAdapt.setEmptyView(emptyView)
        // Records the screen bounds of the visible thumbnails, then opens the preview at the
        // clicked index; nothing opens while myStyle is null, and preview exceptions are only
        // printed.
        imageAdapt.setOnItemClickListener{
            baseQuickAdapter, view, position->
            val firstCompletelyVisiblePos =
            (rv_image_certificate.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            computeBoundsBackward(firstCompletelyVisiblePos)
            myStyle?.let {
                try {
                    GPreviewBuilder.from(this)
                        .setData(imageList)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        imageAdapt.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.tv_del_cert -> {
                    ConfirmDialog.Builder(this)
                        .setContent("是否确认删除")
                        .setNegativeButton(R.string.common_cancel) {
                        }
                        .setPositiveButton(R.string.common_sure) {
                            // deletePosition is written before the request because the deletePic
                            // observer reads it. No request is sent when myStyle or its certUrls
                            // is null.
                            deletePosition = position
                            val certUrl = myStyle?.certUrls?.get(position)
                            if (certUrl != null) {
                                mViewModel?.deletePic(certUrl.id)
                            }
                        }
                        .build()
                        .show()
                }
            }
        }
    }

    private fun createImageEmptyView(): View {
        // Inflated without a parent, so the root's layout_ attributes are not applied.
        return layoutInflater.inflate(R.layout.empty_item_image_edit,null)
    }

    /**
     * For each index from the first visible item to the end of imageList, stores the global rect
     * of that row's iv_cert_thumb. Rows with no laid-out view get an empty Rect. Example: if item
     * 2 is the first visible and there are 5 images, indices 2 to 4 are updated and 0 and 1 keep
     * their earlier bounds.
     */
    private fun computeBoundsBackward(firstCompletelyVisiblePos: Int) {

        myStyle?.let {
            for (i in firstCompletelyVisiblePos until imageList.size) {
                val itemView = (rv_image_certificate.layoutManager as LinearLayoutManager).findViewByPosition(i)
                val bounds = Rect()
                itemView?.apply {
                    findViewById<ImageView>(R.id.iv_cert_thumb).getGlobalVisibleRect(bounds)
                }
                imageList[i].bounds = bounds
            }
        }
    }


    private fun initVideo() {
        iv_my_gsy_player.getTitleTextView().setVisibility(View.VISIBLE) //显示标题
        iv_my_gsy_player.getBackButton().setVisibility(View.GONE) //不显示返回键
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, iv_my_gsy_player)
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        //是否可以滑动调整
        iv_my_gsy_player.setIsTouchWiget(true)
        // Rotation and the back button are enabled when the player is not yet in full state, as this
        // click enters it. resolveByClick then turns the screen before entering window fullscreen.
        iv_my_gsy_player.getFullscreenButton().setOnClickListener(View.OnClickListener { //直接横屏
            if (!GSYVideoManager.isFullState(this)) {
                orientationUtils.setEnable(true)
                iv_my_gsy_player.getBackButton().setVisibility(View.VISIBLE) //显示返回键

            } else {
                orientationUtils.setEnable(false)
                iv_my_gsy_player.getBackButton().setVisibility(View.GONE) //不显示返回键
            }
            orientationUtils.resolveByClick()
            iv_my_gsy_player.startWindowFullscreen(this, true, true)
        })
        // Routed through onBackPressed so that a back tap first leaves window fullscreen.
        iv_my_gsy_player.getBackButton().setOnClickListener {
            onBackPressed()
        }
    }

    private fun observerData(){
        mViewModel?.progress?.observe(this, Observer {
            progressDialog.setProgress(it)
        })

        mViewModel?.showProgress?.observe(this, Observer {
            if (it) {
                // Resetting to 0 before showing keeps a new upload from starting at the previous
                // upload's progress.
                progressDialog.setProgress(0f)
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        })


        // Saves that happen while isFinish is false do not close the screen. The result uses the
        // same "MyStyle" key that onCreate reads.
        mViewModel?.saveStyle?.observe(this, Observer {
            if (isFinish) {
                setResult(RESULT_OK, Intent().putExtra("MyStyle", myStyle))
                finish()
            }
        })

        //视频删除
        mViewModel?.deleteVideo?.observe(this, Observer {
            // Clears both copies of the video URL, so a later save does not send the removed
            // video, then switches the UI back to the empty placeholder.
            EventBus.getDefault().post(VitaeEvent())
            myStyle?.mediaUrl = ""
            mViewModel?.videoUrl = ""
            myStyle?.let { showVideo(it) }
        })
        // 图片删除
        mViewModel?.deletePic?.observe(this, Observer {
            // Removes the index from both lists, then rebinds the adapter from certUrls.
            myStyle?.apply {certUrls?.removeAt(deletePosition)}
            imageList.removeAt(deletePosition)
            imageAdapt.setList(myStyle?.certUrls)
        })

        // Replaces the certificate list and rebuilds imageList from it in the same order; a null
        // value is ignored. If myStyle is null, imageList is still cleared and the adapter
        // receives null.
        mViewModel?.personStyle?.observe(this, Observer {
            if (it!= null) {
                myStyle?.certUrls = it.certUrls
                imageList.clear()
                myStyle?.certUrls?.forEach{
                    val imageUrlInfo = ImageUrlInfo(it.fileUrl)
                    imageList.add(imageUrlInfo)
                }
                System.out.println("图片数量：" + "${myStyle?.certUrls?.size}")
                imageAdapt.setList(myStyle?.certUrls)
            }
        })
    }

    private fun initListener() {
        // isFinish becomes true before validation, so it stays true even when a toast rejects the
        // input. The trimmed text must be non-empty and at least 50 characters long: 49 characters
        // is rejected and 50 passes.
        btn_ok.setOnSingleClickListener {
            val selfStyleString = et_self_des.text.toString().trim()
            mViewModel?.selfStyle = selfStyleString
            val videoString = mViewModel?.videoUrl
            val imageUrl = certUrls
            isFinish = true
            if (selfStyleString.isEmpty()){
                ToastUtil.showMessage("请填写自我介绍")
                return@setOnSingleClickListener
            }
            if (selfStyleString.length < 50){
                ToastUtil.showMessage("自我介绍不能少于50个字")
                return@setOnSingleClickListener
            }
            // Either builds a new MyStyle from the current values or updates the text and video of
            // the existing one; certificate URLs are left as they are.
            if (myStyle == null) {
                myStyle = MyStyle(selfStyleString, videoString, imageUrl)
            } else {
                myStyle?.apply {
                    myselfProduce = selfStyleString
                    mediaUrl = videoString
                }
            }
            //如果有视频，先上传
            if (!TextUtils.isEmpty(videoString) && videoString != null) {
                if (!videoString.startsWith("https://")) {
                    mViewModel?.getOSSToken(SealUserInfoManager.getInstance().trID, videoString, true, null)
                    return@setOnSingleClickListener
                }
            }
            mViewModel?.saveMyStyle(SaveMyStyle(selfStyleString, "", null));
        }

        iv_add_certificate.setOnSingleClickListener {
            // onActivityResult reloads through getTranslatorInfo whenever this activity returns
            // RESULT_OK with data.
            startActivityForResult(Intent(this@EditMyStyleActivity, CertTypeSelectActivity::class.java), REQUEST_CODE)
        }

        // A URL starting with https: goes through a confirmed server deletion. Any other value is
        // a picked file that has not been uploaded, so it is cleared locally without a dialog.
        tv_del_video.setOnSingleClickListener {
            val mediaUrl = myStyle?.mediaUrl
            if (mediaUrl != null && mediaUrl.startsWith("https:")) {
                ConfirmDialog.Builder(this).setContent("是否确认删除").setNegativeButton(R.string.common_cancel) {
                }
                    .setPositiveButton(R.string.common_sure) {

                        mViewModel?.deleteVideo()
                    }
                    .build()
                    .show()
            } else {
                myStyle?.mediaUrl = ""
                mViewModel?.videoUrl = ""
                myStyle?.apply {
                    showVideo(this)
                }
            }

        }

        iv_video_thumb.setOnSingleClickListener {
            // Picking a video means an edit is still in progress, so a saveStyle emission must not
            // close the screen until the save button is pressed again.
            isFinish = false
            goSelectPic({

                mViewModel?.videoUrl = it
                myStyle?.apply {
                    mediaUrl = it
                }

                myStyle?.apply {
                    showVideo(this)
                }


            }, false, true)
        }
    }

    /**
     * Appends to imageList without clearing it; this is safe here only because onCreate calls it
     * once, while the list is still empty.
     */
    private fun initViewData(myStyle: MyStyle) {
        setData(myStyle)
        et_self_des.setText(myStyle.myselfProduce)
        et_self_des.setSelection(et_self_des.getText().toString().trim().length)
        showVideo(myStyle)
        imageAdapt.setList(myStyle.certUrls)

        myStyle?.certUrls?.forEach{
            val imageUrlInfo = ImageUrlInfo(it.fileUrl)
            imageList.add(imageUrlInfo)
        }
    }

    private fun setData(myStyle: MyStyle) {
        // A null or empty myselfProduce becomes "", so selfStyle is never null when set from this
        // method.
        mViewModel?.selfStyle = if (!TextUtils.isEmpty(myStyle.myselfProduce)) myStyle.myselfProduce!! else ""
        mViewModel?.videoUrl = if (!TextUtils.isEmpty(myStyle.mediaUrl)) myStyle.mediaUrl else ""
        certUrls = myStyle.certUrls
    }

    /**
     * A non-empty mediaUrl shows the player, loads its cover from the URL and sets it up for
     * playback. Otherwise the picker placeholders return. INVISIBLE keeps the hidden views' layout
     * space.
     */
    fun showVideo(myStyle: MyStyle) {
        if (myStyle.mediaUrl != null && myStyle.mediaUrl!!.length > 0) {
            tv_del_video.setVisibility(View.VISIBLE)
            iv_video_thumb.setVisibility(View.INVISIBLE)
            tv_video_thumb.setVisibility(View.INVISIBLE)
            tv_ds.setVisibility(View.INVISIBLE)
            iv_my_gsy_player.setVisibility(View.VISIBLE)

            iv_my_gsy_player.loadCoverImage(myStyle.mediaUrl, io.rong.imkit.R.drawable.rc_image_error)
            iv_my_gsy_player.setUp(myStyle.mediaUrl, true, "")
        } else {
            iv_video_thumb.setVisibility(View.VISIBLE)
            tv_video_thumb.setVisibility(View.VISIBLE)
            tv_ds.setVisibility(View.VISIBLE)
            iv_my_gsy_player.setVisibility(View.INVISIBLE)
            tv_del_video.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Allows a single selection with no camera and filters out GIFs; the title text does not
     * change with the showImage flag.
     */
    private fun goSelectPic(result: (String) -> Unit, showImage: Boolean, showVideo: Boolean) {
        this.result = result
        ImagePicker.getInstance()
            .setTitle("选择视频") //设置标题
            .showCamera(false) //设置是否显示拍照按钮
            .showImage(showImage) //设置是否展示图片
            .showVideo(showVideo) //设置是否展示视频
            .filterGif(true) //设置是否过滤gif图片
            .setMaxCount(1) //设置最大选择图片数目
            .setImageLoader(GlideLoader()) //设置自定义图片加载器
            .start(this, REQUEST_CODE_MEDIA)
    }

    /**
     * Non-OK results are ignored. For media, only the first path is used, and a file whose
     * reported size is above 500 gets a toast and does not reach the stored callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                REQUEST_CODE_MEDIA -> if (data != null) {
                    val pathList = data.getStringArrayListExtra("selectItems")
                    if (pathList != null && pathList.size > 0) {
                        val path = pathList[0]
                        var fileSize = FileSizeUtil.getFileOrFilesSize(path, 3)

                        System.out.println("视频大小："+fileSize.toString())
                        if (fileSize > 500){
                            ToastUtil.showMessage("请上传500M以内的视频")
                            return
                        }
                        result?.also { it(path) }
                    }
                }
                REQUEST_CODE -> if (data != null) {
                    mViewModel?.getTranslatorInfo()
                }
            }
        }
    }

    /**
     * Left empty; this screen does nothing on a page refresh request.
     */
    override fun onPageRefresh() {

    }

    /**
     * The player pauses and resumes with the activity so playback does not continue in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        iv_my_gsy_player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        iv_my_gsy_player.onVideoResume()
    }

    /**
     * Releases all GSY players and the orientation listener before the base teardown.
     */
    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        orientationUtils.releaseListener()
        super.onDestroy()
    }

    /**
     * Restores portrait first. If the player was in window fullscreen, backFromWindowFull leaves
     * it and this back press ends there. Otherwise the player's callbacks are detached and the
     * activity closes normally.
     */
    override fun onBackPressed() {
        orientationUtils.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        iv_my_gsy_player?.setVideoAllCallBack(null)
        super.onBackPressed()
    }

}
