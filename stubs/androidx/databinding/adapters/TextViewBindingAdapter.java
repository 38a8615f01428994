// Stand-in for the data binding runtime's TextViewBindingAdapter (not served here): sets text without
// resetting an equal one, and reports edits to a two-way binding.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
    // The watcher each view got from setTextWatcher (a view tag would need an app resource id).
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        // A Spanned text is set again here even when it equals the current text, where the real
        // adapter skips it.
        if (text != null && !(text instanceof android.text.Spanned) && text.toString().equals(old.toString())) return;
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
                                      AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher old = WATCHERS.get(view);
        if (old != null) view.removeTextChangedListener(old);
        // A watcher is added even when all four callbacks are null, where the real adapter adds
        // none.
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after2) {
                if (before != null) before.beforeTextChanged(s, start, count, after2);
            }

            public void onTextChanged(CharSequence s, int start, int b, int count) {
                if (on != null) on.onTextChanged(s, start, b, count);
                if (textAttrChanged != null) textAttrChanged.onChange();
            }

            public void afterTextChanged(Editable s) {
                if (after != null) after.afterTextChanged(s);
            }
        };
        WATCHERS.put(view, watcher);
        view.addTextChangedListener(watcher);
    }
}
