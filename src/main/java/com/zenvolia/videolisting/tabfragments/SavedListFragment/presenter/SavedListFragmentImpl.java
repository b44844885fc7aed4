/*
 * Shows a fixed set of video categories as a two-column grid. onCreateView inflates the layout,
 * then initUi finds the RecyclerView and setToAdapter fills two parallel lists and hands them to
 * an OnlineVideoAdapter. The name at each index belongs with the code at the same index, so any
 * change must touch both lists in step. The saved instance state is never read, so the grid is
 * rebuilt from the same values each time.
 */
package com.zenvolia.videolisting.tabfragments.SavedListFragment.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolia.adapter.OnlineVideoAdapter;
import com.zenvolia.axmvideoplayer.R;

import java.util.ArrayList;

public class SavedListFragmentImpl extends Fragment {
private RecyclerView mRecyclerView;
    private OnlineVideoAdapter mOnlineVideoAdapter;
    private View mRootView;

    /**
     * Category labels shown in the grid, kept index-aligned with mCategoryCode.
     */
    private ArrayList<String> mCategoryName = new ArrayList<>();
    private ArrayList<String> mCategoryCode = new ArrayList<>();

    private void initUi() {
        // Needs mRootView from onCreateView; on a null root this lookup throws.
        mRecyclerView = mRootView.findViewById(R.id.videoRecyclerView);
        setToAdapter();
    }

    private void setToAdapter() {
        // The lists are filled before the adapter is built, so it has every entry from the first
        // layout pass.
        setValuesToList();
        mOnlineVideoAdapter = new OnlineVideoAdapter(getActivity(), mCategoryName, mCategoryCode);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip a full
        // relayout.
        mRecyclerView.setHasFixedSize(true);
        // A span count of 2 puts two cells in each row, so 27 categories fill 14 rows and the last
        // row has one cell.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mOnlineVideoAdapter);
    }

    private void setValuesToList() {
        // Fragment fields outlive the view, so without clearing, each new onCreateView would
        // append another 27 pairs.
        mCategoryName.clear();
        mCategoryCode.clear();
        // "Comedy" is added twice, with "23" and "34", so names are not unique keys but codes are.
        mCategoryName.add("Vehicles");
        mCategoryCode.add("2");
        mCategoryName.add("Music");
        mCategoryCode.add("10");
        mCategoryName.add("Animals");
        mCategoryCode.add("15");
        mCategoryName.add("Sports");
        mCategoryCode.add("17");
        mCategoryName.add("Travel");
        mCategoryCode.add("19");
        mCategoryName.add("Gaming");
        mCategoryCode.add("20");
        mCategoryName.add("People");
        mCategoryCode.add("22");
        mCategoryName.add("Comedy");
        mCategoryCode.add("23");
        mCategoryName.add("Entertainment");
        mCategoryCode.add("24");
        mCategoryName.add("Politics");
        mCategoryCode.add("25");
        mCategoryName.add("Style");
        mCategoryCode.add("26");
        mCategoryName.add("Education");
        mCategoryCode.add("27");
        mCategoryName.add("Technology");
        mCategoryCode.add("28");
        mCategoryName.add("Activism");
        mCategoryCode.add("29");
        mCategoryName.add("Movies");
        mCategoryCode.add("30");
        mCategoryName.add("Animation");
        mCategoryCode.add("31");
        mCategoryName.add("Adventure");
        mCategoryCode.add("32");
        mCategoryName.add("Classics");
        mCategoryCode.add("33");
        mCategoryName.add("Comedy");
        mCategoryCode.add("34");
        mCategoryName.add("Documentary");
        mCategoryCode.add("35");
        mCategoryName.add("Drama");
        mCategoryCode.add("36");
        mCategoryName.add("Family");
        mCategoryCode.add("37");
        mCategoryName.add("Foreign");
        mCategoryCode.add("38");
        mCategoryName.add("Horror");
        mCategoryCode.add("39");
        mCategoryName.add("Fantasy");
        mCategoryCode.add("40");
        mCategoryName.add("Thriller");
        mCategoryCode.add("41");
        mCategoryName.add("Trailers");
        mCategoryCode.add("44");
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.simple_layout, container, false);
        // initUi reads mRootView, so the inflate above must come first.
        initUi();
        return mRootView;
    }
}
