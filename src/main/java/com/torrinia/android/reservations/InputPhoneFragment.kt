/*
 * Edits the reservation phone number on a private copy and commits it to the shared
 * ReservationViewModel only when it passes checkIsValidPhone. The copy is seeded from
 * temporaryPhone in onCreate. Done either writes the copy back and leaves, or shows a red warning
 * snackbar and stays on the screen. Writing temporaryPhone lets the contact information screen's
 * observer refresh its phone button.
 */
package com.torrinia.android.reservations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.Snackbar
import com.torrinia.android.model.FeatureFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentInputPhoneBinding

class InputPhoneFragment : FeatureFragment() {

    private lateinit var binding: FragmentInputPhoneBinding
    /**
     * This copy is kept separate from the shared temporaryPhone, so invalid or abandoned edits
     * never reach the view model.
     */
    val temporaryScreenPhone = MutableLiveData("")

    private val reservationViewModel: ReservationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is copied once per fragment instance, so leaving without pressing Done
        // discards the edit.
        temporaryScreenPhone.value = reservationViewModel.temporaryPhone.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInputPhoneBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
    }

    private fun setToolbar() {
        binding.toolbar.navigationIcon = context?.getDrawable(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.title = getString(R.string.phone_number)
    }

    fun doneButtonClick() {
        if (reservationViewModel.checkIsValidPhone(temporaryScreenPhone.value)) {
            reservationViewModel.temporaryPhone.value = temporaryScreenPhone.value
            onBackPressed()
        } else {
            showWrongPhoneMessage()
        }
    }

    private fun showWrongPhoneMessage() {
        // A short snackbar is anchored in this screen's container and recolored red to mark the
        // rejected number.
        val warning = Snackbar.make(binding.fragmentContainer, R.string.mobile_phone_required, Snackbar.LENGTH_SHORT)
        warning.view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
        warning.show()
    }

    override fun onBackPressed() {
        // The keyboard is dismissed before the base class handles back.
        removeKeyBoard()
        super.onBackPressed()
    }
}
