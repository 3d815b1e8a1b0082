package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad-tracking SDK, which is not rebuilt here: it only logs the events the app
 * reports.
 */
public class TurboAgent {
    private static final String TAG = "TurboAgent";

    public static void onAppActive() {
        Log.i(TAG, "app active");
    }

    public static void onPageResume(Activity activity) {
        Log.i(TAG, "page resume " + activity.getClass().getSimpleName());
    }

    public static void onPagePause(Activity activity) {
        Log.i(TAG, "page pause " + activity.getClass().getSimpleName());
    }
}
