/*
 * Holds a user's profile as strings, including the id, names, contact details, address and
 * password, and moves them between Android components as a Parcel. writeToParcel and the Parcel
 * constructor list the sixteen fields in the same order, which they must keep because values are
 * read back by position. The only constructor shown takes a Parcel, and equality is the default
 * identity check because equals is not overridden.
 */
package androidapp.torrinia.com.torrinia.models.user;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {

    public String userId;
    public String location;
    public String image_url;

    public String type;

    public String firtsName;
    public String lastName;
    public String city;
    public String country;
    public String fullName;
    public String photoUrl;
    public String email;
    public String mobile;
    public String password;
    public String address;
    public String zipCode;
    public String name;

    /**
     * Creator resolves through the Parcelable interface, so it is the same type the other models
     * name as Parcelable.Creator.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.userId);
        parcel.writeString(this.location);
        parcel.writeString(this.image_url);
        parcel.writeString(this.type);
        // The fields keep this exact order on both sides, so a field inserted here must be
        // inserted at the same point in the constructor.
        parcel.writeString(this.firtsName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeString(this.fullName);
        parcel.writeString(this.photoUrl);
        parcel.writeString(this.email);
        parcel.writeString(this.mobile);
        parcel.writeString(this.password);
        parcel.writeString(this.address);
        parcel.writeString(this.zipCode);
        parcel.writeString(this.name);
    }

    protected User(Parcel in) {
        this.userId = in.readString();
        this.location = in.readString();
        this.image_url = in.readString();
        this.type = in.readString();
        this.firtsName = in.readString();
        this.lastName = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.fullName = in.readString();
        this.photoUrl = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.password = in.readString();
        this.address = in.readString();
        this.zipCode = in.readString();
        this.name = in.readString();
    }
}
