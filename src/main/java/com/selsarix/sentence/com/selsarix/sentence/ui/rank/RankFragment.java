/*
 * Hosts a two-page ViewPager2 with a TabLayout, plus a close button that navigates up.
 * onViewCreated wires things in order: the root container goes to applyGradientBackground, and the
 * pager gets its adapter. A TabLayoutMediator then builds custom tab views with an icon and title,
 * a selection listener restyles tab titles, and the close button gets its click handler. Views are
 * looked up through findCachedView, whose map is cleared in onDestroyView so a recreated view
 * hierarchy is not served old views. The lifecycle overrides log each callback with Timber.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.rank;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.selsarix.sentence.ResourceIds;
import com.selsarix.sentence.databinding.TabsPagerBinding;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.ui.base.BaseFragment;
import com.selsarix.sentence.ui.list.SentenceViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class RankFragment extends BaseFragment {

    /**
     * Raw map from boxed view id to view. It is created on first lookup and emptied when the view
     * is destroyed.
     */
    private HashMap viewCache;

    public RankFragment() {
        // Lazy view model delegate; it is created here but never read.
        LazyKt.lazy(new Function0<ViewModel>() {
            @Override
            public final ViewModel invoke() {
                return ViewModelStoreOwnerExtKt.getViewModel(RankFragment.this, null, null, Reflection.getOrCreateKotlinClass(SentenceViewModel.class), null);
            }
        });
    }

    private final void initPager() {
        final ViewPager2 pager = ((ViewPager2) findCachedView(ResourceIds.rank_pager));
        // Each new view gets a new RankPagerAdapter bound to this fragment, so the pages follow
        // this fragment's lifecycle.
        pager.setAdapter(new RankPagerAdapter(this));
    }

    private final void initTabs() {
        // The mediator needs the pager to already have an adapter when attach runs, which is why
        // initPager is called first in onViewCreated.
        final TabLayoutMediator tabs = new TabLayoutMediator((TabLayout) findCachedView(ResourceIds.rank_tab_layout), (ViewPager2) findCachedView(
                ResourceIds.rank_pager), new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                // attachToRoot is false, so the tab layout only supplies layout parameters, and
                // setCustomView below installs the view. Each tab starts with the common text
                // color at 16sp.
                final View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab_custom, (TabLayout) findCachedView(ResourceIds.rank_tab_layout), false);
                view.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.bg_profile_tab_shadow));
                ((TextView) view.findViewById(ResourceIds.tab_tv)).setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.style_common_text));
                ((TextView) view.findViewById(ResourceIds.tab_tv)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                // The pager has two pages, so only positions 0 and 1 occur. Any other position
                // would keep the layout's default icon and text.
                switch (position) {
                    case 0: {
                        ((ImageView) view.findViewById(ResourceIds.tab_img)).setBackgroundResource(R.drawable.ic_quote);
                        final TextView titleView = (TextView) view.findViewById(ResourceIds.tab_tv);
                        titleView.setText(getString(R.string.quote));
                        break;
                    }
                    case 1: {
                        ((ImageView) view.findViewById(ResourceIds.tab_img)).setBackgroundResource(R.drawable.ic_follower);
                        final TextView titleView = (TextView) view.findViewById(ResourceIds.tab_tv);
                        titleView.setText(getString(R.string.user));
                        break;
                    }
                }
                tab.setCustomView(view);
            }
        });
        tabs.attach();
    }

    private final void addTabListener() {
        ((TabLayout) findCachedView(ResourceIds.rank_tab_layout)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The null checks cover a null tab argument and a tab without a custom view.
                if (tab != null) {
                    final View view = tab.getCustomView();
                    if (view != null) {
                        final TextView titleView = view.findViewById(ResourceIds.tab_tv);
                        titleView.setTextColor(ResourcesCompat.getColor(titleView.getResources(), R.color.style_common_text, null));
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    final View view = tab.getCustomView();
                    if (view != null) {
                        final TextView titleView = view.findViewById(ResourceIds.tab_tv);
                        titleView.setTextColor(ResourcesCompat.getColor(titleView.getResources(), R.color.profile_tab_text_selected, null));
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        timber.log.Timber.d("sampledev RankFragment onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Only the binding's root view is returned, and views are then looked up by id through
        // findCachedView.
        final TabsPagerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank, container, false);

        timber.log.Timber.d("sampledev RankFragment onCreateView");

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timber.log.Timber.d("sampledev RankFragment onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timber.log.Timber.d("sampledev RankFragment onDestroyView");
        // Clearing here drops references to views of the destroyed hierarchy. The next
        // findCachedView after a new onCreateView looks them up again.
        clearViewCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        timber.log.Timber.d("sampledev RankFragment onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        timber.log.Timber.d("sampledev RankFragment onViewCreated");

        // The cast assumes the view with this id is a ConstraintLayout. Any other type would throw
        // ClassCastException.
        final ConstraintLayout container = (ConstraintLayout) findCachedView(ResourceIds.rank_container);
        applyGradientBackground(container);

        initPager();

        initTabs();

        addTabListener();

        initPlaceholder();

        ((ImageView) findCachedView(ResourceIds.rank_img_close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                timber.log.Timber.d("sample click");
                // Pops back through the navigation controller that hosts this fragment.
                NavHostFragment.findNavController(RankFragment.this).navigateUp();
            }
        });
    }

    private final void initPlaceholder() {
    }

    public void clearViewCache() {
        final HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up a view by id in the fragment's root view, caching the result.
    public View findCachedView(int id) {
        // The map is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A null from findViewById is stored but still counts as a miss next time, so the lookup
        // repeats. Before onCreateView returns, getView is null and nothing is cached.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
