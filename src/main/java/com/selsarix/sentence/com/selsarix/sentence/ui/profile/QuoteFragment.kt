/*
 * Shows the profile's quotes in a list fed by a view model shared with the parent fragment, and
 * handles each row's actions. Inflation binds that view model to the layout, then onViewCreated
 * turns off swipe-refresh and wires the list so each searchResults value is handed to the adapter.
 * Sharing takes two steps: onShare builds the text and stores it in selectedText before opening
 * the share dialog, and the target callbacks later read that field. Comments and like counts open
 * the same destination through the parent's navigation controller, told apart by the list type
 * argument.
 */
package com.selsarix.sentence.com.selsarix.sentence.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeCommentBottomDialog
import com.selsarix.sentence.data.sentence.AddDialogFragment
import com.selsarix.sentence.adapter.SentenceAdapter.SentenceActionListener
import com.selsarix.sentence.databinding.ProfileQuoteBaseBinding
import com.selsarix.sentence.dialog.login.LoginDialog.LoginListener
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseFragment
import com.selsarix.sentence.ui.base.BaseActivity.ShareMenuListener
import com.selsarix.sentence.ui.list.SentenceAdapter
import com.selsarix.sentence.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuoteFragment : BaseFragment(), LoginListener, ShareMenuListener, SentenceActionListener {

    // The view model is shared with the parent fragment
    private val viewModel: ProfileViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    /**
     * Set only by onShare; each share target callback passes it on unchanged, so it is null if a
     * target fires before any share.
     */
    private var selectedText: String? = null

    override fun onShare(sentence: Sentence) {
        val textBuilder = StringBuilder()
        // Each part depends on its own status flag, so the text may hold English only, localized
        // only, both or neither.
        if (AppUtils.hasEnglishStatus()) {
            // The newline keeps the English line with its author apart from the localized text
            // that may follow.
            textBuilder.append(sentence.engWithAuthor()).append("\n")
        }
        if (AppUtils.hasLocalizedStatus()) {
            textBuilder.append(sentence.vietnamese)
        }

        updateSelectedText(textBuilder.toString())
    }

    override fun onShareFacebook() {
        AppUtils.shareLinkToFacebook(selectedText, activity, null)
    }

    override fun onShareWhatsApp() {
        // Show the loading state, then finish the share after two seconds
        GlobalScope.launch(Dispatchers.Main) {
            showSaveFileDialog(false)
            delay(2000L)
            dismissSaveFileDialog()
        }
        // Runs at once without waiting for the coroutine's delay; the coroutine only shows and
        // hides the loading dialog around it.
        AppUtils.shareTextToPackage(selectedText, activity, "com.whatsapp")
    }

    override fun onShareTwitter() {
        AppUtils.shareTextToTwitter(selectedText, activity)
    }

    override fun onShareCopyLink() {
        AppUtils.copyText(activity, selectedText)
    }

    override fun onShareSystem() {
        AppUtils.shareTextToPackage(selectedText, activity, null)
    }

    override fun onEdit(sentence: Sentence) {
        // Sentences with no id open nothing; the id is narrowed to Int for the edit dialog.
        sentence.id?.let { id ->
            AddDialogFragment()
                    .apply { withSentenceId(id.toInt()) }
                    .show(parentFragmentManager, "edit")
        }
    }

    override fun onComment(sentence: Sentence) {
        // With no parent fragment nothing happens, since navigation uses the parent's controller.
        parentFragment?.let {
            it.findNavController()
                    .navigate(R.id.action_profile_dest_to_userLikeCommentBottomDialog,
                            Bundle().apply {
                                // A missing id is sent as -1.
                                putInt(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.sentenceIdKey, sentence.id?.toInt() ?: -1)
                                putSerializable(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.fromKey, UserLikeCommentBottomDialog.LikeListType.COMMENT)
                            })
        }
    }

    override fun onLike(sentence: Sentence) {
        // When not logged in, the login dialog opens and the like is left unchanged; onLoginResult
        // does nothing, so the user must tap like again after logging in.
        if (!AppUtils.isFacebookLoggedIn()) {
            showLoginDialog(this)
            return
        }
        sentence.changeLikeAndUpToFirebase()
    }

    override fun onItemClick(sentence: Sentence) {
    }

    override fun onAvatarClick(sentence: Sentence) {
    }

    override fun onLoginResult(success: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ProfileQuoteBaseBinding>(inflater,
                R.layout.layout_fragment_quote,
                container,
                false)

        binding.also {
            it.setProfile(viewModel)
            // Gives the binding the view's lifecycle so LiveData bindings update only while the
            // view exists.
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is disabled here for this list.
        view.findViewById<SwipeRefreshLayout>(R.id.user_like_swipe_refresh).isEnabled = false
        setupRecyclerView()
    }

    override fun onLikeCountClick(item: Sentence) {
        parentFragment?.let {
            it.findNavController()
                    .navigate(R.id.action_profile_dest_to_userLikeCommentBottomDialog,
                            Bundle().apply {
                                putInt(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.sentenceIdKey, item.id?.toInt() ?: -1)
                                // USER_LIKE asks the shared destination for the list of likers
                                // instead of comments.
                                putSerializable(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.fromKey, UserLikeCommentBottomDialog.LikeListType.USER_LIKE)
                            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateSelectedText(text: String?) {
        selectedText = text
        // The text is stored before the dialog opens because the dialog's callbacks read
        // selectedText.
        showShareDialog(this)
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.profile_quote_rcy).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = SentenceAdapter(it.context, false, this)
            // The observer is tied to viewLifecycleOwner so it stops when the view is destroyed;
            // null results are skipped, and each submission runs in an IO coroutine cancelled with
            // the view.
            viewModel.searchResults.observe(viewLifecycleOwner, Observer { result ->
                result?.let { data ->
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        (it.adapter as SentenceAdapter).submitData(data)
                    }
                }
            })
        }
    }
}
