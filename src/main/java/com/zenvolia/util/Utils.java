/*
 * Reports whether the device has a connected mobile or Wi-Fi network.
 */
package com.zenvolia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class Utils {
	public static boolean isNetworkAvailable(Context context) {
		boolean isAvailable = false;
		try {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mMobileNwkInfo = mConnectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Mobile is checked first, and Wi-Fi is queried only when mobile is absent or not
			// connected. No other network type is checked.
			if (mMobileNwkInfo != null
					&& mMobileNwkInfo.getState() == State.CONNECTED) {
				isAvailable = true;
			} else {
				NetworkInfo mWifiNwkInfo = mConnectivityManager
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (mWifiNwkInfo != null
						&& mWifiNwkInfo.getState() == State.CONNECTED) {
					isAvailable = true;
				}
			}
		} catch (Exception e) {
			// Any failure while querying, such as a missing service, yields false.
			e.printStackTrace();
			isAvailable = false;
		}
		return isAvailable;
	}
}
