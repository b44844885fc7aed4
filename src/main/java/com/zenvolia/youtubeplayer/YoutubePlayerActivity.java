/*
 * Plays YouTube videos in an embedded player above a list of search results for the category given
 * in the launching intent. Search results fill the activity's list, which is also published as
 * Appcontroller.sMusicListModel and shown by VideoListingAdapter, and the first result starts
 * playing. Choosing a list item calls videoselected, which stores a refresh flag and the video id
 * in PreferencesHandler and restarts the activity. initUi then reads those values to reuse the
 * shared list and play the chosen id without fetching again. A bottom sheet collects a search
 * query that reruns the same request.
 */
package com.zenvolia.youtubeplayer;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenvolia.adapter.VideoListingAdapter;
import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.musiclistmodel.MusicListBaseModel;
import com.zenvolia.musiclistmodel.MusicListItemModel;
import com.zenvolia.util.Appcontroller;
import com.zenvolia.util.PreferencesHandler;
import com.zenvolia.util.VideoSelectedListner;
import com.zenvolia.webservice.APIClient;
import com.zenvolia.webservice.APIInterface;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubePlayerActivity extends YouTubeBaseActivity implements VideoSelectedListner {
    private   String mVideoId;
    private RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter. Each fetch clears and refills it in place, and
     * setDataToAdapter may swap it for the shared list before the adapter is built.
     */
    private ArrayList<MusicListItemModel> mMusicListModel = new ArrayList<>();
    private VideoListingAdapter mVideoListingAdapter;
    private APIInterface mApiInterface;
    private MusicListBaseModel mMusicListBaseModel;
    private YouTubePlayerView youTubePlayerView;
    private PreferencesHandler mPreferencesHandler;
    private FloatingActionButton mFloatingActionButton;

    /**
     * Read by CustomLinearLayoutManager to allow or block vertical scrolling; nothing in this
     * class changes it, so scrolling stays enabled.
     */
    private boolean isScrollEnabled = true;
    /**
     * The category is overwritten from the intent extra in initUi and becomes null if that extra
     * is absent; the query stays empty until a search is entered.
     */
    private String mCategoryId="";
    private String mSearchQuery="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        initUi();

    }




    //FetchSongListbasedOnCategory
    private void fetchSongListBasedOnCategory() {
        // A new APIInterface is created on each call, and mCategoryId and mSearchQuery are read at
        // call time, so a search from the bottom sheet keeps the category and only changes the
        // query.
        mApiInterface = APIClient.getMusic().create(APIInterface.class);
        mApiInterface.getMusicList("snippet", "video",
                mCategoryId,
                getResources().getString(R.string.youtubeapikey),
                "50",
                "",
                mSearchQuery).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // On failure the list and player keep whatever they showed before; only a toast is
                // added.
                call.cancel();
                Toast.makeText(YoutubePlayerActivity.this, "Unable to load videos", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onResponse(Call call, Response response) {
                if (response.body() != null) {
                    mMusicListBaseModel = (MusicListBaseModel) response.body();
                 int size = mMusicListBaseModel.getItems().size();
                   if (mMusicListBaseModel != null) {
                        // Clearing and refilling the same list object, rather than replacing it,
                        // keeps the adapter's reference valid, so notifyDataSetChanged redraws the
                        // new items.
                        mMusicListModel.clear();

                        for (int i = 0; i < size; i++) {
                            mMusicListModel.add(mMusicListBaseModel.getItems().get(i));
                        }
                        mVideoListingAdapter.notifyDataSetChanged();
                        // This is the same object, not a copy. It lets the restarted activity
                        // reuse the list after videoselected.
                        Appcontroller.sMusicListModel = mMusicListModel;
                       if (mMusicListModel.size() > 0) {
                           // Only the first result plays automatically. With 50 items, item 0's
                           // video id is loaded; with zero items the player is left untouched.
                           playYoutubeVideo(mMusicListModel.get(0).getId().getVideoId());

                       }
                    }

                } else if (response.errorBody() != null) {
                    try {
                        // The error body is read as JSON with a "msg" field. If parsing fails or
                        // the field is missing, the exception is printed and no toast appears.
                        JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(YoutubePlayerActivity.this, errorJsonObject.getString("msg"), Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    //initUI
    private void initUi() {
        mRecyclerView = findViewById(R.id.VideoListingRecyclerView);
        youTubePlayerView = findViewById(R.id.player);
        mPreferencesHandler = PreferencesHandler.getInstance(YoutubePlayerActivity.this);
        mFloatingActionButton = findViewById(R.id.fab);

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUpBottomSheet();

            }
        });

        mCategoryId=getIntent().getStringExtra("videoCategory");

        // A refresh status of "true" is written by videoselected before the restart. In that case
        // the stored list and video id are reused and nothing is fetched, unless the shared list was
        // lost with the process, as the flag outlives it.
        if (mPreferencesHandler.getRefreshStatus() != null && mPreferencesHandler.getRefreshStatus().equals("true")
                && !Appcontroller.sMusicListModel.isEmpty()) {
            setDataToAdapter();
            playYoutubeVideo(mPreferencesHandler.getVideoId());

        } else {
            // Here the adapter starts with an empty list, and the fetch response fills it.
            setDataToAdapter();
            fetchSongListBasedOnCategory();
        }
    }


    // playYoutubeVideo
    private void playYoutubeVideo(final String videoId) {
        // The video id is captured by the listener and loaded only after initialization reports
        // success; on failure only a short toast appears.
        youTubePlayerView.initialize(getResources().getString(R.string.youtubeapikey),
                new YouTubePlayer.OnInitializedListener() {

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                        YouTubeInitializationResult result) {
                        Toast.makeText(YoutubePlayerActivity.this, "Youtube Failed!", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                        YouTubePlayer player, boolean wasRestored) {
                        player.loadVideo(videoId);


                    }
                });
    }





    private void setDataToAdapter() {


        mMusicListModel.clear();
        // This uses the same test as initUi. After a restart the activity's list is the shared list,
        // which a later fetch then fills; otherwise it is the local list. The adapter shows it.
        if (mPreferencesHandler.getRefreshStatus() != null && mPreferencesHandler.getRefreshStatus().equals("true")
                && !Appcontroller.sMusicListModel.isEmpty()) {
            mMusicListModel = Appcontroller.sMusicListModel;
        }
        // The adapter gets the activity as its selection listener, so item choices arrive in
        // videoselected.
        mVideoListingAdapter = new VideoListingAdapter(mMusicListModel, YoutubePlayerActivity.this, this,youTubePlayerView);

        // The custom manager lets isScrollEnabled control vertical scrolling of the list.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mVideoListingAdapter);

    }


    @Override
    public void videoselected(String videoId,YouTubePlayerView youtubePlayerView) {

        // Both values must be saved before the restart, because the new instance reads them in
        // initUi to skip the fetch and play this id. Nothing in this class sets the flag back from
        // "true".
        mPreferencesHandler.setRefreshStatus("true");
        mPreferencesHandler.setVideoId(videoId);
        // Finishing and then starting the same intent recreates the activity with its
        // videoCategory extra. overridePendingTransition(0, 0) after each call turns off the exit
        // and enter animations, so the restart shows no transition.
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }



    // setUpBottomSheet For Search
    private void setUpBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.youtube_search,null);
        final BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
        final  EditText searchEditText = view.findViewById(R.id.searchEditText);
        ImageView searchImage = view.findViewById(R.id.searchImage);

        bottomSheet.setContentView(view);






        bottomSheet.setCanceledOnTouchOutside(true);
        bottomSheet.setCancelable(true);
        bottomSheet.show();

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field keeps the sheet open and shows a toast. Typing "rock" instead
                // stores it in mSearchQuery, closes the sheet and fetches again with the current
                // category.
                if(searchEditText.getText().length()>0){
                    mSearchQuery = searchEditText.getText().toString();
                    bottomSheet.dismiss();
                    fetchSongListBasedOnCategory();
                }else {
                    Toast.makeText(YoutubePlayerActivity.this, "Please Enter video Category", Toast.LENGTH_LONG).show();
                }
            }
        });


    }



    /**
     * Declared as an inner class so it can read the activity's isScrollEnabled field.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            // Scrolling is allowed only when both the flag and the base manager allow it, so
            // setting the flag to false blocks scrolling even for a long list.
            return isScrollEnabled && super.canScrollVertically();
        }
    }

}
