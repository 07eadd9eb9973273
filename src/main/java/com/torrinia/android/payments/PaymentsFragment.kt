/*
 * Shows the user's saved credit cards in a swipe-to-refresh list, fed by a card view model shared
 * with the host activity. onViewCreated sets up the RecyclerView adapter first, then the cardList
 * observer that casts and fills it, then the refresh gesture, and only then starts a fetch. Each
 * fetch or delete turns the refresh spinner on, and its callback turns it off again. Request
 * errors that ErrorHelper does not handle end in a dialog, shown only while the fragment is
 * attached. Adding or editing a card replaces this screen with AddNewCardFragment.
 */
package com.torrinia.android.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidapp.torrinia.com.torrinia.models.CreditCard
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.leaderboard.view.AddNewCardFragment
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentPaymentsScreenNewBinding
import io.customer.sdk.CustomerIO

class PaymentsFragment : MainFeatureFragment(), CreditCardInterface {

    /**
     * Scoped to the activity, so the same instance and its card list survive while this fragment
     * is replaced by the add or edit screen.
     */
    private val cardViewModel by activityViewModels<CardViewModel>()

    /**
     * Set in onCreateView; any access before that throws.
     */
    lateinit var binding: FragmentPaymentsScreenNewBinding

    // ---------
    // View life cycle
    // ---------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Runs in onCreate, so the event is tracked once per fragment instance, not each time the
        // view is recreated.
        CustomerIO.instance().track("screen_cards")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentsScreenNewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Exposes this fragment to the layout's data-binding expressions.
        binding.fragment = this
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the navigation (home) icon is handled; returning false for anything else lets other
        // handlers take the item.
        when (item.itemId) {
            android.R.id.home -> mOnOpenMenuListener?.onOpenMenu()
            else -> return false
        }
        return true

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        mOnAppBarSetListener?.apply {
            onShowBar()
            onTitleSet(getString(R.string.payments))
            onSubTitleSet("")
            onNavigationIconSet(R.drawable.ic_menu_white_24px)
            onHideSpinner()
            onHideEdit()
            onElevationSet(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContainer()
        configObservers()
        configSwiper()
        getCardList()
    }

    // ---------
    // UI elements configuration
    // ---------

    private fun configSwiper() {
        binding.swipeContainer.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.torriNiaOrange))
            setOnRefreshListener { getCardList() }
        }
    }

    private fun initContainer() {
        val adapter = PaymentsAdapter(this@PaymentsFragment)
        binding.cardContainer.layoutManager = LinearLayoutManager(requireContext())
        binding.cardContainer.adapter = adapter
    }

    private fun configObservers() {
        // Each emission rebuilds the adapter from scratch: clear, then insert; a null list leaves
        // it empty. The adapter cast relies on initContainer having run first.
        cardViewModel.cardList.observe(viewLifecycleOwner, { list ->
            (binding.cardContainer.adapter as PaymentsAdapter).apply {
                clearItems()
                list?.let { insertItems(it) }
            }
            // Reads cardList.value again instead of the emitted list.
            checkCreditCardsVisibility()
            binding.swipeContainer.isRefreshing = false
        })
    }

    // ---------
    // Requests
    // ---------

    private fun getCardList() {
        binding.swipeContainer.isRefreshing = true
        // A null error, or one ErrorHelper.processError reports as handled, counts as success and
        // nothing further happens here.
        cardViewModel.getCreditCards { apiError ->
            if (apiError == null || ErrorHelper.processError(apiError)) {
                // OK
            } else {
                // Guards against a callback that arrives after the fragment is detached, where
                // requireActivity in showResponseError would throw.
                if (activity != null && isAdded)
                    showResponseError(ErrorHelper.resolveErrorMessage(apiError))
            }
            binding.swipeContainer.isRefreshing = false
        }
    }

    private fun checkCreditCardsVisibility() {
        cardViewModel.cardList.value.let { cards ->
            if (cards?.isEmpty() == true) {
                binding.layoutNoCreditCard.visibility = View.VISIBLE
            } else {
                binding.layoutNoCreditCard.visibility = View.GONE
                binding.cardContainer.visibility = View.VISIBLE
            }
        }
    }

    fun showResponseError(msg: String?) {
        // A null message shows no dialog.
        if (msg != null) {
            GcMaterialDialog.Builder(requireActivity())
                .content(msg)
                .positiveColorRes(R.color.torriNiaOrange)
                .build()
                .show()
        }
    }

    // ---------
    // GENERAL METHODS
    // ---------

    fun goToAddCardFragment() {
        // Opens the screen to add a new card and reloads the list afterwards
        val fragment = AddNewCardFragment.createMode {
            getCardList()
        }
        replaceFragmentFull(fragment, null, true)
    }

    // ---------
    // INTERFACE METHODS
    // ---------

    override fun editCreditCardDetails(creditCard: CreditCard) {
        // Opens the screen to edit the selected card
        val fragment = AddNewCardFragment.editMode(creditCard, false, this@PaymentsFragment)
        replaceFragmentFull(fragment, null, true)
    }

    override fun removeCard(creditCard: CreditCard) {
        binding.swipeContainer.isRefreshing = true
        cardViewModel.deleteCard(creditCard) { apiError ->
            if (apiError == null || ErrorHelper.processError(apiError)) {
                (binding.cardContainer.adapter as PaymentsAdapter).apply {
                    // On success the card is removed from the adapter in place rather than by
                    // reloading the list.
                    deleteItem(creditCard)
                }
            } else {
                if (activity != null && isAdded)
                    showResponseError(ErrorHelper.resolveErrorMessage(apiError))
            }
            binding.swipeContainer.isRefreshing = false
        }
    }
}
