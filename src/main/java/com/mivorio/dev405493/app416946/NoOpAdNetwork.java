/*
 * Ad network that never shows anything: it is never ready, has layout id 0, and showAd returns
 * false without touching the activity or container.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class NoOpAdNetwork extends AdNetwork {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected boolean showView(Activity activity, View view) {
        return false;
    }

    @Override
    public boolean showAd(Activity activity, ViewGroup parent, ExpandDirection expandDirection) {
        return false;
    }
}
