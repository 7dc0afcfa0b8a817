/*
 * Drains IconLoader's queue from the front. An icon already in the cache is delivered through
 * LoadCachedTask; otherwise it is read from the TypedArray, stored in the cache and delivered
 * through LoadSuccessTask. Delivery always goes through the loader's Handler.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final
class LoadWorker implements Runnable {
	final IconLoader loader;

	private LoadWorker(IconLoader loader) {
		this.loader = loader;
	}

	LoadWorker(IconLoader loader, byte b) {
		this(loader);
	}

	@Override
	public void run() {
		// Every worker thread runs this same instance, so the lock keeps two threads from draining
		// the queue at once.
		synchronized (this) {
			while (loader.queue.size() > 0) {
				// get the next element from queue
				final LoadRequest request = (LoadRequest) loader.queue.remove(0);
				if (request != null) {
					// see if icon is already in the cache
					if (loader.cache.contains(request.iconId)) {
						// get also needs a live context, so a cached bitmap can still return null
						// here, and then the icon is loaded again.
						if (loader.cache.get(request.iconId) != null) {
							// Handler has to post
							loader.handler.post(new LoadCachedTask(this, request));
							continue;
						}
					}

					Context context = null;
					if (loader.contextRef != null) {
						context = (Context) loader.contextRef.get();
					}

					TypedArray iconArray = null;
					if (loader.iconsRef != null) {
						iconArray = (TypedArray) loader.iconsRef.get();
					}
					// The weakly held array may have been collected; it is obtained again from the
					// context's Resources.
					if (iconArray == null) {
						if (context != null) {
							loader.reloadIcons(context.getResources());
							if (loader.iconsRef != null) {
								iconArray = (TypedArray) loader.iconsRef.get();
							}
						}
					}

					// iconId must index the array: position 5 with a 4-entry array is skipped, and
					// the target gets nothing.
					if (context != null &&
							iconArray != null &&
							request != null &&
							request.iconId >= 0 &&
							request.iconId < 16777215 &&
							request.iconId < iconArray.length()) {
						try {
							final Drawable drawable = iconArray.getDrawable(request.iconId);
							if (drawable != null) {
								loader.cache.put(request.iconId, drawable);
								// have to post this to handler
								loader.handler.post(new LoadSuccessTask(this, request, drawable));
							}
						} catch (Resources.NotFoundException e) {
							// nothing else to be done
						}
					}
				}
			}
		}
	}
}
