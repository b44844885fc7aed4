/*
 * Declares the single YouTube search request. Retrofit turns each argument into a query parameter
 * of that name on the search path.
 */
package com.zenvolia.webservice;

import com.zenvolia.musiclistmodel.MusicListBaseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIInterface {

    @GET("search")
    Call<MusicListBaseModel> getMusicList(@Query("part") String part,
                                          @Query("type") String type,
                                          @Query("videoCategoryId") String videoCategoryId,
                                          @Query("key") String key,
                                          @Query("maxResults") String maxResults,
                                          @Query("pageToken") String pageToken,
                                          @Query("q") String q);
}
