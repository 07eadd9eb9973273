/*
 * Unwraps two levels: the "data" object holds a "context" object that Gson reads into a
 * ReservationContext, reached as data.context.
 */
package com.torrinia.android.api.reservation;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.reservation.ReservationContext;

public class GetContextResponse extends DefaultResponse {

    @SerializedName("data")
    public Context data;

    public class Context{
        @SerializedName("context")
        public ReservationContext context;
    }
}
