/*
 * Gson model for a blocking entry with a type and a short and a long description, made Parcelable
 * by writing the three strings in a fixed order.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Blocking implements Parcelable{


   /**
    * Used by Parcel readers such as createTypedArrayList to rebuild Blocking instances.
    */
   public static final Creator<Blocking> CREATOR = new Creator<Blocking>() {

      @Override
      public Blocking createFromParcel(Parcel in) {
         return new Blocking(in);
      }

      @Override
      public Blocking[] newArray(int size) {
         return new Blocking[size];
      }
   };

   public Blocking() {
   }

   @Expose
   @SerializedName("blockingType")
   public String blockingType;

   @Expose
   @SerializedName("shortDescription")
   public String shortDescription;

   @Expose
   @SerializedName("longDescription")
   public String longDescription;

   /**
    * Reads the strings in the same order writeToParcel writes them; swapping any pair would
    * silently mix up the type and the descriptions.
    */
   protected Blocking( Parcel in) {
      this.blockingType = in.readString();
      this.shortDescription = in.readString();
      this.longDescription = in.readString();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.blockingType);
      dest.writeString(this.shortDescription);
      dest.writeString(this.longDescription);
   }
}
