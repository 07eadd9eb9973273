/*
 * Holds slot data (court ids, a club, duration lists, a per-court duration map, start and end
 * times, a date and two flags) and moves it through Parcels. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order. Adding or
 * reordering a field therefore means changing both methods together.
 */
package androidapp.torrinia.com.torrinia.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidapp.torrinia.com.torrinia.models.club.Club;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreeSlot implements Parcelable {
    public boolean enoughTime = false;
    public List courtIds;
    public String courtId;
    public Club club;
    public ArrayList durations;
    public ArrayList uniqueDurations;
    public HashMap durationsPerCourt;
    public int startTime;
    public int endTime;
    public boolean isBlocked = false;
    public int date;
    /**
     * Required by Parcelable: the framework calls createFromParcel to rebuild a FreeSlot from the
     * data writeToParcel wrote.
     */
    public static final Creator<FreeSlot> CREATOR = new Creator<FreeSlot>() {
        @Override
        public FreeSlot createFromParcel(Parcel in) {
            return new FreeSlot(in);
        }

        @Override
        public FreeSlot[] newArray(int size) {
            return new FreeSlot[size];
        }
    };

    /**
     * Rebuilds each list as an ArrayList loaded with Integer's class loader. The map comes back
     * through Java serialization, so its contents must have been Serializable when written.
     */
    protected FreeSlot(Parcel in) {
        enoughTime = in.readByte() != 0;
        courtIds = new ArrayList();
        in.readList(courtIds, Integer.class.getClassLoader());
        courtId = in.readString();
        // club is restored through Club's own Parcelable code; if null was written, null comes
        // back.
        club = in.readParcelable(Club.class.getClassLoader());
        durations = new ArrayList();
        in.readList(durations, Integer.class.getClassLoader());
        uniqueDurations = new ArrayList();
        in.readList(uniqueDurations, Integer.class.getClassLoader());
        durationsPerCourt = (HashMap) in.readSerializable();
        startTime = in.readInt();
        endTime = in.readInt();
        isBlocked = in.readByte() != 0;
        date = in.readInt();
    }

    public String toString(){
        // Returns only startTime as text.
        return "" + startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as a single byte, 1 for true and 0 for false, which matches the !=
        // 0 checks when reading.
        dest.writeByte((byte) (enoughTime ? 1 : 0));
        dest.writeList(courtIds);
        dest.writeString(courtId);
        dest.writeParcelable(club, flags);
        dest.writeList(durations);
        dest.writeList(uniqueDurations);
        dest.writeSerializable(durationsPerCourt);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeByte((byte) (isBlocked ? 1 : 0));
        dest.writeInt(date);
    }
}
