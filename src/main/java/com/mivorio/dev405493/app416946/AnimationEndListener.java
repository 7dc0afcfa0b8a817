/*
 * Only onAnimationEnd does anything; the start and repeat callbacks are empty, and the view is
 * fixed at construction. GONE frees the view's layout space, which INVISIBLE would not.
 */
package com.mivorio.dev405493.app416946;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the ad holder (GONE) once its slide-away animation has ended.
 */
/*package*/ final
class AnimationEndListener implements Animation.AnimationListener {
	private final View view;

	AnimationEndListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}
}
