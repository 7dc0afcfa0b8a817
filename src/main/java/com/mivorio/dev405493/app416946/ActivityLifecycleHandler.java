/*
 * Static entry points that every page calls from its matching lifecycle method. Each one forwards
 * to AdManager's static hooks or to the two static fields, which all pages share.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Forwards each page's lifecycle to AdManager and shows the page's banner. Popup ads are
 * DisabledPopupHelper, which never shows, so launch runs the launch at once.
 */
final public class ActivityLifecycleHandler {

    private static final AdNetwork bannerNetwork = new NoOpAdNetwork();
    private static final AdManager viewHandler = new AdManager();

    public static void onCreate(Activity activity, LinearLayout layout, ExpandDirection expandDirection) {
        AdManager.onActivityCreated(activity);
        // AdManager is told about the activity before the banner is added to the page's layout in
        // the given direction.
        bannerNetwork.showAd(activity, layout, expandDirection);
    }

    public static void onStart(Activity activity) {
        AdManager.checkNetworksLoaded();
    }

    public static void onStop(Activity activity) {
    }

    public static void onPause(Activity activity) {
        AdManager.onActivityPaused(activity);
    }

    public static void onResume(Activity activity) {
        AdManager.onActivityResumed(activity);
    }

    public static void onDestroy(Activity activity) {
        AdManager.release();
    }

    public static void onBackPressed(Activity activity) {
        viewHandler.dismiss();
    }

    public static void prepare() {
        AdManager.onPrepare();
    }

    public static void launch(Activity activity, Runnable launch) {
        // The runnable runs on the caller's thread before launch returns.
        launch.run();
    }
}
