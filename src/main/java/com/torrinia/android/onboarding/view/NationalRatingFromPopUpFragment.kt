/*
 * Lets the player pick a country and a national rating from two spinners, and for the country with
 * code "CH" also enter a license number and birth date that are checked remotely. Ratings are
 * requested in onCreate, and the ratings observer fills the nation spinner, restoring the player's
 * stored country and rating on first load. Picking a nation rebuilds the rating spinner, and
 * picking a rating enables the check icon. Debounced license typing and confirming the date picker
 * both run validateLicense, which sets licenseHasBeenValidated. The check icon then either adds
 * the license mapping or saves the chosen rating into the profile.
 */
package com.torrinia.android.onboarding.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.torrinia.android.clubs.MainViewModel
import com.torrinia.android.onboarding.model.Country
import com.torrinia.android.onboarding.model.RatingsData
import com.torrinia.android.onboarding.viewmodel.OnBoardingViewModel
import com.torrinia.android.onboarding.viewmodel.SkillLevelListViewModel
import com.torrinia.android.profile.SettingsActivity
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentNationalRatingBinding
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

class NationalRatingFromPopUpFragment : BaseOnBoardingFragment(){
    /**
     * Both observers are built once in onCreate and kept as fields so the same instances can be
     * reattached in onViewCreated and removed in onDestroyView.
     */
    private lateinit var errorObserver: Observer<String?>
    private lateinit var ratingsObserver: Observer<RatingsData>
    /**
     * Assigned in setActionBar to either the SettingsActivity's icon or this layout's own icon; an
     * alpha of 0.5 with clicks disabled marks it as locked.
     */
    private lateinit var savingIcon: ImageView
    private val skillLevelListViewModel: SkillLevelListViewModel by viewModels()
    private val mainVM: MainViewModel by activityViewModels()
    private val onboardingViewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Holds the on-screen choice until saving; savingStatus copies this and
     * temporarySelectedRatingCode into the player's rating.
     */
    private var temporarySelectedNation: Country? = null
    private var temporarySelectedRatingCode: String? = null
    private lateinit var countries: List<Country>
    /**
     * Stays true until the first nation selection is handled, so the stored rating is restored
     * only once and later picks follow the normal path.
     */
    private var firstTime: Boolean = true
    lateinit var binding: FragmentNationalRatingBinding
    /**
     * Created by setObservers and released in onDestroyView.
     */
    private var inputObservable: Subscription? = null
    /**
     * Decides what the check icon does: add the license mapping when true, otherwise save the
     * plain rating.
     */
    private var licenseHasBeenValidated: Boolean = false
    /**
     * Birth date as year-month-day text sent with the license; while it is empty, validateLicense
     * does nothing.
     */
    private var bdayCorrectFormat: String = ""

    private fun createRatingsObserver(): Observer<RatingsData> {
        return Observer { nationalRatings: RatingsData ->
            showRatings(nationalRatings)
        }
    }

