/*
 * Shows one WebView screen in an ActionBarSherlock activity, loading a bundled asset page named by
 * an intent extra, restored history, or a home URL from resources. onCreate sets up the action
 * bar, cookie syncing and WebView settings. The lifecycle callbacks then pass each stage to
 * ActivityLifecycleHandler while pausing and resuming the WebView and cookie sync. The style
 * resolved in onCreate is applied again in onStart. The refresh item captured in
 * onCreateOptionsMenu is what the progress helpers change. The back key walks WebView history
 * before the activity's own back handling runs.
 */
package com.mivorio.dev405493.app416946;

import android.app.Dialog;
import android.content.Intent;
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
import java.lang.reflect.Method;

public class Website245667 extends SherlockActivity {

	private static IconLoader2 iconProvider = new IconLoader2();
	WebView webView;
	
	private MenuItem refreshItem;
	
	/**
	 * -1 means not yet resolved; onCreate fills it from ActionBarHelper, and onStart applies
	 * whatever value it holds.
	 */
	int actionBarStyle = -1;
	private int pendingStyle = -1;
	
	boolean cacheEnabled = false;	
	/**
	 * Read only in onCreateOptionsMenu: when true, the refresh item gets the progress view as soon
	 * as the menu is built.
	 */
	boolean showProgress = false;	
	boolean geolocationEnabled = false;
	
	/**
	 * One flag drives four settings in onCreate: zoom controls, zoom support, overview mode and
	 * wide viewport.
	 */
	private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by name, if it exists on this platform
	private void invokeWebView(String methodName) {
		if (webView == null) {
			return;
		}
		try {
			// getMethod finds only public methods; a missing method or a failing call is swallowed
			// by the catches below, leaving the WebView as it was.
			final Method method = WebView.class.getMethod(methodName);
			method.invoke(webView);
		} catch (NoSuchMethodException e) {	
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
	

    protected final void showActionProgress() {
    	if (refreshItem != null) {
    		// Attach the custom action view to your refresh MenuItem
    		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    }

    protected final void hideActionProgress() {
    	if (refreshItem != null) {
    		// Remove the custom action view from the refresh MenuItem
    		refreshItem.setActionView(null);    		
    	}
    }
	
	@Override
	public void onBackPressed() {
		// The handler hears of the press before super, whose default handling finishes the
		// activity; onKeyDown consumes back while the WebView still has history.
		ActivityLifecycleHandler.onBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website245667);
		
		// Resolve action bar style
		if (actionBarStyle == -1) {
			this.actionBarStyle = ActionBarHelper.getNavigationMode(this);
		}
			
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {			
			ActionBarHelper.setupHomeButton(actionBar, false, iconProvider.loadIcon(this, "button_grid"));
			
			// Apply action bar style
			ActionBarHelper.setupNavigation(this, actionBar, actionBarStyle);	
		}
		
		// Must run before onPause and onResume call CookieSyncManager.getInstance(), which throws
		// IllegalStateException if no instance was created.
		CookieSyncManager.createInstance(this);
		
        // Initialize WebView view functionality  
		webView = (WebView) this.findViewById(R.id.webView1);

		webView.setWebChromeClient(new WebChromeClient());	
		if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new Website245667WebViewClient(this, (byte) 0));
    	
    	webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		
        // Enable database
    	webView.getSettings().setDatabaseEnabled(true);
    	// For example, package com.example.app yields /data/data/com.example.app/databases/.
    	String databasePath = "/data/data/" + getPackageName() + "/databases/";
    	webView.getSettings().setDatabasePath(databasePath);
    	
        // Enable DOM storage
    	webView.getSettings().setDomStorageEnabled(true);
    	
    	// Enable plugins in WebView
		if (android.os.Build.VERSION.SDK_INT > 7) {
			// SDK_INT above 7 means API level 8 or later, where setPluginState exists; older
			// platforms skip the call.
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
		
		// Zoom WebView settings
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		// Set download listener for WebView
		webView.setDownloadListener(new PageDownloadListener(this));
				
		// Load web page from navigation link (provided through NAVIGATION_PAGE extra) 
		String navigationPage = "";
		Intent intent = this.getIntent();
		if (intent != null) {
			navigationPage = intent.getStringExtra("com.mivorio.dev405493.app416946.NAVIGATION_PAGE");
		}
		// getStringExtra returns null when the extra is absent; null or empty both fall to the
		// restore-or-home branch.
		if (navigationPage != null && !navigationPage.equals("")) {			
			String pageUrl = "file:///android_asset/Website245667" + navigationPage;
			webView.loadUrl(pageUrl);
		}
		else {
	    	// If we have state - restore that
		    // Otherwise load home page
	    	if (savedInstanceState != null) {
	    		// Saved state is used only without a navigation extra; after a rotation getIntent
	    		// returns the same intent, so an extra-launched screen reloads that asset page
	    		// instead.
	    		webView.restoreState(savedInstanceState);
	    	}
	    	else {
	    		webView.loadUrl(this.getString(R.string.Website245667_webview_content));
	    	}
		}
	    	
    	ActivityLifecycleHandler.onCreate(this,(LinearLayout)findViewById(R.id.contentLayout), ExpandDirection.NONE);
		AnalyticsTracker.trackActivity(this);
	}
	
	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
            // Only id 0 is built here, by DialogFactory; other ids go to the platform default.
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		MenuInflater inflater = this.getSupportMenuInflater();

		inflater.inflate(R.menu.webview_options_menu, menu);
		
		// Both menus fill the same Menu, so the refresh item is looked up after both and may come
		// from either.
		inflater.inflate(R.menu.default_options_menu, menu);		
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress) {
			showActionProgress();
		}
		
		return super.onCreateOptionsMenu(menu);		
	}
	
	@Override
	protected void onDestroy() {
		ActivityLifecycleHandler.onDestroy(this);
		super.onDestroy();
	}
	
	@Override
	// To handle "Back" key press event for WebView to go back to previous screen.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while there is a previous
        // page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }        
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					webView.reload();
	        	}
				// Reports the refresh as handled even when webView is null, so it never reaches
				// the superclass.
				return true;
			
			// Support for platform specific options
			default:
				if (ActionBarHelper.handleOptionsItemSelected(this, item)) {
					handled = true;
				} else {
					handled = super.onOptionsItemSelected(item);
				}
		}
		return handled;
	}
	
	@Override
	protected void onPause() {
		// Order here: handler, then super, then the WebView's onPause by reflection, then cookie
		// sync stops.
		ActivityLifecycleHandler.onPause(this);
		super.onPause();
		invokeWebView("onPause");
    	CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		// Reverses onPause: super first, then WebView and cookie sync, with the handler last.
		super.onResume();
		invokeWebView("onResume");
    	CookieSyncManager.getInstance().startSync();
    	ActivityLifecycleHandler.onResume(this);
	}
	
	@Override
	// To handle any state changes (like from portrait to landscape)
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView's back-forward list in the bundle that onCreate later passes to
		// restoreState.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the resolved style is reapplied each time the activity becomes
		// visible.
		ActivityLifecycleHandler.onStart(this);
		
		// Apply action bar style
		ActionBarHelper.applyNavigationMode(getSupportActionBar(), actionBarStyle);
    }
	
	@Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHandler.onStop(this);
    }
}
