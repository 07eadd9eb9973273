/*
 * Carries a club's identity, address, contact data, flags and its list of available slots, filled
 * by Gson and passed through Parcels. It supplies BaseClubInfo's getters for name, photo URL, a
 * one-line address and favorite status. convertSlotsToMap turns the slots into a TreeMap keyed by
 * start time and stores it on the instance, and getClosestSlotTime searches that stored map, so
 * the conversion has to run before any lookup. The Parcel constructor and writeToParcel must keep
 * their field order identical.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.game_entry.model.BaseClubInfo;

import java.util.List;
import java.util.TreeMap;

public class ClubInfo extends BaseClubInfo implements Parcelable {

   @Expose
   @SerializedName("clubId")
   public String clubId;

   @Expose
   @SerializedName("migratedURL")
   public String migratedURL;

   /**
    * When reading JSON, Gson accepts either "name" or "clubName" for this field.
    */
   @Expose
   @SerializedName(value = "name", alternate = {"clubName"})
   public String name;

   @Expose
   @SerializedName("canonicalName")
   public String canonicalName;

   @Expose
   @SerializedName("timeZone")
   public String timeZone;

   @Expose
   @SerializedName("address1")
   public String address1;

   @Expose
   @SerializedName("city")
   public String city;

   @Expose
   @SerializedName("country")
   public String country;

   @Expose
   @SerializedName("web")
   public String web;

   @Expose
   @SerializedName("zipCode")
   public String zipCode;

   @Expose
   @SerializedName("photoUrl")
   public String photoUrl;

   @Expose
   @SerializedName("longitude")
   public String longitude;

   @Expose
   @SerializedName("latitude")
   public String latitude;

   @Expose
   @SerializedName("phone")
   public String phone;

   @Expose
   @SerializedName("landLinePhone")
   public String landLinePhone;

   @Expose
   @SerializedName("mobilePhone")
   public String mobilePhone;

   @Expose
   @SerializedName("email")
   public String email;

   @Expose
   @SerializedName("flow")
   public String flow;

   @Expose
   @SerializedName("contractedClub")
   public Boolean contractedClub;

   @Expose
   @SerializedName("aboutText")
   public String aboutText;

   @Expose
   @SerializedName("termsText")
   public String termsText;

   @Expose
   @SerializedName("favorite")
   public Boolean favorite;

   @Expose
   @SerializedName("range")
   public Float range;

   @Expose
   @SerializedName("memberStatus")
   public String memberStatus;

   @Expose
   @SerializedName("type")
   public String type;

   @Expose
   @SerializedName("availableSlots")
   public List<AvailableSlot> availableSlots;

   /**
    * One entry of availableSlots: a start time and a court count, both nullable and parcelled with
    * writeValue so that null survives the round trip.
    */
   public static class AvailableSlot implements Parcelable {
      @Expose
      @SerializedName("startDateTime")
      public Integer startDateTime;

      @Expose
      @SerializedName("numberOfCourts")
      public Integer numberOfCourts;

      public AvailableSlot() {
      }

      protected AvailableSlot(Parcel in) {
         this.startDateTime = (Integer) in.readValue(Integer.class.getClassLoader());
         this.numberOfCourts = (Integer) in.readValue(Integer.class.getClassLoader());
      }

      @Override
      public int describeContents() {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
         dest.writeValue(this.startDateTime);
         dest.writeValue(this.numberOfCourts);
      }

      public static final Creator<AvailableSlot> CREATOR = new Creator<AvailableSlot>() {
         @Override
         public AvailableSlot createFromParcel(Parcel source) {
            return new AvailableSlot(source);
         }

         @Override
         public AvailableSlot[] newArray(int size) {
            return new AvailableSlot[size];
         }
      };
   }

   @Override
   public String getPhotoUrl() {
      return photoUrl;
   }

   @Override
   public String getName() {
      return name;
   }

   public String getAddress() {
      return address1;
   }

   @Override
   public String getAddressGameFormat() {
      // The separator is added only when both address1 and city are non-empty; e.g. "Main St 1"
      // and "Lyon" give "Main St 1, Lyon", while a null address1 with "Lyon" gives just "Lyon".
      final String separator = (address1 == null || address1.isEmpty()) || (city == null || city.isEmpty()) ? "" : ", ";
      String result = "";
      result += address1 == null ? "" : address1;
      result += separator;
      result += city == null ? "" : city;
      return result;
   }

   @Override
   public boolean isFavorite() {
      // A missing favorite flag counts as not favorite.
      return favorite == null ? false : favorite;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This write order is the contract for the Parcel constructor below; each value must be read
      // back at the same position with the matching call, readString for writeString and readValue
      // for writeValue.
      dest.writeString(this.clubId);
      dest.writeString(this.migratedURL);
      dest.writeString(this.name);
      dest.writeString(this.canonicalName);
      dest.writeString(this.timeZone);
      dest.writeString(this.address1);
      dest.writeString(this.city);
      dest.writeString(this.country);
      dest.writeString(this.zipCode);
      dest.writeString(this.photoUrl);
      dest.writeString(this.longitude);
      dest.writeString(this.latitude);
      dest.writeString(this.phone);
      dest.writeString(this.landLinePhone);
      dest.writeString(this.mobilePhone);
      dest.writeString(this.email);
      dest.writeValue(this.contractedClub);
      dest.writeValue(this.aboutText);
      dest.writeValue(this.termsText);
      dest.writeValue(this.favorite);
      dest.writeValue(this.range);
      dest.writeString(this.memberStatus);
      dest.writeString(this.type);
      dest.writeTypedList(this.availableSlots);
   }

   public ClubInfo() {
   }

   protected ClubInfo(Parcel in) {
      this.clubId = in.readString();
      this.migratedURL = in.readString();
      this.name = in.readString();
      this.canonicalName = in.readString();
      this.timeZone = in.readString();
      this.address1 = in.readString();
      this.city = in.readString();
      this.country = in.readString();
      this.zipCode = in.readString();
      this.photoUrl = in.readString();
      this.longitude = in.readString();
      this.latitude = in.readString();
      this.phone = in.readString();
      this.landLinePhone = in.readString();
      this.mobilePhone = in.readString();
      this.email = in.readString();
      this.contractedClub = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.aboutText = (String) in.readValue(String.class.getClassLoader());
      this.termsText = (String) in.readValue(String.class.getClassLoader());
      this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.range = (Float) in.readValue(Float.class.getClassLoader());
      this.memberStatus = in.readString();
      this.type = in.readString();
      this.availableSlots = in.createTypedArrayList(AvailableSlot.CREATOR);
   }

   /**
    * Assigned only by convertSlotsToMap and null until that method has run.
    */
   public TreeMap<Integer, Integer> slotsMap;

   @Override
   public int describeContents() {
      return 0;
   }

   public TreeMap convertSlotsToMap() {
      // Replaces any earlier map, so each call rebuilds it from the current availableSlots and
      // returns it; a null list yields an empty map.
      slotsMap = new TreeMap<>();
      if (availableSlots != null)
         for (AvailableSlot a : availableSlots) {
            // Slots sharing a start time collapse to one key, and the later entry's court count
            // wins.
            slotsMap.put(a.startDateTime, a.numberOfCourts);
         }

      return slotsMap;
   }

   // Nearest slot start to the given time; on a tie the later slot wins.
   public Integer getClosestSlotTime(Integer matchTime) {
      // ceilingKey gives the smallest start at or after matchTime and floorKey the largest at or
      // before it; on an exact match both equal matchTime, which is then returned.
      Integer ceiling = slotsMap.ceilingKey(matchTime);
      Integer floor = slotsMap.floorKey(matchTime);

      if (ceiling != null && floor != null) {
         // With starts 600 and 660 and a matchTime of 620, the distances are 40 above and 20
         // below, so 600 is returned.
         Integer success = ceiling - matchTime <= matchTime - floor ? ceiling : floor;
         return success;
      } else if (ceiling == null) {
         return floor;
      } else if (floor == null) {
         return ceiling;
      } else {
         return null;
      }
   }

   public static final Creator<ClubInfo> CREATOR = new Creator<ClubInfo>() {
      @Override
      public ClubInfo createFromParcel(Parcel source) {
         return new ClubInfo(source);
      }

      @Override
      public ClubInfo[] newArray(int size) {
         return new ClubInfo[size];
      }
   };
}
