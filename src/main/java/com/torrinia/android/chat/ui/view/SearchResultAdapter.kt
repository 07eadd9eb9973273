/*
 * Shows ChipToken search results in a RecyclerView, with header chips and partner chips getting
 * separate layouts. Holders come from SearchResultHolderFactory and must implement
 * ChipTokenBinder. Each holder is bound with the adapter as its click target, and the adapter
 * forwards a tapped chip to the OnPartnerSelectedListener, which must be set before any tap or it
 * throws UninitializedPropertyAccessException.
 */
package com.torrinia.android.chat.ui.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.chat.persistence.CHIP_TYPE_HEADER
import com.torrinia.android.chat.persistence.ChipToken
import com.torrinia.torrinia.R

class SearchResultAdapter() : GenericAdapter<ChipToken>(),
    OnSearchResultActionListener {

    private lateinit var onPartnerSelectedListener: OnPartnerSelectedListener

    /**
     * Assigning listItems here goes through the base adapter's setter just like a later
     * reassignment.
     */
    constructor(lineItems: List<ChipToken>) : this() {
        listItems = lineItems
    }

    override fun onSearchResultPartnerClick(chipToken: ChipToken) {
        onPartnerSelectedListener.partnerSelected(chipToken)
    }

    override fun getLayoutId(viewType: Int, item: ChipToken): Int {
        // Only CHIP_TYPE_HEADER gets the header layout; every other chip type uses the result item
        // layout.
        return when (item.chipType) {
            CHIP_TYPE_HEADER -> R.layout.search_partner_header
            else -> R.layout.search_result_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchResultAdapter.ChipTokenBinder)
            .bind(listItems[position], this)
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return SearchResultHolderFactory
            .create(view, viewType)
    }

    fun setOnPartnerSelectedListener(listener: OnPartnerSelectedListener) {
        onPartnerSelectedListener = listener
    }

    interface OnPartnerSelectedListener {

        fun partnerSelected(chipToken: ChipToken)
    }

    interface ChipTokenBinder {

        fun bind(chipToken: ChipToken, action: OnSearchResultActionListener)
    }
}
