/*
 * Shows the result screen after a sleep recording, using the start and end times and the WAV paths
 * held by a RecordViewModel. initData derives bedtime, wake time, duration and a quality label for
 * a two-column grid, and lists one row per recorded clip. Tapping a clip first passes a reward-ad
 * gate, then plays, pauses or resumes the clip through the shared RecordMediaPlayer and moves that
 * row's progress bar on a 50 ms timer. The fragment also plays a bundled alarm sound on start if
 * the stored flag is set. onDestroy stops playback, cancels the timer and releases the alarm
 * player.
 */
package com.garrilix.sleep.ui.fragment

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppKT
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.DateUtils
import com.garrilix.music.GlobalMusicPlayer
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.sleep.R
import com.garrilix.sleep.databinding.FragmentSleepRecordResultBinding
import com.garrilix.sleep.record.RecordMediaPlayer
import com.garrilix.sleep.ui.adapter.SleepResultAdapter
import com.garrilix.sleep.ui.adapter.SleepResultTopAdapter
import com.garrilix.sleep.ui.dialog.SleepRecordResultAdDialogFragment
import com.garrilix.sleep.viewmodel.RecordViewModel
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdManager2
import unnamed.AppConfigManager
import unnamed.KvStore
import unnamed.StatusBarHelper2
import unnamed.setViewHeight

/**
 * The fragment's own view model is the generic BaseViewModel, so all screen data comes from
 * recordViewModel, which initView must assign before initData reads it.
 */
class SleepRecordResultFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordResultBinding>() {
    private lateinit var recordViewModel: RecordViewModel

    private val logTag = javaClass.simpleName
    private val topAdapter by lazy { SleepResultTopAdapter() }
    private val resultAdapter by lazy { SleepResultAdapter() }

    /**
     * Read once per fragment, so a change to tool mode after first use has no effect here.
     */
    private val isToolEnabled by lazy {
        AppKT.isTool()
    }

    private val proxyClick by lazy { ProxyClick() }

    //看广告了
    private var adUnlocked = false

    /**
     * Sets up the view model, bindings and both lists, then starts the alarm; no clip data is
     * loaded here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Tool mode shares one instance; otherwise the view model is scoped to the activity
        recordViewModel = if (isToolEnabled) {
            // Tool mode reads a single shared instance rather than the activity-scoped one, so the
            // data shown depends on which source the recording screen filled.
            RecordViewModel.instance
        } else {
            ViewModelProvider(mActivity).get(RecordViewModel::class.java)
        }
        // Hands the same view model and click proxy to the layout's data binding variables.
        mDatabind.setViewModel(recordViewModel)
        mDatabind.setProxy(proxyClick)

        mDatabind.titleBar.run {
            titleBar.title = "睡眠分析"
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    proxyClick.onBack()
                }
            })
        }
        mDatabind.topList.run {
            layoutManager = GridLayoutManager(context, 2).apply { orientation = RecyclerView.VERTICAL }
            adapter = topAdapter
        }
        mDatabind.resultList.run {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
            // Each tap is throttled, then gated by shouldShowAd before any playback happens.
            adapter = resultAdapter.also { resultAdapter ->
                resultAdapter.setOnItemClickListener { adapter, view, position ->
                    if (!ClickThrottle.canClickDialogOpen()) return@setOnItemClickListener

                    //未看广告
                    if (!shouldShowAd()) {
                        // The dialog's callback sets adUnlocked only when it reports 1; any other
                        // result shows a close ad instead, and this tap does not play a clip.
                        SleepRecordResultAdDialogFragment.newInstance().run {
                            configure("睡眠记录结果解锁弹窗") {
                                if (it == 1) {//看了广告
                                    adUnlocked = true
                                } else {
                                    showTip("关闭睡眠录音解锁弹窗")
                                }
                            }
                            show(this@SleepRecordResultFragment.childFragmentManager, logTag)
                        }
                        return@setOnItemClickListener
                    }

                    // Each item is a (timestamp, path) pair, so the path is the second value; an
                    // out-of-range position gives an empty path and nothing plays.
                    val path = resultAdapter.data.getOrNull(position)?.second ?: ""
                    // Looked up before the path check; it is cast to ProgressBar only on the
                    // branches that play.
                    val progressBar = resultAdapter.getViewByPosition(position, R.id.itemProgressBar)

                    if (!TextUtils.isEmpty(path)) {
                        // Same clip as last time toggles between pause and resume, and pausing
                        // also stops the progress timer; a different clip starts fresh playback.
                        if (RecordMediaPlayer.getCurrentPath() == path) {
                            if (RecordMediaPlayer.isPlaying()) {
                                RecordMediaPlayer.pause()
                                stopWatchJob()
                            } else {
                                RecordMediaPlayer.resume()
                                startWatchProgress(progressBar as ProgressBar)
                            }
                        } else {
                            RecordMediaPlayer.play(path)
                            startWatchProgress(progressBar as ProgressBar)
                        }
                    }

                    //关闭音乐
                    GlobalMusicPlayer.stop()
                }
            }
        }

        playAlarmIfEnabled()
    }

    /**
     * Returns true when clips may play: always when the remote switch is off, otherwise only after
     * an ad was watched in this fragment or in tool mode.
     */
    private fun shouldShowAd(): Boolean {
        return if (AppConfigManager.appConfig.isKspjssmsy_switch) {
            adUnlocked || isToolEnabled
        } else {
            true
        }
    }

