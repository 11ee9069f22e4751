/*
 * Robolectric tests of the reward face's me page. Host builds HomeMePresenter in a plain
 * AppCompatActivity with an empty fragment tagged page, and openPage waits until the rows or the
 * empty view appear. Tests set the user's gold and nickname and the latest_version config on the
 * backend. They then read the page through StartApp's text walkers and tap rows with tapRow, which
 * returns the started intent. One test instead runs the real launch into HomeActivity. The h1200dp
 * qualifier gives a tall screen, so the RecyclerView lays out more rows at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.ui.dialog.Update1DialogFragment;
import com.game.home.utils.SettingUtil;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.bean.walk.AppUpdateEvent;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.pelletia.app.StartApp;
import com.pelletia.app.TestBackend;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reward face's me page, hosted as HomeActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeMePageTest {
    private static BackendServer server;
    private String uid;

    /** What HomeActivity does for its me page. */
    public static class Host extends AppCompatActivity implements ItemClickListener2 {
        HomeMePresenter presenter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // An empty fragment tagged page gives checkNewVersion a fragment to work with;
            // updateDialog looks for the update dialog among its child fragments.
            getSupportFragmentManager().beginTransaction().add(new Fragment(), "page").commitNow();
            presenter = new HomeMePresenter(this, this, null);
            // The presenter's onCreate runs before its view is read for the content view.
            presenter.onCreate(savedInstanceState);
            setContentView(presenter.getView());
            // Registered so an AppUpdateEvent reaches onAppUpdateEvent. onDestroy unregisters it,
            // and TestApp's afterTest removes it when the activity is never destroyed.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onSettingsClick() {
            presenter.openSettings();
        }

        @Subscribe
        public void onAppUpdateEvent(AppUpdateEvent event) {
            SettingUtil.INSTANCE.checkNewVersion(getSupportFragmentManager().findFragmentByTag("page"));
        }

        @Override
        protected void onDestroy() {
            EventBus.getDefault().unregister(this);
            presenter.onDestroy();
            super.onDestroy();
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void waitForUser() throws Exception {
        // The uid is read only once the app's config request has been answered.
        TestBackend.idleUntil(() -> ((AppKT) RuntimeEnvironment.getApplication()).configAnswered);
        uid = UserManager.getInstance().getUid();
        // latest_version is 1 unless a test raises it; with 2 the page is expected to offer
        // version 1.0.2.
        server.setConfig("latest_version", 1);
    }

    @Test
    public void headerShowsTheUsersDataAndAgreementOpensItsPage() throws Exception {
        // Set before openPage, so the page's first load already shows them.
        synchronized (server) {
            server.user(uid).gold = 1234;
            server.user(uid).nickname = "走路的人";
        }
        Activity page = openPage();
        List<String> texts = StartApp.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("走路的人", "用户ID：" + uid, "1234", "用户协议", "隐私政策")));

        // tapRow taps the row's RecyclerView item, not the label itself.
        Intent web = tapRow(page, "用户协议");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("Url").endsWith("h5/agreement.html"));
        assertEquals("用户协议", web.getStringExtra("Title"));
    }

    /** The start command's reward home (launcher, 跳过): its 我的 tab shows the me page, whose settings icon works; Back shows the step list. */
    @Test
    public void theRewardHomesMeTabShowsTheMePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> screens = StartApp.run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        find(screens.get(screens.size() - 1).getWindow().getDecorView(), "跳过").performClick();
        // The tap queues HomeActivity's start, which run builds and follows; the first screen it
        // returns is the home.
        HomeActivity home = (HomeActivity) StartApp.run(shadowOf(app).getNextStartedActivity()).get(0);
        ViewGroup tabs = home.findViewById(R.id.home_tabs);
        // The tabs appear only after loading, and five are expected.
        TestBackend.idleUntil(() -> tabs.getChildCount() == 5);
        assertEquals(List.of("首页", "猜成语", "答题", "红包群", "我的"), StartApp.visibleTextsOf(tabs));
        find(tabs, "我的").performClick();
        // 300 ms of looper time for the page switch, before waiting for the user id to show.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        TestBackend.idleUntil(() -> StartApp.visibleTexts(home).contains("用户ID：" + uid));
        assertTrue(StartApp.visibleTexts(home).containsAll(List.of("用户协议", "版本更新")));
        assertTrue(find(tabs, "我的").isSelected());
        home.findViewById(R.id.homeMeSetIv).performClick();
        assertEquals(BaseReplaceFragmentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Back from the me tab is expected to return to the step page and move the selection to
        // the first tab.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(HomeViewPageEvent.HOME_STEP_PAGE, home.getCurrentPage());
        assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(4).isSelected());
    }

    @Test
    public void updateRowSendsTheInstalledVersionSoItsOwnIsNotOffered() throws Exception {
        Host page = openPage();
        // With latest_version 1 no newer-version line appears, and tapping the row is expected to
        // toast that there is none.
        assertFalse(StartApp.visibleTexts(page).contains("发现新版本1.0.1"));
        tapRow(page, "版本更新");
        assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateRowOffersTheServersNewerVersion() throws Exception {
        server.setConfig("latest_version", 2);
        Host page = openPage();
        assertTrue(StartApp.visibleTexts(page).contains("发现新版本1.0.2"));
        tapRow(page, "版本更新");
        // The dialog is shown asynchronously; updateDialog returns it only once its Dialog exists.
        TestBackend.idleUntil(() -> updateDialog(page) != null);
        assertTrue(StartApp.visibleTextsOf(updateDialog(page).getDialog().getWindow().getDecorView()).contains("立即更新"));
    }

    @Test
    public void settingsOpenTheSettingsList() throws Exception {
        Activity page = openPage();
        page.findViewById(R.id.homeMeSetIv).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The settings intent is built into an activity by hand, so its list can be read.
        Activity settings = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(StartApp.visibleTexts(settings).containsAll(List.of("清除缓存", "撤回隐私协议授权", "注销账号")));
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        Activity page = openPage();
        // Counts the postData calls before the pull, so exactly one more is expected after it.
        int loads = server.calls("Users/postData").size();
        synchronized (server) {
            server.user(uid).gold = 777;
        }
        View pull = page.findViewById(R.id.pull_refresh_layout);
        long t = SystemClock.uptimeMillis();
        // A drag from y 50 to y 400 within 100 ms, with all three events sharing downTime t, makes
        // the pull gesture; then 1 s of looper time lets the refresh start.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.idleUntil(() -> StartApp.visibleTexts(page).contains("777"));
        assertEquals(loads + 1, server.calls("Users/postData").size());
        assertTrue(StartApp.visibleTexts(page).contains("777"));
    }

    @Test
    public void aLoadErrorShowsTheEmptyViewWhoseTapRetries() throws Exception {
        // A uid the backend is expected not to know makes the load fail, so the empty view shows.
        UserManager.getInstance().setUid("unknown");
        Activity page = openPage();
        View empty = page.findViewById(R.id.empty_view);
        TestBackend.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());

        UserManager.getInstance().setUid(uid);
        Thread.sleep(800); // the click throttle's window, in real time
        empty.performClick();
        TestBackend.idleUntil(() -> StartApp.visibleTexts(page).contains("用户ID：" + uid));
        assertEquals(View.GONE, empty.getVisibility());
    }

    private static Host openPage() throws Exception {
        Host page = Robolectric.buildActivity(Host.class).setup().get();
        // 300 ms for posted setup, then a wait for either outcome, so the load-error test can use
        // this too.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        TestBackend.idleUntil(() -> StartApp.visibleTexts(page).contains("用户协议")
                || page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return page;
    }

    private static DialogFragment updateDialog(Host page) {
        Fragment holder = page.getSupportFragmentManager().findFragmentByTag("page");
        for (Fragment child : holder.getChildFragmentManager().getFragments()) {
            // getDialog() stays null until the dialog fragment has created its dialog, so only a
            // shown dialog is returned.
            if (child instanceof Update1DialogFragment && ((DialogFragment) child).getDialog() != null) {
                return (DialogFragment) child;
            }
        }
        return null;
    }

    /** Taps the list row that shows text, and returns the activity it started, if any. */
    private static Intent tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the label to the view whose parent is the RecyclerView, which is the row
        // item that gets the click.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
        // Null when the tap started nothing, as for the update row.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View find(View view, String text) {
        // isShown() also requires every ancestor to be visible and attached to a window, unlike
        // StartApp.findText, which checks only the view itself.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
