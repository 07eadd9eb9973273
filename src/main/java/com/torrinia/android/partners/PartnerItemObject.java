package com.torrinia.android.partners;

import com.torrinia.android.model.Player;

/**
 * Which fields are used depends on type: header for TYPE_HEADER, message for label and button
 * rows, player for guest and player rows.
 */
public class PartnerItemObject {

    public String header; //Name of header
    public String message; //Text of a label or button item
    /**
     * One of the FriendListRecyclerAdapter TYPE_ constants.
     */
    public int type;
    public Player player; //Player information

}
