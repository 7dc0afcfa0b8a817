/*
 * Holds static references to a set of ad network objects and passes the activity lifecycle events
 * create, resume and pause on to each one that is not null. As an ActivityViewHandler, attach
 * advances a shared fallback index to pick a network, swaps the given placeholder view for that
 * network's layout through ViewReplacer and lets the network fill the new view; dismiss resets the
 * index. All state is static, so every instance shares one fallback position and one set of
 * networks.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.view.View;

final public class AdManager implements ActivityViewHandler {
    
    /**
     * Each network reference starts out null, and the lifecycle forwarding below skips any
     * reference that is still null.
     */
    private static AdNetworkA airpushNetwork;
    private static AdNetworkB appNetwork;
    private static AdNetworkC startAppNetwork;
    private static AdNetworkD adNetworkD;
    private static AdNetworkE adNetworkE;
    private static LeadBoltAd leadBoltNetwork;
    private static DisabledPopupHelper disabledPopupNetwork;
    private static AdNetworkG adNetworkG;
    private static AdNetworkH adNetworkH;
    private static NoOpAdNetwork noOpNetwork;
    private static AdNetworkI adNetworkI;
    private static AdNetworkJ adNetworkJ;
    private static AdNetworkK adNetworkK;
    private static AdNetworkL adNetworkL;

    /**
     * Position in the fallback search: attach adds one before searching and dismiss sets it back
     * to 0, so the first attach after a dismiss searches from 1.
     */
    static private int fallbackIndex = 0;
    
    private static final boolean debugEnabled = false;
    private static final boolean testMode = false;
    /**
     * Upper bound of the fallback search; Math.max of 0 or 1 against 9 gives 9 whether
     * debugEnabled is set or not.
     */
    private static final int maxFallbackIndex = Math.max(debugEnabled ? 1 : 0, 9);

    private static int slotD = -1;
    private static int slotE = -1;
    private static int slotC = -1;
    private static int slotF = -1;
    private static int slotG = -1;
    private static int slotH = 0;
    private static int slotI = -1;
    private static int slotJ = -1;
    private static int slotK = -1;
    private static int slotL = -1;
    private static int slotM = -1;
    private static int slotN = -1;
    private static int slotO = -1;
    private static int slotP = -1;
    private static int slotQ = -1;
    private static int slotR = -1;
    private static int slotS = -1;
    private static int slotT = -1;
    private static int slotU = -1;
    private static int slotV = -1;
    private static int slotW = -1;
    private static int slotX = -1;
    private static int slotY = -1;
    private static int slotZ = -1;
    private static int slotUpperA = -1;
    private static int slotUpperB = -1;
    private static int slotUpperC = -1;
    private static int slotUpperD = -1;
    private static boolean flagE = false;

    /**
     * Resetting to 0 makes the next attach start its search at index 1 instead of continuing from
     * where the previous attach stopped.
     */
    @Override
    public final void dismiss() {
        fallbackIndex = 0;
    }

    /**
     * Forwards onResume in a fixed order to every network reference that is currently set; a null
     * one is skipped.
     */
    static void onActivityResumed(Activity activity) {
        if (airpushNetwork != null)
            airpushNetwork.onResume(activity);
        if (appNetwork != null)
            appNetwork.onResume(activity);
        if (startAppNetwork != null)
            startAppNetwork.onResume(activity);
        if (adNetworkD != null)
            adNetworkD.onResume(activity);
        if (adNetworkE != null)
            adNetworkE.onResume(activity);
        if (leadBoltNetwork != null)
            leadBoltNetwork.onResume(activity);
        if (disabledPopupNetwork != null)
            disabledPopupNetwork.onResume(activity);
        if (adNetworkG != null)
            adNetworkG.onResume(activity);
        if (adNetworkH != null)
            adNetworkH.onResume(activity);
        if (noOpNetwork != null)
            noOpNetwork.onResume(activity);
        if (adNetworkI != null)
            adNetworkI.onResume(activity);
        if (adNetworkJ != null)
            adNetworkJ.onResume(activity);
        if (adNetworkK != null)
            adNetworkK.onResume(activity);
        if (adNetworkL != null)
            adNetworkL.onResume(activity);
    }

    static void checkNetworksLoaded() {
    }

    /**
     * Same fixed order and null skipping as onActivityResumed, forwarding onPause instead.
     */
    static void onActivityPaused(Activity activity) {
        if (airpushNetwork != null)
            airpushNetwork.onPause(activity);
        if (appNetwork != null)
            appNetwork.onPause(activity);
        if (startAppNetwork != null)
            startAppNetwork.onPause(activity);
        if (adNetworkD != null)
            adNetworkD.onPause(activity);
        if (adNetworkE != null)
            adNetworkE.onPause(activity);
        if (leadBoltNetwork != null)
            leadBoltNetwork.onPause(activity);
        if (disabledPopupNetwork != null)
            disabledPopupNetwork.onPause(activity);
        if (adNetworkG != null)
            adNetworkG.onPause(activity);
        if (adNetworkH != null)
            adNetworkH.onPause(activity);
        if (noOpNetwork != null)
            noOpNetwork.onPause(activity);
        if (adNetworkI != null)
            adNetworkI.onPause(activity);
        if (adNetworkJ != null)
            adNetworkJ.onPause(activity);
        if (adNetworkK != null)
            adNetworkK.onPause(activity);
        if (adNetworkL != null)
            adNetworkL.onPause(activity);
    }

    static void onPrepare() {
    }

    /**
     * Same fixed order and null skipping as onActivityResumed, forwarding onCreate instead.
     */
    static void onActivityCreated(Activity activity) {
        if (airpushNetwork != null)
            airpushNetwork.onCreate(activity);
        if (appNetwork != null)
            appNetwork.onCreate(activity);
        if (startAppNetwork != null)
            startAppNetwork.onCreate(activity);
        if (adNetworkD != null)
            adNetworkD.onCreate(activity);
        if (adNetworkE != null)
            adNetworkE.onCreate(activity);
        if (leadBoltNetwork != null)
            leadBoltNetwork.onCreate(activity);
        if (disabledPopupNetwork != null)
            disabledPopupNetwork.onCreate(activity);
        if (adNetworkG != null)
            adNetworkG.onCreate(activity);
        if (adNetworkH != null)
            adNetworkH.onCreate(activity);
        if (noOpNetwork != null)
            noOpNetwork.onCreate(activity);
        if (adNetworkI != null)
            adNetworkI.onCreate(activity);
        if (adNetworkJ != null)
            adNetworkJ.onCreate(activity);
        if (adNetworkK != null)
            adNetworkK.onCreate(activity);
        if (adNetworkL != null)
            adNetworkL.onCreate(activity);
    }

    static void release() {
    }

    /**
     * A null replaceMe makes the call do nothing at all, not even advancing fallbackIndex.
     */
    @Override
    public final void attach(Activity activity, View replaceMe) {
        if (replaceMe != null) {

            AdNetwork nextFallback = null;
            // Advancing before the loop means each call starts one step later than the last, so
            // repeated attach calls move further along until dismiss resets the index.
            fallbackIndex++;

            // the LeadBolt fallback is only chosen in debug mode
            for (int i = fallbackIndex; i <= maxFallbackIndex; i++) {
                // The LeadBolt branch needs both debugEnabled and i equal to -1; when it is taken,
                // the network is built once and reused on later calls.
                if (debugEnabled && i == -1) {
                    if (leadBoltNetwork == null) {
                        leadBoltNetwork = new LeadBoltAd();
                    }
                    nextFallback = leadBoltNetwork;
                    break;
                }
            }

            // The chosen network gets a reference back to this handler and is marked attached
            // before it is shown.
            if (nextFallback != null) {
                nextFallback.viewHandler = this;
                nextFallback.attached = true;
            }

            if (nextFallback != null) {
                // replaceMe is swapped for the network's layout; if ViewReplacer returns null,
                // showView is never called.
                final View newView = ViewReplacer.replaceWithLayout(replaceMe, nextFallback.getLayoutId());
                if (newView != null) {
                    nextFallback.showView(activity, newView);
                }
            }
        }
    }
}
