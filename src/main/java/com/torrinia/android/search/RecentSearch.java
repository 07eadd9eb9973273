/*
 * Room entity for the RecentSearch table, with one row per searched title holding its kind,
 * subtitle, club id, coordinates and search time in public fields.
 */
package com.torrinia.android.search;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city or club the user searched for. Searching the same title again replaces the row.
 */
@Entity
public class RecentSearch {

    /**
     * "CITY" or "CLUB".
     */
    public String type;

    /**
     * Because title alone is the key, two searches with the same title but different types cannot
     * both be kept.
     */
    @PrimaryKey
    @NonNull
    public String title;

    /**
     * Column names differ from field names here, so SQL must use sub_title, club_id and
     * search_date.
     */
    @ColumnInfo(name = "sub_title")
    public String subTitle;

    @ColumnInfo(name = "club_id")
    public String clubId;

    /**
     * Boxed and nullable in the table, so a row may have no coordinates.
     */
    public Double longitude;

    public Double latitude;

    /**
     * Seconds since the epoch.
     */
    @ColumnInfo(name = "search_date")
    public Integer searchDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * RecentSearchDao orders rows by this value, newest first.
     */
    public void setSearchDate(Integer searchDate) {
        this.searchDate = searchDate;
    }
}
