// A stand-in for the backend's activities (app-api host), championships, leaderboards and match results (part of the server stand-in, StandInServer.kt).
package com.torrinia.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant

private const val ACT = "https://app-api.example/activity/activities"

private fun JsonObject.ids(name: String): JsonArray = getAsJsonArray(name) ?: JsonArray().also { add(name, it) }
private fun JsonArray.strings() = map { it.asString }
private fun StandInServer.player(id: String?) = id?.let { find("players", "userId", it) }
/** A place within 50 km of [lat], [lng] (the activities around a position). */
private fun near(place: JsonObject, lat: Double, lng: Double) = FloatArray(1).also {
    android.location.Location.distanceBetween(lat, lng, place["latitude"].asDouble, place["longitude"].asDouble, it)
}[0] <= 50_000
private fun StandInServer.byId(name: String, key: String, id: String?) = list(name).map { it.asJsonObject }.firstOrNull { it[key]?.asString == id }

fun StandInServer.activityRoutes() {
    val now = { Instant.now() }
    fun view(a: JsonObject, me: String?): JsonObject = a.deepCopy().apply {
        val attendees = a.ids("attendees").strings()
        remove("ownerId")
        add("owner", obj("data" to player(a["ownerId"].asString)?.deepCopy()?.apply { addProperty("isBuddy", relation(me, a["ownerId"].asString) == "accepted") }))
        add("attendees", gson.toJsonTree(attendees.mapNotNull { player(it) }))
        val places = when (a["matchType"].asString) { "single" -> 1; "double" -> 3; else -> 9 }
        val reason = when {
            a["canceled"].asBoolean -> "canceled"
            Instant.parse(a["endDateTime"].asString).isBefore(now()) -> "past"
            a["privacyType"].asString != "everyone" && me !in a.ids("invited").strings() -> "privacy"
            attendees.size >= places -> "full"
            else -> null
        }
        // the gate keeps out those not in it: an attendee is let in (to the players' chat)
        addProperty("canJoin", me in attendees || reason == null && me != a["ownerId"].asString)
        addProperty("canNotJoinReason", reason?.let { "error_join_activity_$it" })
    }
    fun activity(c: Call) = byId("activities", "activityId", c.vars["id"])
    fun filter(value: String?, of: String) = value.isNullOrEmpty() || of in value.split(',')

    on("PUT", "$ACT/filter") { c -> data.add("activityFilter", gson.toJsonTree(c.query)); obj() }
    on("DELETE", "$ACT/filter") { data.remove("activityFilter"); obj() }
    on("GET", ACT) { c ->
        val found = list("activities").map { it.asJsonObject }.filter { a ->
            !a["canceled"].asBoolean && Instant.parse(a["endDateTime"].asString).isAfter(now()) &&
                filter(c.query["sport"], a["sport"].asString) && filter(c.query["matchType"], a["matchType"].asString) &&
                filter(c.query["activityType"], a["activityType"].asString) &&
                (c.query["clubId"].isNullOrEmpty() || a.obj("location")["clubId"]?.asString == c.query["clubId"]) &&
                (c.query["latitude"] == null || near(a.obj("location"), c.query["latitude"]!!.toDouble(), c.query["longitude"]!!.toDouble()))
        }.sortedBy { it["startDateTime"].asString }
        obj("data" to found.map { view(it, c.userId) }, "next" to null)
    }
    on("GET", "$ACT/joined/{when}") { c ->
        val mine = list("activities").map { it.asJsonObject }.filter { c.userId == it["ownerId"].asString || c.userId in it.ids("attendees").strings() }
        val past = c.vars["when"] == "before"
        obj("data" to mine.filter { Instant.parse(it["endDateTime"].asString).isBefore(now()) == past }.map { view(it, c.userId) }, "next" to null)
    }
    on("POST", ACT) { c ->
        val a = c.body().apply {
            listOf("activityId", "owner", "attendees", "canJoin", "canNotJoinReason").forEach { remove(it) }
            addProperty("activityId", "a-" + (list("activities").size() + 1))
            addProperty("ownerId", c.userId)
            add("attendees", JsonArray())
            if (!has("invited") || get("invited").isJsonNull) add("invited", JsonArray())
            addProperty("canceled", false)
            addProperty("gameOn", false)
        }
        list("activities").add(a)
        obj("data" to view(a, c.userId))
    }
    on("GET", "$ACT/{id}/link") { c -> obj("data" to obj("image" to "${url}activity-images/${c.vars["id"]}", "url" to "https://web.example/activity/${c.vars["id"]}")) }
    // an activity marked "shareImage": false has no share image made
    on("HEAD", "activity-images/{id}") { c -> if (activity(c)?.get("shareImage")?.asBoolean == false) Reply(404, null) else obj() }
    on("GET", "$ACT/{id}") { c -> activity(c)?.let { obj("data" to view(it, c.userId)) } ?: Reply(404, null) }
    on("PUT", "$ACT/{id}") { c ->
        val a = activity(c) ?: return@on Reply(404, null)
        c.body().entrySet().filter { it.key !in setOf("activityId", "owner", "attendees", "invited", "canJoin", "canNotJoinReason") }.forEach { a.add(it.key, it.value) }
        obj()
    }
    on("PATCH", "$ACT/join/{id}") { c ->
        val a = activity(c) ?: return@on Reply(404, null)
        if (!view(a, c.userId)["canJoin"].asBoolean) return@on Reply(400, obj("responseCode" to "activity_" + view(a, c.userId)["canNotJoinReason"].asString))
        a.ids("attendees").add(c.userId)
        obj("data" to view(a, c.userId))
    }
    on("PATCH", "$ACT/leave/{id}") { c ->
        val a = activity(c) ?: return@on Reply(404, null)
        a.ids("attendees").remove(gson.toJsonTree(c.userId))
        obj("data" to view(a, c.userId))
    }
    on("PATCH", "$ACT/cancel/{id}") { c ->
        val a = activity(c)?.takeIf { it["ownerId"].asString == c.userId } ?: return@on Reply(403, null)
        a.addProperty("canceled", true); obj()
    }
    on("PATCH", "$ACT/gameon/{id}") { c -> activity(c)?.let { it.addProperty("gameOn", true); view(it, c.userId) } ?: Reply(404, null) }
    on("DELETE", "$ACT/gameon/{id}") { c -> activity(c)?.let { it.addProperty("gameOn", false); view(it, c.userId) } ?: Reply(404, null) }
    on("PATCH", "$ACT/{id}/invite/{playerId}") { c -> activity(c)?.ids("invited")?.add(c.vars["playerId"]); obj() }
    on("PATCH", "$ACT/{id}/remove/{playerId}") { c ->
        val a = activity(c)?.takeIf { it["ownerId"].asString == c.userId } ?: return@on Reply(403, null)
        a.ids("attendees").remove(gson.toJsonTree(c.vars["playerId"])); obj()
    }
}

