/*
 * Drives the sleep-record page end to end under Robolectric. Each test opens the page the way the
 * H5 page does, through the web view's "android" bridge, and then taps through it on the main
 * looper. The first test feeds ShadowAudioRecord three reads of loud samples and then silence,
 * sets the wake-up time to the current minute, and checks the result screen and the WAV file
 * written to the cache. It then checks that tapping the clip with ads on asks for the unlock
 * first. The second test denies the microphone twice and follows the hint popup, then the toast,
 * then the dialog that opens the app settings. Both tests share one backend, whose ad and config
 * switches are reset after each test.
 */
package com.garrilix.sleep;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.webview.JsBridge;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.sleep.record.RecordMediaPlayer;
import com.garrilix.sleep.viewmodel.RecordViewModel;
import com.pelletia.app.StartApp;
import com.pelletia.app.TestBackend;
import com.weldeza.home.health.activity.HwToolMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdManager2;
import unnamed.AppConfigManager;
import unnamed.KvStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sleep recording, opened from the H5 page's 睡眠记录: the microphone permission, a night's recording and its result. */
@RunWith(RobolectricTestRunner.class)
public class SleepRecordTest {
    /**
     * The sample value the installed audio source writes on its first three reads; the WAV check
     * later expects the clip's first sample to equal it.
     */
    private static final short LOUD = 12000;

    /**
     * Started once for the class and shared by both tests; its switches are put back after every
     * test.
     */
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<BaseReplaceFragmentActivity> page;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void closePageAndResetSwitches() {
        // Pauses, stops and destroys the page only if one was opened, then turns adSwitch and
        // kspjssmsy_switch off so the next test starts with them off.
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.setSwitch("adSwitch", 0);
        server.setConfig("kspjssmsy_switch", false);
    }

