/*
 * Builds a new Retrofit instance on each call, with Gson conversion and a callback executor that
 * posts every result to the main looper.
 */
package com.zenvolia.webservice;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * The YouTube Data API v3, or the address in the system property "youtube.api.url". Callbacks
     * run on the main thread, as Retrofit does on a device.
     */
    public static Retrofit getMusic() {
        // Made on each call and bound to the main looper, so it posts to the main thread even when
        // getMusic runs on another thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The base URL property is read on each call, so setting it before the next request sends
        // that request to another server, as the tests do.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        // Queues the callback on the main thread instead of running it on
                        // Retrofit's network thread.
                        handler.post(runnable);
                    }
                })
                .build();
    }
}
