/*
 * Looks up a drawable by name at run time through Resources.getIdentifier.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads one of the app's drawables by its resource name, for example "button_grid".
 */
final
class IconLoader2 {
	/**
	 * Returns null when the app has no drawable of that name.
	 */
	Drawable loadIcon(Context context, String name) {
		final Resources res = context.getResources();
		final int id = res.getIdentifier(name, "drawable", context.getPackageName());
		// getIdentifier returns 0 for an unknown name, which is the only case that gives null.
		return (id != 0) ? res.getDrawable(id) : null;
	}
}
