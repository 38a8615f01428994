/*
 * A text view whose background is always the bg_text_sentence drawable. The background is set
 * after the superclass constructor, so it replaces any background given in XML attributes.
 */
package com.selsarix.sentence.ui.customview.sentence;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selsarix.sentence.three.R;

public final class CustomTextView extends AppCompatTextView {
   public CustomTextView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setBackgroundResource(R.drawable.bg_text_sentence);
   }
}
