/*
 * Holds a club's identity, address, contact details and descriptive text, with coordinates kept as
 * strings, as Gson maps them from JSON keys. writeToParcel writes nineteen strings and one boolean
 * byte in a fixed sequence. The Parcel constructor reads them back in that same sequence, so both
 * lists must change together.
 */
package androidapp.torrinia.com.torrinia.models.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubInfo implements Parcelable {

    public static final Creator<ClubInfo> CREATOR = new Creator<ClubInfo>() {
        @Override
        public ClubInfo createFromParcel(Parcel in) {
            return new ClubInfo(in);
        }

        @Override
        public ClubInfo[] newArray(int size) {
            return new ClubInfo[size];
        }
    };

    @SerializedName("clubId")
    public String clubId;

    @SerializedName("name")
    public String name;

    @SerializedName("canonicalName")
    public String canonicalName;

    @SerializedName("address1")
    public String address1;

    @SerializedName("address2")
    public String address2;

    @SerializedName("outside_flag")
    public boolean outside_flag;

    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("currency")
    public String currency;

    /**
     * Latitude and longitude are stored as text, not numbers, so using them as coordinates needs a
     * parse such as Double.parseDouble.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("email")
    public String email;

    @SerializedName("web")
    public String web;

    @SerializedName("photoUrl")
    public String photoUrl;

    @SerializedName("phone")
    public String phone;

    @SerializedName("zone")
    public String zone;

    @SerializedName("mobilePhone")
    public String mobilePhone;

    @SerializedName("aboutText")
    public String aboutText;

    @SerializedName("termsText")
    public String termsText;


    /**
     * writeString accepts null, so values missing from the JSON survive a round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clubId);
        dest.writeString(name);
        dest.writeString(canonicalName);
        dest.writeString(address1);
        dest.writeString(address2);
        // The flag sits sixth, between address2 and zipCode, as one byte of 1 or 0; a reader that
        // skipped it would misalign every later string.
        dest.writeByte((byte) (outside_flag ? 1 : 0));
        dest.writeString(zipCode);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(currency);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(email);
        dest.writeString(web);
        dest.writeString(photoUrl);
        dest.writeString(phone);
        dest.writeString(zone);
        dest.writeString(mobilePhone);
        dest.writeString(aboutText);
        dest.writeString(termsText);
    }

    /**
     * Gson and Club's default constructor use this; every field starts as null or false.
     */
    public ClubInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each read pairs with one write above by position; for example, the eleventh read, latitude,
     * must match the eleventh write.
     */
    protected ClubInfo(Parcel in) {
        clubId = in.readString();
        name = in.readString();
        canonicalName = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        outside_flag = in.readByte() != 0;
        zipCode = in.readString();
        city = in.readString();
        country = in.readString();
        currency = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        email = in.readString();
        web = in.readString();
        photoUrl = in.readString();
        phone = in.readString();
        zone = in.readString();
        mobilePhone = in.readString();
        aboutText = in.readString();
        termsText = in.readString();
    }
}
