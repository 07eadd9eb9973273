/*
 * Feeds a RecyclerView with ranked player rows and, in league mode, one extra separator row that
 * marks the qualifier cutoff. Each add method first removes the separator, inserts the players and
 * reports the insert range, then puts the separator back at the cutoff, so it moves instead of
 * piling up. getItemViewType picks separator rows out by their "SEPARATOR" user id. LeadViewHolder
 * styles each player row from the current user, the league colors and the constructor flags. Taps
 * and swipe-removal are passed out through the two callback lambdas.
 */
package com.torrinia.android.leaderboard.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.leaderboard.model.ChampionshipRank
import com.torrinia.android.leaderboard.model.Colors
import com.torrinia.android.leaderboard.model.PlayerRank
import com.torrinia.android.model.Player
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardPlayerItemBinding
import com.torrinia.torrinia.databinding.LeaderboardQualifierSeparatorBinding

class LeadPlayerAdapter(
	val showPoints: Boolean,
	val showRankPos: Boolean,
	private val itsLeague: Boolean = false,
	val hasRing: Boolean = false,
	private val numberOfQualifiers: Int = 0,
	val champ: Championship? = null,
	val itemClickAction: (PlayerRank, Colors?) -> Unit,
	val removeFromWatchlistAction: ((String) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * The ordinals serve as the view type ints shared by getItemViewType, onCreateViewHolder and
	 * onBindViewHolder.
	 */
	enum class LeaderItem { PLAYER, SEPARATOR }

	/**
	 * Holds player rows and the separator row together, so index i here is adapter position i; any
	 * direct change needs a matching notify call.
	 */
	val listOfPlayersRanked: MutableList<PlayerRank> = arrayListOf()

	/**
	 * The insert starts at the old size: 3 rows plus 2 new players gives
	 * notifyItemRangeInserted(3, 2). When skipSeparator is true, a separator that was removed is
	 * not put back.
	 */
	fun addPlayerAtEnd(skipSeparator: Boolean, players: List<PlayerRank>) {
		removeQualifierSeparator()
		listOfPlayersRanked.addAll(players)
		notifyItemRangeInserted(listOfPlayersRanked.size - players.size, players.size)
		if (!skipSeparator) {
			addQualifierSeparator()
		}
	}

	/**
	 * Shifting every rank changes which rows fall above the cutoff, so the separator is re-placed
	 * after the insert.
	 */
	fun addPlayersAtBeginning(players: List<PlayerRank>) {
		removeQualifierSeparator()
		listOfPlayersRanked.addAll(0, players)
		notifyItemRangeInserted(0, players.size)
		addQualifierSeparator()
	}

	/**
	 * i indexes the list after the separator is taken out, and it must lie between 0 and that
	 * size.
	 */
	fun addPlayersInBetween(i: Int, players: List<PlayerRank>) {
		removeQualifierSeparator()
		listOfPlayersRanked.addAll(i, players)
		notifyItemRangeInserted(i, players.size)
		addQualifierSeparator()
	}

	fun removePlayer(playerId: String) {
		val index = listOfPlayersRanked.indexOfFirst { it.player.userId == playerId }
		listOfPlayersRanked.removeAt(index)
		notifyItemRemoved(index)
	}

	/**
	 * Finds the separator by where addQualifierSeparator puts it. With 3 qualifiers, 2 players
	 * plus the separator (size 3) gives index 2, the last row. With 5 players plus the separator
	 * (size 6), it gives index 3.
	 */
	private fun removeQualifierSeparator() {
		if (listOfPlayersRanked.any { it.player.userId == "SEPARATOR" }) {
			// the separator sits at the end of the list when there are fewer players than qualifiers
			val index =
				if (listOfPlayersRanked.size <= numberOfQualifiers) listOfPlayersRanked.size - 1
				else numberOfQualifiers
			listOfPlayersRanked.removeAt(index)
			notifyItemRemoved(index)
		}
	}

	/**
	 * Works only for leagues with a positive cutoff. With 3 qualifiers, 2 players puts the
	 * separator at 2 (the end), and 5 players puts it at 3, after the top three. The rank of -1
	 * values is only a placeholder.
	 */
	private fun addQualifierSeparator() {
		if (itsLeague && numberOfQualifiers > 0) {
			val index =
				if (listOfPlayersRanked.size < numberOfQualifiers) listOfPlayersRanked.size
				else numberOfQualifiers
			listOfPlayersRanked.add(
				index,
				PlayerRank(Player().apply { userId = "SEPARATOR" }, ChampionshipRank(-1, -1, -1, -1))
			)
			notifyItemInserted(index)
		}
	}

	/**
	 * The removed range covers the separator too, because itemCount counts every row.
	 */
	fun clearPlayers() {
		notifyItemRangeRemoved(0, itemCount)
		listOfPlayersRanked.clear()
	}

	/**
	 * Joins whichever of city and ITN name are not blank. Both present gives "city, name", one
	 * present gives just that one, and none gives an empty string.
	 */
	private fun getInfoPlayer(rank: PlayerRank): CharSequence? {
		val city = rank.player.city
		val itnName = rank.player.rating?.ITNName
		return when {
			city.isNullOrBlank() && itnName.isNullOrBlank() -> ""
			city.isNullOrBlank().not() && itnName.isNullOrBlank() -> "$city"
			city.isNullOrBlank() && itnName.isNullOrBlank().not() -> "$itnName"
			else -> "$city" + ", $itnName"
		}
	}

	/**
	 * With an official rating, the subtitle shows the city (when not null) and the rating value,
	 * and the ITN name moves to the level label next to the verified icon. Without one, both of
	 * those views are hidden.
	 */
	private fun setInfoRating(binding: LeaderboardPlayerItemBinding, rank: PlayerRank) {
		if (rank.player.rating == null || rank.player.rating.officialRating == null) {
			binding.subTitle.text = getInfoPlayer(rank)
			binding.verifiedImage.visibility = View.GONE
			binding.level.visibility = View.GONE
		} else {
			var fullInfo = "${if (rank.player.city != null) "${rank.player.city}, " else ""}${rank.player.rating.ratingValue}"
			binding.subTitle.text = fullInfo
			binding.level.text = rank.player.rating.ITNName
			binding.verifiedImage.visibility = View.VISIBLE
			binding.level.visibility = View.VISIBLE
		}
	}

	/**
	 * Rows are recycled, so both branches set the background, the text colors and the drag lock,
	 * and a row does not keep the look of the row bound before it.
	 */
	private fun setPlayerDesign(
		binding: LeaderboardPlayerItemBinding,
		i: Int,
		colors: Colors?
	) {
		// The signed-in user's own row is highlighted and can never be swiped.
		if (listOfPlayersRanked[i].player.userId == TorriNiaApplication.getUserData().userId) {
			binding.item.setBackgroundColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.filterSelected
				)
			)
			binding.circleGap.setCardBackgroundColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.filterSelected
				)
			)
			binding.name.setTextColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.white
				)
			)
			binding.level.setTextColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.white
				)
			)
			binding.level.alpha = 0.5f
			binding.subTitle.setTextColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.white
				)
			)
			binding.subTitle.alpha = 0.5f
			binding.points.setTextColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.white
				)
			)
			binding.verifiedImage.setColorFilter(
				ContextCompat.getColor(
					binding.root.context,
					R.color.white
				)
			)
			binding.swiper.setLockDrag(true)
		} else {
			// Qualifier rows are positions below numberOfQualifiers, which are the rows above the
			// separator: a cutoff of 3 tints positions 0, 1 and 2 with the league background.
			val isQualifier =
				itsLeague && listOfPlayersRanked[i].rank != null && i >= 0 && i < numberOfQualifiers
			binding.item.setBackgroundColor(
				if (isQualifier) Color.parseColor(colors?.background) else ContextCompat.getColor(
					binding.root.context,
					R.color.white
				)
			)
			binding.circleGap.setCardBackgroundColor(
				if (isQualifier) Color.parseColor(colors?.background) else ContextCompat.getColor(
					binding.root.context,
					R.color.white
				)
			)
			binding.name.setTextColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.gray70
				)
			)
			binding.level.setTextColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.multiple_clubs_gray
				)
			)
			binding.subTitle.setTextColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.multiple_clubs_gray
				)
			)
			binding.subTitle.alpha = 1.0f
			binding.points.setTextColor(
				ContextCompat.getColor(
					binding.root.context,
					R.color.multiple_clubs_gray
				)
			)
			binding.verifiedImage.setColorFilter(
				ContextCompat.getColor(
					binding.root.context,
					R.color.filterSelected
				)
			)
			// Swipe-to-remove is unlocked only when a remove callback was given.
			binding.swiper.setLockDrag( removeFromWatchlistAction == null)
		}
	}

	/**
	 * Builds a vertical gradient with square corners from the league's start and end colors.
	 */
	private fun setMedalRankingColor(binding: LeaderboardPlayerItemBinding, colors: Colors?) {
		val colorsList = listOf(
			Color.parseColor(colors?.gradientStart),
			Color.parseColor(colors?.gradientEnd)
		)
		val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsList.toIntArray())
		gd.cornerRadius = 0f
		binding.gradient.background = gd
	}

	/**
	 * The badge shows only for other users whose relationship is "accepted".
	 */
	private fun setBuddyBadge(player: Player, buddyImage: ImageView?) {
		buddyImage?.visibility =
			if (player.userId != TorriNiaApplication.getUserData().userId && player.userRelationship == "accepted") View.VISIBLE else
				View.GONE
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			LeaderItem.SEPARATOR.ordinal -> (holder as QualifierSeparatorViewHolder).bind(position)
			LeaderItem.PLAYER.ordinal -> (holder as LeadViewHolder).bind(position)
		}
	}

	override fun getItemViewType(position: Int): Int {
		// Row type is decided by the sentinel user id, not by the position.
		return if (listOfPlayersRanked[position].player.userId == "SEPARATOR") LeaderItem.SEPARATOR.ordinal
		else LeaderItem.PLAYER.ordinal
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == LeaderItem.SEPARATOR.ordinal) {
			val itemQualifierSeparator = LeaderboardQualifierSeparatorBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
			QualifierSeparatorViewHolder(itemQualifierSeparator)
		} else {
			val item = LeaderboardPlayerItemBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
			LeadViewHolder(item)
		}
	}

	override fun getItemCount(): Int {
		return listOfPlayersRanked.size
	}

	inner class LeadViewHolder(private val binding: LeaderboardPlayerItemBinding) :
		RecyclerView.ViewHolder(binding.root) {

		/**
		 * The listeners are set once per holder and read adapterPosition at tap time, so they
		 * follow whatever row the holder shows now.
		 */
		init {
			binding.item.setOnClickListener {
				val leagueId = listOfPlayersRanked[adapterPosition].player.leagueId
				var colors: Colors? = null
				if (leagueId != null) {
					// The league colors are looked up again at tap time and passed along with the
					// row.
					colors = champ?.settings?.leagues?.find { listOfPlayersRanked[adapterPosition].player.leagueId == it.id }?.colors
				}
				itemClickAction.invoke(listOfPlayersRanked[adapterPosition], colors)
			}

			binding.removeLayout.setOnClickListener {
				// Only the user id is passed out; the list is not changed here.
				removeFromWatchlistAction?.invoke(listOfPlayersRanked[adapterPosition].player.userId)
			}
		}

		fun bind(i: Int) {
			val rank = listOfPlayersRanked[i]
			// Closes any swipe left open by the row this holder showed before.
			binding.swiper.close(false)

			// colors stays null when the player has no league or the league is not in the
			// championship settings.
			var colors = champ?.settings?.leagues?.find { rank.player.leagueId != null && it.id == rank.player.leagueId }?.colors

			// With showRankPos, rank 4 gives "4. First Last", while a missing rank or rank 0 gives
			// no prefix.
			binding.name.text =
				"${if (showRankPos) "${if (rank.rank != null && rank.rank.rank != 0) "${rank.rank.rank}. " else ""}" else ""}${rank.player.firstName} ${rank.player.lastName}"

			binding.points.text = if (showPoints) "${rank.rank?.points} pts" else rank.rank?.score.toString()

			setInfoRating(binding, rank)

			binding.root.context.setImage(binding.image, rank.player.photoUrl, true)

			setBuddyBadge(rank.player, binding.buddyImage)

			setPlayerDesign(binding, i, colors)

			// The gradient is cleared otherwise so a recycled row does not keep an old one.
			if (hasRing && colors != null) {
				setMedalRankingColor(binding, colors)
			} else {
				binding.gradient.background = null
			}
		}
	}

	inner class QualifierSeparatorViewHolder(private val binding: LeaderboardQualifierSeparatorBinding) :
		RecyclerView.ViewHolder(binding.root) {

		/**
		 * Separator rows carry no data to bind.
		 */
		fun bind(i: Int) {
			//no action
		}
	}
}
