/*
 * Callback that receives a drawable once an icon load finishes.
 */
package com.mivorio.dev405493.app416946;

import android.graphics.drawable.Drawable;

public
interface DrawableTarget {
	void onDrawableLoaded(Drawable drawable);
}
