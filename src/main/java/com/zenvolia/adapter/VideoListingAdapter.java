/*
 * Shows the titles of YouTube search results, using OnlineVideoAdapter's tab_child layout and
 * ViewHolder. A tapped row's videoId and the player view given at construction go to the
 * VideoSelectedListner. The caller's list is kept by reference, so the rows follow whatever that
 * list holds when RecyclerView next binds.
 */
package com.zenvolia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.musiclistmodel.MusicListItemModel;
import com.zenvolia.util.VideoSelectedListner;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

/**
 * One row a YouTube video's title; a tap hands the video's id to the listener.
 */
public class VideoListingAdapter extends RecyclerView.Adapter<OnlineVideoAdapter.ViewHolder> {

    /**
     * Read live by getItemCount and onBindViewHolder, so a change to its size must be followed by
     * a RecyclerView notify call before the next layout.
     */
    private final ArrayList<MusicListItemModel> mMusicListModel;
    private final Context mContext;
    private final VideoSelectedListner mVideoSelectedListner;
    private final YouTubePlayerView mYouTubePlayerView;

    public VideoListingAdapter(ArrayList<MusicListItemModel> musicListModel, Context context,
                               VideoSelectedListner videoSelectedListner, YouTubePlayerView youTubePlayerView) {
        mMusicListModel = musicListModel;
        mContext = context;
        mVideoSelectedListner = videoSelectedListner;
        mYouTubePlayerView = youTubePlayerView;
    }

    @Override
    public OnlineVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnlineVideoAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tab_child, parent, false));
    }

    @Override
    public void onBindViewHolder(OnlineVideoAdapter.ViewHolder holder, int position) {
        // Captured as final, so the listener sends the item that was bound to this row and not
        // whatever sits at the position later.
        final MusicListItemModel item = mMusicListModel.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same player view goes with every tap, and the videoId comes from the
                // result's MusicListItemModel.Id.
                mVideoSelectedListner.videoselected(item.getId().getVideoId(), mYouTubePlayerView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMusicListModel.size();
    }
}
