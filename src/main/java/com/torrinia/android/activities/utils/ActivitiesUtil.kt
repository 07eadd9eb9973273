/*
 * Converts activity settings between integer codes and their lowercase string names, and builds
 * display text from those settings. Sport codes 0–3, match codes 4–6, activity type codes 7–10 and
 * privacy codes 11–13 fill separate ranges, so each int belongs to one category. Skill range text
 * relies on file-level state: getSkillRangeText stores the player and the national rating list,
 * and getNatRating and the country conversions read them, so those functions must run after it.
 * Other helpers load images with Glide, format days and ages, and translate names through string
 * resources.
 */
package com.torrinia.android.activities.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.Player
import com.torrinia.android.onboarding.model.NationalRating
import com.torrinia.torrinia.R
import java.util.Calendar
import java.util.Date


/// Set club or player picture

fun setImage(mContext: Context, frame: ImageView, o: Any?, isPlayer: Boolean) {
    // A String is treated as a photo path and resolved to its thumb6 URL, and any other value is
    // passed to Glide unchanged. isPlayer picks the player or the club drawable for both the
    // placeholder and the error image.
    Glide.with(mContext).load(if (o is String) PhotoHelper.resolvePhotoUrl(o, "thumb6") else o)
            .apply(RequestOptions().placeholder(if (isPlayer) R.drawable.default_player else R.drawable.default_club_thumb3))
            .apply(RequestOptions().error(if (isPlayer) R.drawable.default_player else R.drawable.default_club_thumb3))
            .apply(RequestOptions.centerCropTransform())
            .into(frame)
}


fun setImage(mContext: Context, frame: ImageView, o: Any?) {
    // Loads the same way as the overload above, but sets no placeholder or error drawable.
    Glide.with(mContext).load(if (o is String) PhotoHelper.resolvePhotoUrl(o, "thumb6") else o)
            .apply(RequestOptions.centerCropTransform())
            .into(frame)
}

/// Activities int to string

fun getActivitySportString(sport: Int): String {
    // Unknown codes fall through to padel, so 7 gives "padel"; getActivitySportInt likewise maps
    // any unknown name to 3.
    val sportType = when (sport) {
        0 -> "tennis"
        1 -> "badminton"
        2 -> "squash"
        else -> "padel"
    }

    return sportType
}

fun getActivitySportInt(value: String): Int {
    val sportType = when (value) {
        "tennis" -> 0
        "badminton" -> 1
        "squash" -> 2
        else -> 3
    }

    return sportType
}

fun getMultipleActivitySportString(value: MutableSet<Int>): String {

    var activitySportType = ""

    // if value is empty, user didn't choose any sport, so we include them all.
    if (value.isEmpty())
        // This adds to the caller's own set, so an empty set passed in holds all four codes after
        // the call.
        value.addAll(arrayOf(0, 1, 2, 3))

    // Names follow the set's iteration order, so {0, 2} builds "tennis,squash," before trimming.
    for (sportType in value) {
        activitySportType += getActivitySportString(sportType) + ","
    }

    // The set is never empty at this point, so the string always ends with exactly one comma for
    // this to remove.
    activitySportType = activitySportType.dropLast(1)

    return activitySportType
}

/// Activities int to string

fun getActivityMatchString(match: Int): String {

    // Only 4 and 5 are explicit cases; 6 and any other value yield "social".
    val matchType = when (match) {
        4 -> "single"
        5 -> "double"
        else -> "social"
    }

    return matchType
}

fun getActivityMatchInt(value: String): Int {

    val matchType = when (value) {
        "single" -> 4
        "double" -> 5
        else -> 6
    }

    return matchType
}

fun getMultipleActivityMatchString(value: MutableSet<Int>): String {

    var typesString = ""

    // if value is empty, user didn't choose any match type, so we include them all.
    if (value.isEmpty())
        // As with sports, an empty set from the caller is filled in place with all three match
        // codes.
        value.addAll(arrayOf(4, 5, 6))

    for (type in value) {
        typesString += getActivityMatchString(type) + ","
    }

    typesString = typesString.dropLast(1)

    return typesString
}

/// Activities int to string

fun getActivityTypeString(type: Int): String {
    // Any value other than 7–9, such as 10, maps to "sparring"; getActivityTypeInt maps unknown
    // names back to 10.
    val activityType = when (type) {
        7 -> "friendly"
        8 -> "competitive"
        9 -> "clinic"
        else -> "sparring"
    }

    return activityType
}

fun getActivityTypeInt(value: String): Int {
    val activityType = when (value) {
        "friendly" -> 7
        "competitive" -> 8
        "clinic" -> 9
        else -> 10
    }

    return activityType
}

