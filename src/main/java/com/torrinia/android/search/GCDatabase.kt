/*
 * Defines the Room database that stores filters, recent searches, players and cities, and hands
 * out one shared instance that is built on first request. Callers reach each table through the
 * four DAO accessors.
 */
package com.torrinia.android.search

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrinia.android.player_search.model.RecentSearchPlayerDao
import com.torrinia.android.player_search.model.SearchCityDao

@androidx.room.Database(entities = [Filter::class, RecentSearch::class, com.torrinia.android.player_search.model.Player::class, com.torrinia.android.player_search.model.City::class], version = 1)
abstract class GCDatabase : RoomDatabase() {
    abstract fun filterDao(): FilterDao
    abstract fun recentSearchDao(): RecentSearchDao
    abstract fun recentSearchPlayerDao(): RecentSearchPlayerDao
    abstract fun searchCityDao(): SearchCityDao

    companion object {
        private var instance: GCDatabase? = null

        fun getInstance(context: Context): GCDatabase? {
            if (instance == null) {
                synchronized(GCDatabase::class) {
                    // Uses the application context so the singleton never holds on to an Activity.
                    // Because of the destructive fallback, a version change with no migration
                    // drops and recreates the tables, and stored data is lost.
                    instance = Room.databaseBuilder(context.applicationContext,
                            GCDatabase::class.java, "gc_database")
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            return instance
        }
    }
}
