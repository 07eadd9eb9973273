/*
 * Holds the payment-card state shared with the screens and wraps the card-related API calls. Each
 * call subscribes on the io scheduler, delivers on the main thread and reports back through the
 * caller's callback. joinToChampionship builds its request from the cardChoosen, validVoucher,
 * validPromotion and selectedNetwork fields, so those must be set before it is called.
 * getCreditCards is the only method that writes cardList, and makeCardDefault runs it again after
 * a successful change so observers see the new default.
 */
package com.torrinia.android.payments

import android.app.Application

import androidapp.torrinia.com.torrinia.models.CreditCard

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.torrinia.android.activities.model.SCAResponse
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.payments.DeleteCardResponseBody
import com.torrinia.android.api.payments.EditCardRequestBody
import com.torrinia.android.api.payments.EditCardResponseBody
import com.torrinia.android.api.payments.GetCreditCardsResponse
import com.torrinia.android.api.utilities.GetCountriesResponse
import com.torrinia.android.events.sendEcommerceEventForChamp
import com.torrinia.android.events.sendEvent
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.leaderboard.model.JoinRequestBody
import com.torrinia.android.model.Utilities
import com.torrinia.android.model.payment.CardSetupResponse
import com.torrinia.android.model.reservation.GCPromotion
import com.torrinia.android.model.reservation.PaymentMethodEnum
import com.torrinia.android.model.reservation.Voucher
import com.torrinia.android.util.SubscriberAdapter

import io.customer.sdk.CustomerIO

import java.io.IOException
import java.util.Date

