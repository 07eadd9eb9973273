/*
 * Holds a club's extended data, such as membership status, type, verification, court count, active
 * season, opening hours, photos and perks, as Gson maps them from JSON, and flattens it into a
 * Parcel. Nested season and list items are themselves Parcelable, so writeToParcel hands them to
 * their own write methods and the Parcel constructor rebuilds them with their own class loaders.
 * The read sequence mirrors the write sequence, not the order in which the fields are declared.
 */
package androidapp.torrinia.com.torrinia.models.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClubDetails implements Parcelable {

    public static final Creator<ClubDetails> CREATOR = new Creator<ClubDetails>() {
        @Override
        public ClubDetails createFromParcel(Parcel in) {
            return new ClubDetails(in);
        }

        @Override
        public ClubDetails[] newArray(int size) {
            return new ClubDetails[size];
        }
    };

    @SerializedName("memberShipStatus")
    public String memberShipStatus;

    @SerializedName("type")
    public String type;

    @SerializedName("verified")
    public boolean verified;

    @SerializedName("courtsCount")
    public int courtsCount;

    @SerializedName("activeSeason")
    public ClubActiveSeason activeSeason;

    @SerializedName("workingTime")
    public List<ClubWorkingTime> workingTime;

    @SerializedName("photos")
    public List<ClubPhoto> photos;

    /**
     * Boxed, so a JSON reply without this key leaves it null instead of zero.
     */
    @SerializedName("maxDaysInAdvance")
    public Integer maxDaysInAdvance;

    @SerializedName("availablePerks")
    public List<ClubAvailablePerks> availablePerks;
    @SerializedName("perks")
    public List<ClubPerks> perks;

    /**
     * Private, so outside code cannot reach it directly; Gson still fills it by reflection, and
     * the Parcel constructor restores it.
     */
    @SerializedName("isFavorite")
    private boolean isFavorite;

    @SerializedName("hasOnlinePayment")
    private boolean hasOnlinePayment;

    /**
     * The order here is the wire format: memberShipStatus is written last although it is declared
     * first, and the Parcel constructor reads it last too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeInt(courtsCount);
        dest.writeParcelable(activeSeason, flags);
        dest.writeList(workingTime);
        dest.writeList(photos);
        dest.writeList(availablePerks);
        dest.writeList(perks);
        // hasOnlinePayment is written before isFavorite, and the reader follows the same order;
        // swapping either line alone would exchange the two flags.
        dest.writeByte((byte) (hasOnlinePayment ? 1 : 0));
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeString(memberShipStatus);
    }

    public ClubDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ClubDetails(Parcel in) {
        type = in.readString();
        verified = in.readByte() != 0;
        courtsCount = in.readInt();
        activeSeason = in.readParcelable(ClubActiveSeason.class.getClassLoader());
        // Each list is created empty before readList, which appends into it; a null list written
        // by writeList comes back here as an empty list.
        workingTime = new ArrayList<ClubWorkingTime>();
        in.readList(workingTime, ClubWorkingTime.class.getClassLoader());
        photos = new ArrayList<ClubPhoto>();
        in.readList(photos, ClubPhoto.class.getClassLoader());
        availablePerks = new ArrayList<ClubAvailablePerks>();
        in.readList(availablePerks, ClubAvailablePerks.class.getClassLoader());
        perks = new ArrayList<ClubPerks>();
        in.readList(perks, ClubPerks.class.getClassLoader());
        hasOnlinePayment = in.readByte() != 0;
        isFavorite = in.readByte() != 0;
        memberShipStatus = in.readString();
    }
}
