/*
 * Rebuilds a SlidingPanel.SavedState from a parcel; newArray returns an array of the requested
 * size whose entries start as null.
 */
package com.mivorio.dev405493.app416946;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable.Creator behind SlidingPanel.SavedState.CREATOR.
 */
final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {

    @Override
    public SlidingPanel.SavedState createFromParcel(Parcel in) {
        return new SlidingPanel.SavedState(in, (byte) 0);
    }

    @Override
    public SlidingPanel.SavedState[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
