/*
 * Binds the password layout to the activity-scoped MyProfileViewModel and feeds each change of the
 * new-password field to its strength check. On a button tap, it sends the current and new
 * passwords to the API off the main thread. The view model's enablePasswordButton flag is cleared
 * while a request runs and set again only on error; on success, control passes to the host
 * activity's dashboard.
 */
package com.torrinia.android.onboarding.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.auth.ChangePasswordRequestBody
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ForceChangePasswordAccountNewestBinding
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Shown by MainActivity when the backend forces a new password (flags.mustAlterPassword): the
 * user gives the current password and the new one twice, then goes on to the dashboard.
 */
class ForceChangePasswordFragment : FeatureFragment() {

    lateinit var binding: ForceChangePasswordAccountNewestBinding

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * the newPassWord and renewPassWord values read in changePassword come from that shared
     * instance.
     */
    private val myProfileViewModel: MyProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.force_change_password_account_newest, container, false)
        binding.setViewModel(myProfileViewModel)
        // The layout needs this owner to observe LiveData values from the view model; without it,
        // those bindings would not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text change in etNew, including the initial value that RxTextView emits on
        // subscribe, is passed as a plain string to passwordStrengthValidator.
        RxTextView.textChangeEvents(binding.etNew).map { it.text().toString() }.subscribe { myProfileViewModel.passwordStrengthValidator(it) }
        binding.button3.setOnClickListener { changePassword() }
    }

    private fun changePassword() {
        // Cleared before the request so the flag reads false until a result arrives. onError sets
        // it back, and onNext does not.
        myProfileViewModel.enablePasswordButton.value = false
        removeKeyBoard()
        // The current password comes directly from etCurrent, while the new password and its
        // repeat come from the view model. The call runs on the io scheduler and delivers its
        // result on the main thread, where the UI is changed.
        TorriNiaApiClient.getApi()
            .changePasswordRx(ChangePasswordRequestBody(binding.etCurrent.text.toString(), myProfileViewModel.newPassWord.value, myProfileViewModel.renewPassWord.value))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                // Any response that reaches onNext counts as success. Because the host is cast to
                // MainActivity, this fragment must be hosted there.
                override fun onNext(response: DefaultResponse?) {
                    (activity as MainActivity).showDashboardFragment()
                }

                // Sets the flag again so the user can retry, and shows ErrorHelper's message for
                // the throwable in a dialog with a single OK button.
                override fun onError(e: Throwable) {
                    myProfileViewModel.enablePasswordButton.value = true
                    GcMaterialDialog.Builder(requireContext())
                        .content(ErrorHelper.resolveErrorMessage(e))
                        .positiveText(android.R.string.ok)
                        .positiveColorRes(R.color.torriNiaOrange)
                        .build().show()
                }
            })
    }
}
