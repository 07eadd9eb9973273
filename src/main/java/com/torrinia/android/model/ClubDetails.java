/*
 * Carries a club's profile (type, season settings, opening hours, photos and perks) between
 * Android components as a Parcelable. Each nested type parcels itself, and the outer class writes
 * everything in a fixed order: nullable scalars through writeValue, the active season as a nested
 * parcelable, then three typed lists. The protected constructor must read back in the same order,
 * so a new field has to be added at the same position in both methods. The perks list is left out
 * of the parcel.
 */
package com.torrinia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClubDetails implements Parcelable {

    private String type;
    private Boolean enabledSeasons;
    private Boolean verified;
    private ActiveSeason activeSeason;
    /**
     * Lists start as null. After unparceling, each holds the rebuilt list, or null if null was
     * written.
     */
    private List<WorkingTime> workingTime = null;
    private List<Photo> photos = null;
    private List<AvailablePerk> availablePerks = null;
    /**
     * This list is neither written to nor read from the parcel, so it is null on any instance
     * rebuilt from one.
     */
    private List<Perk> perks = null;
    private Integer courtsCount;
    private Boolean hasOnlinePayment;

    protected ClubDetails(Parcel in) {
        type = in.readString();
        // readValue pairs with writeValue and returns null when null was written, so these
        // Booleans may be null.
        enabledSeasons = (Boolean) in.readValue(Boolean.class.getClassLoader());
        verified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The class loader lets the parcel find ActiveSeason's CREATOR. The result is null if null
        // was written.
        activeSeason = in.readParcelable(ActiveSeason.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR, in the order workingTime, photos,
        // availablePerks, which matches writeToParcel.
        workingTime = in.createTypedArrayList(WorkingTime.CREATOR);
        photos = in.createTypedArrayList(Photo.CREATOR);
        availablePerks = in.createTypedArrayList(AvailablePerk.CREATOR);
        courtsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        hasOnlinePayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeValue(enabledSeasons);
        dest.writeValue(verified);
        // The flags are passed on so the nested object is written in the same context as its
        // parent.
        dest.writeParcelable(activeSeason, flags);
        dest.writeTypedList(workingTime);
        dest.writeTypedList(photos);
        dest.writeTypedList(availablePerks);
        dest.writeValue(courtsCount);
        dest.writeValue(hasOnlinePayment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    /**
     * Identifies the club's active season. Both fields may be null and are parceled in declaration
     * order.
     */
    public static class ActiveSeason implements Parcelable {
        private Integer seasonId;
        private String seasonType;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.seasonId);
            dest.writeString(this.seasonType);
        }

        protected ActiveSeason(Parcel in) {
            this.seasonId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.seasonType = in.readString();
        }

        public static final Creator<ActiveSeason> CREATOR = new Creator<ActiveSeason>() {
            @Override
            public ActiveSeason createFromParcel(Parcel source) {
                return new ActiveSeason(source);
            }

            @Override
            public ActiveSeason[] newArray(int size) {
                return new ActiveSeason[size];
            }
        };
    }

    /**
     * One opening-hours entry. All three Integers go through writeValue, so any of them may be
     * null.
     */
    public static class WorkingTime implements Parcelable {
        private Integer dayOfWeek;
        private Integer opening;
        private Integer closing;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.dayOfWeek);
            dest.writeValue(this.opening);
            dest.writeValue(this.closing);
        }

        protected WorkingTime(Parcel in) {
            this.dayOfWeek = (Integer) in.readValue(Integer.class.getClassLoader());
            this.opening = (Integer) in.readValue(Integer.class.getClassLoader());
            this.closing = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<WorkingTime> CREATOR = new Creator<WorkingTime>() {
            @Override
            public WorkingTime createFromParcel(Parcel source) {
                return new WorkingTime(source);
            }

            @Override
            public WorkingTime[] newArray(int size) {
                return new WorkingTime[size];
            }
        };
    }

    /**
     * Only path and photoId are parceled; _default is not written and stays null after
     * unparceling.
     */
    public static class Photo implements Parcelable{
        private Boolean _default;
        private String path;
        private Integer photoId;


        protected Photo(Parcel in) {
            path = in.readString();
            photoId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            // writeInt takes a primitive int and unboxes photoId, so photoId must be non-null
            // before parceling, unlike the writeValue fields elsewhere.
            dest.writeInt(photoId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Photo> CREATOR = new Creator<Photo>() {
            @Override
            public Photo createFromParcel(Parcel in) {
                return new Photo(in);
            }

            @Override
            public Photo[] newArray(int size) {
                return new Photo[size];
            }
        };
    }

    /**
     * A perk the club can offer. Its fields are parceled in declaration order, with hasAmount
     * nullable through writeValue.
     */
    public static class AvailablePerk implements Parcelable {
        private Integer perkId;
        private String name;
        private Boolean hasAmount;

        protected AvailablePerk(Parcel in) {
            perkId = (Integer) in.readValue(Integer.class.getClassLoader());
            name = in.readString();
            hasAmount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Creator<AvailablePerk> CREATOR = new Creator<AvailablePerk>() {
            @Override
            public AvailablePerk createFromParcel(Parcel in) {
                return new AvailablePerk(in);
            }

            @Override
            public AvailablePerk[] newArray(int size) {
                return new AvailablePerk[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.perkId);
            dest.writeString(this.name);
            dest.writeValue(this.hasAmount);
        }

    }

    /**
     * A plain holder without Parcelable support. The perks list of these objects is not carried
     * through a parcel.
     */
    public static class Perk{
        private Integer perkId;
        private String name;
        private Integer amount;
    }
}
