/*
 * An ArrayAdapter whose items are video paths. getView lets ArrayAdapter build the row for a path,
 * then replaces the row's text with the title looked up in VideoListInfo.
 */
package com.zenvolia.videolisting.tabfragments.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvolia.videolisting.activity.presenter.manager.pojo.VideoListInfo;

import java.util.List;

/**
 * One row a video: the list holds the videoIds, each row shows that video's title.
 */
public class VideoListAdapter extends ArrayAdapter<String> {

    /**
     * Starts empty, so getView has a map to read even before the first bindVideoList.
     */
    private VideoListInfo videoListInfo = new VideoListInfo();

    public VideoListAdapter(Context context, int layout) {
        super(context, layout);
    }

    public void bindVideoList(List<String> videoIds, VideoListInfo videoListInfo) {
        this.videoListInfo = videoListInfo;
        // clear then addAll replaces every row, and ArrayAdapter notifies the list after each
        // change by default.
        clear();
        addAll(videoIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout given to the constructor must have a TextView as its root, or ArrayAdapter's
        // getView throws.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // A path with no title sets null text and shows an empty row.
        row.setText(videoListInfo.getTitle(getItem(position)));
        return row;
    }
}
