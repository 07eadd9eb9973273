/*
 * Lets the user edit the current player's profile through the activity-shared MyProfileViewModel.
 * onCreate copies the main view model's player into the profile view model and records the
 * original values. onCreateView and onViewCreated then bind the layout and the city, gender and
 * email-verification controls to that view model. Observers added in onStart react to city
 * suggestions, the chosen city, save results and verification. The app-bar check icon saves, and
 * Back or Home hands cancellation to the view model. onStop writes the edited player back to the
 * main view model.
 */
package com.torrinia.android.profile

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainViewModel
import com.torrinia.android.onboarding.model.City
import com.torrinia.android.onboarding.view.CityAutoCompleteAdapter
import com.torrinia.android.onboarding.view.GenderSpinnerAdapter
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.EditProfileNewestBinding
import java.util.Calendar

class EditProfileFragment : MainFeatureFragment() {

    lateinit var binding: EditProfileNewestBinding

    private val myProfileViewModel: MyProfileViewModel by activityViewModels()
    private val mainVM: MainViewModel by activityViewModels()

    /**
     * These fields hold the profile values as they were before editing. saveTemporaryProfile fills
     * them once in onCreate, and only this fragment can set them, though other code can read them.
     */
    var temporalFirstName: String? = null
        private set

    var temporalLastName: String? = null
        private set

    var temporalEmail: String? = null
        private set

    var temporalGender: String? = null
        private set

    var temporalDob: String? = null
        private set

    var temporalAboutMe: String? = null
        private set

    var temporalAge: String? = null
        private set

    var temporalCountry: String? = null
        private set

    var temporalPhotoUrl: String? = null
        private set

    var temporalCity: String? = null
        private set

    var temporalLocation: String? = null
        private set

