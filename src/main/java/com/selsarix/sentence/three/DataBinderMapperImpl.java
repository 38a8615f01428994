/*
 * Resolves a layout's binding by name. The static block fills one map from layout resource entry
 * name to binding class name. getDataBinder turns the layout id into its entry name, looks up the
 * class and builds it through its constructor that takes a DataBindingComponent and a View.
 */
package com.selsarix.sentence.three;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each data-bound layout to the binding class written for it; DataBindingUtil finds this
 * class by the app's package name.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once when the class loads and only read afterwards.
     */
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        String p = "com.selsarix.sentence.databinding.";
        BINDINGS.put("home_fragment", p + "SentenceScreenBindingImpl");
        BINDINGS.put("edit_section", p + "EditCenterBindingImpl");
        BINDINGS.put("edit_fragment", p + "EditLayoutBindingImpl");
        BINDINGS.put("layout_dialog_add", p + "AddSentenceBindingImpl");
        BINDINGS.put("layout_fragment_user_comment", p + "CommentSheetBinding");
        BINDINGS.put("load_state_item", p + "LoadStateItemBinding");
        BINDINGS.put("layout_dialog_music_download", p + "MusicBinding");
        BINDINGS.put("layout_fragment_profile", p + "ProfileBindingImpl");
        BINDINGS.put("layout_fragment_profile_following", p + "ProfileFollowingBinding");
        BINDINGS.put("layout_fragment_quote", p + "ProfileQuoteBinding");
        BINDINGS.put("fragment_rank", p + "RankFragmentBinding");
        BINDINGS.put("saved_fragment", p + "SavedBinding");
        BINDINGS.put("share_fragment", p + "ShareBindingImpl");
        BINDINGS.put("layout_fragment_user", p + "UserListBinding");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String binding = BINDINGS.get(view.getResources().getResourceEntryName(layoutId));
        // A layout with no entry yields null rather than an exception.
        if (binding == null) return null;
        try {
            // Each listed class needs a public constructor with exactly these two parameter types.
            // A missing class, a missing constructor or a throwing constructor all end in the
            // IllegalStateException below, which names the numeric id and the class.
            return (ViewDataBinding) Class.forName(binding).getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind layout " + layoutId + " with " + binding, e);
        }
    }
}
