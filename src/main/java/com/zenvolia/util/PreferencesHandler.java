/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. Each typed
 * saveSharedPreferences overload opens an editor, writes one key and commits synchronously,
 * returning whether the write reached storage, while getValue scans all stored entries for a key.
 * The named getters and setters pair a fixed key with those two paths and store every value as a
 * String, which is what their getters cast back to.
 */
package com.zenvolia.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

public class PreferencesHandler {

    private static final String SHARED_PREFERENCES_KEY = "com.zenvolia.videoplayer";

    private Context mContext;

    static PreferencesHandler instance;

    private PreferencesHandler(Context context) {
        // Keeping the application context rather than the caller's lets the static instance live
        // without holding on to an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Method to obtain the shared preference object
     */
    private SharedPreferences getAppSharedPreferencesObject() {
        SharedPreferences preferences;
        preferences = mContext.getSharedPreferences(
                SHARED_PREFERENCES_KEY, Activity.MODE_PRIVATE);
        return preferences;
    }

    public boolean saveSharedPreferences(String mKey, boolean mValue) {
        // A null key returns false without touching storage.
        if (mKey == null) {
            return false;
        }
        Editor editor;
        SharedPreferences preferences = getAppSharedPreferencesObject();
        editor = preferences.edit();
        editor.putBoolean(mKey, mValue);

        // commit writes synchronously and returns false if the write failed.
        return editor.commit();
    }

    public boolean saveSharedPreferences(String mKey, int mValue) {
        if (mKey == null) {
            return false;
        }
        Editor editor;
        SharedPreferences preferences = getAppSharedPreferencesObject();
        editor = preferences.edit();
        editor.putInt(mKey, mValue);
        return editor.commit();
    }

    public boolean saveSharedPreferences(String mKey, long mValue) {
        if (mKey == null) {
            return false;
        }
        Editor editor;
        SharedPreferences preferences = getAppSharedPreferencesObject();
        editor = preferences.edit();
        editor.putLong(mKey, mValue);
        return editor.commit();
    }

    public boolean saveSharedPreferences(String mKey, float mValue) {
        if (mKey == null) {
            return false;
        }
        Editor editor;
        SharedPreferences preferences = getAppSharedPreferencesObject();
        editor = preferences.edit();
        editor.putFloat(mKey, mValue);
        return editor.commit();
    }

    public boolean saveSharedPreferences(String mKey, String mValue) {
        // Null values are refused too, so this overload never stores null.
        if (mKey == null || mValue == null) {
            return false;
        }
        Editor editor;
        SharedPreferences preferences = getAppSharedPreferencesObject();
        editor = preferences.edit();
        editor.putString(mKey, mValue);
        return editor.commit();
    }

    public Object getValue(String key) {

        if (key == null) {
            return null;
        }
        // getAll returns every entry, and the loop returns the first whose key equals the
        // argument, or null when none does, so a missing key and a null key give the same result.
        Set<? extends Entry<String, ?>> set = getAppSharedPreferencesObject().getAll()
                .entrySet();
        Iterator<? extends Entry<String, ?>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Entry<String, ?> m = iterator.next();
            if (m.getKey().equals(key)) {
                return m.getValue();
            }
        }
        return null;
    }

    public static PreferencesHandler getInstance(Context context) {

        // The instance is made on the first call only, and the context passed to later calls is
        // ignored.
        if (instance == null) {
            instance = new PreferencesHandler(context);
        }
        return instance;
    }
    public String getFirstTimeInstallStatus() {
        // Returns null until setFirstTimeInstallStatus has stored a value.
        return (String) getValue("firstTimeInstall");
    }

    public String getVideoId() {
        return (String) getValue("videoId");
    }
    public void setVideoId(String videoId)
    {
        saveSharedPreferences("videoId", videoId);
    }
    public String getAlertVisibleCount() {
        return (String) getValue("alertVisibleCount");
    }

    public void setAlertVisibleCount(int alertVisibleCount) {
        // The count is written as its decimal string, so 3 becomes "3", which is why
        // getAlertVisibleCount returns a String.
        saveSharedPreferences("alertVisibleCount", String.valueOf(alertVisibleCount));
    }
    public void setFirstTimeInstallStatus(String firstTimeInstallStatus) {
        saveSharedPreferences("firstTimeInstall", firstTimeInstallStatus);
    }

    public String getRefreshStatus() {
        return (String) getValue("refreshStatus");
    }
    public void setRefreshStatus(String refreshStatus) {
        saveSharedPreferences("refreshStatus", refreshStatus);
    }

}
