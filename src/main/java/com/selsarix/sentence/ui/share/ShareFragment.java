/*
 * Shows an image file whose path arrives as a navigation argument and opens the system share sheet
 * for it straight away. onCreateView inflates the data-binding layout. onViewCreated routes the
 * back button to navigate up and then calls loadImage, which has Glide display the file in
 * share_img and launches a SEND chooser with a URI for the same file. Views are found through an
 * id-to-view cache that onDestroyView clears, because the cached views belong to the view
 * hierarchy being destroyed.
 */
package com.selsarix.sentence.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.databinding.ShareBinding;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.util.AppUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ShareFragment extends Fragment {
   /**
    * Maps view ids to views found under getView(); it is created lazily and emptied when the view
    * is destroyed.
    */
   private HashMap viewCache;

   public static final void goBack(ShareFragment fragment) {
      fragment.navigateUp();
   }

   /**
    * Builds a new NavArgsLazy on each call, so the arguments Bundle is parsed through
    * ShareFragmentArgs.fromBundle every time. It throws IllegalStateException if the fragment has
    * no arguments, and yields " " when the path key is absent.
    */
   private final String getImagePath() {
      return ((ShareFragmentArgs)(new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ShareFragmentArgs.class), new Function0<Bundle>() {
         @Override
         public final Bundle invoke() {
            Bundle arguments = ShareFragment.this.getArguments();
            if (arguments == null) {
               StringBuilder message = new StringBuilder();
               message.append("Fragment ");
               message.append(ShareFragment.this);
               message.append(" has null arguments");
               throw new IllegalStateException(message.toString());
            } else {
               return arguments;
            }
         }
      })).getValue()).getPathImageShare();
   }

   private final void navigateUp() {
      NavHostFragment.findNavController(this).navigateUp();
   }

   private final void loadImage() {
      Context context = this.getContext();
      if (context != null) {
         // The cast requires share_img to be an ImageView; the lookup succeeds here because
         // getView() is already set during onViewCreated.
         Glide.with(context).load(this.getImagePath()).into((ImageView)this.findCachedViewById(ResourceIds.share_img));
         // The share chooser opens every time loadImage runs, which is once each time the
         // fragment's view is created.
         this.shareImage();
      }

   }

   private final void shareImage() {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("image/jpg");
      // The file built from the same argument path is turned into a shareable URI by
      // AppUtils.Helper.getShareUri; requireContext throws if the fragment is detached.
      intent.putExtra("android.intent.extra.STREAM", AppUtils.Helper.getShareUri(this.requireContext(), new File(this.getImagePath())));
      // Lets the receiving app read the URI without holding a permission of its own.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.startActivity(Intent.createChooser(intent, "Share image using"));
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned root to the container
      // itself.
      ViewDataBinding binding = (ShareBinding)DataBindingUtil.inflate(inflater, R.layout.share_fragment, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "binding");
      return binding.getRoot();
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ComponentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
      // and added again on the next onViewCreated. While it is registered, back presses navigate
      // up instead of using the activity's default handling.
      activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
         public void handleOnBackPressed() {
            ShareFragment.goBack(ShareFragment.this);
         }
      });
      this.loadImage();
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A cached null, stored when an id was not found, counts as a miss and causes another
      // lookup.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // Before onCreateView or after onDestroyView there is no root, so null is returned and
         // nothing is cached.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Drops references to the destroyed views so a later view is looked up fresh.
      this.clearViewCache();
   }
}
