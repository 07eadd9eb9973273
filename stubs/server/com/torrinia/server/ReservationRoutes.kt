// A stand-in for the backend's booking, reservation list, cancel, partner suggestion, payment-card, statistics and deals calls (part of the server stand-in, StandInServer.kt).
package com.torrinia.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

fun StandInServer.reservationRoutes() {
    fun reservations() = list("reservations").map { it.asJsonObject }
    fun now() = System.currentTimeMillis() / 1000
    fun playerIds(r: JsonObject) = r["players"].asJsonArray.mapNotNull { it.asJsonObject["userId"]?.asString }

    /**
     * Books (or, for [old], changes) the court in the body: refused when it starts in the past or overlaps another booking of that court. Card payments
     * are not taken here: the reservation stays unpaid.
     */
    fun book(userId: String?, b: JsonObject, old: JsonObject?): Any {
        val courtId = b["courtId"]?.asString ?: old!!.obj("court")["courtId"].asString
        val club = clubs().firstOrNull { cl -> cl["courts"].asJsonArray.any { it.asJsonObject["courtId"].asString == courtId } } ?: return Reply(404, null)
        val start = b["startDateTime"]?.asLong?.takeIf { it > 0 } ?: old!!["startDateTime"].asLong
        val duration = b["duration"]?.asLong?.takeIf { it > 0 } ?: ((old!!["endDateTime"].asLong - start) / 60)
        val end = start + duration * 60
        if (start < now() && b["reservationId"] == null) return Reply(400, obj("responseCode" to "3_400"))
        if (reservations().any { it !== old && it.obj("court")["courtId"].asString == courtId && it["startDateTime"].asLong < end && it["endDateTime"].asLong > start })
            return Reply(409, obj("responseCode" to "3_409"))
        val me = find("players", "userId", userId)!!
        val players = JsonArray().apply {
            add(me)
            b["partners"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }?.forEach { p ->
                add(p["uuid"]?.takeIf { it.isJsonPrimitive }?.let { find("players", "userId", it.asString) } ?: obj("fullName" to p["name"], "firstName" to p["name"], "type" to "guest"))
            }
        }
        val prices = club.obj("prices")
        val method = b["paymentMethod"]?.asString ?: "onsite"
        val card = cards(userId).firstOrNull { it.asJsonObject["cardId"].asString == b["cardId"]?.asString }?.asJsonObject
        // a card that its bank makes confirm (strong customer authentication): asked for until the booking names the payment intent
        val intent = "pi_" + userId.orEmpty().filter { it.isLetterOrDigit() } + start
        if (method == "creditcard" && card?.get("requiresAuthentication")?.asBoolean == true && b["paymentIntent"]?.asString != intent)
            return Reply(402, obj("responseCode" to "3_402", "errors" to obj("clientSecret" to "${intent}_secret_standin", "paymentIntent" to intent,
                "paymentIntentId" to intent, "paymentIntentStatus" to "requires_action")))
        val voucher = list("vouchers").map { it.asJsonObject }.firstOrNull { it["voucherCode"].asString == b["voucherCode"]?.asString }
        val champ = b["championshipId"]?.asString?.let { find("championships", "uuid", it) }
        val r = old ?: obj("reservationId" to (b["reservationId"]?.asString ?: ("r-" + (list("reservations").size() + 1) + "-" + start))).also { list("reservations").add(it) }
        r.add("court", club["courts"].asJsonArray.first { it.asJsonObject["courtId"].asString == courtId }.deepCopy())
        r.add("club", clubFor(club, userId).let { obj("clubInfo" to it["clubInfo"], "clubDetails" to it["clubDetails"]) })
        r.addProperty("startDateTime", start)
        r.addProperty("endDateTime", end)
        r.addProperty("ownerId", userId)
        r.add("flow", club.obj("clubInfo")["flow"])
        r.addProperty("ballMachine", b["ballMachine"]?.asBoolean ?: false)
        r.add("players", players)
        r.add("championshipId", champ?.get("uuid"))
        r.add("championship", champ?.let { obj("uuid" to it["uuid"], "name" to it["name"], "settings" to obj("pictureUrl" to "", "readMoreUrl" to it.obj("settings")["readMoreUrl"])) })
        r.add("voucherCode", voucher?.get("voucherCode"))
        r.add("paymentDetails", obj("paymentMethod" to method, "paid" to false, "paymentStatus" to "unpaid", "currency" to prices["currency"],
            "totalCost" to maxOf(0.0, prices["perHour"].asDouble * duration / 60 - (voucher?.get("discount")?.asDouble ?: 0.0)), "paymentCardInfo" to card))
        val cancelUntil = start - 3600 * (club.obj("clubDetails")["cancelHoursBefore"]?.asLong ?: 24)
        r.add("conditions", obj("cancelPossible" to (cancelUntil > now()), "cancelUntil" to cancelUntil))
        return obj("data" to obj("reservation" to seen(r, userId)))
    }


    // the seeded bookings, placed relative to today in the club's time zone (a cancelled one frees its slot for the waiting list)
    data.getAsJsonArray("bookings")?.map { it.asJsonObject }?.forEach { b ->
        b.addProperty("startDateTime", LocalDate.now(ZoneId.of("Europe/Zurich")).plusDays(b["daysFromNow"].asLong).atTime(b["hour"].asInt, 0)
            .atZone(ZoneId.of("Europe/Zurich")).toEpochSecond())
        book(b["userId"].asString, b, null)
        if (b["cancelled"]?.asBoolean == true) list("cancelled").add(find("reservations", "reservationId", b["reservationId"].asString)!!.also { list("reservations").remove(it) })
    }

    on("POST", "reservation") { c -> book(c.userId, c.body(), null) }
    on("PUT", "reservation/{uuid}") { c -> find("reservations", "reservationId", c.vars["uuid"])?.let { book(c.userId, c.body(), it) } ?: Reply(404, null) }
    on("DELETE", "reservation/{uuid}") { c ->
        val r = find("reservations", "reservationId", c.vars["uuid"])?.takeIf { it["ownerId"].asString == c.userId } ?: return@on Reply(404, null)
        if (!r.obj("conditions")["cancelPossible"].asBoolean) return@on Reply(403, obj("responseCode" to "3_403"))
        list("reservations").remove(r)
        list("cancelled").add(r)
        obj()
    }
    on("GET", "reservations") { c ->
        val past = c.query["period"] == "last_year"
        val limit = c.query["pageLimit"]?.toInt() ?: 50
        val mine = reservations().filter { c.userId in playerIds(it) }
            .filter { c.query["championshipId"] == null || it["championshipId"]?.takeIf { v -> v.isJsonPrimitive }?.asString == c.query["championshipId"] }
            .filter { if (past) it["endDateTime"].asLong in (now() - 365 * 86400)..now() else it["endDateTime"].asLong > now() }
            .sortedBy { it["startDateTime"].asLong * if (past) -1 else 1 }
        obj("data" to obj("reservations" to mine.drop((c.query["pageCurrent"]?.toInt() ?: 0) * limit).take(limit).map { seen(it, c.userId) }))
    }
    on("GET", "reservation/partner/suggestions") { c ->
        val played = reservations().filter { c.userId in playerIds(it) }.flatMap { playerIds(it) }.toSet()
        val me = find("players", "userId", c.userId)
        obj("data" to obj("suggestions" to list("players").map { it.asJsonObject }
            .filter { it["userId"].asString != c.userId && (it["userId"].asString in played || it["city"]?.asString == me?.get("city")?.asString) }))
    }

    // payment cards
    on("GET", "payment/cards") { c ->
        val limit = c.query["pageLimit"]?.toInt() ?: 10
        obj("data" to cards(c.userId).drop((c.query["pageCurrent"]?.toInt() ?: 0) * limit).take(limit))
    }
    on("GET", "payment/card/{id}") { c -> card(c)?.let { obj("data" to listOf(it)) } ?: Reply(404, null) }
    on("POST", "payment/card/setup") { c -> obj("data" to obj("clientSecret" to "seti_" + c.userId.orEmpty().filter { it.isLetterOrDigit() } + now() + "_secret_standin")) }
    on("PUT", "payment/card/{id}") { c ->
        val card = card(c) ?: return@on Reply(404, null)
        val b = c.body()
        listOf("cardHolderName", "addressLine1", "addressLine2", "addressCity", "addressZip", "addressCountry").forEach { k -> b[k]?.let { card.add(k, it) } }
        b["expMonth"]?.asString?.toIntOrNull()?.let { card.addProperty("expMonth", it) }
        b["expYear"]?.asString?.toIntOrNull()?.let { card.addProperty("expYear", it) }
        obj("data" to obj("updated" to true))
    }
    on("PUT", "payment/card/default/{id}") { c ->
        val card = card(c) ?: return@on Reply(404, null)
        cards(c.userId).forEach { it.asJsonObject.addProperty("default", it === card) }
        obj("data" to obj("updated" to true))
    }
    on("DELETE", "payment/card/{id}") { c -> obj("data" to obj("deleted" to cards(c.userId).remove(card(c) ?: return@on Reply(404, null)))) }

    // statistics of the player's reservations in the period (week, month, season or year) around "day"; periods in UTC, as the app shows their dates
    on("GET", "player/stats/all") { c ->
        val zone = ZoneId.of("UTC")
        val day = Instant.ofEpochSecond(c.query["day"]!!.toLong()).atZone(zone).toLocalDate()
        val (from, to) = period(day, c.query["period"] ?: "year")
        val start = from.atStartOfDay(zone).toEpochSecond()
        val end = to.atStartOfDay(zone).toEpochSecond() - 1
        val played = reservations().filter { c.userId in playerIds(it) && it["startDateTime"].asLong in start..end && it["endDateTime"].asLong <= now() }
            .filter { c.query["sport"] == null || it.obj("court")["sport"]?.asString == c.query["sport"] }
        fun simple(name: String, values: Map<String, Int>): JsonObject = obj("name" to name, "type" to "simple", "simple" to
            values.map { (k, n) -> obj("name" to k, "absolute" to n, "relative" to if (values.values.sum() == 0) 0f else n * 100f / values.values.sum()) })
        fun reference(name: String, refs: Map<JsonObject, Int>): JsonObject = obj("name" to name, "type" to "reference", "references" to
            refs.map { (ref, n) -> obj("absolute" to n, "relative" to n * 100f / refs.values.sum(), "reference" to ref) })
        val stats = listOf(
            simple("times", mapOf("total" to played.size)),
            simple("time_spent", mapOf("total" to played.sumOf { (it["endDateTime"].asLong - it["startDateTime"].asLong).toInt() })),
            simple("surface", played.groupingBy { it.obj("court")["surfaceType"].asString }.eachCount()),
            simple("type", played.groupingBy { it.obj("court")["courtType"].asString }.eachCount()),
            simple("game_type", played.groupingBy { if (it["players"].asJsonArray.size() > 2) "double" else "single" }.eachCount()),
            simple("matches", emptyMap()),
            simple("sets", emptyMap()),
            reference("partners", played.flatMap { r -> r["players"].asJsonArray.map { it.asJsonObject }.filter { it["userId"]?.asString != c.userId } }
                .groupingBy { p -> obj("type" to "player", "playerId" to p["userId"], "fullName" to p["fullName"], "photoUrl" to p["photoUrl"]) }.eachCount()),
            reference("clubs", played.groupingBy { r -> r.obj("club").obj("clubInfo").let { i ->
                obj("type" to "club", "clubId" to i["clubId"], "name" to i["name"], "city" to i["city"], "country" to i["country"], "photoUrl" to "") } }.eachCount()))
        obj("data" to obj("startDateTime" to start, "endDateTime" to end, "stats" to stats, "compareTo" to JsonArray()))
    }

    // deals and other ads, by where they are shown
    on("GET", "widget/content/ads") { c ->
        obj("data" to obj("ads" to list("ads").filter { a -> a.asJsonObject["location"].asJsonArray.any { it.asString == c.query["location"] } }, "feedFrequency" to 3))
    }
}

