/*
 * Drives the app's main sentence screen, where one sentence is shown on a swipeable card or many
 * are shown in a list, and a left menu and a right floating menu switch category, display mode and
 * the other screens. Data flows from the shared SentenceViewModel2 through LiveData observers that
 * are set up in onViewCreated, then into the card views, the SentenceAdapter and the highlighted
 * menu button. Clicks reach onClick or a few dedicated lambdas, which call the view model,
 * navigate, or open share, login and music dialogs. Small settings such as shuffle, the chosen
 * category, the stored avatar and the guide counters live in Hawk, so they outlast the fragment.
 * Facebook sign-in is turned into a Firebase credential, and an AccessTokenTracker clears the
 * stored profile on logout.
 */
package com.selsarix.sentence.ui.sentence

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsarix.sentence.adapter.SentenceAdapter
import com.selsarix.sentence.analytics.FirebaseAnalyticUtils
import com.selsarix.sentence.com.selsarix.sentence.model.event.MusicChangeEvent
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeCommentBottomDialog
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileFragment
import com.selsarix.sentence.data.sentence.AddDialogFragment
import com.selsarix.sentence.databinding.SentenceScreenBinding
import com.selsarix.sentence.dialog.login.LoginDialog
import com.selsarix.sentence.download.SourceFirebase
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.model.Version
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseActivity
import com.selsarix.sentence.ui.base.BaseFragment
import com.selsarix.sentence.ui.customview.FingerView
import com.selsarix.sentence.ui.music.MusicDownloadDialog
import com.selsarix.sentence.ui.widget.WidgetProvider
import com.selsarix.sentence.util.AppConstants
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.util.EventKeys
import com.selsarix.sentence.viewmodel.SentenceViewModel2
import com.selsarix.sentence.viewmodel.SentenceViewModel2.DisplayMode
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.facebook.share.Sharer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.orhanobut.hawk.Hawk
import jahirfiquitiva.libs.fabsmenu.FABsMenu
import jahirfiquitiva.libs.fabsmenu.FABsMenuListener
import jahirfiquitiva.libs.fabsmenu.TitleFAB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Besides being a fragment, it takes swipes from FingerView, clicks from its own views, item
 * actions from SentenceAdapter, share-target choices from the BaseActivity share menu, Facebook
 * share results and LoginDialog results. Each of these interfaces routes into one of the private
 * handlers below.
 */
