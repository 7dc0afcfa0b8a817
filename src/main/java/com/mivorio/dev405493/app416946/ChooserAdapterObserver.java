/*
 * Relays model change and invalidation events to the chooser view's adapter, calling the base
 * handler first, so that views bound to the adapter refresh when the data changes.
 */
package com.mivorio.dev405493.app416946;

import android.database.DataSetObserver;

/**
 * Forwards data set changes to the chooser's adapter.
 */
final class ChooserAdapterObserver extends DataSetObserver {

    final ActivityChooserView chooserView;

    ChooserAdapterObserver(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        chooserView.adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        chooserView.adapter.notifyDataSetInvalidated();
    }
}
