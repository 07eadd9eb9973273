/*
 * Renders finished matches as feed cards: a title and date line, both players' names, photos and
 * points changes, per-player score rows, and a coloured flag for practice, won or undecided games.
 * Matches are appended through insertItems into gamesList. onBindViewHolder fills each recycled
 * holder by calling the text, points, score and winner helpers in turn, and each helper first
 * resets what it may show so nothing carries over from a previous row. Each player's half of the
 * card opens that player's profile through the goToPlayerProfile callback.
 */
package com.torrinia.android.feeds.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.stream.Result
import com.torrinia.torrinia.R
import java.util.Date

class PlayedGameAdapter(private val result: Result, val goToPlayerProfile: (player: Player) -> Unit) : RecyclerView.Adapter<PlayedGameAdapter.PlayedGameItemViewHolder>() {
    /**
     * Other code can read this list, but only the adapter can replace it; rows are added through
     * insertItems so the adapter gets an insert notification.
     */
    var gamesList: MutableList<Match> = mutableListOf()
        private set

    fun insertItems(matchToAdd: Match) {
        gamesList.add(matchToAdd)
        // Appends at the end, so a list of five matches notifies position 5.
        notifyItemInserted(gamesList.size - 1)
    }

    private fun setImage(context: Context, view: ImageView, photoUrl: String) {
        // Unlike the member list, every URL is passed through PhotoHelper with the thumb6 size,
        // and the default player image covers loading and errors.
        Glide.with(context)
                .load(PhotoHelper.resolvePhotoUrl(photoUrl, "thumb6"))
                .apply(RequestOptions().placeholder(R.drawable.default_player))
                .apply(RequestOptions().error(R.drawable.default_player))
                .apply(RequestOptions().centerCrop())
                .into(view)
    }

    @SuppressLint("SetTextI18n")
    private fun setGameInfoPlayedGame(context: Context, titleView: TextView, infoView: TextView, match: Match) {
        val playerName = match.playerA?.firstName
        // The title falls back to the match's sport when there is no championship name.
        val championshipName = match.championship?.name ?: match.details?.sport
        val title = context.getString(R.string.played_game, playerName, championshipName)
        titleView.text = title

        // The stored date is treated as seconds and scaled to the milliseconds java.util.Date
        // expects, so 90 becomes 90000 ms.
        val date: Date = Date(match.date.toLong() * 1000)
        // The line is an abbreviated month, a day without a leading zero, then the club name,
        // taken from the match's own club info first and otherwise from its club's info.
        val info = DateFormat.format("MMM", date).toString() + " " + DateFormat.format("d", date) + ", " + (match.clubInfo?.name ?: match.club?.clubInfo?.name)
        infoView.text = info
    }

    private fun setPlayersInfoPlayedGame(firstNameView: TextView, secondNameView: TextView, pointsAView: TextView, pointsBView: TextView, match: Match, context: Context) {
        firstNameView.text = match.playerA?.firstName + " " + match.playerA?.lastName
        secondNameView.text = match.playerB?.firstName + " " + match.playerB?.lastName

        setPoints(match, pointsAView, pointsBView, context)

    }

