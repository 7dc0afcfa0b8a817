/*
 * Exercises the Website page activities under Robolectric: which asset each loads, how saved state
 * and the navigation-page extra pick the URL, the options menu items, the refresh spinner, the
 * back key and downloads. webViewOf reaches the ShadowWebView of the page's R.id.webView1, whose
 * recorded calls the tests assert on, and menuOf builds a RoboMenu by calling onCreateOptionsMenu
 * directly, since the tests select menu items by hand.
 */
package com.mivorio.dev405493.app416946;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

    /**
     * Intent extra key whose value is a path appended to the page's asset folder.
     */
    private static final String NAVIGATION_PAGE = "com.mivorio.dev405493.app416946.NAVIGATION_PAGE";

    private static ShadowWebView webViewOf(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView1));
    }

    private static RoboMenu menuOf(Activity page) {
        final RoboMenu menu = new RoboMenu(page);
        page.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void eachVariantLoadsItsContentAndRunsItsLifecycle() {
        final Class<?>[] variants = {Website244680.class, Website244683.class, Website244687.class,
                Website244691.class, Website245667.class};
        for (Class<?> variant : variants) {
            final ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(variant.asSubclass(Activity.class)).setup();
            final Activity page = controller.get();
            assertEquals("file:///android_asset/" + variant.getSimpleName() + "/index.html",
                    webViewOf(page).getLastLoadedUrl());
            page.onBackPressed();
            assertTrue(page.isFinishing());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void navigationPageExtraLoadsThatAsset() {
        final Intent intent = new Intent().putExtra(NAVIGATION_PAGE, "/more.html");
        final Activity page = Robolectric.buildActivity(Website245670.class, intent).setup().get();
        assertEquals("file:///android_asset/Website245670/more.html", webViewOf(page).getLastLoadedUrl());
    }

    @Test
    public void savedStateIsRestoredWhenNoPageIsAsked() {
        final ActivityController<Website244687> first = Robolectric.buildActivity(Website244687.class).setup();
        // Makes more.html the current page in the shadow's history, so a restored page that loads
        // it shows the saved state won over the default index.html.
        webViewOf(first.get()).pushEntryToHistory("file:///android_asset/Website244687/more.html");
        final Bundle state = new Bundle();
        first.saveInstanceState(state);

        // setup(state) hands the bundle to onCreate and onRestoreInstanceState; no extra is set,
        // so the restored page must be used.
        final Activity again = Robolectric.buildActivity(Website244687.class).setup(state).get();
        assertEquals("file:///android_asset/Website244687/more.html", webViewOf(again).getLastLoadedUrl());
    }

    @Test
    public void savedStateKeepsTheWindowStateInEachVariant() {
        final Class<?>[] variants = {Website244682.class, Website244685.class, Website244690.class,
                Website245665.class, Website245669.class};
        for (Class<?> variant : variants) {
            final Bundle state = new Bundle();
            Robolectric.buildActivity(variant.asSubclass(Activity.class)).setup().saveInstanceState(state);
            // Activity stores the window's view state under android:viewHierarchyState, so the key
            // is present only if each variant's save reaches the base Activity; the class name
            // labels a failure.
            assertTrue(variant.getSimpleName(), state.containsKey("android:viewHierarchyState"));
        }
    }

    @Test
    public void refreshReloadsThePage() {
        final Activity page = Robolectric.setupActivity(Website244683.class);
        final RoboMenu menu = menuOf(page);
        page.onOptionsItemSelected(menu.findItem(R.id.refresh));
        assertEquals(1, webViewOf(page).getReloadInvocations());
    }

    @Test
    public void loadStartedBeforeTheMenuShowsTheSpinnerUntilItFinishes() {
        // Only create() runs, so the page starts loading before any options menu exists; the menu
        // built afterwards must still show the spinner on refresh and drop it on onPageFinished,
        // so the load state is kept apart from the menu.
        final Activity page = Robolectric.buildActivity(Website244691.class).create().get();
        final WebView webView = (WebView) page.findViewById(R.id.webView1);
        final WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "file:///android_asset/Website244691/index.html", null);

        final RoboMenu menu = menuOf(page);
        assertNotNull(menu.findItem(R.id.refresh).getActionView());
        client.onPageFinished(webView, "file:///android_asset/Website244691/index.html");
        assertNull(menu.findItem(R.id.refresh).getActionView());
    }

    @Test
    public void backStepsThroughHistoryOnlyWhenThereIsSome() {
        final Activity page = Robolectric.setupActivity(Website245667.class);
        final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // With no history the back key must not call goBack; its return value is not checked here.
        assertEquals(0, webViewOf(page).getGoBackInvocations());

        webViewOf(page).setCanGoBack(true);
        // Once history exists the key is consumed, returning true, and goBack runs once.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, webViewOf(page).getGoBackInvocations());
    }

    @Test
    public void homeItemGoesBackToTheDashboard() {
        final Activity page = Robolectric.setupActivity(Website244680.class);
        menuOf(page);
        // The home item is made directly with android.R.id.home, as the action bar's up button
        // sends it; it must be handled and start Dashboard_000 with CLEAR_TOP.
        assertTrue(page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        final Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Dashboard_000.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aboutItemShowsDialogZero() {
        final Activity page = Robolectric.setupActivity(Website244687.class);
        final RoboMenu menu = menuOf(page);
        page.onOptionsItemSelected(menu.findItem(R.id.about));
        // The about item is expected to call showDialog with id 0, and that dialog is showing.
        assertEquals(Integer.valueOf(0), shadowOf(page).getLastShownDialogId());
        final Dialog about = shadowOf(page).getDialogById(0);
        assertTrue(about.isShowing());
    }

    @Test
    public void downloadIsHandedToAViewer() {
        final Activity page = Robolectric.setupActivity(Website245665.class);
        // Arguments are url, user agent, an empty content disposition, MIME type and a length of
        // 10; the page must start ACTION_VIEW on the same URL.
        webViewOf(page).getDownloadListener().onDownloadStart("https://example.com/a.pdf", "agent", "", "application/pdf", 10);
        final Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/a.pdf", started.getDataString());
    }
}
