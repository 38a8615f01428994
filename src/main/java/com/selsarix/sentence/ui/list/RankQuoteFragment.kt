/*
 * Shows a ranked list of sentences in a RecyclerView and handles the actions taken on each item.
 * The fragment observes the ranking view model and passes each emitted value to the adapter, which
 * reports clicks back to this fragment through SentenceActionListener. Choosing an item stores it
 * in the activity-shared view model before navigating, so the destination can read it. Sharing
 * takes two steps: onShare builds the text and stores it in shareText, and the later share-menu
 * callbacks send that stored text.
 */
package com.selsarix.sentence.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.adapter.SentenceAdapter.SentenceActionListener
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeCommentBottomDialog
import com.selsarix.sentence.data.sentence.AddDialogFragment
import com.selsarix.sentence.dialog.login.LoginDialog.LoginListener
import com.selsarix.sentence.three.R
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.ui.base.BaseActivity.ShareMenuListener
import com.selsarix.sentence.ui.base.BaseFragment
import com.selsarix.sentence.viewmodel.SentenceViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class RankQuoteFragment : BaseFragment(), SentenceActionListener,
    ShareMenuListener, LoginListener {
    /**
     * sharedViewModel scopes this to the host activity, so a sentence selected here is visible to
     * other fragments that share the same view model.
     */
    private val sentenceViewModel: SentenceViewModel2 by sharedViewModel()
    /**
     * viewModel scopes this to this fragment; it supplies the ranked sentences shown in the list.
     */
    private val rankViewModel: SentenceViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_rank_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rcy: RecyclerView =
            requireView().findViewById(ResourceIds.rank_rcy)
        //recyclerview
        rcy.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets this fragment as its listener, so item actions arrive in the
            // override methods below.
            adapter = SentenceAdapter(context, true, this@RankQuoteFragment)
            // PREVENT_WHEN_EMPTY delays restoring the saved scroll position until the adapter has
            // items, so the position is not applied to an empty list.
            adapter!!.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        // Using viewLifecycleOwner stops the observer when the view is destroyed; each value is
        // submitted from a coroutine in lifecycleScope.
        rankViewModel.sentences.observe(viewLifecycleOwner) {
            lifecycleScope.launch(Dispatchers.IO) {
               (rcy.adapter as SentenceAdapter).submitData(it)
            }
        }
    }

    override fun onItemClick(sentence: Sentence) {
        // The selection is stored before navigating so the edit destination finds it in the shared
        // view model.
        sentenceViewModel.selectSentence(sentence)
        // Navigation uses the parent fragment's controller; if there is no parent, the safe calls
        // skip navigation.
        parentFragment?.findNavController()?.navigate(R.id.next_action_rank_dest_to_edit_dest)
    }

    override fun onAvatarClick(sentence: Sentence) {

    }

    override fun onLike(sentence: Sentence) {
        Timber.d("selsarix item click $sentence")
        // Likes require a Facebook login; without it, the login dialog opens and the like is not
        // applied.
        if (!AppUtils.isFacebookLoggedIn()) {
            showLoginDialog(this)
            return
        }
        sentence.changeLikeAndUpToFirebase()
    }

    override fun onComment(sentence: Sentence) {
        parentFragment?.findNavController()?.run {
            val bundle = Bundle().apply {
                putInt(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.sentenceIdKey, sentence.id!!)
                // Comments and like counts open the same bottom dialog; the LikeListType under
                // fromKey chooses which list it shows.
                putSerializable(
                    UserLikeCommentBottomDialog.ArgKeys.INSTANCE.fromKey,
                    UserLikeCommentBottomDialog.LikeListType.COMMENT
                )
            }
            navigate(R.id.action_rank_dest_to_userLikeCommentBottomDialog, bundle)
        }
    }

    override fun onLoginResult(success: Boolean) {

    }

    override fun onLikeCountClick(item: Sentence) {
        parentFragment?.findNavController()?.run {
            val bundle = Bundle().apply {
                putInt(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.sentenceIdKey, item.id!!)
                putSerializable(
                    UserLikeCommentBottomDialog.ArgKeys.INSTANCE.fromKey,
                    UserLikeCommentBottomDialog.LikeListType.USER_LIKE
                )
            }
            navigate(R.id.action_rank_dest_to_userLikeCommentBottomDialog, bundle)
        }
    }

    /**
     * Holds the text from the last onShare call; it stays null until onShare has run.
     */
    private var shareText: String? = null

    private fun setShareText(text: String?) {
        shareText = text
        showShareDialog(this)
    }

    override fun onShare(sentence: Sentence) {
        // With both statuses on, the text is engWithAuthor, a newline, then vietnamese; with only
        // the localized status, just vietnamese; with neither, an empty string.
        val textWithAuthor =
            if (AppUtils.hasEnglishStatus()) "${sentence.engWithAuthor()}\n" else ""
        val text =
            "$textWithAuthor${if (AppUtils.hasLocalizedStatus()) sentence.vietnamese else ""}"
        setShareText(text)
    }

    override fun onEdit(sentence: Sentence) {
        // Sentences without an id are ignored, since the edit dialog is opened by id.
        val id = sentence.id ?: return
        val dialog = AddDialogFragment()
        dialog.withSentenceId(id)
        dialog.show(parentFragmentManager, "edit")
    }

    override fun onShareFacebook() {
        AppUtils.shareLinkToFacebook(shareText, activity, null)
    }

    override fun onShareWhatsApp() {
        // The save-file dialog is shown on the main thread and dismissed after 2000 ms, while the
        // share call below runs right away.
        GlobalScope.launch(Dispatchers.Main) {
            showSaveFileDialog(false)
            delay(2000L)
            dismissSaveFileDialog()
        }
        // The WhatsApp package name sends the share to that app; onShareSystem passes null
        // instead.
        AppUtils.shareTextToPackage(shareText, activity, "com.whatsapp")
    }

    override fun onShareTwitter() {
        AppUtils.shareTextToTwitter(shareText, activity)
    }

    override fun onShareSystem() {
        AppUtils.shareTextToPackage(shareText, activity, null)
    }

    override fun onShareCopyLink() {
        AppUtils.copyText(activity, shareText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