    /**
     * Must run after binding and savingIcon are set, because both listeners touch views and lock
     * or unlock the check icon.
     */
    fun initSpinners() {
        binding.spinnerNation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // countries is assigned in showRatings before it sets the nation adapter, so
                // position indexes the same list the spinner shows.
                temporarySelectedNation = countries[position]
                // Expects the selected nation's ratingCodes to be non-null.
                binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_item, temporarySelectedNation?.ratingCodes!!)
                // License and birth-date inputs appear only for code "CH" and are hidden for every
                // other country.
                if (temporarySelectedNation?.countryCode.equals("CH")) {
                    setViewsToVisible(binding.licenseLayout, binding.bdayLayout, binding.linkSwiss)
                } else {
                    setViewsToGone(binding.licenseLayout, binding.bdayLayout, binding.linkSwiss)
                }
                // With a single rating code, the rating spinner and link are hidden and the rest
                // of the listener is skipped, but firstTime is still cleared.
                if (temporarySelectedNation != null && temporarySelectedNation?.ratingCodes?.size == 1) {
                    setViewsToGone(binding.spinnerRating, binding.linkSwiss)
                    firstTime = false
                    return
                }
                // On the first pass the stored rating is reselected; getRatingPosByName gives its
                // index in ratingCodes.
                if (firstTime) {
                    setViewsToVisible(binding.spinnerRating)
                    val selectedRatingPos: Int = getRatingPosByName()
                    binding.spinnerRating.setSelection(selectedRatingPos)
                    firstTime = false
                } else {
                    unlockSpinnerRating()
                    // Position 0 counts as no nation: the selection is cleared and the rating
                    // spinner hidden; any other position shows it.
                    temporarySelectedNation = if (position == 0) null else countries[position]
                    if (position > 0) {
                        setViewsToVisible(binding.spinnerRating)
                    } else {
                        setViewsToGone(binding.spinnerRating)
                    }
                    if (temporarySelectedNation?.countryCode == "CH") {
                        setViewsToVisible(binding.linkSwiss)
                    } else {
                        setViewsToGone(binding.linkSwiss)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerRating.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 of the rating list counts as no rating, so only positions above 0
                // store a code and can enable saving.
                if (temporarySelectedNation != null && position > 0) {
                    temporarySelectedNation?.ratingCodes?.let {
                        // ratingCodes and itnRatingCodes are read by the same position, so the two
                        // lists must line up entry by entry.
                        temporarySelectedRatingCode = it.get(position)
                    }

                    temporarySelectedNation?.itnRatingCodes?.let { itnCodes ->
                        if (temporarySelectedNation?.countryCode == "CH") {
                            setViewsToVisible(binding.linkSwiss)
                        } else {
                            setViewsToGone(binding.linkSwiss)
                        }
                        // Runs after the CH check, so the link ends up hidden whenever a rating
                        // with ITN codes is chosen.
                        setViewsToGone(binding.linkSwiss)
                        setViewsToVisible(binding.ratingReference)
                        setItnReference(itnCodes[position])
                        // Saving is enabled only when the nation has itnRatingCodes; without them
                        // the icon keeps its previous state.
                        unlockSavingButton()
                    }
                } else {
                    // Clearing the code and locking the icon stops savingStatus from writing a
                    // half-made choice.
                    temporarySelectedRatingCode = null
                    setViewsToGone(binding.ratingReference)
                    if (temporarySelectedNation?.countryCode == "CH") {
                        setViewsToVisible(binding.linkSwiss)
                    } else {
                        setViewsToGone(binding.linkSwiss)
                    }
                    lockSavingButton()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun getRatingPosByName(): Int {
        // Falls back to 0 when no nation is selected or the nation has no ratingCodes.
        return temporarySelectedNation?.ratingCodes?.indexOf(temporarySelectedRatingCode) ?: 0
    }

    /**
     * Runs on every ratings emission and rebuilds the nation adapter each time.
     */
    private fun showRatings(nationalRatings: RatingsData) {
        countries = skillLevelListViewModel.getCountries(nationalRatings.nationalRatings)
        binding.spinnerNation.adapter = CountrySpinnerAdapter(context, R.layout.on_boarding_country_spinner_item, countries)
        // Only the first load seeds the selection from the player's stored country and rating;
        // later emissions keep what the user picked.
        if (firstTime) {
            temporarySelectedNation = countries.find { it.countryCode == mainVM.player.value?.rating?.country }
            temporarySelectedRatingCode = temporarySelectedNation?.ratingCodes?.find { it == mainVM.player.value?.rating?.ratingValue }
        }
        // Selecting the row fires the nation listener, which then fills the rating spinner.
        temporarySelectedNation?.also {
            val selectedCountryPosition: Int = getSelectedCountryPos()
            binding.spinnerNation.setSelection(selectedCountryPosition)
        }
    }

    private fun unlockSavingButton() {
        savingIcon.alpha = 1f
        savingIcon.isClickable = true
    }

    private fun lockSavingButton() {
        savingIcon.alpha = 0.5f
        savingIcon.isClickable = false
    }

    /**
     * Linear search by countryCode; with no match the loop runs to the end and returns
     * countries.size, for example 3 for a list of three countries.
     */
    private fun getSelectedCountryPos(): Int {
        var position: Int = 0
        for (country in countries) {
            if (country.countryCode == temporarySelectedNation?.countryCode) {
                break
            }
            position++
        }
        return position
    }

    /**
     * Observers are attached with the fragment as owner and the fetch starts here, so data may
     * arrive before the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorObserver = createErrorObserver()
        skillLevelListViewModel.error.reObserve(this, errorObserver)
        ratingsObserver = createRatingsObserver()
        skillLevelListViewModel.ratings.reObserve(this, ratingsObserver)
        skillLevelListViewModel.getRatings()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = this.getString(R.string.national_rating_title)

    }

    /**
     * binding is set here and every later view method depends on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        statusBarChangeColorListener?.onSetDark()
        val view = inflater.inflate(R.layout.fragment_national_rating, container, false)
        binding = FragmentNationalRatingBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setActionBar must run before initSpinners because the spinner listeners use savingIcon,
        // and setBday runs before setObservers so a stored birth date is available to validation.
        setActionBar()
        setBday()
        initSpinners()
        setOnClickListeners()
        setObservers()
        skillLevelListViewModel.error.reObserve(this, errorObserver)
        skillLevelListViewModel.ratings.reObserve(this, ratingsObserver)
    }

    /**
     * Reads the player's dob, splits it on "-", "." or "/" and treats the three parts as year,
     * month (1-based) and day.
     */
    private fun setBday() {
        val bday = mainVM.player.value?.dob
        val dateFormat = DateFormat.getDateInstance(
            DateFormat.SHORT, getCurrentLocale()
        )
        // Needs more than six characters, exactly three non-empty parts, and numeric parts, since
        // toInt throws on anything else.
        if (bday != null && bday?.isEmpty() == false && bday!!.length > 6) {
            val dateStringList = bday!!.split("-", ".", "/")
            if (dateStringList.all { it.isNotEmpty() }) {
                if (dateStringList.size == 3) {
                    val calendar: Calendar = Calendar.getInstance()
                    // Example: "1990-04-07" sets the calendar to 1990, month index 3, day 7, which
                    // is then shown in the locale's short date style.
                    calendar.set(dateStringList[0].toInt(), dateStringList[1].toInt() - 1, dateStringList[2].toInt())
                    val birthDate: String = dateFormat.format(calendar.time)
                    // The raw dob string is kept, not the displayed text, because validation sends
                    // this value.
                    bdayCorrectFormat = bday!!
                    binding.birthdate.setText(birthDate)
                }
            }
        }
    }

    // Validates the license once the user has stopped typing for three seconds.
    private fun setObservers() {
        // skip(1) drops the emission RxTextView sends on subscribing, so opening the screen does
        // not validate; results are delivered on the main thread because validateLicense changes
        // views.
        inputObservable = RxTextView.textChanges(binding.inputLicense).skip(1).map { charSequence: CharSequence? -> charSequence ?: "" }.debounce(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { s: CharSequence? -> validateLicense() }
    }

    /**
     * Applied while a validation request runs; actionAfterValidation unlocks again on every
     * outcome.
     */
    private fun lockInputData() {
        binding.inputLicense.isClickable = false
        binding.inputLicense.isEnabled = false
        binding.birthdate.isClickable = false
        binding.birthdate.isEnabled = false
    }

    private fun unlockInputData() {
        binding.inputLicense.isClickable = true
        binding.inputLicense.isEnabled = true
        binding.birthdate.isClickable = true
        binding.birthdate.isEnabled = true
    }

    private fun setOnClickListeners() {
        binding.birthdate.setOnClickListener {
            showBirthDateDialog()
        }
    }

    /**
     * Hides the activity's action bar if it has one, otherwise hides this layout's toolbar.
     */
    fun setActionBar() {
        val activity: AppCompatActivity = this.activity as AppCompatActivity
        if (activity.supportActionBar != null) {
            activity.supportActionBar?.hide()
        } else {
            binding.toolbar.visibility = View.GONE
        }
        binding.backIconSettings.setOnClickListener { onBackPressed() }
        val optIcon: ImageView? = if (activity is SettingsActivity) {
            (activity as SettingsActivity?)?.optIcon
        } else {
            binding.optIconSettings
        }
        // The icon starts locked at half alpha; the rating listener unlocks it once a valid rating
        // is chosen.
        savingIcon = optIcon!!
        optIcon!!.visibility = View.VISIBLE
        optIcon!!.setImageResource(R.drawable.ic_check_black_24dp)
        optIcon!!.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        optIcon!!.alpha = 0.5f
        optIcon!!.isClickable = false
        optIcon!!.setOnClickListener {
            // The loading spinner is shown on click and only hidden in savingStatus; the license
            // path leaves it showing until the fragment closes.
            binding.loadingSpinner.show()
            if (licenseHasBeenValidated) {
                addSwissLicense()
            } else savingStatus()
        }
    }

    private fun addSwissLicense() {
        // The license text and stored birth date are sent with "st"; the callback closes the
        // fragment.
        onboardingViewModel.addMappingLicense("st", binding.inputLicense.text.toString(), bdayCorrectFormat) {
            onBackPressed()
        }
    }

    private fun savingStatus() {
        val player = mainVM.player.value
        // Copies the current rating with the chosen country and code; if the player or rating is
        // null nothing changes, and the fragment still closes.
        player?.rating = player?.rating?.copy(country = temporarySelectedNation?.countryCode, ratingValue = temporarySelectedRatingCode)
        player?.also { mainVM.saveProfileChanges(it) }
        binding.loadingSpinner.hide()
        onBackPressed()
    }

    private fun setItnReference(itnRating: String) {
        // substring(3) drops the first three characters of the ITN code, so the code must be at
        // least three characters long; the result fills an HTML string whose links become
        // clickable.
        binding.ratingReference.text = Html.fromHtml(getString(R.string.national_rating_to_itn_reference, itnRating.substring(3)), Html.FROM_HTML_MODE_LEGACY)
        binding.ratingReference.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Confirming a date validates at once instead of waiting for the text debounce.
     */
    fun showBirthDateDialog() {
        val datePickerFragment = layoutInflater.inflate(R.layout.birth_date_picker, null) as DatePicker
        setLastDateSelected(datePickerFragment)

        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setView(datePickerFragment)
                .setPositiveButton(getString(R.string.ok)) { _: DialogInterface?, _: Int ->
                    setBirthText(datePickerFragment)
                    validateLicense()
                }.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        alertBuilder.create()
        alertBuilder.show()
    }

    /**
     * Reopens the picker on the last chosen date; only when none exists is the maximum set to now.
     */
    private fun setLastDateSelected(datePickerFragment: DatePicker) {
        if (bdayCorrectFormat.isNotEmpty()) {
            val dateStringList = bdayCorrectFormat.split("-", ".", "/")
            datePickerFragment.updateDate(dateStringList[0].toInt(), dateStringList[1].toInt() - 1, dateStringList[2].toInt())
        } else {
            datePickerFragment.maxDate = Calendar.getInstance().time.time
        }
    }

    private fun validateLicense() {
        // Returns unless the license matches the pattern and a birth date is known.
        if (!isValidLicensePattern()) return
        if (bdayCorrectFormat.isNotEmpty()) {
            lockInputData()
            // Shows a temporary list with "Loading" at index 0 and selects it while the request
            // runs.
            binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_loading_item, temporarySelectedNation?.ratingCodes?.toMutableList()?.also { it.add(0, "Loading") }!!)
            binding.spinnerRating.setSelection(0)
            onboardingViewModel.validateLicense("st", binding.inputLicense.text.toString(), bdayCorrectFormat) {
                // "400" and "404" show red snackbars and mark the license invalid; any other
                // non-empty reply counts as valid and is used as the rating code, and an empty
                // reply counts as invalid.
                if (it == "400") {
                    Snackbar.make(binding.rootLayout, getText(R.string.stl_license_error), Snackbar.LENGTH_LONG)
                            .also { snackbar -> snackbar.view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red)) }
                            .show()
                    licenseHasBeenValidated = false
                } else if (it == "404") {
                    Snackbar.make(binding.rootLayout, getText(R.string.stl_map_license_error), Snackbar.LENGTH_LONG)
                            .also { snackbar -> snackbar.view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red)) }
                            .show()
                    licenseHasBeenValidated = false
                } else licenseHasBeenValidated = it.isNotEmpty()
                actionAfterValidation(it)
            }
        }
    }

