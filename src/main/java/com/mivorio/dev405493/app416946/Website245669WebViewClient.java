/*
 * Load callbacks for Website245669 that set its showProgress flag and toggle its action-bar
 * spinner.
 */
package com.mivorio.dev405493.app416946;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's refresh spinner while it loads. The flag keeps a load that starts before the
 * menu exists, so onCreateOptionsMenu shows the spinner once the menu is made.
 */
final class Website245669WebViewClient extends WebViewClient {
	final Website245669 page;

	Website245669WebViewClient(Website245669 page, byte unused) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag is written before showActionProgress, so once each callback returns the page's
		// stored state matches what the spinner shows.
		page.showProgress = true;
		page.showActionProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.showProgress = false;
		page.hideActionProgress();
	}
}
