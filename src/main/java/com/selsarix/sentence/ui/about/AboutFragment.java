/*
 * Shows the About screen. It inflates the layout, fills a license TextView with clickable HTML
 * links and a version label, and sends taps on the close, email, rate and share controls through
 * one click handler. Views are found through findCachedView, which stores findViewById results by
 * id in a map that onDestroyView empties, so lookups work only between onViewCreated and
 * onDestroyView. The close button and the system back key both leave the screen with the
 * navigation controller's navigateUp.
 */
package com.selsarix.sentence.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.ui.base.BaseFragment;
import com.selsarix.sentence.util.AppUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends BaseFragment implements View.OnClickListener {
   // Attribution for the icon set
   private final String licenseHtml;
   /**
    * Maps a view id to the View found under the current root. findCachedView creates it lazily,
    * and it is cleared when the view is destroyed.
    */
   private HashMap viewCache;

   public AboutFragment() {
      this.licenseHtml = "<div>Icons made by <a href=\"http://www.freepik.com\" title=\"Freepik\">Freepik</a> from <a href=\"http://www.flaticon.com\" title=\"Flaticon\">www.flaticon.com</a></div>";
   }

   private final void sendEmail() {
      // SENDTO with a mailto URI limits the matching activities to mail clients. The address and
      // subject come from string resources, and the chooser lets the user pick one.
      Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", this.getString(R.string.email), null));
      intent.putExtra("android.intent.extra.SUBJECT", this.getString(R.string.email_subject));
      this.startActivity(Intent.createChooser(intent, "Send email..."));
   }

   private final void setupLicenseText() {
      TextView licenseView;
      // FROM_HTML_MODE_COMPACT needs API 24 (N), so older releases use the one-argument fromHtml.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         licenseView = (TextView) this.findCachedView(ResourceIds.about_tv_license);
         // 63 = Html.FROM_HTML_MODE_COMPACT
         licenseView.setText(Html.fromHtml(this.licenseHtml, Html.FROM_HTML_MODE_COMPACT));
      } else {
         licenseView = (TextView) this.findCachedView(ResourceIds.about_tv_license);
         licenseView.setText(Html.fromHtml(this.licenseHtml));
      }

      licenseView = (TextView) this.findCachedView(ResourceIds.about_tv_license);
      // Without LinkMovementMethod the anchors would show as styled text, but tapping them would
      // not open the links.
      licenseView.setMovementMethod(LinkMovementMethod.getInstance());
      TextView versionView = (TextView) this.findCachedView(ResourceIds.about_tv_version);
      // The version string resource is a format string, and the fixed version text passed here
      // fills its argument.
      versionView.setText(this.getString(R.string.version, "2.1.0"));
   }

   private final void setupClickListeners() {
      ((ImageView) this.findCachedView(ResourceIds.btn_close)).setOnClickListener(this);
      ((LinearLayout) this.findCachedView(ResourceIds.about_btn_email)).setOnClickListener(this);
      ((LinearLayout) this.findCachedView(ResourceIds.about_btn_rate_app)).setOnClickListener(this);
      ((LinearLayout) this.findCachedView(ResourceIds.about_btn_share_app)).setOnClickListener(this);
   }

   /**
    * Called from onDestroyView so that a recreated view never receives views from the destroyed
    * hierarchy. The map object itself is kept for reuse.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached view for the id, or finds it under getView() and stores it. It returns
    * null without caching while no view exists. A null from findViewById is stored but reads back
    * as a miss, so that id is looked up again on the next call.
    */
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(viewId);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   /**
    * Finds the tapped control by comparing it with each cached view in turn. The first match wins,
    * and a view that matches none is ignored.
    */
   @Override
   public void onClick(View v) {
      if (Intrinsics.areEqual(v, (LinearLayout) this.findCachedView(ResourceIds.about_btn_email))) {
         this.sendEmail();
      } else if (Intrinsics.areEqual(v, (LinearLayout) this.findCachedView(ResourceIds.about_btn_rate_app))) {
         // getActivity() is null when the fragment is detached, and then the tap does nothing.
         Activity activity = this.getActivity();
         if (activity != null) {
            String packageName = activity.getPackageName();
            AppUtils.Helper.openPlayStore(activity, packageName);
         }
      } else if (Intrinsics.areEqual(v, (ImageView) this.findCachedView(ResourceIds.btn_close))) {
         NavHostFragment.findNavController(this).navigateUp();
      } else if (Intrinsics.areEqual(v, (LinearLayout) this.findCachedView(ResourceIds.about_btn_share_app))) {
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            AppUtils.Helper.shareApp(activity);
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.about_fragment, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.initViews(false, true);
      ComponentActivity activity = this.requireActivity();
      // The back key leaves this screen the same way as the close button
      activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            NavHostFragment.findNavController(AboutFragment.this).navigateUp();
         }
      });
      // These calls come after the view exists because findCachedView needs getView() to be
      // non-null.
      this.setupClickListeners();
      this.setupLicenseText();
   }
}
