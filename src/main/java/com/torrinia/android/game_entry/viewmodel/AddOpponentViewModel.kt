/*
 * Validates an add-opponent form (first name, last name, email) and, when a continue click finds
 * all three fields valid, stores the entered person as the opponent in gameData and sets
 * isAllValid to true. Each continue click validates the current field text on demand. After the
 * first failed click, a combined stream over the three fields starts revalidating each field as
 * the user types, which updates the per-field flags and calls notifyChangeAll. gameData must be
 * assigned before a valid click, because the copy reads it, and both subscriptions are released in
 * onCleared.
 */
package com.torrinia.android.game_entry.viewmodel

import android.app.Application
import android.util.Patterns
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.model.Player
import com.torrinia.android.util.SubscriberAdapter
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import rx.Subscription
import timber.log.Timber

class AddOpponentViewModel(application: Application) : ObservableViewModel<Any>(application) {
    private var continueClicksSubscription: Subscription? = null
    private var formValidatorSubscription: Subscription? = null
    /**
     * LiveData that reports whether the last continue click passed validation; init sets it to
     * false so observers start from a failed state.
     */
    private val isAllValid : MutableLiveData<Boolean> = MutableLiveData()

    lateinit var gameData: GameData

    init {
        isAllValid.value = false
    }

    fun isAllValid(): MutableLiveData<Boolean> = isAllValid

    /**
     * The per-field flags start true so that no field shows as invalid before the user first tries
     * to continue; each validator overwrites its flag.
     */
    var firstNameValid: Boolean = true
        private set
    var lastNameValid: Boolean = true
        private set
    var emailValid: Boolean = true
        private set

    override fun onCleared() {
        super.onCleared()
        unSubscribe(continueClicksSubscription)
        unSubscribe(formValidatorSubscription)
    }

    /**
     * Each validator stores its flag and notifies as a side effect, so bindings refresh on every
     * check and not only on the return value.
     */
    private fun isFirstNameValid(value: String): Boolean {
        firstNameValid = value.isNotEmpty()
        notifyChangeAll()
        return firstNameValid
    }

    private fun isLastNameValid(value: String): Boolean {
        lastNameValid = value.isNotEmpty()
        notifyChangeAll()
        return lastNameValid
    }

    private fun isEmailValid(value: String): Boolean {
        emailValid = Patterns.EMAIL_ADDRESS.matcher(value).matches()
        notifyChangeAll()
        return emailValid
    }

    /**
     * The && short-circuits, so an empty first name leaves the last-name and email flags at their
     * earlier values for this click.
     */
    private fun isFormValid(firstName: String, lastName: String, email: String): Boolean = isFirstNameValid(firstName) && isLastNameValid(lastName) && isEmailValid(email)

    fun setFormValidator(activity: AppCompatActivity, continueBtn: ImageButton, firstNameText: EditText, lastNameText: EditText, emailText: EditText, backClickListener: (Any?) -> Unit) {
         val firstNameObservable = RxTextView.textChangeEvents(firstNameText)
                .flatMap { Observable.just(isFirstNameValid(it.text().toString())) }

        val lastNameObservable = RxTextView.textChangeEvents(lastNameText)
                .flatMap { Observable.just(isLastNameValid(it.text().toString())) }

        val emailObservable = RxTextView.textChangeEvents(emailText)
                .flatMap { Observable.just(isEmailValid(it.text().toString())) }

        // combineLatest emits only once every field stream has produced a value; its result is
        // never read, because the validators inside the streams do the work.
        val formObservable: Observable<Boolean> = Observable.combineLatest(firstNameObservable, lastNameObservable, emailObservable) {
            valid1: Boolean, valid2: Boolean, valid3: Boolean -> valid1 && valid2 && valid3
        }

        // Dropping the earlier click subscription keeps clicks from being handled twice when
        // setFormValidator is called again.
        unSubscribe(continueClicksSubscription)
        continueClicksSubscription = RxView.clicks(continueBtn)
                .map { isFormValid(firstNameText.text.toString(), lastNameText.text.toString(), emailText.text.toString()) }
                .subscribe(object: SubscriberAdapter<Boolean>() {
                    override fun onNext(valid: Boolean?) {
                        if (valid == null) {
                            return
                        }
                        if(valid) {
                            val player = Player()
                            player.userId = ""
                            player.firstName = firstNameText.text.toString()
                            player.lastName = lastNameText.text.toString()
                            player.email = emailText.text.toString()


                            // gameData is lateinit, so reading it here before it is assigned
                            // throws.
                            gameData = gameData.copy(opponent = player)

                            isAllValid().value = true

                        } else {
                            isAllValid().value = false

                            // Start live validation of the fields once, after the first failed attempt
                            if(formValidatorSubscription == null || formValidatorSubscription!!.isUnsubscribed) {
                                formValidatorSubscription = formObservable.subscribe()
                            }
                        }
                    }

                    // Errors are only logged; by the Rx contract the click stream ends after
                    // onError, so later clicks are not handled.
                    override fun onError(e: Throwable?) {
                        Timber.e(e)
                    }
                })
    }

}
