/*
 * Lists the saved cards in a RecyclerView, each row showing the last four digits, a brand icon and
 * a default or expired label. The adapter owns creditCards and changes it only through
 * insertItems, clearItems and deleteItem, each of which notifies the view. Taps on a row or on its
 * remove control go to the CreditCardInterface given to the constructor. Each holder looks up its
 * card by adapter position when tapped, so the card comes from the list as it is at that moment.
 */
package com.torrinia.android.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidapp.torrinia.com.torrinia.models.CreditCard

import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView

import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LayoutListItemPaymentsNewBinding

class PaymentsAdapter(val creditCardActions: CreditCardInterface) : RecyclerView.Adapter<PaymentsAdapter.CardViewHolder>() {

  val creditCards = mutableListOf<CreditCard>()

  override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
    val binding = holder.binding
    // For last4 "1234" this shows "**** 1234".
    binding.numbers.text = "**** " + creditCards[position].last4
    // Holders are reused, so a row that was swiped on for another card is closed again before it
    // is shown.
    binding.swiper.close(true)
    // Default is checked first, so a card that is both default and expired shows only the default
    // label.
    if (creditCards[position].isDefault) {
      binding.info.visibility = View.VISIBLE
      binding.info.setText(R.string.card_default)
      binding.info.setTextColor(getColor(holder.itemView.context, R.color.gray50))
    } else if (creditCards[position].isExpired) {
      binding.info.visibility = View.VISIBLE
      binding.info.setText(R.string.card_expired)
      binding.info.setTextColor(getColor(holder.itemView.context, R.color.lost_red))
      binding.numbers.setTextColor(getColor(holder.itemView.context, R.color.gray50))
    } else {
      binding.info.visibility = View.GONE
    }
    binding.icon.setImageResource(creditCards[position].getBrand().icon)
  }

  override fun getItemCount(): Int {
    return creditCards.size
  }
  /**
   * Appends to the current items, so call clearItems first to replace the list.
   */
  fun insertItems(item: List<CreditCard>) {
    creditCards.addAll(item)
    notifyDataSetChanged()
  }

  fun clearItems() {
    creditCards.clear()
    notifyDataSetChanged()
  }

  fun deleteItem(item: CreditCard) {
    // Matches by cardId rather than by object, so a card from a newer fetch still finds its row.
    val position = creditCards.indexOfFirst { card -> card.cardId == item.cardId }
    creditCards.removeAt(position)
    notifyItemRemoved(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val card = LayoutListItemPaymentsNewBinding.inflate(layoutInflater)
    return CardViewHolder(card)
  }

  inner class CardViewHolder(val binding: LayoutListItemPaymentsNewBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
      binding.item.setOnClickListener {
        // The NO_POSITION check ignores taps on a row that is being removed or has not yet been
        // laid out.
        if (adapterPosition != RecyclerView.NO_POSITION) creditCardActions.editCreditCardDetails(creditCards[adapterPosition])
      }
      binding.removeCard.setOnClickListener {
        if (adapterPosition != RecyclerView.NO_POSITION) creditCardActions.removeCard(creditCards[adapterPosition])
      }
    }
  }
}
