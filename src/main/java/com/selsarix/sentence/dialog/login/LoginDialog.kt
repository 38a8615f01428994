/*
 * Signs the user in with the Facebook login button, then signs in to Firebase with the returned
 * access token. setupFacebookLogin, run from onViewCreated, creates callbackManager and registers
 * a callback on the button. onActivityResult hands the login activity's result to callbackManager,
 * which fires that callback. On success, signInWithFirebase trades the token for a Firebase
 * credential, and a successful sign-in stores the Facebook id and avatar in Hawk, refreshes the
 * activity-shared SentenceViewModel2, tells the listener and dismisses. A failure shows a toast
 * and leaves the dialog open.
 */
package com.selsarix.sentence.dialog.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.dialog.base.BaseDialogFragment
import com.selsarix.sentence.three.R
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.viewmodel.SentenceViewModel2
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.orhanobut.hawk.Hawk
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

// A dialog the system restores is made without arguments and has no listener.
class LoginDialog(val listener: LoginListener? = null) : BaseDialogFragment(), View.OnClickListener {
    /**
     * Set only in setupFacebookLogin, so an activity result that arrives before onViewCreated has
     * run makes onActivityResult throw UninitializedPropertyAccessException.
     */
    private lateinit var callbackManager: CallbackManager

    private val viewModel: SentenceViewModel2 by sharedViewModel()

    /**
     * A null token, such as one from a null LoginResult, does nothing: there is no loading state,
     * no sign-in and no listener call.
     */
    private fun signInWithFirebase(token: AccessToken?) {
        if (token != null) {
            val credential = FacebookAuthProvider.getCredential(token.token)
            setLoading(false)
            // Passing requireActivity() scopes the completion listener to the activity, and
            // requireActivity() throws if the fragment is no longer attached when this line runs.
            FirebaseAuth.getInstance().signInWithCredential(credential)
                    .addOnCompleteListener(requireActivity(), OnCompleteListener<AuthResult> { task: Task<AuthResult> ->
                        if (task.isSuccessful) {
                            timber.log.Timber.d("$TAG signInWithCredential:success")
                            val auth = FirebaseAuth.getInstance()
                            val fUser = auth.currentUser
                            saveProfile(fUser)
                            timber.log.Timber.d(fUser?.displayName + "   -   " + fUser?.email)
                            // Called after saveProfile has written to Hawk and before the listener
                            // hears of the success.
                            viewModel.updateLoadUserInfo()
                            listener?.onLoginResult(true)
                            dismiss()
                        } else {
                            timber.log.Timber.d("$TAG signInWithCredential:failure " + task.exception)
                            Toast.makeText(context, "Login failed.", Toast.LENGTH_SHORT).show()
                            listener?.onLoginResult(false)
                        }
                        // Runs on both branches, and the base helper returns early if the view is
                        // already gone.
                        hideLoading()
                    })
        }
    }

    private val TAG = LoginDialog::class.java.name

    private fun setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        val loginButton = requireView().findViewById<LoginButton>(ResourceIds.login_btn_face)
        // Routes the login screen's result to this fragment's onActivityResult instead of the
        // activity's.
        loginButton.setFragment(this)
        requireView().findViewById<LoginButton>(ResourceIds.login_btn_face).setPermissions("email", "public_profile")
        requireView().findViewById<LoginButton>(ResourceIds.login_btn_face).registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                timber.log.Timber.d("$TAG signInWithCredential:onSuccess ")
                signInWithFirebase(loginResult?.accessToken)
            }

            // Neither cancel nor the error below calls the listener, so the dialog stays open for
            // another try.
            override fun onCancel() {
                timber.log.Timber.d("$TAG signInWithCredential:onCancel ")
            }

            override fun onError(exception: FacebookException?) {
                timber.log.Timber.d("signInWithCredential:onError " + exception?.message)
                Toast.makeText(requireContext(), "Facebook error", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Without a Facebook id, both keys are overwritten with null, so an earlier login's avatar and
     * id are not kept.
     */
    private fun saveProfile(fUser: FirebaseUser?) {
        val facebookUserId = AppUtils.getFacebookUserId()
        if (facebookUserId != null) {
            Hawk.put("profile_avatar", AppUtils.getFacebookAvatarUrl(facebookUserId))
            Hawk.put("facebook_id", facebookUserId)
        } else {
            Hawk.put("profile_avatar", null as String?)
            Hawk.put("facebook_id", null as String?)
        }
    }

    /**
     * super is not called, and every result goes to callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {}

    interface LoginListener {
        fun onLoginResult(isComplete: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe calls skip all three window settings when dialog is null.
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // setLayout takes pixels, so the width is a fixed 800 px whatever the screen density. The
        // height comes from AppUtils.getScreenHeight with 0.8f.
        dialog?.window?.setLayout(800,
                AppUtils.getScreenHeight(requireActivity(), 0.8f))
        return inflater.inflate(R.layout.layout_dialog_login, container, false)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFacebookLogin()
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    /**
     * super.onDestroyView already calls this class's clearCache, so it runs twice per teardown.
     * This override reads its own private viewCache, not the base one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    private var viewCache: HashMap<Int, View>? = null

}
