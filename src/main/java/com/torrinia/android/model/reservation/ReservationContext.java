/*
 * Gson target for the options and prices offered before booking: currency, vouchers, cancellation
 * limits, championships, costs, payment options, guest and partner flags, and rules. It is not
 * Parcelable and has no methods, and any field whose key is absent from the JSON stays null.
 */
package com.torrinia.android.model.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReservationContext {

    @Expose
    @SerializedName("currency")
    public String currency;
    @Expose
    @SerializedName("ballMachine")
    public Boolean ballMachine;
    /**
     * The field is named voucher but maps the JSON key "vouchers".
     */
    @Expose
    @SerializedName("vouchers")
    public List<Voucher> voucher;
    @Expose
    @SerializedName("mustPayOnline")
    public Boolean mustPayOnline;
    @Expose
    @SerializedName("requiredValidation")
    public ArrayList<String> requiredValidation;
    @Expose
    @SerializedName("canCancel")
    public Boolean canCancel;
    @Expose
    @SerializedName("canCancelUntil")
    public Integer canCancelUntil;
    @Expose
    @SerializedName("championships")
    public List<Championship> championships;
    @Expose
    @SerializedName("totalCost")
    public Float totalCost;
    @Expose
    @SerializedName("totalCostRange")
    public TotalCostRange totalCostRange;
    @Expose
    @SerializedName("costPositions")
    public List<CostPosition> costPositions = null;
    @Expose
    @SerializedName("paymentOptions")
    public List<PaymentOption> paymentOptions = null;
    @Expose
    @SerializedName("guestsAllowed")
    public Boolean guestsAllowed;
    @Expose
    @SerializedName("partnerNamesRequired")
    public Boolean partnerNamesRequired;
    @Expose
    @SerializedName("rules")
    public List<Rule> rules = null;

    /**
     * Non-static inner class holding the lower and upper bound of the total cost when the cost is
     * given as a range; either bound is null if missing.
     */
    public class TotalCostRange {
        @Expose
        @SerializedName("from")
        public Float from;
        @Expose
        @SerializedName("to")
        public Float to;
    }
}
