/*
 * Queries the external video store for each video's DATA (file path) and TITLE, sorted by title.
 * It returns the paths in that order and fills VideoListInfo with path to title. ListFragmentImpl
 * calls it once each time its view is created and binds both results to the list.
 */
package com.zenvolia.videolisting.activity.presenter.manager;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zenvolia.videolisting.activity.presenter.manager.pojo.VideoListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's videos from the media store.
 */
public class VideoListManager {

    /**
     * Returns the file path of each video and puts its title into videoListInfo. Needs
     * READ_EXTERNAL_STORAGE; no media store answer gives an empty list.
     */
    public static List<String> getVideos(Context context, VideoListInfo videoListInfo) {
        List<String> videoIds = new ArrayList<>();
        // Sorting by TITLE fixes the row order: "Beach" comes before "Party" whatever order they
        // were added in.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE}, null, null,
                MediaStore.Video.Media.TITLE);
        if (cursor == null) {
            return videoIds;
        }
        while (cursor.moveToNext()) {
            // The path is both the list entry and the key of its title, so two rows with one path
            // keep only the later title.
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            videoIds.add(path);
            videoListInfo.putTitle(path, cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE)));
        }
        cursor.close();
        return videoIds;
    }
}
