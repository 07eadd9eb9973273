/*
 * Request body that Gson serializes into "device", "token" and "deviceId" keys.
 */
package com.torrinia.android.api.player;

import com.google.gson.annotations.SerializedName;

public class SubscribeToPushBody {

    @SerializedName("device")
    private String device = "android";

    @SerializedName("token")
    private String token;

    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Leaves deviceId null.
     */
    public SubscribeToPushBody(String token) {
        this.token = token;
    }

    public SubscribeToPushBody(String token, String deviceId) {
        this.token = token;
        this.deviceId = deviceId;
    }
}