    private fun setEquivalentRating(rating: String) {
        // Selects the returned rating's row in the rebuilt adapter, which no longer has the
        // "Loading" entry.
        val pos: Int? = temporarySelectedNation?.ratingCodes?.indexOf(rating)
        pos?.let { binding.spinnerRating.setSelection(it) }
    }

    private fun actionAfterValidation(rating: String) {
        // A valid license fixes the rating to the returned one and locks the spinner, otherwise
        // the spinner is unlocked for manual choice and the link shown again.
        if (licenseHasBeenValidated) {
            binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_loading_item, temporarySelectedNation?.ratingCodes?.toMutableList()!!)
            unlockInputData()

            setEquivalentRating(rating)
            lockSpinnerRating()
            binding.linkSwiss.visibility = View.GONE
        } else {
            binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_item, temporarySelectedNation?.ratingCodes?.toMutableList()!!)
            unlockInputData()
            unlockSpinnerRating()
            binding.linkSwiss.visibility = View.VISIBLE
        }
    }

    private fun unlockSpinnerRating() {
        binding.spinnerRating.isClickable = true
        binding.spinnerRating.isEnabled = true
    }

    private fun lockSpinnerRating() {
        binding.spinnerRating.isClickable = false
        binding.spinnerRating.isEnabled = false
    }


    // License numbers consist of four dot-separated groups of one to three digits.
    private fun isValidLicensePattern(): Boolean {
        return if (binding.inputLicense != null) {
            val pattern: Pattern = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")
            val m: Matcher = pattern.matcher(binding.inputLicense.text)
            m.matches()
        } else {
            false
        }
    }

    private fun setBirthText(datePickerFragment: DatePicker) {
        // Pads to two digits; DatePicker months are 0-based, so day 5 of month index 2 in 2001
        // gives "2001-03-05".
        val day = if (datePickerFragment.dayOfMonth < 10) "0" + datePickerFragment.dayOfMonth else datePickerFragment.dayOfMonth.toString()
        val month = if (datePickerFragment.month + 1 < 10) "0" + (datePickerFragment.month + 1) else (datePickerFragment.month + 1).toString()
        bdayCorrectFormat = datePickerFragment.year.toString() + "-" + month + "-" + day
        val dateFormat = DateFormat.getDateInstance(
            DateFormat.SHORT, getCurrentLocale()
        )
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(datePickerFragment.year, datePickerFragment.month, datePickerFragment.dayOfMonth)
        val birthDate: String = dateFormat.format(calendar.time)
        binding.birthdate.setText(birthDate)
    }

    private fun getCurrentLocale(): Locale? {
        // Uses the first configured locale, or null when no context is attached.
        return context?.resources?.configuration?.getLocales()?.get(0)
    }

    /**
     * Hides the SettingsActivity's shared icon so it does not stay visible after this screen
     * closes.
     */
    override fun onBackPressed() {
        if (activity is SettingsActivity) {
            (activity as SettingsActivity?)?.optIcon?.visibility = View.GONE
        }
        super.onBackPressed()
    }

    /**
     * Releases the text subscription and observers bound to this view, and shows the action bar
     * again if setActionBar hid it.
     */
    override fun onDestroyView() {
        unSubscribe(inputObservable)
        skillLevelListViewModel.error.removeObserver(errorObserver)
        skillLevelListViewModel.ratings.removeObserver(ratingsObserver)
        val activity = this.activity as AppCompatActivity
        if (activity.supportActionBar != null) {
            activity.supportActionBar?.show()
        }
        super.onDestroyView()
    }

    protected fun unSubscribe(subscription: Subscription?) {
        // Tolerates null and subscriptions that are already released.
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

}
