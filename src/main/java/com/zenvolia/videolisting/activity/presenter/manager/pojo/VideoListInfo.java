/*
 * Maps a video's path to its title for the VideoListAdapter rows. A second put for the same path
 * replaces the title, and getTitle gives null for a path never put.
 */
package com.zenvolia.videolisting.activity.presenter.manager.pojo;

import java.util.HashMap;
import java.util.Map;

/**
 * What a list row shows for each video, by its videoId (the video's file path).
 */
public class VideoListInfo {

    private final Map<String, String> titles = new HashMap<>();

    public void putTitle(String videoId, String title) {
        titles.put(videoId, title);
    }

    public String getTitle(String videoId) {
        return titles.get(videoId);
    }
}
