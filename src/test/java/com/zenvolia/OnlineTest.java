/*
 * Drives the online tab end to end under Robolectric against a local HTTP server from
 * SearchServer, with APIClient pointed at it through the "youtube.api.url" property. A category is
 * tapped on the main screen, and the YoutubePlayerActivity it starts is set up and run until its
 * player text shows "Playing". Shared state is reset around each test: PreferencesHandler's
 * singleton before it and the server after it. Retrofit results arrive through the main looper, so
 * waitUntil alternates real sleeps, which let the server answer, with looper idles, which deliver
 * the callbacks.
 */
package com.zenvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.util.Appcontroller;
import com.zenvolia.util.PreferencesHandler;
import com.zenvolia.videolisting.activity.presenter.VideoListingActivity;
import com.zenvolia.youtubeplayer.YoutubePlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dataapi.SearchServer;

/** The online tab against the YouTube Data API stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void forgetPreferencesOfEarlierTests() throws Exception {
        // Clears PreferencesHandler's static instance field, so no object an earlier test left
        // there, with its refresh status, carries into this one.
        Field instance = PreferencesHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        // Stops the server at once. Every test must have called startServer first, or server is
        // null here.
        server.stop(0);
    }

    private void startServer(String key) throws Exception {
        // The server accepts only requests that carry this key; any other key gets an error
        // answer, as the last test shows.
        server = SearchServer.start(key);
        // APIClient.getMusic reads this property on each call, so every later request goes to this
        // server.
        System.setProperty("youtube.api.url", SearchServer.url(server));
    }

    /** Taps a category of the main screen's online tab and returns the intent that it starts. */
    private Intent openCategory(String name) {
        VideoListingActivity main = Robolectric.setupActivity(VideoListingActivity.class);
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.videoRecyclerView);
        // 26 names; Comedy stands twice, with the codes 23 and 34.
        assertEquals(27, categories.getAdapter().getItemCount());
        // The categories are laid out two to a row.
        assertEquals(2, ((GridLayoutManager) categories.getLayoutManager()).getSpanCount());
        // Checks only the cells laid out as children and clicks every match. A name with no cell
        // starts nothing, and the method then returns null.
        for (int i = 0; i < categories.getChildCount(); i++) {
            TextView category = (TextView) categories.getChildAt(i);
            if (category.getText().equals(name)) {
                category.performClick();
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lets the main looper run, and the stand-in answer, until the player plays something. */
    private YoutubePlayerActivity show(Intent intent) throws InterruptedException {
        // setup runs create, start and resume, which sends the first request; waitUntil then waits
        // for its answer.
        YoutubePlayerActivity activity = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();
        waitUntil(activity, "Playing");
        return activity;
    }

    private static void waitUntil(YoutubePlayerActivity activity, String playing) throws InterruptedException {
        // Runs at most 250 rounds of 20 ms, about 5 seconds of real time. It stops early when the
        // player text starts with the prefix or any toast has been shown, such as an error
        // message.
        for (int i = 0; i < 250 && !playing(activity).startsWith(playing) && ShadowToast.getLatestToast() == null; i++) {
            // The sleep gives the server thread time to answer, and the idle then runs the
            // callback APIClient posted to the main looper.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static String playing(YoutubePlayerActivity activity) {
        return ((TextView) activity.findViewById(R.id.player)).getText().toString();
    }

    private static RecyclerView list(YoutubePlayerActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.VideoListingRecyclerView);
    }

    private static List<String> rows(YoutubePlayerActivity activity) {
        // Reads only laid-out children, so the list holds the visible rows in order.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            titles.add(((TextView) list(activity).getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** Opens Music, checks its list and picks the second video, which restarts the activity. */
    private YoutubePlayerActivity pickSecondMusicVideo() throws Exception {
        Intent music = openCategory("Music");
        // Music's code is "10", the value sent as the "videoCategory" extra.
        assertEquals("10", music.getStringExtra("videoCategory"));
        YoutubePlayerActivity activity = show(music);
        List<String> musicTitles = Arrays.asList("Piano Evening Live", "Guitar Basics Lesson", "Piano Sonata Recital");
        assertEquals(musicTitles, rows(activity));
        assertEquals("Playing music1", playing(activity));

        // Tapping the second row finishes this activity and starts a new one, which must show the
        // same list and play music2.
        list(activity).getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        YoutubePlayerActivity restarted = show(shadowOf(activity).getNextStartedActivity());
        assertEquals(musicTitles, rows(restarted));
        assertEquals("Playing music2", playing(restarted));
        return restarted;
    }

    @Test
    public void categoryListsItsVideosAPickPlaysOnTheSameListAndAProcessRestartFetchesAgain() throws Exception {
        startServer(app.getString(R.string.youtubeapikey));
        YoutubePlayerActivity restarted = pickSecondMusicVideo();

        // A new process starts with an empty shared list while the refresh status stays "true".
        Appcontroller.sMusicListModel = new ArrayList<>();
        // With the same intent and an empty shared list, the list is fetched again and playback
        // goes back to the first video, music1.
        YoutubePlayerActivity restored = show(restarted.getIntent());
        assertEquals(Arrays.asList("Piano Evening Live", "Guitar Basics Lesson", "Piano Sonata Recital"), rows(restored));
        assertEquals("Playing music1", playing(restored));
    }

    @Test
    public void searchAfterAPickListsTheMatchesAndAnotherCategoryListsItsOwn() throws Exception {
        startServer(app.getString(R.string.youtubeapikey));
        YoutubePlayerActivity activity = pickSecondMusicVideo();

        activity.findViewById(R.id.fab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View search = sheet.findViewById(R.id.searchImage);
        search.performClick();
        // An empty search field only shows a toast and leaves the sheet open.
        assertEquals("Please Enter video Category", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        // Clears the toast, because waitUntil stops at any toast and would otherwise return at
        // once.
        ShadowToast.reset();
        ((EditText) sheet.findViewById(R.id.searchEditText)).setText("piano");
        search.performClick();
        assertFalse(sheet.isShowing());
        waitUntil(activity, "Playing music1");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Only the two titles containing "piano" remain.
        assertEquals(Arrays.asList("Piano Evening Live", "Piano Sonata Recital"), rows(activity));

        // A new main screen and another category give their own list, not the Music results left
        // in the shared list.
        YoutubePlayerActivity sports = show(openCategory("Sports"));
        assertEquals(Arrays.asList("Football Highlights", "Tennis Final Replay"), rows(sports));
        assertEquals("Playing sports1", playing(sports));
    }

    @Test
    public void anErrorAnswerShowsItsMsgAndLeavesTheListEmpty() throws Exception {
        startServer("another key");
        // Starts the player directly with Music's code, without going through the main screen.
        YoutubePlayerActivity activity = show(new Intent(app, YoutubePlayerActivity.class).putExtra("videoCategory", "10"));
        // waitUntil stops at the toast, whose text is the message from the server's error answer.
        assertEquals("API key not valid. Please pass a valid API key.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
