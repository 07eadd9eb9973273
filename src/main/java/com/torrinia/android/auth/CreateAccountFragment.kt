/*
 * A sign-up screen that binds its form to the activity-scoped LoginViewModel and hands both the
 * view model and itself to the layout binding. On submit it checks the terms switch, asks the view
 * model whether the fields are valid, then registers the user and opens onboarding, or shows an
 * error dialog. Form values live in the shared view model, so they outlast the view and are
 * cleared only when the fragment itself is destroyed. The terms text gets two clickable links
 * placed at fixed, per-language character ranges.
 */
package com.torrinia.android.auth

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidapp.torrinia.com.torrinia.utils.Tools
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentCreateAccountBinding
import java.util.Locale
import kotlinx.coroutines.launch

class CreateAccountFragment : FeatureFragment() {

    private lateinit var binding: FragmentCreateAccountBinding

    /**
     * Lazy so the cast runs only on first use, after attachment; a host other than LoginActivity
     * throws ClassCastException here.
     */
    private val actToolbar: Toolbar by lazy {
        (activity as LoginActivity).binding.toolbar
    }
    /**
     * Scoped to the activity, so other fragments of the same activity see the same form values.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the shared toolbar keeps another
        // screen's title and icon.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The toolbar belongs to the activity, so this screen sets its visibility, title, icon and
        // close action each time the menu is created.
        actToolbar.visibility = View.VISIBLE
        actToolbar.setTitle(R.string.create_account_title)
        actToolbar.setNavigationIcon(R.drawable.ic_close_24dp)
        actToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCreateAccountBinding.inflate(inflater, container, false).also {
            // The lifecycle owner lets LiveData expressions in the layout refresh as values
            // change.
            it.lifecycleOwner = this
            it.viewmodel = loginViewModel
            it.fragment = this
        }
        // Resize mode shrinks the window when the keyboard opens instead of covering the lower
        // fields.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTermsAndPoliciesOnClicks()
        passwordStrengthListener()
        configSocialButtons()
    }

    fun createAccountOnClick() {
        with(binding) {
            firstNameInValidText.clearFocus()
            lastNameInValidText.clearFocus()
            emailInValidText.clearFocus()
            textInputPassword.clearFocus()

            // If the terms are not accepted, registration is never tried, but the field hints are
            // still refreshed so every problem shows at once.
            if (policyAndTermsSwitch.isChecked) {
                checkUserFields()
            } else {
                showFieldFixHint()
                showError(getString(R.string.accept_terms))
            }
        }
    }

    /**
     * Reruns the strength check on each password change; the view lifecycle owner removes the
     * observer when the view is destroyed.
     */
    private fun passwordStrengthListener() = loginViewModel.password.observe(viewLifecycleOwner) {
        loginViewModel.passwordStrengthValidator()
    }

    private fun checkUserFields() {
        // Registration is launched only when the view model reports valid fields; a null error
        // message from the callback becomes an empty dialog.
        if (loginViewModel.getIfFieldsAreValid()) lifecycleScope.launch {
            loginViewModel.registerUser(requireContext()) { wasSuccess, errorMessage ->
                if (wasSuccess) goToOnboardingActivity() else showError(errorMessage)
            }
        } else {
            showFieldFixHint()
        }
    }

    /**
     * Each button gets a white tint and its icon at the start position, sized by the drawable's
     * intrinsic bounds.
     */
    private fun configSocialButtons() {
        val iconFb = ContextCompat.getDrawable(requireContext(), R.drawable.ic_facebook)
        val iconGoogle = ContextCompat.getDrawable(requireContext(), R.drawable.ic_google)

        val buttonPairs = listOf(
            Pair(binding.btnLoginFacebook, iconFb),
            Pair(binding.btnLoginGoogle, iconGoogle)
        )

        for (aux in buttonPairs) {
            Tools.setButtonTint(
                aux.first,
                resources.getColorStateList(R.color.white)
            )

            aux.first.setCompoundDrawablesWithIntrinsicBounds(
                aux.second,
                null,
                null,
                null
            )
        }

    }

