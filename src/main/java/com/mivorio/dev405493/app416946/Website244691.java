/*
 * Shows one page in a WebView inside an action-bar activity. onCreate sets up the action bar,
 * configures the WebView (JavaScript, database and DOM storage, plugins, zoom, downloads) and then
 * loads a page named by an intent extra, the saved state, or a string resource, in that order of
 * preference. The refresh item captured in onCreateOptionsMenu is the shared state behind
 * showProgress and hideProgress. Lifecycle callbacks forward to ActivityLifecycleHandler, pause or
 * resume the WebView by reflection and stop or start cookie syncing, which relies on
 * CookieSyncManager.createInstance having run in onCreate.
 */
package com.mivorio.dev405493.app416946;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website244691 extends SherlockActivity {
    /**
     * -1 means no navigation mode chosen yet; onCreate fills it from
     * ActionBarHelper.getNavigationMode only while it is still -1, and onStart reapplies it on
     * every start.
     */
    int themeIndex = -1;
    private int pageIndex = -1;
    WebView webView = null;
    boolean reserved = false;
    /**
     * Null until onCreateOptionsMenu runs, so showProgress and hideProgress do nothing before the
     * menu exists.
     */
    private MenuItem refreshItem = null;
    /**
     * When true, onCreateOptionsMenu calls showProgress as soon as it has the refresh item, so a
     * progress state wanted before the menu existed still appears.
     */
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;
    /**
     * One flag drives built-in zoom controls, zoom support, overview mode and wide viewport
     * together in onCreate.
     */
    private boolean zoomEnabled = true;

    private static IconLoader2 iconLoader = new IconLoader2();

    // Invokes a no-argument WebView method by name, ignoring it if unavailable.
    private void callWebViewMethod(String name) {
        if (this.webView != null) {
            try {
                // getMethod finds only public methods; an exception thrown inside the WebView
                // method itself arrives wrapped in InvocationTargetException and is dropped here
                // as well.
                WebView.class.getMethod(name).invoke(this.webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    protected final void showProgress() {
        if (this.refreshItem != null) {
            // Swaps the refresh button for the indeterminate progress layout; hideProgress passes
            // null to clear the action view and bring the plain item back.
            this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (this.refreshItem != null) {
            this.refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityLifecycleHandler.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website244691);
        if (this.themeIndex == -1) {
            this.themeIndex = ActionBarHelper.getNavigationMode(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupHomeButton(actionBar, false, iconLoader.loadIcon(this, "button_grid"));
            ActionBarHelper.setupNavigation(this, actionBar, this.themeIndex);
        }
        // Must run before onPause and onResume call CookieSyncManager.getInstance, which throws
        // IllegalStateException when no instance has been created.
        CookieSyncManager.createInstance(this);

        this.webView = (WebView) findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new WebChromeClient());
        if (this.geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
        this.webView.setWebViewClient(new ViewClient244691(this, (byte) 0));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        // setPluginState exists from API level 8, so SDK_INT > 7 limits the call to devices that
        // have it.
        if (Build.VERSION.SDK_INT > 7) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);

        this.webView.setDownloadListener(new PageDownloadListener(this));

        // Load order: a non-empty extra wins, then saved state, then the string resource;
        // getStringExtra gives null for a missing extra, which is treated like the empty string,
        // and a recreated activity whose intent still carries the extra reloads that page instead
        // of restoring history.
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("com.mivorio.dev405493.app416946.NAVIGATION_PAGE");
        }
        if (url != null && !url.equals("")) {
            this.webView.loadUrl("file:///android_asset/Website244691" + url);
        } else {
            if (savedInstanceState != null) {
                this.webView.restoreState(savedInstanceState);
            } else {
                this.webView.loadUrl(getString(R.string.Website244691_webview_content));
            }
        }
        ActivityLifecycleHandler.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout), ExpandDirection.NONE);
        AnalyticsTracker.trackActivity(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // Only id 0 gets a dialog from DialogFactory; any other id falls through to the
                // default handling.
                return DialogFactory.createDialog(this);
            default:
                return super.onCreateDialog(id);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        this.refreshItem = menu.findItem(R.id.refresh);
        if (this.showProgressOnCreate) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHandler.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back through WebView history and leaves the activity only when there is no
        // page to go back to.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            // Refresh is reported as handled even when webView is null and nothing reloads.
            case R.id.refresh:
                if (this.webView != null) {
                    this.webView.reload();
                }
                consumed = true;
                break;
            default:
                // Other items go to ActionBarHelper first; super sees an item only when the helper
                // returns false.
                consumed = ActionBarHelper.handleOptionsItemSelected(this, item);
                if (!consumed) {
                    consumed = super.onOptionsItemSelected(item);
                    break;
                } else {
                    break;
                }
        }
        return consumed;
    }

    @Override
    protected void onPause() {
        // Pause order: the handler and super run first, then the WebView is paused and cookie
        // syncing stops.
        ActivityLifecycleHandler.onPause(this);
        super.onPause();
        callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        // Resume reverses the pause order: super first, then the WebView and cookie syncing, and
        // the handler last.
        super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHandler.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the WebView's back/forward list to the bundle; onCreate restores it only when the
        // intent carries no page extra.
        this.webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHandler.onStart(this);
        // Runs on every start, not only after creation, so the action bar is set back to
        // themeIndex whenever the activity becomes visible again.
        ActionBarHelper.applyNavigationMode(getSupportActionBar(), this.themeIndex);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHandler.onStop(this);
    }
}