fun getMultipleActivityTypeString(value: MutableSet<Int>): String {

    var typesString = ""

    // if value is empty, user didn't choose any activity type, so we include them all.
    if (value.isEmpty())
        // Fills the caller's empty set in place with codes 7–10, which are then joined in the
        // set's iteration order.
        value.addAll(arrayOf(7, 8, 9, 10))

    for (type in value) {
        typesString += getActivityTypeString(type) + ","
    }

    typesString = typesString.dropLast(1)

    return typesString
}

/// Activities int to string

fun getActivityPrivacyString(type: Int): String {
    // 11 and 12 are explicit; 13 and any other code give "club".
    val privacyType = when (type) {
        11 -> "everyone"
        12 -> "buddies"
        else -> "club"
    }

    return privacyType
}

fun getActivityPrivacyInt(value: String): Int {
    val privacyType = when (value) {
        "everyone" -> 11
        "buddies" -> 12
        else -> 13
    }

    return privacyType
}

/// Returns age range between two numbers + took into account ranges between a number & not specific

fun getAgeRangeText(context: Context, minAge: Int, maxAge: Int): String {
    val ageRangeText =
            if (minAge == 1 && maxAge == 100) {
                context.getString(R.string.any)
            } else if (minAge == maxAge) {
                "$maxAge " + context.getString(R.string.only)
            } else if (minAge == 1) {
                context.getString(R.string.under) + " $maxAge"
            } else if (maxAge == 100) {
                context.getString(R.string.above) + " $minAge"
            } else "$minAge" + " - " + "$maxAge"

    return ageRangeText
}

/// Returns the skill range text between two ITN values, together with the national rating
/// of the player's country; without a rating country the brackets are removed

private lateinit var player: Player
/**
 * These are set only by getSkillRangeText, and reading them before its first call throws
 * UninitializedPropertyAccessException.
 */
private lateinit var nRatings: List<NationalRating>


fun getSkillRangeText(context: Context, min: Double, max: Double, p: Player, listNationalRating: List<NationalRating>): String {

    // The player and list are stored first because getNatRating takes neither as a parameter.
    player = p
    nRatings = listNationalRating

    val skillRangeText =
            if (min == 1.0 && max == 10.3) {
                context.getString(R.string.any)
            } else if (min == max) {
                "${getNatRating(min)} (ITN $max ${context.getString(R.string.only)})"
            } else if (min == 1.0) {
                "${getNatRating(max)} (ITN $max) ${context.getString(R.string.and_better)}"
            } else if (max == 10.3) {
                "${getNatRating(min)} (ITN $min) ${context.getString(R.string.and_worse)}"
            } else
                "${getNatRating(max)} (ITN $max) - ${getNatRating(min)} (ITN $min)"


    // With a null or blank rating country, getNatRating returned an empty rating and the brackets
    // are stripped, so min 3.0 with max 10.3 reads " ITN 3.0 " followed by the and_worse string,
    // keeping the leading space.
    if (!player.rating?.country.isNullOrBlank()) {
        return skillRangeText
    } else {
        return skillRangeText.replace("(", "").replace(")", "")

    }
}

fun getNatRating(rating: Double): String {
    // Only CH, AT and DE have a conversion; any other non-blank country gets an empty rating while
    // its brackets stay.
    return if (player.rating?.country == "CH") {
        getSwissConversion(rating)
    } else if (player.rating?.country == "AT") {
        getAustrianConversion(rating)
    } else if (player.rating?.country == "DE") {
        getGermanConversion(rating)
    } else "";
}

fun getGermanConversion(rating: Double): String {
    // Up to 8.0 the ITN is truncated, so 3.7 looks up "ITN3"; above 8.0 the decimal stays, so 8.5
    // looks up "ITN8.5".
    val itnName = if (rating <= 8.0) "ITN${rating.toInt()}" else "ITN$rating"
    // The !! throws NullPointerException when the list has no DE entry, and an ITN name with no
    // match falls back to that country's last rating.
    val ratings = nRatings.firstOrNull {
        it.countryCode == "DE"
    }!!.ratings
    return (ratings.firstOrNull {
        it.ITN == itnName
    } ?: ratings.last()).ratingCode
}

fun getAustrianConversion(rating: Double): String {
    // The Austrian lookup always truncates, so 10.2 looks up "ITN10".
    val itnName = "ITN${rating.toInt()}"
    val ratings = nRatings.firstOrNull {
        it.countryCode == "AT"
    }!!.ratings
    return (ratings.firstOrNull {
        it.ITN == itnName
    } ?: ratings.last()).ratingCode
}

fun getSwissConversion(rating: Double): String {
    // The decimal is kept only above 10.0, so 10.2 looks up "ITN10.2" while 9.6 looks up "ITN9".
    val itnName = if (rating <= 10.0) "ITN${rating.toInt()}" else "ITN$rating"
    val ratings = nRatings.firstOrNull {
        it.countryCode == "CH"
    }!!.ratings
    return (ratings.firstOrNull {
        it.ITN == itnName
    } ?: ratings.last()).ratingCode
}

