/*
 * Describes one booking: reservation and owner identifiers, whether it is the user's own, the
 * players, free-text info and a championship id, all filled by Gson from JSON. It is Parcelable,
 * and writeToParcel and the Parcel constructor walk the seven fields in the same order, so a field
 * added to one must be added at the same position in the other.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.model.Player;

import java.util.List;

public class Booking implements Parcelable {

   @Expose
   @SerializedName("reservationId")

   public String reservationId;

   @Expose
   @SerializedName("isMine")

   public Boolean isMine;

   @Expose
   @SerializedName("owner")

   public String owner;

   @Expose
   @SerializedName("ownerId")

   public String ownerId;

   @Expose
   @SerializedName("players")

   public List<Player> players;

   @Expose
   @SerializedName("info")
   public String info;

   @Expose
   @SerializedName("championshipId")

   public String championshipId;

   public Booking() {
   }

   protected Booking(Parcel in) {
      this.reservationId = in.readString();
      // isMine travels through writeValue and readValue rather than a byte, so a null Boolean
      // comes back as null instead of false.
      this.isMine = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.owner = in.readString();
      this.ownerId = in.readString();
      // Players are rebuilt with Player.CREATOR, matching writeTypedList on the writing side.
      this.players = in.createTypedArrayList(Player.CREATOR);
      this.info = in.readString();
      this.championshipId = in.readString();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.reservationId);
      dest.writeValue(this.isMine);
      dest.writeString(this.owner);
      dest.writeString(this.ownerId);
      dest.writeTypedList(this.players);
      dest.writeString(this.info);
      dest.writeString(this.championshipId);
   }

   public static final Parcelable.Creator<Booking> CREATOR = new Parcelable.Creator<Booking>() {
      @Override
      public Booking createFromParcel(Parcel source) {
         return new Booking(source);
      }

      @Override
      public Booking[] newArray(int size) {
         return new Booking[size];
      }
   };
}