/** Standings ordered by points, each with its rank (1 = most points). */
private fun ranking(ch: JsonObject) = ch.getAsJsonArray("standings").map { it.asJsonObject }.sortedByDescending { it["points"].asInt }
    .mapIndexed { i, s -> s to i + 1 }

/** A championship as [me] sees it: whether I play in it, how many do, the matches I played in it, and my league and rank. */
fun StandInServer.champView(ch: JsonObject, me: String?): JsonObject = ch.deepCopy().apply {
    val standings = ranking(ch)
    remove("participants"); remove("standings")
    addProperty("optedIn", me in ch.ids("participants").strings())
    addProperty("players", ch.ids("participants").size())
    addProperty("matchesPlayed", list("matches").map { it.asJsonObject }.count { it["championshipId"]?.takeIf { c -> !c.isJsonNull }?.asString == ch["uuid"].asString && me in listOf(it["playerA"]?.asString, it["playerB"]?.asString) })
    standings.firstOrNull { it.first["userId"].asString == me }?.let { (s, rank) ->
        val league = s["leagueId"]?.asString
        val inLeague = standings.filter { it.first["leagueId"]?.asString == league }
        add("league", obj("id" to league, "players" to inLeague.size, "ranking" to inLeague.indexOfFirst { it.first === s } + 1))
        add("rank", obj("rank" to rank, "previousRank" to rank, "points" to s["points"].asInt, "score" to s["points"].asInt))
    }
}

