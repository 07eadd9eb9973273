package androidapp.torrinia.com.torrinia.models.api.responses;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("responseCode")
    public String responseCode;

    /**
     * Returns the raw responseCode, so the result is null when the key was absent from the JSON.
     */
    @Override
    public String toString() {
        return responseCode;
    }
}