    private fun setPoints(match: Match, pointsAView: TextView, pointsBView: TextView, context: Context) {
        // Both point labels are hidden first so a recycled card shows only the values this match
        // has.
        pointsAView.visibility = View.GONE
        pointsBView.visibility = View.GONE
        // Player A's side gets the winner's points when A's id equals winnerId, where two nulls
        // also count as equal; otherwise the sides are swapped.
        if (match.playerA?.userId == match.winnerId) {
            match.pointsWinner?.let {
                // A fractional value is truncated by toInt, so 12.7 winner points would read
                // +12pts.
                pointsAView.text = "+" + match.pointsWinner?.toInt() + "pts"
                pointsAView.visibility = View.VISIBLE
                pointsAView.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
            match.pointsLooser?.let {
                // No sign is added here, so the loser's text keeps whatever sign the value
                // carries; for example, -5 shows as -5pts.
                pointsBView.text = match.pointsLooser?.toInt().toString() + "pts"
                pointsBView.visibility = View.VISIBLE
                pointsBView.setTextColor(ContextCompat.getColor(context, R.color.red))
            }
        } else {
            match.pointsWinner?.let {
                pointsBView.text = "+" + match.pointsWinner?.toInt() + "pts"
                pointsBView.visibility = View.VISIBLE
                pointsBView.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
            match.pointsLooser?.let {
                pointsAView.text = match.pointsLooser?.toInt().toString() + "pts"
                pointsAView.visibility = View.VISIBLE
                pointsAView.setTextColor(ContextCompat.getColor(context, R.color.red))
            }
        }
    }

    private fun setWinnerTagPlayedGame(holder: PlayedGameItemViewHolder, match: Match) {

        // Both tags are hidden up front, and at most one is shown again below.
        holder.secondTag.visibility = View.GONE
        holder.firstTag.visibility = View.GONE
        // With a winner, that side gets its tag and the gray background while the other half stays
        // white; with no winner both halves are white and no tag shows.
        if (match.winnerId != null) {
            if (match.winnerId == match.playerA?.userId) {
                holder.firstTag.visibility = View.VISIBLE
                holder.layOne.setBackgroundColor(ContextCompat.getColor(holder.mContext as Activity, R.color.background_playedgame_gray))
                holder.layTwo.setBackgroundColor(ContextCompat.getColor(holder.mContext as Activity, R.color.white))
            } else {
                holder.secondTag.visibility = View.VISIBLE
                holder.layOne.setBackgroundColor(ContextCompat.getColor(holder.mContext as Activity, R.color.white))
                holder.layTwo.setBackgroundColor(ContextCompat.getColor(holder.mContext as Activity, R.color.background_playedgame_gray))
            }
        } else {
            holder.layOne.setBackgroundColor(ContextCompat.getColor(holder.mContext as Activity, R.color.white))
            holder.layTwo.setBackgroundColor(ContextCompat.getColor(holder.mContext as Activity, R.color.white))
        }

        // Flag colour for practice, won and lost games
        val colorId = when {
            // Branch order decides the colour: a practice game is always gray, a win by the
            // current user or by player A is green, any other known winner is red, and only a
            // missing winner with a non-null player A id reaches yellow. For example, a
            // non-practice game won by player A, who is not the current user, turns green at the
            // third branch before the red check is reached.
            match.practice -> R.color.gray40
            (match.winnerId != null && match.winnerId == TorriNiaApplication.userData.userId) -> R.color.green
            (match.winnerId == match.playerA?.userId) -> R.color.green
            (match.winnerId != null && match.winnerId != TorriNiaApplication.userData.userId) -> R.color.red
            else -> R.color.yellow
        }

        // The tint is applied to the flag's background drawable rather than to its image content.
        holder.flag.background.setTint(ContextCompat.getColor(holder.mContext.applicationContext, colorId))
    }

    private fun setGamesAdapter(holder: PlayedGameItemViewHolder, match: Match) {
        // Each player's score entry is the first one whose uuid equals that player's user id, and
        // a null score list yields null for both players.
        val playerAScores = match.score?.firstOrNull { it.uuid == match.playerA?.userId }
        val playerBScores = match.score?.firstOrNull { it.uuid == match.playerB?.userId }
        if (playerAScores != null && playerBScores != null) {

            // Each row gets its own horizontal layout manager and a GameAdapter given that
            // player's scores first and the opponent's second, so the two rows mirror each other.
            holder.firstContainer.layoutManager = LinearLayoutManager(holder.mContext, LinearLayoutManager.HORIZONTAL, false)
            holder.firstContainer.adapter = GameAdapter(playerAScores.score, playerBScores.score)

            holder.secondContainer.layoutManager = LinearLayoutManager(holder.mContext, LinearLayoutManager.HORIZONTAL, false)
            holder.secondContainer.adapter = GameAdapter(playerBScores.score, playerAScores.score)

        } else {
            // Without entries for both players the inner lists are emptied, so a recycled card
            // doesn't keep another match's scores.
            holder.firstContainer.adapter = null
            holder.secondContainer.adapter = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayedGameItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_newsfeed_playedgame_singleitem, parent, false);
        return PlayedGameItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: PlayedGameItemViewHolder, position: Int) {
        val game = gamesList[position]
        setGameInfoPlayedGame(holder.mContext, holder.gameTitle, holder.gameInfo, game)
        setPlayersInfoPlayedGame(holder.firstPlayerName, holder.secondPlayerName,
                holder.pointsA, holder.pointsB, game, holder.mContext)
        setGamesAdapter(holder, game)
        setWinnerTagPlayedGame(holder, game)

        // A missing player or photo URL clears any pending Glide load and falls back to the
        // default player image, and player B below is handled the same way.
        game.playerA?.photoUrl?.let { setImage(holder.mContext, holder.firstPlayerImage, it) } ?: run {
            Glide.with(holder.mContext).clear(holder.firstPlayerImage)
            holder.firstPlayerImage.setImageResource(R.drawable.default_player)
        }
        game.playerB?.photoUrl?.let { setImage(holder.mContext, holder.secondPlayerImage, it) } ?: run {
            Glide.with(holder.mContext).clear(holder.secondPlayerImage)
            holder.secondPlayerImage.setImageResource(R.drawable.default_player)
        }
    }

    override fun getItemCount(): Int {
        return gamesList.size
    }

    inner class PlayedGameItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        val firstPlayerImage: ImageView = itemView.findViewById(R.id.first_player_image)
        val secondPlayerImage: ImageView = itemView.findViewById(R.id.second_player_image)
        val firstPlayerName: TextView = itemView.findViewById(R.id.first_player_name)
        val secondPlayerName: TextView = itemView.findViewById(R.id.second_player_name)

        val gameTitle: TextView = itemView.findViewById(R.id.title_played_game)
        val gameInfo: TextView = itemView.findViewById(R.id.info_game)

        val firstTag: CardView = itemView.findViewById(R.id.first_tag)
        val secondTag: CardView = itemView.findViewById(R.id.second_tag)

        val layOne: LinearLayout = itemView.findViewById(R.id.lay_one)
        val layTwo: LinearLayout = itemView.findViewById(R.id.lay_two)

        val firstContainer: RecyclerView = itemView.findViewById(R.id.first_container_result)
        val secondContainer: RecyclerView = itemView.findViewById(R.id.second_container_result)
        val flag: ImageView = itemView.findViewById(R.id.champ_flag)

        val pointsA: TextView = itemView.findViewById(R.id.pointsA)
        val pointsB: TextView = itemView.findViewById(R.id.pointsB)

        init {
            layOne.setOnClickListener {
                // The position is read when tapped, so the click opens the player on the row the
                // holder now shows; a missing player does nothing.
                gamesList[adapterPosition].playerA?.let(goToPlayerProfile)
            }
            layTwo.setOnClickListener {
                gamesList[adapterPosition].playerB?.let(goToPlayerProfile)
            }
        }
    }
}
