/*
 * Sets a loaded drawable on an ImageView only if the view still carries an Integer tag equal to
 * the requested id, so a recycled row never gets another row's icon. It holds the view by
 * SoftReference and clears the tag once the image is set.
 */
package com.mivorio.dev405493.app416946;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final
class WeakImageTarget implements DrawableTarget {
	private final SoftReference viewRef;

	private final int id;

	public WeakImageTarget(ImageView view, int id) {
		viewRef = new SoftReference(view);
		this.id = id;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
		final ImageView view = (ImageView) viewRef.get();
		if (view != null) {
			final Object obj = view.getTag();
			if (obj != null) {
				if (obj instanceof Integer) {
					if (((Integer) obj).intValue() == id) {
						// this view will now be used for this drawable
						view.setTag(null);

						view.setImageDrawable(drawable);
					}
				}
			}
		}
	}
}
