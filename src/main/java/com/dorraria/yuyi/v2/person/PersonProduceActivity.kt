/*
 * Shows and edits a person's resume: base info, contact details, project and job experience,
 * certificates and a self-introduction video. The view model loads the data and exposes it as
 * LiveData. Observers copy each value into a field and fill the views, and the click listeners
 * read those fields to prefill editor screens. Each editor is started for a result with its own
 * request code. On return, the returned object is written straight into the view model, or the
 * whole resume is fetched again. Fetching runs on create, on page refresh and on each VitaeEvent
 * from EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.dorraria.yuyi.v2.person

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.previewlibrary.GPreviewBuilder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.event.VitaeEvent
import com.dorraria.yuyi.v2.adapter.ImageShowAdapter
import com.dorraria.yuyi.v2.adapter.JobExpAdapter
import com.dorraria.yuyi.v2.adapter.ProjectExpAdapter
import com.dorraria.yuyi.v2.bean.JobExp
import com.dorraria.yuyi.v2.bean.MyStyle
import com.dorraria.yuyi.v2.bean.PersonBaseInfo
import com.dorraria.yuyi.v2.bean.ProjectExp
import com.dorraria.yuyi.v2.bean.ContractInfo
import com.dorraria.yuyi.v2.vmodel.PersonProduceViewModel
import com.dorraria.yuyi.v2.widget.ImageUrlInfo
import com.dorraria.yuyi.v2.widget.LinearItemDecoration

import kotlinx.android.synthetic.main.activity_person_produce.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonProduceActivity : BaseActivity<PersonProduceViewModel>() {

    private lateinit var projectExpAdapter: ProjectExpAdapter
    private lateinit var jobExpAdapter: JobExpAdapter

    /**
     * These lists mirror what was last given to the adapters, so a click position indexes the item
     * that was shown.
     */
    var projectExpList: List<ProjectExp>? = null
    var jobExpList: List<JobExp>? = null
    var mystyle: MyStyle? = null
    /**
     * Rebuilt in the same order as certUrls, so index i matches adapter position i when preview
     * bounds are set and the preview is opened.
     */
    var imageList = mutableListOf<ImageUrlInfo>()
    private lateinit var imageAdapt: ImageShowAdapter
    private var personBaseInfo: PersonBaseInfo? = null
    /**
     * Created in initVideo, so it is set before the fullscreen, back and destroy handlers use it.
     */
    lateinit var orientationUtils: OrientationUtils

    override fun createViewModel() {
        // allowRefresh is set here; onPageRefresh below fetches the resume again.
        mViewModel = ViewModelProvider(this).get(PersonProduceViewModel::class.java)
        mViewModel?.allowRefresh = true
    }

    override fun onPageRefresh() {
        mViewModel?.getTranslatorInfo_2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("个人简历")
        // Must come before initView, because the synthetic view properties need the inflated
        // layout.
        setContentView(R.layout.activity_person_produce)
        EventBus.getDefault().register(this)

        // Adapters are created and listeners attached before the observers in subscribeViewData
        // call setList on them.
        initView()
        setListener()
        subscribeViewData()
        // The first load starts only after the observers are in place.
        mViewModel?.getTranslatorInfo_2()
    }

    private fun initView() {
        initProjectExpView()
        initJobExpView()
        initImageView()
        initVideo()
    }

    private fun initVideo() {
        iv_my_vcr.titleTextView.visibility = View.VISIBLE
        iv_my_vcr.backButton.visibility = View.GONE

        //设置旋转
        orientationUtils = OrientationUtils(this,iv_my_vcr)

        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        orientationUtils!!.isEnable = false
        iv_my_vcr.setIsTouchWiget(true)
        // Outside full state, this enables orientation handling and shows the back button before
        // opening the fullscreen window. In full state, both are turned off again.
        iv_my_vcr.fullscreenButton.setOnClickListener { //直接横屏
            if(!GSYVideoManager.isFullState(this)){
                orientationUtils.isEnable= true
                iv_my_vcr.backButton.visibility = View.VISIBLE
            }else{
                orientationUtils.isEnable= false
                iv_my_vcr.backButton.visibility = View.GONE
            }
            orientationUtils!!.resolveByClick()
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            iv_my_vcr.startWindowFullscreen(this, true, true)
        }

        iv_my_vcr.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initProjectExpView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled
        rv_project_exp.layoutManager = layoutManager
        rv_project_exp.setHasFixedSize(true)
        rv_project_exp.isNestedScrollingEnabled = false
        rv_project_exp.addItemDecoration(
            LinearItemDecoration(
                1,
                ContextCompat.getColor(this, R.color.content_bg)
            )
        )

        projectExpAdapter = ProjectExpAdapter()
        rv_project_exp.adapter = projectExpAdapter
        // The adapter shows this view when the list is empty or has not been loaded yet.
        val emptyView = createProjectExpEmptyView()
        projectExpAdapter.setEmptyView(emptyView)

        // A row click opens the same editor as the add button, prefilled with that item, under the
        // same request code, so a save in either case triggers a fresh fetch.
        projectExpAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, AddProjectExpActivity::class.java)
            intent.putExtra("ProjectExp", projectExpList?.get(position))
            startActivityForResult(intent, 6537)
        }
    }

    private fun initJobExpView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled
        rv_work_exp.layoutManager = layoutManager
        rv_work_exp.setHasFixedSize(true)
        rv_work_exp.isNestedScrollingEnabled = false
        rv_work_exp.addItemDecoration(
            LinearItemDecoration(
                1,
                ContextCompat.getColor(this, R.color.content_bg)
            )
        )

        jobExpAdapter = JobExpAdapter()
        rv_work_exp.adapter = jobExpAdapter
        val emptyView = createJobExpEmptyView()
        jobExpAdapter.setEmptyView(emptyView)

        // Works like the project list: it edits the item at the clicked position and returns under
        // the add button's code.
        jobExpAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, AddJobExpActivity::class.java)
            intent.putExtra("JobExp", jobExpList?.get(position))
            startActivityForResult(intent, 6544)
        }
    }

    private fun initImageView() {
        val manager2 = LinearLayoutManager(this)
        manager2.isSmoothScrollbarEnabled = true
        manager2.isAutoMeasureEnabled
        rv_my_certificate.layoutManager = manager2
        rv_my_certificate.setHasFixedSize(true)
        rv_my_certificate.isNestedScrollingEnabled = false
        imageAdapt = ImageShowAdapter()
        rv_my_certificate.adapter = imageAdapt
        val emptyView = createImageEmptyView()
        imageAdapt.setEmptyView(emptyView)

        // The preview opens only after a MyStyle has loaded. Screen bounds are recorded first so
        // the preview receives the on-screen position of each image.
        imageAdapt.setOnItemClickListener { adapter, view, position ->
            mystyle?.let {
                val layoutManager: LinearLayoutManager =
                    rv_my_certificate.layoutManager as LinearLayoutManager
                computeBoundsBackward(layoutManager.findFirstVisibleItemPosition())

                GPreviewBuilder.from(this)
                    .setData(imageList)
                    .setCurrentIndex(position)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()//启动
            }
        }
    }


    /**
     * 获取屏幕Bound
     */
    private fun computeBoundsBackward(firstCompletelyVisiblePos: Int) {
        // Starts at the first visible position and goes to the end of the list. Example: with 5
        // images and first visible position 2, entries 2 to 4 get bounds, and entries 0 and 1 keep
        // what they had. A position whose view is not attached gets an empty Rect.
        mystyle?.let {
            val size = imageList.size
            for (i in firstCompletelyVisiblePos until size) {
                val itemView = (rv_my_certificate.layoutManager as LinearLayoutManager).findViewByPosition(
                    i
                )
                val bounds = Rect()
                if (itemView != null) {
                    val itemImage = itemView.findViewById<View>(R.id.iv_item_certificate) as ImageView
                    itemImage.getGlobalVisibleRect(bounds)
                }
                imageList.get(i).setBounds(bounds)
            }
        }

    }

    private fun createImageEmptyView(): View {
        val mEmptyView = layoutInflater.inflate(R.layout.empty_item_image, null)
        return mEmptyView
    }

    private fun createProjectExpEmptyView(): View {
        val mEmptyView = layoutInflater.inflate(R.layout.empty_project_exp, null)
        return mEmptyView
    }

    private fun createJobExpEmptyView(): View {
        val mEmptyView = layoutInflater.inflate(R.layout.empty_job_exp, null)
        return mEmptyView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled editors and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Project, job and style edits go through a full reload.
                6537 -> {
                    mViewModel?.getTranslatorInfo_2()
                }
                // Base info and contact edits are put straight into the view model's LiveData.
                // This refreshes the views through the observers without a network call.
                6536 -> {
                    val info = data.getSerializableExtra("PersonBaseInfo") as PersonBaseInfo
                    mViewModel?.personBaseInfo?.value = info
                }
                6535 -> {
                    val info = data.getSerializableExtra("contractInfo") as ContractInfo
                    // The new qq and email are also copied into the cached base info, which is
                    // what the base info editor receives next.
                    mViewModel?.contractInfo?.value = info
                    // The base info editor sends qq and email back with its save.
                    personBaseInfo?.qq = info.qq
                    personBaseInfo?.email = info.email
                }
                6544 -> {
                    mViewModel?.getTranslatorInfo_2() // 再次走接口
                }
                6545 -> {
                    mViewModel?.getTranslatorInfo_2()
                }
            }
        }
    }

    private fun setListener() {
        iv_edit_base_info.setOnSingleClickListener {
            val intent = Intent(this, EditPersonBaseInfoActivity::class.java)
            val name = tv_real_name.text.toString().trim()
            val nickname = tv_nick_name.text.toString().trim()
            val sex = tv_garden.text.toString().trim()
            val age = tv_age.text.toString().trim()
            val school = tv_school.text.toString().trim()
            val education = tv_education.text.toString().trim()
            val major = tv_profession.text.toString().trim()
            val workLife = tv_exp.text.toString().trim()
            val city = tv_location.text.toString().trim()

            // The editor gets the cached object, not the text values read from the views.
            intent.putExtra("PersonBaseInfo", personBaseInfo)
            startActivityForResult(intent, 6536)
        }

        iv_edit_contact.setOnSingleClickListener {
            val intent = Intent(this, EditContactActivity::class.java)
            val email = tv_email.text.toString().trim()
            val qq = tv_qq.text.toString().trim()
            // Empty fields arrive as "--", because the contact observer shows that when a value is
            // null.
            intent.putExtra("email", email)
            intent.putExtra("qq", qq)
            startActivityForResult(intent, 6535)
        }

        iv_add_project_exp.setOnSingleClickListener {
            val intent = Intent(this, AddProjectExpActivity::class.java)
            startActivityForResult(intent, 6537)
        }

        iv_add_job_exp.setOnSingleClickListener {
            val intent = Intent(this, AddJobExpActivity::class.java)
            startActivityForResult(intent, 6544)
        }

        iv_edit_my_style.setOnSingleClickListener {
            val intent = Intent(this, EditMyStyleActivity::class.java)
            intent.putExtra("MyStyle", mystyle)
            startActivityForResult(intent, 6545)
        }
    }

    private fun subscribeViewData() {
        mViewModel?.personBaseInfo?.observe(this) {
            // Cached so the base info editor can be prefilled from it.
            this.personBaseInfo = it
            tv_real_name.text = it?.realName ?: "--"
            tv_nick_name.text = it?.nickname ?: "--"
            // The value "0" shows 男, and any other value shows 女.
            tv_garden.text = if (it?.sex == "0") "男" else "女"
            // An age of 0 is shown as "--". Example: 0 gives "--", and 28 gives "28".
            tv_age.text = it?.age?.takeIf { age -> age != 0 }?.toString() ?: "--"
            tv_school.text = it?.graduateSchool ?: "--"
            tv_profession.text = it?.major ?: "--"
            tv_education.text = it?.education ?: "--"
            tv_exp.text = it?.workLife ?: "--"
            tv_location.text = it?.city ?: "--"
        }

        mViewModel?.contractInfo?.observe(this) {
            tv_email.text = it?.email ?: "--"
            tv_qq.text = it?.qq ?: "--"
        }

        mViewModel?.projectExp?.observe(this) {
            projectExpList = it
            projectExpAdapter.setList(it)
        }

        mViewModel?.jobExp?.observe(this) {
            jobExpList = it
            jobExpAdapter.setList(it)
        }

        mViewModel?.personStyle?.observe(this) {
            mystyle = it
            // Cleared and rebuilt on every emission, so the preview data never holds certificates
            // from an earlier load.
            imageList.clear()
            it?.certUrls?.forEach { data ->
                val certInfo = ImageUrlInfo(data.fileUrl)
                imageList.add(certInfo)
            }

            // A null style hides the bottom section and shows the empty hint. A loaded style shows
            // the text and the certificate list.
            if (it != null) {
                const_bottom_layout.visibility = View.VISIBLE
                tv_empty_myStyle.visibility = View.GONE
                tv_self_info.setText(it.myselfProduce)
                imageAdapt.setList(it.certUrls)

                // When a media URL exists, the player is shown with its cover. Otherwise the
                // placeholder thumbnail and its text take the player's place.
                if(it.mediaUrl != null){
                    iv_my_vcr.visibility = View.VISIBLE
                    iv_video_thumb.visibility = View.GONE
                    tv_video_thumb.visibility = View.INVISIBLE
                    // The cover and the video both use mediaUrl. The drawable is only the error
                    // image.
                    iv_my_vcr.loadCoverImage(it.mediaUrl,io.rong.imkit.R.drawable.rc_image_error)
                    iv_my_vcr.setUp(it.mediaUrl, true,"");
                }else{
                    iv_my_vcr.visibility = View.INVISIBLE
                    iv_video_thumb.visibility = View.VISIBLE
                    tv_video_thumb.visibility = View.VISIBLE
                }
            } else {
                iv_my_vcr.visibility = View.INVISIBLE
                iv_video_thumb.visibility = View.VISIBLE
                tv_video_thumb.visibility = View.VISIBLE

                const_bottom_layout.visibility = View.GONE
                tv_empty_myStyle.visibility = View.VISIBLE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VitaeEvent) {
        // Any VitaeEvent posted on EventBus reloads the whole resume on the main thread.
        mViewModel?.getTranslatorInfo_2()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming the video follows the activity lifecycle, so playback stops while
        // the screen is in the background.
        iv_my_vcr.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        iv_my_vcr.onVideoResume()
    }

    override fun onDestroy() {
        // Unregistering here matches the register in onCreate, so no events are delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        GSYVideoManager.releaseAllVideos()

        orientationUtils.releaseListener()

        super.onDestroy()
    }

    override fun onBackPressed() {
        // Pressing back first restores portrait orientation. If the player was in window
        // fullscreen, backFromWindowFull returns true and the press only leaves fullscreen.
        orientationUtils.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }

        // On a real exit, the video callbacks are cleared and true is posted on "task_finish"
        // before the activity finishes.
        iv_my_vcr.setVideoAllCallBack(null)
        LiveEventBus.get<Boolean>("task_finish").post(true)
        super.onBackPressed()
    }
}
