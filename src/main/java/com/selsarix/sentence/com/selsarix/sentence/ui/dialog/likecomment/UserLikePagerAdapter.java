/*
 * ViewPager2 adapter with exactly two pages, a likes list and a comments list, each fragment built
 * with the listener passed in from the hosting fragment.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment.UserCommentFragment;
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging.UserLikeFragment;

public final class UserLikePagerAdapter extends FragmentStateAdapter {
    private final UserLikeFragment.UserLikeListener userLikeListener;
    private final UserCommentFragment.CommentListener commentListener;

    public UserLikePagerAdapter(Fragment fragment, UserLikeFragment.UserLikeListener listener, UserCommentFragment.CommentListener commentListener) {
        super(fragment);
        this.userLikeListener = listener;
        this.commentListener = commentListener;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the likes page and 1 the comments page; any other position also yields a
        // likes page, though getItemCount limits positions to 0 and 1.
        switch(position) {
            case 0:
                return new UserLikeFragment(this.userLikeListener);
            case 1:
                return new UserCommentFragment(this.commentListener);
            default:
                return new UserLikeFragment(this.userLikeListener);
        }
    }

    @Override
    public int getItemCount() {
        // Must stay 2 to match the tab logic, which treats position 0 as likes and every other
        // position as comments.
        return 2;
    }
}
