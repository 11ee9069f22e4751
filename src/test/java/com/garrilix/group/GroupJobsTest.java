/*
 * Drives the red-packet group pages under Robolectric against a backend server that is started
 * once per class and shared by every test. Each test opens activities through start(), which
 * records their controllers so that closePages can tear them down. signIn first puts the signed-in
 * user into a known state on the server and waits until the app's config reflects it. Helpers open
 * a chat group through GroupNavigator, read its data-bound views and adapter items, and search the
 * window's view tree for text and popups. Server state is touched only inside synchronized
 * (server) blocks, and changed routes and switches are put back in finally blocks so later tests
 * see the defaults.
 */
package com.garrilix.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean;
import com.garrilix.group.chat_group.ui.dialog.ChatGroupInputDialog;
import com.garrilix.group.chat_group.ui.dialog.ChatGroupRedArrivedDialog;
import com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment;
import com.garrilix.group.databinding.ChatGroupDialogInputBinding;
import com.garrilix.group.databinding.ChatGroupLeftRedEnvelopeBinding;
import com.garrilix.group.databinding.FragmentChatGroupBinding;
import com.garrilix.group.databinding.FragmentFeedHomeBinding;
import com.garrilix.group.ui.fragment.FeedHomeFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.pelletia.app.TestBackend;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdManager2;
import unnamed.AppConfigManager;
import unnamed.BindResultListener;
import unnamed.GroupNavigator;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The red-packet group: the feed home, a chat group, its red envelopes and its messages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * Set once in startBackend and shared by all tests, so per-user fields left by one test are
     * seen by the next unless signIn resets them.
     */
    private static BackendServer server;
    /**
     * The signed-in user's id; tests that swap the id held by UserManager put this value back.
     */
    private String uid;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once, before the first signIn, which needs the server already answering.
        server = TestBackend.start();
    }

    /** A user past the newcomer guide (the home's list loads only then), with a name and 1.23 in cash. */
    @Before
    public void signIn() throws Exception {
        // The app obtains its uid asynchronously at startup. idleUntil keeps running looper work
        // until the condition holds, so everything below can key the server's user record by this
        // id.
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid()));
        uid = UserManager.getInstance().getUid();
        // Fields are changed under the server's lock, the same lock the assertions take, because
        // the server reads them while it handles requests.
        synchronized (server) {
            server.user(uid).guideDone = true;
            server.user(uid).nickname = "阿福";
            // Stored in cents, so 123 is what the feed home later shows as 1.23.
            server.user(uid).cashCents = 123;
        }
        // Both outcomes of the fetch are ignored here; the wait below, not the callback, decides
        // when the new config has arrived.
        new AppConfigManager(new BindResultListener() {
            public void onSuccess(int code, String msg) {
            }

            public void onFail(int code, String msg) {
            }
        }).fetchAppConfig();
        // Until the refetch lands, AppConfigManager.appConfig may still hold the previous test's
        // user data, so this waits for the guide-done flag set above.
        TestBackend.idleUntil(() -> AppConfigManager.appConfig.getUserData() != null
                && AppConfigManager.appConfig.getUserData().isIs_xryd());
    }

    /** The config refetched for the user still new (before the guide): is_xryd false. */
    private void configOfANewUser() throws Exception {
        // Relies on signIn having run already, so getUserData() is non-null when the wait below
        // reads it.
        synchronized (server) {
            server.user(uid).guideDone = false;
        }
        // A null listener is passed; the wait after it detects the refetch by the flag turning
        // false.
        new AppConfigManager(null).fetchAppConfig();
        TestBackend.idleUntil(() -> !AppConfigManager.appConfig.getUserData().isIs_xryd());
    }

    /**
     * Controllers in the order they were started, so closePages destroys the pages in that same
     * order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // fragments exist on return.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Each page closes, so that its subscribers leave EventBus. */
    @After
    public void closePages() {
        // Every controller recorded by start() is paused, stopped and destroyed, including pages
        // opened through next() and chatGroup().
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** The red-packet page as HomeActivity shows it: added, resumed, then made the visible page. */
    private FeedHomeFragment feedHome(FragmentActivity activity) throws Exception {
        FeedHomeFragment page = new FeedHomeFragment();
        // commitNow attaches the fragment synchronously, so page.getView() is non-null right
        // after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Marks the page visible, as the home's pager would; the wait below then expects its three
        // group rows.
        page.setUserVisibleHint(true);
        RecyclerView list = ((FragmentFeedHomeBinding) DataBindingUtil.getBinding(page.getView())).rvRedPaper;
        // Counts attached row views rather than adapter items, so it also requires that all three
        // rows fit and are laid out.
        TestBackend.idleUntil(() -> list.getChildCount() == 3);
        return page;
    }

    /** The page opened by the last activity started from this one. */
    private Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call on
        // the same activity reads the start after it, or fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // The intent's own component is not used: the page is always built as
        // BaseReplaceFragmentActivity carrying this intent.
        return start(BaseReplaceFragmentActivity.class, intent);
    }

    private Activity chatGroup(int type, String name) throws Exception {
        // A bare host activity that GroupNavigator starts the chat group from.
        AppCompatActivity home = start(AppCompatActivity.class, null);
        GroupNavigator.startGroupPage(home, type, name);
        Activity page = next(home);
        // The title takes the form "name(count)" only once the group's data has loaded, so waiting
        // for the opening parenthesis waits for that load.
        TestBackend.idleUntil(() -> binding(page).actionTv.getText().toString().startsWith(name + "("));
        return page;
    }

    /** The 福利红包群 page, its first page's messages replaced by these; ChatGroup/pageData is put back after. */
    @SuppressWarnings("unchecked")
    private Activity chatGroupWithMessages(List<Map<String, Object>> messages) throws Exception {
        // The reference is needed because the wrapper must call the handler that server.route
        // returns, and that handler is only known after the wrapper is registered.
        AtomicReference<BackendServer.Handler> pageData = new AtomicReference<>();
        pageData.set(server.route("ChatGroup/pageData", (params, header) -> {
            // Assumes the previous handler answers with a mutable map. Only its "list" entry is
            // overwritten, so the member count in the title and the other fields stay as the
            // server gives them.
            Map<String, Object> page = (Map<String, Object>) pageData.get().handle(params, header);
            page.put("list", messages);
            return page;
        }));
        try {
            return chatGroup(2, "福利红包群");
        } finally {
            // Restores the previous handler even when the page fails to open. By then the first
            // page has loaded, so later loads, such as a pull for earlier messages, get the
            // server's own messages.
            server.route("ChatGroup/pageData", pageData.get());
        }
    }

    private static FragmentChatGroupBinding binding(Activity page) {
        // Assumes the chat group fragment is the first one in the host's fragment manager; a
        // fragment added before it would make the binding cast fail.
        return DataBindingUtil.getBinding(((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0).getView());
    }

    private static List<?> items(Activity page) {
        // The adapter's item list holds the message beans in display order; its size can differ
        // from the number of attached rows.
        return ((me.drakeet.multitype.MultiTypeAdapter) binding(page).recyclerView.getAdapter()).getItems();
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Starting from the decor view also collects text from popups shown inside the activity
        // window.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown checks the view and all of its ancestors, so text inside hidden layouts is
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Depth-first search that includes the root itself. The first match in child order wins, and
     * null means there is none in the tree.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the red envelope of this hb_type. */
    private static ChatGroupLeftRedEnvelopeBinding redRow(Activity page, int hbType) {
        RecyclerView list = binding(page).recyclerView;
        // Walks the attached rows from the bottom up, so when several envelopes share a type the
        // lowest one on screen is returned; rows scrolled out of view are never searched.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof ChatGroupLeftRedEnvelopeBinding) {
                // The row's binding does not hold its bean, so the adapter position maps the view
                // back to its MessageLeftRedEnvelopeBean in order to read hb_type.
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                Object item = ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().get(position);
                if (((MessageLeftRedEnvelopeBean) item).getHb_type() == hbType) {
                    return (ChatGroupLeftRedEnvelopeBinding) binding;
                }
            }
        }
        throw new AssertionError("no red envelope of type " + hbType);
    }

    /** Job 1, the reward home's 红包群 page: the user's name and money and the groups from Ddhl/main; the customer-service page. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void feedHomeShowsTheUserAndTheGroups() throws Exception {
        // The h1200dp qualifier gives a screen tall enough for the home container to lay out all
        // three group rows, which the childCount wait below counts.
        HomeActivity activity = start(HomeActivity.class, null);
        // The event switches HomeActivity to its red-packet page, which is then looked up in
        // home_page_container.
        activity.onHomeViewPageEvent(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
        FeedHomeFragment page = (FeedHomeFragment) activity.getSupportFragmentManager().findFragmentById(com.garrilix.walk.R.id.home_page_container);
        RecyclerView list = ((FragmentFeedHomeBinding) DataBindingUtil.getBinding(page.getView())).rvRedPaper;
        TestBackend.idleUntil(() -> list.getChildCount() == 3);

        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("阿福"));
        // "1.23" is the 123 cents set in signIn, divided by 100 and shown with two decimals.
        assertTrue(texts.toString(), texts.contains("1.23"));
        assertTrue(texts.toString(), texts.containsAll(List.of("新人红包群", "福利红包群", "飞速拼手气群")));
        ((FragmentFeedHomeBinding) DataBindingUtil.getBinding(page.getView())).ivMainBg.performClick();
        // The background tap starts WebViewActivity, and getNextStartedActivity returns that
        // start.
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 1 after a config of the user still new, which stores the home's ad time as "": the page still loads. */
    @Test
    public void feedHomeLoadsAfterTheNewUsersConfigReset() throws Exception {
        // The config first passes through the new user's state. guideDone is then set back and
        // signIn runs again, waiting for is_xryd to return to true before the page is built.
        configOfANewUser();
        synchronized (server) {
            server.user(uid).guideDone = true;
        }
        signIn();
        AppCompatActivity activity = start(AppCompatActivity.class, null);
        // feedHome already waits for three rows; the nickname check confirms that the header
        // filled as well.
        feedHome(activity);
        assertTrue(texts(activity).contains("阿福"));
    }

    /** Job 1 for a new user (is_xryd false): the page's first show loads the groups, and the first-entry popup opens the newcomer group. */
    @Test
    public void aNewUsersFirstShowLoadsTheGroupsAndOpensTheNewcomerGroup() throws Exception {
        // The config is refetched as a new user before HomeActivity starts, so the page sees
        // is_xryd false on its first show.
        configOfANewUser();
        HomeActivity activity = start(HomeActivity.class, null);
        activity.onHomeViewPageEvent(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
        FeedHomeFragment page = (FeedHomeFragment) activity.getSupportFragmentManager().findFragmentById(com.garrilix.walk.R.id.home_page_container);
        RecyclerView list = ((FragmentFeedHomeBinding) DataBindingUtil.getBinding(page.getView())).rvRedPaper;
        // Waits on the adapter's item count, which does not depend on the rows being laid out.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // The next started activity is the one the first-entry popup launched, and its title must
        // belong to the newcomer group.
        Activity group = next(activity);
        TestBackend.idleUntil(() -> binding(group).actionTv.getText().toString().startsWith("新人红包群("));
        assertTrue(binding(group).actionTv.getText().toString().startsWith("新人红包群("));
    }

    /** Job 1's error page: a failed load shows it, and its tap loads the groups once the server answers. */
    @Test
    public void feedHomesErrorPageRetriesTheLoad() throws Exception {
        AppCompatActivity activity = start(AppCompatActivity.class, null);
        FeedHomeFragment page = new FeedHomeFragment();
        // With this id the page's load fails and the error layout's message becomes visible. The
        // real id is put back in finally, even on a timeout, so the retry and later tests use it.
        UserManager.getInstance().setUid("999999");
        try {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            page.setUserVisibleHint(true);
            TestBackend.idleUntil(() -> ((FragmentFeedHomeBinding) DataBindingUtil.getBinding(page.getView())).layoutDefaultPage.messageText.isShown());
        } finally {
            UserManager.getInstance().setUid(uid);
        }
        FragmentFeedHomeBinding binding = DataBindingUtil.getBinding(page.getView());
        assertTrue(binding.layoutDefaultPage.messageText.isShown());
        // Tapping the error page's root retries the load, now under the real uid, and the three
        // rows arrive.
        binding.layoutDefaultPage.getRoot().performClick();
        TestBackend.idleUntil(() -> binding.rvRedPaper.getChildCount() == 3);
        assertEquals(3, binding.rvRedPaper.getChildCount());
    }

    /** Job 2: a group's row opens its chat group: "name(people)", the messages, and earlier ones on a pull. */
    @Test
    public void groupTapOpensTheChatGroupWithItsMessages() throws Exception {
        AppCompatActivity activity = start(AppCompatActivity.class, null);
        FeedHomeFragment page = feedHome(activity);
        ((FragmentFeedHomeBinding) DataBindingUtil.getBinding(page.getView())).rvRedPaper.getChildAt(1).performClick();
        Activity group = next(activity);
        TestBackend.idleUntil(() -> binding(group).actionTv.getText().toString().startsWith("福利红包群("));

        assertTrue(binding(group).actionTv.getText().toString().matches("福利红包群\\(\\d+\\)"));
        // A page holds six messages: the first load shows 6, and the pull below adds six earlier
        // ones for 12.
        assertEquals(6, binding(group).recyclerView.getAdapter().getItemCount());
        assertTrue(texts(group).contains("今天手气不错"));
        // Starts a refresh as a pull gesture would, which loads the earlier messages.
        binding(group).refreshLayout.updateRefreshing(true, true);
        TestBackend.idleUntil(() -> binding(group).recyclerView.getAdapter().getItemCount() == 12);
        assertEquals(12, binding(group).recyclerView.getAdapter().getItemCount());
    }

    /** Job 2 with a first page of no messages: the group opens, empty (no scroll to position -1). */
    @Test
    public void aGroupWithNoMessagesOpensEmpty() throws Exception {
        // With an empty list the server still sends the member count, so the title wait inside
        // chatGroup passes.
        Activity group = chatGroupWithMessages(List.of());

        assertTrue(binding(group).actionTv.getText().toString().matches("福利红包群\\(\\d+\\)"));
        assertEquals(0, binding(group).recyclerView.getAdapter().getItemCount());
    }

    /** Job 2 with a message of a type the page has no row for (5): it is left out and the others show. */
    @Test
    public void aMessageOfAnUnknownTypeIsLeftOut() throws Exception {
        Activity group = chatGroupWithMessages(List.of(
                Map.of("type", 2, "name", "小明", "touxiang", "", "msg", "今天手气不错"),
                Map.of("type", 5, "name", "阿花", "touxiang", "", "msg", "新的消息类型"),
                Map.of("type", 3, "name", "阿福", "touxiang", "", "msg", "大家好")));

        // Of the three messages, type 5 has no row, so only two rows are attached; the two texts
        // show which two remain.
        assertEquals(2, binding(group).recyclerView.getChildCount());
        List<String> texts = texts(group);
        assertTrue(texts.toString(), texts.containsAll(List.of("今天手气不错", "大家好")));
    }

    /** Job 2's error path: a chat group opened without the jump helper raises the page's own error. */
    @Test
    public void chatGroupOpenedAnotherWayRaisesItsError() {
        // The fragment gets the arguments the navigator would pass, but is added directly.
        // commitNow creates it synchronously, so its error is thrown inside the try.
        ChatGroupFragment fragment = new ChatGroupFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("chat_group_type", 2);
        arguments.putString("chat_group_name", "福利红包群");
        fragment.setArguments(arguments);
        // Built without start(), so closePages does not destroy this activity.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        try {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Reached only if the commit did not throw.
            throw new AssertionError("opened");
        } catch (IllegalAccessError e) {
            assertEquals("Please use 'ChatGroupJumpHelper' to jump!", e.getMessage());
        }
    }

    /** Job 3: a small envelope is taken in place (the arrived dialog, the balance up); tapped again, it is taken. */
    @Test
    public void smallEnvelopeArrivesInPlaceAndThenIsTaken() throws Exception {
        // Opens the newcomer group (type 1), whose page holds an envelope of hb_type 2.
        Activity group = chatGroup(1, "新人红包群");
        // The count before the tap, so the assertion below checks for exactly one new take.
        int taken;
        synchronized (server) {
            taken = server.user(uid).redEnvelopesTaken.size();
        }
        redRow(group, 2).idleAnim.performClick();
        TestBackend.idleUntil(() -> find(group.getWindow().getDecorView(), ChatGroupRedArrivedDialog.class) != null);

        assertNotNull(find(group.getWindow().getDecorView(), ChatGroupRedArrivedDialog.class));
        synchronized (server) {
            // Any amount above the 123 cents set in signIn shows that the envelope was credited.
            assertTrue(server.user(uid).cashCents > 123);
            assertEquals(taken + 1, server.user(uid).redEnvelopesTaken.size());
        }
        // Lets real time pass before the second tap on the envelope already taken, which shows a
        // toast instead of the dialog.
        Thread.sleep(900);
        redRow(group, 2).idleAnim.performClick();
        String reward = LookupKeys.getRewardName();
        // The expected toast is built from the LookupKeys reward name and receive verb, so the
        // wording follows those lookups.
        assertEquals(reward + "已" + LookupKeys.getReceiveVerb() + "，换个" + reward + "试试！", ShadowToast.getTextOfLatestToast());
    }

    /** Job 3: a normal envelope goes through the transition to the result page: the blessing and the takers. */
    @Test
    public void envelopeOpensTheResultPage() throws Exception {
        Activity group = chatGroup(3, "飞速拼手气群");
        // Each call consumes one queued start-for-result intent. Draining the queue here ensures
        // that the intent read after the tap is the envelope's.
        while (shadowOf(group).getNextStartedActivityForResult() != null) {
            continue;
        }
        // hb_type 1 is the normal envelope, the one that goes through the transition.
        redRow(group, 1).idleAnim.performClick();
        // Advances the main looper's clock by 1600 ms so the transition's delayed steps run before
        // the wait for the result page.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        TestBackend.idleUntil(() -> shadowOf(group).peekNextStartedActivityForResult() != null);
        // peek left the intent queued; this call takes it.
        Intent intent = shadowOf(group).getNextStartedActivityForResult().intent;
        Activity result = start(BaseReplaceFragmentActivity.class, intent);
        // Lets the result page's posted work run before its text is read.
        ShadowLooper.idleMainLooper();

        List<String> texts = texts(result);
        assertTrue(texts.toString(), texts.contains("恭喜发财,大吉大利"));
        // The first RecyclerView in the result page's tree is the list of takers.
        RecyclerView takers = find(result.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(3, takers.getAdapter().getItemCount());
    }

    /** The extra-withdraw bar counts the finished reward videos (two read 2/3); once all are watched, its tap opens the lottery. */
    @Test
    public void theWithdrawBarShowsTheVideosWatchedAndOpensTheLottery() throws Exception {
        synchronized (server) {
            // Clears the videos watched in earlier tests so that the count starts at zero.
            server.user(uid).finishedVideos.clear();
        }
        // Turns on reward ads for this test only; the finally turns them off even when a step
        // fails.
        server.setSwitch("adSwitch", 1);
        Activity group;
        try {
            new AppConfigManager(null).fetchAppConfig();
            // Waits until the app's cached config carries the switch before ads are set up.
            TestBackend.idleUntil(() -> AppConfigManager.appConfig.getAdSwitch() == 1);
            AppCompatActivity host = start(AppCompatActivity.class, null);
            AdManager2.initAutoAds(host);
            watchVideos(host, 2);
            // After two videos of three the bar reads "2/3". This group page stays open until
            // closePages.
            assertEquals("2/3", binding(chatGroup(2, "福利红包群")).moneyWithdrawLayout.progressRadioText.getText().toString());
            watchVideos(host, 1);
            // Opened again after the third video, so its bar reads the new count when it loads.
            group = chatGroup(2, "福利红包群");
        } finally {
            server.setSwitch("adSwitch", 0);
        }

        assertEquals(View.VISIBLE, binding(group).moneyWithdrawLayout.getRoot().getVisibility());
        assertEquals("3/3", binding(group).moneyWithdrawLayout.progressRadioText.getText().toString());
        // With all three videos watched, tapping the bar shows the lottery fragment under the tag
        // NineLotteryFragment.
        binding(group).moneyWithdrawLayout.getRoot().performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(((FragmentActivity) group).getSupportFragmentManager().findFragmentByTag("NineLotteryFragment"));
    }

    /**
     * Idles the looper before and after each video, so one video's show and completion run before
     * the next begins.
     */
    private static void watchVideos(Activity host, int videos) {
        for (int i = 0; i < videos; i++) {
            ShadowLooper.idleMainLooper();
            AdManager2.showRewardVideo(host, "看视频", null);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Job 4: a message typed and sent shows as the user's bubble, then the server's reply follows. */
    @Test
    public void sentMessageShowsThenTheReply() throws Exception {
        Activity group = chatGroup(2, "福利红包群");
        // Tapping the input bar opens the input popup inside the activity window, where find
        // locates it.
        binding(group).inputLayout.getRoot().performClick();
        ShadowLooper.idleMainLooper();
        ChatGroupInputDialog dialog = find(group.getWindow().getDecorView(), ChatGroupInputDialog.class);
        // The popup's content view carries the data binding for the text field and the send
        // button.
        ChatGroupDialogInputBinding input = DataBindingUtil.getBinding(dialog.getPopupImplView());
        input.editInput.setText("大家好");
        input.submitButton.performClick();
        ShadowLooper.idleMainLooper();

        // The wait ends when the newest item is the server's reply, and the item before it must
        // then be the user's bubble. Items are compared by their toString, which lists fields as
        // name=value.
        TestBackend.idleUntil(() -> items(group).get(items(group).size() - 1).toString().contains("收到你的第"));
        String bubble = items(group).get(items(group).size() - 2).toString();
        assertTrue(bubble, bubble.startsWith("MessageRightTextBean(") && bubble.contains("msg=大家好"));
        // The reply is addressed to the nickname set in signIn.
        assertTrue(items(group).get(items(group).size() - 1).toString().contains("msg=@阿福 收到你的第"));
    }
}
