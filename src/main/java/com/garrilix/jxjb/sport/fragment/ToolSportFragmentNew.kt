/*
 * Runs a walk or run tracking screen. Step counts from SportSensorHelper arrive through
 * onValuesChanged and are turned into distance and calories, while a shared per-second counter,
 * traceDuration, drives the elapsed-time and pace display. The view model's index value is the
 * state machine (1 running, 2 paused, 3 ended): ProxyClick buttons and the stop dialog set it, and
 * onPlayStateChanged starts or cancels the timer. Reaching 3 calls showResult, which fills the
 * result panel, inserts a SportEntity into Room and uploads the record. Music buttons drive
 * PlaylistPlayer, and musicEvent updates the track title and cover.
 */
package com.garrilix.jxjb.sport.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.garrilix.b_walk_jfjb.player.PlaylistPlayer
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.appEventViewModel
import com.garrilix.common.model.walk.AutoNextMusicModel
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.PermissionTipsHelper
import com.garrilix.jxjb.R
import com.garrilix.jxjb.databinding.FragmentToolSportNewBinding
import com.garrilix.jxjb.sport.dialog.StopSportDialog
import com.garrilix.jxjb.sport.viewmodel.ToolSportViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.SportEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.utils.TimeFormatUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigManager
import unnamed.GlideLoader
import unnamed.IntPairListener
import unnamed.LogUtil
import unnamed.PriceFormatter
import unnamed.SportSensorHelper
import unnamed.StatusBarHelper2
import unnamed.UnitConverter
import unnamed.DensityUtils.dpToPx

