/*
 * Shows the onboarding step where a player's existing rating can be shown, changed or cleared, and
 * then saved. onCreate builds three observers and copies the stored rating fields of the shared
 * player into itnSkillLevel and nationalSkillLevel on the activity-scoped OnBoardingViewModel.
 * onViewCreated attaches the observers to the fragment-scoped SkillLevelViewModel and labels the
 * chooser button from those two values. Continue writes the selections back into the player, calls
 * updateUserData, then uploads the picked image if there is one, and opens MainActivity on
 * success. Any failure hides the spinner.
 */
package com.torrinia.android.onboarding.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.onboarding.model.Country
import com.torrinia.android.onboarding.viewmodel.OnBoardingViewModel
import com.torrinia.android.onboarding.viewmodel.SkillLevelViewModel
import com.torrinia.android.profile.SettingsActivity
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentSkillLevelBinding

import java.util.LinkedList
import java.util.Locale

import kotlinx.coroutines.launch

open class SkillLevelFragment: BaseOnBoardingFragment() {

    companion object {

        /**
         * In this companion object we create a [SkillLevelFragment] and assign the
         * reference of the [OnBoardingActivity] to listen the back button state
         * and the status bar color changes
         */
        fun create(activity: OnBoardingActivity): SkillLevelFragment {
            return SkillLevelFragment().apply {
                setOnBackButtonStateListener(activity)
                setOnStatusBarChangeColorListener(activity)
            }
        }

        /**
         * Being in the companion object, this is one value shared by every instance of the
         * fragment. onCreate resets it to false and clearRating sets it to true.
         */
        var ratingHasBeenClearWithoutSaving = false

    }

    /**
     * Scoped to this fragment, while onBoardingViewModel is scoped to the activity, so the player
     * and the chosen levels are shared with the other onboarding fragments.
     */
    private val skillLevelViewModel by viewModels<SkillLevelViewModel>()

    val onBoardingViewModel by activityViewModels<OnBoardingViewModel>()

