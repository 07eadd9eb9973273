/*
 * Gson fills the private Club field from "data", matching by field name.
 */
package com.torrinia.android.api.club;

import androidapp.torrinia.com.torrinia.models.club.Club;

import com.torrinia.android.api.DefaultResponse;

public class GetClubResponse extends DefaultResponse {

    private Club data;
}
