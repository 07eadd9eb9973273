/*
 * Lists players for opponent search from the adapter's own copy of the list, and passes a clicked
 * player to an optional listener. A player with an empty userId gets the new-user layout and any
 * other player gets the opponent layout. Each created binding receives this adapter so that its
 * layout can call onItemClick.
 */
package com.torrinia.android.game_entry.adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.torrinia.android.BaseAdapter
import com.torrinia.android.BaseViewHolder
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ItemSearchNewUserBinding
import com.torrinia.torrinia.databinding.ItemSearchOpponentBinding

class OpponentAdapter(private var listener: ((Player) -> Unit)? = null) : BaseAdapter<Player>() {

    /**
     * setData clears and refills this list rather than keeping the caller's list.
     */
    private val players: ArrayList<Player> = arrayListOf()

    override fun setData(data: List<Player>) {
        players.clear()
        players.addAll(data)
        notifyDataSetChanged()
    }

    fun onItemClick(player: Player) {
        listener?.invoke(player)
    }

    /**
     * Replaces any listener given to the constructor; while none is set, clicks are ignored.
     */
    fun setOnItemClickListener(listener: (Player) -> Unit) {
        this.listener = listener
    }

    override fun getObjForPosition(position: Int): Player {
        return players[position]
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return if (players[position].userId.isEmpty()) {
            R.layout.item_search_new_user
        } else {
            R.layout.item_search_opponent
        }
    }

    override fun getItemCount(): Int {
        return players.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Player> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // viewType is compared with a layout id, so this branch depends on view types being layout
        // ids.
        if (viewType == R.layout.item_search_new_user) {
            (binding as ItemSearchNewUserBinding).adapter = this
        } else {
            (binding as ItemSearchOpponentBinding).adapter = this
        }
        return viewHolder
    }
}
