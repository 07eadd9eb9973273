/*
 * Feeds club entries to a data-bound list, picks one of two row layouts for each entry, and passes
 * row taps to an optional callback. setData replaces the whole list. The layout chosen for a
 * position comes back as the view type, and onCreateViewHolder inflates that layout and gives its
 * binding this adapter so the row can call onItemClick.
 */
package com.torrinia.android.game_entry.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.torrinia.android.BaseAdapter
import com.torrinia.android.BaseViewHolder
import com.torrinia.android.game_entry.model.BaseClubInfo
import com.torrinia.android.model.club.ClubInfo
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ItemSearchClubBinding
import com.torrinia.torrinia.databinding.ItemSearchNonGcClubBinding

class ClubAdapter(private var listener: ((BaseClubInfo) -> Unit)? = null) : BaseAdapter<BaseClubInfo>() {

    private val clubs = mutableListOf<BaseClubInfo>()

    override fun setData(items: List<BaseClubInfo>) {
        clubs.clear()
        clubs.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Does nothing while no listener is set.
     */
    fun onItemClick(obj: BaseClubInfo) {
        listener?.invoke(obj)
    }

    fun setOnItemClickListener(listener: (BaseClubInfo) -> Unit) {
        this.listener = listener
    }

    override fun getObjForPosition(i: Int): BaseClubInfo {
        return clubs[i]
    }

    override fun getLayoutIdForPosition(i: Int): Int {
        // Every item must be a ClubInfo, or this cast throws; an entry with a null clubId gets the
        // non-GC row.
        return if ((clubs[i] as ClubInfo).clubId == null) R.layout.item_search_non_gc_club else R.layout.item_search_club
    }

    override fun getItemCount(): Int {
        return clubs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder<BaseClubInfo> {
        // The view type is used directly as the layout resource to inflate.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), i, parent, false)
        when(i) {
            R.layout.item_search_club -> (binding as ItemSearchClubBinding).adapter = this
            R.layout.item_search_non_gc_club -> (binding as ItemSearchNonGcClubBinding).adapter = this
        }
        return BaseViewHolder(binding)
    }
}
