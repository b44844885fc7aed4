package com.zenvolia.util;

import com.google.android.youtube.player.YouTubePlayerView;

public interface VideoSelectedListner {
    /**
     * Receives the selected video's id together with the player view it concerns.
     */
    void videoselected(String videoId, YouTubePlayerView youTubePlayerView);
}
