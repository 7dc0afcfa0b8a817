/*
 * A LinearLayout that reads an animation length from its layout attribute and loads a fade
 * animation once, in its constructor. It also keeps an open flag and a listener built with this
 * panel. SavedState writes that flag as an int after the base view state and reads it back in the
 * same order.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout  {
	private int duration = 300; 
	private boolean open = false;
	private Animation animation = null;
	
	public SlidingPanel(Context context, AttributeSet attrs) 
    {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SlidingPanel, 0, 0);
		// Keeps 300 when the layout omits the duration. The array is recycled next, so read it
		// before then.
		duration = typedArray.getInt(R.styleable.SlidingPanel_duration,300);
        typedArray.recycle();
        animation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }
	
	Animation.AnimationListener animationListener = new PanelAnimationListener(this);

	static class SavedState extends View.BaseSavedState
      {
          int open;
          
          private SavedState(Parcel in) {
              super(in);
              // This must read the int in the same position writeToParcel wrote it, right after
              // the base state.
              open = in.readInt();
          }
          
          SavedState(Parcel in, byte unused) {
              this(in);
          }
          
          @Override
          public void writeToParcel(Parcel out, int flags) {
              super.writeToParcel(out, flags);
              out.writeInt(open);
          }
          
          public static final Parcelable.Creator CREATOR = new SavedStateCreator(); 
          
      }
}
