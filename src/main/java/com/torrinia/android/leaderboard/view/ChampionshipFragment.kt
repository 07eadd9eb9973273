/*
 * Shows one championship or tournament screen. It loads the championship list and puts the
 * selected entry into the LeaderboardViewModel's currentChamp, and an observer on that value calls
 * pickChampAction, which may first fetch a payment context before setChampInfo fills every section
 * of the layout. Each list section gets its adapter first, then a view-model request whose
 * callback fills it and sets the section's visibility. The view model belongs to this fragment for
 * tournaments and to the activity otherwise, while the activity-scoped CardViewModel holds the
 * voucher, promotion and wallet state that the price text and payment paths read. Joining goes
 * through a trial dialog, a free join or a payment pop-up.
 */
package com.torrinia.android.leaderboard.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.activities.view.InvitePlayersFragment
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.SSLWebViewClient
import com.torrinia.android.events.sendEvent
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.leaderboard.adapter.ChallengeAdapter
import com.torrinia.android.leaderboard.adapter.ComparisonAdapter
import com.torrinia.android.leaderboard.adapter.PlayerPodiumAdapter
import com.torrinia.android.leaderboard.adapter.SliderAdapter
import com.torrinia.android.leaderboard.adapter.SuggestedPlayerAdapter
import com.torrinia.android.leaderboard.adapter.TournamentAdapter
import com.torrinia.android.leaderboard.adapter.UpcomingMatchesAdapter
import com.torrinia.android.leaderboard.adapter.UpcomingTournamentsAdapter
import com.torrinia.android.leaderboard.model.Challenge
import com.torrinia.android.leaderboard.model.Colors
import com.torrinia.android.leaderboard.model.Comparison
import com.torrinia.android.leaderboard.model.FilterParameters
import com.torrinia.android.leaderboard.model.apimodel.ApiResponseContext
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel
import com.torrinia.android.leaderboard.viewmodel.MatchResultComponentViewModel
import com.torrinia.android.model.Player
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.model.reservation.PaymentMethodEnum
import com.torrinia.android.payments.CardViewModel
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChampionshipFragmentBinding
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations

import io.customer.sdk.CustomerIO

import java.util.Date
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Expected lifecycle: create sets the plain fields, onCreateView registers observers and binds the
 * layout, onViewCreated starts the championship load, and each later currentChamp value re-renders
 * the screen.
 */
class ChampionshipFragment : MainFeatureFragment() {

    lateinit var binding: LeaderboardChampionshipFragmentBinding
    /**
     * Must be set before leaderboardViewModel is first read, because that lazy property decides
     * its scope from this flag exactly once.
     */
    var itIsTournament = false
    /**
     * For a tournament the store is this fragment, so the tournament keeps its own currentChamp.
     * Otherwise it is the activity's store, shared with the parent championship screen and any
     * leaderboard opened from it. activity!! throws if the fragment is not attached on first
     * access.
     */
    val leaderboardViewModel: LeaderboardViewModel by lazy {
        val provider =
            if (itIsTournament) ViewModelProvider(this) else ViewModelProvider(
                activity!!
            )
        provider.get(
            LeaderboardViewModel::class.java
        )
    }

    /**
     * Receives the rendered championship in setChampInfo before any section is built.
     */
    val playedMatchesViewModel: MatchResultComponentViewModel by activityViewModels()
    private val cardViewModel : CardViewModel by activityViewModels()

    /**
     * Holds the full loaded list, not just the selected entry: setChampInfo filters linked
     * tournaments from it and goToChampSelection passes it on, so it stays null until a load
     * returns at least one championship.
     */
    val listOfChamps = MutableLiveData<List<Championship>>()
    /**
     * Uuid to select on the next load. When no loaded uuid matches, the first championship is used
     * instead. It is cleared after the first load, and invitePlayers sets it again.
     */
    var preselectedId: String = ""
    /**
     * Voucher code from an incoming link. When it is non-empty, autofillVoucherFromLink runs after
     * each successful load, and the payment pop-up receives the code.
     */
    var preselectedVoucher: String = ""

