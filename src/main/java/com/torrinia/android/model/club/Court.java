/*
 * One court of a club with its sport, surface, type, name, display order, booking interval and
 * slots, filled from JSON and Parcelable. compareTo sorts courts by sport first, using a fixed
 * priority, then by the order field, so a sorted list keeps each sport's courts together.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Court implements Parcelable, Comparable<Court> {

   @Expose
   @SerializedName("courtId")
   public String courtId;

   @Expose
   @SerializedName("sport")
   public String sport;

   @Expose
   @SerializedName("surfaceType")
   public String surfaceType;

   @Expose
   @SerializedName("courtType")
   public String courtType;

   @Expose
   @SerializedName("name")
   public String name;

   @Expose
   @SerializedName("ballMachine")
   public Boolean ballMachine;

   @Expose
   @SerializedName("order")
   public Integer order;

   @Expose
   @SerializedName("bookingInterval")
   public Integer bookingInterval;

   @SerializedName("slots")
   @Expose
   public List<Slot> slots = null;

   protected Court(Parcel in) {
      this.courtId = in.readString();
      this.sport = in.readString();
      this.surfaceType = in.readString();
      this.courtType = in.readString();
      this.name = in.readString();
      // ballMachine travels as a single byte, so a null that was written as 0 comes back as false.
      this.ballMachine = in.readByte() != 0;
      this.order = in.readInt();
      this.bookingInterval = (Integer) in.readValue(Integer.class.getClassLoader());
      // Slots are written with writeList and read with readArrayList, which resolves each element
      // with Slot's class loader.
      this.slots = in.readArrayList(Slot.class.getClassLoader());
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.courtId);
      dest.writeString(this.sport);
      dest.writeString(this.surfaceType);
      dest.writeString(this.courtType);
      dest.writeString(this.name);
      dest.writeByte(this.ballMachine != null && this.ballMachine ? (byte) 1 : (byte) 0);
      dest.writeInt(this.order);
      dest.writeValue(this.bookingInterval);
      dest.writeList(this.slots);
   }

   public static final Creator<Court> CREATOR = new Creator<Court>() {
      @Override
      public Court createFromParcel(Parcel source) {
         return new Court(source);
      }

      @Override
      public Court[] newArray(int size) {
         return new Court[size];
      }
   };

   @Override
   public int compareTo(Court court) {
      // Example: a padel court (priority 3) sorts after a tennis court (priority 0) whatever their
      // order values, while two tennis courts fall back to comparing order.
      int sportOrder = Integer.compare(getSportPriority(sport), getSportPriority(court.sport));
      if (sportOrder == 0) {
         return Integer.compare(order, court.order);
      }
      return sportOrder;
   }

   private int getSportPriority(String sport) {
      // Courts with no sport sort after every other court, including those with unknown sports.
      if (sport == null) {
         return Integer.MAX_VALUE;
      }

      // Matching ignores case, so "Tennis" and "TENNIS" both get priority 0; any other named sport
      // gets 4.
      switch (sport.toLowerCase()) {
         case "tennis":
            return 0;
         case "badminton":
            return 1;
         case "squash":
            return 2;
         case "padel":
            return 3;
         default:
            return 4;
      }
   }
}
