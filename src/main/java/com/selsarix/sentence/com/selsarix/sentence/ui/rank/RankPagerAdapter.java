/*
 * Supplies the two rank pages: a RankQuoteFragment at position 0 and a UserFragment at position 1.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.rank;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selsarix.sentence.ui.list.RankQuoteFragment;

public final class RankPagerAdapter extends FragmentStateAdapter {


    public RankPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return 2;
    }


    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter may call this again after it destroys a page, so each call returns
        // a new instance. The default branch cannot be reached while the count is 2.
        switch(position) {
            case 0 : {
                return new RankQuoteFragment();
            }
            case 1 : {
                return new UserFragment();
            }
            default: {
                return new RankQuoteFragment();
            }
        }
    }
}
