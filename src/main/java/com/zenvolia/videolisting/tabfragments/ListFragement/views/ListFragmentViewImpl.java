/*
 * Inflates the video-list tab layout and connects a VideoListAdapter to its list, so a presenter
 * can pass in video ids and info through bindVideoList and get the scrollable list back. The
 * constructor sets every field that the other methods read.
 */
package com.zenvolia.videolisting.tabfragments.ListFragement.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.videolisting.activity.presenter.manager.pojo.VideoListInfo;
import com.zenvolia.videolisting.tabfragments.adapters.VideoListAdapter;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import java.util.List;

public class ListFragmentViewImpl implements ListFragmentView {

    View rootView;
    VideoListAdapter adapter;
    ObservableListView listView;

    public ListFragmentViewImpl(Context context, ViewGroup viewGroup, LayoutInflater layoutInflater) {
        // attachToRoot is false, so the container's layout params still size the view, but the
        // caller must add it, as a fragment does with the view it returns.
        rootView = layoutInflater.inflate(R.layout.tab_videolist, viewGroup, false);
        adapter = new VideoListAdapter(context, R.layout.tab_child);
        listView = rootView.findViewById(R.id.ListView);
        listView.setAdapter(adapter);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public Bundle getViewState() {
        // No view state is kept, so callers always get null here.
        return null;
    }

    @Override
    public void bindVideoList(List<String> videoIds, VideoListInfo videoListInfo) {
        adapter.bindVideoList(videoIds, videoListInfo);
        // Without this notification the list keeps drawing the rows it had before the adapter's
        // data was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public ObservableListView getListView() {
        return listView;
    }
}
