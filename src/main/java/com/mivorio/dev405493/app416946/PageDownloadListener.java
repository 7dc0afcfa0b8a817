/*
 * Ignores the user agent, content disposition, MIME type and length, and passes only the URL on in
 * an ACTION_VIEW intent.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a page's download to a viewer for its URL.
 */
final class PageDownloadListener implements DownloadListener {

    final Activity activity;

    PageDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // When no app can take the intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
