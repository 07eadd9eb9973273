/*
 * Runs the voucher step of a reservation. The user types a code, the presenter checks it with the
 * server, and the fragment switches between the input, valid, invalid and disabled layouts. The
 * fragment hands its selected and input data to VoucherInputPresenter and implements
 * VoucherInputInterface, so the presenter decides which show method runs. mContext is set in
 * onAttach and imm in initKeyboard, both before the presenter first draws in onViewCreated. A
 * text-change subscription keeps the apply button locked while the field is empty and records the
 * code that the apply button sends.
 */
package com.torrinia.android.reservations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.torrinia.android.reservations.ReservationAdapter.ReservationInputData
import com.torrinia.android.reservations.ReservationAdapter.ReservationSelectedData
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentVoucherCodeBinding
import com.google.gson.Gson
import com.jakewharton.rxbinding.widget.RxTextView

import rx.Subscription

/**
 * A simple [Fragment] subclass.
 */
class VoucherInputFragment : BaseSelectionFragment(), VoucherInputInterface {
    private lateinit var voucherInputPresenter: VoucherInputPresenter
    /**
     * These are set by create(), or parsed from the arguments after re-creation. The presenter
     * gets these same objects, so any voucher change it makes is visible here.
     */
    lateinit var mInputData: ReservationInputData
    lateinit var mSelectedData: ReservationSelectedData
    private lateinit var binding: FragmentVoucherCodeBinding
    /**
     * Assigned in onAttach; every color and string lookup below reads it, so none of them may run
     * before the fragment is attached.
     */
    lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the system rebuilds the fragment, both fields come back from the arguments that
        // create() wrote.
        if (!::mSelectedData.isInitialized) mSelectedData = Gson().fromJson(requireArguments().getString("selected_data"), ReservationSelectedData::class.java)
        if (!::mInputData.isInitialized) mInputData = Gson().fromJson(requireArguments().getString("input_data"), ReservationInputData::class.java)
        voucherInputPresenter = VoucherInputPresenter(this, mSelectedData, mInputData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup? ,savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentVoucherCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initKeyboard must run first, because it assigns imm, which the show methods read when
        // the presenter draws the saved state.
        initKeyboard()
        voucherInputPresenter.showVoucherStatusWindow()
        onClickListener()
    }

    private fun initKeyboard() {

        imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is forced open only when a voucher can be entered and none has been
        // accepted yet; valid may still be null before any check.
        if (mSelectedData.mVoucher.available && (mSelectedData.mVoucher.valid == null || !mSelectedData.mVoucher.valid)) {
            imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun onClickListener() {
        binding.cardViewApply.setOnClickListener {
            // Sends the last non-empty text the watcher recorded; the button is disabled while the
            // field is empty.
            voucherInputPresenter.getVoucherContext(code)
        }
        binding.backIcon.setOnClickListener {
            if (imm != null) {
                imm!!.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
        binding.closeIcon.setOnClickListener {
            // Clears the accepted voucher in the shared selection and resets the layout, then
            // toggles the keyboard back for a new code.
            voucherInputPresenter.removeVoucher()
            if (imm != null) {
                imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
        binding.editTextVoucher.setOnClickListener {
            binding.editTextVoucher.isCursorVisible = true
            binding.separator2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.torriNiaOrange))
        }
    }

    private fun setIconValidInEditTextForInputVoucherCode() {
        binding.ivValid.visibility = View.VISIBLE
        binding.ivValid.setBackgroundResource(R.drawable.ic_check_black_24dp)
        binding.ivValid.background.setTint(ContextCompat.getColor(mContext, R.color.green_discount_voucher))
    }

    private fun setIconNotValidInEditTextForInputVoucherCode() {
        binding.ivValid.visibility = View.VISIBLE
        binding.ivValid.setBackgroundResource(R.drawable.ic_warning_black_24dp)
        binding.ivValid.background.setTint(ContextCompat.getColor(mContext, R.color.torriNiaOrange))
    }

    private fun lockApplyButton() {
        binding.cardViewApply.visibility = View.VISIBLE
        binding.cardViewApply.setEnabled(false)
        binding.cardViewApply.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_button_unabled))
        binding.cardViewApply.setCardElevation(0f)
        binding.editTextVoucher.setCursorVisible(true)
        binding.separator2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.torriNiaOrange))
    }

