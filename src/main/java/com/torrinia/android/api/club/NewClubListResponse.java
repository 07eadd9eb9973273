/*
 * Unwraps two levels: the "data" object holds a "clubs" array of Club entries, reached as
 * data.clubs.
 */
package com.torrinia.android.api.club;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.club.Club;

import java.util.LinkedList;

public class NewClubListResponse extends DefaultResponse {

    @SerializedName("data")
    public Clubs data;

    public class Clubs {
        @SerializedName("clubs")
        public LinkedList<Club> clubs;
    }
}
