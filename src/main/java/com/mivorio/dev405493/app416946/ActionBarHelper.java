/*
 * Static helpers every page calls to set up its action bar: the home icon and its up arrow, the
 * navigation mode read from resources, and the options items all pages share. The navigation mode
 * flows from getNavigationMode through setupNavigation into applyNavigationMode.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The pages' action bar: the grid icon as home button, the navigation mode from the app's
 * settings, and the menu items every page shares.
 */
final public class ActionBarHelper {

    public static int getNavigationMode(Context context) {
        // The mode is an integer resource, so it can differ by resource configuration instead of
        // being fixed in code.
        return context.getResources().getInteger(R.integer.navigation_mode);
    }

    public static void setupHomeButton(ActionBar actionBar, boolean homeAsUp, Drawable icon) {
        actionBar.setIcon(icon);
        // With the home button enabled, a tap on the icon arrives as android.R.id.home in
        // handleOptionsItemSelected; homeAsUp only adds the up caret.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public static void setupNavigation(Activity activity, ActionBar actionBar, int navigationMode) {
        applyNavigationMode(actionBar, navigationMode);
    }

    /**
     * The pages' onStart passes getSupportActionBar() unchecked, so a missing bar is skipped.
     */
    public static void applyNavigationMode(ActionBar actionBar, int navigationMode) {
        if (actionBar != null) {
            actionBar.setNavigationMode(navigationMode);
        }
    }

    /**
     * Home goes back to the dashboard, About opens dialog 0; any other item gives false.
     */
    public static boolean handleOptionsItemSelected(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                final Intent intent = new Intent(activity, Dashboard_000.class);
                // CLEAR_TOP brings an existing dashboard in the task back to the top and finishes
                // the pages above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLauncher.launchIntent(activity, intent);
                return true;
            case R.id.about:
                activity.showDialog(0);
                return true;
            default:
                return false;
        }
    }
}
