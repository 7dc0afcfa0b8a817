/*
 * Holds the intent and a reorderable list of the activities that can handle it. The list order is
 * the only state: setDefaultActivity changes it and notifies observers, and chooseActivity turns
 * an index into an explicit intent.
 */
package com.mivorio.dev405493.app416946;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data model of the activity chooser: the activities that resolve an intent. The first one is the
 * default.
 */
public final class ChooserModel extends DataSetObservable {

    private final Intent intent;
    private final List<ResolveInfo> activities;

    public ChooserModel(Context context, Intent intent) {
        this.intent = intent;
        // Copying the query result into a new ArrayList lets setDefaultActivity reorder it; flags
        // 0 adds no match filter.
        activities = new ArrayList<ResolveInfo>(context.getPackageManager().queryIntentActivities(intent, 0));
    }

    public int getActivityCount() {
        return activities.size();
    }

    public ResolveInfo getActivity(int index) {
        return activities.get(index);
    }

    public int getActivityIndex(ResolveInfo activity) {
        // Returns -1 for an activity that is not in the list.
        return activities.indexOf(activity);
    }

    public ResolveInfo getDefaultActivity() {
        return activities.isEmpty() ? null : activities.get(0);
    }

    /**
     * Moves the activity at index to the front, which makes it the default.
     */
    public void setDefaultActivity(int index) {
        // Example: with [A, B, C] and index 2, C is removed, leaving [A, B], then inserted first,
        // giving [C, A, B]. An index out of range throws.
        activities.add(0, activities.remove(index));
        notifyChanged();
    }

    /**
     * Returns the intent aimed at the activity at index, or null when there is no such activity.
     */
    public Intent chooseActivity(int index) {
        if (index < 0 || index >= activities.size()) {
            return null;
        }
        final ActivityInfo info = activities.get(index).activityInfo;
        // Working on a copy leaves the stored intent unchanged for later choices; setting the
        // component makes the copy explicit.
        final Intent chosen = new Intent(intent);
        chosen.setComponent(new ComponentName(info.packageName, info.name));
        return chosen;
    }
}
