/*
 * Per-row cache of the child views DashboardAdapter binds, kept as the row's tag.
 */
package com.mivorio.dev405493.app416946;

import android.widget.ImageView;
import android.widget.TextView;

final
class ViewHolder {
	TextView titleView = null;

	TextView subtitleView = null;

	ImageView thumbnailView = null;

	int position = 0;
}
