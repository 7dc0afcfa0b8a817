/*
 * Wraps a context and an intent so that starting an activity can be deferred and run later; run
 * simply starts the intent.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.content.Intent;

/**
 * Runnable that starts an activity.
 */

public final class StartActivityRunnable implements Runnable {
    private final Context context;
    private final Intent intent;

    public StartActivityRunnable(final Context context, final Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        context.startActivity(intent);
    }
}
