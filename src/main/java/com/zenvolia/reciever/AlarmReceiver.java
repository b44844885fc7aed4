/*
 * Turns each received broadcast into a fixed notification that opens SplashActivity when tapped.
 * onReceive builds a launch intent, wraps it in a PendingIntent and posts the notification under a
 * constant id, so repeated broadcasts replace one notification rather than stacking.
 */
package com.zenvolia.reciever;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.youtubeplayer.SplashActivity;

public class AlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        String title = "AXM PLAYER";
        String text = "New Videos available";
        Intent i = new Intent(context, SplashActivity.class);
        // NEW_TASK is required to start an activity from a receiver's context, and CLEAR_TASK with
        // it discards the existing task so the splash screen starts fresh.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        Notification notification = builder.setSmallIcon(R.drawable.app_logo)
                .setContentTitle(title)
                .setContentText(text).setWhen(when)
                .setAutoCancel(true)

                .setContentIntent(pendingIntent)
                .build();
        // Because id 10 is constant, a later alarm overwrites the one already shown.
        notificationManager.notify(10, notification);

    }
}
