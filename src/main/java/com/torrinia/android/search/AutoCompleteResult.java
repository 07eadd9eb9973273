/*
 * Holds the club and address lists of one autocomplete query.
 */
package com.torrinia.android.search;

import android.location.Address;

import com.torrinia.android.model.club.ClubInfo;

import java.util.List;

public class AutoCompleteResult {

    List<ClubInfo>   clubInfos;
    List<Address> locations;
}
