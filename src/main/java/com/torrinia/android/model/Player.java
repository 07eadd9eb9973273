/*
 * Holds one person's profile as public fields, which createFrom fills from JSON and plain getters
 * and setters expose. Almost every field is copied through writeToParcel and the Parcel
 * constructor in one fixed sequence, including nested Rating, PrivacySettings and
 * NotificationSubscription values and lists of ClubRelation, Club and Championship. Boxed Boolean
 * and Integer fields are parcelled with writeValue so that null survives. Club membership can be
 * tested two ways: isClubMember looks for a club id among clubRelations, while isClubMemberByType
 * checks only the type string.
 */
package com.torrinia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.model.reservation.Championship;

import java.util.List;

/**
 * The signed-in user's profile and any other player: partners, opponents, buddies, club members.
 * Gson reads it from the API by field name. flags and active are not parcelled.
 */
public class Player extends BaseObservable implements Parcelable {

    public String userId;
    public String firstName;
    public String lastName;
    /**
     * When non-null and non-empty, getItemName prefers this over firstName and lastName.
     */
    @Nullable public String fullName;
    public String photoUrl;
    public String email;
    /**
     * This field and the other boxed Boolean and Integer fields go through writeValue and
     * readValue, which carry null across the parcel, so a missing value stays null rather than
     * becoming false or 0.
     */
    @Nullable public Boolean emailValid;
    @Nullable public String mobilePhone;
    @Nullable public String dob;
    /**
     * Stored as a string and returned unchanged by getItemAge.
     */
    @Nullable public String age;
    @Nullable public String gender;
    @Nullable public String aboutMe;
    @Nullable public String city;
    @Nullable public String country;
    @Nullable public String locationIdentifier;
    /**
     * Coordinates are kept as strings, and nothing in this class parses them.
     */
    @Nullable public String latitude;
    @Nullable public String longitude;
    @Nullable public String sport;
    /**
     * "player", "guest" or "member".
     */
    @Nullable public String type = "player";
    @Nullable public String coachType;
    /**
     * "accepted" for a buddy.
     */
    @Nullable public String userRelationship;
    @Nullable public Boolean isBuddy;
    @Nullable public String inviteStatus;
    /**
     * For a conversation partner: false once the player has left the conversation.
     */
    public boolean active;
    public Boolean useNetwork;
    @Nullable public String leagueId;
    @Nullable public Integer rank;
    public Integer winPoints;
    /**
     * Parcelled with writeParcelable, so a null rating is written and read back as null.
     */
    public Rating rating;
    @Nullable public PrivacySettings privacySettings;
    @Nullable public NotificationSubscription notificationsSettings;
    @Nullable public Flags flags;
    /**
     * A null list written with writeStringList comes back as null from createStringArrayList.
     */
    @Nullable public List<String> profileManagedBy;
    /**
     * isClubMember searches this list, and a null list makes that search return false.
     */
    @Nullable public List<ClubRelation> clubRelations;
    /**
     * For this list and the other typed lists, writeTypedList writes null as a marker that
     * createTypedArrayList reads back as null, while an empty list comes back empty.
     */
    public List<Club> favoriteClubs;
    public List<Championship> championships;

    /**
     * A club the player belongs to.
     */
    public static class ClubRelation implements Parcelable {
        public String clubUUId;

        public ClubRelation() {
        }

        /**
         * Reads the single string that writeToParcel writes.
         */
        protected ClubRelation(Parcel in) {
            this.clubUUId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.clubUUId);
        }

