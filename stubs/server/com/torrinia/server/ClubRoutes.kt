// A stand-in for the backend's club calls: search, details, a day's slots from opening hours, weather, favourites, membership, calls, reservation context and waiting list (part of the server stand-in, StandInServer.kt).
package com.torrinia.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId

fun StandInServer.clubRoutes() {
    on("GET", "club/autocomplete") { c ->
        obj("data" to clubs().filter { it.obj("clubInfo")["name"].asString.contains(c.query["term"].orEmpty(), true) }.map { clubFor(it, c.userId).obj("clubInfo") })
    }
    on("GET", "club/search/dashboard") { c ->
        val infos = clubs().map { clubFor(it, c.userId).obj("clubInfo") }
        obj("data" to obj("favorites" to infos.filter { it["favorite"].asBoolean }.map { obj("clubInfo" to it) },
            "recent" to JsonArray(), "popular" to infos.take(c.query["limit"]?.toInt() ?: 10).map { obj("clubInfo" to it) }))
    }
    on("GET", "slots/search") { c ->
        val day = c.query["day"]!!.toLong()
        // the clubs within the range (km) of the place asked
        val lat = Math.toRadians(c.query["latitude"]!!.toDouble())
        val lng = Math.toRadians(c.query["longitude"]!!.toDouble())
        fun near(club: JsonObject) = club.obj("clubInfo").let { i ->
            val dLng = (Math.toRadians(i["longitude"].asDouble) - lng) * Math.cos(lat)
            6371 * Math.hypot(Math.toRadians(i["latitude"].asDouble) - lat, dLng) <= c.query["range"]!!.toDouble()
        }
        obj("data" to obj("searchResults" to clubs().filter(::near).map { club ->
            // an absent or empty filter takes every court type, surface and duration
            fun allows(name: String, value: String) = c.query[name].orEmpty().let { it.isEmpty() || value in it.split(",") }
            val starts = courtsWithSlots(club, day, c.userId)
                .filter { it["sport"].asString == c.query["sport"] && allows("courtTypes", it["courtType"].asString) && allows("courtSurfaces", it["surfaceType"].asString) }
                .flatMap { court -> court["slots"].asJsonArray.map { it.asJsonObject }.filter { it["slotType"].asString == "available" } }
                .groupingBy { it["startDateTime"].asLong }.eachCount()
            clubFor(club, c.userId).obj("clubInfo").apply {
                add("availableSlots", gson.toJsonTree(starts.toSortedMap().map { (t, n) -> obj("startDateTime" to t, "numberOfCourts" to n) }))
            }
        }))
    }
    on("GET", "club/details/{uuid}") { c -> club(c.vars["uuid"])?.let { obj("data" to clubFor(it, c.userId)) } ?: Reply(404, null) }
    on("GET", "slots/club/{uuid}") { c ->
        val club = club(c.vars["uuid"]) ?: return@on Reply(404, null)
        // only the slots of the type asked for, if one is
        obj("data" to obj("flow" to club.obj("clubInfo")["flow"], "courts" to courtsWithSlots(club, c.query["day"]!!.toLong(), c.userId).onEach { court ->
            c.query["slotType"]?.let { type -> court.add("slots", JsonArray().apply { court["slots"].asJsonArray.filter { it.asJsonObject["slotType"].asString == type }.forEach { add(it) } }) }
        }))
    }
    on("GET", "club/weather/{clubId}/{timestamp}") { obj("data" to obj("weather" to obj("description" to "Sunny", "icon" to "", "tempMax" to 24.0, "tempMin" to 13.0))) }
    on("POST", "favorite/club/{uuid}") { c -> obj("data" to mine("favorites", c.userId).run { remove(gson.toJsonTree(c.vars["uuid"])); add(c.vars["uuid"]); true }) }
    on("DELETE", "favorite/club/{uuid}") { c -> obj("data" to mine("favorites", c.userId).remove(gson.toJsonTree(c.vars["uuid"]))) }
    on("POST", "club/{uuid}/membershiprequest") { c -> data.obj("memberships").obj(c.userId!!).addProperty(c.vars["uuid"], "request_pending"); obj() }
    on("DELETE", "club/{uuid}/membershiprequest") { c -> data.obj("memberships").obj(c.userId!!).remove(c.vars["uuid"]); obj() }
    on("POST", "club/call/{uuid}") { c -> list("clubCalls").add(obj("clubId" to c.vars["uuid"], "userId" to c.userId, "result" to c.text)); obj() }
    on("GET", "reservation/context") { c ->
        val court = c.query["courtId"]
        val club = clubs().first { cl -> cl["courts"].asJsonArray.any { it.asJsonObject["courtId"].asString == court } }
        val duration = c.query["duration"]!!.toInt()
        val prices = club.obj("prices")
        val details = club.obj("clubDetails")
        val partners = c.query["partnerIds"].orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // the voucher asked for, checked against the known codes (none asked: an empty one)
        val code = c.query["voucherCode"].orEmpty()
        val known = list("vouchers").map { it.asJsonObject }.firstOrNull { it["voucherCode"].asString == code }
        val voucher = when {
            code.isEmpty() -> obj("available" to true, "valid" to false)
            known == null -> obj("voucherCode" to code, "available" to true, "valid" to false, "invalidReason" to "Unknown voucher code")
            else -> known.deepCopy()
        }
        val cost = maxOf(0.0, prices["perHour"].asDouble * duration / 60 - (known?.get("discount")?.asDouble ?: 0.0))
        // the championships the booker plays in; one counts this booking only when every partner plays in it too
        val champs = list("championships").map { it.asJsonObject }.filter { c.userId in it["participants"].asJsonArray.map { p -> p.asString } }.map { ch ->
            val missing = partners.filter { p -> p !in ch["participants"].asJsonArray.map { it.asString } }
            obj("uuid" to ch["uuid"], "name" to ch["name"], "available" to missing.isEmpty(), "notAvailableReason" to if (missing.isEmpty()) null else "Not all partners play in it",
                "settings" to obj("preselectDefault" to (ch.obj("settings")["preselectDefault"]?.asBoolean ?: false), "pictureUrl" to "", "readMoreUrl" to ch.obj("settings")["readMoreUrl"]))
        }
        val start = c.query["startDateTime"]?.toLongOrNull() ?: 0
        obj("data" to obj("context" to obj("currency" to prices["currency"], "totalCost" to cost,
            // the durations the court can be booked for (multiples of its booking interval), the asked one among them; or only those the club's details give as ruleDurations
            "rules" to (details["ruleDurations"]?.asJsonArray?.map { it.asInt } ?: ((1..4).map { it * club["courts"].asJsonArray.first { it.asJsonObject["courtId"].asString == court }.asJsonObject["bookingInterval"].asInt }
                .filter { it in 45..120 } + duration)).distinct().sorted().map { obj("minPartners" to 1, "maxPartners" to 3, "duration" to it) },
            "guestsAllowed" to details["guestsGenerallyAllowed"], "ballMachine" to (c.query["ballMachine"] == "true"),
            "vouchers" to listOf(voucher), "championships" to champs, "requiredValidation" to (details["requiredValidation"] ?: JsonArray()),
            "canCancel" to true, "canCancelUntil" to start - 3600 * (details["cancelHoursBefore"]?.asLong ?: 24),
            "paymentOptions" to listOf(obj("paymentMethod" to "creditcard", "available" to details["hasOnlinePayment"].asBoolean, "currency" to prices["currency"]),
                obj("paymentMethod" to "onsite", "available" to !(details["onlinePaymentOnly"]?.asBoolean ?: false), "currency" to prices["currency"])))))
    }
    on("GET", "reservation/waiting") { c ->
        // a waited-for booking that was cancelled has freed its slot
        obj("data" to obj("waitingList" to mine("waiting", c.userId).mapNotNull { id -> (find("reservations", "reservationId", id.asString)?.let { it to false }
            ?: find("cancelled", "reservationId", id.asString)?.let { it to true })?.let { (r, free) -> obj("reservation" to r, "available" to free) } }))
    }
    on("GET", "reservation/waiting/{uuid}") { c -> obj("data" to obj("onWaitingList" to mine("waiting", c.userId).contains(gson.toJsonTree(c.vars["uuid"])))) }
    on("POST", "reservation/waiting/{uuid}") { c -> mine("waiting", c.userId).add(c.vars["uuid"]); obj("responseCode" to "1_006") }
    on("DELETE", "reservation/waiting/{uuid}") { c -> mine("waiting", c.userId).remove(gson.toJsonTree(c.vars["uuid"])); obj() }
    on("GET", "reservation/{uuid}") { c -> find("reservations", "reservationId", c.vars["uuid"])?.let { obj("data" to obj("reservation" to seen(it, c.userId))) } ?: Reply(404, null) }
}

