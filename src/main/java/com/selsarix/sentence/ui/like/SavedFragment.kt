/*
 * Shows the saved pictures from SavedViewModel in a two-column grid and opens a tapped picture in
 * a full-screen dialog that pages through the same list. Both the grid adapter and the dialog's
 * pager adapter are fed from the pictures LiveData, and the observer refreshes both on each change
 * so pager positions keep matching list indices. The dialog is built once on the first tap, reused
 * after that, and discarded in onDestroyView. Its share button stores the current picture's path
 * in currentPicPath before opening the share menu, and the BaseActivity share callbacks read that
 * field.
 */
package com.selsarix.sentence.ui.like

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.selsarix.sentence.adapter.SavedPictureAdapter
import com.selsarix.sentence.adapter.SavedPicturePagerAdapter
import com.selsarix.sentence.databinding.SavedBinding
import com.selsarix.sentence.model.PictureSave
import com.selsarix.sentence.ui.base.BaseActivity
import com.selsarix.sentence.ui.base.BaseFragment
import com.selsarix.sentence.ui.customview.sentence.CustomTextView
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.viewmodel.SavedViewModel
import com.selsarix.sentence.three.R
import com.facebook.FacebookException
import com.facebook.FacebookCallback
import com.facebook.share.Sharer

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SavedFragment : BaseFragment(), SavedPictureAdapter.SavedPictureListener, View.OnClickListener, BaseActivity.ShareMenuListener,
    FacebookCallback<Sharer.Result> {
    private val viewModel: SavedViewModel by viewModel()
    /**
     * Binds the view model into the layout and makes this fragment the lifecycle owner, so
     * LiveData expressions in the layout stay current.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<SavedBinding>(inflater, R.layout.saved_fragment, container, false)
        binding.setSentence(viewModel)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener(this)
    }
    /**
     * Does nothing if the fragment has no context. Otherwise it attaches the adapter and starts
     * observing, so no pictures arrive without an adapter to receive them.
     */
    private fun setupRecyclerView() {
        getContext()?.let{ context ->
            val adapter = SavedPictureAdapter(context, this)
            requireView().findViewById<RecyclerView>(R.id.saved_rcy).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.saved_rcy).layoutManager = GridLayoutManager(getContext(), 2)
            observePictures(adapter)
        }
    }

    /**
     * Observes with viewLifecycleOwner, so updates stop when the view is destroyed and
     * requireView() inside the callback has a view to find. An empty list shows the empty message
     * with a fall-down animation, and a non-empty list hides the message and replays the grid's
     * layout animation.
     */
    private fun observePictures(adapter: SavedPictureAdapter) {
        viewModel.pictures.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                requireView().findViewById<CustomTextView>(R.id.saved_tv_mess_empty).visibility = View.VISIBLE
                val animation = AnimationUtils.loadAnimation(getContext(), R.anim.item_anim_fall_down)
                requireView().findViewById<CustomTextView>(R.id.saved_tv_mess_empty).startAnimation(animation)
            } else {
                requireView().findViewById<CustomTextView>(R.id.saved_tv_mess_empty).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.saved_rcy).startLayoutAnimation()
            }
            adapter.setItems(list)
            // If the dialog is open, the pager gets the new list too. After a removal, pager
            // positions then keep indexing the same list that the remove and share handlers read
            // from viewModel.pictures.
            var dialog = fullPicDialog
            if ( dialog != null) {
                var pager =
                    dialog.findViewById<ViewPager>(R.id.dialog_full_pic_viewpager)
                (pager.adapter as SavedPicturePagerAdapter).setPictures(list.toMutableList())
            }
        }
    }

    override fun onPictureClicked(pictureSave: PictureSave) {
        showFullPicDialog(pictureSave)
    }

    /**
     * Null until the first tap, and null again after onDestroyView.
     */
    private var fullPicDialog: Dialog? = null
    /**
     * Written by the dialog's share button and read by every share callback. It stays null until a
     * share has started.
     */
    private var currentPicPath:String? = null
    /**
     * Builds the dialog only when fullPicDialog is null. Every later tap reuses it and only moves
     * the pager.
     */
    private fun showFullPicDialog(pictureSave: PictureSave) {
        this.activity?.let{ activity: FragmentActivity ->
            if (fullPicDialog == null) {
                fullPicDialog = Dialog(activity)
                fullPicDialog?.let{ fPicDialog: Dialog ->
                    fPicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    fPicDialog.setContentView(R.layout.layout_dialog_full_pic)
                    fPicDialog.setCancelable(false)
                    val layoutParams =
                        fPicDialog.findViewById<FrameLayout>(R.id.dialog_full_pic_ll).layoutParams
                    // Sets the width from AppUtils.getScreenWidth with factor 1f, then
                    // requestLayout applies the changed params.
                    layoutParams.width = AppUtils.getScreenWidth(activity, 1f)
                    fPicDialog.findViewById<FrameLayout>(R.id.dialog_full_pic_ll).requestLayout()
                    fPicDialog.setCanceledOnTouchOutside(true)
                    // A transparent window background lets the layout's own content define what is
                    // visible around the picture.
                    fPicDialog.window?.let { win: Window -> win.setBackgroundDrawableResource(android.R.color.transparent) }
                    val viewpagerAdapter = SavedPicturePagerAdapter(activity)
                    val viewPager = fPicDialog.findViewById<ViewPager>(R.id.dialog_full_pic_viewpager)
                    viewPager.adapter = viewpagerAdapter
                    // The remove and share listeners are attached only if pictures already holds a
                    // value when the dialog is built. Because the dialog is reused, a null value
                    // here leaves those buttons without listeners for the life of the dialog.
                    viewModel.pictures.value?.let{
                        viewpagerAdapter.setPictures(it.toMutableList())
                        fPicDialog.findViewById<ImageView>(R.id.dialog_full_pic_btn_remove)
                            .setOnClickListener {
                                viewModel.pictures.value?.let{ pictures ->
                                    var pager = fPicDialog.findViewById<ViewPager>(R.id.dialog_full_pic_viewpager)
                                    // Reads the page index at click time and maps it into the live
                                    // list. For example, on page 1 of three pictures it removes
                                    // pictures[1].
                                    viewModel.removeData(pictures[pager.currentItem])
                                }

                                fPicDialog.dismiss()
                            }
                        fPicDialog.findViewById<ImageView>(R.id.dialog_full_pic_btn_share)
                            .setOnClickListener {
                                viewModel.pictures.value?.let{ pictures ->
                                    var pager = fPicDialog.findViewById<ViewPager>(R.id.dialog_full_pic_viewpager)
                                    // Share callbacks read currentPicPath, so it must be set
                                    // before showShareDialog opens the share menu.
                                    currentPicPath = pictures[pager.currentItem].picPath
                                    showShareDialog(this)
                                }
                            }
                    }

                    fPicDialog.findViewById<ImageView>(R.id.dialog_full_pic_btn_close)
                        .setOnClickListener {
                            fPicDialog.dismiss()
                        }
                }
            }
            // Shows the dialog first, then jumps to the tapped picture. For example, tapping the
            // third grid item gives indexOf 2, so the pager opens on page 2.
            fullPicDialog?.let { dlgFullPic ->
                dlgFullPic.show()
                getContext()?.let {
                    viewModel.pictures.value?.let {
                        dlgFullPic.findViewById<ViewPager>(R.id.dialog_full_pic_viewpager).currentItem = it.indexOf(pictureSave)
                        // Tells the pager adapter its data may have changed, since the list can
                        // differ from the one it held at the last tap.
                        dlgFullPic.findViewById<ViewPager>(R.id.dialog_full_pic_viewpager).adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog belongs to this view's activity, so it goes with the view.
        fullPicDialog?.dismiss()
        fullPicDialog = null
    }

    /**
     * Returns null before the first tap and after the view is destroyed.
     */
    fun getFullPicDialogValue(): Dialog? {
        return fullPicDialog
    }

    override fun onClick(v: View) {
        // Only the close button registers this listener, so any other view is ignored.
        if (v == requireView().findViewById<ImageView>(R.id.btn_close)) {
            findNavController().navigateUp()
        }
    }

    override fun onShareFacebook() {
        // Each share callback passes the path saved by the dialog's share button and the current
        // activity to an AppUtils helper.
        AppUtils.shareImageToInstagram(currentPicPath, activity)
    }

    override fun onShareTwitter() {
        AppUtils.shareImageToTwitter(currentPicPath, activity)
    }

    override fun onShareWhatsApp() {
        // The coroutine runs on the main thread and shows the save-file dialog for 2000 ms. launch
        // returns at once, so the share call below starts without waiting for the delay.
        GlobalScope.launch(Dispatchers.Main) {
            showSaveFileDialog(false)
            delay(2000)
            dismissSaveFileDialog()
        }

        AppUtils.shareImageToPackage(currentPicPath, activity, null)
    }
    override fun onError(error: FacebookException?) {

    }
    override fun onShareCopyLink() {
        AppUtils.shareImageToZalo(currentPicPath, activity)
    }

    override fun onShareSystem() {
        // Passes this fragment as the FacebookCallback, so the share result comes back through
        // onSuccess, onCancel or onError.
        AppUtils.shareImageToFacebook(currentPicPath, activity, this)
    }

    override fun onCancel() {

    }

    override fun onSuccess(result: Sharer.Result?) {

    }

}
