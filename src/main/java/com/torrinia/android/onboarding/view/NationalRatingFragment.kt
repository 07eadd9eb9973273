/*
 * Shows a screen where the user picks a nation and one of that nation's rating codes, then saves
 * the choice into the activity-scoped OnBoardingViewModel. Ratings come from that view model's
 * cache or are loaded through SkillLevelListViewModel and delivered to showRatings. For the CH
 * country code, extra license and birth date fields appear. Text in the license field is debounced
 * and validated remotely, which can lock the rating spinner to the returned code. The save icon
 * then adds or removes a license mapping before committing the working selection in savingStatus
 * and going back.
 */
package com.torrinia.android.onboarding.view

import android.app.AlertDialog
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
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.onboarding.model.Country
import com.torrinia.android.onboarding.model.RatingsData
import com.torrinia.android.onboarding.viewmodel.OnBoardingViewModel
import com.torrinia.android.onboarding.viewmodel.SkillLevelListViewModel
import com.torrinia.android.profile.SettingsActivity
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentNationalRatingBinding
import com.jakewharton.rxbinding.widget.RxTextView
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class NationalRatingFragment : BaseOnBoardingFragment() {

    /**
     * Inflated in onCreateView; every view access in this class goes through it, so nothing may
     * touch it before that call.
     */
    lateinit var binding: FragmentNationalRatingBinding

    private lateinit var errorObserver: Observer<String?>
    private lateinit var ratingsObserver: Observer<RatingsData>
    private lateinit var countries: List<Country>
    /**
     * Debounced license-text stream from setObservers; unsubscribed in onDestroyView.
     */
    private var inputSubscription: Subscription? = null
    /**
     * Working selection, seeded from the view model in onCreate; it is written back only by
     * savingStatus, so leaving without saving discards it.
     */
    private var temporarySelectedNation: Country? = null
    private var temporarySelectedRatingCode: String? = null
    /**
     * True until the nation listener has run once, so that only the first callback restores the
     * stored rating selection.
     */
    private var firstTime = true
    /**
     * Either the host SettingsActivity's option icon or this layout's own icon, chosen in
     * setActionBar.
     */
    private lateinit var savingIcon: ImageView
    private var licenseNumber = ""
    /**
     * Birth date as year-month-day text, e.g. "1990-05-07", sent with the license for validation
     * and mapping.
     */
    private var bdayCorrectFormat = ""

    /**
     * Set in checkIfHasRatingOfficial before initSpinners runs, because both spinner setups read
     * it.
     */
    private var hadValidLicense = false
    private var licenseHasBeenValidated = false

    private val skillLevelListViewModel by viewModels<SkillLevelListViewModel>()

    val onBoardingViewModel by activityViewModels<OnBoardingViewModel>()
    /**
     * Wires both spinners; the nation listener rebuilds the rating adapter each time, so the
     * rating listener always indexes the current nation's lists.
     */
    fun initSpinners() {
        binding.spinnerNation.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Positions map one-to-one onto countries, which showRatings gave to the
                    // adapter.
                    temporarySelectedNation = countries[position]
                    if(temporarySelectedNation?.countryCode == "CH"){
                        setViewsToVisible(binding.licenseLayout, binding.bdayLayout, binding.linkSwiss)
                        // With an existing official rating, the stored rating code is restored and
                        // the spinner stays locked so it cannot drift from the license.
                        if(hadValidLicense){
                            binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_loading_item, temporarySelectedNation?.ratingCodes!!)
                            temporarySelectedRatingCode = onBoardingViewModel.nationalSkillLevel?.selectedRatingCode
                            binding.spinnerRating.setSelection(getRatingPosByName())
                            lockSpinnerRating()
                        } else{
                            binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_item, temporarySelectedNation?.ratingCodes!!)
                            unlockSpinnerRating()
                        }
                    }else{
                        setViewsToGone(binding.licenseLayout, binding.bdayLayout, binding.linkSwiss)
                        binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_item, temporarySelectedNation?.ratingCodes!!)
                        lockSpinnerRating()
                    }
                    // A nation with a single rating code needs no choice, so the spinner is
                    // hidden.
                    if (temporarySelectedNation?.ratingCodes?.size == 1) {
                        setViewsToGone(binding.spinnerRating, binding.linkSwiss)
                        firstTime = false
                    } else if (firstTime) {
                        setViewsToVisible(binding.spinnerRating)
                        binding.spinnerRating.setSelection(getRatingPosByName())
                        firstTime = false
                    } else {
                        // Index 0 is treated as "no nation", which also hides the rating spinner.
                        temporarySelectedNation =
                            if (position == 0) null else countries[position]
                        if (position > 0) {
                            setViewsToVisible(binding.spinnerRating)
                        } else {
                            setViewsToGone(binding.spinnerRating)
                        }
                        if(temporarySelectedNation?.countryCode == "CH") {
                            setViewsToVisible(binding.linkSwiss)
                        }else{
                            setViewsToGone(binding.linkSwiss)
                        }
                    }

                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }

        binding.spinnerRating.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 counts as no rating; any other position takes the code at the
                    // same index of ratingCodes and the reference at the same index of
                    // itnRatingCodes.
                    if (temporarySelectedNation != null && position > 0) {
                        temporarySelectedNation?.ratingCodes?.let {
                            temporarySelectedRatingCode = it[position]
                        }
                        temporarySelectedNation?.itnRatingCodes?.let {
                            if(temporarySelectedNation?.countryCode == "CH") {
                                setViewsToVisible(binding.linkSwiss)
                            }else{
                                setViewsToGone(binding.linkSwiss)
                            }
                            setViewsToGone(binding.linkSwiss)
                            setViewsToVisible(binding.ratingReference)
                            setItnReference(it[position])
                            // Saving is only possible once a real rating has a reference shown;
                            // the else branch locks it again.
                            unlockSavingButton()
                        }
                    } else {
                        temporarySelectedRatingCode = null
                        setViewsToGone(binding.ratingReference)
                        if(temporarySelectedNation?.countryCode == "CH") {
                            setViewsToVisible(binding.linkSwiss)
                        }else{
                            setViewsToGone(binding.linkSwiss)
                        }
                        lockSavingButton()
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }

        if(hadValidLicense){
            lockSpinnerRating()
        }
    }

    /**
     * indexOf gives the position, e.g. codes ["-", "A", "B"] with "B" gives 2; a code that is
     * absent gives -1, and 0 is returned only when there are no codes.
     */
    private fun getRatingPosByName(): Int =
        if (temporarySelectedNation?.ratingCodes != null) {
            temporarySelectedNation?.ratingCodes!!.indexOf(temporarySelectedRatingCode)
        } else {
            0
        }

    /**
     * Caches the data in the shared view model so a later view creation can skip the fetch, then
     * preselects the earlier nation by country code, or CH when TorriNiaApplication.userIsInCH is
     * set.
     */
    private fun showRatings(data: RatingsData) {
        onBoardingViewModel.ratings = data
        countries = skillLevelListViewModel.getCountries(data.nationalRatings)
        binding.spinnerNation.adapter = CountrySpinnerAdapter(
            context,
            R.layout.on_boarding_country_spinner_item,
            countries
        )
        if (temporarySelectedNation != null) {
            val position = getSelectedCountryPos()
            binding.spinnerNation.setSelection(position)
        } else if (TorriNiaApplication.userIsInCH) {
            countries.forEachIndexed { index, country ->
                if (country.countryCode == "CH")
                    binding.spinnerNation.setSelection(index)
            }
        }
    }

    private fun unlockSavingButton(){
        savingIcon.alpha = 1F
        savingIcon.isClickable = true
    }

    private fun lockSavingButton(){
        savingIcon.alpha = .5F
        savingIcon.isClickable = false
    }

    /**
     * Linear search by country code; with no match the loop ends and i equals countries.size.
     */
    private fun getSelectedCountryPos(): Int {
        var i = 0
        for (country in countries) {
            if (country.countryCode == temporarySelectedNation?.countryCode) break
            i++
        }
        return i
    }

    companion object {

        /**
         * Unlike the other factory, this one registers the activity as status bar listener, which
         * onCreateView then asks to go dark.
         */
        fun create(
            activity: OnBoardingActivity,
            licenseId: String
        ): NationalRatingFragment {
            val fragment = NationalRatingFragment()
            fragment.licenseNumber = licenseId
            fragment.setOnStatusBarChangeColorListener(activity)
            return fragment
        }

        fun create(licenseId: String): NationalRatingFragment {
            val fragment = NationalRatingFragment()
            fragment.licenseNumber = licenseId
            return fragment
        }
    }

    /**
     * Observers are kept in fields so onDestroyView can remove the same instances.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorObserver = createErrorObserver()
        skillLevelListViewModel.error.reObserve(this, errorObserver)
        ratingsObserver = createRatingsObserver()
        skillLevelListViewModel.ratings.reObserve(this, ratingsObserver)
        temporarySelectedNation = onBoardingViewModel.nationalSkillLevel
        temporarySelectedRatingCode = onBoardingViewModel.nationalSkillLevel?.selectedRatingCode
    }

    override fun onDestroyView() {
        unSubscribe(inputSubscription)
        skillLevelListViewModel.error.removeObserver(errorObserver)
        skillLevelListViewModel.ratings.removeObserver(ratingsObserver)
        (activity as AppCompatActivity).supportActionBar?.show()
        super.onDestroyView()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title =
            getString(R.string.national_rating_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        statusBarChangeColorListener?.onSetDark()
        binding = FragmentNationalRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setActionBar must run first because it assigns savingIcon, which the spinner listeners use;
     * cached ratings are reused only when the national list is non-empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBar()
        checkIfHasRatingOfficial()
        initSpinners()
        val ratings = onBoardingViewModel.ratings
        if (ratings?.nationalRatings?.isNotEmpty() == true) {
            showRatings(ratings)
        } else {
            skillLevelListViewModel.getRatings()
        }
        setOnClickListeners()
        setObservers()
    }

    private fun checkIfHasRatingOfficial() {
        // A previous official rating counts only if SkillLevelFragment has not cleared it without
        // saving.
        val hasRatingOfficial = onBoardingViewModel.player?.rating?.officialRating != null && !SkillLevelFragment.ratingHasBeenClearWithoutSaving
        hadValidLicense = hasRatingOfficial
        if(hadValidLicense){
            binding.inputLicense.setText(licenseNumber)
        }else {
            val bdate = onBoardingViewModel.player?.dob
            val format: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT, getCurrentLocale())
            // For a stored dob of "1990-05-17" the parts are 1990, 05 and 17, set as month index
            // 4, shown in the locale's short date format, while the raw text is kept in
            // bdayCorrectFormat.
            if (bdate != null && bdate.length > 6) {
                val dateParts = bdate.split("-", ".", "/")
                if (dateParts.any { it.isEmpty() }) return
                if (dateParts.size == 3) {
                    val cal = Calendar.getInstance()
                    cal[dateParts[0].toInt(), dateParts[1].toInt() - 1] = dateParts[2].toInt()
                    val formattedDate = format.format(cal.time)
                    bdayCorrectFormat = bdate
                    binding.birthdate.setText(formattedDate)
                }
            }
        }

    }

    private fun setObservers() {
        // skip(1) drops the emission of the field's current text, debounce waits 3000 ms after the
        // last change, and observeOn returns to the main thread because debounce emits on another
        // scheduler.
        inputSubscription = RxTextView.textChanges(binding.inputLicense)
            .skip(1)
            .map { if (it == null) "" else it }
            .debounce(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                validateLicense()
            }
    }

    /**
     * Keeps license and birth date fixed while a validation request is pending;
     * actionAfterValidation unlocks them.
     */
    private fun lockInputData(){
        binding.inputLicense.isClickable = false
        binding.inputLicense.isEnabled = false
        binding.birthdate.isClickable = false
        binding.birthdate.isEnabled = false
    }
    private fun unlockInputData(){
        binding.inputLicense.isClickable = true
        binding.inputLicense.isEnabled = true
        binding.birthdate.isClickable = true
        binding.birthdate.isEnabled = true
    }

    private fun setOnClickListeners() {
        binding.birthdate.setOnClickListener { showBirthDateDialog() }
    }

    fun setActionBar() {
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        } else {
            binding.toolbar.visibility = View.GONE
        }
        binding.backIconSettings.setOnClickListener { onBackPressed() }
        // In SettingsActivity the toolbar icon belongs to the activity, so onBackPressed must hide
        // it again.
        savingIcon = if (activity is SettingsActivity) {
            (activity as SettingsActivity).optIcon!!
        } else {
            binding.optIconSettings
        }
        savingIcon.visibility = View.VISIBLE
        savingIcon.setImageResource(R.drawable.ic_check_black_24dp)
        savingIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        savingIcon.alpha = .5F
        savingIcon.isClickable = false
        // The save order depends on state: a newly validated license is mapped first, a license
        // present at start without a new validation is unmapped first, otherwise the selection is
        // saved directly.
        savingIcon.setOnClickListener {
            binding.loadingSpinner.show()
            if(licenseHasBeenValidated){
                addSwissLicense()
            }else if(hadValidLicense){
                removeSwissLicense()
            }else{
                savingStatus()
            }
        }
    }

    private fun addSwissLicense(){
        onBoardingViewModel.addMappingLicense("st", binding.inputLicense.text.toString(), bdayCorrectFormat){
            savingStatus()
        }
    }

    private fun removeSwissLicense(){
        onBoardingViewModel.removeMappingLicense("st"){
            savingStatus()
        }
    }

    /**
     * Commits the working nation and rating code to the shared view model and flags the settings
     * screen so it saves the rate changes.
     */
    private fun savingStatus(){
        onBoardingViewModel.nationalSkillLevel = temporarySelectedNation
        onBoardingViewModel.nationalSkillLevel?.selectedRatingCode = temporarySelectedRatingCode
        SettingsActivity.needSaveRateChanges = true
        binding.loadingSpinner.hide()
        SkillLevelFragment.ratingHasBeenClearWithoutSaving = false
        onBackPressed()
    }

    private fun setItnReference(ratingName: String) {
        // Drops the first three characters of the rating name before placing it in the HTML
        // string; LinkMovementMethod makes its links tappable.
        val trimedRating = ratingName.substring(3)
        binding.ratingReference.text = Html.fromHtml(
            getString(R.string.national_rating_to_itn_reference, trimedRating),
            0
        )
        binding.ratingReference.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * On OK the chosen date is stored and validation runs at once instead of waiting for the text
     * debounce.
     */
    fun showBirthDateDialog() {
        val inflater = layoutInflater
        val datePickerDialog =
            inflater.inflate(R.layout.birth_date_picker, null)
        val datePicker = datePickerDialog as DatePicker
        setLastDateSelected(datePicker)
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(datePickerDialog)
        dialogBuilder.setPositiveButton(getString(R.string.ok)) { dialog, id ->
            setBirthText(datePicker)
            validateLicense()
        }
            .setNegativeButton(getString(R.string.cancel)) { dialog, id -> dialog.dismiss() }
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Presets the picker from bdayCorrectFormat, whose parts must be year, month and day; with no
     * date it only caps the picker at today.
     */
    private fun setLastDateSelected(datePicker: DatePicker) {
        if (!bdayCorrectFormat.isNullOrEmpty()) {
            val dateSplit = bdayCorrectFormat.split("-", ".", "/")
            datePicker.updateDate(dateSplit[0].toInt(), dateSplit[1].toInt() - 1, dateSplit[2].toInt())
        } else {
            datePicker.maxDate = Calendar.getInstance().time.time
        }
    }

    /**
     * Runs only when the license matches the pattern and a birth date exists; otherwise the
     * spinner is reset unlocked. A "Loading" entry is inserted at index 0 and selected while the
     * request runs.
     */
    private fun validateLicense() {
        if(isValidLicensePattern() && !bdayCorrectFormat.isNullOrEmpty()){
            lockInputData()
            binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_loading_item, temporarySelectedNation?.ratingCodes?.toMutableList()?.apply { add(0, "Loading") }!!)
            binding.spinnerRating.setSelection(0)
            onBoardingViewModel.validateLicense("st", binding.inputLicense.text.toString(), bdayCorrectFormat){
                // Results "400" and "404" each show their own red snackbar and leave the license
                // unvalidated; any other non-empty result counts as a validated rating code.
                if(it == "400"){
                    val snack = Snackbar.make(binding.rootLayout, getText(R.string.stl_license_error), Snackbar.LENGTH_LONG)
                    val view = snack.view
                    view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                    snack.show()
                    licenseHasBeenValidated = false
                }
                else if(it == "404"){
                    val snack = Snackbar.make(binding.rootLayout, getText(R.string.stl_map_license_error), Snackbar.LENGTH_LONG)
                    val view = snack.view
                    view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                    snack.show()
                    licenseHasBeenValidated = false
                }
                else licenseHasBeenValidated = it.isNotEmpty()
                actionAfterValidation(it)
            }
        } else {
            actionAfterValidation("")
        }
    }

    private fun setEquivalentRating(ratingCode: String){
        temporarySelectedNation?.ratingCodes?.indexOf(ratingCode)?.let { binding.spinnerRating.setSelection(it) }
    }

    /**
     * A validated result selects the matching rating code and locks the spinner; otherwise the
     * normal adapter returns, the spinner unlocks and the link is shown.
     */
    private fun actionAfterValidation(result: String){
        if (licenseHasBeenValidated){
            binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_loading_item, temporarySelectedNation?.ratingCodes?.toMutableList()!!)
            unlockInputData()
            setEquivalentRating(result)
            lockSpinnerRating()
            binding.linkSwiss.visibility = View.GONE
        }
        else{
            binding.spinnerRating.adapter = ArrayAdapter(requireContext(), R.layout.country_rating_item, temporarySelectedNation?.ratingCodes?.toMutableList()!!)
            unlockInputData()
            unlockSpinnerRating()
            binding.linkSwiss.visibility = View.VISIBLE
        }
    }

    private fun unlockSpinnerRating(){
        binding.spinnerRating.isClickable = true
        binding.spinnerRating.isEnabled = true
    }

    private fun lockSpinnerRating(){
        binding.spinnerRating.isClickable = false
        binding.spinnerRating.isEnabled = false
    }

    private fun isValidLicensePattern(): Boolean {
        val pattern = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")
        val matcher = pattern.matcher(binding.inputLicense.text ?: "")
        return matcher.matches()
    }

    private fun setBirthText(datePicker: DatePicker) {
        // Zero-pads day and month, so year 1990, picker month 4 and day 7 give "1990-05-07", while
        // the field shows the locale's short format.
        val day = if (datePicker.dayOfMonth < 10) "0" + datePicker.dayOfMonth.toString() else datePicker.dayOfMonth.toString()
        val pickerMonth = datePicker.month + 1
        val month = if (pickerMonth < 10) "0" + (pickerMonth) else (pickerMonth).toString()
        bdayCorrectFormat = datePicker.year.toString()+ "-" + month + "-" + day
        val format: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT, getCurrentLocale())
        val cal = Calendar.getInstance()
        cal[datePicker.year, datePicker.month] = datePicker.dayOfMonth
        val date = format.format(cal.time)
        binding.birthdate.setText(date)
    }

    private fun getCurrentLocale(): Locale? {
        // First locale of the configuration, or null once the fragment has no context.
        return context?.resources?.configuration?.locales?.get(0)
    }
    override fun onBackPressed() {
        if(activity is SettingsActivity){
            (activity as SettingsActivity).optIcon?.visibility = View.GONE
        }
        super.onBackPressed()
    }

    protected fun unSubscribe(subscription: Subscription?) {
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }

    }

    private fun createRatingsObserver() = Observer<RatingsData> { showRatings(it) }

}
