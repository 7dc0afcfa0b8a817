/*
 * A do-nothing AdNetwork: it never reports ready and returns layout id 0. Every show method
 * returns false without touching the activity or views, so callers see nothing displayed.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * AdNetwork implementation that never shows anything.
 */

public final class DisabledPopupHelper extends AdNetwork {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected boolean showView(Activity activity, View parentView) {
        return false;
    }

    @Override
    public boolean showAd(Activity activity, ViewGroup view, ExpandDirection expandDirection) {
        return false;
    }
}
