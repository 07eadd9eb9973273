/*
 * Runs a two-step email sign-in inside LoginActivity. The server first confirms that the email
 * exists, then a password field appears and the same Next button submits the credentials. The step
 * is tracked by emailIsValid, which signWithEmailValid and signWithEmailNonValid flip, while the
 * email and password values live in the activity-scoped LoginViewModel that the layout binds to. A
 * token is accepted only when its user has ROLE_PLAYER; the account, tokens and last-login
 * preferences are then stored before the host opens the main or onboarding screen. The Facebook
 * and Google buttons hand off to separate activities whose results reach LoginActivity, not this
 * fragment.
 */
package com.torrinia.android.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import androidapp.torrinia.com.torrinia.utils.Tools
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.GcAuthenticator
import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.model.Auth
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.onboarding.model.PASSWORD_CHAR_COUNT
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LoginEmailFragmentBinding

/**
 * SignInFragment contains the sign in views.
 */
class SignInFragment : FeatureFragment() {
    // Design Layout

    private lateinit var binding: LoginEmailFragmentBinding

    // ViewModel goes here:
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Resolved on first use, which happens after attachment. The host must be a LoginActivity,
     * since the cast is unchecked against any other activity type.
     */
    private val actToolbar: Toolbar by lazy {
        (activity as LoginActivity).binding.toolbar
    }

    // Variables

    private var emailIsValid = false

    // Test Users

    private val users = listOf(
        "gc_test_user1" to "TEST_PASSWORD_1",
        "gc_test_user2" to "TEST_PASSWORD_1",
        "gc_test_user3" to "TEST_PASSWORD_1",
        "gc_test_user4" to "TEST_PASSWORD_1",
        "gc_test_user5" to "TEST_PASSWORD_1",
        "demo_user1" to "TEST_PASSWORD_2",
        "demo_user2" to "TEST_PASSWORD_2",
        "demo_user3" to "TEST_PASSWORD_2",
        "demo_user4" to "TEST_PASSWORD_2",
        "demo_user5" to "TEST_PASSWORD_2",
        "demo_user6" to "TEST_PASSWORD_2",
        "demo_user7" to "TEST_PASSWORD_2"
    )

    // Override functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called, because that is where the shared toolbar gets
        // configured for this screen.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginEmailFragmentBinding.inflate(inflater, container, false)
        // A lifecycle owner lets the binding observe the view model's LiveData; the fragment and
        // view model variables let layout expressions call the public click handlers and read and
        // write email and password.
        binding.lifecycleOwner = this
        binding.fragment = this
        binding.viewmodel = loginViewModel

        showBetaExclusiveLayout()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view starts in the email step, which also clears any password left in the
        // shared view model.
        signWithEmailNonValid()
        configSocialButtons()

        // Do listeners
        focusableListener()
        loginViewModel.email.value?.let { checkPasswordInputIsValid(it) }
        // From here on, every change to the password value re-runs the length check that enables
        // or disables Next.
        passwordListener()

        addRecentAccountsHint()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The toolbar belongs to the activity and is shared, so this screen resets its visibility,
        // title and close icon each time the menu is created.
        actToolbar.visibility = View.VISIBLE
        actToolbar.setTitle(R.string.sign_in)
        actToolbar.setNavigationIcon(R.drawable.ic_close_24dp)
        // Closing goes through onBackPressed so the keyboard is hidden before navigating back.
        actToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    // UI Code

