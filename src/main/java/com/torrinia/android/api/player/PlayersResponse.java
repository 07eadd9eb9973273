/*
 * Carries a page of Player entries plus paging counters read from the "data", "pageRows",
 * "pageLimit" and "pageCurrent" keys, and passes between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep one order: the three ints, then the typed
 * list.
 */
package com.torrinia.android.api.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.Player;

import java.util.List;

public class PlayersResponse extends DefaultResponse implements Parcelable{

    @SerializedName("data")
    public List<Player> data;

    @SerializedName("pageRows")
    public int pageRows;

    @SerializedName("pageLimit")
    public int pageLimit;

    @SerializedName("pageCurrent")
    public int pageCurrent;

    public PlayersResponse() {}

    /**
     * Returns a raw List, so callers cast each element to Player.
     */
    public List getData() {
        return data;
    }

    public static final Creator<PlayersResponse> CREATOR = new Creator<PlayersResponse>() {
        @Override
        public PlayersResponse createFromParcel(Parcel in) {
            return new PlayersResponse(in);
        }

        @Override
        public PlayersResponse[] newArray(int size) {
            return new PlayersResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageRows);
        dest.writeInt(pageLimit);
        dest.writeInt(pageCurrent);
        // Written last; the Parcel constructor rebuilds it with Player.CREATOR after the three
        // ints.
        dest.writeTypedList(data);
    }

    /**
     * Reads in the write order; swapping any read shifts every later value.
     */
    protected PlayersResponse(Parcel in) {
        pageRows = in.readInt();
        pageLimit = in.readInt();
        pageCurrent = in.readInt();
        data = in.createTypedArrayList(Player.CREATOR);
    }
}
