/*
 * Keeps the chooser popup in step with layout passes. While the popup is showing, it is dismissed
 * if the chooser view is no longer shown. Otherwise it is shown again and the provider is told the
 * sub UI is visible.
 */
package com.mivorio.dev405493.app416946;

import android.view.ViewTreeObserver;

/**
 * Shows or dismisses the popup when the layout changes.
 */
final class ChooserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ActivityChooserView chooserView;

    ChooserLayoutListener(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    @Override
    public void onGlobalLayout() {
        if (chooserView.isShowingPopup()) {
            if (!chooserView.isShown()) {
                chooserView.getListPopupWindow().dismiss();
            } else {
                chooserView.getListPopupWindow().show();
                if (chooserView.provider != null) {
                    chooserView.provider.subUiVisibilityChanged(true);
                }
            }
        }
    }
}
