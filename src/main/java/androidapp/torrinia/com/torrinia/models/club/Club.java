/*
 * Bundles one club's summary, details, courts and free slots with a favourite flag, distance and
 * location, and moves the whole graph between Android components as a Parcel. writeToParcel and
 * the Parcel constructor copy the same fields in one fixed order. Each nested object writes and
 * rebuilds itself through its own writeToParcel and CREATOR, so a field added later must go into
 * both methods at the same position.
 */
package androidapp.torrinia.com.torrinia.models.club;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidapp.torrinia.com.torrinia.models.FreeSlot;
import androidapp.torrinia.com.torrinia.models.court.Court;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Club implements Parcelable {

    /**
     * This is the basic information about a club.
     */
    @SerializedName("clubInfo")
    public ClubInfo clubInfo;

    /**
     * This contains the more detailed information about a club.
     */
    @SerializedName("clubDetails")
    public ClubDetails clubDetails;

    @SerializedName("courts")
    public List<Court> courts;

    @SerializedName("slots")
    public List<FreeSlot> slots;

    /**
     * Signifies whether the club is a favourite or not.
     */
    public boolean isFavourite;

    /**
     * The distance of the club from the user.
     */
    public int distance;

    public Location location;

    /**
     * Starts with empty, non-null members, so a club built in code, or by Gson when a key is
     * absent, can be read without null checks.
     */
    public Club() {
        this.clubInfo = new ClubInfo();
        this.clubDetails = new ClubDetails();
        this.courts = new LinkedList<>();
        this.slots = new LinkedList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch shifts every later
     * read and produces wrong values.
     */
    protected Club(Parcel in) {
        clubInfo = in.readParcelable(ClubInfo.class.getClassLoader());
        clubDetails = in.readParcelable(ClubDetails.class.getClassLoader());
        // readList appends into the list it is given, so the list is created first; the class
        // loader lets each element be rebuilt by its own CREATOR.
        courts = new ArrayList<Court>();
        in.readList(courts, Court.class.getClassLoader());
        slots = new ArrayList<FreeSlot>();
        in.readList(slots, FreeSlot.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isFavourite = in.readByte() != 0;
        distance = in.readInt();
        location = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(clubInfo, flags);
        dest.writeParcelable(clubDetails, flags);
        dest.writeList(courts);
        dest.writeList(slots);
        dest.writeByte((byte) (isFavourite ? 1 : 0));
        dest.writeInt(distance);
        dest.writeParcelable(location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild a Club from a Parcel; newArray supplies typed
     * arrays when several are unparceled.
     */
    public static final Parcelable.Creator<Club> CREATOR = new Parcelable.Creator<Club>() {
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
