/*
 * Swaps a view in its parent for a freshly inflated layout and returns the new view. It returns
 * null and leaves the tree untouched when the view, inflater or parent is missing.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View replacer class
 */
public final class ViewReplacer {

    public static View replaceWithLayout(final View view, final int layoutId) {
        if (view != null) {
            final LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                final ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    final int i = parent.indexOfChild(view);
                    parent.removeView(view);
                    // Inflating against the parent without attaching gives the new view the
                    // parent's layout params; adding at the saved index keeps sibling order, so a
                    // view at index 2 is replaced at index 2.
                    final View childView = layoutInflater.inflate(layoutId, parent, false);
                    parent.addView(childView, i);
                    return childView;
                }
            }
        }
        return null;
    }
}
