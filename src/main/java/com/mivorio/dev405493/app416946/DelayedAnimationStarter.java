/*
 * Runnable posted with a delay that starts an animation on a view. It holds the view weakly and
 * does nothing if the view is gone or its visibility is GONE.
 */
package com.mivorio.dev405493.app416946;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/*package*/ final
class DelayedAnimationStarter implements Runnable {
	private final WeakReference viewRef;

	private final Animation animation;

	public DelayedAnimationStarter(View view, Animation animation) {
		viewRef = new WeakReference(view);
		this.animation = animation;
	}

	@Override
	public void run() {
		final View view = (View) viewRef.get();
		if (view != null && animation != null && view.getVisibility() != View.GONE) {
			view.startAnimation(animation);
		}
	}
}
