/*
 * A parcelable championship record holding identity, schedule, opt-in status, settings and
 * standing, plus helpers that turn those fields into display strings and show-or-hide decisions.
 * Times are whole seconds in Int fields; each date helper widens to Long and multiplies by 1000
 * before building a Date for DateHelper. Reading in the parcel constructor and writing in
 * writeToParcel must follow the same field order and types, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.torrinia.android.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.leaderboard.model.Challenge
import com.torrinia.android.leaderboard.model.ChampionshipRank
import com.torrinia.android.leaderboard.model.MyLeagueData
import java.util.Date

data class Championship(
        var available:Boolean = false,
        val notAvailableReason: String? = "",
        var uuid: String? = "",
        var name: String? = "",
        val description: String? = "",
        private val type: String? = "",
        private val owner: String? = "",
        private val ownerUUId: String? = "",
        private val ranking: String? = "",
        private val sport: String? = "",
        private val createdAt: Int = 0,
        val startDateTime: Int = 0,
        val endDateTime: Int = 0,
        val settings: Settings? = null,
        val optedIn: Boolean = false,
        val players: Int = 0,
        val challenges: List<Challenge>? = null,
        val matchesPlayed: Int = 0,
        val league: MyLeagueData? = null,
        val rank: ChampionshipRank? = null,
        val winPoints: Int = 0,
        val championshipType: String? = "",
        val linkedChampionship: String? = "") : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any non-zero byte reads
     * back as true, so adding or moving a field means changing both methods together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(Settings::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.createTypedArrayList(Challenge.CREATOR),
            parcel.readInt(),
            parcel.readParcelable(MyLeagueData::class.java.classLoader),
            parcel.readParcelable(ChampionshipRank::class.java.classLoader),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString())

    /**
     * Returns "N/A" when the settings report an expired trial; otherwise the rank as text, so a
     * rank of 3 gives "3".
     */
    fun getRankLabel(): String {
        return if (this.settings?.trial?.hasExpiredTrial == true) {
            "N/A"
        } else {
            this.rank?.rank.toString()
        }
    }

    /**
     * True when DateHelper.getDaysFromToday gives a negative count for the end time; widening to
     * Long first keeps seconds such as 1,700,000,000 from overflowing Int when multiplied into
     * milliseconds.
     */
    fun isPastChamp(): Boolean {
        val daysToEnd = DateHelper.getDaysFromToday(Date(endDateTime.toLong() * 1000))
        return daysToEnd < 0
    }

    /**
     * A cap of 0 counts as unlimited; otherwise true only when players equals maxParticipants
     * exactly, so a cap of 16 with 16 players gives true.
     */
    fun itIsSoldOut(): Boolean {
        return this.settings?.maxParticipants != null
                && (this.settings.maxParticipants != 0 && this.settings.maxParticipants == this.players)
    }

    /**
     * A missing settings object or opt-in deadline yields false; otherwise true when the
     * deadline's day count from today is negative.
     */
    fun deadlinePast(): Boolean {
        return this.settings?.optInDeadline?.let { DateHelper.getDaysFromToday(Date(it.toLong() * 1000)) < 0 }  ?: false
    }

    fun getStartChampDateFormattedWeekdayMonthAndDay(): String {
        return DateHelper.formatUpcomingMatchesDate(Date(startDateTime.toLong() * 1000))
    }

    fun getStartChampDateFormattedWeekdayMonthAndDayAndYear(): String {
        return DateHelper.formatDayOfWeekMonthYearAndYear(Date(startDateTime.toLong() * 1000))
    }

    /**
     * With no deadline set, both deadline formatters fall back to 0 seconds, the Unix epoch.
     */
    fun getDeadlineChampDateFormattedWeekdayMonthAndDayAndYear(): String {
        return DateHelper.formatDayOfWeekMonthYearAndYear(Date((this.settings?.optInDeadline?.toLong() ?: 0)* 1000))
    }

    fun getDeadlineTime(): String {
        return DateHelper.getTime(Date((this.settings?.optInDeadline?.toLong() ?: 0) * 1000))
    }

    fun getTournamentStartTime(): String {
        return DateHelper.getTime(Date(startDateTime.toLong() * 1000))
    }

    fun getTournamentEndTime(): String {
        return DateHelper.getTime(Date(endDateTime.toLong() * 1000))
    }

    /**
     * Shown only to opted-in players with zero matches; a missing trial counts as not expired.
     */
    fun firstMatchMessageShouldBeShown(): Boolean {
        return optedIn && !(this.settings?.trial?.hasExpiredTrial ?: false) && matchesPlayed == 0
    }

    /**
     * A league id alone is enough; without one, the player needs at least one played match and a
     * non-null ranking string.
     */
    fun rankShouldBeShown(): Boolean {
        return this.league?.id != null ||
                (matchesPlayed > 0 && ranking != null)
    }

    /**
     * True only while a provisional rating exists and is not yet completed.
     */
    fun provisionalRankShouldBeShown(): Boolean {
        return (this.settings?.provisionalRating != null && !this.settings.provisionalRating.completed)
    }

    /**
     * Requires being opted in with neither an expired nor an active trial, and then either a
     * league id or a completed provisional rating with a non-empty leagues list.
     */
    fun leagueShouldBeShown(): Boolean {
        return (optedIn &&
                !(this.settings?.trial?.hasExpiredTrial ?: false) &&
                !this.settings?.trial?.hasActiveTrial!!) &&
                (this.league?.id != null ||
                        (this.settings?.provisionalRating?.completed == true && this.settings.leagues.isNotEmpty()))
    }

    /**
     * Booleans go out as one byte each and challenges as a typed list, matching the reads in the
     * parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (available) 1 else 0)
        parcel.writeString(notAvailableReason)
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeString(owner)
        parcel.writeString(ownerUUId)
        parcel.writeString(ranking)
        parcel.writeString(sport)
        parcel.writeInt(createdAt)
        parcel.writeInt(startDateTime)
        parcel.writeInt(endDateTime)
        parcel.writeParcelable(settings, flags)
        parcel.writeByte(if (optedIn) 1 else 0)
        parcel.writeInt(players)
        parcel.writeTypedList(challenges)
        parcel.writeInt(matchesPlayed)
        parcel.writeParcelable(league, flags)
        parcel.writeParcelable(rank, flags)
        parcel.writeInt(winPoints)
        parcel.writeString(championshipType)
        parcel.writeString(linkedChampionship)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform's Parcelable lookup finds it; newArray only allocates a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Championship> {
        override fun createFromParcel(parcel: Parcel): Championship {
            return Championship(parcel)
        }

        override fun newArray(size: Int): Array<Championship?> {
            return arrayOfNulls(size)
        }
    }
}
