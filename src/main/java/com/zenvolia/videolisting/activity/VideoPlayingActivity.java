/*
 * Plays one video in a VideoView with standard media controls, taking its path from the launching
 * intent's "value" extra. onCreate sets up the view and starts playback. onConfigurationChanged
 * re-inflates the layout on rotation and repeats the same setup on the new view, carrying over
 * position and play state.
 */
package com.zenvolia.videolisting.activity;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.zenvolia.axmvideoplayer.R;

public class VideoPlayingActivity extends AppCompatActivity{
    /**
     * Reassigned after every layout change so it refers to the view currently shown.
     */
    private VideoView mVideoView;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Setting the layout again replaces the video view, so the new one takes over the path,
        // the controls, the position and whether it was playing.
        int position = mVideoView.getCurrentPosition();
        // Both values are read before setContentView, while the old view still holds them.
        boolean playing = mVideoView.isPlaying();
       // Both orientations inflate the same layout; for any other orientation value the layout is
       // kept and the code below reconfigures the existing view.
       if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE)
        {
            Toast.makeText(VideoPlayingActivity.this, "landscape", Toast.LENGTH_SHORT).show();
            setContentView(R.layout.activity_video_playing);
        }
        else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT)
        {
            Toast.makeText(VideoPlayingActivity.this, "portrait", Toast.LENGTH_SHORT).show();
            setContentView(R.layout.activity_video_playing);
        }
        mVideoView = findViewById(R.id.player);
        mVideoView.setVideoPath(getIntent().getStringExtra("value"));
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);
        mVideoView.seekTo(position);
        if (playing) {
            mVideoView.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_playing);
        String path = getIntent().getStringExtra("value");
        mVideoView = findViewById(R.id.player);
        mVideoView.setVideoPath(path);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Log.i("video player", "Duration = " +
                        mVideoView.getDuration());
            }
        });
        // start can be called before preparation finishes, because VideoView begins playback once
        // the media is prepared, which is also when the duration above is logged.
        mVideoView.start();

    }


}
