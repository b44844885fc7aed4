package com.zenvolia.videolisting.tabfragments.SavedListFragment.Views;

import com.zenvolia.videolisting.activity.presenter.manager.pojo.VideoListInfo;
import com.zenvolia.videolisting.viewmvp.ViewMvp;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import java.util.List;

/**
 * Contract for the saved-videos tab view, shaped like ListFragmentView.
 */
public interface SavedListView extends ViewMvp {

    /**
     * Replaces the shown saved data with the given video ids and info.
     */
    void bindSavedVideoList(List<String> videoIds, VideoListInfo videoListInfo);
    ObservableListView getSavedListView();
}
