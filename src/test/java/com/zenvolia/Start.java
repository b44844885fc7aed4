/*
 * Launches the app from the manifest's launcher intent and prints each screen as it opens. First
 * comes the splash; its permission request intent is taken off the queue, the grant is recorded
 * and the result is delivered. The main looper is then idled past the splash timer, and the main
 * screen it starts is shown. A local SearchServer answers the online requests through the
 * "youtube.api.url" property, and print walks each view tree for visible texts and images.
 */
package com.zenvolia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenvolia.axmvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import dataapi.SearchServer;

/**
 * The app's start in Robolectric, its host here (mvn -q test -Dtest=Start): from the manifest's
 * launcher activity, with the YouTube Data API stand-in on 127.0.0.1, it prints what each screen
 * shows as it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = SearchServer.start(app.getString(R.string.youtubeapikey));
        System.setProperty("youtube.api.url", SearchServer.url(server));

        // The launcher intent names the splash, whose setup makes the permission request.
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        System.out.println("(the user grants the storage permission)");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is recorded before the result is delivered, with the same request code 1111
        // that LaunchTest shows the splash uses.
        splash.onRequestPermissionsResult(1111, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Two seconds covers the splash's delay before it starts the main screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        show(shadowOf(splash).getNextStartedActivity());
        server.stop(0);
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so any activity an intent names can be
        // shown.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView prints nothing, and since it is not a ViewGroup the walk ends there.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // Prints the drawable's resource entry name, or "?" when the drawable was not created
            // from a resource id.
            System.out.println("  [image " + (image > 0 ? view.getResources().getResourceEntryName(image) : "?") + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
