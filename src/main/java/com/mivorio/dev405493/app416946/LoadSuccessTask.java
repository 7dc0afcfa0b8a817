/*
 * Carries a freshly loaded drawable back to the Handler thread and gives it to the request's
 * target, if one is set.
 */
package com.mivorio.dev405493.app416946;

import android.graphics.drawable.Drawable;

final
class LoadSuccessTask implements Runnable {
	final LoadWorker worker;

	final LoadRequest request;

	final Drawable drawable;

	LoadSuccessTask(LoadWorker worker, LoadRequest request, Drawable drawable) {
		this.worker = worker;
		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		if (request.target != null) {
			request.target.onDrawableLoaded(drawable);
		}
	}
}
