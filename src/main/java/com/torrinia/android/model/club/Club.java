/*
 * Bundles a club's info, details and courts into one object built by Gson and passed through
 * Parcels. Parcelling delegates to ClubInfo and ClubDetails, which write themselves in turn, and
 * to Court through a typed list.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Club implements Parcelable {

	public static String type_public = "public";
	public static String type_private = "private";
	public static String type_mixed = "mixed";

	/**
	 * Starts as "0" and is set by neither the Parcel constructor nor writeToParcel, so a copy
	 * rebuilt from a Parcel holds "0".
	 */
	public String numberOfPlayer = "0";

	@Expose
	@SerializedName("clubInfo")
	public ClubInfo clubInfo;

	@Expose
	@SerializedName("clubDetails")
	public ClubDetails clubDetails;

	@SerializedName("courts")
	@Expose
	public List<Court> courts = null;

	public Club(Parcel in) {
		super();
		// Read order mirrors writeToParcel: info, then details, then courts.
		this.clubInfo = in.readParcelable(ClubInfo.class.getClassLoader());
		this.clubDetails = in.readParcelable(ClubDetails.class.getClassLoader());
		this.courts = in.createTypedArrayList(Court.CREATOR);
	}

	public Club() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.clubInfo, flags);
		dest.writeParcelable(this.clubDetails, flags);
		dest.writeTypedList(this.courts);
	}

	public static final Creator<Club> CREATOR = new Creator<Club>() {
		@Override
		public Club createFromParcel(Parcel in) {
			return new Club(in);
		}

		@Override
		public Club[] newArray(int size) {
			return new Club[size];
		}
	};

}
