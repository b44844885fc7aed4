// Stand-in for the YouTube Android Player API, which no registry serves: why a player failed.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * The only value here; the real enum has many more, such as SERVICE_MISSING.
     */
    DEVELOPER_KEY_INVALID
}
