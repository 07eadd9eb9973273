/*
 * Holds one reservation, with its times, owner, court, club, cost, partners and flags for
 * cancelling and announcing, and moves it between Android components as a Parcel. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. Each field must also
 * use a matching write and read pair, since values come back by position. The nested court, club
 * and owner objects travel as Parcelables, and equality rests on the reservation id alone.
 */
package androidapp.torrinia.com.torrinia.models.reservation;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidapp.torrinia.com.torrinia.models.club.Club;
import androidapp.torrinia.com.torrinia.models.court.Court;
import androidapp.torrinia.com.torrinia.models.user.Player;
import androidapp.torrinia.com.torrinia.models.user.User;

import java.util.ArrayList;
import java.util.List;

public class Reservation implements Parcelable {

    public String reservationId;
    public long startDate;
    public int startTime;
    public int endTime;
    public int ownerId;
    public long startDatetime;
    public long endDatetime;
    public boolean adminFlag;
    public boolean ballMachine;
    public String ownerName;
    public Court court;
    public Club club;
    /**
     * Written with writeTypedList and rebuilt with Court.CREATOR, so its elements must be Court
     * objects.
     */
    public List freeCourts;
    public int announcementId;
    public boolean announcementFinished;
    public String currency;
    public String cost;
    public boolean cancelPossible;
    public boolean announcePossible;
    /**
     * Read back with the Player class loader, so partners are expected to be Player objects laid
     * out by Player's own parceling.
     */
    public List partners;
    public User owner;
    public int courtId;
    public long cancelDateTime;
    public boolean showCancelDateTime;
    public boolean clubOnlinePayment;
    public List durations;

    /**
     * Every new instance gets one, but it is neither written to nor read from the Parcel, so a
     * Reservation rebuilt from a Parcel holds a fresh empty one.
     */
    public PaymentDetails paymentDetails = new PaymentDetails();

    @Override
    public boolean equals(Object o) {
        // Two reservations are equal when their ids match, and two null ids count as equal; times,
        // court and owner are not compared.
        Reservation c = (Reservation) o;
        return TextUtils.equals(c.reservationId, reservationId);
    }

    public static final Parcelable.Creator<Reservation> CREATOR = new Parcelable.Creator<Reservation>() {
        @Override
        public Reservation createFromParcel(Parcel in) {
            return new Reservation(in);
        }

        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reservationId);
        dest.writeLong(this.startDate);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.ownerId);
        dest.writeLong(this.startDatetime);
        dest.writeLong(this.endDatetime);
        dest.writeByte(this.adminFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ballMachine ? (byte) 1 : (byte) 0);
        dest.writeString(this.ownerName);
        // writeParcelable stores the class name before the object, so the reading side can rebuild
        // court, club and owner with the class loaders it passes, and a null value comes back as
        // null.
        dest.writeParcelable(this.court, flags);
        dest.writeParcelable(this.club, flags);
        dest.writeTypedList(this.freeCourts);
        dest.writeInt(this.announcementId);
        dest.writeByte(this.announcementFinished ? (byte) 1 : (byte) 0);
        dest.writeString(this.currency);
        dest.writeString(this.cost);
        dest.writeByte(this.cancelPossible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.announcePossible ? (byte) 1 : (byte) 0);
        dest.writeList(this.partners);
        dest.writeParcelable(this.owner, flags);
        dest.writeInt(this.courtId);
        dest.writeLong(this.cancelDateTime);
        dest.writeByte(this.showCancelDateTime ? (byte) 1 : (byte) 0);
        dest.writeByte(this.clubOnlinePayment ? (byte) 1 : (byte) 0);
        dest.writeList(this.durations);
    }

    protected Reservation(Parcel in) {
        this.reservationId = in.readString();
        this.startDate = in.readLong();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.ownerId = in.readInt();
        this.startDatetime = in.readLong();
        this.endDatetime = in.readLong();
        this.adminFlag = in.readByte() != 0;
        this.ballMachine = in.readByte() != 0;
        this.ownerName = in.readString();
        this.court = in.readParcelable(Court.class.getClassLoader());
        this.club = in.readParcelable(Club.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList above, so the two calls must be changed
        // together.
        this.freeCourts = in.createTypedArrayList(Court.CREATOR);
        this.announcementId = in.readInt();
        this.announcementFinished = in.readByte() != 0;
        this.currency = in.readString();
        this.cost = in.readString();
        this.cancelPossible = in.readByte() != 0;
        this.announcePossible = in.readByte() != 0;
        this.partners = new ArrayList<>();
        in.readList(this.partners, Player.class.getClassLoader());
        this.owner = in.readParcelable(User.class.getClassLoader());
        this.courtId = in.readInt();
        this.cancelDateTime = in.readLong();
        this.showCancelDateTime = in.readByte() != 0;
        this.clubOnlinePayment = in.readByte() != 0;
        this.durations = new ArrayList<>();
        in.readList(this.durations, Integer.class.getClassLoader());
    }
}
