/*
 * Runs the dialog for creating a sentence or for editing and deleting an existing one, with the
 * layout bound to AddDialogViewModel. onCreate builds the category list from two resource arrays
 * and, when arguments carry a sentence id, asks the view model to load that sentence. Loading and
 * result observers are tied to the fragment's lifecycle, while the sentence observer is tied to
 * the view's lifecycle. The create and delete buttons both route through onClick, and delete first
 * goes through a confirm dialog that calls back onConfirm. A successful result closes the dialog,
 * and for a new sentence it also switches the shared view model's sentence type.
 */
package com.selsarix.sentence.data.sentence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.selsarix.sentence.analytics.FirebaseAnalyticUtils
import com.selsarix.sentence.com.selsarix.sentence.model.Category
import com.selsarix.sentence.databinding.AddSentenceBinding
import com.selsarix.sentence.dialog.base.BaseDialogFragment
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseActivity.ConfirmDialogListener
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.viewmodel.SentenceViewModel2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AddDialogFragment : BaseDialogFragment(),
    View.OnClickListener,
    ConfirmDialogListener {

    // region [ Properties variables ]

    private val logTag = "javaClass"
    /**
     * Shared by withSentenceId and onCreate, so both sides always read and write the same key.
     */
    private val sentenceIdKey = "SENTENCE_ID"

    private val viewModel: AddDialogViewModel by viewModel()
    private val sharedViewModel: SentenceViewModel2 by sharedViewModel()
    /**
     * Filled in onCreate, which runs before onViewCreated, so the dropdown setup and the sentence
     * observer can read it there.
     */
    private lateinit var category: List<Category>

    // endregion

    // region [ Lifecycle ]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetch categories
        val categoryKey = resources.getIntArray(R.array.category_key)
        val categoryValue = resources.getStringArray(R.array.category_value)
        // Pairs keys with values by index, so key[2] gets value[2]; a value array shorter than the
        // key array makes the indexing throw.
        category = categoryKey.mapIndexed { index, key -> Category(key, categoryValue[index]) }
        // With no arguments the dialog creates a new sentence and viewModel.sentence stays null;
        // Bundle.getInt returns 0 when the key is absent.
        arguments?.let {
            val sentenceId = it.getInt(sentenceIdKey)
            viewModel.fetchSentence(sentenceId)
        }
        // Registered with the fragment as owner in onCreate, so these observers outlive any
        // recreation of the view.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<AddSentenceBinding>(
            inflater, R.layout.layout_dialog_add, container, false
        )
        // Bind layout to ViewModel
        binding.viewModel = viewModel
        // Without a lifecycle owner the bound LiveData fields would not push updates into the
        // layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Setup dialog
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The transparent window lets the layout draw its own background; the dialog fills the
        // width and wraps its height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup view
        setupCategoryDropdown()
        bindButtons()
        // Needs the view and the category list, so it runs here instead of in onCreate.
        observeSentence()
    }

    override fun onConfirm() {
        // Delete is refused offline, just as upload is in uploadSentence.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            showMessage(true, getString(R.string.message_connection))
            return
        }
        viewModel.deleteSentence()
    }

    override fun onDecline() {
        // Do nothing
    }

    // endregion

    // region [ Special-purpose methods ]

    fun withSentenceId(sentenceId: Int): AddDialogFragment {
        // Replaces any earlier arguments and returns this for chaining; it must run before
        // onCreate, which is where the id is read.
        val args = Bundle()
        args.putInt(sentenceIdKey, sentenceId)
        arguments = args
        return this
    }

    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // region [ Event handlers ]

    override fun onClick(view: View?) {
        // Matches by identity against the buttons looked up in the current view; any other view is
        // ignored.
        when (view) {
            requireView().findViewById<MaterialButton>(R.id.user_comment_btn_create) -> {
                uploadSentence()
            }
            requireView().findViewById<ImageView>(R.id.user_add_btn_delete) -> {
                confirmDelete()
            }
            else -> {} // Do nothing
        }
    }

    private fun uploadSentence() {
        if (!AppUtils.isNetworkConnected(requireContext())) {
            showMessage(true, getString(R.string.message_connection))
            return
        }
        viewModel.submitSentence()
    }

    private fun confirmDelete() {
        // Passes this as the listener, so onConfirm or onDecline gets the answer; the analytics
        // event is logged when the dialog opens, whatever the user then picks.
        showDialog(false, getString(R.string.delete_confirm), this)

        // Log event
        FirebaseAnalyticUtils.logDeleteClick(
            requireContext(),
            viewModel.sentence.value
        )
    }

    // endregion

    // region [ UI handlers ]

    private fun observeViewModel() {
        viewModel.loading.observe(this, { isLoading ->
            if (isLoading) {
                setLoading(false)
            } else {
                hideLoading()
            }
        })
        // uploadResult starts as null, so nothing happens until a save or delete reports true or
        // false.
        viewModel.uploadResult.observe(this, { uploadResult ->
            uploadResult?.let {
                if (it) {
                    // When adding a new sentence, switch the shared sentence type
                    if (viewModel.sentence.value == null) {
                        // Only a newly added sentence changes the shared type.
                        sharedViewModel.setSentenceType(Sentence.TYPE_YOUR)
                    }
                    // If modifying sentence, dismiss without changing sentence type
                    dismiss()
                    Toast.makeText(
                        context,
                        getString(R.string.add_upload_success),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // For both adding and deleting
                    Toast.makeText(
                        context,
                        getString(R.string.add_upload_fail),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    private fun setupCategoryDropdown() {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_add_type_item,
            category
        )
        // If the edit text is not an AutoCompleteTextView, the as? cast skips the whole dropdown
        // setup.
        requireView().findViewById<TextInputLayout>(R.id.add_type_layout)
            .editText?.let { editText ->
                (editText as? AutoCompleteTextView)?.let { autoCompleteTextView ->
                    autoCompleteTextView.setAdapter(adapter)
                    autoCompleteTextView.onItemSelectedListener = (object :
                        AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            // Do nothing
                        }

                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Do nothing
                        }

                    })
                    // Matches on the displayed text rather than the position, so with duplicate
                    // names the first matching category wins.
                    autoCompleteTextView.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            val selectedItem = autoCompleteTextView.text.toString()
                            // Falls back to the default type when no category matches
                            viewModel.selectCategory(category.find { it.name == selectedItem })
                        }
                }
            }
    } // End setupCategoryDropdown

    private fun bindButtons() {
        // Both buttons share this listener, and onClick tells them apart.
        requireView().findViewById<MaterialButton>(R.id.user_comment_btn_create).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.user_add_btn_delete).setOnClickListener(this)
    }

    private fun observeSentence() {
        // Make sure AutocompleteTextView displays correct type
        viewModel.sentence.observe(
            viewLifecycleOwner, { sentence ->
                Timber.d("$logTag sentence observer $sentence")
                // New sentences (null) and unmatched types show category[0]; for example, a
                // sentence of type 3 shows the category whose key is 3. setText with false leaves
                // the dropdown unfiltered.
                requireView().findViewById<TextInputLayout>(R.id.add_type_layout).editText?.let { editText ->
                    (editText as? AutoCompleteTextView)?.let { autoCompleteTextView ->
                        val selectedCategory = category.find { item ->
                            sentence?.let { sentence -> item.key == sentence.type } ?: false
                        } ?: category[0]
                        autoCompleteTextView.setText(selectedCategory.name, false)
                    }
                }
            }
        )
    }
    // endregion
}
