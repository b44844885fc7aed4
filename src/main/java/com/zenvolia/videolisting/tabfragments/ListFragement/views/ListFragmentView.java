package com.zenvolia.videolisting.tabfragments.ListFragement.views;

import com.zenvolia.videolisting.activity.presenter.manager.pojo.VideoListInfo;
import com.zenvolia.videolisting.viewmvp.ViewMvp;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import java.util.List;

/**
 * Contract for the tab view that shows a video list built from category codes.
 */
public interface ListFragmentView extends ViewMvp {

    /**
     * Replaces the shown data; the list redraws from what is passed here.
     */
    void bindVideoList(List<String> categoryCodes, VideoListInfo videoListInfo);

    ObservableListView getListView();
}
