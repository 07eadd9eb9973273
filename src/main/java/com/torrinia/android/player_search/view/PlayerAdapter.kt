/*
 * Keeps the adapter's own list of search results and binds every row with one layout id. Rows get
 * the adapter and an invite-option flag, and click handlers on the adapter forward to optional
 * callbacks. After an invite the row is redrawn locally as invited.
 */
package com.torrinia.android.player_search.view

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.torrinia.android.BaseAdapter
import com.torrinia.android.BaseViewHolder
import com.torrinia.android.player_search.model.Player
import com.torrinia.torrinia.databinding.ItemSearchPlayerBinding

class PlayerAdapter(
    @LayoutRes private val layoutId: Int,
    private var hasInviteOption: Boolean = false,
    private var listener: ((Player) -> Unit)? = null,
    private var inviteListener: ((Player) -> Unit)? = null
) : BaseAdapter<Player>() {
    private val players = mutableListOf<Player>()
    private var emptyDataListener: ((Boolean) -> Unit)? = null

    /**
     * Replaces the whole list and redraws every row, so an empty list clears the results.
     */
    override fun setData(items: List<Player>) {
        players.clear()
        players.addAll(items)
        notifyDataSetChanged()
    }

    fun setEmptyDataListener(listener: ((Boolean) -> Unit)) {
        emptyDataListener = listener
    }

    fun setOnItemClickListener(listener: (Player) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Player> {
        return super.onCreateViewHolder(parent, viewType).also {
            (binding as ItemSearchPlayerBinding).adapter = this
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // 30 is the generated binding variable id for the invite option flag
        holder.binding.setVariable(30, hasInviteOption)
        super.onBindViewHolder(holder, position)
    }

    fun onItemClick(item: Player) {
        listener?.invoke(item)
    }

    /**
     * Does nothing unless an invite callback exists. The callback receives the row before its
     * update. The row is then replaced with a copy whose inviteStatus is "invited", and only that
     * row is redrawn. The position must lie between 0 and itemCount minus 1, or the list access
     * throws.
     */
    fun onInviteClick(position: Int) {
        inviteListener?.let {
            it.invoke(getObjForPosition(position))
            players[position] = players[position].copy(inviteStatus = "invited")
            notifyItemChanged(position)
        }
    }

    override fun getObjForPosition(position: Int): Player {
        return players[position]
    }

    /**
     * Every row uses the layout passed to the constructor, whatever its position.
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        return layoutId
    }

    override fun getItemCount(): Int {
        return players.size
    }
}