    var temporalEmailValid: Boolean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The player must be copied before saveTemporaryProfile runs, because the snapshot reads
        // from myProfileViewModel.mPlayer.
        myProfileViewModel.mPlayer.value = mainVM.player.value
        myProfileViewModel.haveBeenChanges = false
        saveTemporaryProfile()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.edit_profile_newest, container, false)
        // The view model and this fragment are handed to the layout's binding expressions. The
        // lifecycle owner lets bound LiveData refresh the views.
        binding.viewModel = myProfileViewModel
        binding.fragment = this
        binding.lifecycleOwner = this
        // These helpers touch binding views, so they can only run after the inflate above.
        setSpinnerOptions()
        setUpOnEditIcon()
        onOffVerifyButton()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        configObservers()
    }

    private fun onOffVerifyButton() {
        // If the player or its emailValid flag is null, nothing changes and the verify layout
        // keeps its layout-defined visibility.
        myProfileViewModel.mPlayer.value?.emailValid?.let {
            if(it){
                binding.verifyLayout.visibility = View.GONE
            } else {
                binding.verifyLayout.visibility = View.VISIBLE
                verificationEmail(arrayOf(true,R.string.resend_email,  R.color.red_remove))
            }
        }
    }

    /**
     * The params are read by position: enabled flag, string resource, then color resource. A
     * different order or type fails the casts with ClassCastException.
     */
    private fun verificationEmail(params :Array<Any>){
        binding.verifyButton.apply {
            isEnabled = params[0] as Boolean
            text = getString(params[1] as Int)
            setTextColor(
                ContextCompat.getColor(requireContext(), params[2] as Int)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is kept on the view model, so setCities and setAutoCompleteCityName fill and
        // reattach the same instance.
        myProfileViewModel.cityAdapter = CityAutoCompleteAdapter(requireContext(), R.layout.on_boarding_drop_down_item)

        binding.etCity.apply {
            setAdapter(myProfileViewModel.cityAdapter)
            // Suggestions appear only once at least two characters are typed.
            threshold = 2
            setOnDismissListener {
                myProfileViewModel.onCityAutoCompleteDismiss(this)
            }
            onItemClickListener = AdapterView.OnItemClickListener { parent, clickedView, position, rowId ->
                myProfileViewModel.onCityAutoCompleteItemClick(position, this)

            }
        }

        myProfileViewModel.setFormValidator(view, binding.etCity)
        myProfileViewModel.subscribeCityAutoComplete(binding.etCity)

        // Seeding the city LiveData lets the city observer registered in onStart write the saved
        // city name into the field.
        myProfileViewModel.city.value = myProfileViewModel.mPlayer.value?.city
    }

    private fun configObservers() {
        myProfileViewModel.cities.observe(viewLifecycleOwner, Observer { cities ->
            if (cities != null) {
                this.setCities(cities)
            }
        })

        myProfileViewModel.city.observe(viewLifecycleOwner, Observer { city ->
            if (city != null) {
                this.setAutoCompleteCityName(city)
            }
        })
        myProfileViewModel.profileSetSuccessfully.observe(viewLifecycleOwner, Observer { success ->
            if (success != null) {
                onProfileFinishSuccess(success)
            }
        })
        myProfileViewModel.emailHasBeenVerified.observe(viewLifecycleOwner, Observer { emailVerified ->
            if(emailVerified == true) {
                verificationEmail(arrayOf(false, R.string.verification_sent,  R.color.green_discount_voucher))
            }
        })
    }

    private fun setUpOnEditIcon() {
        // The edit icon belongs to the activity's layout. If the activity or the view is missing,
        // no save listener is attached.
        activity?.findViewById<ImageView>(R.id.edit_icon)?.apply {
            setImageResource(R.drawable.ic_check_black_24dp)
            setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            setOnClickListener {
                // The city field is switched off before the save starts, so it cannot be edited
                // while the change is submitted.
                binding.etCity.apply {
                    isFocusable = false
                    isEnabled = false
                    isActivated = false
                }
                myProfileViewModel.setBackClicked(true)
                myProfileViewModel.onSaveProfileChangesClick(this@EditProfileFragment)
            }
        }
        // The title joins first and last name with a space, and a null name is rendered as the
        // text "null".
        mOnAppBarSetListener?.onTitleSet("${myProfileViewModel.mPlayer.value?.firstName} ${myProfileViewModel.mPlayer.value?.lastName}")
        mOnAppBarSetListener?.onNavigationIconSet(R.drawable.ic_arrow_back_white_24dp)
    }

    override fun onResume() {
        super.onResume()
        setUserImage()
    }

    private fun setUserImage() {
        // An image stored on MainActivity takes precedence. Otherwise the player's photoUrl is
        // used with its _DIMENSION_ placeholder replaced by thumb6.
        val photoUrl = MainActivity.profileImage ?: myProfileViewModel.mPlayer.value?.photoUrl?.replace("_DIMENSION_", "thumb6").toString()
        myProfileViewModel.setImageProfileAndApplyCircleMask(binding.profileEditimageImageview, photoUrl)
    }

    private fun setSpinnerOptions() {
        val genderArray = resources.getStringArray(R.array.genderProfile)
        val adapter = GenderSpinnerAdapter(
            requireContext(),
            R.layout.on_boarding_spinner,
            genderArray.asList(),
            getString(R.string.select_gender)
        )
        binding.etSpinner.adapter = adapter
        // The observable genderItemPos selects the spinner row matching the player's stored
        // gender.
        myProfileViewModel.genderItemPos.set(myProfileViewModel.getGenderItemPos(myProfileViewModel.mPlayer.value?.gender))
    }

    private fun saveTemporaryProfile() {
        // If there is no player, every snapshot field stays null.
        myProfileViewModel.mPlayer.value?.run {
            temporalFirstName = firstName
            temporalLastName = lastName
            temporalEmail = email
            temporalEmailValid = emailValid
            temporalGender = gender
            temporalDob = dob
            temporalAboutMe = aboutMe
            temporalAge = myProfileViewModel.myAge
            temporalCountry = myProfileViewModel.myCountry
            temporalPhotoUrl = photoUrl
            temporalCity = city
            temporalLocation = locationIdentifier
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        myProfileViewModel.onCancelChangesEditProfile(this)
    }

    /**
     * The method locks on the fragment instance. It replaces the adapter contents with the city
     * names, in list order.
     */
    @Synchronized
    private fun setCities(cityModels: List<City>) {
        removeKeyBoard()

        this.myProfileViewModel.cityAdapter.clear()
        this.myProfileViewModel.cityAdapter.addAll(getAllCityNames(cityModels))
    }

    private fun getAllCityNames(cityModels: List<City>): List<String> {
        val allCities = ArrayList<String>()

        for (cityModel in cityModels) {
            val cityName = cityModel.name
            allCities.add(cityName)
        }

        return allCities
    }

    /**
     * Sets AutoCompleteTextView no filter search
     *
     * @param cityName CityName to set
     */
    private fun setAutoCompleteCityName(cityName: String) {
        // The adapter is detached while the text is set, so the new text does not filter or open
        // the dropdown. The cursor is then moved to the end and the adapter reattached.
        myProfileViewModel.setCityAutoCompleteChangeable(false)
        binding.etCity.apply {
            setAdapter(null)
            setText(cityName)
            setSelection(cityName.length)
            setAdapter(myProfileViewModel.cityAdapter)
        }
    }

    private fun onProfileFinishSuccess(success: Boolean) {
        // On success, the chosen city's name and placeId are copied into the player. A false
        // result, a null player or no chosen city leaves the player unchanged.
        if (success) {
            myProfileViewModel.mPlayer.value?.run {
                myProfileViewModel.getChosenCity()?.run {
                    city = name
                    locationIdentifier = if(placeId.isNotEmpty()) placeId else ""
                }
            }
        }
    }

    fun showLoader() {
        binding.layoutProgress.visibility = View.VISIBLE
    }

    fun hideLoader() {
        binding.layoutProgress.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // This publishes the edited player to the main view model whenever the fragment stops,
        // whether or not the save happened.
        mainVM.player.value = myProfileViewModel.mPlayer.value
    }

    fun showBirthDateDialog() {
        val dialogLayout = layoutInflater.inflate(R.layout.birth_date_picker, null)
        val datePicker = dialogLayout as DatePicker
        // Capping the picker at the current time rules out future birth dates.
        datePicker.maxDate = Calendar.getInstance().time.time

        myProfileViewModel.mPlayer.value?.dob?.let { dob ->
            try {
                // The date is split on "-", "." or "/". For "1990.05.17" that gives year 1990,
                // month 4 (zero-based) and day 17. The picker is updated only when day and year
                // are nonzero and month is at least 0.
                val dataSplit = dob.split("-",".","/")
                myProfileViewModel.year = dataSplit[0].toInt()
                myProfileViewModel.month = dataSplit[1].toInt() -1
                myProfileViewModel.day = dataSplit[2].toInt()
                if (myProfileViewModel.day != 0 && myProfileViewModel.month >= 0 && myProfileViewModel.year != 0) {
                    datePicker.updateDate(
                        myProfileViewModel.year,
                        myProfileViewModel.month,
                        myProfileViewModel.day
                    )
                }
            } catch (e: Exception) {
                // Parsing fails on fewer than three parts or non-numeric text. The picker then
                // gets whatever year, month and day the view model already holds, which may be
                // partly overwritten. For example, "1990-x" sets year to 1990 before failing,
                // leaving month and day as they were.
                datePicker.updateDate(
                    myProfileViewModel.year,
                    myProfileViewModel.month,
                    myProfileViewModel.day
                )
            }
        }
        createDatePickerDialog(datePicker)
    }

    private fun createDatePickerDialog(datePicker: DatePicker) {
        val builder = AlertDialog.Builder(context)

        with(builder) {
            setView(datePicker)
            setPositiveButton(getString(R.string.ok)) { dialog, which ->
                updateBirthDate(datePicker)
            }
            setNegativeButton(R.string.cancel, { dialog, which ->
                dialog.dismiss()
            })
        }
        builder.create()
        builder.show()
    }

    private fun updateBirthDate(datePicker: DatePicker) {
        // DatePicker months are zero-based, so the stored string adds one and uses no zero
        // padding. Year 2001, month 2 and day 5 becomes "2001-3-5". The Calendar keeps the current
        // time of day.
        myProfileViewModel.day = datePicker.dayOfMonth
        myProfileViewModel.month = datePicker.month
        myProfileViewModel.year = datePicker.year
        val c = Calendar.getInstance()
        c.set(myProfileViewModel.year, myProfileViewModel.month, myProfileViewModel.day)
        myProfileViewModel.dateOfBirth = c.time
        val dob = "${myProfileViewModel.year}-${myProfileViewModel.month + 1}-${myProfileViewModel.day}"
        myProfileViewModel.mPlayer.value?.dob = dob
        binding.etTextDate.setText(dob)
    }

    fun askPermissionForGallery() {
        (requireActivity() as MainActivity).apply {
            getPhotoGallery()
        }
    }

    fun getLabelText(): String {
        // With no profileManagedBy list, the result stays null before formatting. An empty list
        // gives "".
        var managedBy: String? = null
        myProfileViewModel.mPlayer.value?.profileManagedBy?.filterNotNull()?.let { managedByList ->
            managedBy = ""
            // Names are joined with ", ", and the last of two or more is prefixed by the
            // R.string.and text. For [A, B, C] the loop gives "A", then "A, B", then "A, B <and>
            // C". For [A, B] it gives "A <and> B". mapIndexed is used only for its side effect on
            // managedBy.
            managedByList.mapIndexed { index, s ->
                val and = if (index == managedByList.size - 1 && managedByList.size > 1) " ${getString(R.string.and)}" else ","
                managedBy = if (index == 0) s else managedBy + and + " $s"
            }
        }
        return getString(R.string.profile_modified_text, managedBy)
    }

}
