/*
 * Checks that the recent-search DAO returns saved searches newest first and folds a repeated
 * search into one row, with every field read back as written. Each test gets its own in-memory
 * Room database, closed after the test.
 */
package com.torrinia.android.search

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecentSearchDaoTest {
    /**
     * JUnit builds a new instance for each test, so each one gets an empty database;
     * allowMainThreadQueries lets the DAO calls run directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GCDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun search(title: String, date: Int) = RecentSearch().apply {
        setType("CLUB"); setTitle(title); setSubTitle("Zurich"); setClubId("c-$title")
        setLatitude(47.37); setLongitude(8.54); setSearchDate(date)
    }

    /** The search form lists recent searches newest first; searching a place again moves it up. */
    @Test
    fun recentSearchesComeBackNewestFirstWithoutRepeats() {
        val dao = db.recentSearchDao()
        dao.insert(search("TC Seefeld", 100))
        dao.insert(search("Padel Arena", 200))
        // This repeats the first title and club id with a later date, so two rows are expected:
        // Seefeld at 300 ahead of Padel Arena at 200.
        dao.insert(search("TC Seefeld", 300))

        val all = dao.getAll()
        assertEquals(listOf("TC Seefeld", "Padel Arena"), all.map { it.title })
        with(all[0]) {
            assertEquals("CLUB", type); assertEquals("Zurich", subTitle); assertEquals("c-TC Seefeld", clubId)
            assertEquals(47.37, latitude!!, 0.0); assertEquals(8.54, longitude!!, 0.0); assertEquals(300, searchDate)
        }
    }
}
