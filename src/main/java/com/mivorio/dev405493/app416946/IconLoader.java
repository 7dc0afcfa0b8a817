/*
 * Shared state for asynchronous icon loading: a request queue, the worker thread that drains it,
 * the cache, and a Handler that carries results back. The icon TypedArray and the context are held
 * weakly; reloadIcons obtains the array again when it has been released.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final
class IconLoader {
	/**
	 * Bound to the thread that builds the loader; load results are posted here.
	 */
	final Handler handler = new Handler();

	final LoadWorker loadWorker = new LoadWorker(this, (byte) 0);

	final IconCache cache;

	WeakReference contextRef = null;

	WeakReference iconsRef = null;

	private int iconArrayId = 0;

	final ArrayList queue;

	/**
	 * Starts in state NEW; DashboardAdapter starts it or swaps in a new thread once it has
	 * terminated.
	 */
	Thread workerThread = new Thread(loadWorker);

	IconLoader(IconCache cache, Context context) {
		this.cache = cache;
		this.queue = new ArrayList();

		iconArrayId = R.array.activity_000_icons;
		contextRef = new WeakReference(context);

		Resources res = context.getResources();
		if (res != null) {
			TypedArray iconArray = res.obtainTypedArray(R.array.activity_000_icons);
			iconsRef = new WeakReference(iconArray);
		}
	}

	public void recycleIcons() {
		if (iconsRef != null) {
			final TypedArray icons = (TypedArray) iconsRef.get();
			if (icons != null) {
				icons.recycle();
			}
		}
	}

	/**
	 * The old array is recycled first, so only the newly obtained one stays referenced.
	 */
	public void reloadIcons(Resources res) {
		// recycle existing icon array
		recycleIcons();

		if (res != null) {
			// re-obtain the resource array and store it
			final TypedArray icons = res.obtainTypedArray(iconArrayId);
			iconsRef = new WeakReference(icons);
		}
	}
}
