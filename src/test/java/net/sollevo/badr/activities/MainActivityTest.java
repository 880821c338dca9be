/*
 * Runs MainActivity end to end under Robolectric. Each test writes a JSON database to a temporary
 * file and points the firebase.database property at it. It then builds the activity and drains the
 * main looper, so the data callback that was posted has run. The checks use the rows that
 * Start.rows reads, the SQLite cache, taps on rows, a pull-to-refresh and the views of the ad
 * rows.
 */
package net.sollevo.badr.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import net.sollevo.badr.R;
import net.sollevo.badr.Start;
import net.sollevo.badr.helper.Util;
import net.sollevo.badr.model.Episode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {

    private static final String FIVE_EPISODES = episodes(5);

    private static String episodes(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"e").append(i)
                    .append("\",\"url\":\"http://localhost/").append(i).append(".mp4\"}");
        }
        return json.append("]").toString();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearDatabase() {
        // Cleared after each test so that a path set by one test never reaches the next.
        System.clearProperty("firebase.database");
    }

    private MainActivity start(String databaseJson) throws Exception {
        File database = folder.newFile();
        Files.write(database.toPath(), databaseJson.getBytes("UTF-8"));
        // This has to be set before the activity is built, because the database stub reads the
        // file as soon as a listener is added.
        System.setProperty("firebase.database", database.getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stub posts its result to the main looper, so without this step the list would still
        // be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsEpisodesNewestFirstWithAdRowAndCachesThem() throws Exception {
        MainActivity activity = start(FIVE_EPISODES);

        assertEquals(Arrays.asList("e5", "e4", "ad", "e3", "e2", "e1"), Start.rows(activity));
        // The cache keeps the five episodes without the ad row, and in ascending order (e1 first,
        // 5.mp4 last), unlike the newest-first list.
        List<Episode> cached = Util.getUtil().getSql().getAllEpisodes();
        assertEquals(5, cached.size());
        assertEquals("e1", cached.get(0).getName());
        assertEquals("http://localhost/5.mp4", cached.get(4).getUrl());
    }

    @Test
    public void emptyDatabaseShowsNoDataText() throws Exception {
        // A root with no children makes no rows, so the no-data text must be visible.
        MainActivity activity = start("{}");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_found).getVisibility());
        assertTrue(Start.rows(activity).isEmpty());
    }

    @Test
    public void unreachableDatabaseShowsTheLastLoadFromCache() throws Exception {
        start(FIVE_EPISODES);
        // The first start filled the cache. This file doesn't exist, so the stub calls onCancelled
        // and the second activity must fall back to the cache.
        System.setProperty("firebase.database", new File(folder.getRoot(), "missing.json").getPath());
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Rows loaded from the cache show no ad row, unlike a load from the database.
        assertEquals(Arrays.asList("e5", "e4", "e3", "e2", "e1"), Start.rows(offline));
    }

    @Test
    public void tapOnEpisodeOpensItsVideoAndTapOnAdOpensNothing() throws Exception {
        MainActivity activity = start(FIVE_EPISODES);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // With five episodes, row 2 is the ad row, and tapping it must start nothing.
        tap(list, list.getChildAt(2));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 1 is e4, the second newest.
        tap(list, list.getChildAt(1));
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("e4", ((Episode) show.getSerializableExtra("episode")).getName());

        // create() alone is enough, because ShowActivity starts the player and finishes inside
        // onCreate.
        ShowActivity showActivity = Robolectric.buildActivity(ShowActivity.class, show).create().get();
        Intent video = shadowOf(showActivity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://localhost/4.mp4", video.getStringExtra("url"));
        assertTrue(showActivity.isFinishing());
    }

    @Test
    public void pullToRefreshShowsTheIndicatorAndStopsIt() throws Exception {
        MainActivity activity = start(FIVE_EPISODES);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);

        long time = SystemClock.uptimeMillis();
        // Drags down from y=10 to y=650 in 100-pixel steps and lets go; the next assertion shows
        // that this is far enough for SwipeRefreshLayout to start refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 650; y += 100) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(swipe.isRefreshing());

        // The spinner's view animation, whose end calls the listener, doesn't run under Robolectric.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Gives the work the listener posted two seconds of looper time; the indicator must be off
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void eachAdRowKeepsAnAdOfItsOwn() throws Exception {
        // Eight episodes give two ad rows, at list positions 1 and 6, which are the rows that
        // adViews reads.
        MainActivity activity = start(episodes(8));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("e8", "ad", "e7", "e6", "e5", "e4", "ad"), Start.rows(activity).subList(0, 7));
        Set<View> ads = adViews(list);
        assertEquals(2, ads.size());

        // Rebinding every row must hand each ad row back the same ad view, so the set stays equal;
        // an ad view made anew on each bind would change it.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ads, adViews(list));
    }

    private static Set<View> adViews(RecyclerView list) {
        Set<View> ads = new HashSet<>();
        for (int row : new int[] {1, 6}) {
            ViewGroup card = (ViewGroup) list.getChildAt(row);
            // An ad card must hold exactly one child, the ad view.
            assertEquals(1, card.getChildCount());
            ads.add(card.getChildAt(0));
        }
        return ads;
    }

    private static void tap(RecyclerView list, View row) {
        // getLeft and getTop are in the list's coordinates, which are what the list's own touch
        // events use, so this is the row's centre as the list sees it.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP come 50 ms apart at the same point, which GestureDetector takes as a single
        // tap, so RecyclerTouchListener reports this row.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
