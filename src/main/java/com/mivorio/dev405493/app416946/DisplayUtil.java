/*
 * Classifies the screen as small when its height is 500 pixels or less, reading metrics from an
 * Activity's default display or else from the context's resources.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Utility class for determining display type
 */

public final class DisplayUtil {

    public static boolean isSmallScreen(final Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (context != null) {
            if (context instanceof Activity) {
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            } else {
                final Resources resources = context.getResources();
                displayMetrics = new DisplayMetrics();
                if (resources != null) {
                    displayMetrics = resources.getDisplayMetrics();
                }
            }
        }
        // A null context, or null metrics from resources, keeps this default and returns false; a
        // context with null resources leaves fresh metrics with height 0, giving true.
        boolean isLargeScreen = true;
        if (context != null && displayMetrics != null) {
            // Example: 480 px high gives true, while 800 px gives false.
            isLargeScreen = (displayMetrics.heightPixels > 500);
        }
        return !isLargeScreen;
    }
}
