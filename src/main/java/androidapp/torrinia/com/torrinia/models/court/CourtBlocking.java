/*
 * Holds one block on a court, with an id, the court id, type labels, a start and end time and
 * text, and moves it between components as a Parcel. The write side and the read side list the
 * eight fields in the same order, and they must keep that order because values are read back by
 * position.
 */
package androidapp.torrinia.com.torrinia.models.court;

import android.os.Parcel;
import android.os.Parcelable;

public class CourtBlocking implements Parcelable{
    public int id;
    public String shortDescription;
    public int courtId;
    public String type;
    public String blockingType;
    public int startTime;
    public int endTime;
    public String text;

    public static final Parcelable.Creator<CourtBlocking> CREATOR = new Parcelable.Creator<CourtBlocking>() {
        @Override
        public CourtBlocking createFromParcel(Parcel in) {
            return new CourtBlocking(in);
        }

        @Override
        public CourtBlocking[] newArray(int size) {
            return new CourtBlocking[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.shortDescription);
        dest.writeInt(this.courtId);
        dest.writeString(this.type);
        dest.writeString(this.blockingType);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeString(this.text);
    }

    /**
     * The only constructor shown, and it needs a Parcel, which CREATOR supplies.
     */
    protected CourtBlocking(Parcel in) {
        this.id = in.readInt();
        this.shortDescription = in.readString();
        this.courtId = in.readInt();
        this.type = in.readString();
        this.blockingType = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.text = in.readString();
    }
}
