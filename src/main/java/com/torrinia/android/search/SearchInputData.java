/*
 * Carries the search form's inputs between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle fields in the same order: current location, search location,
 * city, date, sport. viewType and clubId are not written, so they come back null after a round
 * trip.
 */
package com.torrinia.android.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

public class SearchInputData implements Parcelable {

    @Nullable
    public AutoCompleteAdapter.ItemViewType viewType;
    public LatLng currentLocation;
    public LatLng searchLocation;
    public SportEnum currentSport;
    public Date date;

    @Nullable
    public String clubId;
    @Nullable
    public String city;

    public SearchInputData() {
    }

    protected SearchInputData(Parcel in) {
        this.currentLocation = in.readParcelable(LatLng.class.getClassLoader());
        this.searchLocation = in.readParcelable(LatLng.class.getClassLoader());
        this.city = in.readString();
        long tmpDate = in.readLong();
        // -1 is the value writeToParcel writes for a null date, so it reads back as null.
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        // The sport travels through Java serialization, and a null sport reads back as null.
        this.currentSport = (SportEnum) in.readSerializable();
    }

    /**
     * Parcel uses this to rebuild instances; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<SearchInputData> CREATOR = new Creator<SearchInputData>() {
        @Override
        public SearchInputData createFromParcel(Parcel source) {
            return new SearchInputData(source);
        }

        @Override
        public SearchInputData[] newArray(int size) {
            return new SearchInputData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.currentLocation, flags);
        dest.writeParcelable(this.searchLocation, flags);
        dest.writeString(this.city);
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeSerializable(this.currentSport);
    }
}