fun StandInServer.clubs() = list("clubs").map { it.asJsonObject }

private fun StandInServer.club(id: String?) = clubs().firstOrNull { it.obj("clubInfo")["clubId"].asString == id }

/** This player's list [name] (favourite club ids, waited-for reservation ids). */
private fun StandInServer.mine(name: String, userId: String?): JsonArray =
    data.obj(name).getAsJsonArray(userId.toString()) ?: JsonArray().also { data.obj(name).add(userId.toString(), it) }

/** The club as [userId] sees it: favourite flag and membership status. */
fun StandInServer.clubFor(club: JsonObject, userId: String?): JsonObject = club.deepCopy().apply {
    val id = obj("clubInfo")["clubId"].asString
    obj("clubInfo").addProperty("favorite", mine("favorites", userId).contains(gson.toJsonTree(id)))
    val status = data.obj("memberships").obj(userId.toString())[id]?.asString ?: "not_member"
    obj("clubInfo").addProperty("memberStatus", status)
    obj("clubDetails").addProperty("memberStatus", status)
}

/**
 * The courts of [club] with their slots on the day of [day] (seconds) in the club's time zone: from opening to closing in steps
 * of the court's booking interval (days numbered from Sunday = 1, as the app reads them), a reservation as one booked slot, past slots not available, and each free slot with the
 * durations that fit before closing or the next reservation. A closed day has no courts.
 */
