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

/**
 * Activity that shows one page in a WebView. The page comes from one of three sources, in this
 * order of precedence: an asset file named by the NAVIGATION_PAGE intent extra, the WebView state
 * saved in the bundle, or the URL in the Website244684_webview_content string.
 */
public class Website244684 extends SherlockActivity {
	
	// Navigation mode of the action bar, read once and applied again on start.
	int navigationMode = -1;
	
	private static IconLoader2 iconLoader = new IconLoader2();
	
	private int resourceId = -1;
	
	boolean loadingFailed = false;
	
	// Will be set to true when the page should show a progress indicator.
	boolean progressVisible = false;
	
	// Will be set to true when support for working on geolocations should be used.
	boolean geolocationEnabled = false;

	// Will be set to true when the page should show zoom controls
	// on the page content.
	private boolean zoomEnabled = true;
	
	// Handle to the refresh action item. This will be used to switch between
	// the progress indicator and the refresh picture icon.
	private MenuItem refreshItem;
	
	/** 
	 * Start the indeterminate progress widget to show to the user the background
	 * task is still being handled.
	 */
	protected final void showProgress() {
		// refreshItem is null until onCreateOptionsMenu has run. Before that, the call is skipped
		// and progressVisible lets the menu show the progress later.
		if(refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
    }
	
	/** Hide the indeterminate progress widget.	*/
	protected final void hideProgress() {
		if(refreshItem != null) {
			// Clearing the action view brings back the item's usual refresh icon.
			refreshItem.setActionView(null);
		}
    }
	
	/**
	 * The WebView within the activity. We store this reference,
	 * so we can pause and resume it as this activity goes into background
	 * and returns to foreground. The onPause() and onResume() methods
	 * of the WebView are called by java reflection.
	 */
	WebView webView;
	
	// Calls the method with the given name and no parameters on the WebView
	// by reflection; failures are ignored.
	private void invokeWebViewMethod(String methodName) {
		if(webView != null) {
			try {
				// Only public methods are found. If WebView lacks the method, nothing happens.
				java.lang.reflect.Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				return;
			} catch (IllegalAccessException e) {
				return;
			} catch (InvocationTargetException e) {
				return;
			}
		}
	}
	
	@Override public void onBackPressed() {
		ActivityLifecycleHandler.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.website244684);

		// -1 marks the mode as unread, so the helper is consulted at most once per instance.
		if(navigationMode == -1) {
			navigationMode = ActionBarHelper.getNavigationMode(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupHomeButton(actionBar, false, iconLoader.loadIcon(this, "button_grid"));
			ActionBarHelper.setupNavigation(this, actionBar, navigationMode);
		}
		
		// Set up the WebView web client and settings.
    	CookieSyncManager.createInstance(this);
		webView = (WebView)findViewById(R.id.webView1);

		webView.setWebChromeClient(new WebChromeClient());
		
		if(geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Website244684WebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
	    
	    // Enable the javascript commands window.open etc.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

	    webView.getSettings().setDatabaseEnabled(true);
	    // For a package named "a.b" the path is "/data/data/a.b/databases/".
	    webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");

	    // Enable DOM storage.
		webView.getSettings().setDomStorageEnabled(true);

		// Enable plugins.
	    if (Build.VERSION.SDK_INT > 7) {
	        // This is limited to API level 8 and up, where setPluginState is available.
	        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    }

	    // Set up zoom.
	    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
	    // One flag drives all four zoom settings, so they always change together.
	    webView.getSettings().setSupportZoom(zoomEnabled);
	    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	    webView.getSettings().setUseWideViewPort(zoomEnabled);
	    
	    webView.setDownloadListener(new PageDownloadListener(this));
	    
	    // If there is no intent, this value leads to the saved-state or default branch.
	    String fileName = "";
	    Intent intent = getIntent();
	    if(intent != null) {
	    	fileName = intent.getStringExtra("com.mivorio.dev405493.app416946.NAVIGATION_PAGE");
	    }
	    // A null or empty extra means no asset page was asked for.
	    if(fileName != null && !fileName.equals("")){
	    	String url = "file:///android_asset/Website244684" + fileName;
	    	webView.loadUrl(url);
	    } else {
	    	if(savedInstanceState != null) {
	    		// Saved history is used only when no page extra is present, so a requested page
	    		// takes precedence.
	    		webView.restoreState(savedInstanceState);
	    	}
	    	else {
	    		webView.loadUrl(getString(R.string.Website244684_webview_content));
	    	}
	    }
	    
        // contentLayout must exist in the layout set by setContentView above.
        ActivityLifecycleHandler.onCreate(this, (LinearLayout)findViewById(R.id.contentLayout), ExpandDirection.NONE);		
		AnalyticsTracker.trackActivity(this);
	}

	@Override protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
			// Only id 0 is created here. Any other id is left to the superclass.
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}
	
	@Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // The item is stored so that the progress methods can later replace its action view.
        refreshItem = menu.findItem(R.id.refresh);
        if(progressVisible) {
        	showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override protected void onDestroy() {
		ActivityLifecycleHandler.onDestroy(this);
		super.onDestroy();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
	    // Back first moves through WebView history. Only with an empty history does the key reach
	    // the superclass.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        handled = true;
	    }
	    else {
	    	handled = super.onKeyDown(keyCode, event);
	    }

        return handled;
	}
	
	 /**
	  * Handle menu item events for the menu items defined in webview_options_menu.xml
	  * and default_options_menu.xml.
     * @param item the activated menu item.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        
    	switch (item.getItemId()) {
    	case R.id.refresh: {
    			if(this.webView != null) {
    				this.webView.reload();
    			}
    		}
    		// Refresh counts as handled even without a WebView.
    		handled = true;
    		break;
    	default:
    		// Because of the short circuit, the superclass runs only when the helper returns
    		// false.
    		handled = ActionBarHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
    		break;
    	}

        return handled;
    }
	
	@Override protected void onPause() {
		ActivityLifecycleHandler.onPause(this);
		super.onPause();
		
		// Calls webView.onPause, to pause all CPU-timers and other servicing threads.
		invokeWebViewMethod("onPause");
		
    	// This uses the instance created in onCreate.
    	CookieSyncManager.getInstance().stopSync();
	}
	
	// Called every time before a dialog is shown.
	@Override protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override protected void onResume() {
		super.onResume();

		// Calls webView.onResume, to resume all CPU-timers and other servicing threads.
		invokeWebViewMethod("onResume");
		
    	// Syncing is active only between onResume and onPause.
    	CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHandler.onResume(this);
	}
	
	@Override protected void onSaveInstanceState(Bundle outState) {
		// This saves the WebView's back/forward list, which onCreate restores when no page extra
		// is supplied.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override protected void onStart() {
		super.onStart();
		ActivityLifecycleHandler.onStart(this);
        // The mode read in onCreate is applied again each time the activity starts.
        ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);
	}

	@Override protected void onStop() {
		super.onStop();
		ActivityLifecycleHandler.onStop(this);
	}
}
