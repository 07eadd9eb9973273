/*
 * Shows another player's profile: it loads the player by user id through PlayerProfileVM, then
 * fills the toolbar, favourite clubs, championship cards, rating badge and buddy-request button
 * from the response. The player arrives as a parcelable argument, either as a full Player or as a
 * search-result player that only supplies a userId. The VM's currentPlayer is the state that every
 * handler reads and that the buddy post-actions rewrite. Buddy actions report back through the
 * VM's actionTaken LiveData, which is observed between onStart and onStop and dispatched to a
 * matching post-action. Messaging builds a partner list in the shared ChatViewModel and opens
 * ConversationFragment once a conversation arrives, while booking stores the player globally and
 * restarts MainActivity on the courts tab.
 */
package com.torrinia.android.player_search.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidapp.torrinia.com.torrinia.ui.fragments.common.FullScreenImage
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.GcAuthenticator
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.chat.ui.viewmodel.ChatViewModel
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainFragmentType
import com.torrinia.android.clubs.MainViewModel
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.leaderboard.model.Colors
import com.torrinia.android.leaderboard.view.ChampionshipExtraFragment
import com.torrinia.android.model.Player
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.player_search.adapters.IPlayerResponse
import com.torrinia.android.player_search.adapters.ProfileClubAdapter
import com.torrinia.android.player_search.viewmodel.PlayerProfileVM
import com.torrinia.android.player_search.viewmodel.PlayersViewModel
import com.torrinia.android.profile.ChampCardAdapter
import com.torrinia.android.profile.SwissTennisRatingFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.PlayersearchFragmentProfileBinding
import io.customer.sdk.CustomerIO
import io.socket.client.Socket
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.LinkedList

class PlayerProfileFragment : MainFeatureFragment() {

    /**
     * All four view models are activity-scoped, so currentPlayer, the chat socket and the session
     * player are shared with other fragments of the same activity and outlive this fragment.
     */
    private val playerProfileVM: PlayerProfileVM by activityViewModels()
    private val playersViewModel: PlayersViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val chatViewModel: ChatViewModel by activityViewModels()

    lateinit var binding: PlayersearchFragmentProfileBinding

    /**
     * Set only by the second create overload. A caller that passes showPartner true must also pass
     * a non-null selectPlayerAction, because the partner button's click reads that lateinit
     * property.
     */
    var showPartner: Boolean = false
    lateinit var selectPlayerAction: ((Player) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // currentPlayer is null when the fragment came from the search-result create, and
        // onViewCreated then takes the id from ARG_SEARCH_PLAYER instead.
        playerProfileVM.currentPlayer = requireArguments().getParcelable(ARG_PLAYER)

        // The session player becomes the first conversation partner in sendMessageAction, so it is
        // loaded here if nothing is cached yet.
        if (mainViewModel.player.value == null) {
            mainViewModel.loadPlayer()
        }

        // After each token refresh the socket is rebuilt with the new token, and the observer
        // registered below then connects it.
        GcAuthenticator.setOnSuccessRefreshListener {
            chatViewModel?.createSocket(it)
        }

        // The observer is bound to the fragment's own lifecycle rather than its view, so it stays
        // active across view recreation.
        chatViewModel.socket.observe(this, createSocketObserver())

        // When an access token is already stored, the socket is built immediately so chat can be
        // connected before the message button is tapped.
        TorriNiaApplication.userData.auth?.let {
            if (chatViewModel != null && it.accessToken != null) {
                chatViewModel.createSocket(it.accessToken!!)
            }
        }
    }

