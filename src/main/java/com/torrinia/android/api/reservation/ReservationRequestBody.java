/*
 * Request body whose public fields Gson writes under the keys named in each annotation, with
 * partners sent as a nested array of objects.
 */
package com.torrinia.android.api.reservation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReservationRequestBody {

    @SerializedName("startDateTime")
    public int startDateTime;

    @SerializedName("network")
    public String network;

    @SerializedName("cardId")
    public String cardId;

    @SerializedName("cardToken")
    public String cardToken;

    @SerializedName("courtId")
    public String courtId;

    @SerializedName("duration")
    public int duration;

    @SerializedName("partners")
    public List<Partners> partners;

    @SerializedName("championshipId")
    public String championshipId;

    @SerializedName("voucherCode")
    public String voucherCode;

    @SerializedName("paymentIntent")
    public String paymentIntent;

    @SerializedName("paymentMethod")
    public String paymentMethod;

    @SerializedName("ballMachine")
    public boolean ballMachine;

    /**
     * No annotations, so Gson writes uuid, type and name under those field names, and any of them
     * left null stays null.
     */
    public static class Partners {

        public String uuid;
        public String type;
        public String name;




        public Partners(String uuid, String type, String name) {
            this.uuid = uuid;
            this.type = type;
            this.name = name;
        }
    }
}
