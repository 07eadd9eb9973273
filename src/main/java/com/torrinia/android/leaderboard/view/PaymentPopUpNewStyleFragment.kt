/*
 * Builds a one-screen checkout for joining a championship, reading cards, voucher and promotion
 * from the activity-scoped CardViewModel. Child screens for card, network and voucher write to
 * that shared view model, and its LiveData observers redraw prices and the card line. The pay
 * action calls join, which sends the payment method to the backend. When the response asks for
 * card authentication, the Stripe SDK runs the challenge, and the result returns through
 * onActivityResult, which calls join again with the authenticated payment intent. champ must be
 * set by create before the view is built.
 */
package com.torrinia.android.leaderboard.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.torrinia.android.activities.model.SCAResponse
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.model.reservation.PaymentMethodEnum
import com.torrinia.android.payments.CardViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardPaymentPopupFragmentBinding
import java.util.Locale

/**
 * Pays a championship entry: the fee less promotion and voucher, by card (with its network) or
 * from the wallet. The join goes to the backend, which answers paid, unpaid or with a card
 * authentication (SCA) to pass before the join is sent again. With isProvisional (a trial that
 * keeps a card) the card is stored for the charge after the trial and nothing is paid now.
 */
class PaymentPopUpNewStyleFragment : FeatureFragment() {

    lateinit var binding: LeaderboardPaymentPopupFragmentBinding
    private val cardViewModel: CardViewModel by activityViewModels()

    private lateinit var champ: Championship
    private var isProvisional = false
    private var preselectedVoucher = ""
    /**
     * Called after a successful join; the caller decides what happens next.
     */
    private var onJoined: () -> Unit = {}

    /**
     * Created only when authentication is needed, and kept so onActivityResult can read the
     * challenge result.
     */
    private var stripe: Stripe? = null
    /**
     * Authentication response kept until the challenge ends, so its payment intent can go with the
     * second join.
     */
    private var scaResponse: SCAResponse? = null

