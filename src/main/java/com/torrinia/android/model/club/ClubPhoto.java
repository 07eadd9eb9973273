/*
 * One club photo with an id, a path and a default flag, read from JSON and passed through Parcels
 * as an int, a string and a byte, in that order.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubPhoto implements Parcelable {
   @SerializedName("photoId")
   public int photoId;
   @SerializedName("path")
   public String path;
   /**
    * The JSON key "default" is a Java keyword, so the field has another name and the annotation
    * maps the key onto it.
    */
   @SerializedName("default")
   public boolean isDefault;



   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.photoId);
      dest.writeString(this.path);
      dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
   }

   public ClubPhoto() {
   }

   protected ClubPhoto(Parcel in) {
      this.photoId = in.readInt();
      this.path = in.readString();
      this.isDefault = in.readByte() != 0;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Creator<ClubPhoto> CREATOR = new Creator<ClubPhoto>() {
      @Override
      public ClubPhoto createFromParcel(Parcel source) {
         return new ClubPhoto(source);
      }

      @Override
      public ClubPhoto[] newArray(int size) {
         return new ClubPhoto[size];
      }
   };
}
