/*
 * Gives a club's opening and closing values for one day of the week as three integers, filled by
 * Gson and copied through a Parcel.
 */
package androidapp.torrinia.com.torrinia.models.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubWorkingTime implements Parcelable {

    public static final Creator<ClubWorkingTime> CREATOR = new Creator<ClubWorkingTime>() {
        @Override
        public ClubWorkingTime createFromParcel(Parcel in) {
            return new ClubWorkingTime(in);
        }

        @Override
        public ClubWorkingTime[] newArray(int size) {
            return new ClubWorkingTime[size];
        }
    };

    @SerializedName("dayOfWeek")
    public int dayOfWeek;

    @SerializedName("opening")
    public int opening;

    @SerializedName("closing")
    public int closing;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as day, opening, closing, and the constructor reads the same sequence; because
        // all three are ints, reordering one side would not fail but would quietly swap values.
        dest.writeInt(dayOfWeek);
        dest.writeInt(opening);
        dest.writeInt(closing);
    }

    public ClubWorkingTime() {
    }

    protected ClubWorkingTime(Parcel in) {
        dayOfWeek = in.readInt();
        opening = in.readInt();
        closing = in.readInt();
    }
}