    /**
     * Every socket emission, null included, triggers connectSocket; the emitted value itself is
     * not read.
     */
    private fun createSocketObserver(): Observer<Socket?> {
        return Observer { chatViewModel?.connectSocket() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout receives both the VM and this fragment, so layout expressions can read VM
        // fields and call methods such as showFullScreen. Setting lifecycleOwner lets bound
        // LiveData refresh the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.playersearch_fragment_profile, container, false)
        binding.viewModel = playerProfileVM
        binding.fragment = this
        binding.lifecycleOwner = this

        // Runs before any profile load, so the label and listeners here see only the argument
        // player.
        buttonClubClick()

        return binding.root
    }

    private fun buttonClubClick() {
        // An empty first name is used when no player argument exists, so the string still formats.
        binding.bookWithText.text = getString(R.string.gcl_book_with, playerProfileVM.currentPlayer?.firstName ?: "")
        binding.prebook.setOnClickListener {
            lifecycleScope.launch {
                // The booking screen picks the player up from this global after MainActivity
                // restarts.
                TorriNiaApplication.presetPlayerForReservation = playerProfileVM.currentPlayer
                goToBookClearingBackStack()
            }
        }

        binding.selectPartnerButton.visibility = if (showPartner) View.VISIBLE else View.GONE
        binding.selectPartnerButton.setOnClickListener {
            // This screen is popped before the player is handed back, so the caller is on top
            // again when the callback runs. currentPlayer must be non-null at this point.
            onBackPressed()
            selectPlayerAction(playerProfileVM.currentPlayer!!)
        }
    }

    private fun goToBookClearingBackStack() {
        clearBackStack()

        // The static menu item and forwarding target are set before starting MainActivity so the
        // new instance opens on the courts tab. NEW_TASK with CLEAR_TASK discards the current
        // task.
        MainActivity.sSelectedMenuItem = R.id.menu_item_courts
        MainActivity.forwarding = MainFragmentType.COURTS

        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun clearBackStack() {
        activity!!.supportFragmentManager.run {
            // Calls popBackStack once for each entry counted when the loop starts.
            for (i in 0 until backStackEntryCount) {
                popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty listener makes the root view consume taps, so they do not fall through to
        // views beneath this screen.
        binding.screen.setOnClickListener { }
        // The spinner stays visible until initPlayer or onError hides it.
        binding.loadingSpinner.show()

        binding.containerFavoriteClubs.layoutManager = LinearLayoutManager(context)

        // The id comes from the full Player when one was passed and from the search-result player
        // otherwise. If neither yields an id, no request is made, so the content stays hidden and
        // the spinner stays shown.
        val userId: String? = if (playerProfileVM.currentPlayer == null) {
            requireArguments().getParcelable<com.torrinia.android.player_search.model.Player>(ARG_SEARCH_PLAYER)?.userId
        } else {
            playerProfileVM.currentPlayer!!.userId
        }

        userId?.let {
            playerProfileVM.getPlayerInfo(it, object : IPlayerResponse {
                override fun onError(e: Throwable) {
                    binding.loadingSpinner.hide()
                    Timber.e(e)
                }

                override fun onSuccess(response: PlayerResponse) {
                    // The lists are built from the response before currentPlayer is replaced with
                    // response.data. The rating check and shield colours then read the fresh
                    // player.
                    configFavClubs(response)
                    configChamps(response)
                    playerProfileVM.currentPlayer = response.data
                    playerProfileVM.currentPlayer?.run {
                        initPlayer(this)
                    }
                    checkIfVerifiedSwissTennisUser()
                    setChampsColors()
                }
            })
        }
        // Visibility here depends only on the static conversation flag, not on the loaded data.
        displayMessageButton()
    }

    private fun configChamps(response: PlayerResponse) {
        // Only a non-empty championship list reveals champLayout; otherwise the layout keeps its
        // XML visibility. Each card gets two callbacks: the first starts a challenge chat and the
        // second pushes ChampionshipExtraFragment.
        val champs = response.data.championships
        champs.let {
            if (it.isNotEmpty()) {
                binding.champLayout.visibility = View.VISIBLE

                binding.containerChamps.run {
                    layoutManager = LinearLayoutManager(context)
                    adapter = ChampCardAdapter(
                        response.data.championships,
                        { pair ->
                            challengeAction(pair)
                        },
                        { pair ->
                            goToChampExtraInfo(pair)
                        })
                }
            }
        }
    }

    private fun goToChampExtraInfo(championship: Championship) {
        // currentPlayer is non-null here once onSuccess has run, and the cards only exist after
        // that point.
        val fragment =
            ChampionshipExtraFragment.create(playerProfileVM.currentPlayer!!, championship)
        // The host's app bar and menu listeners are handed on so the pushed fragment can drive the
        // same toolbar and menu.
        fragment.mOnAppBarSetListener = mOnAppBarSetListener
        fragment.mOnOpenMenuListener = mOnOpenMenuListener

        replaceFragmentFull(fragment, addToBackStack = true)
    }

    private fun configFavClubs(response: PlayerResponse) {
        val favClubs = response.data.favoriteClubs
        // Both a null list and an empty list hide the whole section.
        if (favClubs == null || favClubs.isEmpty()) {
            binding.favClubs.visibility = View.GONE
        } else {
            binding.favClubs.visibility = View.VISIBLE
            binding.containerFavoriteClubs.adapter =
                ProfileClubAdapter(response.data.favoriteClubs)

            // each club row is 72dp high
            val itemHeight = (72 * context?.resources?.displayMetrics?.density!!).toInt()
            val layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    response.data.favoriteClubs.size * itemHeight
                )
            binding.containerFavoriteClubs.layoutParams = layoutParams
        }
    }

    private fun setChampsColors() {
        // The shield is made INVISIBLE rather than GONE when no league colours exist, so it keeps
        // its space in the layout.
        binding.shield.visibility = if (leagueColors == null) View.INVISIBLE else View.VISIBLE
        setRingAndBadgeColor()
    }

    /**
     * Set only by the first create overload. It is held in memory only, not in the arguments
     * bundle.
     */
    var leagueColors: Colors? = null

    private fun checkIfVerifiedSwissTennisUser() {
        // Only a player with an official rating gets the verified styling and the tap-through to
        // rating statistics. Other players keep the layout defaults.
        val official = playerProfileVM.currentPlayer?.rating?.officialRating
        if (official != null) {
            setVerifiedSwissTennisUser()
        }
    }

    private fun setVerifiedSwissTennisUser() {
        binding.levelCardview.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.blue_tag
            )
        )
        binding.levelCardview.setOnClickListener {
            // The spinner is shown on tap and hidden in the rating callback on both outcomes.
            binding.loadingSpinner.show()
            goToRatingStatistics()
        }
        binding.verifiedLayout.visibility = View.VISIBLE
        binding.arrowOfficial.visibility = View.VISIBLE
        binding.flagImageview.visibility = View.GONE
        binding.officialImage.visibility = View.VISIBLE
    }

    private fun goToRatingStatistics() {
        // Requests the official rating with the literal "st" and the current user id. A null
        // result is reported as a licence error in a red snackbar anchored to the screen view.
        playerProfileVM.getOfficialRating(
            "st",
            playerProfileVM.currentPlayer?.userId!!
        ) { ratingsData ->
            binding.loadingSpinner.hide()
            if (ratingsData != null) {
                addFragmentFull(SwissTennisRatingFragment.onCreate(ratingsData), addToBackStack = true)
            } else {
                val snackbar = Snackbar.make(binding.screen, getString(R.string.stl_license_error), Snackbar.LENGTH_SHORT)
                val snackbarView: View = snackbar.view
                snackbarView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                snackbar.show()
            }
        }
    }

    private fun displayMessageButton() {
        // The static flag hides the message button. onDestroy clears it, so the next profile
        // screen shows the button again.
        if (ConversationFragment.isComingFromConversationAlready) {
            binding.buttonSendMessage.visibility = View.GONE
        } else {
            binding.buttonSendMessage.visibility = View.VISIBLE
        }
    }

    fun challengeAction(champ: Championship) {
        // The static challenge state on ConversationFragment is set before sendMessageAction can
        // open the conversation. If currentPlayer is null, the state is set but no chat opens.
        ConversationFragment.challenge = true
        ConversationFragment.champ = champ
        playerProfileVM.currentPlayer?.let { sendMessageAction(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated into the fragment's own toolbar rather than the supplied menu. The
        // first item shows only for an accepted buddy.
        binding.toolbar.inflateMenu(R.menu.menu_player_profile)
        val item = binding.toolbar.menu.getItem(0)
        item?.run {
            isVisible = playerProfileVM.currentPlayer?.userRelationship == "accepted"
        }
    }

    private fun setUpActionBar() {
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            // Missing names become empty strings, so a player with no names gets a title made of a
            // single space.
            title = (playerProfileVM.currentPlayer?.firstName ?: "") + " " + (playerProfileVM.currentPlayer?.lastName ?: "")
            setNavigationOnClickListener { onBackPressed() }
            // findItem may return null before the menu is inflated, hence the safe call.
            menu.findItem(R.id.action_remove_player)?.isVisible =
                playerProfileVM.currentPlayer?.userRelationship == "accepted"
            if (playerProfileVM.currentPlayer?.userRelationship == "accepted") {
                // The listener is attached only for accepted buddies. Returning false leaves the
                // click marked as not handled.
                setOnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == R.id.action_remove_player) {
                        openDialog()
                    }
                    false
                }
            }
        }
    }