fun StandInServer.championshipRoutes() {
    fun champ(c: Call) = byId("championships", "uuid", c.vars["uuid"])
    fun rankRow(s: JsonObject, rank: Int) = obj("player" to player(s["userId"].asString)?.deepCopy()?.apply { add("leagueId", s["leagueId"]) },
        "rank" to obj("rank" to rank, "previousRank" to rank, "points" to s["points"].asInt, "score" to s["points"].asInt))
    fun page(rows: List<JsonObject>, c: Call): JsonObject {
        val limit = c.query["pageLimit"]?.toInt() ?: 25
        val current = c.query["pageCurrent"]?.toInt() ?: 0
        return obj("data" to rows.drop(limit * current).take(limit), "pageLimit" to limit, "pageCurrent" to current, "pageRows" to rows.size)
    }
    fun voucher(code: String?) = list("vouchers").map { it.asJsonObject }.firstOrNull { it["voucherCode"].asString == code }

    on("GET", "matches/my-championships") { c -> obj("data" to list("championships").map { champView(it.asJsonObject, c.userId) }) }
    on("GET", "matches/championship/optin/{uuid}/context") { c ->
        val ch = champ(c) ?: return@on Reply(404, null)
        val settings = ch.obj("settings")
        val voucher = c.query["voucherCode"]?.let { code -> voucher(code) ?: obj("voucherCode" to code, "available" to true, "valid" to false, "invalidReason" to "Unknown voucher") }
        obj("data" to obj("context" to obj("currency" to settings["currency"], "totalCost" to settings["optInFee"], "vouchers" to listOfNotNull(voucher),
            "promotions" to JsonArray(), "trial" to settings["trial"],
            "paymentOptions" to listOf(obj("paymentMethod" to "creditcard", "available" to true), obj("paymentMethod" to "gc_wallet", "available" to false)))))
    }
    on("POST", "matches/championship/optin/{uuid}") { c ->
        val ch = champ(c) ?: return@on Reply(404, null)
        val body = c.body()
        val settings = ch.obj("settings")
        val trial = settings.obj("trial")
        val discount = body["voucher"]?.takeIf { !it.isJsonNull }?.let { voucher(it.asString)?.get("discount")?.asDouble } ?: 0.0
        val card = body["card"]?.isJsonNull == false
        val startsTrial = body["startTrial"]?.takeIf { !it.isJsonNull }?.asBoolean == true && trial["canStartTrial"]?.asBoolean == true &&
            (trial["cardForTrial"]?.asBoolean != true || card)
        when {
            c.userId in ch.ids("participants").strings() -> {}
            startsTrial -> {
                trial.addProperty("canStartTrial", false); trial.addProperty("hasActiveTrial", true)
                // a trial that keeps a card charges it after the trial
                trial.addProperty("autoChargeAfterTrial", trial["cardForTrial"]?.asBoolean == true)
            }
            settings["optInFee"].asDouble - discount <= 0.0 -> {}
            // the payment stand-in: no payment goes through, the entry stays unpaid
            else -> return@on Reply(402, obj("responseCode" to "payment_required", "errors" to obj("clientSecret" to "", "paymentIntent" to "",
                "paymentIntentId" to "", "paymentIntentStatus" to "requires_payment_method")))
        }
        ch.ids("participants").run { if (!contains(gson.toJsonTree(c.userId))) add(c.userId) }
        ch.getAsJsonArray("standings").run { if (none { it.asJsonObject["userId"].asString == c.userId }) add(obj("userId" to c.userId, "points" to 0)) }
        obj()
    }
    on("DELETE", "matches/championship/{uuid}/autocharge") { c -> champ(c)?.obj("settings")?.obj("trial")?.addProperty("autoChargeAfterTrial", false); obj() }
    // where I stand among the players I watch, and among those of my country
    on("GET", "matches/championship/{uuid}/comparisons") { c ->
        val ch = champ(c) ?: return@on Reply(404, null)
        val me = player(c.userId) ?: return@on Reply(404, null)
        val watched = data.obj("watchlists").obj(c.userId!!).ids(ch["uuid"].asString).strings()
        fun place(label: String, type: String, params: JsonObject, among: (String) -> Boolean): JsonObject? {
            val ids = ranking(ch).map { it.first["userId"].asString }.filter { it == c.userId || among(it) }
            return if (c.userId in ids) obj("label" to label, "type" to type, "value" to "${ids.indexOf(c.userId) + 1}", "total" to ids.size, "filterParameters" to params) else null
        }
        obj("data" to listOfNotNull(
            place("Watchlist", "watchlist", obj("watchlist" to true)) { it in watched },
            place(byId("countries", "countryCode", me["country"].asString)?.get("label")?.asString ?: me["country"].asString, "location",
                obj("latitude" to me["latitude"], "longitude" to me["longitude"])) { player(it)?.get("country") == me["country"] }))
    }
    on("GET", "matches/championship/{uuid}/suggestions") { c ->
        val ch = champ(c) ?: return@on Reply(404, null)
        obj("data" to ch.ids("participants").strings().filter { it != c.userId }.mapNotNull { player(it) })
    }
    on("GET", "matches/championship/{uuid}/invites") { c ->
        val ch = champ(c) ?: return@on Reply(404, null)
        val term = c.query["term"].orEmpty()
        val players = list("players").map { it.asJsonObject }.filter { it["userId"].asString != c.userId && it["fullName"].asString.contains(term, true) }
            .map { p -> p.deepCopy().apply { addProperty("inviteStatus", if (p["userId"].asString in ch.ids("participants").strings()) "joined" else if (p["userId"].asString in ch.ids("invites").strings()) "invited" else null) } }
        obj("data" to obj("referralCode" to obj("voucherCode" to "INVITE-${c.userId}", "discountAmountOff" to 10.0, "discountType" to "percent", "referralCode" to true),
            "players" to players.drop((c.query["pageCurrent"]?.toInt() ?: 0) * (c.query["pageLimit"]?.toInt() ?: 25)).take(c.query["pageLimit"]?.toInt() ?: 25)))
    }
    on("POST", "matches/championship/{uuid}/invites") { c -> champ(c)?.ids("invites")?.add(c.body()["playerId"]); obj() }
    on("POST", "matches/championship/{uuid}/watchlist/{playerId}") { c ->
        data.obj("watchlists").obj(c.userId!!).ids(c.vars["uuid"]!!).add(c.vars["playerId"]); obj("data" to JsonArray())
    }
    on("DELETE", "matches/championship/{uuid}/watchlist/{playerId}") { c ->
        data.obj("watchlists").obj(c.userId!!).ids(c.vars["uuid"]!!).remove(gson.toJsonTree(c.vars["playerId"])); obj("data" to JsonArray())
    }
    on("GET", "matches/leaderboard/{uuid}/{challengeId}") { c -> champ(c)?.let { ch -> page(ranking(ch).map { (s, r) -> rankRow(s, r) }, c) } ?: Reply(404, null) }
    on("GET", "matches/leaderboard/{uuid}") { c ->
        val ch = champ(c) ?: return@on Reply(404, null)
        val q = c.query
        val watchlist = data.obj("watchlists").obj(c.userId!!).ids(ch["uuid"].asString).strings()
        var rows = ranking(ch).filter { (s, _) ->
            val p = player(s["userId"].asString) ?: return@filter false
            (q["gender"].isNullOrEmpty() || p["gender"]?.asString?.startsWith(q["gender"]!!, true) == true) &&
                (q["leagueId"].isNullOrEmpty() || s["leagueId"]?.asString == q["leagueId"]) &&
                (q["playerName"].isNullOrEmpty() || p["fullName"].asString.contains(q["playerName"]!!, true)) &&
                (q["watchlist"] != "true" || s["userId"].asString in watchlist)
        }
        // around my rank: the page starts a few rows above the user
        if (q["aroundMyRank"] == "true") rows = rows.drop(maxOf(0, rows.indexOfFirst { it.first["userId"].asString == c.userId } - 2))
        page(rows.map { (s, r) -> rankRow(s, r) }, c)
    }
}