        public static final Creator<ClubRelation> CREATOR = new Creator<ClubRelation>() {
            @Override
            public ClubRelation createFromParcel(Parcel in) {
                return new ClubRelation(in);
            }

            @Override
            public ClubRelation[] newArray(int size) {
                return new ClubRelation[size];
            }
        };
    }

    /**
     * Gson uses this no-argument constructor, so type stays "player" when the JSON has no type
     * key. The Parcel constructor instead overwrites type with whatever was written, including
     * null.
     */
    public Player() {
    }

    /**
     * The user as stored in the preferences; null for no JSON.
     */
    public static Player createFrom(String json) {
        // A new Gson is built on each call, and fields absent from the JSON keep their constructor
        // defaults. Malformed JSON makes fromJson throw JsonSyntaxException.
        return new Gson().fromJson(json, Player.class);
    }

    /**
     * Scans clubRelations linearly and compares each clubUUId with equals, skipping entries whose
     * id is null. For example, relations [null, "c1"] with clubId "c1" give true, while a null
     * clubRelations or a null clubId gives false.
     */
    public boolean isClubMember(String clubId) {
        if (clubRelations != null) {
            for (ClubRelation clubRelation : clubRelations) {
                if (clubRelation.clubUUId != null && clubRelation.clubUUId.equals(clubId)) return true;
            }
        }
        return false;
    }

    /**
     * Putting the constant first means a null type returns false instead of throwing. Only type is
     * consulted, never clubRelations.
     */
    public boolean isClubMemberByType() {
        return "member".equals(type);
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public String getSport() {
        return sport;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserRelationship() {
        return userRelationship;
    }

    /**
     * Returns the boxed value, so callers that unbox it must handle null.
     */
    public Boolean getIsBuddy() {
        return isBuddy;
    }

    public Boolean getUseNetwork() {
        return useNetwork;
    }

    /**
     * Name shown in search lists: the full name, else first and last name.
     */
    public String getItemName() {
        // Null parts are concatenated as text: firstName "X" with a null lastName gives "X null".
        // An empty fullName also falls through to this branch.
        return fullName != null && !fullName.isEmpty() ? fullName : firstName + " " + lastName;
    }

    public String getItemCity() {
        return city;
    }

    public String getItemAge() {
        return age;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.fullName);
        dest.writeString(this.photoUrl);
        dest.writeString(this.email);
        dest.writeValue(this.emailValid);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.dob);
        dest.writeString(this.age);
        dest.writeString(this.gender);
        dest.writeString(this.aboutMe);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.locationIdentifier);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.sport);
        dest.writeString(this.type);
        dest.writeString(this.coachType);
        dest.writeString(this.userRelationship);
        dest.writeValue(this.isBuddy);
        dest.writeString(this.inviteStatus);
        dest.writeValue(this.useNetwork);
        dest.writeString(this.leagueId);
        dest.writeValue(this.rank);
        dest.writeValue(this.winPoints);
        // Passing flags on lets the nested Parcelables apply the same write flags.
        dest.writeParcelable(this.rating, flags);
        dest.writeParcelable(this.privacySettings, flags);
        dest.writeParcelable(this.notificationsSettings, flags);
        dest.writeStringList(this.profileManagedBy);
        dest.writeTypedList(this.clubRelations);
        dest.writeTypedList(this.favoriteClubs);
        dest.writeTypedList(this.championships);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because one read out of place
     * shifts every later value. After unparcelling, active is false and flags is null.
     */
    protected Player(Parcel in) {
        this.userId = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.fullName = in.readString();
        this.photoUrl = in.readString();
        this.email = in.readString();
        // readValue with Boolean's class loader returns the boxed value or null, matching
        // writeValue.
        this.emailValid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mobilePhone = in.readString();
        this.dob = in.readString();
        this.age = in.readString();
        this.gender = in.readString();
        this.aboutMe = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.locationIdentifier = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.sport = in.readString();
        this.type = in.readString();
        this.coachType = in.readString();
        this.userRelationship = in.readString();
        this.isBuddy = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.inviteStatus = in.readString();
        this.useNetwork = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.leagueId = in.readString();
        this.rank = (Integer) in.readValue(Integer.class.getClassLoader());
        this.winPoints = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each nested type is read with its own class loader so that readParcelable can locate its
        // CREATOR.
        this.rating = in.readParcelable(Rating.class.getClassLoader());
        this.privacySettings = in.readParcelable(PrivacySettings.class.getClassLoader());
        this.notificationsSettings = in.readParcelable(NotificationSubscription.class.getClassLoader());
        this.profileManagedBy = in.createStringArrayList();
        // createTypedArrayList needs the element CREATOR, and ClubRelation's CREATOR rebuilds each
        // entry from its one string.
        this.clubRelations = in.createTypedArrayList(ClubRelation.CREATOR);
        this.favoriteClubs = in.createTypedArrayList(Club.CREATOR);
        this.championships = in.createTypedArrayList(Championship.CREATOR);
    }

    /**
     * Android finds this public static field by name to rebuild a Player from a parcel.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
}
