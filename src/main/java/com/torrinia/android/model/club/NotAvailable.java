/*
 * Gson model pairing a reason text with a code string, made Parcelable by writing and reading
 * those two strings in the same fixed order.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotAvailable implements Parcelable{

   @Expose
   @SerializedName("reason")
   public String reason;

   @Expose
   @SerializedName("code")
   public String code;

   public NotAvailable() {
   }

   /**
    * Reads reason before code to match writeToParcel; changing the order on one side alone would
    * swap the two values.
    */
   protected NotAvailable(Parcel in) {
      this.reason = in.readString();
      this.code = in.readString();
   }

   /**
    * Lets Parcel readers rebuild NotAvailable instances through the Parcel constructor.
    */
   public static final Creator<NotAvailable> CREATOR = new Creator<NotAvailable>() {
      @Override
      public NotAvailable createFromParcel(Parcel source) {
         return new NotAvailable(source);
      }

      @Override
      public NotAvailable[] newArray(int size) {
         return new NotAvailable[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.reason);
      dest.writeString(this.code);
   }
}
