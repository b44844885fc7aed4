/*
 * Runs the main screen and the device player under Robolectric. Videos are put into the shadow
 * media store through the content resolver, then VideoListingActivity is set up and the device
 * tab's ListView is read row by row through its adapter. Tap and long press are driven on the list
 * and checked through the intent started and the alert dialog shown. The player test rotates the
 * screen through the ActivityController and checks that the recreated VideoView keeps its path,
 * position and play state.
 */
package com.zenvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.videolisting.activity.VideoPlayingActivity;
import com.zenvolia.videolisting.activity.presenter.VideoListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {


    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a new row view through the adapter with no view to reuse, so the text comes from
     * VideoListAdapter.getView's title lookup.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /** Adds a video to the media store and returns its file path there. */
    private String addVideo(String displayName, String title) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Video.Media.TITLE, title);
        Uri video = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // Reads back the DATA path the store gives the new row, which the app then uses as that
        // video's videoId.
        Cursor cursor = app.getContentResolver().query(video, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        // moveToFirst must come before getString, and the query selects only DATA, hence column 0.
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    @Test
    public void deviceTabListsVideosAndHandsOnTapAndLongPress() {
        String beach = addVideo("beach.mp4", "Beach");
        String party = addVideo("party.mp4", "Party");
        // Set up after the inserts, because the device tab reads the store only once, when its
        // view is created.
        VideoListingActivity activity = Robolectric.setupActivity(VideoListingActivity.class);

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals("Videos", tabs.getTabAt(0).getText());
        assertEquals("Online", tabs.getTabAt(1).getText());
        ListView list = (ListView) activity.findViewById(R.id.ListView);
        assertEquals(2, list.getAdapter().getCount());
        // The title sort sets the order, so Beach is row 0 and Party is row 1.
        assertEquals("Beach", row(list, 0));
        assertEquals("Party", row(list, 1));

        // Position 1 reaches ListFragmentImpl's tap listener, which sends videoIds[1], the Party
        // path, as the "value" extra.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(party, started.getStringExtra("value"));

        // Calls the long-press listener directly with position 0, so the dialog shows the Beach
        // path and its file name.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(new File(beach).getName(), dialog.getTitle());
        assertEquals(beach, dialog.getMessage());
    }

    @Test
    public void deviceTabIsEmptyWithoutVideos() {
        VideoListingActivity activity = Robolectric.setupActivity(VideoListingActivity.class);
        // With no inserted videos, the query yields no rows and the adapter has none.
        assertEquals(0, ((ListView) activity.findViewById(R.id.ListView)).getAdapter().getCount());
    }

    @Test
    public void playerPlaysThePathAndKeepsPlayingItWhenTurned() {
        ActivityController<VideoPlayingActivity> controller = Robolectric.buildActivity(VideoPlayingActivity.class,
                new Intent(app, VideoPlayingActivity.class).putExtra("value", "/sdcard/Movies/beach.mp4")).setup();
        VideoView player = (VideoView) controller.get().findViewById(R.id.player);
        assertEquals("/sdcard/Movies/beach.mp4", shadowOf(player).getVideoPath());
        // Seeks to 5000 ms so the position after the rotation can be compared.
        player.seekTo(5000);

        // Adding the land qualifier and sending a configuration change recreates the activity,
        // which assertNotSame confirms, and the new one shows a "landscape" toast.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals("landscape", ShadowToast.getTextOfLatestToast());
        VideoView turned = (VideoView) controller.get().findViewById(R.id.player);
        assertNotSame(player, turned);
        assertEquals("/sdcard/Movies/beach.mp4", shadowOf(turned).getVideoPath());
        assertEquals(5000, turned.getCurrentPosition());
        assertTrue(turned.isPlaying());
    }
}
