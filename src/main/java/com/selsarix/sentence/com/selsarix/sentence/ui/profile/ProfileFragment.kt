/*
 * Shows one profile. onCreate feeds the id argument into the view model's searchQuery.
 * onCreateView binds the header to that view model under the view's lifecycle, then builds a
 * three-page pager whose pages and custom tabs are chosen by the same position index. The follow
 * button calls showLoginDialog when there is no Facebook login and followUser on the view model
 * otherwise; the close button navigates up.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.selsarix.sentence.databinding.ProfileBinding
import com.selsarix.sentence.dialog.login.LoginDialog
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseFragment
import com.selsarix.sentence.util.AppUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A user's profile (profile_dest): header bound from [ProfileViewModel], then the user's quotes,
 * the users they follow and their followers in three tabs. The tabs share this fragment's view
 * model. The user id comes in the argument [ProfileArgs.userIdKey].
 */
class ProfileFragment : BaseFragment(), LoginDialog.LoginListener {

    object ProfileArgs {
        val userIdKey = "user_id"
    }

    private val viewModel: ProfileViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per view model: the user, the quote list and the view count all follow it.
        if (viewModel.searchQuery.value == null) {
            // A missing arguments bundle or key stores null here, so the check above lets the next
            // onCreate of the same view model try again.
            viewModel.searchQuery.value = arguments?.getString(ProfileArgs.userIdKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ProfileBinding>(inflater, R.layout.layout_fragment_profile, container, false)
        binding.setViewModel(viewModel)
        // The view's lifecycle is used instead of the fragment's, so LiveData bound in the layout
        // stops updating once the view is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        // The pages are children of this fragment. The count of 3 must match the branches below
        // and the tab cases, which use the same positions: 0 is quotes, 1 following, 2 followers.
        binding.profilePager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> QuoteFragment()
                1 -> FollowingFragment().newInstance(FollowingFragment.FollowType.FOLLOWING)
                else -> FollowingFragment().newInstance(FollowingFragment.FollowType.FOLLOWER)
            }
        }
        // The mediator calls this once per page to fill its tab, so a custom view, inflated
        // without attaching, becomes the tab's content.
        TabLayoutMediator(binding.profileTabLayout, binding.profilePager) { tab, position ->
            val view = inflater.inflate(R.layout.layout_tab_custom, binding.profileTabLayout, false)
            view.findViewById<ImageView>(R.id.tab_img).setBackgroundResource(
                when (position) {
                    0 -> R.drawable.ic_quote
                    1 -> R.drawable.ic_current_following
                    else -> R.drawable.ic_follower
                }
            )
            view.findViewById<TextView>(R.id.tab_tv).text = getString(
                when (position) {
                    0 -> R.string.quote
                    1 -> R.string.user_item_following
                    else -> R.string.user_item_followers
                }
            )
            tab.customView = view
        }.attach()

        binding.btnFollow.setOnClickListener {
            // Following needs a signed-in user, as liking and commenting do.
            if (!AppUtils.isFacebookLoggedIn()) {
                showLoginDialog(this)
            } else {
                viewModel.followUser()
            }
        }
        binding.imgClose.setOnClickListener { findNavController().navigateUp() }
        return binding.root
    }

    override fun onLoginResult(isComplete: Boolean) {
    }
}