    companion object {
        /**
         * Assigns the fields directly on the new instance. itIsTournament has to be assigned here,
         * before the lazy view model is touched.
         */
        fun create(
            champId: String = "",
            isTournament: Boolean,
            voucherCode: String = ""
        ): ChampionshipFragment {
            val championshipFragment =
                ChampionshipFragment()
            championshipFragment.preselectedId = champId
            championshipFragment.itIsTournament = isTournament
            championshipFragment.preselectedVoucher = voucherCode
            return championshipFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to run, which is where the invite item is captured.
        setHasOptionsMenu(true)
        mOnAppBarSetListener?.apply {
            onShowBar()
        }
    }

    /**
     * Precondition: currentChamp must already hold a value, which is why getChampionships calls
     * this only after assigning it. For a championship that is not past, the code requests the
     * context with the voucher code and stores the returned voucher in CardViewModel only when it
     * is both available and valid.
     */
    fun autofillVoucherFromLink() {
        // If we get here from a voucher link, we have to check the voucher promotion
        if (preselectedVoucher.isNotEmpty()) {
            if (!leaderboardViewModel.currentChamp.value?.isPastChamp()!!) {
                leaderboardViewModel.getChampContext(leaderboardViewModel.currentChamp.value?.uuid!!, preselectedVoucher, null) {
                    // Only the last voucher in the returned list is checked. A null or empty list
                    // leaves validVoucher untouched.
                    val lastVoucher = it.vouchers?.last()
                    if (lastVoucher?.available == true && lastVoucher.valid == true) cardViewModel.validVoucher.value =
                        lastVoucher
                }
            }
            // The pop-up opens right away for past and current championships alike, without
            // waiting for the getChampContext callback above.
            displayPaymentPopUp()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_championship, menu)
        // The item is kept on the view model so configInviteButton can toggle it later. The menu
        // may be created before or after a championship arrives, so both setChampInfo and this
        // method call configInviteButton.
        leaderboardViewModel.menuItem = menu.findItem(R.id.invite)
        setUpToolbar()
        configInviteButton()
    }

    /**
     * Home pops this fragment's parent back stack when it has entries, and opens the side menu
     * otherwise. The method returns true for every item, including ones not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> {
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                } else {
                    mOnOpenMenuListener?.onOpenMenu()

                }

            }
            R.id.invite -> invitePlayers()
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            LeaderboardChampionshipFragmentBinding.inflate(inflater, container, false)
        // Setting the owner lets LiveData used in the layout's binding expressions update the
        // views. The fragment variable lets the layout call public methods such as seePlayers or
        // readMore.
        binding.lifecycleOwner = this
        binding.fragment = this
        configObservers()
        configButtons()
        return binding.root
    }

    private fun configButtons() {
        binding.cancelChargeButton.setOnClickListener {
            // cancelAutoCharge runs on the IO dispatcher, off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                cancelAutoCharge()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing preselectedId after the load means a later reload selects by the id passed to
        // it, not by the original deep-link id.
        lifecycleScope.launch {
            getChampionships(preselectedId)
            preselectedId = ""
        }

        lifecycleScope.launch {
            // Runs independently of the championship load. Its result reaches the screen through
            // the playerMe observer, which sets the rating photo.
            leaderboardViewModel.getMyOwnProfile()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the shared value keeps a new screen on the same activity-scoped view model
        // from replaying this championship to its observer before its own load.
        leaderboardViewModel.currentChamp.value = null
    }

    private fun configObservers() {
        // We wake up the observers that we have set up
        leaderboardViewModel.currentChamp.observe(viewLifecycleOwner) { champ ->
            champ?.apply {
                // Null values, such as the one set in onDestroy, are ignored. Every non-null value
                // re-runs the whole rendering path.
                pickChampAction(champ)
            }
        }
        // Loads the current user's photo into the rating row whenever the profile value changes.
        leaderboardViewModel.playerMe.observe(viewLifecycleOwner) { player ->
            requireContext().setImage(
                binding.ratingPlayerImage,
                player?.photoUrl
            )
        }
    }

    private fun removeObservers() {
        // We kill the observers that we have set up
        leaderboardViewModel.currentChamp.removeObservers(viewLifecycleOwner)
        leaderboardViewModel.playerMe.removeObservers(viewLifecycleOwner)
    }

    /**
     * Sponsor images show only for a championship the user has joined and when at least one URL
     * exists. Otherwise the slider is hidden. A tapped item is cast to String and opened in the
     * browser.
     */
    private fun initSlider(urls: List<*>) {
        binding.imageSlider.apply {
            if (leaderboardViewModel.currentChamp.value?.optedIn == true && urls.isNotEmpty()) {
                visibility = View.VISIBLE
                sliderAdapter = SliderAdapter(context, urls) { url ->
                    openUrlInBrowser(url as String)
                    return@SliderAdapter true
                }
                setIndicatorAnimation(IndicatorAnimationType.WORM) //set indicator animation by using SliderLayout.IndicatorAnimations. :WORM or THIN_WORM or COLOR or DROP or FILL or NONE or SCALE or SCALE_DOWN or SLIDE and SWAP!!
                sliderTransformAnimation =
                    SliderAnimations.SIMPLETRANSFORMATION
                startAutoCycle()
                // The analytics event carries the championship name, so the name must be non-null
                // here.
                sendEvent("championships", "champ_sponsors_displayed", leaderboardViewModel.currentChamp.value!!.name!!)
            } else {
                visibility = View.GONE
            }
        }

    }

    /**
     * Opens the championship's read-more link through an ACTION_VIEW intent.
     */
    fun readMore(){
        val url = leaderboardViewModel.currentChamp.value?.settings?.readMoreUrl
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    fun showAllResults() {
        Toast.makeText(context, "This feature has not been implemented yet", Toast.LENGTH_LONG)
            .show()
    }

    fun openUrlInBrowser(url: String) {
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browse)
    }

    /**
     * The slider is hidden first so the previous championship's sponsors stay off screen until
     * this one's ads arrive. Ads load in parallel with the rest of the rendering.
     */
    private fun pickChampAction(champ: Championship) {
        binding.imageSlider.visibility = View.GONE
        sendEvent("championships", "champ_details_displayed", champ.name!!)
        displayLoader()
        leaderboardViewModel.getAds(champ.uuid!!){
            it.ads?.let { Ads->
                initSlider(Ads.filterNotNull())
            }
        }

        // with an active or expired trial, a champ not joined yet loads its payment context first
        if (champ.settings?.trial?.hasActiveTrial == true || champ.settings?.trial?.hasExpiredTrial == true){
            // Past or already-joined championships render immediately. A championship not yet
            // joined waits for its payment context: wallet flag, voucher or promotion, and fresh
            // trial data are applied before rendering, so the price text reflects them.
            if (champ.isPastChamp() || champ.optedIn) {
                setChampInfo(champ)
            } else {
                leaderboardViewModel.getChampContext(leaderboardViewModel.currentChamp.value?.uuid!!, null, null) {
                    // The wallet counts as available only if a payment option with the GC_WALLET
                    // method type exists and is marked available. A missing option means false.
                    setWalletAvailability(it.paymentOptions.firstOrNull{ paymentOption ->  paymentOption.paymentMethod == PaymentMethodEnum.GC_WALLET.mType}?.available ?: false)
                    autoApplyVoucherOrPromotionIfExists(it)
                    // Replaces the championship's trial flags with the context's trial data, which
                    // getEntryPriceText and the web join button then read.
                    champ.settings?.trial = it.trial
                    setChampInfo(champ)
                }
            }
        } else {
            setChampInfo(champ)
        }

    }

    private fun setWalletAvailability(b: Boolean) {
       // Stored on the activity-scoped CardViewModel, where the payment flow can read it.
       cardViewModel.isWalletAvailable = b
    }


    /**
     * Rendering runs in one coroutine on the main dispatcher. Most helpers read currentChamp.value
     * rather than the parameter, and the two match because this path starts from the currentChamp
     * observer. The loader hides after a fixed wait, not when the requests started here finish.
     */
    private fun setChampInfo(champ: Championship) {
        lifecycleScope.launch {
            playedMatchesViewModel.champ = champ
            configInviteButton()
            initSuggestedOpponents()
            initUpcomingMatches()
            initComparisons()
            checkIfWebviewOrLayouts()
            getLeagueColor()
            setRankingUpdatedPositionColors()
            displayChampInfo(champ)
            initLeadersContainer()
            initChallengeContainer()
            getLabelText(champ)
            setDeadlineInfo()
            binding.champ = champ


            // Example: rendering championship X with T1 (linked to X, joined) and T2 (linked to X,
            // past) in the list gives tournaments [T1] and upcoming [T1]. T2 is excluded because
            // it is past.
            val tmpTournaments =
                listOfChamps.value?.filter { it.linkedChampionship == champ.uuid && !it.isPastChamp() }
                    ?: emptyList()
            binding.tournaments = tmpTournaments
            val tmpUpcomingTournaments =
                tmpTournaments.filter { it.optedIn && !it.isPastChamp()}

            binding.upcomingtournaments = tmpUpcomingTournaments
            initUpcomingTournaments(tmpUpcomingTournaments)
            initTournaments(tmpTournaments)
            // Waits 2500 ms so the asynchronous sections have time to fill behind the loading
            // background before it is removed.
            delay(2500)
            hideLoader()
        }
    }

    /**
     * Builds "<deadline label> <date> <at> <time>" with single spaces, from the current
     * championship's deadline formatters.
     */
    private fun setDeadlineInfo() {
        binding.deadlineLabel.text = StringBuilder()
            .append(getString(R.string.gcl_deadline)).append(" ")
            .append(leaderboardViewModel.currentChamp.value?.getDeadlineChampDateFormattedWeekdayMonthAndDayAndYear()).append(" ")
            .append(getString(R.string.at)).append(" ")
            .append(leaderboardViewModel.currentChamp.value?.getDeadlineTime())
            .toString()
    }

    /**
     * The first promotion, or null, always replaces the stored one. The voucher is changed only
     * when a first voucher exists: it is kept if valid and available, and cleared otherwise. A
     * null or empty voucher list leaves the previous voucher in place.
     */
    private fun autoApplyVoucherOrPromotionIfExists(apiResponseContext: ApiResponseContext) {
        cardViewModel.validPromotion.value = apiResponseContext.promotions?.firstOrNull()
        apiResponseContext.vouchers?.firstOrNull()?.apply {
            if (valid == true && available == true)  cardViewModel.validVoucher.value =
                this else cardViewModel.validVoucher.value = null
        }
    }

    /**
     * Shows the invite action only when showInvite is true. Before the menu exists, menuItem is
     * null and this does nothing.
     */
    private fun configInviteButton() {
        leaderboardViewModel.menuItem?.isVisible =
            leaderboardViewModel.currentChamp.value?.settings?.showInvite ?: false

    }

    /**
     * A championship not yet joined whose settings request the read-more page first shows the
     * embedded web page and its join button instead of the data layout. With no current
     * championship, visibility is left unchanged.
     */
    private fun checkIfWebviewOrLayouts() {
        leaderboardViewModel.currentChamp.value?.apply {
            if (!optedIn && settings?.showReadMoreFirst == true) {
                binding.webviewFragment.root.visibility = View.VISIBLE
                binding.dataLayout.visibility = View.GONE
                configWebview()
                setChampDataInWebview()
                configWebJoinButton()
            } else {
                binding.dataLayout.visibility = View.VISIBLE
                binding.webviewFragment.root.visibility = View.GONE
            }
        }
    }

    private fun setChampDataInWebview() {
        leaderboardViewModel.currentChamp.value?.apply {
            // Uses the same price rules as the data layout, so trial, free and discounted prices
            // match.
            binding.webviewFragment.price.text = getEntryPriceText(this)
        }
    }

    /**
     * Example: canStartTrial true and cardForTrial false opens the trial dialog. Any other
     * combination opens the payment pop-up, with isProvisional set to cardForTrial. If the
     * championship has no trial settings, the click does nothing.
     */
    private fun configWebJoinButton() {
        binding.webviewFragment.joinButton.setOnClickListener {
            leaderboardViewModel.currentChamp.value?.settings?.trial?.apply {
                when {
                    canStartTrial && !cardForTrial -> {
                        displayStartTrialdialog()
                    }
                    else -> {
                        displayPaymentPopUp(cardForTrial)
                    }
                }
            }
        }
        binding.webviewFragment.name.text = leaderboardViewModel.currentChamp.value?.name
    }

    private fun configWebview() {
        binding.webviewFragment.webview.apply {
            // The client receives a callback that triggers this fragment's onBackPressed.
            webViewClient = SSLWebViewClient(context) { this@ChampionshipFragment.onBackPressed() }

            settings.useWideViewPort = true

            // Stretch Image
            settings.loadWithOverviewMode = true

            // Load Image Automatically
            settings.loadsImagesAutomatically = true

            // JavaScript is enabled for whatever page the championship settings point to.
            settings.javaScriptEnabled = true

            // The embedded URL is used when it is non-empty. Otherwise readMoreUrl is loaded, and
            // it must then be non-null.
            loadUrl(leaderboardViewModel.currentChamp.value?.settings?.embeddedReadMoreUrl?.takeIf { it.isNotEmpty() } ?: leaderboardViewModel.currentChamp.value?.settings?.readMoreUrl!!)
        }


    }

    /**
     * improve = rank - previousRank, and a negative value means the user moved up. Example: rank
     * 3, previous 7 gives -4, so "4" shows in the upgrade colours. Rank 7, previous 3 gives 4,
     * shown in the downgrade colours. Equal ranks hide the badge.
     */
    private fun setRankingUpdatedPositionColors() {
        leaderboardViewModel.currentChamp.value?.rank?.apply {
            val improve = this.rank - this.previousRank
            binding.previousRank.text = abs(improve).toString()
            when (improve) {
                0 -> {
                    hidePosImprovement()
                }
                else -> if (improve < 0) {
                    showUpgradePosImprovement(
                        binding.previousRankLayout,
                        binding.rankingArrow,
                        binding.previousRank
                    )
                } else {
                    showDowngradePosImprovement(
                        binding.previousRankLayout,
                        binding.rankingArrow,
                        binding.previousRank
                    )
                }
            }

        }
    }

    /**
     * Finds the settings league whose id equals the championship's own league id. Without a match,
     * nothing here changes.
     */
    private fun getLeagueColor() {
       leaderboardViewModel.currentChamp.value?.settings?.leagues?.firstOrNull { league -> leaderboardViewModel.currentChamp.value?.league?.id?.let { it1 ->
           league.id == it1
       } == true }?.apply{
           // Badge tinting and medal colours run only when the league has colours.
           this.colors?.apply { setImageWithGradient(binding.leagueBadge, this) }

           this.colors?.apply { setMedalRankingColor(this) }

           // The background string goes through Color.parseColor, so it must be a colour string
           // such as "#RRGGBB".
           binding.leagueCard.setCardBackgroundColor(Color.parseColor(this.colors?.background))
           // The info button becomes visible and opens the league URL only when that URL is
           // non-null.
           this.url?.apply {
               binding.leagueInfo.visibility = View.VISIBLE
               binding.leagueInfo.setOnClickListener { openUrlInBrowser(this) }
           }
       }
    }

    /**
     * Paints the medal background with a top-to-bottom gradient between the league's two colours,
     * with square corners.
     */
    private fun setMedalRankingColor(gradientColor: Colors) {
        val gradientColors = intArrayOf(
            Color.parseColor(gradientColor.gradientStart),
            Color.parseColor(gradientColor.gradientEnd)
        )
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientColors
        )
        gradientDrawable.cornerRadius = 0f

        binding.medal.background = gradientDrawable
    }

