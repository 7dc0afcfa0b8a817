/*
 * All three callbacks are empty, so the start, repeat and end of the fade change nothing in the
 * panel.
 */
package com.mivorio.dev405493.app416946;

import android.view.animation.Animation;

/**
 * The listener SlidingPanel keeps for its fade animation.
 */
final class PanelAnimationListener implements Animation.AnimationListener {
	final SlidingPanel panel;

	PanelAnimationListener(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
