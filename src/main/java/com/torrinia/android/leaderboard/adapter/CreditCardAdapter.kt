/*
 * Shows saved credit cards as rows with a brand icon, a masked number and a check mark on the
 * selected card. Tapping a row stores it in cardSelected, passes it to saveSelectedCard and
 * redraws every row so the mark moves.
 */
package com.torrinia.android.leaderboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidapp.torrinia.com.torrinia.models.CreditCard
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.torrinia.R

class CreditCardAdapter(var cardSelected: CreditCard?, val saveSelectedCard: (CreditCard) -> Unit) : RecyclerView.Adapter<CreditCardAdapter.LeadViewHolder>() {

    val listOfCards: MutableList<CreditCard> = mutableListOf()

    fun addCards(cards: List<CreditCard>) {
        // Appends rather than replaces, so repeated calls keep earlier cards and any duplicates.
        listOfCards.addAll(cards)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): LeadViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.leaderboard_card_item, parent, false)
        return LeadViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfCards.size
    }

    override fun onBindViewHolder(holder: LeadViewHolder, i: Int) {
        val card = listOfCards[i]
        holder.cardLogo.setImage(card.getBrand().icon)

        // For brand "Visa" and last4 "4242" this shows "Visa ****4242".
        holder.cardNumber.text = "${card.brand} ****${card.last4}"
        cardSelected?.let {
            // Matching is by cardId, so an equal card from a separate object still shows as
            // selected.
            holder.checkedLogo.visibility = if (it.cardId.equals(card.cardId)) View.VISIBLE else View.GONE
        }
    }

    fun ImageView.setImage(url: Any) {
        Glide.with(this.context)
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .into(this)
    }

    inner class LeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val context = itemView.context
        private val item: LinearLayout = itemView.findViewById(R.id.item)

        val cardLogo: ImageView = itemView.findViewById(R.id.card_logo)
        val cardNumber: TextView = itemView.findViewById(R.id.card_number)
        val checkedLogo: ImageView = itemView.findViewById(R.id.checked_logo)

        init {
            item.setOnClickListener {
                // adapterPosition is read at click time, so a recycled holder maps to the row it
                // currently shows.
                cardSelected = listOfCards[adapterPosition]
                saveSelectedCard.invoke(listOfCards[adapterPosition])
                // A full refresh lets the previously checked row hide its mark.
                notifyDataSetChanged()
            }
        }
    }
}
