/*
 * Robolectric tests for PreferencesHandler and Utils.isNetworkAvailable. The preferences test
 * resets the handler's shared instance, then checks two things: a null key is neither written to
 * the com.zenvolia.videoplayer file nor read back, and a null video id leaves the stored one in
 * place. The network test builds mobile and wifi states with network and installs them one type at
 * a time in the shadow connectivity service. It expects availability while either type is
 * connected, and false once neither is connected or the context is null.
 */
package com.zenvolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesRejectNullKeysAndNullStrings() {
        // Setting the static instance to null first makes getInstance(app) start from this test's
        // application instead of a handler left behind by an earlier test.
        PreferencesHandler.instance = null;
        PreferencesHandler preferences = PreferencesHandler.getInstance(app);
        assertFalse(preferences.saveSharedPreferences(null, 3));
        // An empty preferences file shows that the rejected save wrote nothing at all, not merely
        // that it returned false.
        assertTrue(app.getSharedPreferences("com.zenvolia.videoplayer", Context.MODE_PRIVATE).getAll().isEmpty());
        assertNull(preferences.getValue(null));

        preferences.setVideoId("music1");
        // The null write must leave the earlier music1 in place, as the next assertion checks.
        preferences.setVideoId(null);
        assertEquals("music1", preferences.getVideoId());
    }

    private static NetworkInfo network(int type, NetworkInfo.State state) {
        // CONNECTED maps to DetailedState.CONNECTED and any other state to DISCONNECTED, so the
        // coarse and detailed states agree whichever one the code reads. The subtype is fixed at 0
        // and isAvailable at true.
        NetworkInfo.DetailedState detailedState = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        return ShadowNetworkInfo.newInstance(detailedState, type, 0, true, state);
    }

    @Test
    public void networkIsAvailableOnlyWhenMobileOrWifiIsConnected() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
        assertTrue(Utils.isNetworkAvailable(app));

        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.isNetworkAvailable(app));

        // Only wifi is reset here; mobile is still DISCONNECTED from the second case, so neither
        // type is connected.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
        assertFalse(Utils.isNetworkAvailable(app));
        assertFalse(Utils.isNetworkAvailable(null));
    }
}
