/*
 * One day's opening entry from JSON, holding dayOfWeek, opening and closing as integers and
 * parcelled as three plain ints.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpeningHour implements Parcelable {

  @Expose
  @SerializedName("dayOfWeek")
  public Integer dayOfWeek;

  @Expose
  @SerializedName("opening")
  public Integer opening;

  @SerializedName("closing")
  @Expose
  public Integer closing;

  /**
   * Values are read in writeToParcel's order of day, opening, closing; readInt returns plain ints
   * that are boxed into the Integer fields.
   */
  protected OpeningHour(Parcel in) {
    this.dayOfWeek = in.readInt();
    this.opening = in.readInt();
    this.closing = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeInt takes an int, so each Integer field is unboxed here.
    dest.writeInt(this.dayOfWeek);
    dest.writeInt(this.opening);
    dest.writeInt(this.closing);
  }

  public static final Parcelable.Creator<OpeningHour> CREATOR = new Parcelable.Creator<OpeningHour>() {
    @Override
    public OpeningHour createFromParcel(Parcel source) {
      return new OpeningHour(source);
    }

    @Override
    public OpeningHour[] newArray(int size) {
      return new OpeningHour[size];
    }
  };
}
