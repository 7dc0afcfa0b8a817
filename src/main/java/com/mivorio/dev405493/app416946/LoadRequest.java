/*
 * One pending icon load: the icon index to fetch and the target to notify.
 */
package com.mivorio.dev405493.app416946;

final
class LoadRequest {
	public int iconId;

	public DrawableTarget target;

	final IconLoader loader;

	private LoadRequest(IconLoader loader) {
		this.loader = loader;
	}

	LoadRequest(IconLoader loader, byte b) {
		this(loader);
	}
}