    /**
     * Runs on each successful load. The toolbar is set first, then the VM copies the player into
     * its bindable fields, and notifyChangeAll refreshes the data-bound views. Picture and flag
     * are then set through the VM with this fragment passed in.
     */
    private fun initPlayer(player: Player) {
        setUpActionBar()
        playerProfileVM.setDataOfPlayer(player)
        playerProfileVM.notifyChangeAll()
        playerProfileVM.setPictureWithCirclePattern(this)
        playerProfileVM.setFlag(this)
        checkRelationshipWithUser(player)

        binding.buttonSendMessage.setOnClickListener { sendMessageAction(player) }

        // Viewing one's own profile hides the message and buddy buttons.
        if (player.userId.equals(TorriNiaApplication.userData.userId)) {
            binding.buttonsLayout.visibility = View.GONE
        } else {
            binding.buttonsLayout.visibility = View.VISIBLE
        }
        binding.loadingSpinner?.hide()

        // The content is revealed only after every view has been filled.
        binding.content.visibility = View.VISIBLE
    }

    private fun sendMessageAction(player: Player) {
        if (chatViewModel != null) {
            // reset de la liste des partenaires
            chatViewModel.conversation.value = null
            chatViewModel.conversation.reObserve(viewLifecycleOwner, { newConversation ->
                newConversation?.let {
                    onConversationExists(it)
                }
            })
            // If newConversationPartners holds no list, the clear and the adds do nothing and
            // getConversation is not called.
            chatViewModel.newConversationPartners.value?.clear()
            // Ajoute le joueur de la conversation
            chatViewModel.newConversationPartners.value?.add(player)
            // Ajoute le user de la session
            val sessionPlayer = mainViewModel.player.value
            sessionPlayer?.let {
                // Inserting at index 0 gives the order [session player, viewed player]. Without a
                // loaded session player, the list is just [viewed player].
                chatViewModel.newConversationPartners?.value?.add(0, it)
            }

            chatViewModel.newConversationPartners?.value?.let {
                chatViewModel.getConversation(it)
            }
        }
    }

