/*
 * Shows the terms screen and acts on the user's answer. Accept sends the mustAcceptTOC flag set to
 * "0" to the API on an io thread, observes the result on the main thread and runs the
 * constructor's action only when a response arrives. Reject opens a two-choice dialog: its cancel
 * entry dismisses it, and its reject entry clears preferences and cached data and logs the user
 * out. The privacy and terms buttons open their string-resource URLs with ACTION_VIEW.
 */
package com.torrinia.android.onboarding.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.torrinia.com.torrinia.data.DataManager
import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.TermsAndConditionsBinding
import java.util.LinkedList
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * action defaults to doing nothing, so without it a successful accept only sends the flag.
 */
class TermsAndConditionsFragment(val action: () -> Unit = {}) : Fragment() {
    lateinit var binding: TermsAndConditionsBinding

    //region Lyfecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.terms_and_conditions, container, false
        )
        // Lets LiveData expressions bound in the layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAcceptButtonBehavior()
        setRejectButtonBehavior()
        setTermsLink()
    }

    //endregion

    //region Private methods

    private fun setTermsLink() {
        binding.privacyButton.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_policy)))) }
        binding.termsButton.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_terms_of_use)))) }
    }

    private fun setRejectButtonBehavior() {
        binding.rejectButton.setOnClickListener { openDialog() }
    }

    private fun openDialog() {
        val dialog = MultipleChoiceDialog()
        val choices = LinkedList<MultipleChoiseObject>()
        choices.add(MultipleChoiseObject(getString(R.string.cancel)) { dialog.dismiss() })
        choices.add(MultipleChoiseObject(getString(R.string.reject)) { logOutUser() })
        dialog.setLabels(getString(R.string.reject_policies_title), getString(R.string.reject_policies_desc), choices, false, activity)
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    // Clears stored preferences and DataManager data before calling the application's logOut;
    // context!! throws if the fragment is no longer attached.
    private fun logOutUser() {
        PreferencesSingleton.logout(context)
        DataManager.getInstance().clearAllData()
        TorriNiaApplication.logOut(context!!)
    }

    private fun setAcceptButtonBehavior() {
        binding.acceptButton.setOnClickListener { setFlag() }
    }
    //endregion

    //region API call

    private var flagSuscription: Subscription? = null

    private fun setFlag() {
        // Cancels any request still in flight, so repeated taps leave one subscription and only
        // its response can trigger action.
        unsubscribe(flagSuscription)
        flagSuscription = TorriNiaApiClient.getApi()
            .setFlag("mustAcceptTOC", "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>(){
                // The response body is not inspected; any value reaching onNext counts as
                // acceptance.
                override fun onNext(t: DefaultResponse?) {
                    action()
                }

                // On failure action is not run, so the user stays on this screen and can tap
                // accept again.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    Timber.e(e)
                }
            })
    }

    private fun unsubscribe(subscription: Subscription?) {
        // A null or already finished subscription is left alone.
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    //endregion
}
