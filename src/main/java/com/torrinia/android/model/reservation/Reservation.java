/*
 * Gson-mapped reservation with times, court, club, owner, players, payment details, cancellation
 * conditions, championship and additional infos, which can be passed between Android components as
 * a Parcelable. writeToParcel flattens the fields in one fixed sequence and the Parcel constructor
 * reads them back in exactly that sequence. Nested types write and read their own parts, so a
 * change to any of them also changes this layout.
 */
package com.torrinia.android.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.club.Court;
import com.torrinia.android.model.payment.PaymentDetail;

import java.util.List;

public class Reservation implements Parcelable {

    @Expose
    @SerializedName("reservationId")
    public String reservationId;
    @Expose
    @SerializedName("startDateTime")
    public Integer startDateTime;
    @Expose
    @SerializedName("endDateTime")
    public Integer endDateTime;
    @Expose
    @SerializedName("coachFlag")
    public String coachFlag;
    @Expose
    @SerializedName("ballMachine")
    public Boolean ballMachine;
    @Expose
    @SerializedName("court")
    public Court court;
    /**
     * Fully qualified because an unqualified Club in this package names a different type, the one
     * that Settings uses.
     */
    @Expose
    @SerializedName("club")
    public com.torrinia.android.model.club.Club club;
    @Expose
    @SerializedName("owner")
    public String owner;
    @Expose
    @SerializedName("ownerId")
    public String ownerId;
    @Expose
    @SerializedName("flow")
    public String flow;
    @Expose
    @SerializedName("players")
    public List<Player> players = null;
    @Expose
    @SerializedName("paymentDetails")
    public PaymentDetail paymentDetails;
    @Expose
    @SerializedName("conditions")
    public Conditions conditions;
    @Expose
    @SerializedName("championship")
    public Championship championship;
    @Expose
    @SerializedName("additionalInfos")
    public List<AdditionalInfo> additionalInfos;

    public Reservation() {
    }

    protected Reservation(Parcel in) {
        reservationId = in.readString();
        // The start and end times are read through readValue, so a missing time comes back as
        // null, not 0.
        startDateTime = (Integer) in.readValue(Integer.class.getClassLoader());
        endDateTime = (Integer) in.readValue(Integer.class.getClassLoader());
        coachFlag = in.readString();
        ballMachine = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // court, club, paymentDetails, conditions and championship go through writeParcelable,
        // which writes the class name first so that readParcelable can find the matching CREATOR;
        // a null writes only a null name and reads back as null.
        court = in.readParcelable(Court.class.getClassLoader());
        club = in.readParcelable(com.torrinia.android.model.club.Club.class.getClassLoader());
        owner = in.readString();
        ownerId = in.readString();
        flow = in.readString();
        // createTypedArrayList pairs with writeTypedList, which writes the list length and then,
        // for each element, a presence flag and its fields with no class name. A null list was
        // written as -1 and returns null; an empty list returns an empty list.
        players = in.createTypedArrayList(Player.CREATOR);
        paymentDetails = in.readParcelable(PaymentDetail.class.getClassLoader());
        conditions = in.readParcelable(Conditions.class.getClassLoader());
        championship = in.readParcelable(Championship.class.getClassLoader());
        additionalInfos = in.createTypedArrayList(AdditionalInfo.CREATOR);
    }

    public static final Creator<Reservation> CREATOR = new Creator<Reservation>() {
        @Override
        public Reservation createFromParcel(Parcel in) {
            return new Reservation(in);
        }

        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reservationId);
        dest.writeValue(startDateTime);
        dest.writeValue(endDateTime);
        dest.writeString(coachFlag);
        dest.writeValue(ballMachine);
        dest.writeParcelable(court, flags);
        dest.writeParcelable(club, flags);
        dest.writeString(owner);
        dest.writeString(ownerId);
        dest.writeString(flow);
        dest.writeTypedList(players);
        dest.writeParcelable(paymentDetails, flags);
        dest.writeParcelable(conditions, flags);
        dest.writeParcelable(championship, flags);
        dest.writeTypedList(additionalInfos);
    }
}
