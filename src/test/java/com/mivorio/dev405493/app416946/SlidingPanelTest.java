/*
 * Checks SlidingPanel's duration attribute, read straight from its private field duration by
 * reflection, and that SlidingPanel.SavedState comes back intact through its CREATOR and
 * writeToParcel.
 */
package com.mivorio.dev405493.app416946;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {

    private static int durationOf(SlidingPanel panel) throws Exception {
        // Looks the field up by name, so renaming it in SlidingPanel breaks this test.
        final Field duration = SlidingPanel.class.getDeclaredField("duration");
        duration.setAccessible(true);
        return duration.getInt(panel);
    }

    @Test
    public void panelReadsItsDurationFromTheLayout() throws Exception {
        final Activity activity = Robolectric.setupActivity(Dashboard_000.class);
        final SlidingPanel panel = new SlidingPanel(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500").build());
        assertEquals(500, durationOf(panel));
        // With no duration attribute the panel falls back to 300.
        assertEquals(300, durationOf(new SlidingPanel(activity, Robolectric.buildAttributeSet().build())));
    }

    @Test
    public void savedStateComesBackThroughItsCreator() {
        final Parcel in = Parcel.obtain();
        // A View's saved state followed by open, as SlidingPanel.SavedState writes it.
        new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(in, 0);
        in.writeInt(1);
        // Rewinds the parcel so createFromParcel reads from the start.
        in.setDataPosition(0);
        final SlidingPanel.SavedState state = (SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(in);

        final Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        // The open value of 1 must survive a read, a write and a second read.
        assertEquals(1, ((SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(out)).open);
    }
}
