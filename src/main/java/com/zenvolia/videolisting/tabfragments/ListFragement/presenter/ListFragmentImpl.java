/*
 * Builds the device-videos tab each time its view is created. It makes a ListFragmentViewImpl,
 * asks VideoListManager for the paths and titles, binds them to the view's list, and wires the
 * list's tap and long press to the activity. Both listeners capture the same paths list that was
 * bound, so a row's position indexes straight into it.
 */
package com.zenvolia.videolisting.tabfragments.ListFragement.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvolia.videolisting.activity.presenter.VideoUserInteraction;
import com.zenvolia.videolisting.activity.presenter.manager.VideoListManager;
import com.zenvolia.videolisting.activity.presenter.manager.pojo.VideoListInfo;
import com.zenvolia.videolisting.tabfragments.ListFragement.views.ListFragmentView;
import com.zenvolia.videolisting.tabfragments.ListFragement.views.ListFragmentViewImpl;

import java.util.List;

/**
 * Lists the device's videos and hands a tap or long-press on to the activity, which must be a
 * VideoUserInteraction.
 */
public class ListFragmentImpl extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListFragmentView listFragmentView = new ListFragmentViewImpl(getActivity(), container, inflater);
        VideoListInfo videoListInfo = new VideoListInfo();
        // Runs the media-store query on the main thread each time the view is created; a null
        // cursor gives an empty list and so an empty tab.
        final List<String> videoIds = VideoListManager.getVideos(getActivity(), videoListInfo);
        listFragmentView.bindVideoList(videoIds, videoListInfo);

        // Throws ClassCastException if the hosting activity is not a VideoUserInteraction;
        // VideoListingActivity is one.
        final VideoUserInteraction videoUserInteraction = (VideoUserInteraction) getActivity();
        listFragmentView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                videoUserInteraction.onVideoSelected(videoIds.get(position));
            }
        });
        listFragmentView.getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                videoUserInteraction.onVideoLongPressed(videoIds.get(position), position);
                // Returning true marks the long press as handled, so the list does not also treat
                // it as a tap.
                return true;
            }
        });
        return listFragmentView.getRootView();
    }
}
