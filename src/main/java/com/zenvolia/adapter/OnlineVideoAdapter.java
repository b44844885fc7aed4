/*
 * Shows category names as RecyclerView rows and, on a tap, starts YoutubePlayerActivity with that
 * category's code as the "videoCategory" extra. Names and codes are two parallel lists: the row at
 * position n shows mCategoryName[n] and sends mCategoryCode[n]. Before starting the player, the
 * tap resets the shared refresh status in PreferencesHandler. VideoListingAdapter reuses the row
 * layout and the nested ViewHolder.
 */
package com.zenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.util.PreferencesHandler;
import com.zenvolia.youtubeplayer.YoutubePlayerActivity;

import java.util.ArrayList;

/**
 * One cell a category name; a tap opens that category's YouTube list.
 */
public class OnlineVideoAdapter extends RecyclerView.Adapter<OnlineVideoAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference and parallel to mCategoryCode: one index gives both a category's name and
     * its code, and this list's size sets the row count.
     */
    private final ArrayList<String> mCategoryName;
    private final ArrayList<String> mCategoryCode;

    public OnlineVideoAdapter(Context context, ArrayList<String> categoryName, ArrayList<String> categoryCode) {
        mContext = context;
        mCategoryName = categoryName;
        mCategoryCode = categoryCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The tab_child layout's root must be a TextView, because onBindViewHolder casts itemView
        // to one.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tab_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(mCategoryName.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A category starts a fresh list: "true" is left only by a picked video's restart.
                PreferencesHandler.getInstance(mContext).setRefreshStatus("false");
                Intent intent = new Intent(mContext, YoutubePlayerActivity.class);
                // Takes the code at the same index as the shown name, so a code list shorter than
                // the name list throws here on a tap.
                intent.putExtra("videoCategory", mCategoryCode.get(position));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategoryName.size();
    }

    /** A tab_child row; VideoListingAdapter's rows too. */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
