/*
 * Shows a full-screen splash layout, schedules a daily repeating broadcast to AlarmReceiver, and
 * then opens the video listing once read access to external storage is held. If the permission is
 * already granted, navigation waits SPLASH_DISPLAY_LENGTH milliseconds. Otherwise a runtime
 * request is made, and onRequestPermissionsResult either starts the same delayed navigation or
 * closes the activity on denial. The alarm is scheduled before the permission check, so it is set
 * even when the user then refuses.
 */
package com.zenvolia.youtubeplayer;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.zenvolia.axmvideoplayer.R;
import com.zenvolia.reciever.AlarmReceiver;
import com.zenvolia.videolisting.activity.presenter.VideoListingActivity;

import java.util.Calendar;

public class SplashActivity extends AppCompatActivity {


    /**
     * Delay before the listing opens, in milliseconds: 2000 ms is two seconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    //onCreate() methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //To make activity FullScreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        startNotificationAlarm();
        checkPermissionGranted();

    }



    //Check the Permission
    private void checkPermissionGranted() {
        // A granted result skips the request dialog entirely and goes straight to the delayed
        // navigation.
        if(this.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Permission already granted
            navigateToNextScreen();
        }
        else{
            //request permission
            checkThePermission();
        } }





    //checkThe Permission
    private void checkThePermission() {
        // Runtime permission requests exist only from API level 23; on older levels this branch is
        // skipped and no request or navigation follows from this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 1111 has to match the case handled in onRequestPermissionsResult,
                // or the answer is ignored.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1111);
            } }  }




    //NavigatetoNextScreen
    private void navigateToNextScreen() {
        // The Handler binds to the looper of the thread that creates it, which is the main thread
        // here, so commonNavigation runs on the UI thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                commonNavigation();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }


    private void commonNavigation() {
        Intent i=new Intent(SplashActivity.this,VideoListingActivity.class);
        startActivity(i);
        // finish removes the splash from the back stack, so pressing Back in the listing does not
        // return here.
        finish();
    }


    // onPermissionsResult
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1111: {

                // An empty grantResults array, as delivered when the request is interrupted,
                // counts as a denial and closes the activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    navigateToNextScreen();

                } else {
                    // Permission Denied
                    finish();
                }}break;}}


    private void startNotificationAlarm() {
        Calendar calendar = Calendar.getInstance();
        Intent intent = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The first trigger is now and the interval is one day. Request
        // code 0 with FLAG_UPDATE_CURRENT matches the same PendingIntent, so each launch replaces
        // the earlier alarm instead of adding another one.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }



}
