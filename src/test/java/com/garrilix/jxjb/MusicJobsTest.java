/*
 * Drives the music screen as a user does. It reaches the screen from the main screen's second tab,
 * checks the category tabs and the first page of tracks, taps rows to start and pause
 * PlaylistPlayer, and pages the list until the backend runs out. Every test opens the screen
 * through openMusicPage, finds the list fragment for column "m101" and reads its adapter. Its own
 * idleUntil steps the main looper's fake clock, so track endings and network callbacks take place.
 * The player is a shared singleton, so it is released after each test.
 */
package com.garrilix.jxjb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.b_walk_jfjb.player.PlaylistPlayer;
import com.garrilix.common.model.callshow.SoundTypeListBean;
import com.garrilix.jxjb.sport.adapter.ToolSoundTypeListAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garrilix.jxjb.sport.fragment.ToolSoundTypeListFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.pelletia.app.StartApp;
import com.pelletia.app.TestBackend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.weldeza.home.health.activity.HwToolMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music pages (categories, a category's tracks) and the playlist player, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    /** How long each track of the backend plays in this test, in ms. */
    private static final int TRACK_MS = 3000;
    /**
     * These are the pixel colours that assertIcons expects at the point it samples on the play and
     * pause icons.
     */
    private static final int PLAY = 0xFF4899FC;
    private static final int PAUSE = 0xFFFC6A48;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void setUp() throws Exception {
        // Every media source reports a TRACK_MS duration and a 10 ms preparation delay. A track
        // therefore ends after 3 s of looper time, and the test then sees the player on the next
        // index.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 10));
        // No page is opened until the UserManager has a uid.
        TestBackend.idleUntil(() -> !TextUtils.isEmpty(UserManager.getInstance().getUid()));
    }

    @After
    public void releasePlayer() {
        // PlaylistPlayer.INSTANCE outlives each test, so releasing it here keeps one test's
        // playback out of the next.
        PlaylistPlayer.INSTANCE.releasePlayer();
    }

    @Test
    public void categoriesBecomeTabsAndTheFirstPageShowsItsTracks() throws Exception {
        Activity page = openMusicPage();
        List<String> texts = StartApp.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("音乐", "轻快", "舒缓", "动感", "经典")));
        assertTrue(texts.toString(), texts.containsAll(List.of("轻快 1", "歌手1", "60秒", "30万")));
        assertTrue(texts.toString(), texts.containsAll(List.of("轻快 2", "歌手2", "67秒", "29万")));
        // These 12 rows are the first page of the category. The paging test counts up from here.
        assertEquals(12, adapter(listPage(page, "m101")).getItemCount());
    }

    @Test
    public void tappingARowPlaysItsTrackAndTheHighlightFollowsToTheNext() throws Exception {
        Activity page = openMusicPage();
        ToolSoundTypeListFragment list = listPage(page, "m101");
        tapRow(page, "轻快 2");
        idleUntil(PlaylistPlayer.INSTANCE::isPlaying);
        assertEquals(1, PlaylistPlayer.INSTANCE.getCurrentIndex());
        // The player's playlist is the adapter's whole list, so its index 1 is the tapped row "轻快
        // 2".
        assertEquals(adapter(list).getData(), PlaylistPlayer.INSTANCE.getPlaylist());
        assertEquals(List.of(1), playingRows(list));
        // Row 1, the one playing, shows the pause icon, while rows 0 and 2 keep the play icon.
        assertIcons(list, PLAY, PAUSE, PLAY);

        // With 3 s tracks, advancing the looper lets track 1 finish and index 2 start, and the
        // highlight and icons must follow it.
        idleUntil(() -> PlaylistPlayer.INSTANCE.getCurrentIndex() == 2 && PlaylistPlayer.INSTANCE.isPlaying());
        assertEquals(List.of(2), playingRows(list));
        assertIcons(list, PLAY, PLAY, PAUSE);

        // Tapping the row that is playing pauses it. No row is left highlighted and every icon
        // goes back to play.
        tapRow(page, "轻快 3");
        assertFalse(PlaylistPlayer.INSTANCE.isPlaying());
        assertEquals(List.of(), playingRows(list));
        assertIcons(list, PLAY, PLAY, PLAY);
    }

    @Test
    public void loadingPastTheLastPageTellsThereIsNoMoreData() throws Exception {
        Activity page = openMusicPage();
        ToolSoundTypeListFragment list = listPage(page, "m101");
        SmartRefreshLayout refresh = list.requireView().findViewById(R.id.refreshLayout);
        // Each load-more appends one page, taking the count from 12 to 24, then to 30, so the last
        // page holds 6. Waiting for RefreshState.None makes sure one load has finished before the
        // next starts.
        for (int expected : new int[] {24, 30}) {
            refresh.autoLoadMore();
            idleUntil(() -> adapter(list).getItemCount() == expected && refresh.getState() == RefreshState.None);
            assertEquals(expected, adapter(list).getItemCount());
        }
        // No toast has appeared yet, so the toast awaited below can only come from the load past
        // the end.
        assertNull(ShadowToast.getTextOfLatestToast());
        refresh.autoLoadMore();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // The empty load leaves the 30 rows as they were. Rows 12 and 29 show the pages were
        // appended in order: the second page begins at "轻快 13".
        assertEquals(30, adapter(list).getItemCount());
        assertEquals("轻快 13", adapter(list).getData().get(12).getTitle());
        assertEquals("轻快 30", adapter(list).getData().get(29).getTitle());
    }

    /** Opens the music categories through the 计步 tab's music entry, and waits for the first page's rows. */
    private Activity openMusicPage() throws Exception {
        HwToolMainActivity main = Robolectric.buildActivity(HwToolMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(com.weldeza.home.R.id.bottomNavigation)).setSelectedItemId(com.weldeza.home.R.id.navigation_second);
        ShadowLooper.idleMainLooper();
        // The entry has to be visible and have the text 音乐 beside it under the same parent, which
        // shows this is the music entry.
        View entry = main.findViewById(R.id.help_icon);
        assertTrue(entry.isShown() && find((View) entry.getParent(), "音乐") != null);
        entry.performClick();
        // Robolectric only records the start, so the page activity is built from this intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        Activity page = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
        // The page is ready once the m101 list fragment has a view, at least one row and no
        // refresh running. listPage returns null until the fragment's view exists.
        idleUntil(() -> {
            ToolSoundTypeListFragment list = listPage(page, "m101");
            return list != null && adapter(list).getItemCount() > 0
                    && ((SmartRefreshLayout) list.requireView().findViewById(R.id.refreshLayout)).getState() == RefreshState.None;
        });
        idleFor(1000); // the list page starts a pull-down refresh when it opens: let it finish
        return page;
    }

    private static ToolSoundTypeListFragment listPage(Activity activity, String column) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                // Only a child fragment with a view counts, and its TYPE argument picks the
                // category. With no match the method returns null.
                if (child instanceof ToolSoundTypeListFragment && child.getView() != null
                        && column.equals(child.requireArguments().getString("TYPE"))) {
                    return (ToolSoundTypeListFragment) child;
                }
            }
        }
        return null;
    }

    private static ToolSoundTypeListAdapter adapter(ToolSoundTypeListFragment list) {
        RecyclerView recycler = list.requireView().findViewById(R.id.rvSound);
        return (ToolSoundTypeListAdapter) recycler.getAdapter();
    }

    private static List<Integer> playingRows(ToolSoundTypeListFragment list) {
        List<SoundTypeListBean.Result.Data.Data_2> data = adapter(list).getData();
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isPlay()) {
                rows.add(i);
            }
        }
        return rows;
    }

    /** Waits until the first rows' play/pause icons are the given colours (ic_play_sound is blue, ic_pause_sound orange). */
    private static void assertIcons(ToolSoundTypeListFragment list, int... colours) throws InterruptedException {
        int[] shown = new int[colours.length];
        idleUntil(() -> {
            RecyclerView recycler = list.requireView().findViewById(R.id.rvSound);
            for (int i = 0; i < colours.length; i++) {
                ImageView icon = recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivSoundStatus);
                // Reads one pixel of each icon's bitmap. An icon that is not a BitmapDrawable
                // counts as 0, which matches neither colour.
                shown[i] = icon.getDrawable() instanceof BitmapDrawable
                        ? ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24) : 0;
            }
            return Arrays.equals(shown, colours);
        });
        // The check repeats after the wait, so a timeout fails with both colour lists in the
        // message.
        assertEquals(Arrays.toString(colours), Arrays.toString(shown));
    }

    private static void tapRow(Activity activity, String title) {
        View view = find(activity.getWindow().getDecorView(), title);
        assertNotNull(title, view);
        // Climbs from the title text up to the RecyclerView's direct child, the row's item view,
        // and clicks that view instead of the text.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        // Searches depth-first in child order. Only a shown TextView whose whole text equals the
        // string matches, and null means nothing matched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper, moving its clock on a frame at a time, until done says yes or 5 s pass. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is in real time. Each pass moves the fake clock 16 ms, then sleeps 5 ms so
        // other threads can post to the looper. On timeout the method returns without failing, and
        // the caller's assertion reports the problem.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
    }

    private static void idleFor(int ms) throws InterruptedException {
        // Advances the fake clock in 16 ms steps and rounds down. For example, idleFor(1000) runs
        // 62 steps, which is 992 ms.
        for (int i = 0; i < ms / 16; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
    }
}
