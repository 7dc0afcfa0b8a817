/*
 * Supplies an array of class names for a given Context.
 */
package com.mivorio.dev405493.app416946;

import android.content.Context;

public interface ClassNamesProvider {

    public String[] getClassNamesArray(Context context);
}
