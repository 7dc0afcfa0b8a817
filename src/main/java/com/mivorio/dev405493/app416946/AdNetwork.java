/*
 * Base class for an ad source that inflates its own layout, fills it through showView and adds it
 * to a container. showAd only inflates when isReady is true. On small screens it schedules the ad
 * to slide out of sight after a delay. Subclasses supply the layout id, the readiness check and
 * the binding; the lifecycle hooks, which AdManager calls, do nothing by default.
 */
package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdNetwork {

    /**
     * Set by AdManager.attach when this network is chosen, giving it a link back to the handler
     * that placed it.
     */
    ActivityViewHandler viewHandler;
    boolean attached = false;

    private boolean initialized = false;

    public boolean showAd(Activity activity, ViewGroup viewGroup, ExpandDirection expandDirection) {
        boolean success = false;
        // A null activity or null viewGroup skips everything, and the method returns false.
        if ((activity != null) && (viewGroup != null)) {

            LayoutInflater li = activity.getLayoutInflater();
            int layoutId = getLayoutId();
            View adHolder = null;

            // If the network is not ready, nothing is inflated, adHolder stays null, and the
            // result is false.
            if (isReady() && (li != null)) {
                adHolder = li.inflate(layoutId, null);
                if (adHolder != null) {
                    showView(activity, adHolder);
                }
            }

            // True only when a holder was inflated; the holder is added to viewGroup even if
            // showView reported failure.
            if (adHolder != null) {
                success = true;
                viewGroup.addView(adHolder);

                // The slide-away is scheduled only for UP or DOWN on a small screen; any other
                // direction leaves the ad in place.
                switch (expandDirection) {
                    case UP: {
                        if (DisplayUtil.isSmallScreen(activity)) {
                            Handler handler = new Handler();
                            // The Y offset goes from 0 to -1.0 of the view's own height, so over
                            // 500 ms the ad moves up by exactly its height.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                            animation.setDuration(500);
                            animation.setInterpolator(new AccelerateInterpolator(1.0f));
                            animation.setAnimationListener(new AnimationEndListener(adHolder));
                            // Posted 20000 ms (20 s) later on a Handler bound to the calling
                            // thread's Looper; the starter holds the view only weakly.
                            handler.postDelayed(new DelayedAnimationStarter(adHolder, animation), 20000);
                        }
                    }
                    break;
                    case DOWN: {
                        if (DisplayUtil.isSmallScreen(activity)) {
                            Handler handler = new Handler();
                            // Mirror of the UP case: the Y offset ends at +1.0, so the ad slides
                            // down by its own height.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                            animation.setDuration(500);
                            animation.setInterpolator(new AccelerateInterpolator(1.0f));
                            animation.setAnimationListener(new AnimationEndListener(adHolder));
                            handler.postDelayed(new DelayedAnimationStarter(adHolder, animation), 20000);
                        }
                    }
                    break;
                }
            }
        }
        
        return success;
    }

    protected abstract boolean showView(Activity activity, View view);

    protected void onCreate(Activity activity) {

    }

    protected void onResume(Activity activity) {
        
    }

    protected void onPause(Activity activity) {

    }

    protected abstract int getLayoutId();

    protected abstract boolean isReady();

}
