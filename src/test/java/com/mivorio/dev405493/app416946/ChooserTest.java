/*
 * Drives ActivityChooserView under Robolectric against a fixed set of fake share targets. Each
 * test first calls placeChooser, which fills the fields host and chooser: it registers count
 * ResolveInfo entries for the send intent with the shadow package manager, builds the view with a
 * ChooserModel over that same intent, attaches it to a Dashboard_000 activity and idles the main
 * looper. The tests then click the view's buttons and list rows and check the popup's row count,
 * the intent started and which activity is the default.
 */
package com.mivorio.dev405493.app416946;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest {

    /**
     * The same Intent object is registered with the package manager and handed to ChooserModel, so
     * the model's query finds exactly the activities placeChooser added.
     */
    private final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
    private Activity host;
    private ActivityChooserView chooser;

    /** Places the widget as the README shows, for count activities that take ACTION_SEND. */
    private void placeChooser(int count) {
        host = Robolectric.setupActivity(Dashboard_000.class);
        for (int i = 0; i < count; i++) {
            final ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            // Names follow the loop index, so i = 2 gives com.example.share2.Share, the class the
            // tests later expect to be started.
            info.activityInfo.packageName = "com.example.share" + i;
            info.activityInfo.name = "com.example.share" + i + ".Share";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
            info.nonLocalizedLabel = "Share " + i;
            shadowOf(host.getPackageManager()).addResolveInfoForIntent(send, info);
        }
        // A null AttributeSet, so the view is built with no layout attributes.
        chooser = new ActivityChooserView(host, null);
        chooser.setActivityChooserModel(new ChooserModel(host, send));
        host.addContentView(chooser, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs work posted to the main looper by adding the view before any test clicks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView popupList() {
        return chooser.getListPopupWindow().getListView();
    }

    @Test
    public void overflowListsTheActivitiesAndATapStartsOne() {
        placeChooser(3);
        // The default activity's icon is on its button.
        assertNotNull(((ImageView) chooser.defaultActivityButton.findViewById(R.id.abs__image)).getDrawable());
        chooser.expandActivityOverflowButton.performClick();
        assertTrue(chooser.isShowingPopup());
        // The default is on its own button, so the list holds the other two.
        assertEquals(2, popupList().getAdapter().getCount());

        // With the default share0 on its own button the list holds share1 and share2, so position
        // 1 is share2.
        popupList().performItemClick(null, 1, 1);
        final Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("com.example.share2.Share", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertFalse(chooser.isShowingPopup());
    }

    @Test
    public void longClickThenTapMakesThatActivityTheDefault() {
        placeChooser(3);
        // A long click opens the list with all three activities, the default included, which is
        // why the count is 3 here and 2 after a plain overflow click.
        chooser.defaultActivityButton.performLongClick();
        assertEquals(3, popupList().getAdapter().getCount());
        popupList().performItemClick(null, 2, 2);
        assertEquals("com.example.share2.Share", chooser.adapter.getDefaultActivity().activityInfo.name);

        chooser.defaultActivityButton.performClick();
        assertEquals("com.example.share2.Share", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seeAllFooterShowsEveryActivity() {
        placeChooser(6);
        chooser.expandActivityOverflowButton.performClick();
        final int rows = popupList().getAdapter().getCount();
        // Six activities less the default leave five; the first list shows three of them plus the
        // See all footer, so 4 rows.
        assertEquals(4, rows);
        final View footer = popupList().getAdapter().getView(rows - 1, null, popupList());
        assertEquals("See all", ((TextView) footer.findViewById(R.id.abs__title)).getText().toString());

        // After the footer tap the popup stays open and lists all five non-default activities with
        // no footer.
        popupList().performItemClick(footer, rows - 1, rows - 1);
        assertTrue(chooser.isShowingPopup());
        assertEquals(5, popupList().getAdapter().getCount());
    }

    @Test
    public void dismissingThePopupTellsTheProvider() {
        placeChooser(3);
        final List<Boolean> visibility = new ArrayList<Boolean>();
        // Only the provider's visibility listener is used, so its action view can be null.
        chooser.provider = new ActionProvider(host) {
            @Override
            public View onCreateActionView() {
                return null;
            }
        };
        chooser.provider.setSubUiVisibilityListener(new ActionProvider.SubUiVisibilityListener() {
            @Override
            public void onSubUiVisibilityChanged(boolean isVisible) {
                visibility.add(isVisible);
            }
        });
        chooser.expandActivityOverflowButton.performClick();
        chooser.dismissPopup();
        // Opening reports true and dismissPopup must report false last; checking only the last
        // value lets the view report more than once.
        assertEquals(Boolean.FALSE, visibility.get(visibility.size() - 1));
        assertTrue(visibility.contains(Boolean.TRUE));
    }
}