    private fun openDialog() {
        // Cancel does nothing and remove calls removeFriend. A removed value on actionTaken is
        // then handled by removePostAction.
        val dialog = MultipleChoiceDialog()
        val list = LinkedList<MultipleChoiseObject>()
        list.add(MultipleChoiseObject(getString(R.string.cancel), {}))
        list.add(MultipleChoiseObject(getString(R.string.remove), {
            playerProfileVM.removeFriend(playerProfileVM.currentPlayer?.userId!!)
        }))
        dialog.setLabels(getString(R.string.remove_buddy), context?.getString(R.string.confirmation_remove_buddy, playerProfileVM.currentPlayer?.firstName), list, true, context)

        dialog.show(parentFragmentManager, "")
    }

    /**
     * The old message list is cleared in place, then replaced with messages built from the
     * conversation's last messages and partners. Null is passed on when the conversation has none.
     * ConversationFragment shares this ChatViewModel, and back returns here.
     */
    private fun onConversationExists(conversationPartners: ChatConversation) {

        if (chatViewModel != null) {

            // Vide la liste des messages
            chatViewModel.messageList?.value?.clear()
        }
        chatViewModel?.messageList?.value = chatViewModel.getConversationMessages(
            conversationPartners.conversation?.lastMessages?.toList(),
            conversationPartners.conversation?.partners
        )
        val conversationFragment = ConversationFragment.create(true, chatViewModel)
        replaceFragmentFull(conversationFragment, addToBackStack = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up pour la prochaine Conversation
        chatViewModel?.run {
            // Detaches the conversation observer that sendMessageAction registered on the view
            // lifecycle.
            this.conversation?.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onDestroy() {
        // Resets the static flag so later profile screens show the message button again.
        if (ConversationFragment.isComingFromConversationAlready) {
            ConversationFragment.isComingFromConversationAlready = false
        }
        super.onDestroy()
    }

    private fun checkRelationshipWithUser(player: Player) {
        // "accepted" hides the button. "requested" greys it out and swaps in an empty listener so
        // no second request can be sent. "pending" opens FriendRequestDialog to answer the
        // incoming request. Any other value, including null, offers add-as-buddy.
        when (player.userRelationship) {
            "accepted" -> { binding.buttonSendRequest.visibility = View.GONE }
            "requested" -> {
                binding.buttonSendRequest.visibility = View.VISIBLE
                requestSentButtonDesign()
                binding.buttonSendRequest.setOnClickListener { }
            }
            "pending" -> {
                binding.run {
                    buttonSendRequest.visibility = View.VISIBLE
                    textSendRequest.text = getString(R.string.player_confirm_buddy)
                    buttonSendRequest.setOnClickListener { FriendRequestDialog().show(parentFragmentManager, null) }
                }
            }
            else -> { binding.run {
                buttonSendRequest.visibility = View.VISIBLE
                textSendRequest.text = getString(R.string.add_as_buddy)
                buttonSendRequest.setOnClickListener {
                    binding.loadingSpinner.show()
                    // The spinner is hidden again by the post-action that the resulting
                    // actionTaken value triggers.
                    playerProfileVM.addFriend(player.userId)
                }
            } }
        }
    }

    private fun setRingAndBadgeColor() {
        leagueColors?.run {
            // Runs only when league colours exist. The ring gets the league gradient and ringBg a
            // white one, and both are redrawn at 800 by 760 pixels.
            setImageWithGradient(binding.ring, this, 800, 760)
            setImageWithGradient(binding.ringBg, Colors("#FFFFFF", "#FFFFFF", "#FFFFFF"), 800, 760)
        }
    }


    /**
     * The view's current drawable is rendered to a bitmap of the given size, tinted, and swapped
     * back in. The view must already have a drawable.
     */
    fun setImageWithGradient(imageview: ImageView, colors: Colors, newWidth: Int, newHeight: Int) {
        val drawable = imageview.drawable
        val bitmap = addGradient(drawable.toBitmap(newWidth, newHeight), colors)
        imageview.setImageDrawable(BitmapDrawable(resources, bitmap))
    }

    /**
     * The source is copied, and a top-to-bottom gradient is then drawn with SRC_IN, which keeps
     * the copy's alpha and replaces its colour. Only gradientStart and gradientEnd are read. For
     * example, a pixel at half height takes the colour midway between them, at its original
     * opacity.
     */
    fun addGradient(originalBitmap: Bitmap, colors: Colors): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        val updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(updatedBitmap)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        val paint = Paint()

        // from top to bottom
        val shader = LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            Color.parseColor(colors.gradientStart),
            Color.parseColor(colors.gradientEnd),
            Shader.TileMode.CLAMP)


        paint.shader = shader
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat() , paint)
        return updatedBitmap
    }