import retrofit2.HttpException

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class CardViewModel(private val app: Application) : AndroidViewModel(app) {
  /**
   * Written only by getCreditCards, on the main thread; it becomes null when the response or its
   * data is null.
   */
  val cardList = MutableLiveData<List<CreditCard>>()

  /**
   * Its cardId is sent as the card in joinToChampionship; with no value set, the request carries a
   * null card id.
   */
  val cardChoosen = MutableLiveData<CreditCard>()

  /**
   * Starts as null and is passed unchanged as the join request's network.
   */
  val selectedNetwork = MutableLiveData<String?>(null)

  /**
   * Only voucherCode is read, when joining.
   */
  val validVoucher = MutableLiveData<Voucher>()

  /**
   * promotionId goes into the join request and validUntil is checked by isPromoValid.
   */
  val validPromotion = MutableLiveData<GCPromotion>()

  var isWalletAvailable: Boolean = false

  /**
   * cardList is set before actionBack runs, so the callback already sees the new list; it gets
   * null on success and the error otherwise.
   */
  fun getCreditCards(actionBack: (Throwable?) -> Unit) {

    TorriNiaApiClient.api
      .getCreditCardsRx(0, 25)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : SubscriberAdapter<GetCreditCardsResponse>() {
        override fun onNext(response: GetCreditCardsResponse?) {
          super.onNext(response)
          cardList.value = response?.data
          actionBack(null)
        }

        override fun onError(e: Throwable?) {
          super.onError(e)
          Timber.e(e)
          actionBack(e)
        }
      })
  }

  /**
   * The callback gets the first card in the response; on error the failure is only logged and the
   * callback never runs.
   */
  fun getCreditCard(id: String, actionBack: (CreditCard) -> Unit) {
    TorriNiaApiClient.api
      .getCardByIdRx(id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : SubscriberAdapter<GetCreditCardsResponse>() {
        override fun onNext(response: GetCreditCardsResponse?) {
          super.onNext(response)
          // The card_added event is sent on every successful response, before the callback.
          sendEvent("payments", "card_added", "")

          response?.data?.first()?.let { actionBack(it) }
        }

        override fun onError(e: Throwable?) {
          super.onError(e)
          Timber.e(e)
        }
      })
  }

  /**
   * Every failure reports success as false; the SCAResponse is non-null only for a 402 whose body
   * could be parsed.
   */
  fun joinToChampionship(
    id: String,
    paymentMethod: String = PaymentMethodEnum.CREDIT_CARD.mType,
    extra: String? = null,
    canStartTrial: Boolean?,
    actionBack: (success: Boolean, SCAResponse?) -> Unit
  ) {
    with(TorriNiaApiClient.api) {
     joinChamp(
        id, JoinRequestBody(
            cardChoosen.value?.cardId,
            paymentIntent = extra,
            voucher = validVoucher.value?.voucherCode,
            promotionId = validPromotion.value?.promotionId,
           startTrial = canStartTrial,
           paymentMethod = paymentMethod,
           network = selectedNetwork.value
          )
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SubscriberAdapter<DefaultResponse>() {
            override fun onError(e: Throwable?) {
              super.onError(e)
              // 402 carries an SCA challenge in the error body
              if (e is HttpException && e.code() == 402) {
                var body: String
                try {
                  body = e.response()!!.errorBody()!!.string()
                } catch (ex: IOException) {
                  body = ""
                  ex.printStackTrace()
                }

                // The parsed challenge goes back to the caller together with false, so the caller
                // can run the challenge and retry with a value in extra.
                val scaResponse = Gson().fromJson(body, SCAResponse::class.java)
                actionBack(false, scaResponse)
              } else {
                Timber.e(e)
                actionBack(false, null)
              }
            }

            override fun onNext(response: DefaultResponse?) {

              // A null canStartTrial is reported as false, and the event is sent before the caller
              // hears of the success.
              sendEcommerceEventForChamp(id, canStartTrial ?: false, paymentMethod)

              super.onNext(response)
              actionBack(true, null)
            }
          })
    }
  }

  /**
   * actionBack runs only when the server reports updated as true and the card list reloads without
   * error; errors are only logged.
   */
  fun makeCardDefault(card: CreditCard, actionBack: () -> Unit) {
    TorriNiaApiClient.api
      .makeDefaultCreditCardRx(card.cardId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : SubscriberAdapter<EditCardResponseBody>() {
        override fun onError(e: Throwable) {
          Timber.e(e)
        }

        override fun onNext(body: EditCardResponseBody?) {
          body?.data?.updated?.let {
            if (it) {
              // Reloads the cards so that cardList shows the new default before actionBack runs.
              getCreditCards {
                if (it == null) {
                  actionBack()
                }
              }
            }
          }
        }
      })
  }

  /**
   * The callback gets null only when deleted is true and the error on failure; if deleted is false
   * or missing, it is never called.
   */
  fun deleteCard(card: CreditCard, actionBack: (Throwable?) -> Unit) {
    TorriNiaApiClient.api
      .deleteCreditCardRx(card.cardId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : SubscriberAdapter<DeleteCardResponseBody>() {
        override fun onError(e: Throwable) {
          Timber.e(e)
          actionBack(e)
        }

        override fun onNext(body: DeleteCardResponseBody?) {
          body?.data?.deleted?.let {
            if (it) {
              sendEvent("payments", "card_deleted", "")

              actionBack(null)
            }
          }
        }
      })
  }

  /**
   * The callback receives the raw body, which may be null, before the edit events are sent; errors
   * are only logged.
   */
  fun editCard(
    cardId: String,
    request: EditCardRequestBody,
    actionBack: (EditCardResponseBody?) -> Unit
  ) {
    TorriNiaApiClient.api
      .editCreditCardRx(cardId, request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : SubscriberAdapter<EditCardResponseBody>() {
        override fun onError(e: Throwable) {
          Timber.e(e)
        }

        override fun onNext(body: EditCardResponseBody?) {
          actionBack(body)
          sendEvent("payments", "card_edited", "")
          CustomerIO.instance().track("screen_edit_card") }
      })
  }

  /**
   * Asks the API for a card setup and passes on its clientSecret; with no secret, or on error, the
   * callback is not run.
   */
  fun getGCToken(actionBack: (token: String) -> Unit) {
    TorriNiaApiClient.api
      .setupCreditCardRx()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : SubscriberAdapter<CardSetupResponse>() {
        override fun onError(e: Throwable) {
          Timber.e(e)
        }

        override fun onNext(response: CardSetupResponse?) {
          response?.data?.clientSecret?.let { actionBack(it) }
        }
      })
  }

  /**
   * On error the failure is handed to ErrorHelper and the callback is not run; on success it may
   * receive null data.
   */
  fun getCountries(actionBack: (data: List<Utilities.Country>?) -> Unit) {
    TorriNiaApiClient.api.getCountriesRx()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : SubscriberAdapter<GetCountriesResponse>() {
        override fun onError(e: Throwable?) {
          ErrorHelper.resolveErrorMessage(e)
        }

        override fun onNext(response: GetCountriesResponse?) {
          actionBack(response?.data)
        }
      })
  }

  fun isPromoValid(): Boolean {
    // Epoch seconds, so validUntil is compared in seconds.
    val now = Date().time / 1000
    // 0 means the promotion never expires
    val validUntil = validPromotion.value?.validUntil ?: 1L
    return validUntil == 0L || validUntil >= now
  }
}
