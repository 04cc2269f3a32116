/*
 * Full-screen popup that announces a gold reward with a sound and a scale-in image animation.
 * Callers chain updateGoldReward and setGoldRewardListener before showing it, because onCreate
 * reads gold once to choose between the reward and no-reward content. onShow plays the sample
 * loaded into a one-stream SoundPool. The pool is released on detach and recreated on the next
 * attach. A debounced tap on the accept area dismisses the popup and then notifies the listener.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFullScreenPopupView
import com.dorraria.woordee.orchardmodule.databinding.GoldRewardLayoutBinding

class GoldRewardPopView(var mContext: Context) : BaseFullScreenPopupView<GoldRewardLayoutBinding>(mContext) {

    /**
     * Created by initSoundPool, released and set to null on detach, and recreated on attach if
     * missing.
     */
    private var mSoundPool: SoundPool? = null
    /**
     * Sample id returned by load, which starts at 0 until a pool loads the sound.
     */
    private var mGoldAudio: Int? = 0
    private var goldRewardListener: GoldRewardListener? = null
    /**
     * Read only in onCreate, so a value set after creation does not change the shown content.
     */
    private var gold = 0
    override fun getImplLayoutId(): Int {
        return R.layout.gold_reward_layout
    }

    override fun onCreate() {
        super.onCreate()
        val contentBinding: GoldRewardLayoutBinding = GoldRewardLayoutBinding.bind(
            contentView
        )
        binding = contentBinding
        // initSoundPool releases any existing pool first, so a second call does not leave the old
        // pool open.
        initSoundPool()
        binding.apply {
            // Zero or negative gold shows the no-gold texts and images and leaves tvGoldRewardNum
            // unset. For example, gold 0 shows the no-gold tips, and gold 5 shows "5" with the
            // reward tips.
            if(gold > 0){
                tvGoldRewardNum.text = "${gold}"
                tvGoldRewardTips.text = StringUtils.getString(R.string.tv_get_gold_tips)
                imageStarlight.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_starlight))
                imageGoldReward.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_gold_reward))
                tvAcceptTips.text = StringUtils.getString(R.string.tv_accept_reward)
            }else{
                tvGoldRewardTips.text = StringUtils.getString(R.string.tv_no_gold_tips)
                imageGoldReward.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_no_gold))
                imageStarlight.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_no_gold_bg))
                tvAcceptTips.text = StringUtils.getString(R.string.tv_open_ok)
            }
             startScaleInAnim(context, imageGoldReward)

            // Debounced so that a quick double tap cannot dismiss twice or call the listener
            // twice.
            ClickUtils.applySingleDebouncing(clAcceptReward) {
                dismiss()
                goldRewardListener?.goldReward()
            }
        }

    }

    /**
     * Returns this so that it can be chained with updateGoldReward.
     */
    fun setGoldRewardListener(goldRewardListener:GoldRewardListener?): GoldRewardPopView {
        this.goldRewardListener = goldRewardListener
        return this
    }

    fun updateGoldReward(gold:Int): GoldRewardPopView {
        this.gold = gold
        return this

    }

    //Dialog 弹出时音乐播放
    override fun onShow() {
        super.onShow()
        playAudio()
    }

    //播放音乐
    private fun playAudio() {
        // Plays at full volume on both channels, with priority 0, no loop and normal rate. Because
        // SoundPool.load is asynchronous, a sample that is not ready yet plays nothing.
        mSoundPool?.play(mGoldAudio!!, 1f, 1f, 0, 0, 1f)
    }

    //初始化音频池
    private fun initSoundPool() {
        mSoundPool?.release()
        // API 21 and above use the Builder, and older versions use the legacy constructor on the
        // system stream. Both allow one stream at a time.
        mSoundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder().setMaxStreams(1).build()
        } else {
            SoundPool(1, AudioManager.STREAM_SYSTEM /*传递音频流类型 */, 5)
        }
        mGoldAudio = mSoundPool?.load(mContext, R.raw.gold_award, 1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mSoundPool == null) {
            initSoundPool()
        }
    }

    /**
     * Setting the pool to null lets onAttachedToWindow build a new one if the view is attached
     * again.
     */
    override fun onDetachedFromWindow() {
        mSoundPool?.release()
        mSoundPool = null
        super.onDetachedFromWindow()
    }

    //添加动画
    fun startScaleInAnim(context: Context, view: View?) {
        val scaleInAnim = AnimationUtils.loadAnimation(context, R.anim.gold_anim_scale_in)
        if (view != null) {
            view.startAnimation(scaleInAnim)
        }
    }


    interface GoldRewardListener {
        fun goldReward()
    }



}
