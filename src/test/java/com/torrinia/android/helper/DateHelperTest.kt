package com.torrinia.android.helper

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import java.util.TimeZone

class DateHelperTest {
    /** Booking durations are offered in the club's local time, whatever zone the phone is in. */
    @Test
    fun durationTimesAreInTheClubsTimeZone() {
        val phone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // 2023-07-01 08:00 UTC = 10:00 in Zurich
            val start = Date(1688198400000L)
            assertEquals("10:00 - 11:30", DateHelper.getDurationTimeInTimeZone(start, 90, "Europe/Zurich"))
        } finally {
            TimeZone.setDefault(phone)
        }
    }
}
