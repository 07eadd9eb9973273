/*
 * Callbacks through which the card list hands a tapped card back.
 */
package com.torrinia.android.payments

import androidapp.torrinia.com.torrinia.models.CreditCard

interface CreditCardInterface {
  fun editCreditCardDetails(card: CreditCard)
  fun removeCard(card: CreditCard)
}
