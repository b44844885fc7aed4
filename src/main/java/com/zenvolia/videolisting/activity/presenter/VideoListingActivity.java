/*
 * Builds the main screen as two tabs on a ViewPager tied to a TabLayout: tab 0 "Videos" holds
 * ListFragmentImpl, and tab 1 "Online" holds SavedListFragmentImpl. ListFragmentImpl casts its
 * host to VideoUserInteraction, and this activity is that host, so taps on the device list arrive
 * here. A tap starts VideoPlayingActivity with the video's path as the "value" extra. A long press
 * shows a dialog with the file name and the full path.
 */
package com.zenvolia.videolisting.activity.presenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.videolisting.activity.VideoPlayingActivity;
import com.zenvolia.videolisting.tabfragments.ListFragement.presenter.ListFragmentImpl;
import com.zenvolia.videolisting.tabfragments.SavedListFragment.presenter.SavedListFragmentImpl;

import java.io.File;

/**
 * Main screen: the device videos tab and the online categories tab.
 */
public class VideoListingActivity extends AppCompatActivity implements VideoUserInteraction {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_listing);
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when its fragment manager has no
                // fragment for that page yet, so each page gets a new fragment once.
                return position == 0 ? new ListFragmentImpl() : new SavedListFragmentImpl();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Videos" : "Online";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public void onVideoSelected(String videoId) {
        Intent intent = new Intent(this, VideoPlayingActivity.class);
        // The videoId is the media-store file path from VideoListManager, and VideoPlayingActivity
        // reads it back under the same "value" key.
        intent.putExtra("value", videoId);
        startActivity(intent);
    }

    @Override
    public void onVideoLongPressed(String videoId, int position) {
        // videoId is a file path, so File.getName turns "/sdcard/Movies/beach.mp4" into the title
        // "beach.mp4", and the message shows the whole path.
        new AlertDialog.Builder(this)
                .setTitle(new File(videoId).getName())
                .setMessage(videoId)
                .show();
    }
}
