/*
 * Gson-mapped settings object with opt-in deadline and fee, participant and starting-point values,
 * read-more and picture links, game rules, provisional rating, leagues, display flags, trial, club
 * and city. writeToParcel and the Parcel constructor must process all seventeen fields in the same
 * order and with the same encoding, since a Parcel is read strictly in sequence. Reading a field
 * with readValue after writing it with writeInt, for example, would shift every later field.
 */
package com.torrinia.android.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.leaderboard.model.GameRules;
import com.torrinia.android.leaderboard.model.League;
import com.torrinia.android.leaderboard.model.Trial;

import java.util.List;

public class Settings implements Parcelable {

    @SerializedName("optInDeadline")
    @Expose
    public Integer optInDeadline;
    @SerializedName("maxParticipants")
    @Expose
    public Integer maxParticipants;
    @SerializedName("startingPoints")
    @Expose
    public Integer startingPoints;
    @SerializedName("readMoreUrl")
    @Expose
    public String readMoreUrl;

    @SerializedName("embeddedReadMoreUrl")
    @Expose
    public String embeddedReadMoreUrl;

    @SerializedName("showReadMoreFirst")
    @Expose
    public Boolean showReadMoreFirst;

    @SerializedName("pictureUrl")
    @Expose
    public String pictureUrl;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("optInFee")
    @Expose
    public Double optInFee;
    @SerializedName("gameRules")
    @Expose
    public GameRules gameRules;
    @SerializedName("provisionalRating")
    @Expose
    public ProvisionalRating provisionalRating;
    @SerializedName("leagues")
    @Expose
    public List<League> leagues;
    @SerializedName("preselectDefault")
    @Expose
    public Boolean preselectDefault;
    @SerializedName("showInvite")
    @Expose
    public Boolean showInvite;
    @SerializedName("trial")
    @Expose
    public Trial trial;
    /**
     * Unqualified Club resolves to the type in this package, not the club-package Club held by
     * Reservation.
     */
    @SerializedName("club")
    @Expose
    public Club club;
    @SerializedName("city")
    @Expose
    public String city;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Plain ints cannot hold null, so a null deadline or participant limit is written as 0 and
        // reads back as 0; for example, a null maxParticipants becomes 0 after a round trip.
        dest.writeInt(this.optInDeadline != null ? this.optInDeadline : 0);
        dest.writeInt(this.maxParticipants != null ? this.maxParticipants : 0);
        // startingPoints and optInFee use writeValue instead, which tags the type and keeps null
        // as null.
        dest.writeValue(this.startingPoints);
        dest.writeString(this.readMoreUrl);
        dest.writeString(this.embeddedReadMoreUrl);
        // Each Boolean flag takes one byte: TRUE writes 1, and null or FALSE both write 0, so the
        // reader gets false for either.
        dest.writeByte(Boolean.TRUE.equals(this.showReadMoreFirst) ? (byte) 1 : (byte) 0);
        dest.writeString(this.pictureUrl);
        dest.writeString(this.currency);
        dest.writeValue(this.optInFee);
        dest.writeParcelable(this.gameRules, flags);
        dest.writeParcelable(this.provisionalRating, flags);
        // The leagues list uses the typed-list format that createTypedArrayList reads with
        // League.CREATOR; a null list reads back as null.
        dest.writeTypedList(this.leagues);
        dest.writeByte(Boolean.TRUE.equals(this.preselectDefault) ? (byte) 1 : (byte) 0);
        dest.writeByte(Boolean.TRUE.equals(this.showInvite) ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.trial, flags);
        dest.writeParcelable(this.club, flags);
        dest.writeString(this.city);
    }

    public Settings() {
    }

    protected Settings(Parcel in) {
        // Auto-boxed from the int written above, so this is never null after unparcelling.
        this.optInDeadline = in.readInt();
        this.maxParticipants = in.readInt();
        this.startingPoints = (Integer) in.readValue(Integer.class.getClassLoader());
        this.readMoreUrl = in.readString();
        this.embeddedReadMoreUrl = in.readString();
        this.showReadMoreFirst = in.readByte() != 0;
        this.pictureUrl = in.readString();
        this.currency = in.readString();
        this.optInFee = (Double) in.readValue(Double.class.getClassLoader());
        this.gameRules = in.readParcelable(GameRules.class.getClassLoader());
        this.provisionalRating = in.readParcelable(ProvisionalRating.class.getClassLoader());
        this.leagues = in.createTypedArrayList(League.CREATOR);
        // These two reads follow the leagues list and must stay in the order preselectDefault,
        // then showInvite, as they are written.
        this.preselectDefault = in.readByte() != 0;
        this.showInvite = in.readByte() != 0;
        this.trial = in.readParcelable(Trial.class.getClassLoader());
        this.club = in.readParcelable(Club.class.getClassLoader());
        this.city = in.readString();
    }

    public static final Parcelable.Creator<Settings> CREATOR = new Parcelable.Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel source) {
            return new Settings(source);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
