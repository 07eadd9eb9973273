/*
 * Unwraps two levels: the "data" object holds one "weather" object read into a Weather, reached as
 * data.weather.
 */
package com.torrinia.android.api.reservation;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.Weather;

public class GetWeatherResponse extends DefaultResponse {
    @SerializedName("data")
    public Data data;

    public class Data{
        @SerializedName("weather")
        public Weather weather;
    }
}
