package com.torrinia.android.clubs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The slot grid of a club's courts tab lays its slots out in this order (ClubCourtsFragment.setSlots). */
@RunWith(RobolectricTestRunner::class)
class CalendarSlotTest {
    private fun slot(start: Int, sport: String, order: Int) = CalendarSlot().apply { startTime = start; this.sport = sport; this.order = order }

    @Test fun slotsSortByStartThenSportThenCourt() {
        val slots = mutableListOf(slot(3600, "padel", 0), slot(0, "squash", 2), slot(0, "Tennis", 1), slot(0, "tennis", 0), slot(0, "golf", 3))
        slots.sort()
        assertEquals(listOf("0 tennis 0", "0 Tennis 1", "0 squash 2", "0 golf 3", "3600 padel 0"), slots.map { "${it.startTime} ${it.sport} ${it.order}" })
    }
}
