/*
 * Shows a sleep-recording screen that starts noise watching on creation and displays the current
 * time, the time left until the stored wake-up time, and that wake-up time. Each time the time
 * receiver posts, the display refreshes, and if the clock is in the wake-up minute, recording
 * stops. The receiver is registered in onResume and unregistered in onPause. Every stop path sets
 * alarmPending and then calls ProxyClick.restartRecording. When recordingLiveData later reports
 * false, the flag is cleared and consumeUseTimes runs once.
 */
package com.garrilix.sleep.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppKT
import com.garrilix.music.GlobalMusicPlayer
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.sleep.R
import com.garrilix.sleep.databinding.FragmentSleepRecordingBinding
import com.garrilix.sleep.receiver.TimeChangeReceiver
import com.garrilix.sleep.ui.dialog.SelectAlarmDialog
import com.garrilix.sleep.viewmodel.RecordViewModel
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.KvStore
import unnamed.StatusBarHelper2
import unnamed.setViewHeight

class SleepRecordingFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordingBinding>() {
    private val proxyClick by lazy {
        ProxyClick()
    }

    /**
     * 是否为工具页模式
     */
    private val isTool by lazy {
        AppKT.isTool()
    }

    /**
     * Assigned in initView: tool mode uses the shared RecordViewModel.instance, otherwise the
     * activity-scoped instance from ViewModelProvider.
     */
    private lateinit var recordViewModel: RecordViewModel
    // 标记已主动停止录音，录音停止后扣减使用次数
    private var alarmPending = false
    // 实例化 TimeChangeReceiver
    private val timeReceiver by lazy {
        TimeChangeReceiver()
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun updateTimeDisplay() {
        // 当前时间
        val formatter = SimpleDateFormat("HH:mm")
        mDatabind.timeText.text = formatter.format(Date())
        // 显示还能休息多久
        val nowTime: Calendar = Calendar.getInstance()
        nowTime.set(Calendar.SECOND, 0)
        // Wake-up is set to today at the stored hour and minute, then moved to tomorrow if it is
        // not after now. Example: at 23:30 with 08:00 stored, today's 08:00 is earlier, so the
        // target is tomorrow 08:00 and 8h30m remain.
        val wakeupTime: Calendar = Calendar.getInstance()
        wakeupTime.set(Calendar.SECOND, 0)
        wakeupTime.set(Calendar.MINUTE, WakeupSettings.wakeupMinute)
        wakeupTime.set(Calendar.HOUR_OF_DAY, WakeupSettings.wakeupHour)
        if (wakeupTime.timeInMillis <= nowTime.timeInMillis) {
            wakeupTime.add(Calendar.DAY_OF_YEAR, 1)
        }
        val leftTime = wakeupTime.timeInMillis- nowTime.timeInMillis
        // Converts to whole seconds, then splits into hours, minutes and leftover seconds.
        // Example: 30600 s gives h = 8, lf = 1800, m = 30, mf = 0, shown as 8小时30分钟.
        val total = leftTime / 1000
        val h = total / 3600
        val lf = total % 3600
        val m = lf / 60
        val mf = lf % 60
        val text = StringBuilder("你还能休息：")
        if (h > 0) {
            text.append("${h}小时")
        }
        if (m >= 0) {
            // Rounds leftover seconds up to a full minute, so 90 s shows as 2分钟.
            val extra = if (mf > 0) 1 else 0
            text.append("${m + extra}分钟")
        }
        mDatabind.hintText.text = text.toString()
        // 时间显示
        val wakeUpText = String.format(
            "将于%s:%s唤醒你", String.format("%02d", WakeupSettings.wakeupHour),
            String.format("%02d", WakeupSettings.wakeupMinute)
        )
        mDatabind.alarmText.text = wakeUpText
    }

    /**
     * 检查当前时间是否刚好到唤醒时间
     */
    private fun isNowWakeupTime(): Boolean {
        val nowTime: Calendar = Calendar.getInstance()
        // 唤醒时间
        val h = WakeupSettings.wakeupHour
        val m = WakeupSettings.wakeupMinute
        // Matches hour and minute only, so this is true for the whole wake-up minute and may fire
        // on several receiver posts.
        return h == nowTime.get(Calendar.HOUR_OF_DAY) && m == nowTime.get(Calendar.MINUTE)
    }

    override fun createObserver() {
         recordViewModel.recordingLiveData.observe(viewLifecycleOwner) {
             // Usage is deducted only when a stop was requested here; recording ending any other
             // way leaves the count unchanged.
             if (it == false && alarmPending) {
                 alarmPending = false
                 proxyClick.consumeUseTimes()
             }
         }
        // 长按停止录音并关闭闹钟
        mDatabind.overButton.setOnLongClickListener {
            alarmPending = true
            // Long press also switches the alarm flag off, which initData switched on.
            KvStore.putBoolean("IS_OPEN_ALARM", false)
            proxyClick.restartRecording()
            true
        }

        // 监听时间改变
        timeReceiver.timeLiveData.observe(viewLifecycleOwner) {
            updateTimeDisplay()
            // Any receiver post during the wake-up minute also triggers the stop.
            if (isNowWakeupTime()) {
                // 到达唤醒时间，停止录音
                alarmPending = true
                proxyClick.restartRecording()
            }
        }
    }

    override fun initData() {
        updateTimeDisplay()
        // The alarm flag is set on each time data initialises, and only the long press clears it.
        KvStore.putBoolean("IS_OPEN_ALARM", true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        recordViewModel = if (isTool) {
             RecordViewModel.instance
        } else {
            ViewModelProvider(mActivity).get(RecordViewModel::class.java)
        }
        mDatabind.setProxyClick(proxyClick)
        mDatabind.setViewModel(recordViewModel)
        // 启动录音
        proxyClick.startRecording()
        // 设置起始即将休息的时间
        val nowTime: Calendar = Calendar.getInstance()
        nowTime.set(Calendar.SECOND, 0)
        // Seeds lastSoundTime with the start time truncated to the minute.
        recordViewModel.lastSoundTime = nowTime.timeInMillis
    }


    inner class ProxyClick {
        fun showAlarmDialog() {
            XPopup.Builder(mActivity)
                .asCustom(
                    SelectAlarmDialog(mActivity) {
                        // After a new wake-up time is chosen, the display refreshes, and recording
                        // stops at once if the new time is the current minute.
                        updateTimeDisplay()
                        if (isNowWakeupTime()) {
                            alarmPending = true
                            restartRecording()
                        }
                    }
                )
                .show()
        }

        fun consumeUseTimes() {
            // Posts 2 to volumeLiveData before decrementing the counter.
            recordViewModel.volumeLiveData.value = 2
            // 录音功能使用次数-1
            KvStore.putInt(
                "KEY_USE_TIMES_SLEEP_RECORD",
                KvStore.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0) - 1
            )
        }

        fun startRecording() {
            // Skips the start when already recording, so repeated calls do not start a second
            // watch.
            if (!recordViewModel.isRecording()) {
                recordViewModel.startNoiseWatch(mActivity)
            }
        }

        fun restartRecording() {
            // Stopping and stamping lastUpdateTime only happen while recording, but music is
            // stopped in every case.
            if (recordViewModel.isRecording()) {
                recordViewModel.stopNoiseWatch()
                // 设置最后发声时间
                val nowTime: Calendar = Calendar.getInstance()
                nowTime.set(Calendar.SECOND, 0)
                recordViewModel.lastUpdateTime = nowTime.timeInMillis
            }
            GlobalMusicPlayer.stop()
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_sleep_recording
    }

    override fun onDestroy() {
        super.onDestroy()
        recordViewModel.stopNoiseWatch()
    }

    override fun onPause() {
        super.onPause()
        timeReceiver.unregister(mActivity)
    }

    override fun onResume() {
        super.onResume()
        activity?.run {
            StatusBarHelper2.setTransparentStatusBar(this)
            StatusBarHelper2.setLightStatusBar(this)

            val lp = mDatabind.statusBarLayout
            setViewHeight(lp, StatusBarHelper2.getStatusBarHeight(this))
        }
        // 注册时间监听器
        timeReceiver.register(mActivity)
        AppConfig.flag = true
    }

    /**
     * The getters re-read KvStore on each access, so a time saved by the dialog appears on the
     * next refresh. The defaults are 08:00.
     */
    companion object WakeupSettings {
        val wakeupHour: Int
            get() = KvStore.getInt("WAKEUP_TIME_KEY", 8)
        val wakeupMinute: Int
            get() = KvStore.getInt("WAKEUP_TIME_MINUTE_KEY", 0)
    }
}
