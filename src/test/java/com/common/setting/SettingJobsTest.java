/*
 * Drives the mine tab of the main screen under Robolectric against a local test backend, tapping
 * rows as a user would and checking the pages, intents, toasts and server state that follow. The
 * backend starts once per class. Before each test the class waits until the app has a user id,
 * then records it. openMineTab builds HwToolMainActivity and selects the third bottom-navigation
 * item. tapRow clicks a list row and hands back the intent that row started without launching it,
 * and follow builds that intent into a BaseReplaceFragmentActivity so the next page can be tapped
 * in turn.
 */
package com.common.setting;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.ui.destroy.LogOutFragment;
import com.common.setting.ui.fragment.ToolMineFragment;
import com.game.home.utils.SettingUtil;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelletia.app.StartApp;
import com.pelletia.app.TestBackend;
import com.weldeza.home.health.activity.HwToolMainActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.KvStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab and the pages it opens, through the main screen as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * Shared by every test in the class; tests both configure it and read users and recorded calls
     * from it.
     */
    private static BackendServer server;
    /**
     * Captured per test after the app has registered, so assertions can compare against the
     * server's record of the same user.
     */
    private String uid;

    @BeforeClass
    public static void startBackend() throws Exception {
        // TestBackend.start returns the server object the tests then configure and inspect.
        server = TestBackend.start();
    }

    /**
     * The app obtains its user id asynchronously at start-up, so each test first polls until it is
     * non-empty.
     */
    @Before
    public void waitForUser() throws Exception {
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid()));
        uid = UserManager.getInstance().getUid();
        // Reset here because the update test raises latest_version to 2. Without the reset, a
        // later test's update check would offer a download instead of saying the app is current.
        server.setConfig("latest_version", 1);
    }

    @Test
    public void mineTabShowsUserAndRowsFromServer() throws Exception {
        Activity mine = openMineTab();
        List<String> texts = StartApp.visibleTexts(mine);
        // The texts list is printed as the failure message so a missing "用户ID：" line shows what
        // was on screen instead.
        assertTrue(texts.toString(), texts.contains("用户ID：" + uid));
        assertTrue(texts.containsAll(List.of("关于我们", "版本更新", "设置")));
        // The text just before the user-id line is the nickname. A server nickname that is null or
        // empty must show as "游客".
        assertEquals(server.user(uid).nickname == null || server.user(uid).nickname.isEmpty() ? "游客" : server.user(uid).nickname,
                texts.get(texts.indexOf("用户ID：" + uid) - 1));
    }

    @Test
    public void settingsAndAboutPagesOpenFromMineRows() throws Exception {
        Activity main = openMineTab();
        Activity settings = follow(tapRow(main, "设置"));
        assertTrue(StartApp.visibleTexts(settings).containsAll(List.of("清除缓存", "撤回隐私协议授权", "注销账号", "注销后无法恢复")));

        // main is still usable here because tapRow only captures intents and never launches them,
        // so the mine tab stays the foreground page.
        Activity about = follow(tapRow(main, "关于我们"));
        List<String> texts = StartApp.visibleTexts(about);
        assertTrue(texts.toString(), texts.containsAll(List.of("Pelletia", "当前版本：v1.0.1", "用户协议", "隐私政策")));
        // The privacy row's intent is only inspected, not launched: the WebViewActivity target and
        // its "Url" and "Title" extras are checked.
        Intent web = tapRow(about, "隐私政策");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("Url").endsWith("h5/privacy.html"));
        assertEquals("隐私政策", web.getStringExtra("Title"));
    }

    @Test
    public void settingsAndAboutPagesKeepTheirRowsWhenRecreated() throws Exception {
        Activity main = openMineTab();
        for (String row : List.of("设置", "关于我们")) {
            // The page is built directly instead of through follow so the controller is kept,
            // since recreate needs it.
            ActivityController<BaseReplaceFragmentActivity> page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, tapRow(main, row)).setup();
            ShadowLooper.idleMainLooper();
            List<String> texts = StartApp.visibleTexts(page.get());
            // Recreation destroys and rebuilds the activity. The rows must come back from the
            // fragment's own state in the same order, because whole lists are compared.
            page.recreate();
            ShadowLooper.idleMainLooper();
            assertEquals(texts, StartApp.visibleTexts(page.get()));
        }
    }

    @Test
    public void accountDeletionClearsTheUserAndTheNextStartIsANewUser() throws Exception {
        Activity main = openMineTab();
        Activity settings = follow(tapRow(main, "设置"));
        Activity page = follow(tapRow(settings, "注销账号"));
        View confirm = page.findViewById(R.id.confirmButton);
        // The confirm button stays hidden until the deletion page's web content has finished
        // loading.
        assertEquals(View.GONE, confirm.getVisibility());
        WebView web = page.findViewById(R.id.webview_id);
        // The page loads whatever link is stored under KEY_DESTROY_ACCOUNT_LINK, and an empty
        // default is compared when none is stored.
        assertEquals(KvStore.getString("KEY_DESTROY_ACCOUNT_LINK", ""), shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the finished callback is fired by hand with the
        // URL the page asked for; that alone must reveal the button.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, confirm.getVisibility());

        confirm.performClick();
        ShadowLooper.idleMainLooper();
        // The confirm tap opens a dialog headed "注销账号" on the same page.
        assertTrue(StartApp.visibleTexts(page).contains("注销账号"));
        tapText(page, "确认注销", 1);
        // Deletion is a server round trip, so the test polls for the success text before checking
        // that the server no longer has the user.
        TestBackend.idleUntil(() -> StartApp.visibleTexts(page).contains("注销成功"));
        assertNull(server.user(uid));
        // Acknowledging the success clears the local uid, sets KEY_SHOW_GUIDE and finishes the
        // main screen.
        tapText(page, "知道了", 0);
        assertEquals("", UserManager.getInstance().getUid());
        assertTrue(KvStore.getBoolean("KEY_SHOW_GUIDE", false));
        assertTrue(main.isFinishing());

        // The switch is set before the relaunch. The last screen StartApp.run returns is then
        // treated as one with the bottom navigation that mineTab needs.
        server.setSwitch("toolSwitch", 1);
        Application app = RuntimeEnvironment.getApplication();
        // Intents queued by the earlier taps are cleared so they are not left for the relaunch to
        // pick up.
        shadowOf(app).clearNextStartedActivities();
        List<Activity> screens = StartApp.run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity again = mineTab(screens.get(screens.size() - 1));
        String newUid = UserManager.getInstance().getUid();
        // The relaunch must register a fresh user: an empty uid or the deleted one fails.
        assertFalse(newUid.isEmpty() || newUid.equals(uid));
        TestBackend.idleUntil(() -> StartApp.visibleTexts(again).contains("用户ID：" + newUid));
    }

    @Test
    public void revokingConsentOpensAppSettingsOnlyOnConfirm() throws Exception {
        Activity main = openMineTab();
        Activity settings = follow(tapRow(main, "设置"));
        tapRow(settings, "撤回隐私协议授权");
        // Cancelling starts no activity and closes the dialog, so its "确定撤回" button is no longer
        // shown.
        tapText(settings, "取消", 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(StartApp.visibleTexts(settings).contains("确定撤回"));

        Thread.sleep(800); // the dialog throttle's window, in real time
        tapRow(settings, "撤回隐私协议授权");
        tapText(settings, "确定撤回", 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming opens the system app-details screen for this package, where the user can
        // withdraw consent.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + main.getPackageName(), next.getDataString());
    }

    @Test
    public void updateCheckTellsNoNewVersionOrOffersTheDownload() throws Exception {
        Activity main = openMineTab();
        tapRow(main, "版本更新");
        // The answer to the version check arrives from the backend off the main thread, so the
        // toast is polled for.
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        server.setConfig("latest_version", 2);
        tapRow(main, "版本更新");
        // With version 2 available, the offer is shown in a dialog fragment. dialogRoot is asked
        // for that dialog's window, since the dialog's texts are not in the activity's own view
        // tree.
        TestBackend.idleUntil(() -> StartApp.visibleTextsOf(dialogRoot(main)).contains("立即更新"));
        tapText(dialogRoot(main), "立即更新");
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The last request queued with the DownloadManager is checked; its URI must name the
        // version-2 package.
        DownloadManager.Request request = shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1);
        assertTrue(shadowOf(request).getUri().toString().endsWith("apk/app-2.apk"));
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsTheNewSize() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 1024 × 1024 zero bytes into the cache directory. The settings page reports
            // that size as "1.00MB", so the shown size is bytes divided by 1024 × 1024 to two
            // decimals.
            out.write(new byte[1024 * 1024]);
        }
        Activity main = openMineTab();
        Activity settings = follow(tapRow(main, "设置"));
        assertTrue(StartApp.visibleTexts(settings).contains("1.00MB"));
        tapRow(settings, "清除缓存");
        // Clearing deletes the file from the cache directory, then redraws the size as "0.00MB"
        // and toasts success.
        assertFalse(cached.exists());
        assertTrue(StartApp.visibleTexts(settings).contains("0.00MB"));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletionRefusedByTheServerShowsNoSuccessAndKeepsTheUser() throws Exception {
        Activity main = openMineTab();
        Activity page = follow(tapRow(follow(tapRow(main, "设置")), "注销账号"));
        // A uid the server has no user for, so its Users/clearUser call is refused while the real
        // user stays on the server.
        UserManager.getInstance().setUid("unknown");
        page.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        // Calls are counted before the tap so the wait below ends on this test's own request, not
        // an earlier one.
        int asked = server.calls("Users/clearUser").size();
        tapText(page, "确认注销", 1);
        TestBackend.idleUntil(() -> server.calls("Users/clearUser").size() > asked);
        // Real-time pause after the server's answer, then a looper idle, giving a success message
        // time to appear if the app were going to show one.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(StartApp.visibleTexts(page).contains("注销成功"));
        assertEquals("unknown", UserManager.getInstance().getUid());
        assertNotNull(server.user(uid));
        // Puts the real uid back so later tests in the same process see the registered user.
        UserManager.getInstance().setUid(uid);
    }

    private Activity openMineTab() throws Exception {
        return mineTab(Robolectric.buildActivity(HwToolMainActivity.class).setup().get());
    }

    /**
     * Idles first so the main screen's views exist, then switches tabs and polls until the "设置"
     * row, loaded from the server, is visible.
     */
    private Activity mineTab(Activity main) throws Exception {
        ShadowLooper.idleMainLooper();
        BottomNavigationView navigation = main.findViewById(com.weldeza.home.R.id.bottomNavigation);
        navigation.setSelectedItemId(com.weldeza.home.R.id.navigation_third);
        TestBackend.idleUntil(() -> StartApp.visibleTexts(main).contains("设置"));
        return main;
    }

    /** Taps the list row that shows text, and returns the activity it started, if any. */
    private static Intent tapRow(Activity activity, String text) {
        // If no shown TextView has the text, find returns null and the loop below throws
        // NullPointerException, failing the test at this tap.
        View view = find(activity.getWindow().getDecorView(), text, 0);
        // Climbs from the text to the direct child of the RecyclerView, because that item view is
        // the one the adapter makes clickable.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
        // Returns and dequeues the next started intent, or null when the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void tapText(Activity activity, String text, int index) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    private static void tapText(View root, String text) {
        find(root, text, 0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Looks one level of child fragments deep for a DialogFragment whose dialog exists and returns
     * that dialog's decor view. Otherwise it falls back to the activity's own decor view.
     */
    private static View dialogRoot(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) child).getDialog() != null) {
                    return ((androidx.fragment.app.DialogFragment) child).getDialog().getWindow().getDecorView();
                }
            }
        }
        return activity.getWindow().getDecorView();
    }

    private static Activity follow(Intent intent) {
        // Fails here, before any page is built, when the tap started nothing.
        assertNotNull(intent);
        Activity activity = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given string. contentEquals
     * compares characters, so styled text still matches.
     */
    private static View find(View view, String text, int skip) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited last to first, so of overlapping matches the one drawn on top
            // is found first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
