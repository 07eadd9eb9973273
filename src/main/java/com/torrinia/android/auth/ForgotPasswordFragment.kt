/*
 * Runs a password-reset screen that shares the login activity's view model and checks the email
 * format each time the email value changes. Each check fades out the icon at the end of the email
 * field, puts in a tick or error icon, and fades that back in. The same check enables or dims the
 * Next button. The reset action asks the view model to send the reset and reports the outcome in a
 * dialog that cannot be dismissed by tapping outside it. On success it disables the button for
 * good and stops watching the email. The host activity must be LoginActivity, because the toolbar
 * is taken from that activity's binding.
 */
package com.torrinia.android.auth

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidapp.torrinia.com.torrinia.utils.Tools

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels

import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentForgotPasswordBinding

class ForgotPasswordFragment : FeatureFragment() {

    lateinit var binding: FragmentForgotPasswordBinding

    // ⬇️ Compartilha el mismo ViewModel de la Activity
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Resolved on first use, so the cast only runs once the menu is built; any host other than
     * LoginActivity fails here with a ClassCastException.
     */
    private val actToolbar: Toolbar by lazy {
        (activity as LoginActivity).binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called, and that callback is where the shared
        // toolbar gets this screen's title, back arrow and visibility.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        actToolbar.visibility = View.VISIBLE
        actToolbar.setTitle(R.string.login_password_reset)
        actToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        actToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets LiveData-backed expressions in the layout refresh, and
        // the two variables give the layout access to this fragment and the shared view model.
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ForgotPasswordFragment
            fragment = this@ForgotPasswordFragment
            viewmodel = loginViewModel                 // ⬅️ usa el shared VM
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error icon is installed first so that the first observer callback finds a drawable
        // at index 2 to fade out.
        configEmailEditText()
        configIconValidationEmail()
    }

    private fun configIconValidationEmail() {
        // Tied to the view lifecycle, so callbacks stop when the view is destroyed; LiveData also
        // delivers the current value on subscribe, so an email that is already set gets validated
        // straight away.
        loginViewModel.email.observe(viewLifecycleOwner) { text ->
            setValidationOrErrorIconAnimated(text!!)
        }
    }

    private fun setValidationOrErrorIconAnimated(s: String) {
        // Index 2 is the right-hand slot, the same slot that
        // setCompoundDrawablesWithIntrinsicBounds writes below.
        val currentIcon = binding.etEmail.compoundDrawables[2]
        // Picking the icon also enables or dims the Next button as a side effect, before any
        // animation runs.
        val newIcon = if (Tools.isEmailValid(s)) setValidIntrinsicDesign() else setInvalidIntrinsicDesign()

        // Runs in two 250 ms phases: the old icon goes to alpha 0, and only when that ends is the
        // new icon put in and animated to 255, so a full swap takes about 500 ms.
        val hideOldIcon = ObjectAnimator.ofInt(currentIcon, "alpha", 0).setDuration(250)
        hideOldIcon.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                binding.etEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, newIcon, null)
                val showNewIcon = ObjectAnimator.ofInt(newIcon, "alpha", 255).setDuration(250)
                showNewIcon.start()
            }
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        hideOldIcon.start()
    }

    private fun setValidIntrinsicDesign(): Drawable {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_done_black_24px)!!
        // SRC_IN keeps the icon's shape and transparency but fills it with this single colour.
        drawable.colorFilter = PorterDuffColorFilter(-0xFF6F00, PorterDuff.Mode.SRC_IN)
        binding.btnNext.isEnabled = true
        setButtonTint(binding.btnNext, resources.getColorStateList(R.color.torriNiaOrangeDark))

        return drawable
    }

    private fun setInvalidIntrinsicDesign(): Drawable {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_error_outline_black_24px)!!
        drawable.colorFilter = PorterDuffColorFilter(-0x50ECED, PorterDuff.Mode.SRC_IN)
        binding.btnNext.isEnabled = false
        setButtonTint(binding.btnNext, resources.getColorStateList(R.color.torriNiaOrangeDarkDimmed))

        return drawable
    }

    private fun configEmailEditText() {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_error_outline_black_24px)
        binding.etEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        binding.etEmail.requestFocus()

    }

    /**
     * The callback only gets a boolean, so any failure, whatever its cause, is shown as an
     * invalid-email message.
     */
    fun resetPasswordOnClick() {
        // Lanzar request
        loginViewModel.forgotPassword { success ->
            if (success) {
                // Se envió el correo; deshabilita el botón y deja popup informativo
                setBtnNextDisabled()
                val message = getString(R.string.conn_with_email_forgotten_pass_link_send)
                showPopup(message)

                // ya no necesitas validar email
                loginViewModel.email.removeObservers(viewLifecycleOwner)
            } else {
                val error = getString(R.string.invalid_email)
                showPopup(error)
            }
        }
    }

    private fun showPopup(s: String) {
        // With cancelable(false), only the OK button closes the dialog.
        val dialog = GcMaterialDialog.Builder(requireContext())
            .content(s)
            .title(getString(R.string.reset_password))
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .positiveColorRes(R.color.torriNiaOrange)
            .build()

        dialog.show()
    }

    private fun setButtonTint(button: Button?, tint: ColorStateList) {
        // ViewCompat applies the tint list on older API levels as well.
        ViewCompat.setBackgroundTintList(button!!, tint)
    }

    private fun setBtnNextDisabled() {
        binding.btnNext.isEnabled = false
        Tools.setButtonTint(binding.btnNext, resources.getColorStateList(R.color.torriNiaOrangeDarkDimmed))

    }

}
