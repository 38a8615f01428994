/*
 * Shows the users who liked a sentence inside a parent dialog, plus a count of likes that have no
 * listed user. The view model is scoped to the parent fragment, so its sentence LiveData and user
 * pager are shared with that parent. Each sentence update switches between an empty message and
 * the list, and builds the paged list the first time it is needed. Paged users go to a
 * RecyclerView adapter with a retry footer, and the adapter's refresh state drives the
 * swipe-refresh spinner. Tapping a user opens that user's profile through the parent's nav
 * controller.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsarix.sentence.com.selsarix.sentence.model.User
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment.UserDiffCallback
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileFragment
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseFragment
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

// The listener is accepted but not kept
class UserLikeFragment(listener: UserLikeFragment.UserLikeListener? = null) : BaseFragment(),
    UserLikeAdapter.UserLikeListener {

    private val className = UserLikeFragment::class.java.name

    // Shared with the parent fragment
    private val viewModel by viewModel<UserLikeViewModel>(null, owner = { ViewModelOwner.from(requireParentFragment()) })

    interface UserLikeListener

    private fun setUpRcyPaging() {
        val rcyAdapter = UserLikeAdapter(UserDiffCallback(), this)
        // Holds back restoring the scroll position until paged items arrive, instead of applying
        // it to an empty list.
        rcyAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        requireView().findViewById<RecyclerView>(R.id.user_like_rcy).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rcyAdapter.withLoadStateFooter(
                UserLoadStateAdapter { rcyAdapter.retry() }
            )
        }
        // Each new PagingData from the pager replaces the previous one in the adapter. The list is
        // looked up again with a null check because the coroutine can outlive the view.
        viewModel.userLikePager.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                rcyAdapter.submitData(it)
                view?.findViewById<RecyclerView>(R.id.user_like_rcy)?.startLayoutAnimation()
            }
        }
        lifecycleScope.launchWhenCreated {
            // The spinner only mirrors the adapter's refresh load; the pull gesture itself is
            // disabled in onViewCreated.
            rcyAdapter.loadStateFlow.collectLatest { loadState ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.user_like_swipe_refresh).isRefreshing =
                    loadState.refresh == LoadState.Loading
            }
        }
    }

    override fun onUserClick(user: User?) {
        // Null users are ignored. The profile screen receives the uid under the profile's user id
        // key.
        if (user != null) {
            parentFragment?.findNavController()?.also { navController ->
                navController.navigate(
                    R.id.action_userLikeCommentBottomDialog_to_profile_dest,
                    Bundle().apply {
                        putString(
                            ProfileFragment.ProfileArgs.userIdKey, user.uid
                        )
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_fragment_user_like, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.user_like_swipe_refresh).isEnabled =
            false
        viewModel.sentence.observe(viewLifecycleOwner) { sentence ->
            timber.log.Timber.d("$className user like trigger ${sentence?.listLike}")
            val listLike = sentence?.listLike
            // A missing sentence, a missing list and an empty list all show the empty message in
            // place of the list.
            if (sentence == null || listLike == null || listLike.isEmpty()) {
                requireView().findViewById<MaterialTextView>(R.id.user_like_tv_empty).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.user_like_rcy).visibility = View.GONE
            } else {
                requireView().findViewById<MaterialTextView>(R.id.user_like_tv_empty).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.user_like_rcy).visibility =
                    View.VISIBLE
                // Set up once: a later sentence would add another adapter and collectors.
                if (requireView().findViewById<RecyclerView>(R.id.user_like_rcy).adapter == null) setUpRcyPaging()
            }
            // Likes counted in likeTotal but absent from listLike are shown as anonymous. For
            // example, likeTotal 5 with 3 listed users gives 2. A null sentence or a result of
            // zero or less hides the label.
            val anonymousCount = (sentence?.likeTotal ?: 0) - (listLike?.size ?: 0)
            if (anonymousCount > 0) {
                requireView().findViewById<MaterialTextView>(R.id.user_like_tv_anonymous).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.like_anonymous, anonymousCount)
                }
            } else {
                requireView().findViewById<MaterialTextView>(R.id.user_like_tv_anonymous).visibility =
                    View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
