/*
 * Icon storage keyed by integer id, with lookup, insert and a presence check.
 */
package com.mivorio.dev405493.app416946;

import android.graphics.drawable.Drawable;

public
interface IconCache {
	Drawable get(int id);

	void put(int id, Drawable drawable);

	boolean contains(int id);
}
