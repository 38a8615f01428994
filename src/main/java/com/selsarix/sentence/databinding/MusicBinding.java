/*
 * Binds the music item layout. The constructor finds six views, passes five of them to
 * PercentageChartBinding and keeps the root RelativeLayout. The MusicDownloadViewModel setter
 * stores nothing and no LiveData is observed, so a binding pass only clears mDirtyFlags.
 */
package com.selsarix.sentence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selsarix.sentence.ui.music.MusicDownloadViewModel;
import com.selsarix.sentence.three.R;

public class MusicBinding extends PercentageChartBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers fix the casts in the constructor: play button 5, retry button 4,
        // progress chart 3, info text 2, title 1. The root is slot 0, which is why mapBindings is
        // given a size of 6.
        sViewsWithIds.put(R.id.music_tv_title, 1);
        sViewsWithIds.put(R.id.music_tv_info, 2);
        sViewsWithIds.put(R.id.music_progress, 3);
        sViewsWithIds.put(R.id.music_btn_retry, 4);
        sViewsWithIds.put(R.id.music_btn_play, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public MusicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MusicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments reach the base class in falling slot order, play button first and title
        // last. A local field count of 0 reserves no observer slots.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.ramijemli.percentagechartview.PercentageChartView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /**
     * 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings true until
     * executeBindings runs.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The call is ignored, so setting a view model keeps no reference and requests no rebind.
     */
    public void setMusic(MusicDownloadViewModel Music) {
        // nothing in this layout is bound to the variable
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
