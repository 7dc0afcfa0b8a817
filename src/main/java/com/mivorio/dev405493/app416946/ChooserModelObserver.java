/*
 * Refreshes the chooser's appearance whenever the model reports a change; invalidation falls
 * through to the base class's empty handler.
 */
package com.mivorio.dev405493.app416946;

import android.database.DataSetObserver;

/**
 * Observer for the model data.
 */
final class ChooserModelObserver extends DataSetObserver {

    final ActivityChooserView chooserView;

    ChooserModelObserver(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        chooserView.updateAppearance();
    }
}
