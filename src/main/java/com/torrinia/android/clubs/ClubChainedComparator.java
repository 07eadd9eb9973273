/*
 * Sorts clubs by chaining three comparators, where each later one only breaks ties left by the
 * earlier ones: contracted clubs first, then clubs ranked by available slots relative to a
 * requested time, then favorites. The slot comparator is an inner class, so it reads the time that
 * was given to the outer constructor.
 */
package com.torrinia.android.clubs;

import com.torrinia.android.model.club.Club;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ClubChainedComparator implements Comparator<Club> {

    List<Comparator<Club>> mComparators = new ArrayList<>();
    Integer mTime;

    public ClubChainedComparator(Integer time) {
        this.mTime = time;
        // The order of these adds sets the priority of the sort keys, so swapping them changes the
        // whole ordering.
        mComparators.add(new OtherClubsComparator());
        mComparators.add(new ClubAvailableSlotsComparator());
        mComparators.add(new ClubFavoriteComparator());
    }

    @Override
    public int compare(Club clubA, Club clubB) {
        // Returns the first non-zero result, and if every comparator ties the clubs count as
        // equal.
        for (Comparator<Club> comparator : mComparators) {
            int result = comparator.compare(clubA, clubB);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public class ClubFavoriteComparator implements Comparator<Club> {
        @Override
        public int compare(Club clubA, Club clubB) {
            // Favorites sort before non-favorites, while two favorites or two non-favorites tie.
            if (clubA.clubInfo.favorite && clubB.clubInfo.favorite)
                return 0;

            if (clubA.clubInfo.favorite) {
                return -1;
            }

            if (clubB.clubInfo.favorite) {
                return 1;
            }
            return 0;
        }
    }

    public class ClubAvailableSlotsComparator implements Comparator<Club> {
        @Override
        public int compare(Club clubA, Club clubB) {
            // When both clubs have slots, a club whose slotsMap has a key exactly at mTime sorts
            // first; otherwise the distance to the closest slot decides, as below.
            if (clubA.clubInfo.availableSlots.size() > 0 && clubB.clubInfo.availableSlots.size() > 0) {
                if (clubA.clubInfo.slotsMap.containsKey(mTime) && clubB.clubInfo.slotsMap.containsKey(mTime)) {
                    return 0;
                }
                if (clubA.clubInfo.slotsMap.containsKey(mTime)) {
                    return -1;
                }
                if (clubB.clubInfo.slotsMap.containsKey(mTime)) {
                    return 1;
                }

                // Otherwise the club whose closest slot is nearer to mTime comes first. For
                // example, with mTime 700, closest times 600 and 660 give 100 - 40 = 60, so clubB sorts first.
                return Math.abs(clubA.clubInfo.getClosestSlotTime(mTime) - mTime) - Math.abs(clubB.clubInfo.getClosestSlotTime(mTime) - mTime);

            }

            // A club with available slots sorts before a club without any.
            if (clubA.clubInfo.availableSlots.size() > 0) {
                return -1;
            }

            if (clubB.clubInfo.availableSlots.size() > 0) {
                return 1;
            }

            // no available slots on either club

            if (clubA.clubInfo.type != null && clubA.clubInfo.type.equals("private") && clubA.clubInfo.memberStatus.equals("not_member") &&
                    clubB.clubInfo.type != null && clubB.clubInfo.type.equals("private") && clubB.clubInfo.memberStatus.equals("not_member")
            ) {
                return 0;
            }


            // With no slots on either side, a private club whose memberStatus is not_member sorts
            // first, and two such clubs, or two other clubs, tie.
            if (clubA.clubInfo.type != null && clubA.clubInfo.type.equals("private") && clubA.clubInfo.memberStatus.equals("not_member")) {
                return -1;
            }

            if (clubB.clubInfo.type != null && clubB.clubInfo.type.equals("private") && clubB.clubInfo.memberStatus.equals("not_member")) {
                return 1;
            }


            return 0;
        }
    }


    public class OtherClubsComparator implements Comparator<Club> {
        @Override
        public int compare(Club clubA, Club clubB) {
            // Contracted clubs sort before other clubs, while two contracted or two non-contracted
            // clubs tie.
            if (clubA.clubInfo.contractedClub && clubB.clubInfo.contractedClub)
                return 0;

            if (clubA.clubInfo.contractedClub) {
                return -1;
            }

            if (clubB.clubInfo.contractedClub) {
                return 1;
            }
            return 0;
        }
    }
}
