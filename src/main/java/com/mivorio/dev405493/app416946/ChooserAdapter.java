package com.mivorio.dev405493.app416946;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter for making the list items look like menu items, or as a list item in
 * the activities list.
 */
final class ChooserAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_COUNT = 3;
    static final int ITEM_VIEW_TYPE_ACTIVITY = 0;
    static final int ITEM_VIEW_TYPE_FOOTER = 1;
    final ActivityChooserView chooserView;
    /**
     * Maximal number of items shown in the activities list.
     */
    private int maxActivityCount = 4;
    private boolean showDefaultActivity = true;
    private boolean highlightDefaultActivity;
    private boolean showAll;
    private ChooserModel model;

    private ChooserAdapter(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    ChooserAdapter(ActivityChooserView chooserView, byte unused) {
        this(chooserView);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getViewTypeCount()
     */
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    public int getCount() {
        // Example: 6 activities with the default hidden give 5, capped at 4, plus 1 footer when
        // showAll is set, so 5 rows.
        int count = model.getActivityCount();
        if (!showDefaultActivity && model.getDefaultActivity() != null) {
            count--;
        }
        count = Math.min(count, maxActivityCount);
        if (showAll) {
            count++;
        }
        return count;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position) {
        final int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_VIEW_TYPE_FOOTER:
                return null;
            case ITEM_VIEW_TYPE_ACTIVITY:
                // With the default hidden, list row 0 maps to model index 1, so every position
                // shifts up by one.
                if (!showDefaultActivity && model.getDefaultActivity() != null) {
                    position++;
                }
                return model.getActivity(position);
            default:
                throw new IllegalArgumentException();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemViewType(int)
     */
    public int getItemViewType(int position) {
        // The footer is always the last row and exists only when showAll is set.
        if (showAll && position == getCount() - 1) {
            return ITEM_VIEW_TYPE_FOOTER;
        } else {
            return ITEM_VIEW_TYPE_ACTIVITY;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        final int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_VIEW_TYPE_FOOTER:
                // A recycled view is only reused as a footer if it was tagged with the footer id
                // below.
                if (convertView == null || convertView.getId() != ITEM_VIEW_TYPE_FOOTER) {
                    convertView = LayoutInflater.from(chooserView.getContext()).inflate(R.layout.abs__activity_chooser_view_list_item, parent,
                            false);
                    // This id is how later calls recognise the view as a footer.
                    convertView.setId(ITEM_VIEW_TYPE_FOOTER);
                    TextView titleView = (TextView) convertView.findViewById(R.id.abs__title);
                    titleView.setText(chooserView.context.getString(R.string.activity_chooser_view_see_all));
                }
                return convertView;
            case ITEM_VIEW_TYPE_ACTIVITY:
                if (convertView == null || convertView.getId() != R.id.abs__list_item) {
                    convertView = LayoutInflater.from(chooserView.getContext()).inflate(R.layout.abs__activity_chooser_view_list_item, parent,
                            false);
                }
                PackageManager packageManager = chooserView.context.getPackageManager();
                // Set the icon
                ImageView iconView = (ImageView) convertView.findViewById(R.id.abs__icon);
                // getItem already applies the hidden-default offset, so position is the list
                // position here.
                ResolveInfo activity = (ResolveInfo) getItem(position);
                iconView.setImageDrawable(activity.loadIcon(packageManager));
                // Set the title.
                TextView titleView = (TextView) convertView.findViewById(R.id.abs__title);
                titleView.setText(activity.loadLabel(packageManager));
                if (ActivityChooserView.SUPPORTS_ACTIVATED) {
                    // Only row 0 can be the default, and only when the default is shown and
                    // highlighting is on.
                    if (showDefaultActivity && position == 0 && highlightDefaultActivity) {
                        convertView.setActivated(true);
                    } else {
                        convertView.setActivated(false);
                    }
                }
                return convertView;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Sets whether to show and highlight the default item.
     *
     * @param showDefaultActivity      Whether to show the default activity.
     * @param highlightDefaultActivity Whether to highlight the default activity.
     */
    public void setShowDefaultActivity(boolean showDefaultActivity, boolean highlightDefaultActivity) {
        // No notification when both flags are unchanged, which avoids a needless list rebuild.
        if (this.showDefaultActivity != showDefaultActivity || this.highlightDefaultActivity != highlightDefaultActivity) {
            this.showDefaultActivity = showDefaultActivity;
            this.highlightDefaultActivity = highlightDefaultActivity;
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the model to be visualized by this adapter.
     *
     * @param dataModel The model.
     */
    public void setDataModel(ChooserModel dataModel) {
        // Replace the model and notify the adapter.
        ChooserModel oldModel = chooserView.adapter.model;
        // The observer is only registered while the view is shown, so it is only removed under the
        // same condition.
        if (oldModel != null && chooserView.isShown()) {
            try {
                // DataSetObservable throws IllegalStateException for an observer that was never
                // registered; that case is ignored.
                oldModel.unregisterObserver(chooserView.modelDataSetObserver);
            } catch (IllegalStateException e) {
            }
        }
        model = dataModel;
        if (dataModel != null && chooserView.isShown()) {
            dataModel.registerObserver(chooserView.modelDataSetObserver);
        }
        // Notifies even when the new model is null; getCount and getItem will then fail until a
        // model is set.
        notifyDataSetChanged();
    }

    /**
     * Sets the maximal number of items shown in the activities list.
     *
     * @param maxActivityCount The maximal activity count.
     */
    public void setMaxActivityCount(int maxActivityCount) {
        if (this.maxActivityCount != maxActivityCount) {
            this.maxActivityCount = maxActivityCount;
            notifyDataSetChanged();
        }
    }

    /**
     * Gets the default activity of the model.
     *
     * @return The default activity.
     */
    public ResolveInfo getDefaultActivity() {
        return model.getDefaultActivity();
    }

    /**
     * Gets the number of activities in the model.
     *
     * @return The activity count.
     */
    public int getActivityCount() {
        return model.getActivityCount();
    }

    /*
     * Measures and returns the width of the widest view
     *
     * @return Max item view width.
     */
    public int measureContentWidth() {
        // The user may have specified some of the target not to be shown but we
        // want to measure all of them since after expansion they should appear.
        final int oldMaxActivityCount = maxActivityCount;
        // The cap is lifted so rows hidden until expansion are also measured; getCount still caps
        // at the real number of activities.
        maxActivityCount = Integer.MAX_VALUE;

        int contentWidth = 0;

        // UNSPECIFIED lets each row report its natural width with no constraint from a parent.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        View itemView = null;
        final int itemCount = getCount();
        for (int i = 0; i < itemCount; i++) {
            // One view is recycled through every row, the footer included when showAll is set.
            itemView = getView(i, itemView, null);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            contentWidth = Math.max(contentWidth, itemView.getMeasuredWidth());
        }

        // Restore the max count.
        maxActivityCount = oldMaxActivityCount;

        return contentWidth;
    }

    /**
     * Gets the maximal number of items shown in the activities list.
     *
     * @return The maximal activity count.
     */
    public int getMaxActivityCount() {
        return maxActivityCount;
    }

    /**
     * Gets the model backing this adapter.
     *
     * @return The model.
     */
    public ChooserModel getDataModel() {
        return model;
    }

    /**
     * @return whether to show the default activity
     */
    public boolean isShowDefaultActivity() {
        return showDefaultActivity;
    }

    /**
     * Sets whether to show the extended activities.
     *
     * @param showAll {@code true} if all activities are to be shown, {@code false} if
     *                a maximal number of activities should be shown. The maximal number of
     *                activities is set by {@link #setMaxActivityCount(int)}.
     */
    public void setShowAll(boolean showAll) {
        if (this.showAll != showAll) {
            this.showAll = showAll;
            notifyDataSetChanged();
        }
    }
}
