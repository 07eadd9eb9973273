/*
 * Carries a club's current season as an integer id and a type string, filled by Gson and passed
 * between components as a Parcel.
 */
package androidapp.torrinia.com.torrinia.models.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubActiveSeason implements Parcelable {

    public static final Creator<ClubActiveSeason> CREATOR = new Creator<ClubActiveSeason>() {
        @Override
        public ClubActiveSeason createFromParcel(Parcel in) {
            return new ClubActiveSeason(in);
        }

        @Override
        public ClubActiveSeason[] newArray(int size) {
            return new ClubActiveSeason[size];
        }
    };

    @SerializedName("seasonIn")
    public int seasonId;

    @SerializedName("seasonType")
    public String seasonType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the type, and the Parcel constructor must read them back in
        // that same order.
        dest.writeInt(seasonId);
        dest.writeString(seasonType);
    }

    public ClubActiveSeason() {
    }

    protected ClubActiveSeason(Parcel in) {
        seasonId = in.readInt();
        seasonType = in.readString();
    }
}