    /**
     * The date range converts startDateTime and endDateTime from seconds to milliseconds (times
     * 1000) before formatting each as month, day and year. Fields come from currentChamp, while
     * trial, picture and past status come from the champ parameter.
     */
    private fun displayChampInfo(champ: Championship) {
        leaderboardViewModel.currentChamp.value?.apply {
            //Champ Data

            if (description.isNullOrBlank())
                binding.descriptionCard.visibility = View.GONE
            else {
                binding.descriptionCard.visibility = View.VISIBLE
                // The description card is shown only for a non-blank description.
                binding.description.text = description!!
            }

            // display time
            binding.time.text =
                DateHelper.formatMonthDayYear(
                    Date(this.startDateTime * 1000L)
                ) + " - " + DateHelper.formatMonthDayYear(
                    Date(this.endDateTime * 1000L)
                )

            // The header and the entry-fee row show the same computed price text.
            binding.price.text = getEntryPriceText(this)
            binding.entryFee.text = getEntryPriceText(this)


            // Requires trial settings to be present. The cancel-charge button shows only when an
            // automatic charge follows the trial.
            binding.cancelChargeButton.visibility =
                if (champ.settings?.trial?.autoChargeAfterTrial!!) View.VISIBLE else View.GONE

            // display champ image
            if (champ.settings?.pictureUrl.isNullOrBlank()) {
                // A blank or missing picture URL falls back to the bundled default championship
                // image.
                binding.champImage.setImage(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.image_default_championship
                    )
                )
            } else {
                binding.champImage.setImage(champ.settings?.pictureUrl)
            }

            // Past championships get a grey image: a colour matrix with saturation 0 strips all
            // colour.
            if (champ.isPastChamp()) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)