    private fun addRecentAccountsHint() {
        // Offers the email stored on each account of this type as an autocomplete suggestion.
        // mAccountManager must be non-null, because the !! on quickLoginLabels throws otherwise.
        val quickLoginLabels = loginViewModel.mAccountManager
            ?.getAccountsByType("com.torrinia.auth")
            ?.map { account -> loginViewModel.mAccountManager!!.getUserData(account, "email") }
        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.select_dialog_item, quickLoginLabels!!.toMutableList()
        )
        binding.etEmail.setAdapter(adapter)
    }

    private fun configSocialButtons() {
        val facebookIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_facebook)
        val googleIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_google)
        // Both social buttons get a white tint and their icon on the start edge.
        listOf(
            binding.btnLoginFacebook to facebookIcon,
            binding.btnLoginGoogle to googleIcon
        ).forEach {
            Tools.setButtonTint(
                it.first,
                resources.getColorStateList(R.color.white)
            )
            it.first.setCompoundDrawablesWithIntrinsicBounds(it.second, null, null, null)
        }
    }

    fun loginWithFacebookOnClick() {
        val facebookIntent = Intent(context, LoginFacebookActivity::class.java)
        // Tells the social activity not to register unknown users during sign-in; the result comes
        // back through the activity under this request code.
        facebookIntent.putExtra("registerIfNotExistent", false)
        activity?.startActivityForResult(facebookIntent, LoginActivity.CODE_FACEBOOK_LOGIN)
    }

    fun loginWithGoogleOnClick() {
        val googleIntent = Intent(context, LoginGoogleActivity::class.java)
        googleIntent.putExtra("registerIfNotExistent", false)
        activity?.startActivityForResult(googleIntent, LoginActivity.CODE_GOOGLE_LOGIN)
    }

    /**
     * Next does double duty: in the email step it checks connectivity and asks the server whether
     * the email exists, and in the password step it logs in without a connectivity check.
     */
    fun continueOnClick() {
        if (!emailIsValid) {
            if (!Tools.isOnline(requireContext())) {
                showError(getString(R.string.check_internet_connection))
            } else {
                loginViewModel.checkEmailExists { onEmailExists(it) }
            }
        } else {
            loginUser()
        }
    }

    private fun showError(message: String) {
        // The dialog is not cancelable, so the user must tap OK to dismiss it.
        GcMaterialDialog.Builder(requireContext())
            .content(message)
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .positiveColorRes(R.color.torriNiaOrange)
            .build().show()
    }

    fun forgotPasswordOnClick() {
        // Added to the back stack so back returns to this screen.
        replaceFragment(ForgotPasswordFragment(), addToBackStack = true)
    }

    // Action Code

    private fun promptSignUp() {
        // Yes opens account creation; No only dismisses the dialog and leaves the user in the
        // email step.
        GcMaterialDialog.Builder(requireContext())
            .content(R.string.prompt_sign_up)
            .positiveText(R.string.dialog_yes)
            .positiveColorRes(R.color.torriNiaOrange)
            .onPositive { _, _ -> goToCreateAccountFragment() }
            .negativeText(R.string.dialog_no)
            .positiveColorRes(R.color.torriNiaOrange)
            .build().show()
    }

    private fun loginUser() {
        // Sends the current email and password with the literal "password" and true. On success,
        // res is the value later stored as the account's email.
        loginViewModel.requestToken(
            loginViewModel.email.value.toString(),
            loginViewModel.password.value.toString(),
            "password",
            true,
            { token, res ->
                if (UserData.initUser(token).roles.contains("ROLE_PLAYER")) {
                    // Storing runs before navigation so the account and preferences exist before
                    // the next screen starts.
                    storeSharedPreferences(token, res)
                    goToNextScreen(token)
                } else  {
                    // The alert's OK logs the user out, so a token without ROLE_PLAYER is not
                    // kept.
                    invalidUserAlert()
                }
            },
            {
                // Any exception while showing the alert is swallowed; requireContext throws when
                // the fragment is no longer attached.
                try {
                    invalidPasswordAlert()
                } catch (ignore: Exception) {}
            }
        )
    }

    private fun goToNextScreen(token: Auth?) {
        val userData = TorriNiaApplication.userData
        // Onboarding is shown only when showOnboarding is exactly 1. A null value, 0 or 2 all go
        // to the main activity.
        if (userData.showOnboarding == null || userData.showOnboarding != 1) {
            (activity as LoginActivity).showMainActivity(token)
        } else {
            (activity as LoginActivity).showOnBoardingActivity()
        }
    }

    private fun storeSharedPreferences(token: Auth?, res: String?) {
        // Built as "first last", so firstName "A" and lastName "B" give "A B". A null name becomes
        // the text "null" through the string template.
        val accountName = "${TorriNiaApplication.userData.firstName} ${TorriNiaApplication.userData.lastName}"
        val newAccount = Account(accountName, "com.torrinia.auth")

        // When bothAppInstalled is true, nothing is written to the account manager, but
        // userData.account and the result bundle are still set.
        if (!LoginActivity.bothAppInstalled) {
            loginViewModel.mAccountManager!!.let {
                it.addAccountExplicitly(newAccount, null, null)
                it.setAuthToken(newAccount, "password", token?.accessToken)
                it.setUserData(newAccount, "email", res)
            }
        }

        try {
            val iv = byteArrayOf(
                0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7,
                0x8, 0x9, 0xA, 0xB, 0xC, 0xD, 0xE, 0xF
            )
            // The refresh token is Base64-decoded, encrypted with the fixed IV above and
            // re-encoded before saving. Any failure, including a null token, is printed and
            // skipped, so login goes on without a stored refresh token.
            val refreshEncrypt = Base64.encodeToString(
                GcAuthenticator.encrypt(requireContext(), iv, Base64.decode(token!!.refreshToken, Base64.NO_WRAP)),
                Base64.NO_WRAP
            )
            PreferencesSingleton.putRefreshToken(requireContext(), refreshEncrypt)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        TorriNiaApplication.userData.account = newAccount

        // Seconds since the epoch, stored as text.
        val ts = System.currentTimeMillis() / 1000
        if (!LoginActivity.bothAppInstalled) {
            loginViewModel.mAccountManager!!.setUserData(
                newAccount,
                "lastAuthenticatedTime",
                ts.toString()
            )
        }

        // The result of this activity
        val result = Bundle().apply {
            // Name, type and access token are handed to LoginActivity as the account authenticator
            // result.
            putString(AccountManager.KEY_ACCOUNT_NAME, accountName)
            putString(AccountManager.KEY_ACCOUNT_TYPE, "com.torrinia.auth")
            putString(AccountManager.KEY_AUTHTOKEN, token!!.accessToken)
        }
        // Records the sign-in method and account name last used.
        PreferencesSingleton.putLastAccountType(requireContext(), "password")
        PreferencesSingleton.putLastAccountName(requireContext(), accountName)
        (activity as LoginActivity).setAccountAuthenticatorResult(result)
    }

    private fun invalidPasswordAlert() {
        GcMaterialDialog.Builder(requireContext())
            .title(getString(R.string.login_verification))
            .content(getString(R.string.bad_credentials))
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .positiveColorRes(R.color.torriNiaOrange)
            .build().show()
    }

    private fun invalidUserAlert() {
        GcMaterialDialog.Builder(requireContext())
            .title(getString(R.string.login_verification))
            .content(getString(R.string.verification_message))
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .onPositive { _, _ -> TorriNiaApplication.logOut(requireContext()) }
            .positiveColorRes(R.color.torriNiaOrange)
            .build().show()
    }

    private fun goToCreateAccountFragment() {
        replaceFragment(CreateAccountFragment(), addToBackStack = true)
    }

    private fun onEmailExists(res: Boolean) {
        if (res) {
            // Existing emails move to the password step; unknown ones get the sign-up prompt.
            signWithEmailValid()
        } else {
            promptSignUp()
        }
    }

    private fun signWithEmailValid() {
        binding.btnNext.text = getString(R.string.sign_in)
        emailIsValid = true

        setViewsToVisible(
            binding.passwordLayout
        )
        setViewsToGone(
            binding.socialLayout
        )

        binding.etPassword.requestFocus()
        // Next stays disabled until the password observer sees enough characters.
        setBtnNextDisabled()
    }

    fun signWithEmailNonValid() {
        binding.btnNext.text = getString(R.string.btn_continue)
        emailIsValid = false

        setViewsToGone(
            binding.passwordLayout
        )
        setViewsToVisible(
            binding.socialLayout
        )

        // Clearing the password discards it whenever the user returns to the email step.
        loginViewModel.password.value = ""
        // This has to come after the reset: while the observer is active, clearing the password
        // runs the length check and disables Next.
        setBtnNextEnabled()
    }

    // Listeners

    private fun focusableListener() {
        // Focusing the email field again always returns to the email step.
        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                signWithEmailNonValid()
            }
        }
    }

    private fun passwordListener() {
        loginViewModel.password.observe(
            this@SignInFragment,
            ::checkPasswordInputIsValid
        )
    }

    private fun checkPasswordInputIsValid(it: String) {
        // A length equal to PASSWORD_CHAR_COUNT is enough to enable Next.
        if (it.length >= PASSWORD_CHAR_COUNT) {
            setBtnNextEnabled()
        } else {
            setBtnNextDisabled()
        }
    }

    // Pre-set login with a test user; 5 picks one of the last users at random

    fun presetLogin(user: Int) {
        var selectedUser = user
        // Indices 0–4 pick the first five users directly; for example, 2 gives "gc_test_user3".
        // For 5, the inclusive range 5..11 covers the last seven entries. Values below 0 or above
        // 11 throw an index error.
        if (user == 5) {
            selectedUser = (5..11).random()
        }
        loginViewModel.email.value = users[selectedUser].first
        loginViewModel.password.value = users[selectedUser].second
        // Logs in with the chosen pair immediately, skipping the email-exists check.
        loginUser()
    }

    // Enable/disable Next Button

    private fun setBtnNextEnabled() {
        binding.btnNext.isEnabled = true
        // The tint mirrors the enabled state: dark orange when enabled, the dimmed color when
        // disabled.
        Tools.setButtonTint(
            binding.btnNext,
            resources.getColorStateList(R.color.torriNiaOrangeDark)
        )
    }

    private fun setBtnNextDisabled() {
        binding.btnNext.isEnabled = false
        Tools.setButtonTint(
            binding.btnNext,
            resources.getColorStateList(R.color.torriNiaOrangeDarkDimmed)
        )
    }

    private fun showBetaExclusiveLayout() {}

    // Send onBackPressed when needed

    override fun onBackPressed() {
        // The keyboard is hidden before the default back handling runs.
        removeKeyBoard()
        super.onBackPressed()
    }
}
