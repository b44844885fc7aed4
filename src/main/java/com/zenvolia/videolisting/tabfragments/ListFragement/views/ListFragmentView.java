package com.zenvolia.videolisting.tabfragments.ListFragement.views;

import com.zenvolia.videolisting.activity.presenter.manager.pojo.VideoListInfo;
import com.zenvolia.videolisting.viewmvp.ViewMvp;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import java.util.List;

/**
 * Contract for the tab view that lists videos by their ids.
 */
public interface ListFragmentView extends ViewMvp {

    /**
     * Replaces the shown data; the list redraws from what is passed here.
     */
    void bindVideoList(List<String> videoIds, VideoListInfo videoListInfo);

    ObservableListView getListView();
}