                val filter = ColorMatrixColorFilter(matrix)
                binding.champImage.colorFilter = filter
            }

            // display league name
            if (this.league != null) {
                // The league's display name comes from the settings list. An unmatched id gives an
                // empty label.
                binding.leagueName.text =
                    settings?.leagues?.firstOrNull { it.id == this.league?.id }?.name ?: ""
            }
        }
    }

    /**
     * Opens the entry list with club name, league name, comparison and filters all off, and the
     * current-championship column and toolbar edit shown.
     */
    fun seePlayers() {
        val title = getString(R.string.gcl_entry_list)
        goToLeaderboardWithOptions(title, false, false, false, false,
            hideCurrentChampColumn = false,
            hideToolbarEdit = false
        )
    }

    /**
     * Opens the leaderboard with the comparison and filters on, and both the current-championship
     * column and toolbar edit hidden.
     */
    fun findOpponent() {
        val title = getString(R.string.gcl_find_an_opponent)
        goToLeaderboardWithOptions(title, false, false, true, true, true, true)
    }

    /**
     * Opens the ranking with club and league names and filters on, comparison off, and column and
     * edit hidden.
     */
    fun goToLeagueRanking() {
        val title = getString(R.string.gcl_league_rankings)
        goToLeaderboardWithOptions(title, true, true, false, showFilters = true, hideCurrentChampColumn = true, hideToolbarEdit = true)
    }

    fun goToChallengeRanking(challenge: Challenge) {
        // The challenge board is built for the current championship's uuid, which must be present.
        val fCreate = ChallengeBoardFragment.create(challenge, leaderboardViewModel.currentChamp.value?.uuid!!)
        fCreate.mOnAppBarSetListener = mOnAppBarSetListener
        fCreate.mOnOpenMenuListener = mOnOpenMenuListener
        addFragment(fCreate, null, true)
    }

    fun goToLeaderBoard() {
        val title = getString(R.string.gcl_rankings)
        // Opens the plain ranking with club names shown and everything else off or hidden.
        goToLeaderboardWithOptions(title, true, false, false, false, hideCurrentChampColumn = true, hideToolbarEdit = true)
    }

    /**
     * Uses the comparison's label as the title and passes its filter parameters to pre-filter the
     * leaderboard.
     */
    fun goToLeaderboardFromComparasion(comparison: Comparison) {
        goToLeaderboardWithOptions(
            comparison.label,
            true,
            false,
            showComparison = false,
            showFilters = true,
            hideCurrentChampColumn = true,
            hideToolbarEdit = true,
            parameters = comparison.filterParameters
        )
    }

    private fun goToTournament(tournamentId: String) {
        // Opens a new instance in tournament mode, which gets its own view model scope and selects
        // the tournament by id after loading.
        val fCreate = create(tournamentId, true)
        fCreate.mOnAppBarSetListener = mOnAppBarSetListener
        fCreate.mOnOpenMenuListener = mOnOpenMenuListener
        addFragment(fCreate, null, true)

    }


    /**
     * The view-model owner handed to the leaderboard matches the scope of leaderboardViewModel:
     * this fragment for tournaments, the activity otherwise. That way the leaderboard reads the
     * same instance and its currentChamp.
     */
    private fun goToLeaderboardWithOptions(
        title: String,
        showClubName: Boolean,
        showLeagueName: Boolean,
        showComparison: Boolean,
        showFilters: Boolean,
        hideCurrentChampColumn: Boolean,
        hideToolbarEdit: Boolean,
        parameters: FilterParameters? = null
    ) {
        // Records the screen view through the CustomerIO SDK before navigating.
        CustomerIO.instance().track("screen_championship_leaderboard")
        val fCreate = LeaderboardFragment.create(
            if (itIsTournament) this as ViewModelStoreOwner else activity!!,
            title,
            showClubName,
            showLeagueName,
            showComparison,
            showFilters,
            hideCurrentChampColumn,
            hideToolbarEdit,
            parameters
        )
        fCreate.mOnAppBarSetListener = mOnAppBarSetListener
        fCreate.mOnOpenMenuListener = mOnOpenMenuListener
        addFragment(fCreate, null, true)
    }

    fun goToWatchlistFragment() {
        CustomerIO.instance().track("screen_championship_watchlist")
        val fCreate = WatchListFragment.create()
        fCreate.mOnAppBarSetListener = mOnAppBarSetListener
        fCreate.mOnOpenMenuListener = mOnOpenMenuListener
        addFragment(fCreate, null, true)
    }

    /**
     * Shows the loader, then requests the list. Any exception is swallowed and leaves the list
     * empty, which leads to the empty-state layout. On success the loader stays up until
     * setChampInfo hides it after its delay.
     */
    suspend fun getChampionships(champId: String?) {

        val champList = ArrayList<Championship>()

        displayLoader()

        // a failed request leaves the list empty
        try {
            val championshipList = leaderboardViewModel.getChampionships()
            try {
                champList.addAll(championshipList)
            } catch (exp: Exception) {

            }
        } catch (exp: Exception) {

        }

        // The championship selector card appears only in championship mode, never for tournaments.
        if (champList.isNotEmpty()) {

            if(!itIsTournament)
                binding.cardChampionships.visibility = View.VISIBLE
            else
                binding.cardChampionships.visibility = View.GONE

            binding.noChampsLayout.visibility = View.GONE
            listOfChamps.value = champList

            //Tries to get the championship with same id that the one that has called
            //the activity, but if it doesn't exists, sets it to the first championship
            //of the list
            val champSelect = champList.firstOrNull { it.uuid == champId } ?: champList[0]

            // Setting this value on the main dispatcher fires the currentChamp observer, which
            // starts pickChampAction for the selected entry.
            leaderboardViewModel.currentChamp.value = champSelect

            // Tournament and championship screens are tracked under different event names, both
            // carrying the selected uuid.
            if (itIsTournament) {
                CustomerIO.instance().track(
                    "screen_tournament",
                    mapOf("championship_id" to champSelect.uuid!!)
                )
            } else {
                CustomerIO.instance().track(
                    "screen_championship",
                    mapOf("championship_id" to champSelect.uuid!!)
                )
            }

            // Runs after currentChamp is set because it reads the selected championship.
            autofillVoucherFromLink()

        } else {
            // With no championships, no observer will fire, so the loader is hidden here directly.
            setViewsToGone(binding.cardChampionships, binding.dataLayout)
            binding.noChampsLayout.visibility = View.VISIBLE
            hideLoader()
        }
    }


    private fun displayLoader(){
        binding.loadingBackground.visibility = View.VISIBLE
    }

    private fun hideLoader(){
        binding.loadingBackground.visibility = View.GONE
    }

    /**
     * Tournaments get their title and a back arrow. Championships get their title and the menu
     * icon. Edit, spinner and shield logo are hidden, and elevation is turned off.
     */
    private fun setUpToolbar() {
        mOnAppBarSetListener?.apply {
            val titleText =
                if (itIsTournament) getString(R.string.gcl_tournaments) else getString(
                    R.string.gcl_championships
                )
            onTitleSet(titleText)
            val navigationIcon =
                if (itIsTournament) R.drawable.ic_arrow_back_white_24dp else R.drawable.ic_menu_white_24px
            onNavigationIconSet(navigationIcon)
            onHideEdit()
            onHideSpinner()
            onHideToolbarShieldLogo()
            onElevationSet(false)
        }
    }

    /**
     * Not cancelable by tapping outside, so the user must choose: the positive button starts the
     * trial, and cancel closes the dialog.
     */
    fun displayStartTrialdialog() {
        GcMaterialDialog
            .Builder(context!!)
            .title(getString(R.string.join_trial_alert_title))
            .content(getString(R.string.join_trial_alert_message))
            .cancelable(false)
            .positiveText(R.string.join_trial_alert_button)
            .positiveColorRes(R.color.torriNiaOrange)
            .onPositive { dialog, action ->
                startTrial(dialog, action)
            }
            .negativeText(android.R.string.cancel)
            .positiveColorRes(R.color.torriNiaOrange)
            .build()
            .show()
    }

    /**
     * Joins with the championship's canStartTrial flag, defaulting to false. Only a successful
     * join reloads through loadChampionshipsForTrial. The loader is hidden in the callback whether
     * or not the join succeeded.
     */
    fun startTrial(dialog: MaterialDialog, action: DialogAction) {
        // this function is executed when the champ has trial active and user press Join button

        displayLoader()

        cardViewModel.joinToChampionship(
            leaderboardViewModel.currentChamp.value?.uuid!!,
            canStartTrial = leaderboardViewModel.currentChamp.value?.settings?.trial?.canStartTrial ?: false
        ){ success, _ ->
            if (success)  {
                lifecycleScope.launch {
                    loadChampionshipsForTrial()
                }
            }
            hideLoader()
        }
    }

    fun selectJoiningMethod() {
        leaderboardViewModel.currentChamp.value?.apply {
            // The fee is truncated to Int, so any fee below 1.0 (for example 0.5) counts as free:
            // the join is sent directly with the credit-card method type, and the screen reloads
            // whatever the result.
            if (this.settings!!.optInFee.toInt() == 0){
                    cardViewModel.joinToChampionship(this.uuid!!, PaymentMethodEnum.CREDIT_CARD.mType, null, this.settings!!.trial.canStartTrial){ _, _ ->
                        reloadChamp(this.uuid!!, false)
                    }

            } else {
                // Paid championships go through the payment pop-up instead.
                displayPaymentPopUp()
            }
        }
    }


    /**
     * On completion the pop-up's callback reloads the current championship and closes windows. The
     * current championship must exist when this is called.
     */
    fun displayPaymentPopUp(isProvisional : Boolean = false) {
            addFragment(
                PaymentPopUpNewStyleFragment.create(leaderboardViewModel.currentChamp.value!!, isProvisional, preselectedVoucher) {
                    reloadChamp(leaderboardViewModel.currentChamp.value?.uuid, true)
                },
                null,
                true
            )
    }

    /**
     * Reloads the list selecting champId. When closeWindows is true, it then calls back-press on
     * the host, which must be a MainActivity for the cast to succeed.
     */
    private fun reloadChamp(champId: String?, closeWindows: Boolean) {
        lifecycleScope.launch {
            getChampionships(champId)
            if (closeWindows) (activity as MainActivity).onBackPressed()
        }
    }

    /**
     * Challenges are listed only for a joined championship with at least one challenge. The
     * adapter's first callback opens a reward URL and the second opens the challenge board.
     */
    private fun initChallengeContainer() {
        if (leaderboardViewModel.currentChamp.value?.optedIn!! && !leaderboardViewModel.currentChamp.value?.challenges.isNullOrEmpty()){
            binding.challengesLayout.visibility = View.VISIBLE
            val listChallenges: RecyclerView = binding.listChallenges
            listChallenges.layoutManager = LinearLayoutManager(requireContext())
            listChallenges.adapter = ChallengeAdapter(leaderboardViewModel.currentChamp.value!!, { visitChallengeRewardWeb(it) }) { goToChallengeBoard(it) }
        } else binding.challengesLayout.visibility = View.GONE
    }

    fun goToChallengeBoard(challenge: Challenge) {
        goToChallengeRanking(challenge)
    }

    fun visitChallengeRewardWeb(url : String) {
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browse)
    }

    /**
     * Requires at least one successful load, since listOfChamps stays null until then.
     */
    fun goToChampSelection() {
        addFragmentFull(
            ChampionshipSelectionFragment.create(
                listOfChamps.value!!,
            ),
            null,
            true
        )

    }

    /**
     * The adapter must already be a PlayerPodiumAdapter, which initLeadersContainer ensures. The
     * podium shows only when players come back, the user has not joined, and the type is
     * "championship". The early return skips the hiding line. A failed request or null data leaves
     * visibility unchanged.
     */
    private fun fetchLeadersboard() {
        (binding.leadersContainer.adapter as PlayerPodiumAdapter).apply {
            leaderboardViewModel.getPlayersFromChampionship(
                leaderboardViewModel.currentChamp.value?.uuid!!,
                3,
                0,
                false
            ) { success, playerList ->

                if (success && playerList != null) {
                    playerList.data?.apply {
                        if (this.isNotEmpty()) {
                            if (!leaderboardViewModel.currentChamp.value?.optedIn!!)
                                if (leaderboardViewModel.currentChamp.value!!.championshipType?.equals("championship")!!) {
                                    binding.leadersLayout.visibility = View.VISIBLE
                                    addPlayerAtEnd(this)
                                    return@getPlayersFromChampionship
                                }

                        }
                        binding.leadersLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The adapter is assigned before fetching, because fetchLeadersboard casts the existing
     * adapter.
     */
    private fun initLeadersContainer() {
        binding.leadersContainer.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PlayerPodiumAdapter { player -> goToPlayerProfileFromChamps(player) }
            fetchLeadersboard()
        }
    }

    private fun initSuggestedOpponents() {
        binding.listOpponents.apply {
            layoutManager = LinearLayoutManager(context)
            SuggestedPlayerAdapter(leaderboardViewModel.currentChamp.value!!) { player ->
                goToPlayerProfileFromChamps(
                    player
                )
            }.also {
                adapter = it
            }
        }
        // Must follow the adapter assignment above, for the same cast reason.
        fetchSuggestedOpponents()
    }

    /**
     * Returned players are always appended. The section shows only for a joined
     * "championship"-type entry with a non-empty result.
     */
    private fun fetchSuggestedOpponents() {
        (binding.listOpponents.adapter as SuggestedPlayerAdapter).apply {
            leaderboardViewModel.getSuggestedPlayers(
                leaderboardViewModel.currentChamp.value?.uuid!!, 5, 0
            ) { playerList ->
                addPlayerAtEnd(playerList)
                if (leaderboardViewModel.currentChamp.value?.championshipType == "championship" && leaderboardViewModel.currentChamp.value?.optedIn == true && playerList.isNotEmpty()) {
                    binding.suggestedLayout.visibility = View.VISIBLE
                } else binding.suggestedLayout.visibility = View.GONE

            }
        }
    }

    /**
     * The click callback does nothing, so matches are display-only.
     */
    private fun initUpcomingMatches() {
        binding.listUpcomingMatches.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = UpcomingMatchesAdapter{ }
            fetchChampionshipReservations()
        }
    }

    /**
     * Upcoming tournaments (joined and not past) list vertically and open the tournament screen on
     * tap.
     */
    private fun initUpcomingTournaments(tmpUpcomingTournaments: List<Championship>) {
        binding.listUpcomingTournaments.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = UpcomingTournamentsAdapter { tournament -> goToTournament(tournament.uuid!!) }.also {
                it.addTournamentsAtEnd(tmpUpcomingTournaments)
            }
        }
    }

    private fun initTournaments(tournaments: List<Championship>) {
        binding.listTournaments.apply {
            // All linked tournaments show in a two-column grid.
            layoutManager = GridLayoutManager(context, 2)
            adapter = TournamentAdapter{ tournament -> goToTournament(tournament.uuid!!) }.also {
                it.addTournamentsAtEnd(tournaments)
            }

        }
    }

    /**
     * A comparison of type "watchlist" opens the watchlist. Any other type opens a filtered
     * leaderboard.
     */
    private fun initComparisons() {
        binding.listComparasion.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ComparisonAdapter{ comparison ->
                    if (comparison.type == "watchlist") goToWatchlistFragment()
                    else goToLeaderboardFromComparasion(comparison)
            }
            fetchChampionshipComparisons()
        }
    }

    /**
     * Matches are always appended. The section shows only for a joined "championship"-type entry
     * that is not past, when at least one match exists.
     */
    private fun fetchChampionshipReservations() {
        (binding.listUpcomingMatches.adapter as UpcomingMatchesAdapter).apply {
            leaderboardViewModel.getChampionshipReservations(
                leaderboardViewModel.currentChamp.value?.uuid!!){
                    matchList ->
                addMatchesAtEnd(matchList)
                    if (leaderboardViewModel.currentChamp.value?.championshipType == "championship" && leaderboardViewModel.currentChamp.value?.optedIn == true && !leaderboardViewModel.currentChamp.value?.isPastChamp()!! && matchList.isNotEmpty()) {
                        binding.upcomingMatchesLayout.visibility = View.VISIBLE
                    } else binding.upcomingMatchesLayout.visibility = View.GONE

            }
        }
    }

    /**
     * Unlike the other sections, comparisons are appended only when the section is shown: a joined
     * "championship"-type entry with a non-empty result.
     */
    private fun fetchChampionshipComparisons() {
        (binding.listComparasion.adapter as ComparisonAdapter).apply {
            leaderboardViewModel.getChampionshipComparisons(
                leaderboardViewModel.currentChamp.value?.uuid!!
            ){ comparison ->
                if (leaderboardViewModel.currentChamp.value?.championshipType == "championship" && leaderboardViewModel.currentChamp.value?.optedIn == true && comparison.isNotEmpty()) {
                    addComparisonsAtEnd(comparison)
                    binding.comparisonLayout.visibility  = View.VISIBLE
                } else binding.comparisonLayout.visibility  = View.GONE
            }
        }
    }

    /**
     * Tints the badge background, arrow and text with the better-position colours and shows an
     * upward arrow.
     */
    private fun showUpgradePosImprovement(layout: LinearLayout, imageView: ImageView, textView: TextView) {
        layout.visibility = View.VISIBLE
        layout.background.setTint(ContextCompat.getColor(requireContext(), R.color.better_position_back))
        imageView.setImageDrawable(
            requireContext().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp)
        )
        imageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.better_position_text))
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.better_position_text
            )
        )
    }

    /**
     * Same styling with the worse-position colours and a downward arrow.
     */
    private fun showDowngradePosImprovement(layout: LinearLayout, imageView: ImageView, textView: TextView) {
        layout.visibility = View.VISIBLE
        layout.background.setTint(ContextCompat.getColor(requireContext(), R.color.worse_position_back))
        imageView.setImageDrawable(
            requireContext().getDrawable(R.drawable.ic_baseline_arrow_drop_down_24px)
        )
        imageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.worse_position_text))
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.worse_position_text))
    }

    private fun hidePosImprovement(){
        binding.previousRankLayout.visibility = View.GONE
    }

    /**
     * Players without a userId are ignored, so tapping them does nothing.
     */
    private fun goToPlayerProfileFromChamps(player: Player) {
        if (player.userId != null) {
            val fCreate =
                PlayerProfileFragment.create(
                    player,
                    null
                )
            fCreate.mOnAppBarSetListener = mOnAppBarSetListener
            fCreate.mOnOpenMenuListener = mOnOpenMenuListener
            addFragmentFull(
                fCreate,
                null,
                true
            )
        }
    }

    /**
     * The invite screen replaces this one. preselectedId is set afterwards so that when
     * onViewCreated runs again on return, the load reselects this championship instead of the
     * first one.
     */
    fun invitePlayers() {
        replaceFragment(
            InvitePlayersFragment.createFromChampionship(
                leaderboardViewModel.currentChamp.value!!,
                mOnAppBarSetListener,
                mOnOpenMenuListener
            ),
            null,
            true
        )
        preselectedId = leaderboardViewModel.currentChamp.value?.uuid!!
    }

    /**
     * Rasterises the current drawable to a 380 by 480 bitmap, then swaps in the gradient-tinted
     * copy. A second call tints the already-tinted bitmap.
     */
    fun setImageWithGradient(imageview: ImageView, colors: Colors) {
        val originalBitmap: Bitmap = imageview.drawable.toBitmap(380, 480)
        val resultBitmap: Bitmap = addGradient(originalBitmap, colors)

        imageview.setImageDrawable(BitmapDrawable(resources, resultBitmap))
    }

    /**
     * Copies the original into a new ARGB_8888 bitmap, then draws a top-to-bottom gradient with
     * SRC_IN. The gradient is kept only where the copy already has alpha, so the badge shape takes
     * the gradient colours and transparent areas stay transparent.
     */
    fun addGradient(originalBitmap: Bitmap, colors: Colors): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        //create a mutable bitmap
        val updatedBitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(updatedBitmap)
        canvas.drawBitmap(
            originalBitmap,
            0f,
            0f,
            null
        )
        val paint = Paint()
        // CLAMP only matters beyond the rectangle's ends. Within it, colour runs from
        // gradientStart at y=0 to gradientEnd at the bottom edge.
        paint.shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            Color.parseColor(colors.gradientStart), Color.parseColor(colors.gradientEnd), Shader.TileMode.CLAMP
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            paint
        )
        return updatedBitmap
    }


    /**
     * The button's current text decides the state: "read more" expands to unlimited lines, and
     * anything else collapses back to 3 lines.
     */
    fun expandCollapseDescription(){
        if (binding.btShowmore.text.toString() == getString(R.string.gcl_read_more)){ //expand
            binding.description.maxLines = Int.MAX_VALUE
            binding.btShowmore.text = getString(R.string.gcl_read_less)
        }
        else{   //collapse
            binding.description.maxLines = 3
            binding.btShowmore.text = getString(R.string.gcl_read_more)
        }
    }

    private fun getEntryPriceText(championship: Championship): String {
        // Any stored promotion discount is subtracted from the entry fee. The fee must be
        // non-null.
        val priceEntered = championship.settings?.optInFee!! - (cardViewModel.validPromotion.value?.discount ?: 0.0)
        val canStartTrial  = championship.settings?.trial?.canStartTrial ?: false

        // A startable trial wins over everything else. Example: fee 10.0 with discount 2.5 gives
        // "7.50" plus the currency, formatted with Locale.ROOT so the decimal separator is always
        // a dot. Fee 0.99 truncates to 0 and shows the free label.
        return when{
            canStartTrial -> getString(R.string.free_trial)
            priceEntered.toInt() == 0 -> getString(R.string.free)
            else -> "${String.format(Locale.ROOT,"%.2f", priceEntered)} ${championship.settings!!.currency!!}"
        }
    }



    fun expandOrCollapseTournaments() {
       // The adapter flips its own expanded state and returns it. true shows the collapse label.
       binding.showMoreLessLabel.text = if ((binding.listTournaments.adapter as TournamentAdapter).showMorePressed()) getString(R.string.gcl_read_less) else getString(R.string.read_more)
    }

    /**
     * The loader is hidden only inside the success callback. The club details screen then opens
     * with today's date and the club's favourite flag.
     */
    fun goToClub(clubId: String) {
        displayLoader()

        leaderboardViewModel.getClubById(clubId) {
            hideLoader()
            startActivity(
                ClubDetailsActivity.newIntent(
                    activity, it.clubInfo.clubId, Date(),
                    it.clubInfo.favorite, false, null
                )
            )
        }

    }

     /**
      * The checks run in order, so the first match wins. A "championship"-type entry always shows
      * join. For other types, a joined and sold-out tournament shows registered, because the
      * opted-in check comes first.
      */
     fun getLabelText(champ: Championship) {
         binding.tournamentStatus.text = when {
             champ.championshipType == "championship" -> getString(R.string.join)
             leaderboardViewModel.currentChamp.value?.optedIn !!-> getString(
                 R.string.gcl_registered
             )
             leaderboardViewModel.currentChamp.value?.deadlinePast() !!-> getString(
                 R.string.gcl_reg_closed
             )
             leaderboardViewModel.currentChamp.value?.itIsSoldOut() !!-> getString(
                 R.string.gcl_sold_out
             )
             else -> getString(R.string.gcl_register)
         }
     }
}
