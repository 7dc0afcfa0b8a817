/*
 * Shows one web page in a WebView inside a Sherlock action bar activity, with a refresh menu item,
 * back-key history navigation and a WebView pause and resume called through reflection. onCreate
 * sets up the action bar, cookie syncing and WebView settings. It then chooses the page: an asset
 * path from the launching intent, else the WebView state saved by onSaveInstanceState, else a URL
 * from a string resource. Each lifecycle callback also forwards to ActivityLifecycleHandler.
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
import java.lang.reflect.Method;

public class Website244681 extends SherlockActivity {
	WebView webView;
	
	private static IconLoader2 helper = new IconLoader2();
	/**
	 * -1 means no navigation mode has been chosen yet; onCreate replaces it with the mode from
	 * ActionBarHelper, and onStart reapplies that value on every start.
	 */
	int actionBarStyle = -1;
	private int lastStyle = -1;
	boolean pendingRefresh = false;
	/**
	 * When true at menu creation, the refresh item starts out showing the progress view instead of
	 * its icon.
	 */
	boolean progressOnCreate = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website244681);

    	if(actionBarStyle == -1)
    		actionBarStyle = ActionBarHelper.getNavigationMode(this);
    	
    	ActionBar ab = getSupportActionBar();
    	if(ab != null) {
    		ActionBarHelper.setupHomeButton(ab, false, helper.loadIcon(this, "button_grid"));
    		ActionBarHelper.setupNavigation(this, ab, actionBarStyle);
    	}
    	
    	// This must run before onPause or onResume, which call CookieSyncManager.getInstance() and
    	// rely on this instance existing.
    	CookieSyncManager.createInstance(this);
        
    	webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient());
		
		// This only takes effect if the flag is already true when onCreate runs; as initialized it
		// is false, so geolocation stays at the WebView default.
		if(geolocationEnabled) { 
			webView.getSettings().setGeolocationEnabled(true); 
		}
		webView.setWebViewClient(new PageWebViewClient2(this, (byte) 0));  
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true); 
		// Builds the app's private databases folder from the package name, e.g. package a.b gives
		// /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath( "/data/data/" + getPackageName() + "/databases/"); 
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists only from API level 8, so older devices skip it.
		if(Build.VERSION.SDK_INT > 7) {
	        // Set plugin state
	        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

	        // Zoom
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Like the line above, these follow zoomEnabled, so turning it off disables zoom support
        // and the wide overview layout together.
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new PageDownloadListener(this));
		
		String url = "";
		
		Intent intent = getIntent();
		if(intent != null) {
			// getStringExtra returns null when the extra is missing, which the next check treats
			// like an empty string.
			url = intent.getStringExtra("com.mivorio.dev405493.app416946.NAVIGATION_PAGE");
		}
		// Saved WebView state is restored only when no page was requested; a requested page is
		// loaded fresh even after the activity is recreated.
		if((url == null) || url.equals("")) {
			if (savedInstanceState != null)
				webView.restoreState(savedInstanceState);
			else
				webView.loadUrl(getString(R.string.Website244681_webview_content));
		} else {
			url = "file:///android_asset/Website244681" + url;
			webView.loadUrl(url);
		}
		
        ActivityLifecycleHandler.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout), ExpandDirection.NONE); 

        
        // Invoke the analytics tracker
        AnalyticsTracker.trackActivity(this);
    }

	private MenuItem refreshItem;
	
	/**
	 * Swaps the refresh item's view for an indeterminate progress layout; until
	 * onCreateOptionsMenu has run, refreshItem is null and this does nothing.
	 */
	protected final void showProgress() {
		if(refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	/**
	 * Passing null puts the refresh item's normal icon back; this also does nothing before the
	 * menu exists.
	 */
	protected final void hideProgress() {
		if(refreshItem != null)
			refreshItem.setActionView(null);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		// Dialog id 0 is built by DialogFactory; any other id falls back to the default Activity
		// handling.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		
		return dialog;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	


	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHandler.onStart(this);
        ActionBarHelper.applyNavigationMode(getSupportActionBar(), actionBarStyle);
	}

	@Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHandler.onStop(this);
    }
    
	@Override
	public void onBackPressed() {
		ActivityLifecycleHandler.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHandler.onDestroy(this);
		super.onDestroy();
	}
	
	
	/**
	 * Calls a no-argument WebView method by name, ignoring any failure.
	 * @param methodName The method name.
	 */
	private void invokeWebViewMethod(String methodName) {
		if(webView != null) {
			try {
				// getMethod finds only public methods, inherited ones included; any lookup or call
				// failure is swallowed, so callers get no signal whether the call happened.
				Method method = WebView.class.getMethod(methodName);
				// Call the method if it exists
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				// Ignore, the method doesn't exist in this version of Android
			} catch (IllegalAccessException e) {
				// Ignore
			} catch (InvocationTargetException e) {
				// Ignore
			}
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		// Both menu resources are inflated into the same menu, and refresh is looked up only after
		// both, for the progress methods to use.
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if(progressOnCreate)
			showProgress();
		
        return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch(item.getItemId()) {
		// Refresh reloads the current page and consumes the click; other items go to
		// ActionBarHelper first and reach the default handling only if it returns false.
		case R.id.refresh:
			if(webView != null)
				webView.reload();
			break;
		default:
			if(!ActionBarHelper.handleOptionsItemSelected(this, item)) {
				result = super.onOptionsItemSelected(item);
			}
			break;
		}
		return result;
	}

	
	@Override
	protected void onPause() {
		// The handler runs before super, and the WebView and cookie steps after it; onResume
		// reverses this so the handler runs last.
		ActivityLifecycleHandler.onPause(this);
		super.onPause();
		
		invokeWebViewMethod("onPause");
		
		// Stops cookie syncing while the activity is paused; onResume restarts it.
		CookieSyncManager.getInstance().stopSync();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHandler.onResume(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
	    // Check if the key event was the Back button and if there's history
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	    	webView.goBack();
	    	result = true;
	    }
	    
	    // Any key not consumed by page history, including back on the first page, gets the default
	    // activity handling.
	    if(!result)
	    	result = super.onKeyDown(keyCode, event);

	    return result;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		 super.onSaveInstanceState(outState);
		 // Writes the WebView's history into the same Bundle that onCreate later passes to
		 // restoreState when no page extra is given.
		 webView.saveState(outState);
	}
}
