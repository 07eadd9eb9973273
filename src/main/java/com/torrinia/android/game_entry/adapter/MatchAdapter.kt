/*
 * Feeds a RecyclerView with a player's matches, split into a review section for unconfirmed
 * matches and month sections for confirmed ones, and handles the actions offered on each match
 * card. The constructor and insertMatchesNextPage keep listOfMatches ordered unconfirmed-first and
 * rebuild listOfItemsViewAndPosInList, which maps every adapter position to a header or to an
 * index in listOfMatches. The view type, item count and binding all read that map.
 * MatchViewHolder.bind fills a card through the set* helpers, and its left and right buttons go to
 * actionsOnLeftButton and actionsOnRightButton, which pick the same three cases that
 * setButtonsOptions used to label them. Server calls run as Rx subscriptions, one per kind of
 * action, and end in reloadMatches, while dialogs and fragments open on the hosting
 * AppCompatActivity.
 */
package com.torrinia.android.game_entry.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.events.sendEvent
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.util.showScoreFragment
import com.torrinia.android.game_entry.util.showSearchOpponentFragment
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.matches.MatchPayload
import com.torrinia.android.model.matches.MatchResponse
import com.torrinia.android.model.matches.MatchesResponse
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import de.hdodenhof.circleimageview.CircleImageView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.Date

/**
 * itemClickListener receives the tapped match's uuid together with the current
 * disputeMatchListener. reloadMatches is called after each successful server change. showLoading
 * is switched on before the confirm and practice requests and switched off here only when they
 * fail.
 */
