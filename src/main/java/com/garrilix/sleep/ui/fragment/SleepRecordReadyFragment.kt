/*
 * Gates the start of a sleep recording behind the RECORD_AUDIO runtime permission. The start
 * button calls startRecord. When the permission is held, it sets the record view model's volume
 * value to 1 and stops the global music player. Otherwise it launches the permission request and
 * schedules a tip window. The launcher registered in initView handles the result: it stores
 * whether the denial now looks permanent, dismisses the tip, and then either calls startRecord
 * again or shows a dialog or toast. onResume styles the status bar and may show an interstitial
 * ad.
 */
package com.garrilix.sleep.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppKT
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.music.GlobalMusicPlayer
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.permission.utils.PermissionTipWindow
import com.garrilix.permission.utils.PermissionUtils
import com.garrilix.sleep.R
import com.garrilix.sleep.databinding.FragmentSleepRecordReadyBinding
import com.garrilix.sleep.viewmodel.RecordViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AdManager2
import unnamed.DailyRecord
import unnamed.KvStore
import unnamed.StatusBarHelper2
import unnamed.setViewHeight

class SleepRecordReadyFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordReadyBinding>() {

    private val proxyClick by lazy { ProxyClick() }

    inner class ProxyClick {
        fun goBack() = mActivity.finish()

        fun startRecord() {
            // 防止快速重复点击
            if (!ClickThrottle.canClickDialogOpen()) return

            // This is the value saved by the previous permission callback, so it describes the
            // last denial, not the current state.
            val neverAsk = KvStore.getBoolean("neverAskRecordAudio", false)

            val hasPermission = hasRecordPermission(mActivity)

            if (!hasPermission) {
                // Cleared before each request so that only this round's callback can set it. The
                // 400 ms check below depends on that.
                permissionPending = false
                if (neverAsk) {
                    // 用户曾选择“不再询问”：仍发起申请，400ms 后若未收到回调则显示提示
                    requestPermissions()
                    // When the system has stopped showing its dialog, the callback can arrive
                    // quickly. If it arrives within 400 ms it sets permissionPending, and the tip
                    // is skipped; a slower callback lets the tip show.
                    lifecycleScope.launch {
                        delay(400)
                        if (!permissionPending) {
                            PermissionTipWindow.showTips(mActivity, getString(R.string.record_audio_permission_message))
                        }
                    }
                } else {
                    // 正常启动系统授权，并在 500ms 后显示提示
                    requestPermissions()
                    // This tip is shown unconditionally after 500 ms. The callback calls
                    // PermissionTipWindow.dismiss to remove it.
                    lifecycleScope.launch {
                        delay(500)
                        PermissionTipWindow.showTips(
                            mActivity,
                            getString(R.string.record_audio_permission_message)
                        )
                    }
                }
                return
            } else {
                // Only reached when the permission is already held, including the re-entry from a
                // granted callback.
                recordViewModel.volumeLiveData.value = 1
                GlobalMusicPlayer.stop()
            }
        }
    }

    private lateinit var recordViewModel: RecordViewModel
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private val recordPermissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
    private var permissionPending = false

    override fun initView(savedInstanceState: Bundle?) {
        // In tool mode a shared singleton is used. Otherwise the view model is scoped to the
        // activity, so other fragments of that activity see the same volumeLiveData.
        recordViewModel = if (isToolMode()) RecordViewModel.instance else ViewModelProvider(mActivity)[RecordViewModel::class.java]
        mDatabind.proxyClick = proxyClick
        // 设置 TitleBar 标题与返回按钮
        mDatabind.titleBar.titleBar.apply {
            title = "睡眠"
            if (isToolMode()) {
                leftTitle = null
            }
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    proxyClick.goBack()
                }
            })
        }

        mDatabind.startBtn.setOnClickListener { proxyClick.startRecord() }

        // The Activity Result API requires registration before the fragment is started, so this
        // cannot wait until the button is tapped.
        registerPermissionLauncher(this)

    }

    override fun layoutId(): Int = R.layout.fragment_sleep_record_ready

    override fun onResume() {
        super.onResume()
        // 设置状态栏透明并占位
        activity?.let {
            StatusBarHelper2.setTransparentStatusBar(it)
            StatusBarHelper2.setLightStatusBar(it)
            setViewHeight(mDatabind.statusBar, StatusBarHelper2.getStatusBarHeight(it))
        }

        // 睡眠记录准备页广告
        if (!DailyRecord.wasRecordedToday("AD_RECORD_KEY_SLEEP_RECORD_READY")) {
            // The day is recorded even when showInterstitialAd returns early for tool mode or VIP.
            showInterstitialAd("睡眠记录准备页")
            DailyRecord.recordToday("AD_RECORD_KEY_SLEEP_RECORD_READY")
        }
    }

    /**
     * 发起录音权限申请
     */
    fun requestPermissions(): Boolean {
        // Returns false and launches nothing if registration has not happened yet. startRecord
        // ignores this return value.
        val launcher = permissionLauncher ?: return false
        launcher.launch(recordPermissions)
        return true
    }

    /**
     * 注册录音权限回调（应在 init/initView 阶段调用）。
     */
    fun registerPermissionLauncher(caller: ActivityResultCaller) {
        permissionLauncher = caller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val neverAsk = KvStore.getBoolean("neverAskRecordAudio", false)
            // neverAsk here is still the previous stored value, read before it is overwritten
            // below.
            if (neverAsk) permissionPending = true
            // Rationale is false both after a "don't ask again" denial and when the permission is
            // granted. So the stored flag becomes true in either case.
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO)
            val isCurrentlyDisabledPermanently = !shouldShowRationale
            KvStore.putBoolean("neverAskRecordAudio", isCurrentlyDisabledPermanently)
            // 关闭任何零散引导（Toast/Popup）
            PermissionTipWindow.dismiss()
            val perm = result ?: return@registerForActivityResult
            // all is true for an empty map, so an empty result counts as granted.
            val granted = perm.all { it.value }
            if (granted) {
                // 授权成功，直接开始录音
                proxyClick.startRecord()
                return@registerForActivityResult
            } else {
                // The dialog needs both the earlier and the current reading to mark a permanent
                // denial. A first permanent-looking denial therefore gets only the toast.
                if (neverAsk && isCurrentlyDisabledPermanently) {
                    // 执行权限跳转设置dialog提示
                    val message =  getString(R.string.record_audio_dialog_permission_message)
                    PermissionUtils.showPermissionTipDialog(mActivity, this, tip = message)
                } else {
                    // 未彻底勾选或首次拒绝：轻量 Toast 提示
                    ToastUtils2.showShort(getString(R.string.record_audio_permission_denied_message))
                }
                return@registerForActivityResult
            }
        }
    }

    /**
     * 录音权限检查：RECORD_AUDIO
     */
    fun hasRecordPermission(context: Context): Boolean =
        recordPermissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * 非工具模式且非 VIP 时展示广告。
     */
    private fun showInterstitialAd(scene: String) {
        // Ads are skipped in tool mode and for VIP users.
        if (isToolMode() || AppConfig.isVip()) return
        AdManager2.showInterstitial(mActivity, scene)
    }

    /**
     * AppKT.isTool is read once per fragment instance and then cached.
     */
    private  val toolMode: Boolean by lazy {
        AppKT.isTool()
    }
    private  fun isToolMode(): Boolean = toolMode

}
