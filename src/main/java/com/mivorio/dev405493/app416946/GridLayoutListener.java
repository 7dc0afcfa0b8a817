/*
 * After a layout pass, sets the grid to 3 columns if it is wider than 1000 px and to 2 otherwise.
 * It then unregisters itself, so the check runs once.
 */
package com.mivorio.dev405493.app416946;

import android.view.ViewTreeObserver;
import android.widget.GridView;

final
class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final Dashboard_000 dashboard;

	GridLayoutListener(Dashboard_000 dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onGlobalLayout() {
		final GridView gv = (GridView) dashboard.findViewById(R.id.gridview);
		if (gv != null) {
			final int px = gv.getWidth();
			gv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			if (px > 1000) {
				gv.setNumColumns(3);
			} else {
				gv.setNumColumns(2);
			}
		}
	}
}
