/*
 * Holds one calendar cell's data, mostly public fields that other code fills and reads, and orders
 * slots for sorting by start time, then by sport in a fixed ranking, then by court order. The
 * color constants come in base and highlight pairs for unavailable cells, booked cells and the
 * user's own booked cells.
 */
package com.torrinia.android.clubs;

import android.graphics.Color;
import android.widget.FrameLayout;

import com.torrinia.android.model.Player;
import com.torrinia.android.model.club.Court;

import java.util.List;

public class CalendarSlot implements Comparable<CalendarSlot> {
    public static final Integer COLOR_NOT_AVAILABLE = Color.parseColor("#ebebeb");
    public static final Integer COLOR_NOT_AVAILABLE_HIGHLIGHT = Color.parseColor("#dbdbdb");
    public static final Integer COLOR_BOOKED = Color.parseColor("#FFE5DE");
    public static final Integer COLOR_BOOKED_MINE = Color.parseColor("#72ceff");
    public static final Integer COLOR_BOOKED_HIGHLIGHT = Color.parseColor("#FFD5C9");
    public static final Integer COLOR_BOOKED_MINE_HIGHLIGHT = Color.parseColor("#4bbffc");

    public static final Integer NORM_SIZE = 24;

    public Boolean isHeader = false;
    public Boolean isTrailer = false;
    public Boolean isLeader = false;
    public Boolean selected = false;
    public Integer position = 0;
    public Boolean lastInSportSection = false;
    public Boolean isMine = false;

    public Integer size;
    public Integer idx;
    public String championshipId;
    public Integer startTime;
    public Integer endTime;
    public Integer order;
    public String courtId;
    public String courtName;
    public String courtType;
    public String sport;
    public String slotType;
    public String notAvailableReason;

    public String blockedReason;

    public String ownerId;
    public FrameLayout bookedSelection;
    public List<Player> players;
    public String resevationId;

    public List<Integer> durations;
    public Integer selectedDuration;
    public String flowType;
    public String switchFrom;
    public String switchTo;

    public Court court;
    public String surfaceType;

    @Override
    public int compareTo(CalendarSlot docDetails) {

        // An earlier start time sorts first, and the later keys only break ties. Both slots need
        // non-null startTime and order, because Integer.compare unboxes them.
        int compare = Integer.compare(this.startTime, docDetails.startTime);

        // sport priority
        if (compare == 0) {
            int priority1 = getSportPriority(this.sport);
            int priority2 = getSportPriority(docDetails.sport);
            // For example, two slots with the same start time and the sports tennis and padel get
            // priorities 0 and 3, so the tennis slot sorts first.
            compare = Integer.compare(priority1, priority2);

            // court order
            if (compare == 0) {
                compare = Integer.compare(this.order, docDetails.order);
            }
        }

        return compare;
    }


    /**
     * Maps a sport name to a rank, ignoring letter case. Tennis, badminton, squash and padel get 0
     * to 3 and any other name gets 4. Null gets Integer.MAX_VALUE, so it sorts after every named
     * sport.
     */
    private int getSportPriority(String sport) {
        if (sport == null) return Integer.MAX_VALUE; // Nulls get lowest priority

        switch (sport.toLowerCase()) {
            case "tennis":
                return 0;
            case "badminton":
                return 1;
            case "squash":
                return 2;
            case "padel":
                return 3;
            default:
                return 4; // Any other unknown value gets lower priority
        }
    }

}
