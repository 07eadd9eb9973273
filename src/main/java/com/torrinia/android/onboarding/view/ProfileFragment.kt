/*
 * Runs the onboarding profile screen, where the user sets a photo, gender, birth date, city, an
 * about-me text and a network switch. In onViewCreated the fragment builds its observers, starts
 * network monitoring and subscribes to the profile view model's LiveData. Each connection change
 * either prefills the form from the player held by the activity-scoped onboarding view model or
 * loads the profile by user id. When the profile is reported as set, the form values are written
 * into the player, handed to the shared view model, and the screen moves to FavoriteSportFragment
 * after its observers are detached.
 */
package com.torrinia.android.onboarding.view

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.onboarding.model.City
import com.torrinia.android.onboarding.viewmodel.OnBoardingViewModel
import com.torrinia.android.onboarding.viewmodel.ProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentProfileBinding
import java.util.Calendar
import java.util.Date

class ProfileFragment : BaseOnBoardingFragment() {

    companion object {
        const val PROFILE_PREFILLED = "profile_prefilled"

        /**
         * The two request codes differ so that onActivityResult and onRequestPermissionsResult can
         * each tell their own request apart.
         */
        const val REQ_CHOOSE_PHOTO = 1000
        const val PERMISSIONS_READ_EXTERNAL_STORAGE = 1001

        /**
         * Stores the boolean under PROFILE_PREFILLED in the fragment arguments and registers the
         * activity as the status-bar color listener before returning the fragment.
         */
        fun create(
            activity: OnBoardingActivity,
            isProfileParcelable: Boolean,
        ): ProfileFragment {
            val profileFragment = ProfileFragment()
            val bundle = Bundle()
            bundle.putBoolean(PROFILE_PREFILLED, isProfileParcelable)
            profileFragment.arguments = bundle
            profileFragment.setOnStatusBarChangeColorListener(activity)
            return profileFragment
        }
    }

    private lateinit var binding: FragmentProfileBinding
    /**
     * Scoped to this fragment, while onBoardingViewModel is scoped to the activity, so only the
     * latter keeps player and imageUri across replaced onboarding fragments.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()
    /**
     * The observers are kept in fields so the same instances can be detached in removeObservers;
     * touching them before createObservers throws UninitializedPropertyAccessException.
     */
    private lateinit var citiesObserver: Observer<List<City>>
    private lateinit var cityObserver: Observer<String>
    private lateinit var errorObserver: Observer<String?>
    private lateinit var profileSuccessObserver: Observer<Boolean>
    private lateinit var connectivityObserver: Observer<Boolean>
    /**
     * Stays null until the user confirms the date dialog; while null, the profile's dob is left as
     * it was.
     */
    private var dateOfBirth: Date? = null
    private lateinit var cityAdapter: ArrayAdapter<String>

    private fun createCitiesObserver(): Observer<List<City>> {
        return Observer { cities: List<City> -> setCities(cities) }
    }

    private fun createCityObserver(): Observer<String> {
        return Observer { city: String -> setAutoCompleteCityName(city) }
    }

    private fun createProfileSuccessObserver(): Observer<Boolean> {
        return Observer { success: Boolean -> onProfileFinishSuccess(success) }
    }

    private fun createInternetObserver(): Observer<Boolean> {
        return Observer { network: Boolean -> onConnectionChanged(network) }
    }

    /**
     * Replaces the whole adapter content with the new names; the lock is the fragment instance.
     */
    @Synchronized
    private fun setCities(cities: List<City>) {
        cityAdapter.clear()
        cityAdapter.addAll(getAllCityNames(cities))
    }

