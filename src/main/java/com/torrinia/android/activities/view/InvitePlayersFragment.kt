/*
 * Shows a list of players the user can invite to either an activity or a championship, chosen by
 * currentEventType. A factory sets the type, the event and the arguments, and onCreate restores
 * them when the system re-creates the fragment. onCreateView builds the adapter, and the list then
 * loads either accepted buddies in one call or championship invitees page by page. Adapter and
 * search callbacks send each invite to the view model for that type. pageCurrent and isLoadingPage
 * control paging, and the first loaded page fills champInvitation, which tellFriendAction needs.
 */
package com.torrinia.android.activities.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrinia.android.activities.adapters.PlayersToInviteAdapter
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.leaderboard.model.ChampInvitation
import com.torrinia.android.leaderboard.view.SearchInviteToChampFragment
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel
import com.torrinia.android.model.Player
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.player_search.view.SearchPlayerFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesInviteFragmentBinding
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One screen serves both activity and championship invites. currentEventType picks the title, the
 * data source and the invite action, so it must be set before onCreate runs, or be in the
 * arguments, from which onCreate restores it when the system re-creates the fragment.
 */
class InvitePlayersFragment: MainFeatureFragment() {
  /**
   * Values are stored in the arguments by name and read back with valueOf, so renaming one breaks
   * restoring a saved fragment.
   */
  enum class TYPE_OF_EVENT{
    activity,championship
  }
  //-------------------------------- VARIABLES ----------------------------------------------------
  lateinit var binding: ActivitiesInviteFragmentBinding

  /**
   * Both view models are scoped to the host activity, so getInvitees and inviteToChampAction read
   * the championship from leaderboardViewModel, not from currentChamp.
   */
  val activitiesViewModel: ActivitiesViewModel by activityViewModels()
  val leaderboardViewModel: LeaderboardViewModel by activityViewModels()
  /**
   * The index of the next page to request, or -1 once an empty page has arrived. For example,
   * pages 0 and 1 with players leave it at 2, and an empty page 2 sets it to -1.
   */
  private var pageCurrent = 0
  /**
   * True while a page request is pending, so scroll events don't stack duplicate requests.
   */
  private var isLoadingPage = false
  lateinit var currentActivity: ActivityGC
  lateinit var currentChamp: Championship
  lateinit var currentEventType: TYPE_OF_EVENT
  /**
   * Holds the latest loaded invitee page, which carries the referral code that the share text
   * uses.
   */
  lateinit var champInvitation: ChampInvitation
  //-------------------------------- METHODS ----------------------------------------------------
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The factories already set these fields, so this branch runs only for a system re-created
    // fragment. The activity goes through a Gson round trip, and the championship comes back as a
    // Parcelable.
    if (!::currentEventType.isInitialized) requireArguments().run {
      currentEventType = TYPE_OF_EVENT.valueOf(getString("type")!!)
      getString("activity")?.let { currentActivity = Gson().fromJson(it, ActivityGC::class.java) }
      getParcelable<Championship>("champ")?.let { currentChamp = it }
    }
    // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
    // fragment.
    setHasOptionsMenu(true)
    mOnAppBarSetListener?.onShowBar()