fun StandInServer.matchRoutes() {
    fun match(c: Call) = byId("matches", "uuid", c.vars["uuid"])
    fun view(m: JsonObject): JsonObject = m.deepCopy().apply {
        add("playerA", player(m["playerA"]?.asString))
        add("playerB", m["playerB"]?.takeIf { it.isJsonObject } ?: player(m["playerB"]?.asString))
        add("championship", byId("championships", "uuid", m["championshipId"]?.takeIf { !it.isJsonNull }?.asString)?.let { obj("uuid" to it["uuid"], "name" to it["name"]) })
        val club = clubs().firstOrNull { it.obj("clubInfo")["clubId"].asString == m["clubId"]?.takeIf { !it.isJsonNull }?.asString }?.obj("clubInfo") ?: m["club"]
        add("club", club?.takeIf { it.isJsonObject }?.let { obj("clubInfo" to it) })
        if (!has("pictures")) add("pictures", JsonArray())
        addProperty("uploadUrl", "${url}uploads/matches/${m["uuid"].asString}")
    }
    fun mineOf(userId: String?) = list("matches").map { it.asJsonObject }.filter { userId == it["playerA"]?.asString || userId == it["playerB"]?.asString }
    fun fill(m: JsonObject, body: JsonObject) {
        body.entrySet().forEach { (k, v) ->
            when (k) {
                "playerB" -> m.add("playerB", v.takeIf { it.isJsonObject }?.asJsonObject?.let { p -> p["userId"]?.takeIf { !it.isJsonNull && it.asString.isNotEmpty() } ?: p })
                else -> m.add(k, v)
            }
        }
    }

    on("GET", "matches/unconfirmed/count") { c ->
        obj("data" to obj("unconfirmedMatches" to mineOf(c.userId).count { !it["confirmed"].asBoolean && it["createdBy"].asString != c.userId }))
    }
    on("GET", "matches/context") { c ->
        val both = listOf(c.userId, c.query["opponentId"])
        obj("data" to obj("context" to obj("championships" to list("championships").map { it.asJsonObject }
            .filter { ch -> both.all { it in ch.ids("participants").strings() } }.map { obj("uuid" to it["uuid"], "name" to it["name"], "available" to true) })))
    }
    on("GET", "matches/partner/suggestion") { c -> obj("data" to list("players").map { it.asJsonObject }.filter { it["userId"].asString != c.userId }) }
    on("GET", "matches") { c ->
        val who = c.query["playerId"] ?: c.userId
        val rows = mineOf(who).filter { c.query["championshipId"] == null || it["championshipId"]?.asString == c.query["championshipId"] }
            .sortedWith(compareBy<JsonObject> { it["confirmed"].asBoolean }.thenByDescending { it["date"].asLong }).map { view(it) }
        val limit = c.query["pageLimit"]?.toInt() ?: 10
        val current = c.query["pageCurrent"]?.toInt() ?: 0
        obj("data" to rows.drop(limit * current).take(limit), "pageLimit" to limit, "pageCurrent" to current, "pageRows" to rows.size)
    }
    on("POST", "matches") { c ->
        val m = obj("uuid" to "m-" + (list("matches").size() + 1), "playerA" to c.userId, "createdBy" to c.userId, "confirmed" to false)
        fill(m, c.body())
        list("matches").add(m)
        obj("data" to view(m))
    }
    on("GET", "matches/{uuid}") { c -> match(c)?.let { obj("data" to view(it)) } ?: Reply(404, null) }
    on("PATCH", "matches/{uuid}") { c -> match(c)?.let { fill(it, c.body()); obj("data" to view(it)) } ?: Reply(404, null) }
    on("DELETE", "matches/{uuid}") { c -> match(c)?.let { list("matches").remove(it); obj("data" to JsonArray()) } ?: Reply(404, null) }
    on("DELETE", "matches/{uuid}/picture/{id}") { c -> match(c)?.ids("pictures")?.removeAll { it.asJsonObject["id"].asString == c.vars["id"] }; obj() }
    // the signed upload URL of a match's photo: an image PUT there becomes the match's picture
    on("PUT", "uploads/matches/{uuid}") { c ->
        val m = match(c)?.takeIf { c.bytes.isNotEmpty() } ?: return@on Reply(400, null)
        val id = "pic-" + (m.ids("pictures").size() + 1)
        m.ids("pictures").add(obj("id" to id, "originalUrl" to "${url}uploads/matches/${m["uuid"].asString}/$id", "thumbnailUrl" to "${url}uploads/matches/${m["uuid"].asString}/$id"))
        obj()
    }
    on("POST", "matches/{uuid}/confirmation") { c ->
        val m = match(c)?.takeIf { it["createdBy"].asString != c.userId } ?: return@on Reply(403, null)
        m.addProperty("confirmed", true); m.remove("disputeReason")
        obj("data" to listOf(view(m)))
    }
    on("POST", "matches/{uuid}/dispute") { c ->
        val m = match(c)?.takeIf { it["createdBy"].asString != c.userId } ?: return@on Reply(403, null)
        m.addProperty("confirmed", false); m.add("disputeReason", c.body()["reason"]); obj()
    }
    on("POST", "matches/{uuid}/remind") { c -> match(c)?.let { list("reminders").add(it["uuid"]); obj() } ?: Reply(404, null) }
}
