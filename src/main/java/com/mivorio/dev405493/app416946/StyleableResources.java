package com.mivorio.dev405493.app416946;

/**
 * Attribute arrays for obtainStyledAttributes. SlidingPanel's first entry is its duration.
 */
final class StyleableResources {
	static final int[] SlidingPanel = R.styleable.SlidingPanel;
}
