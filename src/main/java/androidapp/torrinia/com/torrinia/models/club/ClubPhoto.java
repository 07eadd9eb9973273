/*
 * Describes one club photo by id and path, and whether it is the default, filled by Gson and
 * copied through a Parcel.
 */
package androidapp.torrinia.com.torrinia.models.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubPhoto implements Parcelable {
    public static final Creator<ClubPhoto> CREATOR = new Creator<ClubPhoto>() {
        @Override
        public ClubPhoto createFromParcel(Parcel in) {
            return new ClubPhoto(in);
        }

        @Override
        public ClubPhoto[] newArray(int size) {
            return new ClubPhoto[size];
        }
    };

    @SerializedName("photoId")
    public int photoId;

    @SerializedName("path")
    public String path;

    /**
     * Java forbids a field named default, so the annotation maps that JSON key onto isDefault.
     */
    @SerializedName("default")
    public boolean isDefault;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(photoId);
        dest.writeString(path);
        // Stored as a single byte, 1 or 0; the constructor turns any nonzero byte back into true.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    public ClubPhoto() {
    }

    protected ClubPhoto(Parcel in) {
        photoId = in.readInt();
        path = in.readString();
        isDefault = in.readByte() != 0;
    }
}
