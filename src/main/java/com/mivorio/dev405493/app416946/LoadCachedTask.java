/*
 * Runs on the loader's Handler thread for a request whose icon was already cached, and hands the
 * cached drawable to the target if both are present.
 */
package com.mivorio.dev405493.app416946;

import android.graphics.drawable.Drawable;

final
class LoadCachedTask implements Runnable {
	final LoadWorker worker;

	final LoadRequest request;

	LoadCachedTask(LoadWorker worker, LoadRequest request) {
		this.worker = worker;
		this.request = request;
	}

	@Override
	public void run() {
		if (request.target != null) {
			final Drawable drawable = worker.loader.cache.get(request.iconId);
			if (drawable != null) {
				request.target.onDrawableLoaded(drawable);
			}
		}
	}
}
