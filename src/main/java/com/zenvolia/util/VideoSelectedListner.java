package com.zenvolia.util;

import com.google.android.youtube.player.YouTubePlayerView;

public interface VideoSelectedListner {
    /**
     * Receives the selected url together with the player view it concerns.
     */
    void videoselected(String url, YouTubePlayerView youTubePlayerView);
}
