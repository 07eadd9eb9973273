/*
 * Reads the "data" array into a list of CreditCard from the androidapp models package.
 */
package com.torrinia.android.api.payments;

import androidapp.torrinia.com.torrinia.models.CreditCard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCreditCardsResponse {
    @SerializedName("data")
    public List<CreditCard> data;
}
