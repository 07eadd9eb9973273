/*
 * Shows the signed-in player's profile screen, driven by a MyProfileViewModel that is shared with
 * the activity. onCreate copies the player from the shared MainViewModel, and onResume copies it
 * again so the screen reflects the latest player. onCreateView inflates the data-binding layout
 * and passes this fragment to it, so the layout can call the public click handlers. It also sets
 * up the edit icon, the championships list and the app bar. The handlers open support screens, web
 * pages, settings, feedback dialogs, championship details and a full-screen photo.
 */
package com.torrinia.android.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidapp.torrinia.com.torrinia.ui.fragments.common.FullScreenImage
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainViewModel
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.leaderboard.view.ChampionshipExtraFragment
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentAccountNewestBinding
import io.customer.sdk.CustomerIO
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.request.RequestActivity

class MyProfileFragment : MainFeatureFragment() {

    /**
     * Both view models are scoped to the activity, so they outlive this fragment when it is
     * replaced and are shared with the other fragments of that activity.
     */
    private val myProfileViewModel by activityViewModels<MyProfileViewModel>()
    private val mainVM by activityViewModels<MainViewModel>()
    lateinit var binding: FragmentAccountNewestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        myProfileViewModel.mPlayer.value = mainVM.player.value

        // No tracking event is sent when there is no player or the player has no userId.
        myProfileViewModel.mPlayer.value?.userId?.let {
            CustomerIO.instance().track("screen_profile", mapOf("player_id" to it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {


        activity?.run {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_account_newest, container, false)

        // Setting lifecycleOwner lets LiveData-backed bindings update the views; passing the
        // fragment exposes its public methods to layout click expressions.
        binding.run {
            viewModel = myProfileViewModel
            fragment = this@MyProfileFragment
            lifecycleOwner = this@MyProfileFragment
        }

        // These calls run on every view creation, so the edit icon and app bar are reset whenever
        // the user comes back to this screen.
        setUpOnEditIcon()
        initChampionships()
        setHasOptionsMenu(true)
        setAppBarParameters()

        return binding.root
    }

    private fun initChampionships() {
        // The list is read only when the view is created, not in onResume, so championship changes
        // appear only after the view is rebuilt; with a null or empty list the section keeps its
        // layout default.
        myProfileViewModel.mPlayer.value?.championships?.let { championships ->
            if (championships.isNotEmpty()) {
                binding.champLayout.visibility = View.VISIBLE
                binding.containerChamps.run {
                    layoutManager = LinearLayoutManager(this@MyProfileFragment.context)
                    // Tapping a card goes through goToChampExtraInfo.
                    setAdapter(
                            ChampCardAdapter(championships, {}, this@MyProfileFragment::goToChampExtraInfo, true)
                    )
                }
            }
        }
    }

    private fun checkIfVerifiedSwissTennisUser() {
        // This is a plain let, not ?.let, so the block also runs when the rating is null, and that
        // case takes the not-verified branch.
        myProfileViewModel.mPlayer.value?.rating?.officialRating.let {
            if (it != null) setVerifiedSwissTennisUser() else setNotVerifiedSwissTennisUser()
        }
    }

    private fun setNotVerifiedSwissTennisUser() {
        setViewsToGone(binding.arrowOfficial, binding.officialImage)
        binding.levelCardview.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.level_color))
        // A no-op listener replaces the one set by setVerifiedSwissTennisUser, because onResume
        // can switch between the two states.
        binding.levelCardview.setOnClickListener { }
        myProfileViewModel.mPlayer.value?.rating?.country.let {
            if (!it.isNullOrEmpty()) setViewsToVisible(binding.flagImageview)
        }
    }

    private fun setVerifiedSwissTennisUser() {
        binding.levelCardview.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.blue_tag))
        binding.levelCardview.setOnClickListener {
            // The loading overlay stays up until the rating callback hides it, which happens in
            // both outcomes.
            setViewsToVisible(binding.loadingBackground)
            goToRatingStatistics()
        }
        setViewsToVisible(binding.arrowOfficial, binding.officialImage)
        setViewsToGone(binding.flagImageview)
    }

    private fun goToRatingStatistics() {
        // The id comes from the application-wide user data, not from mPlayer.
        val playerId = TorriNiaApplication.userData.userId

        // A non-null result opens the rating screen; a null result shows a red error snackbar
        // instead.
        myProfileViewModel.getOfficialRating("st", playerId) {
            setViewsToGone(binding.loadingBackground)
            if (it != null) {
                addFragmentFull(SwissTennisRatingFragment.onCreate(it), addToBackStack = true)
            } else {
                val snackbar = Snackbar.make(binding.drawerLayout, getString(R.string.stl_license_error), Snackbar.LENGTH_SHORT)
                snackbar.view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                snackbar.show()
            }
        }
    }

    fun onContactSupportClick() {
        RequestActivity.builder().withRequestSubject("Android ticket").show(requireContext())
    }

    fun goToDataPrivacyWeb() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_policy))))
    }

    fun goToTermsOfUseWeb() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_terms_of_use))))
    }

    fun onHelpCenterClick() {
        HelpCenterActivity.builder().show(requireContext())
    }

    fun onSettingsClick() {
        val intent = Intent(activity, SettingsActivity::class.java)
        // The Parcelable? cast selects the Parcelable overload of putExtra, and a missing player
        // is sent as a null extra. The result is delivered to the activity, not to this fragment.
        intent.putExtra("playerToEdit", myProfileViewModel.mPlayer.value as Parcelable?)
        activity?.startActivityForResult(intent, MainActivity.CODE_PLAYER_RETURNED)
    }

    /**
     * Both feedback dialogs use the same tag and differ only in the "type" argument.
     */
    fun showPositiveFeedbackDialog() {
        val custom = RatingDialog()
        val arguments = Bundle()
        arguments.putString("type", "like")
        custom.arguments = arguments
        custom.show(parentFragmentManager, "rating_dialog")
    }

    fun showNegativeFeedbackDialog() {
        val custom = RatingDialog()
        val arguments = Bundle()
        arguments.putString("type", "dislike")
        custom.arguments = arguments
        custom.show(parentFragmentManager, "rating_dialog")
    }

    private fun setAppBarParameters() {
        // When no app-bar listener is attached, the app bar is left untouched.
        mOnAppBarSetListener?.let {
            it.onShowBar()
            it.onTitleSet(getString(R.string.my_account))
            it.onNavigationIconSet(R.drawable.ic_menu_white_24px)
            it.onElevationSet(true)
            it.onHideSpinner()
            it.onShowEdit()
        }
    }

    private fun setUpOnEditIcon() {
        val editIcon = activity?.findViewById<ImageView>(com.torrinia.torrinia.R.id.edit_icon)
        editIcon?.run {
            setImageResource(R.drawable.ic_edit_white_24px)
            setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            setOnClickListener {
                // The edit screen gets this fragment's listeners so that it can drive the same app
                // bar and side menu.
                val editProfileFragment = EditProfileFragment().apply {
                    mOnAppBarSetListener = this@MyProfileFragment.mOnAppBarSetListener
                    mOnOpenMenuListener = this@MyProfileFragment.mOnOpenMenuListener
                }
                this@MyProfileFragment.replaceFragment(editProfileFragment, addToBackStack = true)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        myProfileViewModel.mPlayer.value = mainVM.player.value
        myProfileViewModel.getCountriesAndBirthday()
        getFlag()

        // The "_DIMENSION_" placeholder in the URL is swapped for a size token; if photoUrl is
        // null, the safe call yields null and toString turns it into the string "null".
        myProfileViewModel.setImageProfileAndApplyCircleMask(binding.profileImageImageview,
                myProfileViewModel.mPlayer.value?.photoUrl?.replace("_DIMENSION_", "thumb6").toString())

        // This runs last so the level card reflects the player copied at the start of onResume.
        checkIfVerifiedSwissTennisUser()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home button is handled here, where it opens the menu; any other item returns
        // false so default handling continues.
        when (item.itemId) {
            android.R.id.home -> {
                mOnOpenMenuListener?.onOpenMenu()
                return true
            }
        }
        return false
    }

    private fun getFlag() {
        binding.flagImageview.run {
            myProfileViewModel.mPlayer.value?.rating?.country?.let {
                // Only these three country codes set an image; any other code leaves the view's
                // current image as it is.
                when(it) {
                    "CH" -> setImageResource(R.drawable.flag_ch)
                    "DE" -> setImageResource(R.drawable.flag_de)
                    "AT" -> setImageResource(R.drawable.flag_at)
                }
            }
        }
    }

    private fun goToChampExtraInfo(champ: Championship) {
        // The !! would throw on a null player, but this is reached only from a championship card,
        // and the cards exist only when the player had championships.
        val fragment = ChampionshipExtraFragment.create(myProfileViewModel.mPlayer.value!!, champ)
        fragment.mOnAppBarSetListener = mOnAppBarSetListener
        fragment.mOnOpenMenuListener = mOnOpenMenuListener
        replaceFragmentFull(fragment, addToBackStack = true)
    }

    fun showFullScreen() {
        val fullScreen = FullScreenImage()
        // The full-size URL comes from PhotoHelper, not from the thumbnail substitution used in
        // onResume.
        fullScreen.setImageUrl(PhotoHelper.resolvePhotoUrl(myProfileViewModel.mPlayer.value?.photoUrl, ""))
        addFragmentFull(fullScreen, addToBackStack = true)
    }
}
