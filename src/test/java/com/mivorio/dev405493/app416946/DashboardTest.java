/*
 * Checks Dashboard_000 under Robolectric: its grid of pages, the icon shown in a row, its column
 * count at two screen widths, the page a tapped row starts, and how
 * ActivityLauncher.launchActivityByName and WeakImageTarget deal with bad names and late icons.
 * The static list runs is shared between the nested Runner and the launch test, which clears it
 * before use.
 */
package com.mivorio.dev405493.app416946;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Started by the README: prints what the dashboard shows. */
    @Test
    public void startShowsEveryPageWithItsIcon() throws Exception {
        final Dashboard_000 dashboard = Robolectric.setupActivity(Dashboard_000.class);
        shadowOf(Looper.getMainLooper()).idle();
        final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        final int rows = grid.getAdapter().getCount();
        assertEquals(dashboard.getClassNamesArray(dashboard).length, rows);
        // The grid must have one row per class name, 19 in all, so adding a page changes both this
        // number and that array.
        assertEquals(19, rows);

        // The first row's icon is loaded on IconLoader's worker thread and posted back.
        final ImageView icon = (ImageView) grid.getChildAt(0).findViewById(R.id.dashboard_thumbnail);
        // Polls at most 100 times with 20 ms sleeps, about two seconds, idling the main looper
        // each time so the posted icon can be set; it stops as soon as a drawable appears.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(icon.getDrawable());
        // A row made again takes its icon from LruIconCache at once.
        final View again = grid.getAdapter().getView(0, null, grid);
        assertNotNull(((ImageView) again.findViewById(R.id.dashboard_thumbnail)).getDrawable());

        // Prints each row's title and subtitle for reading; nothing in this loop is asserted.
        for (int i = 0; i < rows; i++) {
            final View row = grid.getAdapter().getView(i, null, grid);
            System.out.println(((TextView) row.findViewById(R.id.dashboard_title)).getText() + " - "
                    + ((TextView) row.findViewById(R.id.dashboard_subtitle)).getText());
        }
        System.out.println("columns: " + grid.getNumColumns());
        assertEquals(2, grid.getNumColumns());
    }

    @Test
    public void gridTakesThreeColumnsOnlyOver1000Pixels() {
        // With mdpi one dp is one pixel, so this pins the boundary: 1000 gives 2 columns and 1001
        // gives 3.
        assertEquals(2, columnsAtWidth("w1000dp"));
        assertEquals(3, columnsAtWidth("w1001dp"));
    }

    private static int columnsAtWidth(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers + "-mdpi");
        final Dashboard_000 dashboard = Robolectric.setupActivity(Dashboard_000.class);
        shadowOf(Looper.getMainLooper()).idle();
        return ((GridView) dashboard.findViewById(R.id.gridview)).getNumColumns();
    }

    @Test
    public void tapOnRowStartsThatRowsPage() {
        final Dashboard_000 dashboard = Robolectric.setupActivity(Dashboard_000.class);
        final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        // Row position 3 is expected to start Website244683 with FLAG_ACTIVITY_CLEAR_TOP set.
        grid.performItemClick(null, 3, 3);
        final Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Website244683.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    static final List<String> runs = new ArrayList<String>();

    /** Not an Activity: the launcher runs every runIntent, also after one that throws. */
    static final class Runner {
        /**
         * Records before throwing, so a count of 2 shows the launcher went on to the other
         * overload after the exception.
         */
        void runIntent(Activity parent) {
            runs.add("activity");
            throw new IllegalStateException();
        }

        void runIntent(Object parent) {
            runs.add("object");
        }
    }

    @Test
    public void launchByNameOfUnknownOrNonActivityClassStartsNothing() {
        final Dashboard_000 dashboard = Robolectric.setupActivity(Dashboard_000.class);
        // An unknown class name must neither start an activity nor throw, since the test goes on.
        ActivityLauncher.launchActivityByName(dashboard, "NoSuchPage", "none");
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        runs.clear();
        // The nested class is named in binary form with $ and without its package, and both
        // runIntent overloads must be reached.
        ActivityLauncher.launchActivityByName(dashboard, "DashboardTest$Runner", "runner");
        assertEquals(2, runs.size());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void lateIconForARetaggedRowIsDropped() {
        final ImageView view = new ImageView(Robolectric.setupActivity(Dashboard_000.class));
        // The target remembers tag 3; it sets the drawable only while the view still carries that
        // tag.
        final WeakImageTarget target = new WeakImageTarget(view, 3);
        view.setTag(Integer.valueOf(5));
        target.onDrawableLoaded(new ColorDrawable());
        assertNull(view.getDrawable());

        view.setTag(Integer.valueOf(3));
        target.onDrawableLoaded(new ColorDrawable());
        assertNotNull(view.getDrawable());
        // A delivered icon also clears the tag, so a second late delivery for the same target
        // finds null instead of 3 and is dropped.
        assertNull(view.getTag());
    }
}
