/*
 * Describes a bookable court as read from JSON by Gson, and lets it travel between Android
 * components as a Parcelable. Gson maps most fields by name, accepts id and type under two keys
 * each, and turns the slots array of plain numbers into Slot objects through SlotsListJsonAdapter.
 * Parceling writes the scalars, the two duration lists, the slots and the sport rules in one fixed
 * order, which the parcel constructor mirrors; reservations are not parceled. The nested
 * SportRules and Rules follow the same pattern, using nullable wrappers.
 */
package com.torrinia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class Court implements Parcelable{

    /**
     * Gson fills the id from either "court_id" or "courtId".
     */
    @SerializedName(value = "court_id", alternate = {"courtId"})
    private String id;
    private String mode;
    private int interval;
    private String name;
    private int openingTime;
    private int closingTime;
    @SerializedName(value = "type", alternate = {"courtType"})
    private String type;
    private String surfaceType;
    public String sport;
    public Integer order;
    private boolean partnerNameRequired;
    /**
     * Only Gson fills this list. It is not written to the parcel, so it is null on a Court rebuilt
     * from one.
     */
    private List<Reservation> reservations;
    private List<Integer> durations;
    private List<Integer> extraDurations;
    /**
     * The annotation makes Gson use the adapter below for this field instead of reading Slot
     * objects field by field.
     */
    @JsonAdapter(SlotsListJsonAdapter.class)
    private List<Slot> slots;
    private SportRules sportRules;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mode);
        dest.writeInt(this.interval);
        dest.writeString(this.name);
        dest.writeInt(this.openingTime);
        dest.writeInt(this.closingTime);
        dest.writeString(this.type);
        dest.writeString(this.surfaceType);
        dest.writeString(this.sport);
        // writeInt unboxes order, so order must be non-null before parceling.
        dest.writeInt(this.order);
        // The boolean is stored as a byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.partnerNameRequired ? (byte) 1 : (byte) 0);
        // writeList tags each element with its type, and readList below uses the given class
        // loader to restore the elements.
        dest.writeList(this.durations);
        dest.writeList(this.extraDurations);
        dest.writeTypedList(this.slots);
        dest.writeParcelable(this.sportRules, flags);
    }

    protected Court(Parcel in) {
        this.id = in.readString();
        this.mode = in.readString();
        this.interval = in.readInt();
        this.name = in.readString();
        this.openingTime = in.readInt();
        this.closingTime = in.readInt();
        this.type = in.readString();
        this.surfaceType = in.readString();
        this.sport = in.readString();
        this.order = in.readInt();
        this.partnerNameRequired = in.readByte() != 0;
        // The lists are created before readList because readList fills an existing list instead of
        // returning a new one.
        this.durations = new ArrayList<Integer>();
        in.readList(this.durations, Integer.class.getClassLoader());
        this.extraDurations = new ArrayList<Integer>();
        in.readList(this.extraDurations, Integer.class.getClassLoader());
        // Slots are rebuilt with Slot.CREATOR, so this read must match the writeTypedList call
        // above.
        this.slots = in.createTypedArrayList(Slot.CREATOR);
        this.sportRules = in.readParcelable(SportRules.class.getClassLoader());
    }

    /**
     * Gson can use this no-argument constructor to create an instance before it sets the fields.
     */
    public Court() {
    }

    public static final Parcelable.Creator<Court> CREATOR = new Parcelable.Creator<Court>() {
        @Override
        public Court createFromParcel(Parcel source) {
            return new Court(source);
        }

        @Override
        public Court[] newArray(int size) {
            return new Court[size];
        }
    };

    /**
     * Sport-specific booking rules. priority and active may be null and go through writeValue, and
     * the nested Rules is parceled last.
     */
    public static class SportRules implements Parcelable {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("priority")
        @Expose
        private Integer priority;
        @SerializedName("active")
        @Expose
        private Boolean active;
        @SerializedName("rules")
        @Expose
        private Rules rules;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.label);
            dest.writeValue(this.priority);
            dest.writeValue(this.active);
            dest.writeParcelable(this.rules, flags);
        }

        public SportRules() {
        }

        protected SportRules(Parcel in) {
            this.name = in.readString();
            this.label = in.readString();
            this.priority = (Integer) in.readValue(Integer.class.getClassLoader());
            this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.rules = in.readParcelable(Rules.class.getClassLoader());
        }

        public static final Parcelable.Creator<SportRules> CREATOR = new Parcelable.Creator<SportRules>() {
            @Override
            public SportRules createFromParcel(Parcel source) {
                return new SportRules(source);
            }

            @Override
            public SportRules[] newArray(int size) {
                return new SportRules[size];
            }
        };

        /**
         * Partner-count limits for the sport. Both bounds may be null and are parceled through
         * writeValue in declaration order.
         */
        public static class Rules implements Parcelable {
            @SerializedName("minPartner")
            @Expose
            private Integer minPartner;
            @SerializedName("maxPartner")
            @Expose
            private Integer maxPartner;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(this.minPartner);
                dest.writeValue(this.maxPartner);
            }

            public Rules() {
            }

            protected Rules(Parcel in) {
                this.minPartner = (Integer) in.readValue(Integer.class.getClassLoader());
                this.maxPartner = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            public static final Parcelable.Creator<Rules> CREATOR = new Parcelable.Creator<Rules>() {
                @Override
                public Rules createFromParcel(Parcel source) {
                    return new Rules(source);
                }

                @Override
                public Rules[] newArray(int size) {
                    return new Rules[size];
                }
            };
        }
    }

    /**
     * A reservation record filled only by Gson. It has no Parcelable support.
     */
    public static class Reservation {

        @SerializedName("reservationId")
        @Expose
        private String reservationId;
        @SerializedName("courtId")
        @Expose
        private Integer courtId;
        @SerializedName("date")
        @Expose
        private Integer date;
        @SerializedName("startTime")
        @Expose
        private Integer startTime;
        @SerializedName("endTime")
        @Expose
        private Integer endTime;
        @SerializedName("startDatetime")
        @Expose
        private Integer startDatetime;
        @SerializedName("endDatetime")
        @Expose
        private Integer endDatetime;

    }

    // Slots are (de)serialized as a plain JSON array of their times
    private static class SlotsListJsonAdapter extends TypeAdapter<List<Slot>> {

        /**
         * Writes each slot's time as one element of a JSON array, so slots at 540 and 600 become
         * [540,600]. The list must be non-null because it is iterated directly.
         */
        @Override
        public void write(JsonWriter out, List<Slot> value) throws IOException {
            out.beginArray();
            for (Slot slot : value) {
                out.value(slot.getTime());
            }
            out.endArray();
        }

        /**
         * Reads a JSON array of numbers into new Slot objects, keeping their order, so [540,600]
         * gives two slots and [] gives an empty list. A non-numeric element makes nextInt throw.
         */
        @Override
        public List<Slot> read(JsonReader in) throws IOException {
            List<Slot> slots = new ArrayList<>();
            in.beginArray();
            while (in.hasNext()) {
                slots.add(new Slot(in.nextInt()));
            }
            in.endArray();
            return slots;
        }

    }
}
