/*
 * Lets the user review and edit the phone number and city for a reservation, staging both in the
 * activity-scoped ReservationViewModel before saving. onCreate seeds temporaryPhone and
 * temporaryCity from the player. The phone and location buttons then open child screens through
 * replaceFragment, and those screens write their result back into the same LiveData fields.
 * Observers started in onViewCreated redraw each button with a check or add icon whenever a value
 * changes. Save hands the staged values to the view model, and onDestroy undoes the action bar and
 * flag changes made in onCreate.
 */
package com.torrinia.android.reservations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.Player
import com.torrinia.android.player_search.view.SearchCityFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ContactInformationFragmentBinding
import java.util.Date

class ContactInformationFragment : FeatureFragment() {

    companion object {
        /**
         * The player is stored in currentPlayer before the fragment is attached, so onCreate can
         * read it when seeding the staged fields.
         */
        fun oncreate(mePlayer: Player): ContactInformationFragment {
            val fragment = ContactInformationFragment()
            fragment.currentPlayer.value = mePlayer
            return fragment
        }
    }

    private lateinit var binding: ContactInformationFragmentBinding
    val currentPlayer = MutableLiveData<Player>()

    private val reservationViewModel: ReservationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        // The view model receives this LiveData object itself, not a copy of its value, so both
        // share the same player holder.
        reservationViewModel.player = currentPlayer
        // A missing player, phone or city becomes an empty string. onCreate does not run again
        // when this fragment returns from the back stack, so values staged by the child screens
        // are not overwritten at that point.
        reservationViewModel.temporaryPhone.value = currentPlayer.value?.mobilePhone ?: ""
        reservationViewModel.temporaryCity.value = currentPlayer.value?.city ?: ""
        // The flag stays set while this fragment exists and is cleared again in onDestroy.
        ReservationCreateFragment.contactInfoScreens = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactInformationFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setPhoneUI()
        setLocationUI()
        observePhoneAndLocationChanges()
    }

    private fun setToolbar() {
        binding.toolbar.navigationIcon = context?.getDrawable(R.drawable.ic_close_24dp)
        // The close icon pops the back stack directly instead of going through onBackPressed.
        binding.toolbar.setNavigationOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.toolbar.title = getString(R.string.covidtracing_contact_information)
    }

    fun saveButtonClick() {
        // The lambda is what leaves this screen, and saveContactInformation decides when it runs.
        reservationViewModel.saveContactInformation {
            onBackPressed()
        }
    }

    fun phoneButtonClick() {
        replaceFragment(InputPhoneFragment())
    }

    fun setPhoneUI() {
        // A valid phone shows the label, a newline, a space and then the number, with a check
        // icon. Otherwise the bare label is shown with an add icon.
        if (reservationViewModel.checkIsValidPhone(reservationViewModel.temporaryPhone.value)) {
            binding.phoneButton.text = requireContext().getString(R.string.phone_number) + "\n " + reservationViewModel.temporaryPhone.value
            binding.phoneButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_circle_24, 0, 0, 0)
        } else {
            binding.phoneButton.text = requireContext().getString(R.string.phone_number)
            binding.phoneButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_add_circle_24, 0, 0, 0)
        }
    }

    fun setLocationUI() {
        // A null or empty city shows the bare label with an add icon. A city such as Lyon is
        // appended after a newline and a space, with a check icon.
        if (reservationViewModel.temporaryCity.value.isNullOrEmpty()) {
            binding.locationButton.text = requireContext().getString(R.string.location)
            binding.locationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_add_circle_24, 0, 0, 0)
        } else {
            binding.locationButton.text = requireContext().getString(R.string.location) + "\n " + reservationViewModel.temporaryCity.value
            binding.locationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_circle_24, 0, 0, 0)
        }
    }

    private fun observePhoneAndLocationChanges() {
        // These observers are tied to the view lifecycle, so they are dropped when the view is
        // destroyed and registered again on return. They also redraw the buttons when a child
        // screen writes a new value.
        reservationViewModel.temporaryPhone.observe(viewLifecycleOwner) {
            setPhoneUI()
        }
        reservationViewModel.temporaryCity.observe(viewLifecycleOwner) {
            setLocationUI()
        }
    }

    fun locationButtonClick() {
        val searchFragment = SearchCityFragment.create()
        searchFragment.setOnItemClickListener { city ->
            removeKeyBoard()
            // Dividing milliseconds by 1000 gives whole seconds, so 5,432 ms becomes 5.
            city.searchDate = Date().time / 1000
            reservationViewModel.temporaryCity.value = city.name
            // The country code is a plain field, so changing it updates no UI.
            reservationViewModel.temporaryCountry = city.countryCode
            onBackPressed()
        }
        searchFragment.setOnBackClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        replaceFragment(searchFragment)
    }

    fun replaceFragment(fragment: Fragment) {
        // The new screen replaces whatever is in the container and is pushed onto the back stack,
        // so back returns here. Any failure, such as committing after state was saved, is only
        // printed, and the tap then has no effect.
        try {
            parentFragmentManager.beginTransaction()
                .replace(com.zendesk.sdk.R.id.fragment_container, fragment, null)
                .addToBackStack("")
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This reverses the flag and the hidden action bar set in onCreate.
        ReservationCreateFragment.contactInfoScreens = false
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }
}
