/*
 * Builds the About alert from the app name and the about text; the OK button has no listener, so a
 * tap only closes the dialog.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds dialog 0, the About dialog that the default options menu opens.
 */
final class DialogFactory {

    static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
