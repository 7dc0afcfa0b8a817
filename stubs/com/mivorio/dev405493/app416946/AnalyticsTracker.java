package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an analytics SDK that can't be had here: it records each page view in the log.
 */
final class AnalyticsTracker {

    static void trackActivity(Activity activity) {
        Log.i("AnalyticsTracker", "page view: " + activity.getClass().getSimpleName());
    }
}
