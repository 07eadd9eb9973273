/*
 * Callbacks the presenter uses to deliver loaded statistics or error messages.
 */
package com.torrinia.android.stats;

import java.util.List;

public interface StatsView {
    void onShowResponseError(String s);

    void onStatsLoaded(Integer startDataTime, Integer endDateTime, List stats);
}