private fun StandInServer.courtsWithSlots(club: JsonObject, day: Long, userId: String?): List<JsonObject> {
    val zone = ZoneId.of(club.obj("clubInfo")["timeZone"].asString)
    val date = Instant.ofEpochSecond(day).atZone(zone).toLocalDate()
    val hours = club.obj("clubDetails")["openingHours"].asJsonArray.map { it.asJsonObject }
        .firstOrNull { it["dayOfWeek"].asInt == date.dayOfWeek.value % 7 + 1 } ?: return emptyList()
    val midnight = date.atStartOfDay(zone).toEpochSecond()
    val open = midnight + hours["opening"].asLong
    val close = midnight + hours["closing"].asLong
    val now = System.currentTimeMillis() / 1000
    return club["courts"].asJsonArray.map { it.asJsonObject.deepCopy() }.onEach { court ->
        val step = court["bookingInterval"].asLong * 60
        val booked = list("reservations").map { it.asJsonObject }.filter { it.obj("court")["courtId"]?.asString == court["courtId"].asString }
            .sortedBy { it["startDateTime"].asLong }
        val slots = JsonArray()
        var t = open
        while (t < close) {
            val r = booked.firstOrNull { it["startDateTime"].asLong < t + step && it["endDateTime"].asLong > t }
            val end = r?.get("endDateTime")?.asLong?.coerceAtMost(close) ?: (t + step)
            val next = booked.map { it["startDateTime"].asLong }.filter { it >= t + step }.minOrNull() ?: close
            val durations = (1..4).map { it * step / 60 }.filter { it in 45..120 && t + it * 60 <= minOf(next, close) }
            slots.add(when {
                r != null -> obj("startDateTime" to t, "endDateTime" to end, "slotType" to "booked", "slotContext" to obj("booking" to obj(
                    "reservationId" to r["reservationId"], "ownerId" to r["ownerId"], "isMine" to (r["ownerId"]?.asString == userId),
                    "players" to (r["players"] ?: JsonArray()))))
                t < now || durations.isEmpty() -> obj("startDateTime" to t, "endDateTime" to end, "slotType" to "notAvailable",
                    "slotContext" to obj("notAvailable" to obj("reason" to if (t < now) "In the past" else "Too short to book", "code" to "closed")))
                else -> obj("startDateTime" to t, "endDateTime" to end, "slotType" to "available", "slotContext" to obj("available" to obj("durations" to durations)))
            })
            t = end
        }
        court.add("slots", slots)
    }
}
