/*
 * Ties two view models together: the activity-shared SentenceViewModel2 drives the text sections,
 * and this fragment's PictureEditViewModel and its helper supply background pictures by type.
 * Downloads land in pictureEdits. Its observer refills the picture adapter, sets the load-more
 * footer against pictureSize and shows the first picture until one is chosen, and onSizeLoaded,
 * onError and onComplete feed the same state. Clicks from both bottom menus, close, gallery and
 * done all go through onClick, which first passes a menu item to its menu container and then acts
 * on the currently selected text.
 */
package com.selsarix.sentence.ui.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.selsarix.sentence.adapter.FontAdapter
import com.selsarix.sentence.adapter.PictureEditAdapter
import com.selsarix.sentence.adapter.TypePicAdapter
import com.selsarix.sentence.databinding.EditLayoutBinding
import com.selsarix.sentence.download.SourceFirebase
import com.selsarix.sentence.model.PictureEdit
import com.selsarix.sentence.model.TypePic
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseFragment
import com.selsarix.sentence.ui.customview.edit.EditSection
import com.selsarix.sentence.ui.customview.edit.MenuBottomEdit
import com.selsarix.sentence.viewmodel.PictureEditViewModel
import com.selsarix.sentence.viewmodel.SentenceViewModel2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import yuku.ambilwarna.AmbilWarnaDialog

/**
 * The picture editor (edit_dest): the current quote of Home's SentenceViewModel2 over a background
 * picture. The main menu picks the background (picture packs by type, downloaded from Storage the
 * first time and by "more", or a picture of the gallery), opens the text tools or saves the picture
 * and opens share_dest with its path. The text menu edits the selected text: its words, background,
 * font, colour and style.
 */
