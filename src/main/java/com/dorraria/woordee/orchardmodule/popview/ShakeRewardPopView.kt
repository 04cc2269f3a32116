/*
 * A full-screen popup that starts a reward either by a tap or by shaking the phone. onCreate gets
 * the sensor manager and vibrator and loads the shake sound. onShow registers the accelerometer,
 * rebuilding the sound pool if an earlier dismiss released it, and onDismiss unregisters it and
 * releases the pool. A tap and a shake both post START_SHAKE to a main-looper handler, which plays
 * the sound, vibrates only for shakes, calls the listener's shake() and spins the image. The
 * caller then calls onShakeResult, which posts END_SHAKE one second later to vibrate (shakes
 * only), animate and dismiss.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.ClickUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFullScreenPopupView
import com.dorraria.woordee.orchardmodule.data.ShakeData
import com.dorraria.woordee.orchardmodule.databinding.ShakeRewardLayoutBinding

/**
 *des:摇一摇领取奖励
 */
class ShakeRewardPopView(mContext: Context) :
    BaseFullScreenPopupView<ShakeRewardLayoutBinding>(mContext), SensorEventListener {
    override fun getImplLayoutId() = R.layout.shake_reward_layout

    private lateinit var mSensorMgr // 传感管理器
            : SensorManager
    private lateinit var mVibrator // 振动器
            : Vibrator
    /**
     * Sound id returned by SoundPool.load, later passed to play in the handler.
     */
    private var mShakeAudio // 摇晃声
            = 0
    private lateinit var mSoundPool // 声音池
            : SoundPool

    /**
     * Message codes for mHandler: START_SHAKE is posted by the tap and sensor threads, and
     * END_SHAKE by onShakeResult.
     */
    private val START_SHAKE = 1
    private val AGAIN_SHAKE = 2
    private val END_SHAKE = 3
    /**
     * Becomes true at START_SHAKE and false only at END_SHAKE, so sensor readings in between post
     * nothing.
     */
    private var isShake // 是否正在摇晃
            = false
    private val rotate by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_rotate)
    }
    /**
     * Records whether the latest START_SHAKE came from a tap. The handler vibrates only when this
     * is false.
     */
    private var isClickShake = true

    /**
     * Used by isValid to accept at most one strong reading per intervalAtMillis.
     */
    private var sLastTime: Long = 0
    private val intervalAtMillis: Long = 1000
    /**
     * Set by onDismiss so that the next onShow builds a new pool, because a released SoundPool
     * cannot play.
     */
    private var soundPoolReleased = false
    var mContext: Context = mContext
    override fun onCreate() {
        super.onCreate()
        ShakeRewardLayoutBinding.bind(contentView).run {
            binding = this
            this@ShakeRewardPopView.binding.run {
                // 获取传感管理器的实例
                mSensorMgr = context!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                // 获取手机的振动器服务
                mVibrator = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                initSoundPool()
                // 把摇晃声装载到声音池中
                mShakeAudio = mSoundPool.load(mContext, R.raw.shack, 1)

                onClick()
            }

        }
    }

    private fun onClick() {
        ClickUtils.applySingleDebouncing(binding.clShakeReward) {
            val thread: Thread = object : Thread() {
                override fun run() {
                    try {
                        // Set before posting, so the handler sees the tap as the source of the
                        // message.
                        isClickShake = true
                        mHandler.obtainMessage(START_SHAKE).sendToTarget()


                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            thread.start()
        }
    }


    /**
     * 初始化声音池
     */
    private fun initSoundPool() {
        mSoundPool = if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder().setMaxStreams(1).build()
        } else {
            // 第一参数:同时播放数量  第二参数:播放流类型  第三参数:播放质量
            SoundPool(1, AudioManager.STREAM_SYSTEM, 5)
        }
    }

    override fun onShow() {
        if (soundPoolReleased) {
            initSoundPool()
            mShakeAudio = mSoundPool.load(mContext, R.raw.shack, 1)
            soundPoolReleased = false
        }
        // 注册监听器
        mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        super.onShow()

    }

    override fun onDismiss() {
        mSensorMgr.unregisterListener(this) // 取消监听器
        mSoundPool.release()
        soundPoolReleased = true
        shakeRewardListener?.shakeDismiss()
        super.onDismiss()

    }

    private var shakeRewardListener: ShakeRewardListener? = null

    interface ShakeRewardListener {
        fun shake()

        fun shakeDismiss()
    }

    fun setShakeRewardListener(shakeRewardListener: ShakeRewardListener): ShakeRewardPopView {
        this.shakeRewardListener = shakeRewardListener
        return this
    }


    /**
     * Bound to the main looper, so the animation, sound and dismiss all run on the UI thread even
     * though messages come from worker threads.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == START_SHAKE) {
                isShake = true
                if (!isClickShake) {
                    mVibrator.vibrate(500)
                }
                // 振动和播放摇晃声
                mSoundPool.play(mShakeAudio, 1f, 1f, 0, 0, 1f)
                shakeRewardListener?.shake()
                binding.imageShakeReward.startAnimation(rotate)

            } else   if (msg.what == END_SHAKE) {
                isShake = false
                if (!isClickShake) {
                    mVibrator.vibrate(500)
                }
                binding.imageShakeReward.startAnimation(rotate)
                dismiss()
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensorType = event.sensor.type
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            val values = event.values
            // Any axis above 15 counts as a shake, so gravity alone (about 9.8) never triggers
            // one. For example, (3, 16, 9) passes on y. isValid is checked last and is reached
            // only for strong readings.
            if ((Math.abs(values[0]) > 15 || Math.abs(values[1]) > 15 || Math.abs(values[2]) > 15) && isValid()) {
                // A shake already in progress is not restarted until the handler processes
                // END_SHAKE.
                if (!isShake) {
                    // 摇晃过程中
                    val thread: Thread = object : Thread() {
                        override fun run() {
                            try {
                                isClickShake = false
                                mHandler.obtainMessage(START_SHAKE).sendToTarget()

                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    thread.start()
                }
            }

        }
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }


    /**
     * sLastTime moves only when a reading is accepted. If a reading was accepted at 5000 ms, one
     * at 5600 returns false and one at 6000 returns true, because 6000 - 5000 is not below 1000.
     */
    private fun isValid(): Boolean {
        val cur = System.currentTimeMillis()
        return if (cur - sLastTime < intervalAtMillis) {
            false
        } else {
            sLastTime = cur
            true
        }
    }

    /**
     * Sleeps on a worker thread so the spin started by START_SHAKE runs for a second before
     * END_SHAKE dismisses the popup on the main thread.
     */
    fun onShakeResult(it: ShakeData?) {

        val thread: Thread = object : Thread() {
            override fun run() {
                sleep(1000)
                mHandler.obtainMessage(END_SHAKE).sendToTarget()
            }
        }
        thread.start()

    }
}
