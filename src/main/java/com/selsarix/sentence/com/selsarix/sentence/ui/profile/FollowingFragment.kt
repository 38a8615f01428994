/*
 * Shows a paged list of the users a profile follows, or of its followers, using a ProfileViewModel
 * shared with the parent fragment. The list kind is read from the arguments in onCreate, which
 * must run before onViewCreated because both setUpRcyPaging and showEmptyMessage branch on it.
 * PagingData from the view model's LiveData feeds a UserLikeAdapter that has a retry footer, and
 * the user LiveData shows or hides the empty message. The adapter's load states drive the
 * swipe-refresh spinner, a pull calls viewModel.refresh, and tapping a user opens that user's
 * profile.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.com.selsarix.sentence.model.User
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment.UserDiffCallback
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging.UserLikeAdapter
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging.UserLoadStateAdapter
import com.selsarix.sentence.databinding.ProfileFollowingBinding
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseFragment
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FollowingFragment : BaseFragment(), UserLikeAdapter.UserLikeListener, SwipeRefreshLayout.OnRefreshListener {

    enum class FollowType {
        FOLLOWING, FOLLOWER
    }

    /**
     * The view model is scoped to the parent fragment, so every child of that parent resolves the
     * same ProfileViewModel; requireParentFragment throws if this fragment has no parent.
     */
    private val viewModel: ProfileViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireParentFragment()) })
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var currentType: FollowType

    /**
     * This is a member rather than a companion function: it sets arguments on the receiver and
     * returns that same fragment, so it is called as
     * FollowingFragment().newInstance(FollowType.FOLLOWER) before the fragment is added.
     */
    fun newInstance(type: FollowType): FollowingFragment = apply {
        arguments = Bundle().apply { putSerializable("type", type) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "type" argument, or one of another type, falls back to FOLLOWING.
        currentType = arguments?.getSerializable("type") as? FollowType ?: FollowType.FOLLOWING
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DataBindingUtil
            .inflate<ProfileFollowingBinding>(
                inflater,
                R.layout.layout_fragment_profile_following,
                container,
                false
            )
            .apply {
                // Binding the view model and the view's lifecycle owner lets LiveData expressions
                // in the layout update while the view lives.
                setProfile(viewModel)
                lifecycleOwner = viewLifecycleOwner
            }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use requireView, so they can only run once the view returned by onCreateView
        // exists.
        setUpRcyPaging()
        showEmptyMessage()
    }

    /**
     * Only the message text depends on the type here; its visibility is set by the user observers
     * in setUpRcyPaging.
     */
    private fun showEmptyMessage(){
        when(currentType){
            FollowType.FOLLOWING -> {
                requireView().findViewById<MaterialTextView>(ResourceIds.profile_following_tv_empty).text =
                    getString(R.string.no_following)
            }
            FollowType.FOLLOWER -> {
                requireView().findViewById<MaterialTextView>(ResourceIds.profile_following_tv_empty).text =
                    getString(R.string.no_follower)
            }
        }
    }

    private fun setUpRcyPaging() {
        val userLikeAdapter = UserLikeAdapter(UserDiffCallback(), this)
        requireView().findViewById<RecyclerView>(ResourceIds.profile_following_rcy).apply {
            layoutManager = LinearLayoutManager(context)
            // withLoadStateFooter wraps the adapter in a ConcatAdapter whose footer reflects the
            // append load state; its retry action calls retry on the same adapter.
            adapter = userLikeAdapter.withLoadStateFooter(UserLoadStateAdapter { userLikeAdapter.retry() })
        }.also {
            // This coroutine only registers LiveData observers bound to the view lifecycle, and it
            // never suspends.
            viewLifecycleOwner.lifecycleScope.launch {
                when (currentType) {
                    FollowType.FOLLOWING -> {
                        viewModel.following.observe(viewLifecycleOwner, {
                            // Each PagingData emission gets its own view-scoped coroutine, which
                            // submits the data and then replays the list's layout animation on the
                            // main thread.
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                                userLikeAdapter.submitData(it)
                                withContext(Dispatchers.Main) {
                                    requireView().findViewById<RecyclerView>(ResourceIds.profile_following_rcy)
                                        .startLayoutAnimation()
                                }
                            }
                        })
                        viewModel.user.observe(viewLifecycleOwner, {
                            // The empty message shows when there is no user or the count is zero,
                            // so a followingNum of 3 hides it and a followingNum of 0 shows it.
                            requireView().findViewById<MaterialTextView>(ResourceIds.profile_following_tv_empty).visibility =
                                if (it == null || it.followingNum == 0) View.VISIBLE else View.GONE
                        })
                    }
                    FollowType.FOLLOWER -> {
                        viewModel.followers.observe(viewLifecycleOwner, {
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                                userLikeAdapter.submitData(it)
                                withContext(Dispatchers.Main) {
                                    requireView().findViewById<RecyclerView>(ResourceIds.profile_following_rcy)
                                        .startLayoutAnimation()
                                }
                            }
                        })
                        viewModel.user.observe(viewLifecycleOwner, {
                            // This applies the same rule as the FOLLOWING branch but uses
                            // followerNum.
                            requireView().findViewById<MaterialTextView>(ResourceIds.profile_following_tv_empty).visibility =
                                if (it == null || it.followerNum == 0) View.VISIBLE else View.GONE
                        })
                    }
                }
            }
        }
        // Collection pauses while the view is below STARTED and ends with it, and collectLatest
        // drops a state still being handled when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            userLikeAdapter.loadStateFlow.collectLatest {
                // The spinner stays on only while the refresh state is Loading, so a NotLoading or
                // Error state turns it off, including after a pull-to-refresh.
                view?.findViewById<SwipeRefreshLayout>(ResourceIds.profile_following_swipe_refresh)?.isRefreshing =
                    it.refresh == LoadState.Loading
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.profile_following_swipe_refresh)
            .setOnRefreshListener(this)
    }

    /**
     * The spinner is cleared by the load-state collector above once the refresh it triggers leaves
     * Loading.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * A null user is ignored. Otherwise the parent's nav controller opens the profile destination
     * again with the clicked user's uid under userIdKey.
     */
    override fun onUserClick(user: User?) {
        user?.apply {
            parentFragment?.findNavController()?.navigate(
                R.id.action_profile_dest_self,
                Bundle().apply { putString(ProfileFragment.ProfileArgs.userIdKey, uid) }
            )
        }
    }

}
