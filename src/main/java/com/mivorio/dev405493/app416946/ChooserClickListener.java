/*
 * Handles every user action on the chooser: taps and long taps on the default-activity button,
 * taps on the overflow button, clicks on popup rows, and popup dismissal. Each handler reads and
 * changes state on the chooser view. The main shared field is isSelectingDefaultActivity: a long
 * click sets it and an overflow click clears it. Later row clicks check it to decide whether to
 * set the default or to launch an activity.
 */
package com.mivorio.dev405493.app416946;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * Listener for handling click of activities and footer.
 */
final class ChooserClickListener implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener {

    final ActivityChooserView chooserView;

    private ChooserClickListener(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    ChooserClickListener(ActivityChooserView chooserView, byte unused) {
        this(chooserView);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
     * .AdapterView, android.view.View, int, long)
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int itemViewType = ((ChooserAdapter) parent.getAdapter()).getItemViewType(position);
        switch (itemViewType) {
            // footer item
            case ChooserAdapter.ITEM_VIEW_TYPE_FOOTER:
                // The footer reopens the popup with no cap on rows, so every activity is listed.
                chooserView.showPopup(Integer.MAX_VALUE);
                return;
            // activity item
            case ChooserAdapter.ITEM_VIEW_TYPE_ACTIVITY:
                chooserView.dismissPopup();
                if (chooserView.isSelectingDefaultActivity) {
                    // In default-selection mode the raw position is passed on and row 0 is
                    // ignored, so tapping the top row changes nothing.
                    if (position > 0) {
                        chooserView.adapter.getDataModel().setDefaultActivity(position);
                    }
                } else {
                    // If the default target is not shown in the list, the first
                    // item in the model is default action => adjust index
                    if (!chooserView.adapter.isShowDefaultActivity()) {
                        // Example: with the default hidden, row 0 maps to model index 1.
                        position++;
                    }

                    Intent launchIntent = chooserView.adapter.getDataModel().chooseActivity(position);
                    // A null intent from the model means nothing is started.
                    if (launchIntent != null) {
                        chooserView.context.startActivity(launchIntent);
                    }
                }
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    public boolean onLongClick(View view) {
        if (view == chooserView.defaultActivityButton) {
            // An empty list opens no popup, but the long click is still consumed by returning
            // true.
            if (chooserView.adapter.getCount() > 0) {
                chooserView.isSelectingDefaultActivity = true;
                chooserView.showPopup(chooserView.initialActivityCount);
            }
        } else {
            throw new IllegalArgumentException();
        }
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View view) {
        if (view == chooserView.defaultActivityButton) {
            chooserView.dismissPopup();
            // The default is looked up by its model index, then chosen through the model like any
            // other row.
            Intent launchIntent = chooserView.adapter.getDataModel().chooseActivity(
                    chooserView.adapter.getDataModel().getActivityIndex(chooserView.adapter.getDefaultActivity()));
            if (launchIntent != null) {
                chooserView.context.startActivity(launchIntent);
            }
        } else if (view == chooserView.expandActivityOverflowButton) {
            chooserView.isSelectingDefaultActivity = false;
            chooserView.showPopup(chooserView.initialActivityCount);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.PopUpWindow.OnDismissListener#onDismiss()
     */
    public void onDismiss() {
        // The optional listener runs first; then the provider, if set, is told the sub UI is no
        // longer visible.
        if (chooserView.onDismissListener != null) {
            chooserView.onDismissListener.onDismiss();
        }
        if (chooserView.provider != null) {
            chooserView.provider.subUiVisibilityChanged(false);
        }
    }
}
