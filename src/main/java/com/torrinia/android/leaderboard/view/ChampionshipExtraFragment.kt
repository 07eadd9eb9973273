/*
 * Shows one player's extra results for a single championship. The player and championship come
 * either from create or from the saved arguments. onCreate pushes them into two activity-scoped
 * view models that other screens in the activity share, and onCreateView binds them into the
 * layout. Between onStart and onStop a loader flag is observed: once it turns true, the spinner
 * gives way to the info layout. Match clicks open a GameInfoFragment, and the toolbar menu item
 * restarts MainActivity on the championships screen.
 */
package com.torrinia.android.leaderboard.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainFragmentType
import com.torrinia.android.game_entry.view.GameInfoFragment
import com.torrinia.android.leaderboard.viewmodel.ChallengeCompletedComponentViewModel
import com.torrinia.android.leaderboard.viewmodel.MatchResultComponentViewModel
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChampExtraInfoBinding

class ChampionshipExtraFragment: MainFeatureFragment() {

    companion object {

        /**
         * onCreate reads player and champ; both also travel in the arguments, so a fragment
         * recreated by the system restores them there.
         */
        fun create(pla: Player, championship : Championship): ChampionshipExtraFragment {
            return ChampionshipExtraFragment().also {
                it.player = pla
                it.champ = championship
                it.arguments = Bundle().apply {
                    putParcelable("player", pla)
                    putParcelable("champ", championship)
                }
            }
        }

    }

    lateinit var binding: LeaderboardChampExtraInfoBinding

    lateinit var player: Player
    lateinit var champ: Championship
    val playedMatchesViewModel: MatchResultComponentViewModel by activityViewModels()
    val challengeCompletedViewModel: ChallengeCompletedComponentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields set by create survive only for that instance, so a recreated fragment reads them
        // back from the arguments; a missing entry throws because of the non-null assertion.
        if (!::player.isInitialized) player = requireArguments().getParcelable("player")!!
        if (!::champ.isInitialized) champ = requireArguments().getParcelable("champ")!!

        // These view models are scoped to the activity, so each onCreate overwrites whatever
        // player and championship an earlier fragment stored in them.
        playedMatchesViewModel.player = player
        playedMatchesViewModel.champ = champ
        // Match clicks reported by the shared view model are routed back to this fragment's
        // matchItemClick.
        playedMatchesViewModel.matchItemClick = {
            matchItemClick(it)
        }

        challengeCompletedViewModel.player = player
        challengeCompletedViewModel.champ = champ
    }

    /*
    Launches the info of the match selected.
     */
    internal fun matchItemClick(m: Match) {
        val onClickListener = GameInfoFragment.create(
            player.userId,
            m,
            null
        ).also {
            // Hands this fragment's menu and app-bar listeners on to the game info screen before
            // it is added.
            it.mOnOpenMenuListener = mOnOpenMenuListener
            it.mOnAppBarSetListener = mOnAppBarSetListener
        }
        addFragmentFull(onClickListener, addToBackStack = true)
    }

    override fun onStart() {
        super.onStart()
        // Observing with viewLifecycleOwner needs the view, which onCreateView has already created
        // by the time onStart runs.
        playedMatchesViewModel.outterLoader.observe(viewLifecycleOwner){
            if(it){
                binding.loadingSpinner.hide()
                // Resets the shared flag so a stale true does not hide the spinner on the next
                // start; the resulting false emission is ignored by the check above.
                playedMatchesViewModel.outterLoader.postValue(false)
                binding.infoLayout.visibility=View.VISIBLE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Without this, each onStart would stack another observer on the same LiveData.
        playedMatchesViewModel.outterLoader.removeObservers(this.viewLifecycleOwner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LeaderboardChampExtraInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Safe to read player and champ here because onCreate always runs before onCreateView.
        binding.playerId = player.userId
        binding.champId = champ.uuid
        configToolbar()
        binding.loadingSpinner.show()
        showItemsOrEmpty()

        return binding.root
    }

    private fun showItemsOrEmpty(){
        // A championship with zero matches played shows the not-played message instead of the item
        // list.
        if(champ.matchesPlayed>0){
            binding.itemsContainer.visibility = View.VISIBLE
            binding.notPlayedMsg.visibility = View.GONE
        }else{
            binding.itemsContainer.visibility = View.GONE
            binding.notPlayedMsg.visibility = View.VISIBLE
        }
    }

    private fun configToolbar(){
        binding.toolbar.run {
            // The title is read from the view model, which onCreate has just filled with this
            // fragment's championship.
            title = challengeCompletedViewModel.champ?.name
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_arrow_back_24px)?.apply {
                setTint(ContextCompat.getColor(context, R.color.white))
            }
            navigationIcon = icon
            setNavigationOnClickListener {
                onBackPressed()
            }
            inflateMenu(R.menu.menu_champ_extrainfo)
            val moreInfoId = menu.findItem(R.id.more_info)
            moreInfoId.setOnMenuItemClickListener {
                // Throws if the championship has no uuid.
                showChampionshipPreselected(champ.uuid!!)
                true
            }
            moreInfoId?.icon?.setTint(ContextCompat.getColor(context, R.color.white))
        }
    }

    /*
    Forwards to MainActivity and shows the championship that is preset.
     */
    private fun showChampionshipPreselected(champId:String) {
        // These values must be set before startActivity, so the relaunched MainActivity can read
        // them.
        TorriNiaApplication.presetChampionship = champId
        MainActivity.forwarding = MainFragmentType.CHAMPIONSHIPS
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK discards the current task, so MainActivity starts fresh rather
        // than returning to an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
