/*
 * Runs a voucher-code entry screen for a champ. Typing unlocks the apply button, but only while no
 * valid voucher is held. Tapping apply asks LeaderboardViewModel for the champ context with the
 * typed code and passes the last returned voucher to checkVoucherValidity. That method resets the
 * view, then shows one of three states: valid, disabled or invalid. CardViewModel.validVoucher is
 * scoped to the activity and is shared state here: a valid voucher is stored there, the text
 * watcher reads it, and closeIcon clears it. The binding is created in onCreateView, and listeners
 * are attached in onStart, after the binding exists.
 */
package com.torrinia.android.leaderboard.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.reservation.Voucher
import com.torrinia.android.payments.CardViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentVoucherCodeBinding
import kotlinx.coroutines.launch
import rx.Subscription

class ChampVoucherInputFragment : FeatureFragment() {
    /**
     * Scoped to the hosting activity, so validVoucher survives this fragment being recreated and
     * is visible to other fragments of the same activity.
     */
    val cardViewModel: CardViewModel by activityViewModels()
    val leaderboardViewModel: LeaderboardViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; every helper below reads it, so none may run before the view is
     * created.
     */
    lateinit var binding: FragmentVoucherCodeBinding
    private var inputVoucherCode: Subscription? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = FragmentVoucherCodeBinding.inflate(inflater, container, false)
        // Ties data-binding observation to the view's lifecycle rather than the fragment's, so it
        // stops when the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the screen from a voucher already held in CardViewModel; with null,
        // checkVoucherValidity only resets to an empty, locked input.
        checkVoucherValidity(cardViewModel.validVoucher.value)
    }

    private fun setIconValidInEditTextForInputVoucherCode() {
        binding.ivValid.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.ic_check_black_24dp)
            background.setTint(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.green_discount_voucher))
        }
    }

    private fun setIconNotValidInEditTextForInputVoucherCode() {
        binding.ivValid.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.ic_warning_black_24dp)
            background.setTint(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.torriNiaOrange
                    )
            )
        }
    }

    /**
     * Editing state with a disabled button: the card stays visible but turns grey with no
     * elevation, and the cursor and orange separator show that input is active.
     */
    private fun lockApplyButton() {
        binding.cardViewApply.apply {
            visibility = View.VISIBLE
            isEnabled = false
            setCardBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_button_unabled
                    )
            )
            cardElevation = 0f
        }
        binding.editTextVoucher.isCursorVisible = true
        binding.separator2.setBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        R.color.torriNiaOrange
                )
        )
    }

    /**
     * Enabled state: orange raised button, and any earlier result panel or status icon is hidden
     * so a stale verdict does not sit beside new text.
     */
    private fun unlockApplyButton() {
        binding.apply {
            cardViewApply.apply {
                visibility = View.VISIBLE
                isEnabled = true
                setCardBackgroundColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.torriNiaOrange
                        )
                )
                cardElevation = 8f
            }
            layoutInvalidVoucher.visibility = View.GONE
            cardViewDiscount.visibility = View.GONE
            ivValid.visibility = View.GONE
            editTextVoucher.isCursorVisible = true
            separator2.setBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.torriNiaOrange
                    )
            )
        }
    }

    fun checkIfVoucherIsNotEmpty() {
        binding.editTextVoucher.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Buttons react only when no valid voucher is held. For example, with no voucher,
                // typing "A" unlocks and deleting back to "" locks; once a voucher is applied,
                // text changes leave the button alone.
                if (cardViewModel.validVoucher.value == null) when {
                    (editable == null || editable.isBlank()) -> lockApplyButton()
                    else -> unlockApplyButton()
                }
            }
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Clears the input and hides all result views; lockApplyButton then leaves the button disabled
     * until text is entered.
     */
    fun initView() {
        binding.apply {
            layoutInputCode.visibility = View.VISIBLE
            toolbar.visibility = View.VISIBLE
            layoutInvalidVoucher.visibility = View.GONE
            cardViewDiscount.visibility = View.GONE
            ivValid.visibility = View.GONE
            editTextVoucher.apply {
                setText("")
                isEnabled = true
            }
        }
        lockApplyButton()
    }

    fun showValidVoucherMessage(message: String, voucherCode: String?) {
        binding.apply {
            // An empty or null code keeps whatever the user typed instead of blanking the field.
            if (!voucherCode.isNullOrBlank()) editTextVoucher.setText(voucherCode)
            cardViewDiscount.visibility = View.VISIBLE
            layoutInvalidVoucher.visibility = View.GONE
            layoutInputCode.visibility = View.VISIBLE
            cardViewApply.visibility = View.GONE
            editTextVoucher.apply {
                // Freezes the applied code; closeIcon is the path back to an editable field.
                isEnabled = false
            }
            // Caller passes the discount and its currency joined by a space, e.g. 5 and "EUR" give
            // "5 EUR".
            tvPriceDiscounted.text = message
            separator2.setBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_close_icon
                    )
            )
            editTextVoucher.isCursorVisible = false
        }
        setIconValidInEditTextForInputVoucherCode()
        removeKeyBoard()
    }

    /**
     * Unlike the valid state, the field stays enabled so the code can be corrected, and the
     * warning icon replaces the check.
     */
    fun showInvalidVoucherMessage(description: String?) {
        binding.apply {
            layoutInputCode.visibility = View.VISIBLE
            layoutInvalidVoucher.visibility = View.VISIBLE
            cardViewDiscount.visibility = View.GONE
            cardViewApply.visibility = View.GONE
            invalidHeader.text = getString(R.string.invalid_voucher)
            tvDesc.text = description
            separator2.setBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_close_icon
                    )
            )
            editTextVoucher.isCursorVisible = false
        }
        setIconNotValidInEditTextForInputVoucherCode()
        removeKeyBoard()
    }

    fun showDisabledVoucherMessage(description: String?) {
        binding.apply {
            // The input row is hidden entirely; the invalid layout is reused with the disabled
            // header instead.
            layoutInputCode.visibility = View.GONE
            cardViewApply.visibility = View.GONE
            cardViewDiscount.visibility = View.GONE
            layoutInvalidVoucher.visibility = View.VISIBLE
            invalidHeader.text = getString(R.string.disabled_voucher)
            tvDesc.text = description
        }
    }

    private fun onClickListener() {
        binding.apply {
            cardViewApply.setOnClickListener {
                // Launched in the fragment's lifecycleScope, so the request is cancelled if the
                // fragment is destroyed.
                lifecycleScope.launch {
                    // Requires currentChamp to hold a value; past champs send no request, and the
                    // tap does nothing.
                    if (!leaderboardViewModel.currentChamp.value?.isPastChamp()!!) {
                        // Sends the champ uuid and the raw typed text, with null as the third
                        // argument; the callback judges only the last voucher in the returned
                        // context.
                        leaderboardViewModel.getChampContext(
                                leaderboardViewModel.currentChamp.value?.uuid!!,
                                editTextVoucher.text.toString(),
                                null
                        ) { context ->
                            checkVoucherValidity(context.vouchers?.last())
                        }
                    }
                }
            }
            backIcon.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
            closeIcon.setOnClickListener {
                // Clearing the held voucher first re-enables the text watcher's locking and
                // unlocking, so the reset field behaves as fresh input.
                cardViewModel.validVoucher.value = null
                initView()
            }
            editTextVoucher.setOnClickListener {
                editTextVoucher.isCursorVisible = true
                separator2.setBackgroundColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.torriNiaOrange
                        )
                )
            }
        }
    }

    internal fun checkVoucherValidity(voucher: Voucher?) {
        // Every result starts from a clean view, so no earlier panel survives; a null voucher ends
        // here.
        initView()
        voucher?.apply {
            // Availability is checked before validity: a voucher with available false and valid
            // false shows the disabled message, not the invalid one. Only a voucher that is both
            // available and valid is stored in CardViewModel.
            if (available == true && valid == true) {
                cardViewModel.validVoucher.value = voucher
                showValidVoucherMessage("$discount $discountCurrency", voucherCode)
            } else if (available != true) showDisabledVoucherMessage(notAvailableReason)
            else if (valid != true) showInvalidVoucherMessage(invalidReason)
        }
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached here, once the binding from onCreateView exists.
        checkIfVoucherIsNotEmpty()
        onClickListener()
    }

    override fun onStop() {
        super.onStop()
        removeKeyBoard()
        inputVoucherCode?.unsubscribe()
    }
}