    CustomerIO.instance().track("screen_championship_invite")
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    // Clearing first drops items added by the host or by other fragments, so only the invite
    // search menu shows.
    menu.clear()
    inflater.inflate(R.menu.menu_invite_search, menu)
    initToolbar()
    // A click listener that returns true consumes the click, so onOptionsItemSelected never
    // receives this item.
    menu.findItem(R.id.search_players)?.setOnMenuItemClickListener { goToSearchPlayersToInvite(); true }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    val menuItem = menu.findItem(R.id.search_players).icon
    menuItem?.setTint(ContextCompat.getColor(requireContext(), R.color.white))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Returns true for every item, so no other handler sees any menu selection.
    if(item.itemId == android.R.id.home) onBackPressed()
    return true
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.activities_invite_fragment, container, false)
    binding.fragment = this
    binding.lifecycleOwner = this
    // Needs currentEventType and the event fields already set, so it must run after onCreate.
    initPlayerContainer()
    return binding.root
  }

  private fun initToolbar(){
    mOnAppBarSetListener?.let {
      it.onHideSpinner()
      it.onHideEdit()
      if (currentEventType == TYPE_OF_EVENT.championship){
        it.onTitleSet(getString(R.string.gcl_invite_champ))
      }else{
        it.onTitleSet(getString(R.string.activity_invite))
      }
      it.onNavigationIconSet(R.drawable.ic_arrow_back_white_24dp)
    }
  }

  //-------------------------------- METHODS - BUDDIES ----------------------------------------------------
  private fun getBuddies(){
    (activity as MainActivity).mLoadingSpinner.show()
    // The adapter set in initPlayerContainer. Clearing it first keeps a repeated load from
    // duplicating rows.
    val adapter = binding.playerContainer.adapter as PlayersToInviteAdapter
    adapter.clearList()
    activitiesViewModel.getBuddyAndRequestList {
      // The same response holds pending requests, and only players whose relationship is exactly
      // "accepted" are listed. map is used only to insert each player.
      it.filter { player -> player.userRelationship == "accepted" }.map { pl ->
        adapter.insertItem(pl)
      }
      (activity as? MainActivity)?.mLoadingSpinner?.hide()
    }
  }
  //-----------------------------------------------------------------------------------------------
  //-------------------------------- METHODS - CHAMPS ----------------------------------------------------
  private fun getInvitees(){
    if(pageCurrent == -1 || isLoadingPage) return
    isLoadingPage = true
    (activity as MainActivity).mLoadingSpinner.show()
    val adapter = binding.playerContainer.adapter as PlayersToInviteAdapter
    // Requests 25 invitees for pageCurrent. If the callback gets null, the page index stays the
    // same and the flag is cleared, so the next scroll to the bottom retries the same page. The
    // championship uuid must be non-null or the !! throws.
    leaderboardViewModel.getInvitees(leaderboardViewModel.currentChamp.value?.uuid!!,null,25,pageCurrent){invitation->
      if (invitation != null) {
        // An empty page means there is nothing more to load
        pageCurrent = if(invitation.players.isEmpty()) -1 else pageCurrent +1
        this.champInvitation = invitation
        invitation.players.map {
          adapter.insertItem(it)
        }
      }
      isLoadingPage = false
      (activity as? MainActivity)?.mLoadingSpinner?.hide()
    }
  }
  //-----------------------------------------------------------------------------------------------
  private fun initPlayerContainer(){
    binding.playerContainer.apply {
      layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
      // The branch is taken when a row is clicked, using the current type.
      val adapter = PlayersToInviteAdapter(inviteAction = {
        if(currentEventType == TYPE_OF_EVENT.activity){
          inviteToActivityAction(it)
        }else{
          inviteToChampAction(it)
        }
      },checkProfile = {
        showPlayerProfile(it)
      })

      // In activity mode, inviteToActivityAction later updates adapter.currentActivity.invited, so
      // the adapter must get the activity here.
      when(currentEventType){
        TYPE_OF_EVENT.activity ->{
          adapter.currentActivity = currentActivity
        }
        TYPE_OF_EVENT.championship ->{
          adapter.setCurrentChamp(currentChamp)
        }
      }
      setAdapter(adapter)
      // Buddies load once with no paging. Only championship mode gets the scroll listener below.
      if (currentEventType == TYPE_OF_EVENT.activity){
        getBuddies()
      }else{
        getInvitees()
        this.addOnScrollListener(object : RecyclerView.OnScrollListener(){
          override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A false result for direction 1 means the list is at its bottom, which triggers the
            // next page. Each state change while at the bottom asks again, so the -1 check and the
            // pending-page flag are what stop the requests.
            if (!recyclerView.canScrollVertically(1)) {
              getInvitees()
            }
          }
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Scrolling down hides the invite card, and scrolling up or a zero dy shows it again.
            if (dy > 0) {
              binding.inviteCard.visibility = View.GONE
            } else {
              binding.inviteCard.visibility = View.VISIBLE
            }
          }
        })
      }
    }
  }

  /**
   * Players without a userId are ignored. The profile screen gets this fragment's app bar and menu
   * listeners so it can drive the same toolbar.
   */
  private fun showPlayerProfile(player: Player){
    removeKeyBoard()
    if (player.userId != null){
      PlayerProfileFragment.create(player).apply {
        mOnAppBarSetListener = this@InvitePlayersFragment.mOnAppBarSetListener
        mOnOpenMenuListener = this@InvitePlayersFragment.mOnOpenMenuListener
      }.let {
        addFragmentFull(it, addToBackStack = true)
      }
    }
  }

  /**
   * Overload for the search model's Player, used by item clicks in SearchPlayerFragment. Unlike
   * the other overload, it does not hide the keyboard.
   */
  private fun showPlayerProfile(player: com.torrinia.android.player_search.model.Player){
    if (player.userId != null){
      PlayerProfileFragment.create(player).apply {
        mOnAppBarSetListener = this@InvitePlayersFragment.mOnAppBarSetListener
        mOnOpenMenuListener = this@InvitePlayersFragment.mOnOpenMenuListener
      }.let {
        addFragmentFull(it, addToBackStack = true)
      }
    }
  }

  //-----------------------------------------------------------------------------------------------
  private fun inviteToActivityAction(player: Player){
    // activityId must be non-null. After the invite succeeds, the player's id is added to the
    // adapter activity's invited list and the whole list is redrawn, so that row can show the new
    // state.
    activitiesViewModel.invitePlayerToAct(currentActivity.activityId!!, player.userId){
      val adapter = binding.playerContainer.adapter as PlayersToInviteAdapter
      adapter.currentActivity?.invited?.add(player.userId)
      adapter.notifyDataSetChanged()
    }
  }
  /**
   * Overload called from the search screen's invite callback. It updates this fragment's list
   * adapter, not the search list.
   */
  private fun inviteToActivityAction(player: com.torrinia.android.player_search.model.Player){
    activitiesViewModel.invitePlayerToAct(currentActivity.activityId!!, player.userId){
      val adapter = binding.playerContainer.adapter as PlayersToInviteAdapter
      adapter.currentActivity?.invited?.add(player.userId)
      adapter.notifyDataSetChanged()
    }
  }

  /**
   * The keyboard is hidden on the main thread, then the view model call runs on IO. lifecycleScope
   * cancels the call if the fragment is destroyed, and nothing in the list is updated afterwards.
   */
  private fun inviteToChampAction(player: Player){
    lifecycleScope.launch(Dispatchers.Main) {
      removeKeyBoard()
      withContext(Dispatchers.IO) {
        leaderboardViewModel.invitePlayerToChampionship(
          leaderboardViewModel.currentChamp.value?.uuid,
          player
        )
      }
    }
  }

  fun goToSearchPlayersToInvite(){
    // Hides the card before the search screen is added on top.
    binding.inviteCard.visibility = View.GONE
    // Activity mode gives the search screen an invite callback, profile clicks and back handling.
    // The championship search screen gets no callbacks from here.
    if(currentEventType == TYPE_OF_EVENT.activity){
      SearchPlayerFragment.create(true){
        inviteToActivityAction(it)
      }.apply {
        setOnItemClickListener {
          showPlayerProfile(it)
        }
        setOnBackClickListener {
          this@InvitePlayersFragment.onBackPressed()
        }
        this@InvitePlayersFragment.addFragmentFull(this, addToBackStack = true)
      }
    }else{
      SearchInviteToChampFragment().apply {
        this@InvitePlayersFragment.addFragmentFull(this, addToBackStack = true)
      }
    }

  }

  fun tellFriendAction(){
    // Returns until a championship page has loaded. Activity mode never sets champInvitation, so
    // in that mode the share does nothing.
    if (!::champInvitation.isInitialized) return
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    // Fills the share text with the discount amount and the voucher code from the referral.
    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_share_text, champInvitation.referralCode.discountAmountOff, champInvitation.referralCode.voucherCode))
    startActivity(Intent.createChooser(shareIntent, getString(R.string.invite_friends_via)))
  }

  //-------------------------------------------------------------------------------------------------
  override fun onDestroy(){
    super.onDestroy()
    // In activity mode, the host's action bar is hidden when this fragment is destroyed.
    if (currentEventType == TYPE_OF_EVENT.activity) (activity as MainActivity).supportActionBar?.hide()
  }

  override fun onBackPressed(){
    // The keyboard is dismissed before the base class handles the back navigation.
    removeKeyBoard()
    super.onBackPressed()
  }

  companion object{
    /**
     * These factories set currentEventType and the matching event field, and put them in the
     * arguments for onCreate to restore.
     */
    fun createFromActivities(
      act: ActivityGC,
      listener: OnAppBarSetListener? = null,
      listener2: OnOpenMenuListener? = null
    ) = InvitePlayersFragment().apply {
      this.currentActivity = act
      this.currentEventType = TYPE_OF_EVENT.activity
      // The activity is saved as Gson JSON because onCreate parses it back with Gson. The
      // listeners are not saved, and the ?. calls on them cope with null after re-creation.
      arguments = Bundle().apply { putString("type", TYPE_OF_EVENT.activity.name); putString("activity", Gson().toJson(act)) }
      mOnAppBarSetListener = listener
      mOnOpenMenuListener = listener2
    }

    fun createFromChampionship(
      champ: Championship,
      listener: OnAppBarSetListener? = null,
      listener2: OnOpenMenuListener? = null
    ) = InvitePlayersFragment().apply {
      this.currentChamp = champ
      this.currentEventType = TYPE_OF_EVENT.championship
      // The championship goes in as a Parcelable under "champ", the key onCreate reads.
      arguments = Bundle().apply { putString("type", TYPE_OF_EVENT.championship.name); putParcelable("champ", champ) }
      mOnAppBarSetListener = listener
      mOnOpenMenuListener = listener2
    }
  }
}