    /** Read by the layout: the trial keeps the fee lines hidden. */
    val isTrial: Boolean
        get() = isProvisional

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeaderboardPaymentPopupFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without create(): nothing to pay for, so the popup closes.
        if (!::champ.isInitialized) {
            parentFragmentManager.popBackStack()
            return
        }
        binding.champName.text = champ.name
        // Shows the promotion title, if any; null when no promotion applies.
        binding.setPromoTitle(cardViewModel.validPromotion.value?.promotionTitle)
        binding.walletCheckbox.text = getString(R.string.gc_wallet)
        binding.walletCheckbox.visibility = if (cardViewModel.isWalletAvailable) View.VISIBLE else View.GONE
        binding.walletCheckbox.setOnCheckedChangeListener { _, _ -> showCard() }
        binding.networkTitle.text = getString(R.string.payment_network)
        binding.payButtonText.text = getString(if (isTrial) R.string.join_trial_alert_button else R.string.join)
        // The card, network and voucher chosen in child screens come back through these observers.
        cardViewModel.cardChoosen.observe(viewLifecycleOwner) { showCard() }
        cardViewModel.selectedNetwork.observe(viewLifecycleOwner) { showCard() }
        cardViewModel.validVoucher.observe(viewLifecycleOwner) { showPrices() }
        if (preselectedVoucher.isNotEmpty()) binding.voucherCode.text = preselectedVoucher
        showPrices()
        binding.loader.show()
        cardViewModel.getCreditCards {
            binding.loader.hide()
            // The default card is taken unless the user already chose one.
            if (cardViewModel.cardChoosen.value == null) {
                // Prefers the card marked default, then the first card, and keeps any choice made
                // while the list was loading.
                cardViewModel.cardList.value?.let { cards -> cardViewModel.cardChoosen.value = cards.find { it.isDefault } ?: cards.firstOrNull() }
            }
            showCard()
        }
    }

    private fun fee(): Double {
        val voucherDiscount = cardViewModel.validVoucher.value?.discount ?: 0.0
        val promoDiscount = cardViewModel.validPromotion.value?.discount ?: 0.0
        // Clamped at zero. Example: a 20.0 fee less a 5.0 promotion and a 20.0 voucher gives -5.0,
        // shown as 0.0.
        return maxOf(0.0, (champ.settings?.optInFee ?: 0.0) - promoDiscount - voucherDiscount)
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator on every device: 12.5 becomes "12.50"
     * followed by the currency.
     */
    private fun priceText(price: Double) = "${String.format(Locale.ROOT, "%.2f", price)} ${champ.settings?.currency ?: ""}"

    private fun showPrices() {
        binding.entryFee.text = priceText(champ.settings?.optInFee ?: 0.0)
        // The entry line shows the full fee; the total line shows the fee after discounts, or the
        // free-trial text.
        binding.totalFeed.text = if (isTrial) getString(R.string.free_trial) else "${getString(R.string.total)}: ${priceText(fee())}"
        cardViewModel.validVoucher.value.let { voucher ->
            binding.voucherSticker.visibility = if (voucher == null) View.GONE else View.VISIBLE
            binding.voucherCode.text = voucher?.voucherCode ?: getString(R.string.voucher)
            // The voucher's discount is shown as received, not passed through priceText.
            binding.voucherPrice.text = voucher?.let { "-${it.discount} ${it.discountCurrency}" } ?: ""
        }
    }

    /**
     * The wallet counts only when its checkbox is shown, meaning the wallet is available, and
     * checked.
     */
    private fun payByWallet() = binding.walletCheckbox.visibility == View.VISIBLE && binding.walletCheckbox.isChecked

    private fun showCard() {
        val card = cardViewModel.cardChoosen.value
        binding.cardView.visibility = if (payByWallet()) View.GONE else View.VISIBLE
        binding.topButtonText.text = card?.let { "${it.brand} ****${it.last4}" } ?: getString(R.string.credit_card)
        card?.let { binding.cardBrand.setImageResource(it.getBrand().icon) }
        val networks = card?.networks?.available
        // The network button appears only for card payment with a card that offers networks.
        binding.addNetworkButton.visibility = if (!payByWallet() && !networks.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.secondButtonText.text = cardViewModel.selectedNetwork.value ?: ""
    }

    fun closeButtonAction() {
        parentFragmentManager.popBackStack()
    }

    /** Chooses or adds the card. */
    fun topButtonAction() {
        addFragmentFull(ChooseCardFragment(), null, true)
    }

    /** Chooses the card network. */
    fun secondButtonAction() {
        addFragmentFull(ChooseCardNetworkFragment(), null, true)
    }

    fun voucherButtonAction() {
        addFragmentFull(ChampVoucherInputFragment(), null, true)
    }

    fun payButtonAction() {
        // With neither wallet nor card, the pay button opens card selection instead of joining.
        if (!payByWallet() && cardViewModel.cardChoosen.value == null) {
            topButtonAction()
            return
        }
        join(null)
    }

    /** extra carries the authenticated payment intent when the join is sent again after SCA. */
    private fun join(extra: String?) {
        binding.loader.show()
        val method = if (payByWallet()) PaymentMethodEnum.GC_WALLET.mType else PaymentMethodEnum.CREDIT_CARD.mType
        // uuid must be set on the championship. The callback either reports success or returns an
        // SCA response.
        cardViewModel.joinToChampionship(champ.uuid!!, method, extra, isTrial) { success, sca ->
            binding.loader.hide()
            when {
                success -> onJoined()
                // The status is compared as text with the backend's payment intent status.
                sca != null && StripeIntent.Status.RequiresAction.toString() == sca.errors.paymentIntentStatus -> {
                    scaResponse = sca
                    stripe = Stripe(requireContext(), "YOUR_STRIPE_PUBLISHABLE_KEY").also {
                        // Starts the authentication challenge for the backend's client secret; its
                        // result arrives in onActivityResult.
                        it.handleNextActionForPayment(this, sca.errors.clientSecret)
                    }
                }
                else -> Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // stripe is null unless a challenge was started, so other activity results are ignored
        // here.
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val status = result.intent.status
                // Both statuses lead to a second join, with the intent from the stored
                // authentication response.
                if (status == StripeIntent.Status.Succeeded || status == StripeIntent.Status.RequiresConfirmation) {
                    join(scaResponse?.errors?.paymentIntent)
                } else {
                    Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onError(e: Exception) {
                Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
            }
        })
    }

    companion object {
        fun create(
            championship: Championship,
            isProvisional: Boolean,
            preselectedVoucher: String,
            onJoined: () -> Unit
        ) = PaymentPopUpNewStyleFragment().apply {
            this.champ = championship
            this.isProvisional = isProvisional
            this.preselectedVoucher = preselectedVoucher
            this.onJoined = onJoined
        }
    }
}
