/*
 * Records a perk a club grants, with an integer id, an integer amount and a name, filled from JSON
 * and copied through a Parcel.
 */
package androidapp.torrinia.com.torrinia.models.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubPerks implements Parcelable {

    public static final Creator<ClubPerks> CREATOR = new Creator<ClubPerks>() {
        @Override
        public ClubPerks createFromParcel(Parcel in) {
            return new ClubPerks(in);
        }

        @Override
        public ClubPerks[] newArray(int size) {
            return new ClubPerks[size];
        }
    };

    @SerializedName("id")
    public int id;

    @SerializedName("amount")
    public int amount;

    @SerializedName("name")
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ints go before the name, and the constructor reads id, amount, then name; swapping
        // the two int lines would silently exchange id and amount.
        dest.writeInt(id);
        dest.writeInt(amount);
        dest.writeString(name);
    }

    public ClubPerks() {
    }

    protected ClubPerks(Parcel in) {
        id = in.readInt();
        amount = in.readInt();
        name = in.readString();
    }
}
