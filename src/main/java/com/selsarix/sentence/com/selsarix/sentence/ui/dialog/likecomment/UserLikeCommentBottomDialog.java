/*
 * Dialog fragment showing two pages, likes and comments, for one sentence, each with a tab whose
 * icon and count come from the sentence held in a shared view model. onCreate stores the sentence
 * id from the arguments in the view model; onViewCreated adds the tab styling listener, builds the
 * pager and observes the sentence, rebuilding the tabs on every change. Views are looked up
 * through a small id cache that is cleared when the view is destroyed. Choosing a comment's user
 * navigates to that user's profile.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.com.selsarix.sentence.model.CommentUpload;
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment.UserCommentFragment;
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging.UserLikeFragment;
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileFragment;
import com.selsarix.sentence.dialog.base.BaseDialogFragment;
import com.selsarix.sentence.model.Sentence;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserLikeCommentBottomDialog extends BaseDialogFragment
        implements UserLikeFragment.UserLikeListener, UserCommentFragment.CommentListener {
   /**
    * Maps view ids to views found in the current view hierarchy; must be emptied when that
    * hierarchy goes away.
    */
   private HashMap viewCache;
   // The mediator of the last setupTabs; the next one replaces it.
   private TabLayoutMediator tabMediator;
   /**
    * The view model is created on first use through a Koin lookup scoped to this fragment.
    */
   private final Lazy viewModelLazy = LazyKt.lazy(new ViewModelSupplier(this, null, null));

   /**
    * Returns null before the view exists, without caching; an id missing from the layout is stored
    * as null and searched again on the next call.
    */
   public View findViewByIdCached(int key) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(key);
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         View view = root.findViewById(key);
         this.viewCache.put(key, view);
         cached = view;
      }

      return cached;
   }

   private final UserLikeViewModel getViewModel() {
      return (UserLikeViewModel)this.viewModelLazy.getValue();
   }

   private final void setupPager() {
      // The pager always gets a two-page adapter, likes at position 0 and comments at position 1.
      ViewPager2 pager = (ViewPager2)this.findViewByIdCached(ResourceIds.user_like_comment_pager);
      pager.setAdapter(new UserLikePagerAdapter(this, this, this));
      Bundle arguments = this.getArguments();
      // Only the USER_LIKE enum under the FROM key opens the likes page; a COMMENT value, a
      // missing key or missing arguments all open page 1, the comments.
      int position = (arguments != null ? arguments.getSerializable(ArgKeys.INSTANCE.getFromKey()) : null)
              == LikeListType.USER_LIKE ? 0 : 1;
      pager.setCurrentItem(position, true);
   }

   private final void setupTabs() {
      // Detaching the previous mediator unregisters its listeners, so only one mediator drives the
      // tab layout and pager when tabs are rebuilt.
      if (this.tabMediator != null) {
         this.tabMediator.detach();
      }
      (this.tabMediator = new TabLayoutMediator((TabLayout)this.findViewByIdCached(ResourceIds.user_like_comment_tab_layout), (ViewPager2)this.findViewByIdCached(ResourceIds.user_like_comment_pager), new TabLayoutMediator.TabConfigurationStrategy() {
         @Override
         public final void onConfigureTab(TabLayout.Tab tab, int position) {
            // A fresh custom view is inflated for each tab, so a rebuild replaces the old counts
            // rather than updating them.
            View view = LayoutInflater.from(UserLikeCommentBottomDialog.this.requireContext()).inflate(R.layout.layout_tab_custom, (ViewGroup)UserLikeCommentBottomDialog.this.findViewByIdCached(ResourceIds.user_like_comment_tab_layout), false);
            // Position 0 is the likes tab and every other position is the comments tab, matching
            // the pager adapter's order.
            if (position != 0) {
               TextView countView = (TextView)view.findViewById(ResourceIds.tab_tv);
               Sentence sentence = UserLikeCommentBottomDialog.this.getViewModel().getSentence().getValue();
               String countText;
               // With no sentence loaded yet the count text is null, which TextView shows as
               // empty.
               if (sentence != null) {
                  int commentCount = sentence.getCommentCount();
                  countText = String.valueOf(commentCount);
               } else {
                  countText = null;
               }

               countView.setText(countText);
               ((ImageView)view.findViewById(ResourceIds.tab_img)).setBackgroundResource(R.drawable.ic_comment);
            } else {
               ((ImageView)view.findViewById(ResourceIds.tab_img)).setBackgroundResource(R.drawable.ic_like_png);
               TextView countView = (TextView)view.findViewById(ResourceIds.tab_tv);
               // Read at configuration time, so the likes count reflects the sentence value when
               // the tabs were last rebuilt.
               Sentence sentence = UserLikeCommentBottomDialog.this.getViewModel().getSentence().getValue();
               String countText;
               if (sentence != null) {
                  int likeTotal = sentence.getLikeTotal();
                  countText = String.valueOf(likeTotal);
               } else {
                  countText = null;
               }

               countView.setText(countText);
            }

            tab.setCustomView(view);
         }
      })).attach();
   }

   /**
    * The listener is added once per created view; it restyles whichever tab is selected later.
    */
   private final void addTabSelectionListener() {
      ((TabLayout)this.findViewByIdCached(ResourceIds.user_like_comment_tab_layout)).addOnTabSelectedListener(new TabSelectionListener());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The id goes into the view model before any view exists, so loading the sentence can begin
      // from onCreate.
      MutableLiveData<Integer> sentenceId = this.getViewModel().getSentenceId();
      Integer value;
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // Bundle.getInt gives 0 when the key is absent, so arguments without a sentence id still
         // set 0 rather than null.
         value = arguments.getInt(ArgKeys.INSTANCE.getSentenceIdKey());
      } else {
         value = null;
      }

      sentenceId.setValue(value);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The window is set up only when this fragment is shown as a dialog; getDialog is null
      // otherwise and each step is skipped.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
         }
      }

      dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
         }
      }

      dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Width is a fixed 800 pixels; the height comes from the screen-height helper with a
            // factor of 0.8.
            window.setLayout(800, AppUtils.Helper.getScreenHeight(this.requireActivity(), 0.8F));
         }
      }

      return inflater.inflate(R.layout.layout_dialog_user_like, container, false);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The tab listener is added before the pager and tabs are built; tabs appear only once the
      // sentence LiveData delivers a value.
      this.addTabSelectionListener();
      this.setupPager();
      this.getViewModel().getSentence().observe(this, new Observer<Sentence>() {
         @Override
         public final void onChanged(Sentence it) {
            // Each new sentence value rebuilds all tabs, which keeps the like and comment counts
            // current.
            UserLikeCommentBottomDialog.this.setupTabs();
         }
      });
   }

   @Override
   public void onUserSelected(CommentUpload commentUpload) {
      // Opens the profile destination with the comment author's user id under the profile's
      // argument key.
      NavController controller = NavHostFragment.findNavController(this);
      Bundle bundle = new Bundle();
      bundle.putString(ProfileFragment.ProfileArgs.INSTANCE.getUserIdKey(), commentUpload.getUserId());
      controller.navigate(R.id.action_userLikeCommentBottomDialog_to_profile_dest, bundle);
   }

   @Override
   public void clearCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the view is torn down so later lookups search the new view rather than stale
      // entries.
      this.clearCache();
   }

   /**
    * Passed as a Serializable under the FROM argument to choose the starting page.
    */
   public enum LikeListType {
      USER_LIKE,
      COMMENT
   }

   /**
    * Singleton holding the argument key names; callers must store the sentence id as an int and
    * the starting page as a LikeListType under these keys.
    */
   public static final class ArgKeys {
      private static final String sentenceIdKey = "SENTENCE_ID";
      private static final String fromKey = "FROM";
      public static final UserLikeCommentBottomDialog.ArgKeys INSTANCE = new UserLikeCommentBottomDialog.ArgKeys();

      private ArgKeys() {
      }

      public final String getFromKey() {
         return fromKey;
      }

      public final String getSentenceIdKey() {
         return sentenceIdKey;
      }
   }
}
