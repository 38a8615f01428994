/*
 * Tab listener that restyles the text inside each tab's custom view: the selected tab gets accent
 * color at 18sp and a tab that loses selection goes back to dark text at 16sp. It only works for
 * tabs whose custom view holds a TextView with the tab_tv id.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.three.R;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.res.ResourcesCompat;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
   TabSelectionListener() {
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      // A null tab or a tab without a custom view is left as it is.
      if (tab != null) {
         View customView = tab.getCustomView();
         if (customView != null) {
            // The custom view must contain a TextView with this id, or the next line fails on a
            // null view.
            TextView textView = (TextView)customView.findViewById(ResourceIds.tab_tv);
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), R.color.text_dark, null));
            // Unselected tabs get 16sp dark text, selected tabs 18sp
            // accent text.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
         }
      }

   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      if (tab != null) {
         View customView = tab.getCustomView();
         if (customView != null) {
            // Same lookup as the unselected case, so both styles apply to the same TextView.
            TextView textView = (TextView)customView.findViewById(ResourceIds.tab_tv);
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), R.color.colorAccent, null));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
         }
      }

   }
}