    /**
     * Adds the policies screen to the back stack, so back returns to this form.
     */
    fun goToPoliciesConfirmation(socialNetwork: String) {
        replaceFragment(
            PoliciesFragment.create(socialNetwork = socialNetwork),
            addToBackStack = true,
        )
    }

    private fun goToOnboardingActivity() = (activity as LoginActivity).showOnBoardingActivity()

    /**
     * These hints are worked out here, apart from getIfFieldsAreValid; a null or blank name shows
     * its hint.
     */
    private fun showFieldFixHint() {
        if (!loginViewModel.firstName.value.isNullOrBlank()) {
            setViewsToGone(binding.firstNameInValidText)
        } else {
            setViewsToVisible(binding.firstNameInValidText)
        }

        if (!loginViewModel.lastName.value.isNullOrBlank()) {
            setViewsToGone(binding.lastNameInValidText)
        } else {
            setViewsToVisible(binding.lastNameInValidText)
        }

        // A null email becomes the text "null", which fails the pattern, so the hint is shown.
        if (Patterns.EMAIL_ADDRESS.matcher(loginViewModel.email.value.toString()).matches()) {
            setViewsToGone(binding.emailInValidText)
        } else {
            setViewsToVisible(binding.emailInValidText)
        }
    }

    private fun setTermsAndPoliciesOnClicks() {
        // The spans use fixed offsets, so any change to the translated text means changing the
        // ranges below; an end past the text length makes setSpan throw.
        val ss = SpannableString(getString(R.string.login_accept_terms))
        val clickableSpanPolicies: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.url_policy))
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        val clickableSpanTerms: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.url_terms_of_use))
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        // Each pair is a start index and an exclusive end index into the same localized string.
        val termsPosition = getTermsLinkPosition()
        val policiesPosition = getPoliciesLinkPosition()

        ss.setSpan(
            clickableSpanTerms,
            termsPosition.first,
            termsPosition.second,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ss.setSpan(
            clickableSpanPolicies,
            policiesPosition.first,
            policiesPosition.second,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod makes the spans react to taps; a transparent highlight hides the tap
        // colour.
        binding.policyAndTerms.apply {
            text = ss
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Not cancelable, so only the OK button closes it.
     */
    private fun showError(errorMessage: String?) {
        GcMaterialDialog.Builder(requireContext())
            .content(errorMessage ?: "")
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .positiveColorRes(R.color.torriNiaOrange)
            .build()
            .show()
    }

    // Character ranges of the links inside the localized login_accept_terms text
    private fun getTermsLinkPosition(): Pair<Int, Int> {
        // Only the language code is matched, so regional variants share a range; for example "es"
        // gives 8 to 28, a 20-character link, and any unlisted language falls back to 17 to 33.
        return when (Locale.getDefault().language) {
            "de" -> {
                Pair(10, 29)
            }
            "es" -> {
                Pair(8, 28)
            }
            "fr" -> {
                Pair(13, 37)
            }
            else -> {
                Pair(17, 33)
            }
        }
    }

    private fun getPoliciesLinkPosition(): Pair<Int, Int> {
        // Ranges must not overlap the terms range; for example "fr" puts the policies link at 44
        // to 72, after the terms link ends at 37.
        return when (Locale.getDefault().language) {
            "de" -> {
                Pair(34, 57)
            }

            "es" -> {
                Pair(31, 54)
            }

            "fr" -> {
                Pair(44, 72)
            }

            else -> {
                Pair(38, 52)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard as the view goes away so it does not stay over the next screen.
        removeKeyBoard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared form so the next visit starts empty; this runs on fragment
        // destruction, not view destruction, so values survive while the fragment is on the back
        // stack.
        loginViewModel.apply {
            firstName.value = ""
            lastName.value = ""
            email.value = ""
            password.value = ""
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the default back handling runs.
        removeKeyBoard()
        super.onBackPressed()
    }
}
