/*
 * Stages contact edits for a player and saves them to the server. The temporary phone, city and
 * country are copied into the player and the edit is sent on the io scheduler. On the main thread,
 * savedData then reports whether the returned phone and city are both filled in.
 */
package com.torrinia.android.reservations

import android.app.Application
import android.telephony.PhoneNumberUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.model.Player
import com.torrinia.android.util.SubscriberAdapter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ReservationViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * This must be assigned before saveContactInformation is called, or reading it throws.
     */
    lateinit var player : MutableLiveData<Player>
    val temporaryPhone = MutableLiveData<String>("")
    val temporaryCity = MutableLiveData<String>("")
    var temporaryCountry = ""
    val savedData = MutableLiveData<Boolean>()


    fun saveContactInformation(actionBack: () -> Unit) {
        player.value?.mobilePhone = temporaryPhone.value
        player.value?.city = temporaryCity.value
        player.value?.country = temporaryCountry

        TorriNiaApiClient.getApi().editPlayerRx(player.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayerResponse?>() {
                    override fun onNext(response: PlayerResponse?) {
                        super.onNext(response)
                        // actionBack runs before savedData is set, and postValue delivers the flag
                        // later on the main thread.
                        actionBack()
                        var phone = response?.data?.mobilePhone
                        var addres = response?.data?.city
                        savedData.postValue(checkIsValidPhone(phone) && addres != null && addres.isNotBlank())

                    }

                    // On failure, actionBack does not run and savedData does not change.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }
                })
    }

    /**
     * The number needs more than six characters on top of the platform format check: "+15551234"
     * passes, "12345" fails on length, and null gives false.
     */
    fun checkIsValidPhone(phone: String?): Boolean = phone != null && PhoneNumberUtils.isGlobalPhoneNumber(phone) && phone.length > 6

}