class MatchAdapter(matchData: MatchesResponse,
                   val itemClickListener: (matchUuid: String, disputeMatchListener: ((Match) -> Unit)?) -> Unit,
                   val reloadMatches: () -> Unit,
                   private val showLoading: (Boolean) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Matches in display order, with every unconfirmed match before every confirmed one; the
     * indexes in the item map point into this list.
     */
    val listOfMatches = mutableListOf<Match>()
    /**
     * Each server action keeps its own subscription, so a repeated tap cancels the pending request
     * of the same kind before a new one starts (see unsubscribe).
     */
    private var confirmMatchSubscription: Subscription? = null
    private var practiceMatchSubscription: Subscription? = null
    private var removeMatchSubscription: Subscription? = null
    /**
     * Set from outside. disputeMatch does nothing while it is null, and every card tap hands it to
     * itemClickListener.
     */
    var disputeMatchListener: ((Match) -> Unit)? = null
    // Each item is (view type, index in listOfMatches): 0 is a header, 1 is a match
    val listOfItemsViewAndPosInList = mutableListOf<Pair<Int, Int>>()

    init {
        // Two filters instead of a sort keep the server order inside each group.
        listOfMatches.addAll(matchData.data.filter { !it.confirmed })
        listOfMatches.addAll(matchData.data.filter { it.confirmed })
        // The item map is still empty here, so no clear is needed before building it.
        calculateItemsPosition()
    }

    /**
     * New matches are added, then unconfirmed matches are moved ahead of confirmed ones, each
     * keeping its order. The item map is then rebuilt from scratch, and the whole list is redrawn.
     */
    fun insertMatchesNextPage(newPage: MatchesResponse) {
        listOfMatches.addAll(newPage.data)
        listOfMatches.sortBy { it.confirmed }
        // calculateItemsPosition only appends, so without this clear the old headers and items
        // would stay ahead of the new ones.
        listOfItemsViewAndPosInList.clear()
        calculateItemsPosition()
        notifyDataSetChanged()
    }

    // Unconfirmed matches come under one review header, confirmed ones get a header per month
    private fun calculateItemsPosition() {
        // Example: two unconfirmed matches and three confirmed ones in months X, X and Y give
        // header, (1,0), (1,1), header, (1,2), (1,3), header, (1,4), which is eight positions in
        // all. An empty list yields no items.
        if (listOfMatches.isNotEmpty()) {
            if (listOfMatches.any  { !it.confirmed }) {
                // Headers are stored as (0, 0) and their second value is never read, because
                // HeaderViewHolder.bind works out the header text itself.
                listOfItemsViewAndPosInList.add(Pair(0, 0))
                // Unconfirmed matches fill the first indexes of listOfMatches, so the running
                // position is also the list index.
                listOfMatches.filter { !it.confirmed }.forEachIndexed { pos, _ ->
                    listOfItemsViewAndPosInList.add(Pair(1, pos))
                }
            }
            if (listOfMatches.any { it.confirmed }) {
                listOfItemsViewAndPosInList.add(Pair(0, 0))
                // The first confirmed match sits right after the unconfirmed ones, at an index
                // equal to their count, and always opens the first month section without any
                // comparison.
                listOfItemsViewAndPosInList.add(Pair(1, listOfMatches.count { !it.confirmed }))
                listOfMatches.filter { it.confirmed }.forEachIndexed { pos, _ ->
                    if (pos != 0) {
                        // Each later confirmed match is compared by month name with the confirmed
                        // match before it. Dates are in seconds, hence the multiplication by 1000.
                        val currentDate = listOfMatches.filter { it.confirmed }[pos - 1].date.toLong()
                        val previousDate = listOfMatches.filter { it.confirmed }[pos].date.toLong()
                        val currentMonth = DateHelper.getMonthName(Date(currentDate * 1000))
                        val previousMonth = DateHelper.getMonthName(Date(previousDate * 1000))
                        // The unconfirmed count is added to turn the position among confirmed
                        // matches into a listOfMatches index.
                        val posInList = pos + listOfMatches.count { !it.confirmed }
                        if (currentMonth == previousMonth) {
                            listOfItemsViewAndPosInList.add(Pair(1, posInList))
                        } else {
                            // A month change opens a new section. As a result every header is
                            // immediately followed by a match item, which HeaderViewHolder.bind
                            // relies on.
                            listOfItemsViewAndPosInList.add(Pair(0, 0))
                            listOfItemsViewAndPosInList.add(Pair(1, posInList))
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only match items use the index stored in the pair; headers build their own text.
        if (getItemViewType(position) == 0) {
            (holder as HeaderViewHolder).bind()
        } else {
            (holder as MatchViewHolder).bind(listOfMatches[listOfItemsViewAndPosInList[position].second])
        }
    }

    private fun setMatchImage(holder: MatchViewHolder, match: Match) {
        // With no picture list the frame's visibility is left unchanged. An empty list hides the
        // frame; otherwise the last picture's thumbnail is shown.
        match.pictures?.let { pictures ->
            if (pictures.isNotEmpty()) {
                pictures.last().thumbnailUrl?.also {
                    setPicture(holder.mContext, it, holder.imageAfterMatch)
                }
                holder.imageAfterMatchFrame.visibility = View.VISIBLE
            } else {
                holder.imageAfterMatchFrame.visibility = View.GONE
            }
        }
    }

    private fun setChampFlag(holder: MatchViewHolder, match: Match) {
        when(match.championship) {
            null -> holder.champFlag.visibility = View.GONE
            else -> holder.champFlag.visibility = View.VISIBLE
        }
    }

    private fun setGamesResult(holder: MatchViewHolder, match: Match) {
        // Hidden first so that a recycled card without a score does not show the previous match's
        // games.
        holder.gamesContainer.visibility = View.GONE
        match.score?.let {
            if (it.isNotEmpty()) {
                holder.gamesContainer.visibility = View.VISIBLE
                holder.gamesContainer.layoutManager = LinearLayoutManager(holder.mContext, LinearLayoutManager.HORIZONTAL, false)
                val gameSets: MutableList<Pair<Int, Int>> = mutableListOf()
                // Pairs game i of the first score entry with game i of the second, so [6, 4] and
                // [3, 6] give (6, 3) and (4, 6). The second entry needs at least as many games as
                // the first.
                for (i in 0 until it[0].score.size) {
                    gameSets.add(Pair(it[0].score[i], it[1].score[i]))
                }
                holder.gamesContainer.adapter = GameAdapter(gameSets)
            }
        }
    }

    private fun setPlayerInfo(holder: MatchViewHolder, match: Match) {
        // This informations are going to be empty if we don't receive players.
        holder.secondName.visibility = View.GONE
        holder.secondPhoto.visibility = View.GONE

        // The club name comes from match.club first, then from match.clubInfo, and is empty when
        // neither has one.
        val club = match.club?.clubInfo?.name ?: match.clubInfo?.name ?: "" // This is a fallback...

        // Formatted as month abbreviation, day and year from a timestamp in seconds.
        val date = Date(match.date.toLong() * 1000)
        val monthOfMatch = DateFormat.format("MMM", date).toString()
        val dayOfMatch = DateFormat.format("d", date).toString()
        val yearOfMatch = DateFormat.format("yyyy", date).toString()

        val matchDate = "$monthOfMatch $dayOfMatch, $yearOfMatch"
        // The opponent is the player who did not create the match; their first name appears in the
        // waiting-for-confirmation note.
        val opponent = if (match.createdBy == match.playerA?.userId) {
            match.playerB
        } else {
            match.playerA
        }

        // The waiting note is added only to unconfirmed matches that are practice or already have
        // a winner.
        holder.matchInfo.text = if (match.confirmed || (!match.practice && match.winnerId == null)) matchDate + ", " + club
            else matchDate + ", " + club + " ("+ holder.mContext.getString(R.string.waiting_confirmation_by, opponent?.firstName)+ ")"

        match.playerA?.also {
            // The signed-in user is shown with the "me" string instead of their name.
            holder.firstName.text = if (it.userId == TorriNiaApplication.userData.userId) {
                holder.mContext.getString(R.string.me)
            } else {
                it.firstName + ' ' + it.lastName
            }
            setPicture(holder.mContext, it.photoUrl ?: "", holder.firstPhoto)
        }

        match.playerB?.also {
            holder.secondName.text = if (it.userId == TorriNiaApplication.userData.userId) {
                holder.mContext.getString(R.string.me)
            } else {
                it.firstName + ' ' + it.lastName
            }
            holder.secondName.visibility = View.VISIBLE
            holder.secondPhoto.visibility = View.VISIBLE
            setPicture(holder.mContext, it.photoUrl ?: "", holder.secondPhoto)

        }

        setPoints(match, holder.pointsA, holder.pointsB, holder.mContext)

        // Both typefaces are set on every bind because recycled views keep their previous
        // typeface.
        if (match.playerA?.userId == match.winnerId) {
            holder.firstName.setTypeface(null, Typeface.BOLD)
        } else {
            holder.firstName.setTypeface(null, Typeface.NORMAL)
        }

        if (match.playerB?.userId == match.winnerId) {
            holder.secondName.setTypeface(null, Typeface.BOLD)
        } else {
            holder.secondName.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun setPoints(match: Match, aValueTextview: TextView, bValueTextView: TextView, context: Context) {
        // Cleared first so that recycled cards without points show none.
        aValueTextview.text = ""
        bValueTextView.text = ""
        // Example: playerA won with pointsWinner 12.7 and pointsLooser 8.0, giving "+12pts" in
        // green on A and "8pts" in red on B; toInt drops the fraction.
        if (match.playerA?.userId == match.winnerId) {
            match.pointsWinner?.also {
                aValueTextview.text = "+${it.toInt()}pts"
                aValueTextview.visibility = View.VISIBLE
                aValueTextview.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
            match.pointsLooser?.also {
                bValueTextView.text = "${it.toInt()}pts"
                bValueTextView.visibility = View.VISIBLE
                bValueTextView.setTextColor(ContextCompat.getColor(context, R.color.red))
            }
        } else {
            // Reached whenever playerA is not the winner, including matches with no winner, so in
            // those cases the winner points are put on B.
            match.pointsWinner?.also {
                bValueTextView.text = "+${it.toInt()}pts"
                bValueTextView.visibility = View.VISIBLE
                bValueTextView.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
            match.pointsLooser?.also {
                aValueTextview.text = "${it.toInt()}pts"
                aValueTextview.visibility = View.VISIBLE
                aValueTextview.setTextColor(ContextCompat.getColor(context, R.color.red))
            }
        }
    }

    private fun setButtonsOptions(holder: MatchViewHolder, match: Match) {
        // Buttons appear only on unconfirmed matches, and then only when the user did not create
        // the match or when a non-practice match still has no winner. Because confirmed matches
        // never show buttons, the button handlers can derive the list index from the position
        // alone.
        if (!match.confirmed && (
            match.createdBy != TorriNiaApplication.userData.userId
            || (match.winnerId == null && !match.practice)
        )) {
            holder.buttonLayout.visibility = View.VISIBLE

            // The opts order is left label, left text color, left icon, right label. These three
            // cases match the branches of actionsOnLeftButton and actionsOnRightButton in the same
            // order, so a change here needs the same change there.
            val opts = if(match.playerA == null || match.playerB == null) {
                arrayOf(R.string.set_opponent, R.color.yellow, R.drawable.ic_person_yellow_24dp, R.string.remove)
            } else {
                if (match.winnerId != null || match.practice) {
                    arrayOf(R.string.confirm, R.color.green, R.drawable.ic_check_green_24dp, R.string.dispute)
                } else {
                    arrayOf(R.string.enter_score, R.color.yellow, R.drawable.ic_icon_24_score_yellow, R.string.practice)
                }
            }

            holder.leftText.text = holder.mContext.getText(opts[0])
            holder.leftText.setTextColor(ContextCompat.getColor(holder.mContext.applicationContext, opts[1]))
            holder.leftIcon.setImageDrawable(holder.mContext.getDrawable(opts[2]))
            holder.rightButton.text = holder.mContext.getText(opts[3])
        } else {
            holder.buttonLayout.visibility = View.GONE
        }
    }

    private fun setMatchResult(holder: MatchViewHolder, match: Match) {
        // Practice is tested first, so a practice match with a winner still reads as practice. A
        // non-practice match with no winner shows as played.
        val opts =  when {
            match.practice -> arrayOf(R.color.gray40, R.string.practice)
            match.winnerId != null && match.winnerId == TorriNiaApplication.userData.userId -> arrayOf(R.color.green, R.string.gcl_victory)
            match.winnerId != null && match.winnerId != TorriNiaApplication.userData.userId -> arrayOf(R.color.red, R.string.gcl_defeat)
            else -> arrayOf(R.color.yellow, R.string.played)
        }

        setResultColor(holder, opts[0])
        holder.result.text = holder.mContext.getText(opts[1])

        // Unconfirmed matches draw their result at half opacity.
        val alpha: Float = if (match.confirmed) 1F else 0.5F

        (arrayOf(holder.result, holder.resultColor)).forEach {
            it.alpha = alpha
        }
    }

    /**
     * One color tints the result text, the vertical bar and the championship flag.
     */
    private fun setResultColor(holder: MatchViewHolder, color: Int) {
        holder.result.setTextColor(ContextCompat.getColor(holder.mContext.applicationContext, color))
        holder.resultColor.setBackgroundColor(ContextCompat.getColor(holder.mContext.applicationContext, color))
        holder.champFlag.background.setTint(ContextCompat.getColor(holder.mContext.applicationContext, color))
    }

    private fun setPicture(context: Context, url: String, image: ImageView) {
        // URLs containing the DIMENSION marker are first passed to PhotoHelper.resolvePhotoUrl
        // with thumb6; other URLs load unchanged.
        val resolvedUrl = if (url.contains("DIMENSION")) {
            PhotoHelper.resolvePhotoUrl(url, "thumb6")
        } else {
            url
        }
        // The default player drawable shows while loading and also when loading fails.
        Glide.with(context).load(resolvedUrl).apply(RequestOptions().placeholder(R.drawable.default_player)).apply(RequestOptions().error(R.drawable.default_player))
                .apply(RequestOptions.centerCropTransform())
                .into(image)
    }

    inner class HeaderViewHolder(headerLayout: View): RecyclerView.ViewHolder(headerLayout) {
        private val mContext = headerLayout.context
        private val headerText: TextView = headerLayout.findViewById(R.id.header)

        fun bind() {
            // Position 0 is the review header whenever any match is unconfirmed, and its text adds
            // their count in parentheses. Any other header takes its month from the match at the
            // next position, which calculateItemsPosition always makes a match item.
            if (adapterPosition == 0 && listOfMatches.any { !it.confirmed }) {
                val count = listOfMatches.count { !it.confirmed }
                headerText.text = "${mContext.getText(R.string.review)} ($count)"
            } else {
                headerText.text = DateHelper.getFullNameMonthOfYear(
                    mContext, Date(listOfMatches[listOfItemsViewAndPosInList[adapterPosition + 1].second].date.toLong() * 1000)
                )
            }
        }
    }

    inner class MatchViewHolder(matchLayout: View): RecyclerView.ViewHolder(matchLayout) {
        val mContext: Context = matchLayout.context

        val resultColor: RelativeLayout = matchLayout.findViewById(R.id.vertical_bar_color)

        val firstName: TextView = matchLayout.findViewById(R.id.tv_name_first_player)
        val pointsA: TextView = matchLayout.findViewById(R.id.points_a)

        val secondName: TextView = matchLayout.findViewById(R.id.tv_name_second_player)
        val pointsB: TextView = matchLayout.findViewById(R.id.points_b)

        val firstPhoto: CircleImageView = matchLayout.findViewById(R.id.iv_photo_first_player)
        val secondPhoto: CircleImageView = matchLayout.findViewById(R.id.iv_photo_second_player)

        val rightButton: Button = matchLayout.findViewById(R.id.right_button)
        private val leftButton: View = matchLayout.findViewById(R.id.left_button)
        val leftIcon: ImageView = matchLayout.findViewById(R.id.left_icon)
        val leftText: TextView = matchLayout.findViewById(R.id.left_text)

        val result: TextView = matchLayout.findViewById(R.id.tv_result)
        val matchInfo: TextView = matchLayout.findViewById(R.id.tv_date)

        val buttonLayout: LinearLayout = matchLayout.findViewById(R.id.match_buttons_layout)

        val imageAfterMatch: ImageView = matchLayout.findViewById(R.id.image_after_match)
        val imageAfterMatchFrame: CardView = matchLayout.findViewById(R.id.image_after_match_frame)

        val gamesContainer: RecyclerView = matchLayout.findViewById(R.id.match_result_container)
        private val matchItem: LinearLayout = matchLayout.findViewById(R.id.match_card_layout)

        val champFlag: ImageView = matchLayout.findViewById(R.id.champ_flag)

        init {
            // A card tap finds its match through the item map, so it works in every section.
            matchItem.setOnClickListener {
                itemClickListener(listOfMatches[listOfItemsViewAndPosInList[adapterPosition].second].uuid, disputeMatchListener)
            }

            leftButton.setOnClickListener {
                // Position minus one equals the list index only in the review section, right after
                // its single header. This holds because setButtonsOptions shows buttons only on
                // unconfirmed matches.
                actionsOnLeftButton(listOfMatches[adapterPosition - 1], mContext)
            }

            rightButton.setOnClickListener {
                actionsOnRightButton(listOfMatches[adapterPosition - 1], mContext)
            }
        }

        /**
         * Fills every part of the card for this match. setMatchResult also tints the championship
         * flag, whose visibility is decided by setChampFlag.
         */
        fun bind(match: Match) {
            setButtonsOptions(this, match)
            setMatchResult(this, match)
            setPlayerInfo(this, match)
            setGamesResult(this, match)
            setMatchImage(this, match)
            setChampFlag(this, match)
        }
    }

    /**
     * Branches in the same order as the left-button labels in setButtonsOptions. A missing player
     * leads to opponent search, a non-practice match without a winner leads to score entry, and
     * anything else opens the confirm dialog.
     */
    fun actionsOnLeftButton(match: Match, contxt: Context) {
        if (match.playerA == null || match.playerB == null) {
            setOpponent(match, contxt)
        } else {
            if (match.winnerId == null && !match.practice) {
                goToEnterScore(match, contxt)
            } else {
                showConfirmDialog(match, contxt)
            }
        }
    }

    /**
     * Inflated without a parent because the dialog hosts it as its custom view.
     */
    private fun showConfirmDialog(match: Match, mContext: Context) {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.gameentry_confirm_dialog, null)

        val dialog = GcMaterialDialog.Builder(mContext).customView(view, false).cancelable(true).build()

        setInfoPlayerDialog(match, view)

        view.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            dialog.dismiss()
        }

        // Save starts the confirm request and switches the dialog to its result state at once,
        // without waiting for the server reply.
        view.findViewById<Button>(R.id.save_button).setOnClickListener {
            confirmMatch(match)
            changeInfoCloseDialog(match, view)
        }

        // The cancel button dismisses the dialog just like the close button.
        view.findViewById<Button>(com.zendesk.sdk.R.id.cancel_button).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Used when neither player is the winner: both player layouts stay visible and both winner
     * badges are hidden. It returns the first player's image id for the caller to show.
     */
    private fun noWinnerInPracticeMatch(view: View): Int {
        view.findViewById<LinearLayout>(R.id.ly1).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.ly2).visibility = View.VISIBLE
        view.findViewById<CardView>(R.id.winner1).visibility = View.GONE
        view.findViewById<CardView>(R.id.winner2).visibility = View.GONE
        return R.id.img1
    }

    /**
     * Shows only the second player's layout with its winner badge, applies the given params to it
     * and returns the second image id.
     */
    private fun secondPlayerWinMatch(layoutParams: RelativeLayout.LayoutParams, view: View): Int {
        view.findViewById<LinearLayout>(R.id.ly2).visibility = View.VISIBLE
        view.findViewById<CardView>(R.id.winner2).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.ly1).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.ly2).layoutParams = layoutParams
        return R.id.img2
    }

    private fun firstPlayerWinMatch(layoutParams: RelativeLayout.LayoutParams, view: View): Int {
        view.findViewById<LinearLayout>(R.id.ly1).visibility = View.VISIBLE
        view.findViewById<CardView>(R.id.winner1).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.ly2).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.ly1).layoutParams = layoutParams
        return R.id.img1
    }

    private fun changeInfoCloseDialog(match: Match, view: View) {
        // Wrap-content params with zero margins are applied to the winner's layout.
        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        // Only the two branches below make the returned image view visible.
        if (match.winnerId == match.playerA?.userId) {
            firstPlayerWinMatch(params, view)
        } else {
            val targetVisibilityViewId: Int = when {
                match.winnerId == match.playerB?.userId -> secondPlayerWinMatch(params, view)
                else -> noWinnerInPracticeMatch(view)
            }

            view.findViewById<CircleImageView>(targetVisibilityViewId).visibility = View.VISIBLE
        }

        // The texts change only when the user is not the winner. A missing or blank winner gets
        // the practice texts, and another player's win gets the consolation texts; a user win
        // keeps the titles set by setInfoPlayerDialog.
        if(match.winnerId == null || match.winnerId.isBlank() || match.winnerId != TorriNiaApplication.userData.userId) {
            val opts = if (match.winnerId == null || match.winnerId.isBlank() || match.winnerId == TorriNiaApplication.userData.userId) {
                arrayOf(R.string.practice_game, R.string.practice_tip)
            } else {
                arrayOf(R.string.better_luck, R.string.resume_lost)
            }
            view.findViewById<TextView>(R.id.result_title).text = view.context.getString(opts[0])
            view.findViewById<TextView>(R.id.result_resume).text = view.context.getString(opts[1])
        }

        // Save is hidden and the cancel view is shown in its place.
        view.findViewById<Button>(R.id.save_button).visibility = View.GONE
        view.findViewById<CardView>(R.id.cancel_view).visibility = View.VISIBLE
    }

    private fun setInfoPlayerDialog(match: Match, view: View) {
        match.playerA?.photoUrl?.also {
            setPicture(view.context, it, view.findViewById(R.id.img1))
        }
        match.playerB?.photoUrl?.also {
            setPicture(view.context, it, view.findViewById(R.id.img2))
        }
        // The opponent's first name is taken from the signed-in user's point of view.
        val opponentName = if (TorriNiaApplication.userData.userId == match.playerA?.userId) {
            match.playerB?.firstName
        } else {
            match.playerA?.firstName
        }
        view.findViewById<TextView>(R.id.result_resume).text =
            view.context.getString(R.string.dialog_result_resume, opponentName)
        // A null or blank winner gives the practice title and leaves the background unchanged.
        // Otherwise the gradient and the title depend on whether the user won, and the winner's
        // layout is brought in front of the other.
        if (match.winnerId == null || match.winnerId.isBlank()) {
            val title = view.context.getString(R.string.practice_game)
            view.findViewById<TextView>(R.id.result_title).text = title
        } else {
            val gradient = when {
                TorriNiaApplication.userData.userId == match.winnerId -> R.drawable.gradient_background_won_drawable
                else -> R.drawable.gradient_background_lost_drawable
            }
            view.findViewById<ImageView>(R.id.gradient).background = view.context.getDrawable(gradient)
            val title = when {
                TorriNiaApplication.userData.userId == match.winnerId -> R.string.game_won
                else -> R.string.game_lost
            }
            view.findViewById<TextView>(R.id.result_title).text = view.context.getString(title)
            when (match.winnerId) {
                match.playerA?.userId -> view.findViewById<LinearLayout>(R.id.ly1).bringToFront()
                else -> view.findViewById<LinearLayout>(R.id.ly2).bringToFront()
            }
        }
    }

    /**
     * Mirrors actionsOnLeftButton. A missing player removes the match, a non-practice match
     * without a winner is turned into practice, and anything else is disputed.
     */
    fun actionsOnRightButton(match: Match, contxt: Context) {
        if(match.playerA == null || match.playerB == null) {
            removeMatch(match)
        } else {
            if (match.winnerId == null && !match.practice) {
                setAsPractice(match)
            } else {
                disputeMatch(match)
            }
        }
    }

    fun unsubscribe(subscription: Subscription?) {
        // Null and already-unsubscribed subscriptions are skipped, so this can be called before
        // any request has been made.
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    private fun setOpponent(match: Match, mContext: Context) {
        val date = Date(match.date.toLong() * 1000)
        // The opponent is whichever player is not the signed-in user. A null playerA is passed on
        // as null.
        val playerA = match.playerA.let {
            if (it?.userId == TorriNiaApplication.userData.userId) {
                match.playerB
            } else {
                it
            }
        }
        val clubInfo = match.club?.clubInfo
        val practice = match.practice
        val matchNote = match.privateNote
        val gameData = GameData(opponent = playerA, club = clubInfo, practice = practice, privateNote = matchNote,
                date = date)

        // The context must be an AppCompatActivity or the cast throws. The callback given here
        // hides the keyboard and pops the back stack.
        showSearchOpponentFragment(mContext as AppCompatActivity, gameData, true) {
            hideKeyboard(mContext)
            mContext.supportFragmentManager.popBackStack()
        }
    }

    private fun removeMatch(match: Match) {
        unsubscribe(removeMatchSubscription)
        // Only a successful delete reloads the list. Errors are only logged, and the loading
        // indicator is not used here.
        removeMatchSubscription = TorriNiaApiClient.api.deleteMatchRx(match.uuid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MatchesResponse>() {
                    override fun onNext(respMatches : MatchesResponse) {
                        sendEvent("matches", "removed", "")
                        reloadMatches()
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }
                })
    }

    private fun goToEnterScore(match: Match, mContext: Context) {
        val uuid = match.uuid
        val date = Date(match.date.toLong() * 1000)
        val playerA = match.playerA.let {
            if (it?.userId == TorriNiaApplication.userData.userId) {
                match.playerB
            } else {
                it
            }
        }
        val clubInfo = match.club?.clubInfo
        val practice = match.practice
        val matchNote = match.privateNote
        // Both values stay null for matches outside a championship.
        val gameRules = match.championship?.settings?.gameRules
        val champUuid = match.championship?.uuid

        // GameData carries the information needed to populate the Enter Score Fragment.
        val gameData = GameData(gameId = uuid, date = date, opponent = playerA, club = clubInfo, practice = practice,
            privateNote = matchNote, gameRules = gameRules, championshipId = champUuid)

        showScoreFragment(mContext as AppCompatActivity, gameData, true)
    }

    private fun setAsPractice(match: Match) {
        showLoading(true)
        // Every field of the current match is sent again, with only practice switched on. The
        // success path does not switch loading off itself.
        val payload = this.getMatchPayloadFromPayload(match).copy(practice = true)
        unsubscribe(practiceMatchSubscription)
        // The match is edited through editMatchRx, and the list is reloaded on success. Errors are
        // logged and turn the loading indicator off.
        practiceMatchSubscription = TorriNiaApiClient.api.editMatchRx(match.uuid, payload).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MatchResponse>() {
                    override fun onNext(response : MatchResponse) {
                        reloadMatches()
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        showLoading(false)
                    }
                })
    }

    /**
     * playerB in the payload is the opponent of the signed-in user, chosen the same way as in
     * setOpponent and goToEnterScore.
     */
    private fun getMatchPayloadFromPayload(match: Match): MatchPayload {
        // A match without club info sends no club, as the club is optional.
        return MatchPayload(clubId = match.club?.clubInfo?.clubId,
                club = match.club?.clubInfo,
                date = match.date,
                details = match.details,
                playerB = match.playerA.let {
                    if (it?.userId == TorriNiaApplication.userData.userId) {
                        match.playerB
                    } else {
                        it
                    }
                },
                practice = match.practice,
                privateNote = match.privateNote,
                score = match.score,
                winnerId = match.winnerId,
                championshipId = match.championship?.uuid
        )
    }

    private fun disputeMatch(match: Match) {
        // Acts only when a listener has been set.
        disputeMatchListener?.invoke(match)
    }

    private fun confirmMatch(match: Match) {
        // The success path leaves the loading indicator on and only calls reloadMatches.
        showLoading(true)
        unsubscribe(confirmMatchSubscription)
        // On success this reloads all matches. Errors are logged and turn the loading indicator
        // off.
        confirmMatchSubscription = TorriNiaApiClient.api.confirmMatchRx(match.uuid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MatchesResponse>() {
                    override fun onNext(respMatches : MatchesResponse) {
                        sendEvent("matches", "disputed", "")
                        reloadMatches()
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        showLoading(false)
                    }
                })
    }

    protected fun hideKeyboard(contxt: Context) {
        // The context must be an AppCompatActivity.
        val imm = ((contxt as AppCompatActivity).getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        // The keyboard is bound to the window of the focused view
        val view = contxt.currentFocus ?: View(contxt)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun getItemViewType(position: Int): Int {
        // 0 means header and 1 means match, as stored by calculateItemsPosition.
        return listOfItemsViewAndPosInList[position].first
    }

    override fun getItemCount(): Int {
        // Headers count as items, so this is larger than the number of matches whenever the list
        // is not empty.
        return listOfItemsViewAndPosInList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 gets the match layout.
        return if (viewType == 0) {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gameentry_adapter_month, parent, false))
        } else {
            MatchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gameentry_adapter_match, parent, false))
        }
    }
}
