package com.mivorio.dev405493.app416946;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState
      {
          int open;
          
          private SlidingPanel$SavedState(Parcel in) {
              super(in);
              open = in.readInt();
          }
          
          SlidingPanel$SavedState(Parcel in, byte unused) {
              this(in);
          }
          
          @Override
          public void writeToParcel(Parcel out, int flags) {
              super.writeToParcel(out, flags);
              // Written after the superclass state. The Parcel constructor reads open back at the
              // same position, so both orders must match.
              out.writeInt(open);
          }
          
          public static final Parcelable.Creator CREATOR = new SavedStateCreator(); 
          
      }
