/*
 * Shows one web screen inside an ActionBarSherlock activity, loading a bundled asset page, a
 * restored history or a default URL into a WebView. onCreate sets up the action bar, configures
 * the WebView and then picks the first page. The lifecycle callbacks forward to
 * ActivityLifecycleHandler and pause or resume the WebView and cookie syncing, so they depend on
 * onCreate having assigned webView and created the CookieSyncManager. The back key steps through
 * page history before leaving, and the refresh item reloads the page and can show a spinner.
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

public class Website244690 extends SherlockActivity {

	private static IconLoader2 iconHelper = new IconLoader2();
	int actionBarTheme = -1;
	private int fallbackTheme = -1;
	
	boolean pendingLoad = false;
	WebView webView;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	private MenuItem refreshItem;

	/**
	 * Calls a public no-argument WebView method by name through reflection, so the WebView's own
	 * pause and resume run where its class exposes them; a missing method is skipped silently, and
	 * nothing happens while webView is null.
	 */
	private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            }
            catch (NoSuchMethodException e) {
                // method not available on this WebView
            }
            catch (IllegalAccessException e) {
                // unexpected - should not occur
            }
            catch (InvocationTargetException e) {
                // unexpected - should not occur
            }
        }
    }
	
	/*
 * ===========================================================================
 * Setup for the refresh button
 * ===========================================================================
 */
	protected final void showProgress() {
		// The refresh item exists only after onCreateOptionsMenu, so earlier calls do nothing; the
		// progress layout replaces the item's icon with a spinner.
		if(refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgress() {
		if(refreshItem != null) {
			refreshItem.setActionView(null);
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
		setContentView(R.layout.website244690);
		
		// -1 means no mode chosen yet; only then is ActionBarHelper asked, so a value set before
		// onCreate is kept.
		if(actionBarTheme == -1) {
			actionBarTheme = ActionBarHelper.getNavigationMode(this);
		}
		
		final ActionBar actionBar = getSupportActionBar();

		if(actionBar != null) {
			ActionBarHelper.setupHomeButton(actionBar, false, iconHelper.loadIcon(this, "button_grid"));
			ActionBarHelper.setupNavigation(this, actionBar, actionBarTheme);
		}
		
		// Must run before onPause and onResume, which call CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		// Get a handle on the webView
		this.webView = (WebView) findViewById(R.id.webView1);
		this.webView.setWebChromeClient(new WebChromeClient());
		
		if(geolocationEnabled) {
			this.webView.getSettings().setGeolocationEnabled(true);
		}
		this.webView.setWebViewClient(new Website244690WebViewClient(this, (byte) 0));
		
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.webView.getSettings().setLightTouchEnabled(true);
		this.webView.getSettings().setDatabaseEnabled(true);
		// Built from the package name, so a package "com.example.app" gives
		// "/data/data/com.example.app/databases/".
		this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		this.webView.getSettings().setDomStorageEnabled(true);
		// Now invoke setPluginState if current API is 8 or more.
		if(Build.VERSION.SDK_INT > 7) {
			this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		this.webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		this.webView.getSettings().setSupportZoom(zoomEnabled);
		this.webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		this.webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		this.webView.setDownloadListener(new PageDownloadListener(this));

		String startPage = "";
		Intent intent = getIntent();

		if(intent != null) {
			// getStringExtra returns null when the extra is absent, and the check below treats
			// that like an empty string.
			startPage = intent.getStringExtra("com.mivorio.dev405493.app416946.NAVIGATION_PAGE");
		}
		
		if(startPage != null && !startPage.equals("")) {
			startPage = "file:///android_asset/Website244690" + startPage;
			this.webView.loadUrl(startPage);
		}
		else if(savedInstanceState != null) {
			// History is restored only when no page was requested, for example after the activity
			// is recreated with a saved bundle.
			this.webView.restoreState(savedInstanceState);
		}
		else {
			this.webView.loadUrl(this.getString(R.string.Website244690_webview_content));
		}
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
		ActivityLifecycleHandler.onCreate(this, layout, ExpandDirection.NONE);
		
		AnalyticsTracker.trackActivity(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch(id) {
			case 0:
				// Dialog id 0 comes from DialogFactory; any other id falls to the framework, which
				// returns null for ids it does not know.
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		
		return dialog;
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);

        refreshItem = menu.findItem(R.id.refresh);
        // Lets a progress request made before the menu existed take effect as soon as the item is
        // available.
        if(showProgressOnMenu) {
        	showProgress();	
        }
                
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
	protected void onDestroy() {
		// The helper is notified before the framework tears the activity down, whereas onStop
		// notifies it after.
		ActivityLifecycleHandler.onDestroy(this);
		
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Check for back-key and ensure we have browser navigation
		if((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
			// Back is consumed while the WebView has history; webView is not null-checked here, so
			// this relies on onCreate having run.
			this.webView.goBack();
			handled = true;
		}
		else {
			handled = super.onKeyDown(keyCode, event);				
		}
		
		return handled;					
	}
	   
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true, so the refresh case reports handled even when webView is null.
		boolean handled = true;
		
		switch (item.getItemId()) {
    	case R.id.refresh:
        	if (webView != null) {
        		this.webView.reload();
        	}
            break;
		default:
			// ActionBarHelper sees the item first, then the superclass; false is returned only
			// when neither handles it.
			if(!ActionBarHelper.handleOptionsItemSelected(this, item)) {
				if(!super.onOptionsItemSelected(item)) {
					handled = false;
				}
			}
			break;
    	}
    	return handled;
    }
	
	@Override
	protected void onPause() {
		// Pause order is helper, framework, WebView, then cookie sync stops; onResume runs nearly
		// the reverse.
		ActivityLifecycleHandler.onPause(this);
		
		super.onPause();
		
		invokeWebViewMethod("onPause");
		
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();
				
		ActivityLifecycleHandler.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    // Saves the activity's state and the WebView's history. onCreate restores the history only
	    // when no navigation extra is given.
	    super.onSaveInstanceState(outState);
	    // Relies on webView set by onCreate; the bundle written here is what restoreState reads
	    // when the activity is recreated.
	    webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		ActivityLifecycleHandler.onStart(this);
		
		final ActionBar actionBar = getSupportActionBar();
				
		ActionBarHelper.applyNavigationMode(actionBar, actionBarTheme);
	}
	
	@Override
    protected void onStop() {
		super.onStop();
		
		ActivityLifecycleHandler.onStop(this);
	}
}
