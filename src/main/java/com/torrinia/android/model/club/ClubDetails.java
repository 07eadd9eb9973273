/*
 * Club-level settings from JSON: opening hours, verification and payment flags, perks, photos,
 * club type, member status and guest policy. Gson fills every annotated field, but a copy rebuilt
 * from a Parcel leaves the lists and the remaining flags null.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubDetails implements Parcelable {

   @SerializedName("openingHours")
   @Expose
   public List<OpeningHour> openingHours = null;
   @SerializedName("isVerified")
   @Expose
   public Boolean isVerified;
   @SerializedName("hasOnlinePayment")
   @Expose
   public Boolean hasOnlinePayment;
   @SerializedName("hasSeasons")
   @Expose
   public Boolean hasSeasons;
   @SerializedName("isFavorite")
   @Expose
   public Boolean isFavorite;
   @SerializedName("maxDaysInAdvance")
   @Expose
   public Integer maxDaysInAdvance;
   @SerializedName("clubPerks")
   @Expose
   public List<ClubPerk> clubPerks = null;
   @SerializedName("type")
   @Expose
   public String type;
   @SerializedName("memberStatus")
   @Expose
   public String memberStatus;
   @SerializedName("guestsGenerallyAllowed")
   @Expose
   public Boolean guestsGenerallyAllowed;

   @SerializedName("photos")
   @Expose
   public List<ClubPhoto> photos;

   // Only type, memberStatus and guestsGenerallyAllowed are parcelled.
   protected ClubDetails(Parcel in) {
      this.type = in.readString();
      this.memberStatus = in.readString();
      // A missing flag was written as 0, so a null guestsGenerallyAllowed comes back as false
      // here, not null.
      this.guestsGenerallyAllowed = in.readByte() != 0;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.type);
      dest.writeString(this.memberStatus);
      // Boolean.TRUE.equals treats null as false without unboxing, so a null flag writes 0 instead
      // of throwing.
      dest.writeByte(Boolean.TRUE.equals(this.guestsGenerallyAllowed) ? (byte) 1 : (byte) 0);

   }

   public static final Creator<ClubDetails> CREATOR = new Creator<ClubDetails>() {
      @Override
      public ClubDetails createFromParcel(Parcel source) {
         return new ClubDetails(source);
      }

      @Override
      public ClubDetails[] newArray(int size) {
         return new ClubDetails[size];
      }
   };
}
