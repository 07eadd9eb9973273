/*
 * Describes a perk a club can offer by integer id and name, plus whether it carries an amount;
 * Gson fills it from JSON, and writeToParcel and the Parcel constructor copy all three fields.
 */
package androidapp.torrinia.com.torrinia.models.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubAvailablePerks implements Parcelable {

    public static final Creator<ClubAvailablePerks> CREATOR = new Creator<ClubAvailablePerks>() {
        @Override
        public ClubAvailablePerks createFromParcel(Parcel in) {
            return new ClubAvailablePerks(in);
        }

        @Override
        public ClubAvailablePerks[] newArray(int size) {
            return new ClubAvailablePerks[size];
        }
    };

    @SerializedName("perkId")
    public int perkId;

    @SerializedName("name")
    public String name;

    @SerializedName("hasAmount")
    public boolean hasAmount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(perkId);
        dest.writeString(name);
        // The boolean is stored as one byte, 1 or 0, and the constructor reads any nonzero byte as
        // true.
        dest.writeByte((byte) (hasAmount ? 1 : 0));
    }

    public ClubAvailablePerks() {
    }

    protected ClubAvailablePerks(Parcel in) {
        perkId = in.readInt();
        name = in.readString();
        hasAmount = in.readByte() != 0;
    }
}
