/*
 * Robolectric tests for the banner path. A stub AdNetwork that is always ready is shown on a real
 * page activity, and the main looper's clock is advanced to check whether the banner holder slides
 * away, which depends on screen height. Two more tests cover AdManager.attach with no fallback and
 * ViewReplacer keeping a view's index.
 */
package com.mivorio.dev405493.app416946;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /** A network that is ready and inflates a real layout. */
    static final class ReadyNetwork extends AdNetwork {
        @Override
        protected int getLayoutId() {
            // Any existing layout would serve; this one is reused so that inflation has a real
            // layout to work with under Robolectric.
            return R.layout.actionbar_indeterminate_progress;
        }

        @Override
        protected boolean isReady() {
            return true;
        }

        @Override
        protected boolean showView(Activity activity, View view) {
            return true;
        }
    }

    /**
     * At mdpi one dp is one pixel, so h480dp gives a screen 480 pixels high, below the 500 that
     * the next test goes past.
     */
    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void bannerSlidesAwayTwentySecondsLaterOnASmallScreen() {
        final Activity activity = Robolectric.setupActivity(Website244680.class);
        // Both directions must slide away; each pass uses a fresh parent, so the holder is always
        // child 0.
        for (ExpandDirection direction : new ExpandDirection[] {ExpandDirection.UP, ExpandDirection.DOWN}) {
            final LinearLayout parent = new LinearLayout(activity);
            assertTrue(new ReadyNetwork().showAd(activity, parent, direction));
            final View holder = parent.getChildAt(0);
            // idleFor moves the paused main looper's clock forward and runs only the tasks due by
            // then; at 19 s the slide has not started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
            assertNull(holder.getAnimation());
            assertEquals(View.VISIBLE, holder.getVisibility());
            // The slide starts at 20 s and runs its 500 ms; its end hides the holder.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(View.GONE, holder.getVisibility());
        }
    }

    /**
     * h501dp at mdpi is 501 pixels, one over the 500 limit, so the banner stays even past the 20 s
     * mark.
     */
    @Test
    @Config(qualifiers = "w320dp-h501dp-mdpi")
    public void bannerStaysOnAScreenOver500Pixels() {
        final Activity activity = Robolectric.setupActivity(Website244680.class);
        final LinearLayout parent = new LinearLayout(activity);
        assertTrue(new ReadyNetwork().showAd(activity, parent, ExpandDirection.UP));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(View.VISIBLE, parent.getChildAt(0).getVisibility());
    }

    @Test
    public void bannerNeedsAnActivityAndAParent() {
        final Activity activity = Robolectric.setupActivity(Website244680.class);
        final LinearLayout parent = new LinearLayout(activity);
        // Either null is refused before anything is inflated, which the child count of 0 confirms.
        assertFalse(new ReadyNetwork().showAd(null, parent, ExpandDirection.NONE));
        assertFalse(new ReadyNetwork().showAd(activity, null, ExpandDirection.NONE));
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void attachWithoutAFallbackLeavesThePlaceholder() {
        final Activity activity = Robolectric.setupActivity(Website244680.class);
        final LinearLayout parent = new LinearLayout(activity);
        final TextView placeholder = new TextView(activity);
        parent.addView(new View(activity));
        parent.addView(placeholder);
        // The placeholder is child 1 of 2; with no fallback it stays in place and the child count
        // is unchanged.
        new AdManager().attach(activity, placeholder);
        assertSame(placeholder, parent.getChildAt(1));
        assertEquals(2, parent.getChildCount());
    }

    @Test
    public void replacedViewTakesTheOldIndex() {
        final Activity activity = Robolectric.setupActivity(Website244680.class);
        final LinearLayout parent = new LinearLayout(activity);
        final View old = new View(activity);
        parent.addView(new View(activity));
        parent.addView(old);
        parent.addView(new View(activity));
        // The old view sits between two others, so finding the replacement at index 1 shows it
        // took that exact place, and the count stays at 3.
        final View replacement = ViewReplacer.replaceWithLayout(old, R.layout.actionbar_indeterminate_progress);
        assertSame(replacement, parent.getChildAt(1));
        assertEquals(3, parent.getChildCount());
    }
}