/// Get number of days between a certain date and today, also takes care of dates such as "today" & "tomorrow"

fun getDayFromDate(context: Context, dateSelected: Date): String {
    // Only differences of 0 and 1 get words; every other value, including a negative one for a
    // past date, gets the weekday, day of month and month form.
    val dayDiff = DateHelper.getDaysFromToday(dateSelected)

    val date = if (dayDiff == 0) {
        context.getString(R.string.today)
    } else if (dayDiff == 1) {
        context.getString(R.string.tomorrow)
    } else {
        val dateDay = DateHelper.getDayOfWeek(context, dateSelected) // Wed
        val calendar = Calendar.getInstance()
        calendar.time = dateSelected
        val monthDay = calendar.get(Calendar.DAY_OF_MONTH) // 12
        val month = DateHelper.getMonthOfYear(context, dateSelected) // Feb

        "$dateDay, $monthDay $month"
    }

    return date
}

/// Returns a translated version of the match type example: single = singles

fun getMatchTypeTranslatedString(context: Context, string: String): String {
    // Any string other than single or double, including an unknown one, shows the social text.
    val matchTypeString = if (string == "single") {
        context.getString(R.string.singles)
    } else if (string == "double") {
        context.getString(R.string.doubles)
    } else {
        context.getString(R.string.social)
    }

    return matchTypeString
}

/// Returns a translated version of the sport type example: tennis = Tennis

fun getSportTranslatedString(context: Context, string: String): String {
    // Unlike the other translators, an unrecognized sport name has no fallback translation and
    // gives an empty string.
    val sportString = when (string) {
        "tennis" -> context.getString(R.string.tennis)
        "badminton" -> context.getString(R.string.badminton)
        "squash" -> context.getString(R.string.squash)
        "padel" -> context.getString(R.string.padel)
        else -> ""
    }

    return sportString
}

/// Returns a translated version of the activity type example: friendly = Friendly

fun getActivityTypeTranslatedString(context: Context, value: String): String {
    val typeString = when (value) {
        "friendly" -> context.getString(R.string.friendly)
        "competitive" -> context.getString(R.string.competitive)
        "clinic" -> context.getString(R.string.clinic)
        else -> context.getString(R.string.sparring)
    }

    return typeString
}


/// Returns concatinated activity type and emoji

fun getActTypeWithEmoji(context: Context, actType: String): String {
    val string = when (actType) {
        "friendly" -> context.getString(R.string.friendly_concat_emoji)
        "competitive" -> context.getString(R.string.competitive_concat_emoji)
        "clinic" -> context.getString(R.string.clinic_concat_emoji)
        else -> context.getString(R.string.sparring_concat_emoji)

    }

    return string
}

/// Checks if an event is in the past or not

fun isPast(stringDate: String): Boolean {

    val now = Calendar.getInstance().time

    // The date is compared field by field: a negative day difference means past, and on the same
    // day the hour decides, then the minute, then the second. For example, today at 09:15 checked
    // at 10:00 is past, while a time equal to the current second is not. Date.hours and its
    // siblings read the local time zone.
    val date = DateHelper.fromISO8601UTC(stringDate)

    return if (DateHelper.getDaysFromToday(DateHelper.fromISO8601UTC(stringDate)) < 0)
        true
    else if (DateHelper.getDaysFromToday(DateHelper.fromISO8601UTC(stringDate)) == 0
            && date.hours < now.hours)
        true
    else if (DateHelper.getDaysFromToday(DateHelper.fromISO8601UTC(stringDate)) == 0
            && date.hours == now.hours && date.minutes < now.minutes)
        true
    else if (DateHelper.getDaysFromToday(DateHelper.fromISO8601UTC(stringDate)) == 0
            && date.hours == now.hours && date.minutes == now.minutes && date.seconds < now.seconds)
        true
    else
        false
}

/// Used to convert ITN int to double
/// For example 11 is converted to 10.1

fun getConversionITN(itn: Int): Double {
    // Codes 11–13 stand for 10.1–10.3, and every other Int converts unchanged, so 7 gives 7.0.
    return when (itn) {
        11 -> 10.1
        12 -> 10.2
        13 -> 10.3
        else -> itn.toDouble()
    }
}

/// Used to convert ITN from double to int

fun getConversionITN(itnNumber: Double): Int {
    // This reverses the Int overload: 10.2 gives 12, and any other value is truncated, so 7.5
    // gives 7.
    return when (itnNumber) {
        10.1 -> 11
        10.2 -> 12
        10.3 -> 13
        else -> itnNumber.toInt()
    }
}