    /**
     * Also hides the result panels and status icon, so editing the code after a valid or invalid
     * result returns the screen to plain input.
     */
    fun unlockApplyButton() {
        binding.cardViewApply.visibility = View.VISIBLE
        binding.cardViewApply.setEnabled(true)
        binding.cardViewApply.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.torriNiaOrange))
        binding.cardViewApply.setCardElevation(8f)
        binding.layoutInvalidVoucher.visibility = View.GONE
        binding.cardViewDiscount.visibility = View.GONE
        binding.ivValid.visibility = View.GONE
        binding.editTextVoucher.setCursorVisible(true)
        binding.separator2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.torriNiaOrange))
    }

    /**
     * Clearing the text makes the watcher emit an empty value, which locks the button;
     * lockApplyButton is also called directly here.
     */
    override fun initView() {
        binding.layoutInputCode.visibility = View.VISIBLE
        binding.layoutInvalidVoucher.visibility = View.GONE
        binding.cardViewDiscount.visibility = View.GONE
        binding.ivValid.visibility = View.GONE
        binding.editTextVoucher.setText("")
        binding.editTextVoucher.isEnabled = true
        lockApplyButton()
    }

    override fun showValidVoucherMessage(message: String, code: String?) {
        // Setting the text fires the watcher, whose unlockApplyButton hides the discount card and
        // icon; the lines below run after that and make them visible again, so this step must come
        // first. A null or blank code, as after a server check, leaves the typed text as it is.
        if (code != null && !code.isBlank()) {
            binding.editTextVoucher.setText(code)
        }
        binding.cardViewDiscount.visibility = View.VISIBLE
        binding.layoutInvalidVoucher.visibility = View.GONE
        binding.layoutInputCode.visibility = View.VISIBLE
        binding.cardViewApply.visibility = View.GONE
        // The accepted code stays read-only until the close icon removes it.
        binding.editTextVoucher.isEnabled = false
        binding.tvPriceDiscounted.text = message
        binding.separator2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_close_icon))
        binding.editTextVoucher.setCursorVisible(false)
        setIconValidInEditTextForInputVoucherCode()
        if (imm != null) {

            imm!!.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    override fun showInvalidVoucherMessage(reason: String?) {
        // The field stays enabled, so typing again fires the watcher, whose unlockApplyButton
        // hides this invalid panel.
        binding.layoutInputCode.visibility = View.VISIBLE
        binding.layoutInvalidVoucher.visibility = View.VISIBLE
        binding.cardViewDiscount.visibility = View.GONE
        binding.cardViewApply.visibility = View.GONE
        binding.invalidHeader.text = mContext.getText(R.string.invalid_voucher)
        binding.tvDesc.text = reason
        binding.separator2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_close_icon))
        binding.editTextVoucher.setCursorVisible(false)
        setIconNotValidInEditTextForInputVoucherCode()
        if (imm != null) {
            imm!!.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    override fun showDisabledVoucherMessage(reason: String?) {
        // The input row is hidden entirely, since no code can be entered when the voucher is not
        // available.
        binding.layoutInputCode.visibility = View.GONE
        binding.cardViewApply.visibility = View.GONE
        binding.cardViewDiscount.visibility = View.GONE
        binding.layoutInvalidVoucher.visibility = View.VISIBLE
        binding.invalidHeader.text = mContext.getText(R.string.disabled_voucher)
        binding.tvDesc.text = reason
    }

    /**
     * Text-change subscription from checkIfVoucherIsNotEmpty, released in onDestroyView.
     */
    private var inputVoucherCode: Subscription? = null
    /**
     * Null until initKeyboard runs; the show methods check it before hiding the keyboard.
     */
    private var imm: InputMethodManager? = null
    /**
     * Last non-empty text of the field; clearing the field does not reset it.
     */
    private var code: String = ""

    override fun checkIfVoucherIsNotEmpty() {
        // RxTextView emits the current text on subscribe, so the button state is set at once; an
        // empty field locks it right away.
        inputVoucherCode = RxTextView.textChanges(binding.editTextVoucher).map { charSequence -> charSequence == null || charSequence.length == 0 }
                .subscribe { isEmpty ->
                    if (isEmpty) {
                        lockApplyButton()
                    } else {
                        unlockApplyButton()
                        code = binding.editTextVoucher.text.toString()
                    }
                }

    }

    override fun showResponseError(errorMessage: String?) {
        // A null message shows nothing; the dialog can only be dismissed with its OK button.
        if (errorMessage != null) {
            GcMaterialDialog.Builder(mContext)
                    .content(errorMessage)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .positiveColorRes(R.color.torriNiaOrange)
                    .build()
                    .show()
        }
    }

    override fun onDestroyView() {
        // Stops the watcher before the view is torn down, so no text event reaches views of a
        // destroyed layout.
        if (inputVoucherCode != null) {
            inputVoucherCode!!.unsubscribe()
        }
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The host must be an AppCompatActivity with a support action bar; otherwise the non-null
        // assertions throw.
        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity!!.supportActionBar!!.setTitle(R.string.voucher)
    }


    companion object {

        /**
         * Sets the fields for the normal path and also stores both objects as JSON in the
         * arguments. onCreate parses those arguments when the system re-creates the fragment
         * without calling this.
         */
        fun create(selectedData: ReservationSelectedData, inputData: ReservationInputData): VoucherInputFragment {
            val fragment = VoucherInputFragment()
            fragment.mSelectedData = selectedData
            fragment.mInputData = inputData
            fragment.arguments = Bundle().apply { putString("selected_data", Gson().toJson(selectedData)); putString("input_data", Gson().toJson(inputData)) }
            return fragment
        }
    }

}
