/*
 * Shows a ranked, paged list of users in a RecyclerView, with a retry footer, swipe-to-refresh and
 * a layout animation once the first page has loaded. The list data comes from RankViewModel.users.
 * onViewCreated calls setUpRcyPaging, which needs the view to exist because it uses requireView.
 * The adapter's load states drive the refresh spinner. Tapping a user navigates, through the
 * parent fragment's NavController, to the profile screen with that user's uid.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.rank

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
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileFragment
import com.selsarix.sentence.databinding.UserListBinding
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UserFragment : BaseFragment(), UserLikeAdapter.UserLikeListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Resolved through Koin on first access, which happens when setUpRcyPaging first reads users.
     */
    private val viewModel by lazy {
        getViewModel<RankViewModel>()
    }

    private fun setUpRcyPaging() {

        val adapter = UserLikeAdapter(UserDiffCallback(), this)
        // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter has
        // items, so the position lands on loaded pages rather than on an empty list.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        val userRecyclerView: RecyclerView = requireView().findViewById(ResourceIds.user_rcy)
        userRecyclerView.layoutManager = LinearLayoutManager(userRecyclerView.context)
        // The footer shows the append load state, and its retry callback re-runs the failed load
        // on this same adapter.
        userRecyclerView.adapter = adapter.withLoadStateFooter(UserLoadStateAdapter { adapter.retry() })
        viewLifecycleOwner.lifecycleScope.launch {
            // Each PagingData emitted while the view is alive starts its own submit-and-animate
            // job.
            viewModel.users.observe(viewLifecycleOwner) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    // submitData suspends for as long as this data is shown, so it runs beside
                    // the animation, which waits for the first page.
                    launch { adapter.submitData(it) }
                    // Suspends until the refresh load reaches NotLoading; if refresh ends in
                    // Error, this keeps waiting for a later successful refresh.
                    adapter.loadStateFlow.first { state -> state.refresh is LoadState.NotLoading }
                    // startLayoutAnimation touches views, so the job moves back to the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        requireView().findViewById<RecyclerView>(ResourceIds.user_rcy).startLayoutAnimation()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels the handling of an older state when a newer one arrives.
            adapter.loadStateFlow.collectLatest {
                // The collector ends with the view; the nullable cast still skips the update
                // when there is no view.
                val refreshing = view?.findViewById(ResourceIds.user_swipe_refresh) as SwipeRefreshLayout?
                refreshing?.isRefreshing = it.refresh == LoadState.Loading
            }
        }
        // A swipe calls adapter.refresh(), which reloads from the first page; the spinner then
        // follows through the collector above.
        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.user_swipe_refresh)
            .setOnRefreshListener { adapter.refresh() }
    }

    override fun onRefresh() {

    }

    /**
     * Does nothing for a null user or when there is no parent fragment.
     */
    override fun onUserClick(user: User?) {
        if(user != null) {
            val nav = getParentFragment()?.let { it.findNavController() }
            if (nav != null) {
                val bundle = Bundle()
                bundle.putString(ProfileFragment.ProfileArgs.userIdKey, user.uid)
                // Passes the uid under ProfileFragment's user-id key through the rank-to-profile
                // action.
                nav.navigate(R.id.action_rank_dest_to_profile_dest, bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.d("akarotdev UserFragment onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val binding = DataBindingUtil.inflate<UserListBinding>(
            inflater, R.layout.layout_fragment_user, container, false
        )
        // Ties the bindings to the view's lifecycle, so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        timber.log.Timber.d("akarotdev UserFragment onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timber.log.Timber.d("akarotdev UserFragment onViewCreated")
        setUpRcyPaging()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