    /**
     * Updating the local relationship means later checks, such as the toolbar, see the sent
     * request. An empty listener is set so the request cannot be resent.
     */
    private fun requestPostAction() {
        playerProfileVM.currentPlayer?.run {
            userRelationship = "requested"
        }
        requestSentButtonDesign()
        binding.buttonSendRequest.setOnClickListener { }
        binding.loadingSpinner.hide()
    }

    private fun acceptPostAction() {
        // buddyChanges tells other screens sharing PlayersViewModel that the buddy list changed.
        // setUpActionBar reruns so the remove item and its listener appear for the now-accepted
        // buddy.
        playersViewModel.buddyChanges.value = true
        playerProfileVM.currentPlayer?.run {
            this.userRelationship = "accepted"
        }
        setUpActionBar()
        binding.buttonSendRequest.visibility = View.GONE
        binding.loadingSpinner.hide()
    }

    /**
     * The button returns to the add-buddy design, and its listener is re-armed to send a new
     * request.
     */
    private fun ignorePostAction() {
        playersViewModel.buddyChanges.value = true
        playerProfileVM.currentPlayer?.run {
            this.userRelationship = "ignored"
        }
        addBuddyButtonDesign()
        binding.buttonSendRequest.setOnClickListener {
            binding.loadingSpinner.show()
            playerProfileVM.addFriend(playerProfileVM.currentPlayer?.userId!!)
        }
        binding.loadingSpinner.hide()
    }

    private fun removePostAction() {
        playersViewModel.buddyChanges.value = true
        // Publishes the removed user id on BuddiesFragment's shared LiveData, then leaves this
        // screen.
        BuddiesFragment.buddyHasBeenRemoved.value = playerProfileVM.currentPlayer?.userId
        binding.loadingSpinner.hide()
        onBackPressed()
    }