class HomeFragment : BaseFragment(), FingerView.SwipeCallback, View.OnClickListener, SentenceAdapter.SentenceActionListener,
    BaseActivity.ShareMenuListener, FacebookCallback<Sharer.Result>, LoginDialog.LoginListener {

    /**
     * Holds the text that the most recent share action prepared. Each onShare* target callback
     * reads it after the share menu has opened, so setShareText has to store it before the menu is
     * shown.
     */
    private var currentShareText: String? = null
    /**
     * Created in setupFacebookLogin, and onActivityResult passes every result to it. Because it is
     * lateinit, an activity result that arrives before onViewCreated would throw.
     */
    lateinit var callbackManager: CallbackManager
    /**
     * Records whether the animation view sits at its enlarged size, which decides the next scale
     * direction in toggleLottieScale.
     */
    private var isScaledUp = false
    /**
     * Built in onViewCreated. It is started in onResume and stopped in onStop, so it only reacts
     * to token changes while the fragment is at least started.
     */
    private lateinit var accessTokenTracker: AccessTokenTracker
    /**
     * selectedFab and previousFab let updateSelectedFab put the previous button back to the normal
     * colour before it highlights the new one. Both are null until the first category arrives.
     */
    private var selectedFab: View? = null
    private var previousFab: View? = null

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that
     * activity, such as the one reached through next_action, use the same instance and the same
     * current sentence.
     */
    private val viewModel: SentenceViewModel2 by sharedViewModel()

    // Views of home_fragment: the binding's fields where it holds them, the others by id.
    private lateinit var binding: SentenceScreenBinding
    private val animationView get() = binding.animationView
    private val animationViewZigzag get() = binding.animationViewZigzag
    private val btn_cmt get() = binding.btnCmt
    private val btn_edit get() = binding.btnEdit
    private val btn_menu_add get() = binding.btnMenuAdd
    private val btn_menu_left get() = binding.btnMenuLeft
    private val btn_music get() = binding.btnMusic
    private val btn_rgb get() = binding.btnRgb
    private val btn_share get() = binding.btnShare
    private val btn_share_vn get() = binding.btnShareVn
    private val btn_shuffle get() = binding.btnShuffle
    private val fingerView get() = binding.fingerView
    private val fr_single_section get() = binding.frSingleSection
    private val fr_single_section_text get() = binding.frSingleSectionText
    private val ll_menu_section get() = binding.llMenuSection
    private val rcy_sentence get() = binding.rcySentence
    /**
     * The getters from here on run findViewById on every access through find. They only work while
     * the fragment has a view, from onCreateView to onDestroyView.
     */
    private val textEng get() = find<TextView>(R.id.textEng)
    private val textVi get() = find<TextView>(R.id.textVi)
    private val btn_like get() = find<View>(R.id.btn_like)
    private val btn_share_en get() = find<View>(R.id.btn_share_en)
    private val btn_user_like get() = find<View>(R.id.btn_user_like)
    private val btn_face_login get() = find<LoginButton>(R.id.btn_face_login)
    private val fabs_menu_right get() = find<FABsMenu>(R.id.fabs_menu_right)
    private val home_img_avatar_creator get() = find<View>(R.id.home_img_avatar_creator)
    private val home_img_edit_sentence get() = find<View>(R.id.home_img_edit_sentence)
    private val main_menu_avatar get() = find<ImageView>(R.id.main_menu_avatar)
    private val main_menu_left_ll get() = find<View>(R.id.main_menu_left_ll)
    private val main_menu_left_ll_menu get() = find<ViewGroup>(R.id.main_menu_left_ll_menu)
    private val menu_ll_type_left get() = find<ViewGroup>(R.id.menu_ll_type_left)
    private val menu_fab_new_fr_number get() = find<View>(R.id.menu_fab_new_fr_number)
    private val menu_fab_new_tv_number get() = find<TextView>(R.id.menu_fab_new_tv_number)
    private val menu_fab_about get() = find<View>(R.id.menu_fab_about)
    private val menu_fab_book get() = find<View>(R.id.menu_fab_book)
    private val menu_fab_breeze get() = find<View>(R.id.menu_fab_breeze)
    private val menu_fab_dream get() = find<View>(R.id.menu_fab_dream)
    private val menu_fab_family get() = find<View>(R.id.menu_fab_family)
    private val menu_fab_friendship get() = find<View>(R.id.menu_fab_friendship)
    private val menu_fab_game_of_throne get() = find<View>(R.id.menu_fab_game_of_throne)
    private val menu_fab_give_love get() = find<View>(R.id.menu_fab_give_love)
    private val menu_fab_god_father get() = find<View>(R.id.menu_fab_god_father)
    private val menu_fab_humor get() = find<View>(R.id.menu_fab_humor)
    private val menu_fab_idiom get() = find<View>(R.id.menu_fab_idiom)
    private val menu_fab_life get() = find<View>(R.id.menu_fab_life)
    private val menu_fab_liked get() = find<View>(R.id.menu_fab_liked)
    private val menu_fab_love get() = find<View>(R.id.menu_fab_love)
    private val menu_fab_new get() = find<View>(R.id.menu_fab_new)
    private val menu_fab_new_left get() = find<View>(R.id.menu_fab_new_left)
    private val menu_fab_rank get() = find<View>(R.id.menu_fab_rank)
    private val menu_fab_rate_app get() = find<View>(R.id.menu_fab_rate_app)
    private val menu_fab_rate_app_redirect get() = find<View>(R.id.menu_fab_rate_app_redirect)
    private val menu_fab_saved get() = find<View>(R.id.menu_fab_saved)
    private val menu_fab_setting get() = find<View>(R.id.menu_fab_setting)
    private val menu_fab_view get() = find<View>(R.id.menu_fab_view)
    private val menu_fab_your get() = find<View>(R.id.menu_fab_your)

    /**
     * requireView throws IllegalStateException when there is no view. Any of the getters above
     * called outside the view lifecycle therefore fails at once and never returns null.
     */
    private fun <T : View> find(id: Int): T = requireView().findViewById(id)

    // Lần đầu khởi tạo
    override fun onCreate(savedInstanceState: Bundle?) {
        // The work here runs once per fragment instance, not once per view. The snapshot listener
        // and the EventBus registration stay active while Home sits on the back stack without a
        // view, until onDestroy undoes both.
        super.onCreate(savedInstanceState)
        viewModel.updateCountNew()
        viewModel.startSnapshotListener()
        viewModel.refreshCloudData()
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding gets the view model for layout expressions and viewLifecycleOwner as its
        // lifecycle owner. Its LiveData bindings therefore stop when the view is destroyed, even
        // though the fragment lives on.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate<SentenceScreenBinding>(inflater, R.layout.home_fragment, container, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each step here pairs with one in onCreate, so the listener and the EventBus subscription
        // end together with the fragment.
        viewModel.stopSnapshotListener()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every return to the screen, and then starts the token tracker that
        // onViewCreated created.
        initViews(true, true)
        accessTokenTracker.startTracking()
    }

    override fun onStop() {
        super.onStop()
        accessTokenTracker.stopTracking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tracker must exist before onResume calls startTracking, since the field is lateinit.
        // onViewCreated always comes before onResume, so setting it up here meets that need. The
        // observers are registered after the type is applied, and LiveData hands them the latest
        // value once they become active, so the first type still reaches them.
        initAccessTokenTracker()
        textEng.movementMethod = LinkMovementMethod.getInstance()
        setupFingerView()
        setupClickListeners()
        setupRecycler()
        restoreShuffleState()
        applySentenceTypeFromArguments()
        checkUpdateVersion()
        setupObservers()
        initHeader()
    }

    /**
     * The handler touches a view, so it is delivered on the main thread. Without a view (Home on
     * the back stack) it does nothing; initHeader sets the button when the view is made again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicChangeFromNotify(musicChange: MusicChangeEvent) {
        // The view check matters because the subscription outlives the view. updateMusicButton
        // reaches btn_music through the binding, and the binding refers to a destroyed view while
        // Home is on the back stack.
        if (view != null) updateMusicButton()
    }


    /// ------init ...

    private fun setupFingerView() {
        // FingerView gets the activity and a callback to this fragment, so its left and right
        // swipes arrive at onSwipeLeft and onSwipeRight. The background change is turned on before
        // the colours are loaded.
        fingerView.apply {
            activity = this@HomeFragment.activity
            changeBackground = true
            loadColors()
            callback = this@HomeFragment
        }
    }

    private fun setupClickListeners() {
        // Every view in this list shares this fragment as its listener, and onClick tells them
        // apart by identity. A view that should get its own handling needs a branch there as well.
        listOf(
            btn_shuffle,
            btn_edit,
            btn_music,
            btn_rgb,
            btn_share,
            btn_share_en,
            btn_share_vn,
            btn_cmt,
            menu_fab_setting,
            menu_fab_rank,
            menu_fab_view,
            menu_fab_about,
            menu_fab_saved,
            menu_fab_game_of_throne,
            menu_fab_god_father,
            menu_fab_your,
            menu_fab_breeze,
            menu_fab_give_love,
            menu_fab_idiom,
            menu_fab_new,
            btn_menu_left,
            main_menu_left_ll,
            btn_menu_add,
            btn_user_like,
            btn_like,
            home_img_avatar_creator,
            home_img_edit_sentence,
            menu_fab_rate_app,
            menu_fab_rate_app_redirect,
            animationView
        ).forEach { it.setOnClickListener(this) }

        // These category buttons use their own lambdas instead of onClick. menu_fab_liked first
        // checks asynchronously whether any liked sentence exists.
        menu_fab_family.setOnClickListener { selectSentenceType(Sentence.TYPE_FAMILY, menu_fab_family) }
        menu_fab_friendship.setOnClickListener { selectSentenceType(Sentence.TYPE_FRIEND, menu_fab_friendship) }
        menu_fab_humor.setOnClickListener { selectSentenceType(Sentence.TYPE_HUMOR, menu_fab_humor) }
        menu_fab_love.setOnClickListener { selectSentenceType(Sentence.TYPE_LOVE, menu_fab_love) }
        menu_fab_life.setOnClickListener { selectSentenceType(Sentence.TYPE_LIFE, menu_fab_life) }
        menu_fab_dream.setOnClickListener { selectSentenceType(Sentence.TYPE_DREAM, menu_fab_dream) }
        menu_fab_book.setOnClickListener { selectSentenceType(Sentence.TYPE_BOOK, menu_fab_book) }
        menu_fab_liked.setOnClickListener { handleFabLikeClick(it) }

        // These three run after the click wiring. The back-press callback is tied to
        // viewLifecycleOwner, so a new one is added each time a view is made, and the old one goes
        // away with the old view.
        setupFabMenuListener()
        setupBackPress()
        setupFacebookLogin()
    }

    private fun setupFabMenuListener() {
        // The left category column is shown only while the right floating menu is expanded, and it
        // replays its layout animation each time it opens.
        fabs_menu_right.setMenuListener(object : FABsMenuListener() {
            override fun onMenuCollapsed(menu: FABsMenu) {
                super.onMenuCollapsed(menu)
                menu_ll_type_left.visibility = View.GONE
            }

            override fun onMenuExpanded(menu: FABsMenu) {
                super.onMenuExpanded(menu)
                menu_ll_type_left.visibility = View.VISIBLE
                menu_ll_type_left.startLayoutAnimation()
            }
        })
    }

    private fun setupFacebookLogin() {
        // setFragment sends the login activity result to this fragment's onActivityResult, and
        // from there to callbackManager. That is how the registered callback below receives it.
        callbackManager = CallbackManager.Factory.create()
        btn_face_login.setFragment(this)
        main_menu_avatar.setOnClickListener(this)
        btn_face_login.setPermissions("email", "public_profile")
        btn_face_login.registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    timber.log.Timber.d("signInWithCredential:onCancel ")
                }

                override fun onSuccess(loginResult: LoginResult?) {
                    // A null result gives a null token, and signInWithFacebook returns early on a
                    // null token.
                    signInWithFacebook(loginResult?.accessToken)
                }

                override fun onError(error: FacebookException?) {
                    timber.log.Timber.d("signInWithCredential:onError " + error?.message)
                }
            })
    }

    private fun setupBackPress() {
        // Registered as enabled, so it always takes the back press while the view exists. The
        // first matching case wins: an expanded right menu is collapsed first, then a shown left
        // menu is hidden, and only after that does the app try to exit.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    fabs_menu_right.isExpanded -> {
                        // 1. FAB Menu đang mở -> Đóng menu
                        fabs_menu_right.collapse()
                    }

                    main_menu_left_ll.isShown -> {
                        // 2. Menu trái đang hiện -> Đóng menu
                        hideLeftMenu()
                    }

                    else -> {
                        // 3. Mặc định -> Thoát App
                        handleExitApp()
                    }
                }
            }
        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. Then it
        // stops taking back presses for the screens on top.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * On Android 8 or later, when the stored flags say no widget is showing and no pin request has
     * been made, the first back press that reaches here asks the launcher to pin the widget and
     * keeps the activity open. The request flag is stored first, so later presses finish the
     * activity. Without a context, it finishes straight away.
     */
    private fun handleExitApp() {
        val ctx = context
        if (ctx != null) {
            // Logic Widget (Android 8+) hoặc Exit
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Hawk.get("is_widget_showing", false)) {
                if (!Hawk.get("is_requested_widget", false)) {
                    val appWidgetManager = ctx.getSystemService(AppWidgetManager::class.java)
                    val myWidget = ComponentName(ctx, WidgetProvider::class.java)
                    appWidgetManager.requestPinAppWidget(myWidget, null, null)
                    Hawk.put("is_requested_widget", true)
                    return
                }
            }
        }
        activity?.finish()
    }

    private fun observeSentences(sentenceAdapter: SentenceAdapter) {
        // A null list is ignored. A non-empty list fills the adapter and, unless auto-play is on,
        // selects a sentence. An empty list either downloads data or falls back to the life
        // category.
        val observerSentence = Observer<List<Sentence>?> {
            if (it == null) return@Observer
            // The sentence to select comes from the current sentence's id, or else from the
            // widget_sentence_id argument, or else 0. For example, with no current sentence and
            // widget_sentence_id set to 42, it is 42. A missing key or missing arguments both give
            // 0.
            val from = viewModel.currentSentence.value?.id ?: arguments?.getInt("widget_sentence_id", 0) ?: 0
            if (it.isNotEmpty()) {
                // 1. Tắt dialog loading
                dismissSaveFileDialog()
                // 2. Cập nhật data mới vào Adapter
                sentenceAdapter.setSentences(it)
                // 3. Xử lý hiệu ứng Animation
                if (viewModel.loading.value == true) {
                    // The layout animation runs only while loading is still true, so only the
                    // first list after a load animates. Step 5 then sets loading to false.
                    rcy_sentence.startLayoutAnimation()
                }
                // 4. Chọn câu hiện tại nếu chưa có
                if (!viewModel.autoPlayEnabled && activity != null) {
                    // With auto-play on, the choice of sentence is left to the view model. The
                    // activity check stops a selection from being made after the fragment has been
                    // detached.
                    viewModel.selectSentenceById(from)
                }
                // 5. Tắt trạng thái loading
                viewModel.loading.value = false
            } else {
                // --- TRƯỜNG HỢP LIST RỖNG ---
                val type = viewModel.sentenceType.value
                // An empty ordinary category means no data is stored yet, so a download starts.
                // Liked or own sentences cannot be downloaded, so the screen switches to the life
                // category instead. That switch in turn updates the highlighted button through the
                // type observer.
                if (type != Sentence.TYPE_LIKED && type != Sentence.TYPE_YOUR) {
                    loadSentencesData()
                } else {
                    // Nếu không có dữ liệu Like/Your -> Chuyển về Life
                    selectSentenceType(Sentence.TYPE_LIFE, menu_fab_life)
                }
            }
        }

        // Any observer that was registered with the fragment as owner is removed first. The new
        // one is then bound to viewLifecycleOwner, so it lasts only as long as this view.
        viewModel.sentences.removeObservers(this)
        viewModel.sentences.observe(viewLifecycleOwner, observerSentence)
    }

    private fun setupObservers() {
        // Is single section
        viewModel.displayMode.observe(viewLifecycleOwner, Observer<DisplayMode?> {
            // updateSectionVisibility reads displayMode.value itself and ignores the value passed
            // in.
            updateSectionVisibility()
        })

        // Selected type
        viewModel.sentenceType.observe(viewLifecycleOwner, Observer<Int> {
            // Each new type highlights its menu button, stores it through updateSelectedFab, and
            // collapses the right menu.
            updateSelectedFab(getMenuFabForType(it), it)
            fabs_menu_right.collapse()
        })

        viewModel.currentSentence.observe(viewLifecycleOwner, Observer<Sentence?> {
            if (it == null) return@Observer

            // A nonzero textEnSize means the sentence already has fitted pixel sizes for both
            // languages, and those are applied directly. A zero means none were stored, so both
            // texts are reset to the default dimensions and the view model fits them again against
            // the two containers.
            if (it.textEnSize != 0f) {
                textEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.textEnSize)
                textVi.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.textVnSize)
            } else {
                textEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_eng_size).toFloat())
                textVi.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_vi_size).toFloat())
                viewModel.restartFitTextSize(fr_single_section_text, ll_menu_section, textEng, textVi)
            }
        })

        // Each event url shows the animation view, loads the animation from that url and plays it.
        // It stays visible after that.
        viewModel.eventUrl.observe(viewLifecycleOwner, Observer<String> {
            animationView.visibility = View.VISIBLE
            animationView.setAnimationFromUrl(it)
            animationView.playAnimation()
        })
    }

    private fun setupRecycler() {
        // Adapter
        val sentenceAdapter = SentenceAdapter(requireContext(), this)
        // The adapter gets this fragment as its action listener, and the list observer fills it.
        // Because the observer is created here, the list only updates once setupRecycler has run.
        rcy_sentence.adapter = sentenceAdapter

        // Recycler
        rcy_sentence.layoutManager = LinearLayoutManager(context)
        observeSentences(sentenceAdapter)

        // View
        fabs_menu_right.attachToRecyclerView(rcy_sentence)
    }

    private fun restoreShuffleState() {
        updateRgbIcon()
        // The shuffle icon follows the stored "shuffle" flag, which defaults to false. The rgb
        // icon follows FingerView's current flag.
        updateShuffleIcon(Hawk.get("shuffle", false))
    }

    private fun applySentenceTypeFromArguments() {
        timber.log.Timber.d("arguments %s", arguments?.containsKey("widget_sentence_id"))
        activity?.let {
            // A widget_sentence_type argument wins and turns auto-play off, so the widget's
            // sentence stays selected. Without it, or without arguments at all, the last type
            // stored by updateSelectedFab is used, and TYPE_LIFE is the default.
            val type = arguments?.run {
                if (containsKey("widget_sentence_type")) {
                    viewModel.autoPlayEnabled = false
                    getInt("widget_sentence_type", Sentence.TYPE_LIFE)
                } else Hawk.get("sentence_current_type_selected", Sentence.TYPE_LIFE)
            } ?: Hawk.get("sentence_current_type_selected", Sentence.TYPE_LIFE)
            viewModel.setSentenceType(type)
            viewModel.syncEvent()
        }
    }

    private fun checkUpdateVersion() {
        val ctx = context ?: return
        // An update dialog only appears when the server version code is greater than the installed
        // one. Its text is the local message, followed on a new line by messageVn when that is
        // present. The time it was shown is stored in "last_time_show_update_version".
        viewModel.checkUpdateVersion { version: Version ->
            if (version.code > AppUtils.getVersionCode(ctx)) {
                timber.log.Timber.d("version code " + version.code)
                val message = getString(R.string.update_version_message)
                val messageVn = version.messageVn
                val text = if (messageVn != null) message + "\n" + messageVn else message
                showConfirmDialog(false, text, object : BaseActivity.ConfirmDialogListener {
                    override fun onConfirm() {
                        activity?.let {
                            AppUtils.openPlayStore(ctx, it.packageName)
                        }
                    }

                    override fun onDecline() {}
                })
                Hawk.put("last_time_show_update_version", System.currentTimeMillis())
            }
        }
    }

    private fun initHeader() {
        animationViewZigzag.setImageAssetsFolder("lottie")

        // The header is rebuilt with every new view. It loads the avatar, restarts the music
        // service when isMusicRunning reports true, syncs btn_music with that state, and begins
        // watching the new-sentence count.
        loadAvatar(FirebaseAuth.getInstance().currentUser)

        if (isMusicRunning()) {
            startMusicService()
        }
        updateMusicButton()

        observeNewCount()
    }

    fun initAccessTokenTracker() {
        // Only a logout, where the new token is null, is handled. It clears the stored avatar and
        // Facebook id, then runs loadAvatar again from the stored url.
        accessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
                if (currentAccessToken == null) {
                    Hawk.put("profile_avatar", null)
                    Hawk.put("facebook_id", null)
                    loadAvatar(FirebaseAuth.getInstance().currentUser)
                }
            }
        }
    }

    private fun updateRgbIcon() {
        // When mChangeColor is true the ic_rgb_off drawable is shown, and when it is false
        // ic_rgb_on is shown. onRgbClick calls this after each toggle.
        val rgbIcon = if (fingerView.mChangeColor) VectorDrawableCompat.create(btn_rgb.resources, R.drawable.ic_rgb_off, null)
        else VectorDrawableCompat.create(btn_rgb.resources, R.drawable.ic_rgb_on, null)
        btn_rgb.setImageDrawable(rgbIcon)
    }

    private fun updateShuffleIcon(isShuffle: Boolean) {
        val shuffleIcon = if (isShuffle) VectorDrawableCompat.create(btn_shuffle.resources, R.drawable.ic_shuffle_on, null)
        else VectorDrawableCompat.create(btn_shuffle.resources, R.drawable.ic_shuffle_off_white, null)
        btn_shuffle.setImageDrawable(shuffleIcon)
    }

    private fun updateMusicButton() {
        // The selected state doubles as the stored play state, and onMusicClick reads it back to
        // choose between start and stop.
        btn_music.isSelected = isMusicRunning()
    }

    private fun getMenuFabForType(type: Int): View {
        // Maps each type to the menu button to highlight. TYPE_NEW maps to menu_fab_new_left, not
        // to the menu_fab_new button that was clicked. Any type not listed, TYPE_LIFE included,
        // maps to menu_fab_life.
        return when (type) {
            Sentence.TYPE_LOVE -> menu_fab_love
            Sentence.TYPE_FAMILY -> menu_fab_family
            Sentence.TYPE_FRIEND -> menu_fab_friendship
            Sentence.TYPE_HUMOR -> menu_fab_humor
            Sentence.TYPE_IDIOM -> menu_fab_idiom
            Sentence.TYPE_LIKED -> menu_fab_liked
            Sentence.TYPE_NEW -> menu_fab_new_left
            Sentence.TYPE_GOD_FATHER -> menu_fab_god_father
            Sentence.TYPE_GAME_OF_THRONE -> menu_fab_game_of_throne
            Sentence.TYPE_DREAM -> menu_fab_dream
            Sentence.TYPE_BOOK -> menu_fab_book
            Sentence.TYPE_YOUR -> menu_fab_your
            Sentence.TYPE_BREEZE -> menu_fab_breeze
            Sentence.TYPE_GIVE_LOVE -> menu_fab_give_love
            else -> menu_fab_life
        }
    }


    /// Rate

    private fun showRateDialog() {
        // Used when the in-app review request fails. Only the positive button does anything: it
        // opens the Play Store page for this package.
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setTitle(R.string.rate_app_title)
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(R.string.rate_btn_pos, DialogInterface.OnClickListener { dialog, which ->
                AppUtils.openPlayStore(requireContext(), requireActivity().packageName)
            })
            .setNegativeButton(R.string.rate_btn_neg, DialogInterface.OnClickListener { dialog, which -> })
            .setNeutralButton(R.string.rate_btn_nut, DialogInterface.OnClickListener { dialog, which -> })
            .setOnDismissListener(DialogInterface.OnDismissListener { dialog -> })
            .show()
    }

    private fun requestReview() {
        val reviewManager = ReviewManagerFactory.create(requireContext())
        val requestFlow = reviewManager.requestReviewFlow()
        // The review flow is asked for asynchronously. If that succeeds, it is launched on this
        // activity, and if it fails, the app's own rate dialog is shown.
        requestFlow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val reviewFlow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                reviewFlow.addOnCompleteListener { }
            } else {
                showRateDialog()
            }
        }
    }


    /// ----- Events

    private fun observeNewCount() {
        viewModel.newCount.observe(viewLifecycleOwner, Observer<Int> {
            // The badge shows for any nonzero or null count, and hides for exactly 0. For example,
            // 3 shows "3" and 0 hides the badge.
            menu_fab_new_fr_number.visibility = if (it == null || it != 0) View.VISIBLE else View.GONE
            menu_fab_new_tv_number.text = it.toString()
        })
    }

    private fun updateSelectedFab(fab: View, type: Int) {
        // Nothing changes when the same view is chosen again. Two types that map to the same
        // button, such as TYPE_LIFE and an unlisted type, therefore do not restore colours or
        // store the new type.
        previousFab = selectedFab
        selectedFab = fab
        if (previousFab != selectedFab) {
            context?.run {
                (previousFab as? TitleFAB)?.let {
                    it.setTitleBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.menu_fab_right))
                } ?: previousFab?.let {
                    it.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.menu_fab_right))
                }

                (selectedFab as? TitleFAB)?.let {
                    it.setTitleBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorAccent))
                } ?: selectedFab?.let {
                    it.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorAccent))
                }

                // This stored value is what applySentenceTypeFromArguments reads on the next start
                // when there is no widget argument. It is written only when a context is present
                // and the highlight has changed.
                Hawk.put("sentence_current_type_selected", type)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards every result to the Facebook callback manager, which passes login results to
        // the callback registered in setupFacebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }


    ////
    override fun onClick(view: View?) {
        // Views are matched with ===. This works because every getter returns the same view
        // instance for the life of the view. A view that is not listed here does nothing even if
        // this listener is attached to it.
        if (view != null) {
            if (view === menu_fab_rank) {
                openRank()
            } else if (view === menu_fab_setting) {
                openSettings()
            } else if (view === menu_fab_saved) {
                openSaved()
            } else if (view === menu_fab_about) {
                openAbout()
            } else if (view === menu_fab_view) {
                closeMenuAndOpenView()
            } else if (view === btn_shuffle) {
                toggleShuffle()
            } else if (view === btn_edit) {
                onEditClick(view)
            } else if (view === btn_rgb) {
                onRgbClick(view)
            } else if (view === btn_share) {
                shareSentence()
            } else if (view === btn_share_en) {
                // The English-only and Vietnamese-only buttons share just one language, while
                // btn_share shares both.
                setShareText(viewModel.currentSentence.value?.engWithAuthor())
            } else if (view === btn_share_vn) {
                setShareText(viewModel.currentSentence.value?.vietnamese)
            } else if (view === menu_fab_game_of_throne) {
                selectSentenceType(Sentence.TYPE_GAME_OF_THRONE, view)
            } else if (view === menu_fab_god_father) {
                selectSentenceType(Sentence.TYPE_GOD_FATHER, view)
            } else if (view === menu_fab_idiom) {
                selectSentenceType(Sentence.TYPE_IDIOM, view)
            } else if (view === menu_fab_give_love) {
                selectSentenceType(Sentence.TYPE_GIVE_LOVE, view)
            } else if (view === menu_fab_breeze) {
                selectSentenceType(Sentence.TYPE_BREEZE, view)
            } else if (view === menu_fab_your) {
                handleYoursFabClick(view)
            } else if (view === menu_fab_new) {
                // The new count is reset before the type changes, so the badge clears as the new
                // category opens.
                viewModel.resetNewCount()
                selectSentenceType(Sentence.TYPE_NEW, view)
            } else if (view === btn_menu_left) {
                toggleLeftMenu()
            } else if (view === main_menu_left_ll) {
                hideLeftMenu()
            } else if (view === btn_cmt) {
                openComments()
            } else if (view === main_menu_avatar) {
                openProfile()
            } else if (view === btn_menu_add) {
                openAddSentence()
            } else if (view === btn_user_like) {
                openUserLikes()
            } else if (view === btn_like) {
                onLikeClick(view)
            } else if (view === home_img_avatar_creator) {
                openCreatorProfile()
            } else if (view === home_img_edit_sentence) {
                editCurrentSentence()
            } else if (view === btn_music) {
                onMusicClick()
            } else if (view === menu_fab_rate_app) {
                requestInAppReview()
            } else if (view === menu_fab_rate_app_redirect) {
                openRateApp()
            } else if (view === animationView) {
                toggleLottieScale()
            }
        }
    }

    private fun handleYoursFabClick(view: View) {
        // Without a signed-in user the click does nothing. Otherwise the check runs in
        // lifecycleScope, which is cancelled with the fragment. An empty result shows a message,
        // and the type does not change.
        val user = AppUtils.getCurrentUser()
        if (user != null) {
            lifecycleScope.launch {
                val hasSentences = viewModel.hasSentenceByUserAsync(user.uid).await()
                if (!hasSentences) {
                    showMessageDialog(true, getString(R.string.yours_emptly))
                } else {
                    selectSentenceType(Sentence.TYPE_YOUR, view)
                }
            }
        }
    }

    private fun handleFabLikeClick(view: View) {
        lifecycleScope.launch {
            // Works like the own-sentences check. An empty liked list shows a message and keeps
            // the current type. Because lifecycleScope belongs to the fragment and not to its
            // view, a result that arrives later still runs.
            val hasLiked = viewModel.hasLikedItemAsync().await()
            if (!hasLiked) {
                showMessageDialog(true, getString(R.string.liked_emptly))
            } else {
                selectSentenceType(Sentence.TYPE_LIKED, view)
            }
        }
    }

    private fun onMusicClick() {
        if (AppUtils.isMusicDownloaded(requireContext())) {
            // btn_music.isSelected mirrors isMusicRunning, so it decides between start and
            // stop. Without downloaded music, the download dialog opens instead.
            if (!btn_music.isSelected) {
                startMusicService()
            } else {
                stopMusicService()
            }
        } else {
            val dialog = MusicDownloadDialog()
            dialog.show(parentFragmentManager, "music")
        }
    }

    private fun signInWithFacebook(token: AccessToken?) {
        // The Facebook token is exchanged for a Firebase credential. The completion listener is
        // bound to the activity, so it is dropped if the activity stops first. On success the
        // profile is stored, the avatar is reloaded and the view model refreshes the user info. On
        // failure a toast is shown.
        if (token == null) return
        val credential = FacebookAuthProvider.getCredential(token.token)
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(requireActivity()) { task ->
            if (task.isSuccessful) {
                timber.log.Timber.d("signInWithCredential:success")
                val currentUser = FirebaseAuth.getInstance().currentUser
                timber.log.Timber.d(currentUser?.displayName + "   -   " + currentUser?.email)
                saveProfileInfo(currentUser)
                loadAvatar(currentUser)
                viewModel.updateLoadUserInfo()
            } else {
                timber.log.Timber.d("signInWithCredential:failure " + task.exception)
                Toast.makeText(context, "Authentication failed.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadAvatar(currentUser: FirebaseUser?) {
        main_menu_avatar.visibility = View.VISIBLE
        // The avatar comes only from the url stored by saveProfileInfo, and the FirebaseUser
        // argument is not read. An empty or missing url hides the avatar view.
        val url = Hawk.get("profile_avatar", "")
        if (url.isNotEmpty()) {
            Glide.with(this)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(main_menu_avatar)
        } else {
            main_menu_avatar.visibility = View.GONE
        }
    }

    private fun saveProfileInfo(user: FirebaseUser?) {
        // The avatar url is built from the Facebook user id. When there is no id, both stored
        // values are set to null, so loadAvatar later hides the avatar.
        val id = AppUtils.getFacebookUserId()
        if (id != null) {
            Hawk.put("profile_avatar", AppUtils.getFacebookAvatarUrl(id))
            Hawk.put("facebook_id", id)
        } else {
            Hawk.put("profile_avatar", null)
            Hawk.put("facebook_id", null)
        }
    }

    private fun openProfile() {
        hideLeftMenu()
        findNavController().navigate(R.id.action_home_dest_to_profile_dest, Bundle().apply {
            // A null uid goes in as a null argument when no user is signed in.
            putString(ProfileFragment.ProfileArgs.userIdKey, AppUtils.getCurrentUser()?.uid)
        })
    }

    private fun onRgbClick(view: View) {
        // The flag is flipped before anything is stored. "RGB" keeps the new state. Turning colour
        // change off also stores the current left and right colours so they can be restored.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.like))
        fingerView.mChangeColor = !fingerView.mChangeColor
        context?.run {
            Hawk.put("RGB", fingerView.mChangeColor)
            if (!fingerView.mChangeColor) {
                Hawk.put("RGB_LEFT", fingerView.colorL)
                Hawk.put("RGB_RIGHT", fingerView.colorR)
            }
            // Guide.
            val key = EventKeys.getGuideBackgroundClickKey()
            // The guide toast shows while the counter is at most the repeat count, and only
            // turning it on increments the counter. For example, if the count were 2, the toast
            // would appear on both on and off taps until three turn-ons raised the counter to 3.
            if (Hawk.get(
                    key,
                    0
                ) <= AppConstants.getGuideRepeatCount()
            ) {
                Toast.makeText(
                    this,
                    if (fingerView.mChangeColor) getString(R.string.guide_rgb_on)
                    else getString(R.string.guide_rgb_off),
                    Toast.LENGTH_LONG
                ).show()
                if (fingerView.mChangeColor) Hawk.put(
                    key,
                    Hawk.get(
                        key,
                        0
                    ) + 1
                )
            }
        }

        updateRgbIcon()
    }

    private fun hideLeftMenu() {
        main_menu_left_ll.visibility = View.GONE
    }

    private fun toggleLeftMenu() {
        // Loads the avatar again only if it is hidden, which catches a sign-in that happened after
        // the header was built. This function only ever shows the menu. hideLeftMenu and the
        // back-press callback close it.
        if (main_menu_avatar.visibility != View.VISIBLE)
            loadAvatar(AppUtils.getCurrentUser())
        main_menu_left_ll_menu.startLayoutAnimation()
        main_menu_left_ll.visibility = View.VISIBLE
    }

    private fun requestInAppReview() {
        requestReview()
    }

    private fun onEditClick(view: View) {
        val key = EventKeys.getGuideEditClickKey()
        /// Guide ------------------------
        if (Hawk.get(key, 0) <= AppConstants.getGuideRepeatCount()) {
            Toast.makeText(context, getString(R.string.guide_edit), Toast.LENGTH_LONG).show()
            Hawk.put(key, Hawk.get(key, 0) + 1)
        }
        /// ---------------------------------
        viewModel.autoPlayEnabled = false
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.like))
        findNavController().navigate(R.id.next_action)
        FirebaseAnalyticUtils.logEditClick(context, viewModel.currentSentence.value)
    }

    private fun editCurrentSentence() {
        viewModel.currentSentence.value?.let { openEditSentence(it) }
    }

    private fun openEditSentence(sentence: Sentence) {
        // A sentence with a null id cannot be edited, and no dialog opens for it.
        sentence.id?.let { id ->
            val fr = AddDialogFragment()
            fr.withSentenceId(id)
            fr.show(childFragmentManager, "edit")
        }
    }

    private fun openRank() {
        // The navigation only happens while attached, but the rank click is logged either way.
        context?.run {
            hideLeftMenu()
            findNavController().navigate(R.id.rank_dest)
        }
        FirebaseAnalyticUtils.logRankClick(context)
    }

    private fun openAbout() {
        hideLeftMenu()
        findNavController().navigate(R.id.next_action_to_about)
    }

    private fun openComments() {
        findNavController().navigate(R.id.action_home_dest_to_userLikeCommentBottomDialog, Bundle().apply {
            // When there is no current sentence or it has no id, -1 is passed as the sentence id.
            putInt(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.sentenceIdKey, viewModel.currentSentence.value?.id ?: -1)
            putSerializable(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.fromKey, UserLikeCommentBottomDialog.LikeListType.COMMENT)
        })
        FirebaseAnalyticUtils.logCmtClick(requireContext(), viewModel.currentSentence.value)
    }

    private fun openRateApp() {
        AppUtils.openPlayStore(requireContext(), requireContext().packageName)
    }

    private fun openCreatorProfile() {
        findNavController().navigate(R.id.action_home_dest_to_profile_dest, Bundle().apply {
            putString(ProfileFragment.ProfileArgs.userIdKey, viewModel.currentSentence.value?.userId)
        })
    }

    private fun onLikeClick(view: View) {
        // Not being signed in to Facebook opens the login dialog, and then neither the like nor
        // the analytics event happens.
        if (!AppUtils.isFacebookLoggedIn()) {
            showLoginDialog(this)
            return
        }
        viewModel.onLikeClicked(view)

        FirebaseAnalyticUtils.logLikeClick(requireContext(), viewModel.currentSentence.value)
    }

    private fun openSaved() {
        hideLeftMenu()
        findNavController().navigate(R.id.next_action_to_saved)
    }

    private fun openUserLikes() {
        findNavController().navigate(R.id.action_home_dest_to_userLikeCommentBottomDialog, Bundle().apply {
            putInt(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.sentenceIdKey, viewModel.currentSentence.value?.id ?: -1)
            putSerializable(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.fromKey, UserLikeCommentBottomDialog.LikeListType.USER_LIKE)
        })
    }

    private fun openSettings() {
        hideLeftMenu()
        findNavController().navigate(R.id.next_action_to_seting)
    }

    private fun openAddSentence() {
        // Adding a sentence needs a Facebook login. The add dialog is a child fragment, so it goes
        // away together with this fragment.
        if (!AppUtils.isFacebookLoggedIn()) {
            showLoginDialog(this@HomeFragment)
        } else {
            val fr = AddDialogFragment()
            fr.show(childFragmentManager, "add")
        }
    }

    private fun toggleLottieScale() {
        // The animation direction alternates. The first tap loads scale_in_2x and sets isScaledUp
        // to true. The next tap loads scale_out_2x, sets it back to false and plays the music.
        // fillAfter keeps the view at its final scale between taps.
        val anim =
            AnimationUtils.loadAnimation(
                requireContext(),
                if (isScaledUp) R.anim.scale_out_2x
                else R.anim.scale_in_2x
            )
        anim.fillAfter = true
        anim.duration = 500
        anim.interpolator = OvershootInterpolator()
        isScaledUp = !isScaledUp
        animationView.startAnimation(anim)
        if (!isScaledUp) {
            viewModel.playChristmasMusic(requireContext())
        }
    }

    private fun loadSentencesData() {
        // The download reports progress to the loading dialog. When it completes it switches to
        // TYPE_LOVE, and the sentence observer then fills the list and dismisses the dialog. On
        // error only a toast is shown, and the dialog stays up.
        SourceFirebase(requireContext()).startDownloadSentence(viewModel, object : SourceFirebase.DownloadListener {
            override fun onError() {
                Toast.makeText(context, getString(R.string.error_load_data), Toast.LENGTH_LONG).show()
            }

            override fun onProgress(progress: Float) {
                updateProgress(progress)
            }

            override fun onComplete() {
                viewModel.setSentenceType(Sentence.TYPE_LOVE)
            }
        })
        showSaveFileDialog(false)
    }

    override fun onAvatarClick(item: Sentence) {
        findNavController().navigate(R.id.action_home_dest_to_profile_dest, Bundle().apply {
            putString(ProfileFragment.ProfileArgs.userIdKey, item.userId)
        })
    }

    override fun onLikeCountClick(item: Sentence) {
        findNavController().navigate(R.id.action_home_dest_to_userLikeCommentBottomDialog, Bundle().apply {
            // Same destination as openUserLikes, but with the tapped item's id instead of the
            // current sentence's. A null id becomes -1.
            putInt(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.sentenceIdKey, item.id ?: -1)
            putSerializable(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.fromKey, UserLikeCommentBottomDialog.LikeListType.USER_LIKE)
        })
    }

    override fun onItemClick(item: Sentence) {
        // The item becomes the current sentence in the shared view model before navigating, so the
        // next screen opens on it.
        viewModel.selectSentence(item)
        findNavController().navigate(R.id.next_action)
    }

    override fun onComment(sentence: Sentence) {
        findNavController().navigate(R.id.action_home_dest_to_userLikeCommentBottomDialog, Bundle().apply {
            putInt(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.sentenceIdKey, sentence.id ?: -1)
            putSerializable(UserLikeCommentBottomDialog.ArgKeys.INSTANCE.fromKey, UserLikeCommentBottomDialog.LikeListType.COMMENT)
        })
        FirebaseAnalyticUtils.logCmtClick(requireContext(), sentence)
    }

    override fun onLike(sentence: Sentence) {
        // Only a signed-in user can toggle the like and send it to Firebase. The like click is
        // logged in both cases.
        if (AppUtils.isFacebookLoggedIn()) {
            sentence.changeLikeAndUpToFirebase()
        } else {
            showLoginDialog(this)
        }
        FirebaseAnalyticUtils.logLikeClick(requireContext(), sentence)
    }

    private fun closeMenuAndOpenView() {
        hideLeftMenu()
        // The view model flips between single and list mode, and the displayMode observer then
        // swaps which view is visible.
        viewModel.toggleDisplayMode()
        fabs_menu_right.collapse()
    }

    override fun onShareSystem() {
        // Every share target below uses currentShareText, so these callbacks need setShareText to
        // have run first. Here a null package leaves the choice of target app to the system.
        AppUtils.shareTextToPackage(currentShareText, activity, null)
    }

    override fun onSuccess(result: Sharer.Result?) {
        timber.log.Timber.d("share result $result")
    }

    override fun onCancel() {
        timber.log.Timber.d("share result onCancel")
    }

    override fun onError(error: FacebookException?) {
        timber.log.Timber.d("share result onError %s", error?.message)
    }

    private fun shareSentence() {
        // Guide ---
        val key = EventKeys.getGuideShareClickKey()
        // The guide counter increments on every share tap while it is at most the repeat count.
        // The shared text is the English text with its author, a new line, then the Vietnamese
        // text.
        if (Hawk.get(key, 0) <= AppConstants.getGuideRepeatCount()) {
            Toast.makeText(context, getString(R.string.guide_share), Toast.LENGTH_LONG).show()
            Hawk.put(key, Hawk.get(key, 0) + 1)
        }
        // ---
        setShareText(viewModel.currentSentence.value?.engWithAuthor() + "\n" + viewModel.currentSentence.value?.vietnamese)
        FirebaseAnalyticUtils.logShareClick(context, viewModel.currentSentence.value)
    }

    override fun onShareTwitter() {
        AppUtils.shareTextToTwitter(currentShareText, activity)
    }

    override fun onShareCopyLink() {
        AppUtils.copyText(activity, currentShareText)
    }

    override fun onShareWhatsApp() {
        // The dialog stays up for a fixed 2000 ms, independent of when the share returns.
        GlobalScope.launch(Dispatchers.Main) {
            showSaveFileDialog(false)
            delay(2000)
            dismissSaveFileDialog()
        }
        AppUtils.shareTextToPackage(currentShareText, activity, "com.whatsapp")
    }

    override fun onShare(sentence: Sentence) {
        var text = ""
        // The text depends on the two status settings. With both on it is the English text with
        // its author, a new line, then the Vietnamese text. With only the localized one on it is
        // just the Vietnamese text. With neither it is an empty string.
        if (AppUtils.hasEnglishStatus()) {
            text = sentence.engWithAuthor()
            text += "\n"
        }
        if (AppUtils.hasLocalizedStatus()) text += sentence.vietnamese
        setShareText(text)
        FirebaseAnalyticUtils.logShareClick(context, sentence)
    }

    override fun onShareFacebook() {
        AppUtils.shareLinkToFacebook(currentShareText, activity, this)
    }

    override fun onEdit(sentence: Sentence) {
        openEditSentence(sentence)
    }

    private fun setShareText(text: String?) {
        // The text is stored before the share menu opens, because the menu's target callbacks read
        // currentShareText after the user picks a target.
        currentShareText = text
        showShareDialog(this)
    }

    private fun toggleShuffle() {
        val key = "shuffle"
        // The stored flag is inverted and written back, so the next tap flips it again. Both swipe
        // handlers read this same "shuffle" key.
        val isShuffleSelected = !Hawk.get(key, false)
        Hawk.put(key, isShuffleSelected)
        updateShuffleIcon(isShuffleSelected)
        btn_shuffle.startAnimation(AnimationUtils.loadAnimation(context, R.anim.like))
        // Guide.
        val guideKey = EventKeys.getGuideRandomClickKey()
        if (Hawk.get(guideKey, 0) <= AppConstants.getGuideRepeatCount()) {
            Toast.makeText(
                context,
                if (isShuffleSelected) getString(R.string.guide_shuffle_on)
                else getString(R.string.guide_shuffle_off),
                Toast.LENGTH_LONG
            ).show()
            // As with the rgb guide, the counter goes up only when shuffle is turned on, but the
            // toast shows for either state while the counter is at most the repeat count.
            if (isShuffleSelected) Hawk.put(guideKey, Hawk.get(guideKey, 0) + 1)
        }
    }

    override fun onSwipeLeft() {
        context?.run {
            // With shuffle on, swipes in both directions pick a random sentence. Otherwise a left
            // swipe moves to the next one. The context check skips swipes that arrive while the
            // fragment is detached.
            if (Hawk.get("shuffle", false)) {
                viewModel.selectRandomSentence()
            } else {
                viewModel.showNext()
            }
            fr_single_section_text.startLayoutAnimation()
        }
    }

    private fun updateSectionVisibility() {
        // A null mode, before the view model has set one, leaves both views as they are.
        when (viewModel.displayMode.value) {
            DisplayMode.SINGLE -> {
                fr_single_section.visibility = View.VISIBLE
                rcy_sentence.visibility = View.GONE
                fr_single_section_text.startLayoutAnimation()
                fabs_menu_right.show()
            }

            DisplayMode.LIST -> {
                fr_single_section.visibility = View.GONE
                rcy_sentence.visibility = View.VISIBLE
            }

            else -> {
                // Empty
            }
        }
    }

    private fun selectSentenceType(type: Int, view: View?) {
        // In list mode the list scrolls back to the top for the new category, and in single mode
        // the card text animates. The type change and the pending-selection flag then go to the
        // view model, and the type observer updates the highlight.
        if (viewModel.displayMode.value == DisplayMode.LIST) {
            rcy_sentence.scrollToPosition(0)
        } else {
            fr_single_section_text.startLayoutAnimation()
        }
        viewModel.setSentenceType(type)
        viewModel.setSelectionPending(true)
        FirebaseAnalyticUtils.logTypeClick(requireContext(), type)
    }

    override fun onSwipeRight() {
        context?.run {
            // Mirrors onSwipeLeft. The only difference is that a right swipe without shuffle moves
            // to the previous sentence.
            if (Hawk.get("shuffle", false)) {
                viewModel.selectRandomSentence()
            } else {
                viewModel.showPrevious()
            }
            fr_single_section_text.startLayoutAnimation()
        }
    }

    override fun onLoginResult(isComplete: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
