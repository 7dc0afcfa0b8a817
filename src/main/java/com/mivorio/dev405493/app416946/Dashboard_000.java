/*
 * Fills a grid from DashboardAdapter. A tap reads the title and the class name at the tapped
 * position from two parallel string arrays and hands both to ActivityLauncher.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The app's start: a grid of the pages. A tap on row N starts the page class named at N.
 */
public class Dashboard_000 extends SherlockActivity implements ClassNamesProvider, AdapterView.OnItemClickListener {
	private DashboardAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_000);

		adapter = new DashboardAdapter(this);
		final GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this));
	}

	@Override
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both arrays must list the pages in the same order and be at least as long as the grid,
		// or the lookup throws.
		final String title = getResources().getStringArray(R.array.activity_000_titles)[position];
		ActivityLauncher.launchActivityByName(this, getClassNamesArray(this)[position], title);
	}

	@Override
	protected void onDestroy() {
		adapter.recycle();
		super.onDestroy();
	}
}
