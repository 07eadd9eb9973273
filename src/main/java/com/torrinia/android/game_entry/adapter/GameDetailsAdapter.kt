/*
 * Shows a fixed, caller-owned list of game details, one data-bound row each, and writes spinner
 * choices back into that list. setData is a no-op, so the rows change only through
 * onSpinnerItemSelected.
 */
package com.torrinia.android.game_entry.adapter

import android.view.ViewGroup

import com.torrinia.android.BaseAdapter
import com.torrinia.android.BaseViewHolder
import com.torrinia.android.game_entry.model.GameDetail
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ItemGameDetailsBinding

import timber.log.Timber

class GameDetailsAdapter(private val gameDetails: MutableList<GameDetail>) : BaseAdapter<GameDetail>() {
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder<GameDetail> {
        // The base class sets binding while it creates the holder, so binding is cast only after
        // this call.
        val gdvh = super.onCreateViewHolder(parent, i)
        (binding as ItemGameDetailsBinding).adapter = this
        return gdvh
    }

    override fun setData(items: List<GameDetail>) {}

    override fun getObjForPosition(i: Int) = gameDetails[i]

    override fun getItemCount() = gameDetails.size

    fun onSpinnerItemSelected(gameDetail: GameDetail, i: Int) {
        // The row is found by its detail type, as the bound object may be an earlier copy of it.
        gameDetails[gameDetails.indexOfFirst { it.detailType == gameDetail.detailType }] = gameDetail.copy(detailPos = i)
        Timber.d("ahoj spinnerPos=$i")
    }

    override fun getLayoutIdForPosition(i: Int) = R.layout.item_game_details
}
