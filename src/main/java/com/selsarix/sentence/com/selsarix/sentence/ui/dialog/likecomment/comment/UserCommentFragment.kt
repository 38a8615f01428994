/*
 * Shows the paged comments for the sentence held in a view model shared with the parent fragment,
 * and lets the user post and delete comments. Each non-null sentence restarts the single pager
 * collector, refreshes the adapter and scrolls to the top a second later, while a null sentence
 * hides the list behind an empty message. Posting checks the network and a stored Facebook id, and
 * a logged-out user goes through the login dialog, whose successful result submits the comment.
 * Deletion goes through a confirm dialog and reports the view model's result in a toast. Taps on a
 * comment's user go to the constructor listener or, without one, to the parent fragment.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsarix.sentence.analytics.FirebaseAnalyticUtils
import com.selsarix.sentence.com.selsarix.sentence.model.CommentUpload
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.paging.UserLoadStateAdapter
import com.selsarix.sentence.dialog.login.LoginDialog
import com.selsarix.sentence.databinding.CommentSheetBinding
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseActivity
import com.selsarix.sentence.ui.base.BaseFragment
import com.selsarix.sentence.util.AppUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UserCommentFragment(private val listener: CommentListener? = null) : BaseFragment(),
    View.OnClickListener, LoginDialog.LoginListener, CommentAdapter.CommentListener {

    private lateinit var adapter: CommentAdapter
    // The one collector of the comment pager; a newer sentence replaces it.
    private var loadJob: Job? = null
    /**
     * Resolved lazily with the parent fragment as the store owner, so every fragment under the
     * same parent sees one instance; the first access is in onCreateView, when a parent fragment
     * must already be attached.
     */
    private val viewModel by lazy {
        ViewModelCreator(
            this,
            null,
            { requireParentFragment() },
            null
        ).createViewModel()
    }

    interface CommentListener {
        fun onUserSelected(commentUpload: CommentUpload)
    }

    private fun postComment() {
        // Logged before any check, so the event is recorded even when the post stops for lack of
        // network or login.
        FirebaseAnalyticUtils.logCmtUpload(
            requireContext(),
            viewModel.sentence.value,
            viewModel.searchText.value
        )
        val isNetworkConnected = AppUtils.isNetworkConnected(requireContext())
        if (!isNetworkConnected)
            // Returns early with the connection message; no login is offered and nothing is
            // submitted.
            return showMessageDialog(true, getString(R.string.message_connection))

        // An empty or blank stored id counts as logged out; the dialog reports back through
        // onLoginResult.
        if (Hawk.get("facebook_id", "").isNullOrBlank()) {
            LoginDialog(this).show(parentFragmentManager, "login")
        } else {
            viewModel.submitComment()
        }
    }

    private fun loadData() {
        // Cancelling the previous collector keeps two collectors from feeding the same adapter
        // when the sentence changes more than once.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.commentUploadPager.collect {
                timber.log.Timber.d("appdev comment size $it")
                adapter.submitData(it) }
        }
    }

    private fun bindCommentButton() {
        requireView().findViewById<MaterialButton>(R.id.user_comment_btn_comment)
            .setOnClickListener(this)
    }

    private fun observeData() {
        viewModel.sentence.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                requireView().findViewById<RecyclerView>(R.id.user_comment_rcy).visibility =
                    View.VISIBLE
                requireView().findViewById<MaterialTextView>(R.id.user_comment_tv_no_comment).visibility =
                    View.GONE
                loadData()
                // Asks the adapter to reload its pages from the start.
                adapter.refresh()
                // Scrolls to the top one second after the refresh starts; view is read nullably
                // because this coroutine follows the fragment's lifecycle, and the view can be
                // gone by the time the delay ends.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    timber.log.Timber.d("appdev scroll to 0")
                    view?.findViewById<RecyclerView>(R.id.user_comment_rcy)?.smoothScrollToPosition(0)
                }
            } else {
                requireView().findViewById<RecyclerView>(R.id.user_comment_rcy).visibility =
                    View.GONE
                requireView().findViewById<MaterialTextView>(R.id.user_comment_tv_no_comment).visibility =
                    View.VISIBLE
            }
        })

        // A true value shows a blocking dialog and a false one dismisses it.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                showSaveFileDialog(false)
            } else {
                dismissSaveFileDialog()
            }
        })
    }

    private fun setUpRecyclerView() {
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.use_comment_swipe_refresh)
        // Pull to refresh is off; the layout serves only as a spinner driven by the adapter's load
        // state below.
        swipeRefreshLayout.isEnabled = false

        val differCallback = CommentDiffCallback()
        // Built here before observeData runs, because the sentence observer calls loadData and
        // refresh on this adapter.
        adapter = CommentAdapter(differCallback, this)
        val rcy = requireView().findViewById<RecyclerView>(R.id.user_comment_rcy)
        rcy.layoutManager = LinearLayoutManager(rcy.context)
        // The footer shows the append load state and retries through RetryReference on this same
        // adapter.
        rcy.adapter = adapter.withLoadStateFooter(
            UserLoadStateAdapter(
                RetryReference(
                    adapter
                )
            )
        )

        lifecycleScope.launchWhenCreated {
            // The spinner turns on only while a full refresh is loading; append loads show in the
            // footer.
            adapter.loadStateFlow.collect{
                requireView().findViewById<SwipeRefreshLayout>(R.id.use_comment_swipe_refresh).isRefreshing =
                    it.refresh is androidx.paging.LoadState.Loading
            }
        }
    }

    override fun onDeleteClick(commentUpload: CommentUpload?) {
        // Only a confirmed delete reaches the view model; its boolean callback picks the success
        // or failure toast, and declining does nothing.
        showConfirmDialog(false,
            getString(R.string.delete_comment_confirm),
            object : BaseActivity.ConfirmDialogListener {
                override fun onConfirm() {
                    viewModel.deleteComment(commentUpload) {
                        Toast.makeText(
                            requireContext(),
                            getString(if (it) R.string.add_upload_success else R.string.add_upload_fail),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onDecline() {
                }
            })
    }

    override fun onUserClick(commentUpload: CommentUpload?) {
        // A null comment is ignored. A page the system restored has no listener and tells the
        // dialog that hosts it.
        commentUpload?.let {
            (listener ?: parentFragment as? CommentListener)?.onUserSelected(it)
        }
    }

    override fun onLoginResult(loginSuccess: Boolean) {
        // The comment is submitted only after a successful login; a failed login leaves everything
        // as it was.
        if (loginSuccess) {
            viewModel.submitComment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: CommentSheetBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_fragment_user_comment,
            container,
            false
        )
        // With the fragment as lifecycle owner, LiveData bound in the layout updates the views;
        // the shared view model is the layout's comment variable.
        binding.lifecycleOwner = this
        binding.setComment(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to exist before observeData registers observers that use it.
        setUpRecyclerView()
        observeData()
        bindCommentButton()
    }

    override fun onClick(v: View?) {
        // Only the comment button is handled; clicks from any other id are ignored.
        when (v?.id) {
            R.id.user_comment_btn_comment -> postComment()
        }
    }
}