    //看广告
    private fun showAd(container: FrameLayout) {
        // The express ad is loaded only for non-VIP users outside tool mode; otherwise the
        // container keeps its space but is hidden.
        if (!AppConfig.isVip() && !isToolEnabled) {
            AdManager2.showExpressAd(
                mActivity, container, "睡眠记录结果页", null
            )
        } else {
            container.invisible()
        }
    }

    /**
     * Timer and bar of the clip being watched; the completion observer reads progressBar after the
     * timer stops.
     */
    private var timer: Timer? = null
    private var progressBar: ProgressBar? = null

    /**
     * Cancels any earlier timer first, so only one bar is ever updated and a bar left from the
     * last clip keeps its final value.
     */
    private fun startWatchProgress(progressBar: ProgressBar) {
        stopWatchJob()

        timer = Timer()
        this.progressBar = progressBar
        val max = RecordMediaPlayer.getDuration()
        val progress = RecordMediaPlayer.getCurrentPosition()
        progressBar.max = max
        progressBar.progress = progress
        // Fires at once and then every 50 ms on the timer's own thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // The view is touched only inside lifecycleScope, whose main dispatcher puts the
                // update back on the UI thread.
                lifecycleScope.launch {
                    val progress = RecordMediaPlayer.getCurrentPosition()
                    progressBar.progress = progress
                }
            }
        }, 0, 50)
    }

    /**
     * runCatching keeps a cancel failure from skipping the reset to null.
     */
    private fun stopWatchJob() {
        runCatching {
            timer?.cancel()
        }
        timer = null
    }

    /**
     * Created on first use, either by playAlarmIfEnabled or by onDestroy.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer.create(mActivity, R.raw.default_alarm)
    }

    private fun playAlarmIfEnabled() {
        val isOpenAlarm = KvStore.getBoolean("IS_OPEN_ALARM")
        // The alarm plays only when the stored IS_OPEN_ALARM flag is true; a failing start is
        // printed and the screen carries on.
        if (!isOpenAlarm) return
        try {
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createObserver() {
        // When a clip ends, the bar that was last watched is set to the player's final position.
        RecordMediaPlayer.completionLiveData.observe(viewLifecycleOwner) {
            progressBar?.max = RecordMediaPlayer.getDuration()
            progressBar?.progress = RecordMediaPlayer.getCurrentPosition()
        }
    }

    /**
     * Status bar settings are reapplied on each resume, and the spacer view is sized to the bar
     * height.
     */
    override fun onResume() {
        super.onResume()
        activity?.run {
            StatusBarHelper2.setTransparentStatusBar(this)
            StatusBarHelper2.setLightStatusBar(this)
            setViewHeight(mDatabind.statusBar, StatusBarHelper2.getStatusBarHeight(this))
        }
    }

    override fun layoutId(): Int = R.layout.fragment_sleep_record_result

    override fun initData() {
        // Bedtime is the last sound time and wake time the last update time, both in epoch
        // milliseconds.
        val startMillis = recordViewModel.lastSoundTime
        val endMillis = recordViewModel.lastUpdateTime
        val startTime = DateUtils.getStringByFormat(startMillis, "HH:mm")
        val endTime = DateUtils.getStringByFormat(endMillis, "HH:mm")

        // Clamped so a start after the end gives zero. Example: a span of 27,020 s is 7 h with
        // 1,820 s left, that is 30 min and 20 s.
        val sleepDuration = Math.max(endMillis - startMillis, 0)
        val sleepDurationSeconds = sleepDuration / 1000
        val sleepDurationHour = sleepDurationSeconds / 3600
        val sleepDurationHourRemainder = sleepDurationSeconds % 3600
        val sleepDurationMinutes = sleepDurationHourRemainder / 60
        val sleepDurationMinutesRemainder = sleepDurationHourRemainder % 60

        // Cases are checked in order: 7 h gives 良好, and 9 h also matches 7..9 before the >= 9
        // branch.
        val sleepQuality = when {
            sleepDurationHour < 6 -> "差"
            sleepDurationHour in 6..6 -> "尚可"

            sleepDurationHour in 7..9 -> "良好"
            sleepDurationHour >= 9 -> "睡多了"

            else -> "睡多了"
        }

        val topList = mutableListOf<Triple<Int, String, String>>().apply {
            add(Triple(Color.parseColor("#0C66FC"), "上床时间:", startTime))
            add(Triple(Color.parseColor("#FC720C"), "起床时间:", endTime))
            // Any leftover seconds round the minutes up, so the example above shows 7 hours 31
            // minutes; the small tags are markup rendered by the top adapter.
            add(
                Triple(
                    Color.parseColor("#FC0C0C"),
                    "睡眠时长:",
                    "${sleepDurationHour}<small><small>小时</small></small>${sleepDurationMinutes + if (sleepDurationMinutesRemainder > 0) 1 else 0}<small><small>分钟</small></small>"
                )
            )
            add(Triple(Color.parseColor("#1FCC40"), "睡眠质量:", sleepQuality))
        }
        topAdapter.setList(topList)

        // Each file name without .wav must parse as a Long timestamp, or toLong throws while the
        // list is built.
        val pathList = recordViewModel.wavFilePaths.map { path ->
            val file = File(path)
            val name = file.name
            val timeStamp = name.replace(".wav", "").toLong()

            Pair(timeStamp, path)
        }

        resultAdapter.setList(pathList)
        mDatabind.resultHintText.text = "睡眠声音 (共${pathList.size}条)"

        // An empty list swaps the RecyclerView for the empty image and text.
        if (pathList.isEmpty()) {
            mDatabind.emptyImage.visible()
            mDatabind.emptyText.visible()
            mDatabind.resultList.gone()
        } else {
            mDatabind.emptyImage.gone()
            mDatabind.emptyText.gone()
            mDatabind.resultList.visible()
        }

        // Runs after the lists are filled, so the ad slot is decided each time initData runs.
        showAd(mDatabind.expressContainer)
    }

    private fun showTip(msg: String) {
        // VIP users never see the close ad.
        if (AppConfig.isVip()) return
        AdManager2.showCloseAd(requireActivity(), msg, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the shared player here keeps a clip from playing on after the screen is gone,
        // and the timer is cancelled with it.
        RecordMediaPlayer.stop()
        stopWatchJob()

        // Reset then release frees the alarm player; it must not be used after this.
        mediaPlayer.reset()
        mediaPlayer.release()
    }

    /**
     * Bound into the layout as proxy; onBack ends the whole host activity, not just this fragment.
     */
    inner class ProxyClick {
        fun onBack() {
            mActivity.finish()
        }
    }
}