/** The reservation as [userId] sees it: "mine" when they booked it. */
fun seen(r: JsonObject, userId: String?): JsonObject = r.deepCopy().apply { addProperty("owner", if (r["ownerId"]?.asString == userId) "mine" else "partner") }

/** This player's saved cards. */
private fun StandInServer.cards(userId: String?): JsonArray =
    data.obj("cards").getAsJsonArray(userId.toString()) ?: JsonArray().also { data.obj("cards").add(userId.toString(), it) }

private fun StandInServer.card(c: Call): JsonObject? = cards(c.userId).map { it.asJsonObject }.firstOrNull { it["cardId"].asString == c.vars["id"] }

/** The first day of the period that holds [day], and the first day after it; a season runs April to September or October to March. */
private fun period(day: LocalDate, name: String): Pair<LocalDate, LocalDate> = when (name) {
    "week" -> day.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)).let { it to it.plusWeeks(1) }
    "month" -> day.withDayOfMonth(1).let { it to it.plusMonths(1) }
    "season" -> (if (day.monthValue in 4..9) day.withMonth(4) else day.minusMonths(if (day.monthValue < 4) 12L else 0L).withMonth(10))
        .withDayOfMonth(1).let { it to it.plusMonths(6) }
    else -> day.withDayOfYear(1).let { it to it.plusYears(1) }
}