class ToolSportFragmentNew : BaseDbFragment<ToolSportViewModel, FragmentToolSportNewBinding>(),
    IntPairListener {
    private val proxyClick by lazy { ProxyClick() }
    /**
     * Distance in km, step count and calories are overwritten by each sensor callback and read
     * later by pace calculation and showResult.
     */
    private var kilometre = 0.0 //距离
    private var stepNum = 0.0 //步数
    private var calories = 0.0 //热量
    /**
     * Shown until the first timer tick; updatePaceDisplay replaces it and showResult reuses the
     * last value for runs.
     */
    private var paceText = "0'00\"" // 配速文本
    /**
     * Both timestamps are formatted with DateUtils.dateFormatYMDHMSMS in onPlayStateChanged and
     * sent unchanged to uploadSportRecord.
     */
    private var startTime = "0" //开始时间
    private var endTime = "0" //结束时间


    /**
     * These members live in the companion, so every instance of this fragment shares one
     * elapsed-seconds value and one timer, and both outlive a recreated view.
     */
    companion object {
        // 运动时长
        val traceDuration = MutableLiveData(0)

        private var timerJob: Job? = null
    }

    /**
     * Handlers bound to the layout through mDatabind.proxyClick in initView; most of them only
     * change view-model LiveData and let the observers in createObserver react.
     */
    inner class ProxyClick {
        //查看记录
        fun openAnalyseFragment() {
            startFragment(AnalyseFragment(true))
        }

        fun onBack() {
            mActivity.finish()
        }

        /**
         * 前一首歌
         */
        fun previousSong() {
            if (!ClickThrottle.canClickGlobal()) return
            // The index is stepped by one and prepareTrack is then called to load the track at the
            // new position.
            PlaylistPlayer.currentIndex = PlaylistPlayer.currentIndex - 1
            PlaylistPlayer.prepareTrack()
        }

        /**
         * 播放/暂停音乐
         */
        fun toggleMusic() {
            if (PlaylistPlayer.isPlaying()) {
                PlaylistPlayer.pause()
                mDatabind.settingIcon.setImageResource(R.drawable.ic_sport_music_play)
            } else {
                // When nothing is playing, the current track is prepared again; the icon then
                // shows the pause symbol.
                PlaylistPlayer.prepareTrack()
                mDatabind.settingIcon.setImageResource(R.drawable.ic_sport_music_pause)
            }
        }

        fun startSport() {
            // State changes wait for the three-second countdown. If the user ended the session
            // meanwhile, the callback returns without restarting.
            runReadyAnimation {
                if (isSportStopped()) return@runReadyAnimation
                //1：开始 2：暂停 3:结束
                mViewModel.index.value = 1
                traceDuration.value = 0
                mDatabind.rootLayout.setBackgroundResource(R.mipmap.bg_yd_result)
            }
        }


        /**
         * 设置当前运动类型
         * @param type 运动类型：0：步行；1：跑步
         */
        fun setSportType(type: Int) {
            if (!ClickThrottle.canClickGlobal()) return
            // 0 is walking and 1 is running; the count observer swaps the icon and tab colours.
            mViewModel.count.value = type
        }

        /**
         * 打开音乐类型选择
         */
        fun openSoundTypeSelect() {
            if (!ClickThrottle.canClickGlobal()) return
            BaseReplaceFragmentActivity.replace(ToolSoundTypeFragment(), mActivity)
        }

        /**
         * 运动暂停
         */
        fun toggleSportPause() {
            // Any value other than 1, including null or 0, moves to running; only running moves to
            // paused.
            if (mViewModel.index.value != 1) {
                mViewModel.index.value = 1
            } else {
                mViewModel.index.value = 2
            }
        }

        /**
         * 结束运动
         */
        fun stopSport() {
            if (!ClickThrottle.canClickGlobal()) return
            // 显示结束运动确认弹窗
            StopSportDialog(mActivity) {
                mViewModel.index.value = 3
            }.show()
        }

        fun nextSong() {
            PlaylistPlayer.currentIndex = PlaylistPlayer.currentIndex + 1
            PlaylistPlayer.prepareTrack()
        }

    }


    @SuppressLint("WrongConstant")
    override fun initData() {

        activity?.let {
            // ACTIVITY_RECOGNITION is a runtime permission from API 29. Older versions start the
            // step sensor directly.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 1 is the one matched in onRequestPermissionsResult, which
                    // starts the sensor once the permission is granted.
                    requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), 1)
                    // 通过 post 显示权限提示
                    mDatabind.rootLayout.post {
                        showPermissionTips()
                    }
                } else {
                    SportSensorHelper.start(it, this)
                }
            } else {
                SportSensorHelper.start(it, this)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = proxyClick
        StatusBarHelper2.setStatusBar(mActivity)
        mDatabind.rootLayout.setBackgroundResource(R.mipmap.bg_yund)

    }

    override fun createObserver() {
        super.createObserver()
        // Each timer tick refreshes the elapsed time and pace; the colours below are resolved once
        // and passed to every tab update.
        traceDuration.observe(viewLifecycleOwner) { onTraceDurationChanged(it) }
        val selectedColor = Color.parseColor("#FFFFFFFF")
        val normalColor = Color.parseColor("#FF9FA2A7")
        mViewModel.count.observe(viewLifecycleOwner) { updateModeTabs(normalColor, selectedColor, it) }
        mViewModel.index.observe(viewLifecycleOwner) { onPlayStateChanged(it) }
        appEventViewModel().musicEvent.observeInFragment(this) { onMusicChanged(it) }
    }


    // 处理权限申请结果
    @SuppressLint("WrongConstant")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 关闭权限提示弹窗
        PermissionTipsHelper.dismissPopup()
        when (requestCode) {
            1 -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    SportSensorHelper.start(activity, this)
                }
            }
        }
    }

    /**
     * 传感器数据改变
     * @param steps 步数
     */
    override fun onValuesChanged(steps: Int, dailyBase: Int) {
        // dailyBase is not used. Distance and calories are both derived from the same step count
        // through UnitConverter.
        stepNum = steps.toDouble()
        Log.e("onSensorChanged-6666", "stepNum:$stepNum")
        kilometre = UnitConverter.stepsToKm(steps).toDouble()
        calories = UnitConverter.stepsToCalories(steps).toDouble()
        // The speed field carries the step count as text, and showResult later shows it as the
        // walking total; status carries whole calories.
        mViewModel.speed.value = stepNum.toInt().toString()
        mViewModel.distance.value = PriceFormatter.format2(kilometre)
        mViewModel.status.value = calories.toInt().toString()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 启动运动时间计时任务
     */
    private fun startTimerJob() {
        // Any running timer is cancelled first so that a repeated start cannot add two seconds per
        // second.
        if (timerJob?.isActive == true) timerJob?.cancel()
        // On a background dispatcher the value must go through postValue. The first increment
        // comes one second after start, then one each second until cancelled.
        timerJob = GlobalScope.launch(Dispatchers.IO) {
            if (!isActive) return@launch
            delay(1000) //延时1秒
            while (true) {
                traceDuration.postValue((traceDuration.value ?: 0) + 1)
                if (!isActive) break
                delay(1000)
            }
        }
    }

    private fun cancelTimerJob() {
        // Pause cancels the loop but leaves traceDuration untouched, so the next start continues
        // from the same count.
        if (timerJob?.isActive == true) timerJob?.cancel()
        timerJob = null
    }

    @SuppressLint("SuspiciousIndentation")
    private fun saveDataBase(
        actionType: Int,
        seconds: Long,
        useTime: String,
        kilometre: String,
        calories: String
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Types 0 and 1 are kept, and any other value is stored as walking (0).
            val sportType = when (actionType) {
                0 -> 0
                1 -> 1
                else -> 0
            }
            val mDataBase = SportEntity(sportType, seconds, useTime, kilometre, calories)
            // Insert errors are caught and printed so that a database failure does not stop the
            // result screen.
            try {
                DatabaseManager.database.sportDao().insert(mDataBase)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 观察运动类型变化，更新模式标签颜色与图标
     */
    private fun updateModeTabs(normalColor: Int, selectedColor: Int, count: Int?) {
        // 1 selects the running icon and highlights resumeButton. 0, null or any other value falls
        // back to the walking look with pauseButton highlighted.
        when (count) {
            1 -> {
                mDatabind.backImage.setImageResource(R.mipmap.tool_sport_icon_pb)
                mDatabind.pauseButton.setTextColor(normalColor)
                mDatabind.resumeButton.setTextColor(selectedColor)
            }

            else -> {
                mDatabind.backImage.setImageResource(R.mipmap.tool_sport_icon_bx)
                mDatabind.pauseButton.setTextColor(selectedColor)
                mDatabind.resumeButton.setTextColor(normalColor)
            }
        }
    }

    /**
     * @param type 当前运动状态：0：未开始；1：开始；2：暂停；3：结束
     */
    @SuppressLint("SuspiciousIndentation", "UseCompatLoadingForDrawables")
    private fun onPlayStateChanged(type: Int?) {
        // Pending binding updates are applied first so the direct view changes below are not
        // overwritten by a later binding pass.
        mDatabind.executePendingBindings()
        when (type) {
            1 -> {
                // This runs on every change to 1, including resume after a pause, so startTime
                // holds the most recent start or resume moment.
                startTime =
                    DateUtils.getStringByFormat(System.currentTimeMillis(), DateUtils.dateFormatYMDHMSMS)
                // 开始
                startTimerJob()
                mDatabind.mapIcon.setImageResource(R.mipmap.tool_sport_icon_play_pause)
            }

            2 -> {
                // 暂停
                cancelTimerJob()
                mDatabind.mapIcon.setImageResource(R.mipmap.tool_sport_icon_play_play)
            }

            // State 0 or null matches no branch and changes nothing.
            3 -> {
                // 结束
                endTime =
                    DateUtils.getStringByFormat(System.currentTimeMillis(), DateUtils.dateFormatYMDHMSMS)
                // 停止音乐播放
                if (PlaylistPlayer.isPlaying()) PlaylistPlayer.pause()
                mViewModel.enabled.value = false
                mDatabind.settingIcon.setImageResource(R.drawable.ic_sport_music_play)
                showResult()
            }
        }
    }

    private fun isSportStopped() = mViewModel.index.value == 3

    /**
     * 运动时长变化
     * @param time 运动时长
     */
    private fun onTraceDurationChanged(time: Int) {
        // Once the session has ended, the pace is frozen so the result panel keeps the value it
        // showed.
        if (isSportStopped()) return // 已结束当前运动，不再更新配速
        updatePaceDisplay()
    }

    private fun onMusicChanged(model: AutoNextMusicModel) {
        // getOrNull returns null for an out-of-range position, so the title and image URL fall
        // back to empty strings.
        val musicEntity = model.data.getOrNull(model.position)
        mViewModel.enabled.value = model.isPlaying
        mViewModel.label.value = musicEntity?.title ?: ""
        val helpIcon = mDatabind.helpIcon
        val url = musicEntity?.imgurl ?: ""
        GlideLoader.loadRoundedUrl(helpIcon.context, url, helpIcon, dpToPx(24f))
    }

    /**
     * 刷新平均配速
     */
    private fun updatePaceDisplay() {
        val elapsed = traceDuration.value ?: 0
        // 计算平均配速，避免除零
        val speed = if (kilometre > 0.001 && elapsed > 0) {
            elapsed / kilometre
        } else 0.0
        paceText = TimeFormatUtils2.formatPace(speed.toInt())
        LogUtil.logInfo("ToolSportFragmentNew-", "----formatPace=$paceText")
        val traceDuration = traceDuration.value
        mDatabind.paceText.text = TimeFormatUtils2.formatSecond(traceDuration ?: 0)
        mDatabind.stopButton.text = "平均配速 $paceText"
    }

    /**
     * 展示结束运动结果弹窗
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun showResult() {
        // For walking, the headline value is the step total held in speed. For running, or when
        // count is null, it is the average pace text.
        if (mViewModel.count.value == 0) {
            val speedDrawable =
                AppCompatResources.getDrawable(mActivity, R.mipmap.tool_sport_icon_result_human_walk)
            mDatabind.speedText.setCompoundDrawablesWithIntrinsicBounds(speedDrawable, null, null, null)
            mDatabind.speedText.text = "步行"
            mDatabind.caloriesText.text = mViewModel.speed.value
            mDatabind.distanceText.text = "累计步数"
        } else {
            val speedDrawable =
                AppCompatResources.getDrawable(mActivity, R.mipmap.tool_sport_icon_result_human_run)
            mDatabind.speedText.setCompoundDrawablesWithIntrinsicBounds(speedDrawable, null, null, null)
            mDatabind.speedText.text = "跑步"
            mDatabind.caloriesText.text = paceText
            mDatabind.distanceText.text = "平均配速"
        }
        mDatabind.stepsText.text = TimeFormatUtils2.formatSecond(traceDuration.value ?: 0)
        mDatabind.titleText.text = TimeFormatUtils2.formatTime(System.currentTimeMillis())
        
        // 加载用户头像
        // 获取头像URL，确保不为null
        val headUrl = AppConfigManager.appConfig?.userData?.pic ?: ""
        
        // 创建Glide请求选项，包含默认头像和错误处理
        val options = RequestOptions
            .bitmapTransform(CircleCrop())
            .placeholder(R.mipmap.ic_default_user_head)
            .error(R.mipmap.ic_default_user_head)
            .fallback(R.mipmap.ic_default_user_head)
        
        // 加载头像
        Glide.with(AppConfig.instance)
            .load(headUrl)
            .apply(options)
            .into(mDatabind.gpsIcon)
        // The local row takes the count as the type (0 or 1), while the upload below maps walking
        // to "1" and anything else to "2".
        mDatabind.altitudeText.text = AppConfigManager.appConfig?.userData?.uname ?: ""
        // 保存运动数据
        val mIndex = mViewModel.count.value ?: 0
        val traceDuration = traceDuration.value ?: 0
        val formattedSportTime = TimeFormatUtils2.formatSecond(traceDuration)
        saveDataBase(
            actionType = mIndex,
            traceDuration.toLong(),
            formattedSportTime,
            kilometre.toString(),
            calories.toString()
        )
        val sportType = when (mViewModel.count.value) {
            0 -> "1"
            1 -> "2"
            else -> "2"
        }
        mViewModel.uploadSportRecord(
            type = sportType,
            st_time = startTime,
            en_time = endTime,
            x_ka = calories.toString(),
            len = kilometre.toString(),
            all_time = TimeFormatUtils2.formatSecond(Companion.traceDuration.value ?: 0),
            bu_shu = stepNum.toString()
        )
    }

    private fun showPermissionTips() {

        PermissionTipsHelper.show(activity, PermissionTipsHelper.PermissionType.SPORT)
    }

    /**
     * 展示准备动画
     */
    private fun runReadyAnimation(endAction: () -> Unit) {
        // Tied to the fragment's lifecycle: if the fragment is destroyed during the countdown, the
        // coroutine is cancelled and endAction never runs.
        lifecycleScope.launch {
            val container = mDatabind.animationLay
            // 依次设置图片 ready_frame1, ready_frame2, ready_frame3
            mDatabind.readyImage.setImageResource(R.drawable.ready_frame1)
            container.visible()
            // Each frame is shown for one second, so the countdown takes about three seconds
            // before the container is hidden and the callback fires.
            delay(1000) // 显示 1s
            mDatabind.readyImage.setImageResource(R.drawable.ready_frame2)
            delay(1000) // 显示 2s
            mDatabind.readyImage.setImageResource(R.drawable.ready_frame3)
            delay(1000) // 显示 3s
            // 3s 结束后隐藏容器并执行回调
            container.invisible()
            endAction()
        }
    }
}