    /**
     * With a player already in the shared view model, the form is prefilled and a locally picked
     * imageUri wins over the stored photoUrl. Otherwise the profile is fetched by user id, and
     * nothing happens when there is no user id.
     */
    private fun onConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            if (onBoardingViewModel.player != null) { // prefilled
                val image =
                    if (onBoardingViewModel.imageUri != null) onBoardingViewModel.imageUri.toString() else onBoardingViewModel.player!!.photoUrl
                profileViewModel.setProfilePlayer(onBoardingViewModel.player!!, image)
            } else {
                if (TorriNiaApplication.userData.userId != null) {
                    binding.loadingSpinner.show()
                    val userId = TorriNiaApplication.userData.userId
                    profileViewModel.getProfileAndFavoriteClubs(userId!!)
                    // The form validator is set again after the fetch starts, in addition to the
                    // call in onViewCreated.
                    binding.viewModel?.setFormValidator(binding.btnContinue, binding.textInputCity)
                }
            }
        } else {
            showError(getString(R.string.check_internet_connection))
        }
    }

    /**
     * Keeps the input order and any duplicate names; an empty list gives an empty list.
     */
    private fun getAllCityNames(cities: List<City>): List<String> {
        val allCities: MutableList<String> = ArrayList()
        for (city in cities) {
            allCities.add(city.name)
        }
        return allCities
    }

    private fun setAutoCompleteCityName(chosenCity: String) {
        setCityText(chosenCity)
    }

    /**
     * A false value does nothing, which matters because removeObservers writes false back into
     * profileSetSuccessfully.
     */
    private fun onProfileFinishSuccess(success: Boolean) {
        if (success) {
            val bundle = Bundle()
            profileViewModel.player?.let { profile ->
                profile.aboutMe = binding.textInputAboutMe.text.toString()
                // Position 0 holds the select_gender hint passed to GenderSpinnerAdapter, so it
                // maps to null; for example picking position 2 stores "F".
                when (binding.spinnerInputGender.selectedItemPosition) {
                    1 -> profile.gender = "M"
                    2 -> profile.gender = "F"
                    else -> profile.gender = null
                }
                if (dateOfBirth != null) {
                    // For example, 5 March 1990 becomes "1990-03-05".
                    val stringDate = DateHelper.getStringDate(dateOfBirth!!, "yyyy-MM-dd")
                    profile.dob = stringDate
                }
                profileViewModel.chosenCity?.let {
                    profile.city = it.name
                    // An empty placeId keeps whatever locationIdentifier the profile already had.
                    if (it.placeId.isNotEmpty()) profile.locationIdentifier = it.placeId
                }
                profile.useNetwork = binding.networkSwitch.isChecked
            }
            // The edited player goes into the bundle under "player_copy" and is read back into the
            // shared view model, where later onboarding fragments and onConnectionChanged find it.
            bundle.putParcelable("player_copy", profileViewModel.player)
            onBoardingViewModel.player = bundle.getParcelable("player_copy")

            // favoriteClubsExists is only ever set to true here, never back to false.
            profileViewModel.playerClubsZipped?.let {
                val clubBooleanPair = it
                if (clubBooleanPair.favClubsResponse.data != null) {
                    clubBooleanPair.favClubsResponse.data.clubs?.let { clubs ->
                        if (clubs.isNotEmpty()) {
                            onBoardingViewModel.favoriteClubsExists = true
                        }
                    }
                }
            }

            // Navigation happens first; the observers are then detached so that no further
            // emission reaches this replaced fragment.
            replaceFragment(activity as AppCompatActivity, FavoriteSportFragment.create())
            removeObservers()
            hideKeyboard()
        }
    }

    private fun createObservers() {
        citiesObserver = createCitiesObserver()
        cityObserver = createCityObserver()
        errorObserver = createErrorObserver()
        profileSuccessObserver = createProfileSuccessObserver()
        connectivityObserver = createInternetObserver()
    }

    /**
     * After the observers are detached, profileSetSuccessfully is reset to false and error to
     * null. LiveData replays its latest value to a new observer, so a later subscription does not
     * navigate again or show an old error.
     */
    private fun removeObservers() {
        profileViewModel.error.removeObserver(errorObserver)
        profileViewModel.cities.removeObserver(citiesObserver)
        profileViewModel.city.removeObserver(cityObserver)
        profileViewModel.profileSetSuccessfully.removeObserver(profileSuccessObserver)
        profileViewModel.connectionState.removeObserver(connectivityObserver)
        profileViewModel.profileSetSuccessfully.value = false
        profileViewModel.error.value = null
    }

    override fun onDestroyView() {
        removeObservers()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // lifecycleOwner must be set so that binding expressions on viewModel follow its LiveData.
        statusBarChangeColorListener?.onSetLight()
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.viewModel = profileViewModel
        rootScrollView = binding.rootScrollView
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar!!
            .setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24px)
        (activity as AppCompatActivity).supportActionBar!!.title = ""
        // Has to run before the reObserve calls below, which read the lateinit observer fields.
        createObservers()
        // The connectionState it feeds drives onConnectionChanged, which is where the profile is
        // loaded.
        profileViewModel.monitorNetworkConnection(requireContext())
        setOnGetKeyBoardHeightListener(activity as OnBoardingActivity)
        profileViewModel.error.reObserve(this, errorObserver)
        profileViewModel.cities.reObserve(this, citiesObserver)
        profileViewModel.city.reObserve(this, cityObserver)
        profileViewModel.profileSetSuccessfully.reObserve(this, profileSuccessObserver)
        profileViewModel.connectionState.reObserve(this, connectivityObserver)
        val genders = resources.getStringArray(R.array.gender).asList()
        val genderSpinnerAdapter =
            GenderSpinnerAdapter(
                requireContext(),
                R.layout.on_boarding_spinner,
                genders,
                getString(R.string.select_gender)
            )
        binding.spinnerInputGender.adapter = genderSpinnerAdapter
        binding.textInputBirthDate.setOnClickListener {
            showBirthDateDialog()
        }
        cityAdapter = CityAutoCompleteAdapter(requireContext(), R.layout.on_boarding_drop_down_item)
        binding.textInputCity.setAdapter(cityAdapter)
        // Suggestions appear only once at least two characters are typed.
        binding.textInputCity.threshold = 2
        binding.textInputCity.setOnDismissListener {
            binding.viewModel?.onCityAutoCompleteDismiss(binding.textInputCity)
        }
        binding.textInputCity.setOnItemClickListener { _, _, position, _ ->
            binding.viewModel?.onCityAutoCompleteItemClick(position, binding.textInputCity)
        }
        binding.labelPlayerNetwork.isEnabled = false
        // Without the storage permission a request is made, and onRequestPermissionsResult opens
        // the picker if it is granted; with the permission the picker opens at once.
        binding.btnChooseImage.setOnClickListener {
            if (
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSIONS_READ_EXTERNAL_STORAGE
                )
            } else {
                chooseImage()
            }
        }
        binding.viewModel?.setFormValidator(binding.btnContinue, binding.textInputCity)
        binding.viewModel?.subscribeCityAutoComplete(binding.textInputCity)

        // Restores the picked photo when the view is recreated, because imageUri lives in the
        // activity-scoped view model.
        if (onBoardingViewModel.imageUri != null) {
            Glide.with(requireContext())
                .load(onBoardingViewModel.imageUri)
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.btnChooseImage)
        }
    }

    private fun setCityText(city: String) {
        /**
         * Disable auto-complete changes and detach the adapter while the text is set,
         * then attach the adapter again.
         * */
        binding.viewModel?.isCityAutoCompleteChangeable = false
        // With no adapter attached, setText cannot start filtering and open the suggestion list
        // for the city set by code.
        binding.textInputCity.setAdapter(null)
        binding.textInputCity.setText(city)
        // move cursor to end of the text
        binding.textInputCity.setSelection(city.length)
        binding.textInputCity.setAdapter(cityAdapter)
    }

    /**
     * The outer chooser offers ACTION_GET_CONTENT plus ACTION_PICK on the external image store as
     * an extra initial intent. It is then wrapped once more in a "Choose Photo" chooser. Any
     * result comes back under REQ_CHOOSE_PHOTO.
     */
    private fun chooseImage() {
        val getIntent = Intent(Intent.ACTION_GET_CONTENT)
        getIntent.type = "image/*"

        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.type = "image/*"

        val chooserIntent = Intent.createChooser(getIntent, "Select Image")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))

        startActivityForResult(Intent.createChooser(chooserIntent, "Choose Photo"), REQ_CHOOSE_PHOTO)
    }

    /**
     * resultCode is not checked; the image is taken whenever the returned intent carries a URI.
     * The URI is stored in the shared view model and shown as a circle-cropped image on the
     * button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_CHOOSE_PHOTO && data != null) {
            data.data?.let {
                onBoardingViewModel.imageUri = it
                Glide.with(requireContext())
                    .load(it)
                    .apply(RequestOptions.centerCropTransform())
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.btnChooseImage)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first result is read, since the request asks for a single permission.
        if (requestCode == PERMISSIONS_READ_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImage()
                }
            }
        }
    }

    /**
     * DatePicker and Calendar both count months from 0, so month passes through unchanged; picker
     * values 1990, 2, 5 give 5 March 1990. Calendar.set(year, month, day) keeps the current time
     * of day in dateOfBirth.
     */
    private fun updateBirthDate(picker: DatePicker) {
        val day = picker.dayOfMonth
        val month = picker.month
        val year = picker.year
        val cal = Calendar.getInstance()
        cal[year, month] = day
        dateOfBirth = cal.time
        val displayDate = DateHelper.getLocaleFormattedDate(dateOfBirth!!)
        binding.textInputBirthDate.setText(displayDate)
    }

    private fun showBirthDateDialog() {
        val picker = layoutInflater.inflate(R.layout.birth_date_picker, null) as DatePicker
        // Setting the maximum to now keeps future dates out of the picker.
        picker.maxDate = Calendar.getInstance().time.time
        val dialog = AlertDialog.Builder(context)
        dialog.setView(picker)
        dialog.setPositiveButton(getString(R.string.ok)) { dialog, which -> updateBirthDate(picker) }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialog, which -> dialog.dismiss() }
        // The positive button calls updateBirthDate; cancel only dismisses, so dateOfBirth stays
        // as it was.
        dialog.create()
        dialog.show()
    }
}