    /**
     * These are created once in onCreate and kept across view recreations, so the same instances
     * can be attached in onViewCreated and detached in onDestroyView.
     */
    private lateinit var errorObserver: Observer<String?>
    private lateinit var userUpdateSuccessObserver: Observer<Boolean>
    private lateinit var uploadPhotoSuccessObserver: Observer<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorObserver = createErrorObserver()
        userUpdateSuccessObserver = createUserUpdateSuccessObserver()
        uploadPhotoSuccessObserver = createUploadPhotoSuccessObserver()
        // initRating needs requireContext, which already works in onCreate because the fragment is
        // attached by then.
        ratingHasBeenClearWithoutSaving = false
        initRating()
    }

    /**
     * Each level is filled only when both of its fields are non-empty. The ITN level needs ITN and
     * ITNName, and the national level needs country and ratingValue. Otherwise the view model
     * value keeps whatever it already held.
     */
    private fun initRating() {
        onBoardingViewModel.player?.let {
            val rating = it.rating
            rating?.let {
                // init ITN rating
                if(it.ITN != null && it.ITN!!.isNotEmpty() && !it.ITNName.isNullOrEmpty()){
                    // This local rating shadows the outer one. rating.ITNName here still reads the
                    // player's stored rating, which is the same object as it. The other two fields
                    // are empty strings.
                    val rating = com.torrinia.android.onboarding.model.Rating(it.ITN, "", rating.ITNName!!, "")
                    onBoardingViewModel.itnSkillLevel = rating
                }

                // init national rating
                if (it.country != null && it.country!!.isNotEmpty()
                    && !it.ratingValue.isNullOrEmpty()
                ) {
                    val res = requireContext().resources
                    // The resource name comes from the lowercased country code. For example,
                    // country "DE" looks up drawable flag_de in the app package.
                    val drawableId: Int = res.getIdentifier(
                        "flag_" + it.country!!.lowercase(Locale.ROOT),
                        "drawable", requireContext().applicationInfo.packageName
                    )
                    // A country without a flag drawable gives id 0 and no icon.
                    val drawable = if (drawableId == 0) null else requireContext().getDrawable(drawableId)
                    val country = Country(
                        it.country,
                        "",
                        drawable,
                        null,
                        null,
                        it.ratingValue
                    )

                    onBoardingViewModel.nationalSkillLevel = country
                }
            }

        }
    }

    lateinit var binding: FragmentSkillLevelBinding

    private fun createUserUpdateSuccessObserver(): Observer<Boolean> =
        Observer { onUpdateUserSuccess(it) }

    private fun createUploadPhotoSuccessObserver(): Observer<Boolean> =
        Observer { onUploadPhotoSuccess(it) }

    /**
     * A true result with an image waits for the photo upload before leaving. A true result without
     * an image leaves at once. A false result only hides the spinner, so the user stays on this
     * screen.
     */
    private fun onUpdateUserSuccess(it: Boolean) {
        if (it) {
            if (onBoardingViewModel.imageUri != null) {
                val imageUri = onBoardingViewModel.imageUri
                skillLevelViewModel.uploadPhoto(imageUri!!)
            } else {
                showMainActivity(activity as AppCompatActivity)
            }
        } else {
            binding.loadingSpinner.hide()
        }
    }

    private fun onUploadPhotoSuccess(it: Boolean) {
        if (it) {
            showMainActivity(activity as AppCompatActivity)
        } else {
            binding.loadingSpinner.hide()
        }
    }

    /**
     * The activity is finished so that going back from MainActivity does not return to onboarding.
     */
    private fun showMainActivity(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        statusBarChangeColorListener?.onSetLight()

        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = FragmentSkillLevelBinding.inflate(inflater, container!!, false)

        // init viewModel
        binding.viewModel = skillLevelViewModel

        // init vars
        rootScrollView = binding.rootScrollView

        // set lifecycle owner
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.ic_baseline_arrow_back_24px
        )
        (activity as AppCompatActivity).supportActionBar?.title = ""

        // The observers are tied to viewLifecycleOwner, so they stop receiving values once the
        // view is destroyed, even though the fragment may live on.
        skillLevelViewModel.error.reObserve(
            viewLifecycleOwner,
            errorObserver
        )

        skillLevelViewModel.userUpdateSuccess.reObserve(
            viewLifecycleOwner,
            userUpdateSuccessObserver
        )

        skillLevelViewModel.uploadPhotoSuccess.reObserve(
            viewLifecycleOwner,
            uploadPhotoSuccessObserver
        )

        // Set click listeners
        binding.btnChooseSkillLevel.setOnClickListener {
            goToNationaRating()
        }

        // The label is computed only here. After a clear, clearRating sets the text directly.
        binding.btnChooseSkillLevel.text = setRatingBtnText()

        binding.btnClearRating.setOnClickListener {
            openClearDialog()
        }

        binding.btnOfficialRating.setOnClickListener {
            replaceFragment(
                activity as AppCompatActivity,
                SkillLevelListFragment.create(activity as OnBoardingActivity)
            )
        }

        // setPlayerRating is called only after setFlag returns, inside a coroutine bound to the
        // fragment's lifecycle.
        binding.btnContinue.setOnClickListener {
            lifecycleScope.launch {
                skillLevelViewModel.setFlag()
                setPlayerRating()
            }
        }
    }

    /**
     * Cancel is added first, so it is listed before remove. Remove shows the spinner and calls
     * removeMappingLicense. Only in its callback are the local selections cleared and
     * SettingsActivity.needSaveRateChanges set, so settings know a save is pending.
     */
    private fun openClearDialog() {
        val dialog = MultipleChoiceDialog()

        val data = LinkedList<MultipleChoiseObject>()
        data.add(MultipleChoiseObject(getString(R.string.cancel)) { dialog.dismiss() })

        data.add(MultipleChoiseObject(getString(R.string.remove)) {
            binding.loadingSpinner.show()
            onBoardingViewModel.removeMappingLicense("st"){
                clearRating()
                SettingsActivity.needSaveRateChanges = true
                binding.loadingSpinner.hide()
            }
        })


        dialog.setLabels(getString(R.string.clear_confirmation_title), getString(R.string.clear_confirmation_message), data, false, activity)
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Loads the current user's raw official rating and passes it to NationalRatingFragment.
     * Navigation and hiding the spinner both happen in the callback, after the data arrives.
     */
    private fun goToNationaRating() {
        binding.loadingSpinner.show()
        val userId = TorriNiaApplication.userData.userId
        onBoardingViewModel.getOfficialRatingRaw("st", userId
        ) { rawData ->
            try {
                replaceFragment(
                    activity as AppCompatActivity,
                    NationalRatingFragment.create(activity as OnBoardingActivity, rawData)
                )
                binding.loadingSpinner.hide()
            } catch (err: Exception){

            }
        }
    }

    /**
     * The branches are checked in order, and the first match wins. An official rating plus a
     * national level gives the tinted-icon label. A national level with a selectedRatingCode gives
     * the flag label. An ITN level gives "code - name", for example "5 - Beginner". Otherwise the
     * prompt is shown. Each helper also changes button visibility and icons as a side effect.
     */
    private fun setRatingBtnText():String{
        return onBoardingViewModel.run {
            when {
                player?.rating?.officialRating != null && nationalSkillLevel != null -> getOfficialRating(
                    nationalSkillLevel
                )
                nationalSkillLevel != null && nationalSkillLevel!!.selectedRatingCode != null -> getNationalRating(
                    nationalSkillLevel!!
                )
                itnSkillLevel != null -> getItnRating(itnSkillLevel!!)
                else -> getString(R.string.choose_skill_level)
            }
        }
    }

    /**
     * A missing selection is written as empty strings rather than left alone, so a cleared rating
     * overwrites the stored one. Up navigation and the back button are then disabled while
     * updateUserData runs. showError turns them back on. clubId is null when no favorite club is
     * set.
     */
    private fun setPlayerRating() {
        onBoardingViewModel.player?.run {
            if (onBoardingViewModel.itnSkillLevel != null)  {
                rating = rating.copy(ITN = onBoardingViewModel.itnSkillLevel?.ratingCode)
                rating = rating.copy(ITNName = onBoardingViewModel.itnSkillLevel?.ratingName)
            } else {
                rating = rating.copy(ITN = "")
                rating = rating.copy(ITNName = "")
            }

            if (onBoardingViewModel.nationalSkillLevel != null) {
                rating = rating.copy(country = onBoardingViewModel.nationalSkillLevel?.countryCode)
                rating = rating.copy(ratingValue = onBoardingViewModel.nationalSkillLevel?.selectedRatingCode)
            } else {
                rating = rating.copy(country = "")
                rating = rating.copy(ratingValue = "")
            }

            val clubId = if (onBoardingViewModel.favoriteClub == null) null else onBoardingViewModel.favoriteClub?.mClubId
            binding.loadingSpinner.show()
            activity?.let { (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false) }
            onBackButtonState?.disableBackButton()
            skillLevelViewModel.updateUserData(onBoardingViewModel.player!!, clubId)
        }
    }

    /**
     * Applies the same rating writes and locks navigation, but shows no spinner and sends nothing
     * to the server.
     */
    fun setPlayerRatingFromSettings() {
        onBoardingViewModel.player?.run {
            if (onBoardingViewModel.itnSkillLevel != null)  {
                rating = rating.copy(ITN = onBoardingViewModel.itnSkillLevel?.ratingCode)
                rating = rating.copy(ITNName = onBoardingViewModel.itnSkillLevel?.ratingName)
            } else {
                rating = rating.copy(ITN = "")
                rating = rating.copy(ITNName = "")
            }

            if (onBoardingViewModel.nationalSkillLevel != null) {
                rating = rating.copy(country = onBoardingViewModel.nationalSkillLevel?.countryCode)
                rating = rating.copy(ratingValue = onBoardingViewModel.nationalSkillLevel?.selectedRatingCode)
            } else {
                rating = rating.copy(country = "")
                rating = rating.copy(ratingValue = "")
            }

            activity?.let { (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false) }
            onBackButtonState?.disableBackButton()
        }
    }

    /**
     * Undoes the navigation lock set by setPlayerRating, so the user can leave or retry after a
     * failed save.
     */
    override fun showError(errorMsg: String?) {
        super.showError(errorMsg)
        binding.loadingSpinner.hide()
        activity?.let { (it as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true) }
        onBackButtonState?.enableBackButton()
    }

    /**
     * super runs first, and viewLifecycleOwner is still readable during onDestroyView, which
     * removeObservers relies on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
    }

    /**
     * The flag goes in the start slot of the button, and the official-rating button is hidden. A
     * selectedRatingCode of "R5" gives the rating label followed by ": R5". A flag of null leaves
     * the button with no start icon.
     */
    private fun getNationalRating(nationalSkillLevel:Country):String {
        val flagResource = nationalSkillLevel.flag
        binding.btnClearRating.visibility = View.VISIBLE
        binding.btnOfficialRating.visibility = View.INVISIBLE
        binding.btnChooseSkillLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(flagResource,null,null,null)
        return getString(R.string.rating) + ": " + nationalSkillLevel.selectedRatingCode
    }

    private fun getItnRating(itnSkillLevel:com.torrinia.android.onboarding.model.Rating):String {
        binding.btnClearRating.visibility = View.VISIBLE
        binding.btnChooseSkillLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)
        return itnSkillLevel.ratingCode + " - " + itnSkillLevel.ratingName
    }

    /**
     * Unlike getNationalRating, this leaves btnOfficialRating's visibility unchanged and shows a
     * tinted ball icon instead of a flag.
     */
    private fun getOfficialRating(nationalSkillLevel: Country?):String {
        val icon: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ic_icon_48_swisstennis_ball)
        icon?.setTint(ContextCompat.getColor(requireContext(),R.color.swisstennisred))

        binding.btnClearRating.visibility = View.VISIBLE
        binding.btnChooseSkillLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(icon,null,null,null)

        return getString(R.string.rating) + ": " + nationalSkillLevel?.selectedRatingCode
    }

    /**
     * Resets both shared levels so that a later setPlayerRating writes empty strings. It restores
     * the arrow in the end slot, shows the official-rating button again and marks the clear as
     * unsaved.
     */
    private fun clearRating(){
        onBoardingViewModel.itnSkillLevel = null
        onBoardingViewModel.nationalSkillLevel = null
        binding.btnClearRating.visibility = View.INVISIBLE
        val icon = context?.getDrawable(R.drawable.ic_baseline_keyboard_arrow_down_24px)
        binding.btnChooseSkillLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,icon,null)
        binding.btnOfficialRating.visibility = View.VISIBLE
        binding.btnChooseSkillLevel.text = getString(R.string.choose_skill_level)
        ratingHasBeenClearWithoutSaving = true
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides any keyboard left open by the previous onboarding step once the activity is ready.
        hideKeyboard()
    }

    private fun removeObservers() {
        skillLevelViewModel.error.removeObservers(viewLifecycleOwner)
        skillLevelViewModel.userUpdateSuccess.removeObservers(viewLifecycleOwner)
        skillLevelViewModel.uploadPhotoSuccess.removeObservers(viewLifecycleOwner)
        // LiveData hands its last value to each new observer. Resetting to false stops a stale
        // true from sending the next view straight to MainActivity or starting another upload.
        skillLevelViewModel.userUpdateSuccess.value = false
        skillLevelViewModel.uploadPhotoSuccess.value = false
    }

}
