/*
 * IconCache built on Picasso's LruCache, storing bitmaps keyed by the id's decimal string. put
 * turns drawables into bitmaps, and get wraps a bitmap in a new BitmapDrawable using the weakly
 * held context's Resources.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final
class LruIconCache implements IconCache {
	private WeakReference contextRef = null;

	private final LruCache cache;

	public LruIconCache(Context context) {
		cache = new LruCache(context);
		contextRef = new WeakReference(context);
	}

	@Override
	public Drawable get(int id) {
		final Bitmap bitmap = cache.get(Integer.toString(id));
		Resources res = null;
		if (contextRef != null) {
			final Context context = (Context) contextRef.get();
			if (context != null) {
				res = context.getResources();
			}
		}
		// Null when the bitmap is absent or the context is gone, so contains can be true while get
		// returns null.
		final Drawable drawable = (bitmap != null && res != null) ?
				new BitmapDrawable(res, bitmap) : 
				null;
		return drawable;
	}

	@Override
	public void put(int id, Drawable drawable) {
		final Bitmap bitmap;
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			// A drawable with no intrinsic size, which reports -1, is drawn into a 1x1 bitmap;
			// otherwise it is drawn at its intrinsic size.
			final int width = (drawable.getIntrinsicWidth() > 0) ? drawable.getIntrinsicWidth() : 1;
			final int height = (drawable.getIntrinsicHeight() > 0) ? drawable.getIntrinsicHeight() : 1;
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		if (bitmap != null) {
			cache.set(Integer.toString(id), bitmap);
		}
	}

	@Override
	public boolean contains(int id) {
		final Bitmap bitmap = cache.get(Integer.toString(id));
		return (bitmap != null);
	}
}