    @Test
    public void recordsLoudPassagesAsWavClipsEndsAtTheWakeUpTimeAndPlaysAClipBehindTheRewardVideo() throws Exception {
        // The first config must already be stored before the switches change; the refetch below
        // then loads the new values, and the wait on isKspjssmsy_switch makes sure they arrived
        // before the page reads them.
        TestBackend.idleUntil(() -> !KvStore.INSTANCE.getString("KEY_APP_CONFIG_INFO", "").isEmpty());
        server.setSwitch("adSwitch", 1);
        server.setSwitch("toolSwitch", 0);
        server.setConfig("kspjssmsy_switch", true);
        new AppConfigManager(null).fetchAppConfig();
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.isKspjssmsy_switch());
        // Granted up front, so the start button goes straight to recording instead of the
        // permission flow the second test covers.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every media source reports a 500 ms duration and no preparation delay, so a clip can
        // start playing as soon as it is asked to.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Reads 1 to 3 return the loud sample and every later read returns silence; the
                // fourth read, for example, fills its whole buffer with zeros.
                short sample = reads.incrementAndGet() <= 3 ? LOUD : 0;
                // The wrap covers only offset to offset+size, and samples are written in native
                // order; an odd trailing byte is left as it was.
                ByteBuffer samples = ByteBuffer.wrap(data, offset, size).order(ByteOrder.nativeOrder());
                while (samples.remaining() >= 2) {
                    samples.putShort(sample);
                }
                // Each read takes about 20 ms on the real clock, which paces the recording thread;
                // returning size reports every read as full.
                sleep(20);
                return size;
            }
        });

        // The tool face's main screen, with the auto-loaded ads the splash would have started.
        Activity main = Robolectric.buildActivity(HwToolMainActivity.class).setup().get();
        AdManager2.initAutoAds(main);
        ShadowLooper.idleMainLooper();
        FragmentActivity sleep = openSleepPage(main);
        assertTrue(StartApp.visibleTexts(sleep).containsAll(List.of("睡眠", "开始记录睡眠")));

        // Bed time and wake-up time fall in one minute, so the duration reads 0 minutes.
        while (LocalTime.now().getSecond() >= 40) {
            // The loop waits until the second is below 40, so the start and the later wake-up
            // confirmation land in the same minute.
            sleep(500);
        }
        sleep.findViewById(R.id.startBtn).performClick();
        ShadowLooper.idleMainLooper();
        // LocalTime.toString begins with HH:mm, so its first five characters are the start time
        // the page shows; with no time picked yet, the wake-up time reads 08:00.
        assertEquals(LocalTime.now().toString().substring(0, 5), ((TextView) sleep.findViewById(R.id.timeTv)).getText().toString());
        assertEquals("将于08:00唤醒你", ((TextView) sleep.findViewById(R.id.alarmTv)).getText().toString());
        assertTrue(((TextView) sleep.findViewById(R.id.hintTv)).getText().toString().startsWith("你还能休息："));
        // More than ten reads means the loud passage (reads 1 to 3) is over and silence has
        // followed, so the recorded clip has both a start and an end.
        TestBackend.idleUntil(() -> reads.get() > 10);

        if (LocalTime.now().getSecond() >= 55) {
            // From second 55 on, the test waits six seconds into the next minute, so the hour and
            // minute read next do not roll over while they are picked and confirmed.
            sleep(6000);
        }
        LocalTime now = LocalTime.now();
        sleep.findViewById(R.id.rootLayout).performClick();
        // Picking the current hour and minute makes the wake-up time now, so the recording can end
        // while the test waits below.
        pick(sleep.findViewById(R.id.pickerViewHour), now.getHour());
        pick(sleep.findViewById(R.id.pickerViewMinute), now.getMinute());
        sleep.findViewById(R.id.tvConfirm).performClick();
        String wakeUp = String.format("%02d:%02d", now.getHour(), now.getMinute());
        assertEquals("将于" + wakeUp + "唤醒你", ((TextView) sleep.findViewById(R.id.alarmTv)).getText().toString());
        // resultHintTv exists only once the result view is shown, which here marks the recording
        // ending at the chosen wake-up time.
        TestBackend.idleUntil(() -> sleep.findViewById(R.id.resultHintTv) != null);

        // The provider is scoped to the activity, so it returns the view model instance stored for
        // this activity.
        RecordViewModel record = new ViewModelProvider(sleep).get(RecordViewModel.class);
        assertEquals(wakeUp, DateUtils.INSTANCE.getStringByFormat(record.getLastUpdateTime(), "HH:mm"));
        // The bed time is taken from the view model's last sound time, and there is exactly one
        // sound clip.
        assertTrue(StartApp.visibleTexts(sleep).containsAll(List.of(
                "上床时间:", DateUtils.INSTANCE.getStringByFormat(record.getLastSoundTime(), "HH:mm"),
                "起床时间:", wakeUp, "睡眠时长:", "0小时0分钟", "睡眠质量:", "差", "睡眠声音 (共1条)")));
        // The single loud passage yields one WAV clip, and the pcm directory exists but holds
        // nothing once the clip is written.
        File[] clips = new File(sleep.getCacheDir(), "record/wav").listFiles();
        assertEquals(1, clips.length);
        assertEquals(0, new File(sleep.getCacheDir(), "record/pcm").listFiles().length);
        byte[] wav = Files.readAllBytes(clips[0].toPath());
        // The standard 44-byte RIFF/WAVE header, read little-endian.
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        // The RIFF chunk size counts everything after its own 8-byte id and size fields.
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, StandardCharsets.US_ASCII));
        // The fmt chunk is 16 bytes long, has format 1 (PCM) and one channel, and runs at 8000
        // samples per second.
        assertEquals(16, header.getInt(16));
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(8000, header.getInt(24));
        // The byte rate is 16000 = 8000 samples × 1 channel × 2 bytes, and the block align of 2
        // and the 16 bits per sample follow from the same sizes.
        assertEquals(16000, header.getInt(28));
        assertEquals(2, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4, StandardCharsets.US_ASCII));
        // The data size is the file length minus the 44 header bytes.
        assertEquals(wav.length - 44, header.getInt(40));
        // The clip starts on a loud sample and ends on silence, matching the reads the source
        // returned.
        assertEquals(LOUD, header.getShort(44));
        assertEquals(0, header.getShort(wav.length - 2));

        RecyclerView list = sleep.findViewById(R.id.resultRv);
        assertEquals(1, list.getAdapter().getItemCount());
        // A pause on the real clock between taps; idling the looper does not move that clock.
        sleep(800);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // With ads and kspjssmsy_switch on, the first tap on a clip opens the unlock dialog and
        // nothing plays yet.
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertNotNull(unlock);
        assertFalse(RecordMediaPlayer.INSTANCE.isPlaying());
        // Tapping btnLay closes the dialog; only after that does a tap on the same item start
        // playback.
        unlock.findViewById(R.id.btnLay).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(unlock.isShowing());

        sleep(800);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The player's current path is the clip file itself, which shows that the list item points
        // at the WAV written above.
        assertEquals(clips[0].getAbsolutePath(), RecordMediaPlayer.INSTANCE.getCurrentPath());
        assertTrue(RecordMediaPlayer.INSTANCE.isPlaying());
    }

    @Test
    public void deniedMicrophoneShowsTheHintThenTheToastThenTheDialogToTheAppSettings() throws Exception {
        // Puts the stored neverAskRecordAudio flag back to false, so a value left over from an
        // earlier run cannot change which step the first tap reaches.
        KvStore.INSTANCE.putBoolean("neverAskRecordAudio", false);
        // The tool face's main screen, with the auto-loaded ads the splash would have started.
        Activity main = Robolectric.buildActivity(HwToolMainActivity.class).setup().get();
        AdManager2.initAutoAds(main);
        ShadowLooper.idleMainLooper();
        FragmentActivity sleep = openSleepPage(main);
        String hint = app.getString(R.string.record_audio_permission_message);

        sleep(800);
        sleep.findViewById(R.id.startBtn).performClick();
        // Advancing the main looper by 500 ms lets delayed posts run before the popup is looked
        // up.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        PopupWindow tip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals(hint, ((TextView) tip.getContentView().findViewById(R.id.textTv)).getText().toString());
        // The first denial hides the hint popup and shows the denied toast.
        deny(sleep);
        assertFalse(tip.isShowing());
        assertEquals(app.getString(R.string.record_audio_permission_denied_message), ShadowToast.getTextOfLatestToast());

        sleep(800);
        // A second tap and a second denial lead to the dialog with tv_content instead of the
        // toast.
        sleep.findViewById(R.id.startBtn).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        PopupWindow again = shadowOf(app).getLatestPopupWindow();
        assertTrue(again.isShowing());
        deny(sleep);
        assertFalse(again.isShowing());
        TextView content = sleep.findViewById(R.id.tv_content);
        assertEquals(app.getString(R.string.record_audio_dialog_permission_message), content.getText().toString());

        // Cleared here, so the next started activity is the one opened by tvOpen.
        shadowOf(app).clearNextStartedActivities();
        sleep.findViewById(R.id.tvOpen).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The settings screen is the app's own details page, addressed as package:<name>.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Opening the settings also removes the dialog from the page.
        assertNull(sleep.findViewById(R.id.tv_content));
    }

    /**
     * Finds the JLWebView on the main screen, calls the bridge's jsAction("sleepRecord") as the H5
     * page would, and starts the activity that call asked for.
     */
    private FragmentActivity openSleepPage(Activity main) {
        WebView web = findWebView(main.getWindow().getDecorView());
        assertNotNull(web);
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("android");
        // Cleared first, so the next started activity is only the one jsAction starts.
        shadowOf(app).clearNextStartedActivities();
        bridge.jsAction("sleepRecord");
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseReplaceFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so its extras reach the page; the controller is stored
        // in page for the @After cleanup.
        page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return page.get();
    }

    private static void pick(View picker, int value) {
        // The picker's first child is a column whose child at index value shows that value in two
        // digits, so 7 picks the item "07"; the value must be a valid index.
        ViewGroup column = (ViewGroup) ((ViewGroup) picker).getChildAt(0);
        TextView item = (TextView) column.getChildAt(value);
        assertEquals(String.format("%02d", value), item.getText().toString());
        item.performClick();
    }

    private static void deny(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Other activities started for a result are skipped until the permission request shows up.
        while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, names);
        // Every requested permission is answered DENIED; the array has the same length as the
        // names.
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Delivers the answer as the permission activity's result, with the names and results in
        // the extras the framework reads.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        ShadowLooper.idleMainLooper();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search that returns the first JLWebView under view, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof JLWebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