class EditFragment : BaseFragment(), View.OnClickListener, EditSection.EditSectionListener,
    TypePicAdapter.TypePicListener, PictureEditAdapter.PictureEditListener, FontAdapter.FontListener,
    SourceFirebase.DownloadProgressListener, SourceFirebase.SizeListener {

    /**
     * Scoped to the activity, so this is the same instance Home uses, and its current quote is the
     * one edited here.
     */
    private val sentenceViewModel: SentenceViewModel2 by sharedViewModel()
    private val viewModel: PictureEditViewModel by viewModel()
    private lateinit var binding: EditLayoutBinding
    private lateinit var typePicAdapter: TypePicAdapter
    private lateinit var pictureAdapter: PictureEditAdapter

    // How many pictures the store holds for the current type; -1 until picture_size answers.
    private var pictureSize = -1
    /**
     * Set by a gallery pick or a chosen picture, so later list updates stop replacing the
     * background. It is reset in onViewCreated so that a new view gets the first picture again.
     */
    private var backgroundShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per screen: the first pack of every type that has no picture yet.
        viewModel.helper.progressListener = this
        // The listener is assigned before the start, so progress and completion reach showProgress
        // and onComplete. onCreate runs once per fragment instance, not once per view.
        viewModel.helper.startDownloadFirstTime(viewModel, viewModel.typePics)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.edit_fragment, container, false)
        binding.setViewModel(sentenceViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundShown = false
        binding.editSection.bindViewModel(sentenceViewModel, viewLifecycleOwner)
        binding.editSection.mListener = this
        binding.editSection.limitTextWidth(requireActivity())
        // The text background tool works on the section's selected text, so it is given the
        // section and the activity before any selection happens.
        binding.editTextBackground.editSection = binding.editSection
        binding.editTextBackground.activity = requireActivity()

        typePicAdapter = TypePicAdapter(requireContext(), this)
        typePicAdapter.setItems(viewModel.typePics)
        binding.rcySelectTypeImg.adapter = typePicAdapter
        pictureAdapter = PictureEditAdapter(requireContext(), this)
        binding.rcySelectImg.adapter = pictureAdapter
        // Each font is previewed with the sample "Aa", and a pick reaches onFontSelected.
        binding.rcySelectFont.adapter = FontAdapter(requireContext(), "Aa", this).apply {
            setFonts(listOf(Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE))
        }

        viewModel.pictureEdits.observe(viewLifecycleOwner) { pictures ->
            pictureAdapter.setItems(pictures)
            // The footer waits for the store size. With 12 pictures in the store and 10 in the
            // list it shows; with 12 listed it hides.
            if (pictureSize >= 0) showLoadMore(pictures.size < pictureSize)
            // The first picture is the background until the user picks one.
            if (!backgroundShown) pictures.firstOrNull()?.let { onPictureSelected(it) }
        }
        // currentType lives in the view model and so survives a new view. Without it the first
        // type is used, which needs typePics to be non-empty.
        val type = viewModel.currentType ?: viewModel.typePics.first()
        typePicAdapter.selectPosition(typePicAdapter.indexOfType(type.type))
        onTypeSelected(type)

        // Every id in both lists must exist in this view, because findViewById is used without a
        // null check.
        for (id in MAIN_MENU + TEXT_MENU) view.findViewById<MenuBottomEdit>(id).setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.imgGallery.setOnClickListener(this)
        binding.btnEditTextDone.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Main-menu items go to the main container and text-menu items to the text container,
        // before the action below runs.
        if (v.id in MAIN_MENU) binding.menuBottomEditAll.setMenuClick(v as MenuBottomEdit)
        if (v.id in TEXT_MENU) binding.menuBottomEditText.setMenuClick(v as MenuBottomEdit)
        // The selected text may be null. In that case the colour dialog is not shown, style and
        // done do nothing to it, and the edit box opens empty. Style steps by (style + 1) % 4, so
        // bold italic (3) wraps to normal (0), and a missing typeface counts as normal.
        val text = binding.editSection.mCurrentSelectTv
        when (v.id) {
            // Shows or hides the picture lists, so the whole picture can be seen.
            R.id.edit_menu_background_img -> (if (binding.rcySelectImg.visibility == View.VISIBLE) View.GONE else View.VISIBLE).let {
                binding.rcySelectTypeImg.visibility = it
                binding.rcySelectImg.visibility = it
            }
            // The chosen picture comes back through onActivityResult under PICK_PICTURE.
            R.id.edit_menu_picture, R.id.img_gallery ->
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE)
            // Selecting a text opens the text menu through onEngSelected / onVnSelected.
            R.id.edit_menu_text -> binding.editSection.highlightCurrentSelection()
            R.id.edit_menu_emoji, R.id.edit_menu_text_edit -> {
                binding.edtText.setText(text?.text)
                binding.frEditText.visibility = View.VISIBLE
            }
            R.id.edit_menu_share -> sharePicture()
            R.id.edit_menu_text_background -> showTextTool(background = true)
            R.id.edit_menu_text_edit_font -> showTextTool(background = false)
            R.id.edit_menu_text_edit_color -> if (text != null) AmbilWarnaDialog(requireContext(), text.currentTextColor, true,
                object : AmbilWarnaDialog.OnAmbilWarnaListener {
                    override fun onOk(dialog: AmbilWarnaDialog, color: Int) = text.setTextColor(color)
                    override fun onCancel(dialog: AmbilWarnaDialog) {}
                }).show()
            // Normal, bold, italic, bold italic in turn.
            R.id.edit_menu_text_edit_style -> text?.let { it.typeface = Typeface.create(it.typeface, ((it.typeface?.style ?: 0) + 1) % 4) }
            R.id.btn_edit_text_done -> {
                text?.text = binding.edtText.text
                binding.frEditText.visibility = View.GONE
            }
            // With the text menu open, close first leaves that menu and clears the selection. Only
            // from the main menu does it leave the screen.
            R.id.btn_close -> if (binding.editTextMenuSection.visibility == View.VISIBLE) {
                binding.editSection.deselectAll(false)
                binding.editTextMenuSection.visibility = View.GONE
                binding.editMainMenuSection.visibility = View.VISIBLE
            } else findNavController().navigateUp()
        }
    }

    /**
     * The background tool and the font list are alternatives: showing one hides the other.
     */
    private fun showTextTool(background: Boolean) {
        binding.editTextBackground.visibility = if (background) View.VISIBLE else View.GONE
        binding.rcySelectFont.visibility = if (background) View.GONE else View.VISIBLE
    }

    private fun showTextMenu() {
        binding.editMainMenuSection.visibility = View.GONE
        binding.editTextMenuSection.visibility = View.VISIBLE
        // Refreshed on each selection, so the tool shows the newly selected text's settings.
        binding.editTextBackground.updateViewsFromSection()
    }

    override fun onEngSelected() = showTextMenu()

    override fun onVnSelected() = showTextMenu()

    /** Saves the picture as it is drawn (without the selection border) and shares the file. */
    private fun sharePicture() {
        binding.editSection.deselectAll(false)
        showSaveFileDialog(false)
        // Launched in the view's scope, so leaving the screen cancels the wait. The dialog closes
        // and navigation happens only after saveToFile's result arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            val path = viewModel.saveToFile(binding.editSection).await()
            dismissSaveFileDialog()
            // The saved file's path is passed as the argument pathImageShare.
            findNavController().navigate(R.id.share_dest, bundleOf("pathImageShare" to path))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or a result without a URI, leaves the background as it was.
        if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && uri != null) {
            backgroundShown = true
            Glide.with(this).load(uri).into(binding.editSection.findViewById<ImageView>(R.id.img_edit))
        }
    }

    override fun onTypeSelected(typePic: TypePic) {
        // Reset so the previous type's size cannot decide the footer while the new size is
        // pending. The answer comes back through onSizeLoaded or onError.
        pictureSize = -1
        showLoadMore(false)
        viewModel.getPictureEditByType(typePic)
        viewModel.helper.requestPictureSize(typePic, this)
    }

    override fun onSizeLoaded(size: Int) {
        pictureSize = size
        // Pictures may already be listed when the size arrives, so the footer is also decided
        // here.
        showLoadMore((viewModel.pictureEdits.value?.size ?: 0) < size)
    }

    override fun onError() = showLoadMore(false)

    private fun showLoadMore(show: Boolean) {
        // Only a change of state reaches the adapter.
        if (show != pictureAdapter.isLoadingMore) pictureAdapter.setLoadingMore(show)
    }

    /** The next pack (5 pictures) of the current type; the files are numbered from 0. */
    override fun onLoadMore() {
        val type = viewModel.currentType ?: return
        val count = viewModel.pictureEdits.value?.size ?: 0
        // With 10 pictures listed and 12 in the store, this asks for files from 10 to minOf(15,
        // 12) = 12, so the last pack can be shorter than PACK.
        viewModel.helper.downloadEditPictures(viewModel, type, count, minOf(count + PACK, pictureSize))
    }

    override fun onPictureSelected(pictureEdit: PictureEdit) {
        // A chosen picture also stops the automatic first-picture background.
        backgroundShown = true
        Glide.with(this).load(pictureEdit.picPath).into(binding.editSection.findViewById<ImageView>(R.id.img_edit))
    }

    override fun onFontSelected(typeface: Typeface) {
        binding.editSection.mCurrentSelectTv?.typeface = typeface
    }

    /**
     * Success and failure both advance the same progress bar.
     */
    override fun onPictureDownloaded(percent: Float, path: String) = showProgress(percent)

    override fun onPictureFailed(percent: Float) = showProgress(percent)

    private fun showProgress(percent: Float) {
        binding.editSectionLoading.visibility = View.VISIBLE
        binding.elasticDownloadView.setProgress(percent)
    }

    override fun onComplete() {
        binding.editSectionLoading.visibility = View.GONE
        // The list is reloaded for the current type, so the observer shows the new pictures.
        viewModel.currentType?.let { viewModel.getPictureEditByType(it) }
    }

    private companion object {
        const val PICK_PICTURE = 1
        const val PACK = 5
        /**
         * These lists route clicks in onClick and decide which items get this listener in
         * onViewCreated.
         */
        val MAIN_MENU = listOf(R.id.edit_menu_background_img, R.id.edit_menu_picture, R.id.edit_menu_text,
            R.id.edit_menu_emoji, R.id.edit_menu_share)
        val TEXT_MENU = listOf(R.id.edit_menu_text_edit, R.id.edit_menu_text_background, R.id.edit_menu_text_edit_font,
            R.id.edit_menu_text_edit_color, R.id.edit_menu_text_edit_style)
    }
}
