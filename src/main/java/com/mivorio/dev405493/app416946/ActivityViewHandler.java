/*
 * Contract for attaching a view to an activity and later dismissing it.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.view.View;

public interface ActivityViewHandler {
    void attach(final Activity activity, final View view);

    void dismiss();
}
