/*
 * Holds a token response parsed by Gson and makes it Parcelable so it can pass between Android
 * components. Gson accepts the access token under either "access_token" or "token". The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two methods
 * must change together.
 */
package com.torrinia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Auth implements Parcelable{

    @SerializedName(value = "access_token", alternate = {"token"})
    @Expose
    public String accessToken;
    @SerializedName("expires_in")
    @Expose
    public Integer expiresIn;
    @SerializedName("token_type")
    @Expose
    public String tokenType;
    @SerializedName("scope")
    @Expose
    public String scope;
    @SerializedName("refresh_token")
    @Expose
    public String refreshToken;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessToken);
        // writeValue is used instead of writeInt so that a null expiry survives the round trip;
        // readValue below restores it as an Integer or null.
        dest.writeValue(this.expiresIn);
        dest.writeString(this.tokenType);
        dest.writeString(this.scope);
        dest.writeString(this.refreshToken);
    }

    /**
     * Gson can build instances through this no-argument constructor.
     */
    public Auth() {
    }

    protected Auth(Parcel in) {
        this.accessToken = in.readString();
        this.expiresIn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tokenType = in.readString();
        this.scope = in.readString();
        this.refreshToken = in.readString();
    }

    /**
     * Android rebuilds parceled instances through this field, which must be public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<Auth> CREATOR = new Parcelable.Creator<Auth>() {
        @Override
        public Auth createFromParcel(Parcel source) {
            return new Auth(source);
        }

        @Override
        public Auth[] newArray(int size) {
            return new Auth[size];
        }
    };
}
