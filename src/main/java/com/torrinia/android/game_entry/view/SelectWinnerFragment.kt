package com.torrinia.android.game_entry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.BaseFragment
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.util.showOverviewFragment
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.GameentrySelectwinnerFragmentBinding
import io.customer.sdk.CustomerIO

class SelectWinnerFragment : BaseFragment() {
    private lateinit var gameData: GameData
    private lateinit var binding: GameentrySelectwinnerFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        CustomerIO.instance().track("screen_game_select_winner")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.gameentry_selectwinner_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //The game data we pass will be the one with all the scores inside;
        arguments?.getParcelable<GameData>("game_data")?.let {
            gameData = it
        }
        //the Bundle with the information about if the winner was reviewing the score or setting a new one
        arguments?.getBoolean(EDIT_WINNER)?.let {
            val bundle = Bundle()
            //Keep only the edit flag and the game data in the arguments
            bundle.putBoolean(EDIT_WINNER, it)
            bundle.putParcelable("game_data", gameData)
            arguments = bundle
        }
        setToolBarActions()
        setOnClickListeners()
        setNamesOfPlayers()
        setPictureProfileOfBothPlayers()
    }

    //Set photo of both players
    private fun setPictureProfileOfBothPlayers() {
        (activity as MainActivity).apply {
            // The cast throws if the fragment is hosted by another activity. With no photo URL the
            // layout keeps its own image.
            mMainViewModel.player.value?.photoUrl?.let { setPicture(binding.ivPhotoFirstPlayer, it) }
        }
        gameData.opponent?.photoUrl?.let {
            setPicture(binding.ivPhotoSecondPlayer, it)
        }
    }

    //Set name of the opponent
    private fun setNamesOfPlayers() {
        gameData.opponent?.apply {
            binding.tvNameSecondPlayer.text = "$firstName $lastName"
        }
    }

    private fun setToolBarActions() {
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val tvSkip = binding.root.findViewById<TextView>(R.id.tv_skip)
        //Move back
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.title = getString(R.string.score)
        //Only show Skip option when we create a new game
        if(arguments!!.getBoolean(EDIT_WINNER)){
            tvSkip.visibility = View.GONE
        } else {
            tvSkip.visibility = View.VISIBLE
        }
    }

    //A changed winner against decisive scores clears the scores
    private fun getWinnerGameData(playerId: String) : GameData {
        // Scores are cleared only when the winner changes, player A has set scores and those
        // scores decide a winner. The && order matters: noTie() reads scorePlayerA.score with !!,
        // so the null checks must run first.
        return if(gameData.winnerId != playerId && gameData.scorePlayerA != null && gameData.scorePlayerA?.score != null && noTie()){
            gameData.copy(scorePlayerA = null, scorePlayerB = null, winnerId = playerId)
        } else {
            gameData.copy(winnerId = playerId)
        }
    }

    /**
     * Returns true when one player won more sets. A [6,3,6] vs B [4,6,2] gives +1 -1 +1 = 1, so
     * true. [6,4] vs [4,6] gives 0, so false. Equal games in a set count for neither player.
     */
    fun noTie(): Boolean {
        var tie = 0
        // Needs scorePlayerB.score non-null and at least as long as A's list, or the !! calls
        // throw.
        for (i in 0 until gameData.scorePlayerA?.score!!.size) {
            if (gameData.scorePlayerA?.score?.get(i)!! > gameData.scorePlayerB?.score?.get(i)!!) {
                tie++
            }
            if (gameData.scorePlayerA?.score?.get(i)!! < gameData.scorePlayerB?.score?.get(i)!!) {
                tie--
            }
        }
        return tie != 0
    }


    //CLICK LISTENERS
    private fun setOnClickListeners() {
        binding.cvFirstPlayer.setOnClickListener {
            val winnerPlayerId = TorriNiaApplication.Companion.userData.userId
            //When a winner is set, we return if its the winner or opponent
            val gameDataFinal = getWinnerGameData(winnerPlayerId)
            showOverviewFragment(activity as AppCompatActivity, gameDataFinal)
        }
        binding.cvSecondPlayer.setOnClickListener {
            // Without an opponent this card does nothing on click.
            gameData.opponent?.let { opponent ->
                //When a winner is set, we return if its the winner or opponent
                val gameDataFinal = getWinnerGameData(opponent.userId)
                showOverviewFragment(activity as AppCompatActivity, gameDataFinal)
            }
        }
        //Skipping leaves the game without a winner
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val tvSkip = binding.root.findViewById<TextView>(R.id.tv_skip)
        tvSkip.setOnClickListener {
            // Skipping also clears any winner set earlier.
            val gameDataFinal = gameData.copy(winnerId = null)
            showOverviewFragment(activity as AppCompatActivity, gameDataFinal)
        }
        toolbar.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun setPicture(image : ImageView, photoUrl: String){
        // Requires an attached fragment. Both loading and failure show the default player image.
        Glide.with(context!!)
            .load(PhotoHelper.resolvePhotoUrl(photoUrl, "thumb6"))
            .apply(RequestOptions().placeholder(R.drawable.default_player))
            .apply(RequestOptions().error(R.drawable.default_player))
            .apply(RequestOptions.noTransformation())
            .into(image)
    }

    companion object {
        const val WINNER_FRAGMENT_TAG = "winner_fragment_tag"
        const val EDIT_WINNER = "edit_winner"

        //to use this fragment from other fragments we need a static creator
        fun create(gd : GameData, data : Boolean) : SelectWinnerFragment{
            val fragment = SelectWinnerFragment()
            //The edit flag decides whether the skip option is shown
            val bundle = Bundle()
            bundle.putBoolean(EDIT_WINNER, data)
            bundle.putParcelable("game_data", gd)
            fragment.arguments = bundle
            //We assign gameData that we have to pass to next fragment
            fragment.gameData = gd
            return fragment
        }
    }
}
