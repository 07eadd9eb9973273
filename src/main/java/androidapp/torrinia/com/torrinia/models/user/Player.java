/*
 * Holds one player's profile and contact data and turns it into two forms: a small JSON object
 * with user id, type and a display name, and a Parcel for passing between Android components.
 * toString returns that JSON text, so logging a player or joining it into a string yields the
 * JSON. The Parcel write and read sides list the same fields in the same order.
 */
package androidapp.torrinia.com.torrinia.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidapp.torrinia.com.torrinia.models.club.ClubRelations;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Player implements Parcelable{

    /**
     * Builds an object with userId, type and name, and leaves userId out when it is null. The name
     * is fullName when that is non-empty, and otherwise first name and last name joined by a
     * space. For example, an empty fullName with firstName "X" and lastName "Y" gives "X Y", and a
     * null lastName gives "X null".
     */
    public JSONObject toJSON () {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.userId != null) {
                jsonObject.put("userId", this.userId);
            }
            jsonObject.put("type", this.type);
            String name;
            if (this.fullName != null && !this.fullName.toString().isEmpty()) {
                name = this.fullName;
            } else {
                name = this.firstName + " " + this.lastName;
            }
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }

    public String userId;
    public String firstName;
    public String lastName;
    public String fullName;
    public int numberOfFriends;
    public String photoUrl;
    public String email;
    public boolean emailValid;
    public int numberOfPendingRequests;
    public String mobilePhone;
    public boolean mobileValid;
    public String address1;
    public String city;
    public String zipCode;
    public String country;
    /**
     * Defaults to "player", so toJSON sends that type unless something changes it; the Parcel
     * carries the current value, including null.
     */
    public String type = "player";
    public List clubRelations;
    public String userRelationship;

    public static final Parcelable.Creator<Player> CREATOR = new Parcelable.Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.fullName);
        dest.writeInt(this.numberOfFriends);
        dest.writeString(this.photoUrl);
        dest.writeString(this.email);
        dest.writeByte(this.emailValid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.numberOfPendingRequests);
        dest.writeString(this.mobilePhone);
        dest.writeByte(this.mobileValid ? (byte) 1 : (byte) 0);
        dest.writeString(this.address1);
        dest.writeString(this.city);
        dest.writeString(this.zipCode);
        dest.writeString(this.country);
        dest.writeString(this.type);
        dest.writeList(this.clubRelations);
        dest.writeString(this.userRelationship);
    }

    protected Player(Parcel in) {
        this.userId = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.fullName = in.readString();
        this.numberOfFriends = in.readInt();
        this.photoUrl = in.readString();
        this.email = in.readString();
        this.emailValid = in.readByte() != 0;
        this.numberOfPendingRequests = in.readInt();
        this.mobilePhone = in.readString();
        this.mobileValid = in.readByte() != 0;
        this.address1 = in.readString();
        this.city = in.readString();
        this.zipCode = in.readString();
        this.country = in.readString();
        this.type = in.readString();
        this.clubRelations = new ArrayList<>();
        // Read with the ClubRelations class loader, so its elements are expected to be
        // ClubRelations objects.
        in.readList(this.clubRelations, ClubRelations.class.getClassLoader());
        this.userRelationship = in.readString();
    }
}
