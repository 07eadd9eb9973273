/*
 * Holds one court's data, filled from JSON keys named in the Gson annotations plus club, slot,
 * blocking and reservation fields set elsewhere, and carries it between Android components as a
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * because a Parcel stores values by position with no names. Adding a field means adding it at the
 * same point on both sides. Equality compares names ignoring case when the other court has a name,
 * and otherwise compares court ids.
 */
package androidapp.torrinia.com.torrinia.models.court;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidapp.torrinia.com.torrinia.models.FreeSlot;
import androidapp.torrinia.com.torrinia.models.club.Club;
import androidapp.torrinia.com.torrinia.models.reservation.Reservation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Court implements Parcelable{

    public Club mClub;
    /**
     * Raw list that the Parcel constructor restores with FreeSlot's class loader, so its elements
     * are expected to be FreeSlot objects.
     */
    public ArrayList mSlots;

	@SerializedName("courtId")
	public String courtId;

	@SerializedName("name")
	public String name;

	@SerializedName("surfaceType")
	public String surfaceType;

	@SerializedName("hasBallMachine")
	public boolean hasBallMachine;

	@SerializedName("orderNumber")
	public int orderNumber;

	@SerializedName("type")
	public String type;

	@SerializedName("interval")
	public int interval;

	@SerializedName("durations")
	public ArrayList<Integer> durations;

	@SerializedName("extraDurations")
	public ArrayList<Integer> extraDurations;

	@SerializedName("mode")
	public String mode;

	@SerializedName("openingTime")
	public int openingTime;

	@SerializedName("closingTime")
	public int closingTime;

	@SerializedName("partnerNameRequired")
	public boolean partnerNameRequired;

    /**
     * These two lists have no Gson annotations; the Parcel restores them with the CourtBlocking
     * and Reservation class loaders.
     */
    public List blockings;
    public List reservations;

    @Override
    public boolean equals(Object o) {
        // The branch depends only on the other court's name. If it has a name, "Court 1" and
        // "court 1" count as equal whatever their ids, and a null name on this side gives false.
        // TextUtils.equals treats two null ids as equal.
        Court c = (Court) o;
        if (c.name != null)
            return c.name.equalsIgnoreCase(name);
        else
            return TextUtils.equals(c.courtId, courtId);
    }

	public static final Parcelable.Creator<Court> CREATOR = new Parcelable.Creator<Court>() {
		@Override
		public Court createFromParcel(Parcel in) {
			return new Court(in);
		}

		@Override
		public Court[] newArray(int size) {
			return new Court[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.courtId);
		dest.writeString(this.name);
		dest.writeString(this.surfaceType);
		// Each boolean is written as one byte, 1 or 0, and the constructor reads any nonzero byte
		// back as true.
		dest.writeByte(this.hasBallMachine ? (byte) 1 : (byte) 0);
		dest.writeInt(this.orderNumber);
		dest.writeString(this.type);
		dest.writeInt(this.interval);
		dest.writeList(this.durations);
		dest.writeList(this.extraDurations);
		dest.writeString(this.mode);
		dest.writeInt(this.openingTime);
		dest.writeInt(this.closingTime);
		dest.writeByte(this.partnerNameRequired ? (byte) 1 : (byte) 0);
        // The local fields follow the Gson fields, with the club written last, and the constructor
        // reads them back in this same order.
        dest.writeList(this.mSlots);
        dest.writeList(this.blockings);
        dest.writeList(this.reservations);
        dest.writeParcelable(this.mClub, flags);
	}

	public Court() {
	}

	protected Court(Parcel in) {
		this.courtId = in.readString();
		this.name = in.readString();
		this.surfaceType = in.readString();
		this.hasBallMachine = in.readByte() != 0;
		this.orderNumber = in.readInt();
		this.type = in.readString();
		this.interval = in.readInt();
		// Each list is created empty before readList, which adds elements to an existing list
		// rather than returning a new one.
		this.durations = new ArrayList<>();
		in.readList(this.durations, Integer.class.getClassLoader());
		this.extraDurations = new ArrayList<>();
		in.readList(this.extraDurations, Integer.class.getClassLoader());
		this.mode = in.readString();
		this.openingTime = in.readInt();
		this.closingTime = in.readInt();
		this.partnerNameRequired = in.readByte() != 0;
        this.mSlots = new ArrayList<>();
        in.readList(this.mSlots, FreeSlot.class.getClassLoader());
        this.blockings = new ArrayList<>();
        in.readList(this.blockings, CourtBlocking.class.getClassLoader());
        this.reservations = new ArrayList<>();
        in.readList(this.reservations, Reservation.class.getClassLoader());
        this.mClub = in.readParcelable(Club.class.getClassLoader());
	}
}
