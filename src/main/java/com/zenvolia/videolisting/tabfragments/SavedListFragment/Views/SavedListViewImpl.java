/*
 * Builds the saved-videos tab from the same tab layout and row layout as the plain list tab, and
 * exposes its list as savedListView. bindSavedVideoList passes the ids and info to the adapter and
 * then refreshes it, so each call replaces what is shown.
 */
package com.zenvolia.videolisting.tabfragments.SavedListFragment.Views;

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

public class SavedListViewImpl implements SavedListView {

    View rootView;
    VideoListAdapter adapter;
    ObservableListView savedListView;

    public SavedListViewImpl(Context context, ViewGroup viewGroup, LayoutInflater layoutInflater) {
        // The root is not attached here, so the caller adds it to the container, and it is not
        // added twice.
        rootView = layoutInflater.inflate(R.layout.tab_videolist, viewGroup, false);
        adapter = new VideoListAdapter(context, R.layout.tab_child);
        savedListView = rootView.findViewById(R.id.ListView);
        savedListView.setAdapter(adapter);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public Bundle getViewState() {
        // Nothing is saved for this view, so the result is always null.
        return null;
    }

    @Override
    public void bindSavedVideoList(List<String> videoIds, VideoListInfo videoListInfo) {
        adapter.bindVideoList(videoIds, videoListInfo);
        // Makes the ListView request its rows again; skipping it leaves the old rows visible.
        adapter.notifyDataSetChanged();
    }

    @Override
    public ObservableListView getSavedListView() {
        return savedListView;
    }
}
