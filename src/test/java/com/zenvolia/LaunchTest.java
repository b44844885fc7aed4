/*
 * Checks the app's start under Robolectric: the splash screen's logo, the daily repeating alarm it
 * schedules, and its delayed move to VideoListingActivity once storage reading is granted. It also
 * checks that the splash finishes when that permission is denied or the request is cancelled, and
 * the notification the alarm posts. The tests share only the application object and dailyAlarm,
 * which reads the next scheduled alarm from the shadow AlarmManager.
 */
package com.zenvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.videolisting.activity.presenter.VideoListingActivity;
import com.zenvolia.youtubeplayer.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails the calling test unless the next scheduled alarm repeats every INTERVAL_DAY; when no
     * alarm is scheduled it fails with a NullPointerException.
     */
    private ShadowAlarmManager.ScheduledAlarm dailyAlarm() {
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        return alarm;
    }

    @Test
    public void splashShowsLogoSchedulesAlarmAndOpensMainScreenWhenGranted() {
        // Granting first lets the splash go straight to its timer, so the only intent it starts is
        // the main screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The logo is read as the first child of the content frame, and its drawable must come
        // from app_logo.
        ImageView logo = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.app_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        dailyAlarm();

        // Nothing has started after 1900 ms, and the main screen has after 100 ms more, so the
        // splash waits more than 1900 ms and at most 2000 ms.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(VideoListingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForStorageAndFinishesWhenDeniedOrUnanswered() {
        // Runs twice: once with a denial, and once with the empty result array Android sends when
        // the request is cancelled.
        for (int[] answer : new int[][]{{PackageManager.PERMISSION_DENIED}, {}}) {
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            // The splash asks with request code 1111, and the reply below must carry that same
            // code.
            assertEquals(1111, shadowOf(splash).getLastRequestedPermission().requestCode);
            shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
            splash.onRequestPermissionsResult(1111,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, answer);
            assertTrue(splash.isFinishing());
            // Two seconds is past the 2000 ms timer seen in the first test, so finding nothing
            // started shows the finish also stopped the move on.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void dailyAlarmPostsNotificationThatOpensSplash() throws Exception {
        Robolectric.setupActivity(SplashActivity.class);
        // Fires the alarm's PendingIntent directly, and the idle lets the main looper run what it
        // delivers before the notification is read.
        dailyAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // The notification is looked up by id 10; any other id gives null, and the asserts below
        // throw.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(10);
        assertEquals("AXM PLAYER", shadowOf(notification).getContentTitle());
        assertEquals("New Videos available", shadowOf(notification).getContentText());
        assertEquals(R.drawable.app_logo, notification.getSmallIcon().getResId());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
