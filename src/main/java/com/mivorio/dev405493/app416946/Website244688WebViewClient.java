/*
 * Load callbacks for Website244688 that set its showProgressOnMenu flag and toggle its spinner.
 */
package com.mivorio.dev405493.app416946;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's refresh spinner while it loads. The flag keeps a load that starts before the
 * menu exists, so onCreateOptionsMenu shows the spinner once the menu is made.
 */
final class Website244688WebViewClient extends WebViewClient {
	final Website244688 page;

	Website244688WebViewClient(Website244688 page, byte unused) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag is written before the spinner call, so once each callback returns the page's
		// stored state matches what the spinner shows.
		page.showProgressOnMenu = true;
		page.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.showProgressOnMenu = false;
		page.hideProgress();
	}
}