    private fun requestSentButtonDesign() {
        binding.buttonSendRequest.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray30))
        binding.textSendRequest.text = getString(R.string.player_request_sent)
        binding.textSendRequest.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray60))
        binding.requestDrawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.gray60))
    }

    private fun addBuddyButtonDesign() {
        binding.buttonSendRequest.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.torriNiaOrange))
        binding.textSendRequest.text = getString(R.string.add_as_buddy)
        binding.textSendRequest.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.requestDrawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
    }

    override fun onStart() {
        super.onStart()
        // Observers live from onStart to onStop, so actions reach only a started screen.
        configObservers()
    }

    override fun onStop() {
        super.onStop()
        // Resetting actionTaken to none stops LiveData from replaying the last action to the
        // observer added on the next onStart.
        removeObservers()
    }

    fun configObservers() {
        // Each relationship result maps to one post-action. Any other value, such as none, only
        // logs.
        playerProfileVM.actionTaken.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                PlayerProfileVM.RELATIONSHIP_ACTION.requested -> { requestPostAction() }
                PlayerProfileVM.RELATIONSHIP_ACTION.accepted -> { acceptPostAction() }
                PlayerProfileVM.RELATIONSHIP_ACTION.ignored -> { ignorePostAction() }
                PlayerProfileVM.RELATIONSHIP_ACTION.removed -> { removePostAction() }
                else -> {
                    Log.d("","")
                }
            }
        })

        // This observer only shows the spinner; hiding is left to the post-actions and the load
        // callbacks.
        playerProfileVM.showPlayerLoader.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.loadingSpinner.show()
            }
        })
    }

    private fun removeObservers() {
        playerProfileVM.actionTaken.removeObservers(viewLifecycleOwner)
        playerProfileVM.showPlayerLoader.removeObservers(viewLifecycleOwner)
        playerProfileVM.actionTaken.value = PlayerProfileVM.RELATIONSHIP_ACTION.none
    }

    fun showFullScreen() {
        val fullScreenImage = FullScreenImage()
        // The photo URL is resolved with an empty second argument before being shown full screen.
        fullScreenImage.setImageUrl(PhotoHelper.resolvePhotoUrl(playerProfileVM.currentPlayer?.photoUrl, ""))
        addFragmentFull(fullScreenImage, addToBackStack = true)
    }

    companion object {

        private const val ARG_PLAYER = "arg_player"
        private const val ARG_SEARCH_PLAYER = "arg_search_player"

        /**
         * The player goes into the arguments bundle, while leagueColors is set as a plain field. A
         * screen event is tracked through the CustomerIO SDK with the player under player_id.
         */
        fun create(player: Player, leagueColors: Colors? = null): PlayerProfileFragment {
            val fragment = PlayerProfileFragment()
            fragment.leagueColors = leagueColors

            val args = Bundle()
            args.putParcelable(ARG_PLAYER, player)
            fragment.arguments = args

            CustomerIO.instance().track(
                "screen_player_details", mapOf("player_id" to player)
            )

            return fragment
        }

        /**
         * Same as the first overload, but with no league colours. The partner flag is stored and
         * the callback is assigned only when non-null.
         */
        fun create(
            player: Player,
            showPartner: Boolean,
            selectPlayerAction: ((Player) -> Unit)?
        ): PlayerProfileFragment {
            val fragment = PlayerProfileFragment()
            fragment.showPartner = showPartner
            if (selectPlayerAction != null) {
                fragment.selectPlayerAction = selectPlayerAction
            }

            val args = Bundle()
            args.putParcelable(ARG_PLAYER, player)
            fragment.arguments = args

            CustomerIO.instance().track(
                "screen_player_details", mapOf("player_id" to player)
            )

            return fragment
        }

        /**
         * Only the search-result player is stored, under ARG_SEARCH_PLAYER. currentPlayer
         * therefore starts as null and is filled when the profile load succeeds.
         */
        fun create(player: com.torrinia.android.player_search.model.Player): PlayerProfileFragment {
            val fragment = PlayerProfileFragment()

            val args = Bundle()
            args.putParcelable(ARG_SEARCH_PLAYER, player)
            fragment.arguments = args

            CustomerIO.instance().track(
                "screen_player_details", mapOf("player_id" to player)
            )

            return fragment
        }
    }

}
