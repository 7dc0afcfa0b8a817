/*
 * A compound view built on a ChooserModel. The constructor inflates two buttons and wires both to
 * one click listener. updateAppearance puts the model's default activity on the first button, and
 * showPopup lists the others in a popup that is built on first use. The model reaches the view
 * through the adapter. Attaching and detaching register and unregister the view's observer on that
 * model, and detaching also closes any open popup.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.actionbarsherlock.internal.widget.IcsListPopupWindow;
import com.actionbarsherlock.view.ActionProvider;

/**
 * Activity chooser widget: a button that starts the default activity of its ChooserModel, and an
 * overflow button that opens a popup listing the others. A caller may set provider and
 * onDismissListener.
 */
public class ActivityChooserView extends FrameLayout {

    static final boolean SUPPORTS_ACTIVATED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    final Context context;
    final ChooserAdapter adapter = new ChooserAdapter(this, (byte) 0);
    final DataSetObserver modelDataSetObserver = new ChooserAdapterObserver(this);
    final View defaultActivityButton;
    final View expandActivityOverflowButton;
    ActionProvider provider;
    PopupWindow.OnDismissListener onDismissListener;
    int initialActivityCount = 4;
    /**
     * While true, showPopup lists the default activity even though the default button is visible.
     */
    boolean isSelectingDefaultActivity = false;

    private final ChooserClickListener callbacks = new ChooserClickListener(this, (byte) 0);
    private final ChooserLayoutListener layoutListener = new ChooserLayoutListener(this);
    private final ImageView defaultActivityButtonImage;
    private IcsListPopupWindow listPopupWindow;

    public ActivityChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.abs__activity_chooser_view, this, true);

        defaultActivityButton = findViewById(R.id.abs__default_activity_button);
        defaultActivityButton.setOnClickListener(callbacks);
        defaultActivityButton.setOnLongClickListener(callbacks);
        defaultActivityButtonImage = (ImageView) defaultActivityButton.findViewById(R.id.abs__image);

        expandActivityOverflowButton = findViewById(R.id.abs__expand_activities_button);
        expandActivityOverflowButton.setOnClickListener(callbacks);
        ((ImageView) expandActivityOverflowButton.findViewById(R.id.abs__image))
                .setImageResource(R.drawable.abs__ic_menu_moreoverflow_normal_holo_light);

        adapter.registerDataSetObserver(new ChooserModelObserver(this));
    }

    public void setActivityChooserModel(ChooserModel dataModel) {
        adapter.setDataModel(dataModel);
    }

    /**
     * Shows at most maxActivityCount rows; when there are more activities, the last row is the
     * footer that shows them all.
     */
    void showPopup(int maxActivityCount) {
        final boolean defaultActivityButtonShown = defaultActivityButton.getVisibility() == VISIBLE;
        final int shownOnButton = defaultActivityButtonShown ? 1 : 0;
        // Integer.MAX_VALUE means no limit, and testing it first keeps maxActivityCount +
        // shownOnButton from overflowing to a negative number. Example: with a limit of 4, the
        // default button visible and 6 activities, 6 > 5, so showAll is set and 3 activity rows
        // plus the footer make 4 rows. With 5 activities, 5 > 5 fails and up to 4 rows show with
        // no footer.
        if (maxActivityCount != Integer.MAX_VALUE
                && adapter.getActivityCount() > maxActivityCount + shownOnButton) {
            adapter.setShowAll(true);
            adapter.setMaxActivityCount(maxActivityCount - 1);
        } else {
            adapter.setShowAll(false);
            adapter.setMaxActivityCount(maxActivityCount);
        }

        final IcsListPopupWindow popup = getListPopupWindow();
        // A popup that is already open only takes the new counts; the width, show and provider
        // call run only when it opens.
        if (!popup.isShowing()) {
            // The default activity is listed when the user is picking a new default, or when its
            // button is hidden and the popup is the only way to reach it.
            if (isSelectingDefaultActivity || !defaultActivityButtonShown) {
                adapter.setShowDefaultActivity(true, defaultActivityButtonShown);
            } else {
                adapter.setShowDefaultActivity(false, false);
            }
            // Width is measured from the adapter's rows before show, so the popup fits its widest
            // entry.
            popup.setContentWidth(adapter.measureContentWidth());
            popup.show();
            if (provider != null) {
                provider.subUiVisibilityChanged(true);
            }
        }
    }

    void dismissPopup() {
        if (isShowingPopup()) {
            getListPopupWindow().dismiss();
        }
    }

    boolean isShowingPopup() {
        // The window stays null until getListPopupWindow first runs, so this check never creates
        // one, and dismissPopup does nothing when no popup was made.
        return listPopupWindow != null && listPopupWindow.isShowing();
    }

    IcsListPopupWindow getListPopupWindow() {
        if (listPopupWindow == null) {
            listPopupWindow = new IcsListPopupWindow(getContext());
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setAnchorView(this);
            // The popup is modal and anchored to this view; one listener object handles both row
            // clicks and dismissal.
            listPopupWindow.setModal(true);
            listPopupWindow.setOnItemClickListener(callbacks);
            listPopupWindow.setOnDismissListener(callbacks);
        }
        return listPopupWindow;
    }

    /**
     * The default button shows the default activity's icon, and the overflow button is enabled
     * while the popup has rows.
     */
    void updateAppearance() {
        expandActivityOverflowButton.setEnabled(adapter.getCount() > 0);
        final ResolveInfo activity = adapter.getDefaultActivity();
        if (activity != null) {
            defaultActivityButton.setVisibility(VISIBLE);
            defaultActivityButtonImage.setImageDrawable(activity.loadIcon(context.getPackageManager()));
        } else {
            // GONE rather than INVISIBLE, so the button takes no space, and showPopup then counts
            // no activity as shown on it.
            defaultActivityButton.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ChooserModel dataModel = adapter.getDataModel();
        if (dataModel != null) {
            // This registration pairs with the unregister in onDetachedFromWindow, so the model
            // stops notifying the view once it leaves the window.
            dataModel.registerObserver(modelDataSetObserver);
        }
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final ChooserModel dataModel = adapter.getDataModel();
        if (dataModel != null) {
            dataModel.unregisterObserver(modelDataSetObserver);
        }
        getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        // Closing the popup here keeps it from outliving its anchor view.
        dismissPopup();
    }
}
