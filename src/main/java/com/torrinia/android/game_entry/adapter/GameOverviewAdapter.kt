/*
 * Shows one GameData as a fixed list of rows, and each row is filled through data binding with
 * this adapter passed in, so its layout can call back into the onX handlers. When the game already
 * has a championshipId, the GCL row is dropped: the count falls from 10 to 9, and every position
 * above 4 is shifted up by one before the layout, the content and the click index are chosen. Row
 * content comes from gameData, plus lock flags that setGcOffChamp and onGclChanged change before
 * refreshing the rows they affect.
 */
package com.torrinia.android.game_entry.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.BaseAdapter
import com.torrinia.android.BaseViewHolder
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.matches.Score
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ItemGameOverviewGclBinding
import com.torrinia.torrinia.databinding.ItemGameOverviewPracticeBinding

/**
 * Nullable listeners may be left null; the matching handler then does nothing, and onGclChanged
 * also skips its practice reset.
 */
class GameOverviewAdapter(private val context: Context,
                          private var gameData: GameData,
                          private val itemClickListener: ((position: Int) -> Unit),
                          private var gclSwitchListener: ((isChecked: Boolean) -> Unit)?,
                          private var practiceSwitchListener: ((isChecked: Boolean) -> Unit)?,
                          private var privateNoteChangeListener: ((String) -> Unit)?,
                          private val infoIconAction: (String) -> Unit,
                          private val setImageListener: () -> Unit,
                          packageName: String
) : BaseAdapter<GameData>() {

    /**
     * Public to read but written only here: from gameData.thumbnailUrl when the photo row binds,
     * or by setGameImage.
     */
    var gameImageUri: Uri? = null
        private set
    private var isPracticeLocked = false
    lateinit var recyclerView: RecyclerView
    /**
     * Starts locked, so the GCL switch stays disabled until setGcOffChamp reports an available
     * championship.
     */
    private var isGcOffLocked = true
    private var isAlreadyChampMatch = false
    private var nonAvailableReason = ""
    private var gcOffChampId = ""

    init {
        // Decided once from the initial data; setData does not recompute it, so the row layout is
        // fixed for the adapter's life.
        isAlreadyChampMatch = !gameData.championshipId.isNullOrBlank()
    }

    fun setGcOffChamp(championship: Championship?) {
        // A game already in a championship has no GCL row, so nothing changes. A null championship
        // counts as unavailable: locked, with no reason and an empty id.
        if (!isAlreadyChampMatch) {
            isGcOffLocked = !(championship?.available ?: false)
            nonAvailableReason = championship?.notAvailableReason ?: ""
            gcOffChampId = championship?.uuid ?: ""
            // Positions 5 and 6 are the GCL and practice rows only in the non-championship layout,
            // which the check above guarantees.
            notifyItemChanged(5)
            notifyItemChanged(6)
        }
    }

    // Data binding variable ids are passed as raw numbers
    fun bindAdapter(binding: ViewDataBinding) {
        binding.setVariable(7, this)
    }

    /**
     * Every overload ends here; executePendingBindings applies the values at once, so a recycled
     * view never keeps the previous row's values.
     */
    fun bind(binding: ViewDataBinding, position: Int, key: String) {
        binding.setVariable(7, this)
        binding.setVariable(47, position)
        binding.setVariable(35, key)
        binding.executePendingBindings()
    }

    fun bind(binding: ViewDataBinding, position: Int, key: String, value: String?) {
        binding.setVariable(65, value)
        bind(binding, position, key)
    }

    fun bind(binding: ViewDataBinding, position: Int, key: String, value: String, image: String?) {
        binding.setVariable(42, image)
        bind(binding, position, key, value)
    }

    fun bind(binding: ViewDataBinding, position: Int, key: String, value: Boolean) {
        binding.setVariable(59, value)
        bind(binding, position, key)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * viewType is the adapter position (see getItemViewType), so getLayoutIdForPosition applies
     * the championship shift when picking the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GameData> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutIdForPosition(viewType), parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // With a championship match, position 5 becomes row 6 (practice) and position 8 becomes
        // row 9 (photo), so the GCL row is skipped.
        var updatedPosition: Int = position
        if (isAlreadyChampMatch && position > 4) {
            updatedPosition += 1
        }
        when (updatedPosition) {
            0 -> {
                bind(holder.binding, position, context.getString(R.string.date), DateHelper.getLocalizedStringFromDate(context, gameData.date))
            }
            1 -> {
                // A missing opponent shows "unknown name" and a null photo.
                bind(holder.binding, position, context.getString(R.string.opponent), gameData.opponent?.run {
                    "$firstName $lastName"
                } ?: "unknown name", gameData.opponent?.photoUrl)
            }
            2 -> {
                bind(holder.binding, position, context.getString(R.string.club), gameData.club?.name)
            }
            3 -> {
                bind(holder.binding, position, context.getString(R.string.score), getScoreString(gameData.scorePlayerA, gameData.scorePlayerB))
            }
            4 -> {
                bind(holder.binding, position, context.getString(R.string.game_status), getGameStatus(gameData.winnerId))
            }
            5 -> {
                bind(holder.binding, position, context.getString(R.string.gcl_off_match), gameData.isGCLchamp)
                // The cast holds because getLayoutIdForPosition gives row 5 the GCL layout; the
                // info icon is shown only when there is a reason to explain.
                with(holder.binding as ItemGameOverviewGclBinding) {
                    icon.visibility = if (nonAvailableReason.isEmpty()) View.INVISIBLE else View.VISIBLE
                    icon.setOnClickListener { infoIconAction(nonAvailableReason) }
                    networkSwitch.isEnabled = !isGcOffLocked
                    if (!isAlreadyChampMatch) setSwitcher(!isGcOffLocked)
                }
            }
            6 -> {
                with(holder.binding as ItemGameOverviewPracticeBinding) {
                    // Disabled while GCL is checked, a lock set in onGclChanged.
                    networkSwitch.isEnabled = !isPracticeLocked
                }
                bind(holder.binding, position, context.getString(R.string.practice), gameData.practice)
            }
            7 -> {
                bind(holder.binding, position, context.getString(R.string.details))
            }
            8 -> {
                bind(holder.binding, position, context.getString(R.string.private_note), gameData.privateNote)
            }
            9 -> {
                // Only a non-null URL replaces gameImageUri; setGameImage clears the URL so that a
                // picked image survives a rebind.
                gameData.thumbnailUrl?.run { gameImageUri = Uri.parse(this) }
                bindAdapter(holder.binding)
            }
        }
    }

    /**
     * Won when the winner is the user in TorriNiaApplication.userData, lost when it is the
     * opponent; otherwise the result is empty, including when there is no winner.
     */
    private fun getGameStatus(winnerId: String?): String {
        return when (winnerId) {
            null -> ""
            TorriNiaApplication.userData.userId -> context.getString(R.string.won)
            gameData.opponent?.userId -> context.getString(R.string.lost)
            else -> ""
        }
    }

    /**
     * Pairs scores by index: [6, 4] and [3, 6] fold to "6-3, 4-6, ", and removing the trailing
     * separator gives "6-3, 4-6". Null scores, or lists of different lengths, give an empty
     * string.
     */
    private fun getScoreString(scoreA: Score?, scoreB: Score?): String {
        return if (scoreA != null && scoreB != null && scoreA.score.size == scoreB.score.size) {
            var index = 0
            scoreA.score.fold("", { acc, it -> acc + "$it-" + scoreB.score[index++] + ", " }).removeSuffix(", ")
        } else ""
    }

    /**
     * Every row is backed by the same GameData.
     */
    override fun getObjForPosition(position: Int): GameData {
        return gameData
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        var updatedPosition: Int = position
        if (isAlreadyChampMatch && position > 4) {
            updatedPosition += 1
        }
        return when (updatedPosition) {
            1 -> R.layout.item_game_overview_opponent
            5 -> R.layout.item_game_overview_gcl
            6 -> R.layout.item_game_overview_practice
            7 -> R.layout.item_game_overview_details
            8 -> R.layout.item_game_overview_private_note
            9 -> R.layout.item_game_overview_photo
            else -> R.layout.item_game_overview_simple
        }
    }

    override fun getItemCount(): Int {
        return if (isAlreadyChampMatch) 9 else 10
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so onCreateViewHolder can choose the layout per row.
        return position
    }

    override fun setData(data: List<GameData>) {
        // Does nothing
    }

    /**
     * Replaces the data but refreshes only the given position.
     */
    fun setItemData(position: Int, data: GameData) {
        gameData = data
        notifyItemChanged(position)
    }

    /**
     * Replaces the data without notifying, so visible rows change only when they are next bound.
     */
    fun setData(data: GameData) {
        gameData = data
    }

    fun setGameImage(uri: Uri?) {
        // Clearing the URL stops the photo row from overwriting the new uri with the old one; that
        // row sits at position 8 when the GCL row is hidden.
        gameData = gameData.copy(thumbnailUrl = null)
        gameImageUri = uri
        notifyItemChanged(if (isAlreadyChampMatch) 8 else 9)
    }

    fun onPhotoClick(view: View) {
        setImageListener()
    }

    fun onPracticeChanged(isChecked: Boolean) {
        practiceSwitchListener?.invoke(isChecked)
    }

    /**
     * Runs only when a GCL listener is set. Either way the switch moves, practice is reset to
     * false and the practice listener is told before the GCL listener hears the new state.
     * Position 6 is refreshed so the practice switch picks up the lock.
     */
    fun onGclChanged(isChecked: Boolean) {
        gclSwitchListener?.let {
            isPracticeLocked = isChecked
            gameData = gameData.copy(practice = false)
            practiceSwitchListener?.invoke(false)
            notifyItemChanged(6)
            it.invoke(isChecked)
        }
    }

    fun onPrivateNoteChange(text: CharSequence) {
        privateNoteChangeListener?.invoke(text.toString())
    }

    fun onItemClick(position: Int) {
        // Applies the same shift as onBindViewHolder, so in a championship match position 5 is
        // reported as row 6.
        itemClickListener.invoke(if (isAlreadyChampMatch && position > 4) position + 1 else position)
    }
}
