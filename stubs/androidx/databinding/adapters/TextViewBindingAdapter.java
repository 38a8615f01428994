// Stand-in for the data binding runtime's TextViewBindingAdapter (not served here): sets text without
// resetting an equal one, and reports edits to a two-way binding.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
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
        if (text != null && !(text instanceof android.text.Spanned) && text.toString().equals(old.toString())) return;
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
                                      AfterTextChanged after, InverseBindingListener textAttrChanged) {
        Object old = view.getTag(android.R.id.text1);
        if (old instanceof TextWatcher) view.removeTextChangedListener((TextWatcher) old);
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
        view.setTag(android.R.id.text1, watcher);
        view.addTextChangedListener(watcher);
    }
}
