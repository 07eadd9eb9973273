package com.torrinia.android.search;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.torrinia.android.model.club.Club;

/**
 * A club on the results map. The snippet carries the club id, which the map uses to find the
 * club again.
 */
public class MyClubClusterItem implements ClusterItem {
    public final Club club;

    public MyClubClusterItem(Club club) {
        this.club = club;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(Double.parseDouble(club.clubInfo.latitude), Double.parseDouble(club.clubInfo.longitude));
    }

    @Override
    public String getTitle() {
        return club.clubInfo.name;
    }

    @Override
    public String getSnippet() {
        return club.clubInfo.clubId;
    }
}
