/*
 * Bottom-sheet base whose view-lookup cache is cleared each time its view is destroyed, so no
 * lookup keeps views from an old layout.
 */
package com.selsarix.sentence.dialog.base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

public class BaseBottomSheet extends BottomSheetDialogFragment {

    private HashMap<Integer, View> viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, so cached views from that hierarchy
        // are dropped.
        clearViewCache();
    }

    /**
     * Clears the cached view lookups.
     */
    public void clearViewCache() {
        // Nothing in this class creates the map, so it stays null until something fills it, and
        // this call then does nothing.
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
