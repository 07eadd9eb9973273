// A stand-in for the backend's player search, buddy, dashboard-feed and match-video calls (part of the server stand-in, StandInServer.kt).
package com.torrinia.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.cos
import kotlin.math.hypot

private const val FEED = "https://api.stream-io-api.com/api/v1.0/enrich/feed/user_timeline/{user}"
private const val VIDEO = "https://streaming-gateway.example/prod/asport/"

fun StandInServer.socialRoutes() {
    on("GET", "social/find") { c -> page(c, players(c.userId).filter { matches(it, c) }) }
    on("GET", "player/profiles") { c -> page(c, players(c.userId).filter { matches(it, c) }) }
    on("GET", "social/friends") { c -> page(c, players(c.userId).filter { it["userRelationship"]?.asString in listOf("accepted", "pending") }) }
    on("POST", "social/friend/add/{uuid}") { c -> relate(c, "requested") }
    on("POST", "social/friend/accept/{uuid}") { c -> relate(c, "accepted") }
    on("DELETE", "social/friend/reject/{uuid}") { c -> relate(c, null) }
    on("DELETE", "social/friend/remove/{uuid}") { c -> relate(c, null) }
    // the location upload: the player's position is kept where social/find reads it
    on("PUT", "social/location") { c ->
        val me = find("players", "userId", c.userId) ?: return@on Reply(404, null)
        c.body().let { at -> listOf("latitude", "longitude").forEach { me.add(it, at[it]) } }
        obj()
    }
    // a player's official rating statistics: the figures of the licence mapped to the player
    on("GET", "https://app-api.example/federation/federations/{fed}/{userId}/rating") { c ->
        val number = data.obj("mappedLicenses")[c.vars["userId"]]?.asString ?: return@on Reply(404, obj("responseCode" to "5_404"))
        val l = list("licenses").map { it.asJsonObject }.first { it["licenseNumber"].asString == number }
        val rows = listOf("Classification" to "classificationCategory", "Competition value" to "classificationValue", "Ranking" to "ratingNumber")
        obj("data" to obj("sections" to listOf(obj("label" to l["federationName"], "order" to 1,
            "content" to rows.map { (key, field) -> obj("key" to key, "value" to l[field].asString) }))), "responseCode" to "0_000")
    }

    // Places autocomplete (the Places stand-in's host) and the backend's lookup of a place's location: the seeded places
    on("POST", "https://places.googleapis.com/v1/places:autocomplete") { c ->
        obj("suggestions" to list("places").map { it.asJsonObject }.filter { it["city"].asString.startsWith(c.body()["input"].asString, true) }
            .map { obj("placePrediction" to obj("placeId" to it["placeId"], "structuredFormat" to obj("mainText" to obj("text" to it["city"])))) })
    }
    on("GET", "widget/place") { c -> find("places", "placeId", c.query["placeId"])?.let { obj("data" to obj("location" to it)) } ?: Reply(404, null) }

    on("GET", "auth/stream/token") { c -> obj("data" to obj("token" to Jwt.make(obj("user_id" to c.userId)))) }
    on("GET", FEED) { c ->
        val offset = c.query["offset"]?.toInt() ?: 0
        // id_gte: the entries from the one holding that activity on to the newer ones, that one first
        val feed = list("feed").map { it.asJsonObject }
        val from = c.query["id_gte"]?.let { id -> feed.indexOfFirst { e -> e.getAsJsonArray("activities").any { it.asJsonObject["id"].asString == id } } }
        // enriched as Stream enriches a reference: an activity's event id becomes the video event
        val results = (if (from == null) feed else feed.take(from + 1).asReversed()).drop(offset).take(c.query["limit"]?.toInt() ?: 10).map { it.deepCopy().asJsonObject }
        results.flatMap { it.getAsJsonArray("activities").map { a -> a.asJsonObject } }.filter { it.has("event") }
            .forEach { a -> a.add("event", list("videoEvents").first { it.asJsonObject["id"] == a["event"] }) }
        obj("results" to results)
    }
    on("GET", VIDEO + "events") { obj("data" to obj("events" to list("videoEvents"), "event" to list("videoEvents")[0]), "responseCode" to "OK") }
    on("GET", "https://admin.asport.tv/api/v1/event/{id}/playout") { c -> obj("hlsUrl" to "${url}video/${c.vars["id"]}.m3u8", "webVttUrl" to "") }
    on("GET", VIDEO + "share/{id}") { c -> obj("data" to obj("url" to "https://streaming-gateway.example/watch/${c.vars["id"]}")) }
}

/** [id]'s profile as [viewer] sees it: the relationship, the favourite clubs and the championships played with [id]'s rank (opted in = the viewer plays in it too). */
fun StandInServer.profile(viewer: String?, id: String?): JsonObject? = find("players", "userId", id)?.deepCopy()?.apply {
    addProperty("userRelationship", relation(viewer, id!!))
    val favorites = data.obj("favorites").getAsJsonArray(id)?.map { it.asString }.orEmpty()
    add("favoriteClubs", gson.toJsonTree(clubs().filter { it.obj("clubInfo")["clubId"].asString in favorites }))
    fun playsIn(ch: JsonObject, player: String?) = ch.getAsJsonArray("participants").any { it.asString == player }
    add("championships", gson.toJsonTree(list("championships").map { it.asJsonObject }.filter { playsIn(it, id) }
        .map { ch -> champView(ch, id).apply { addProperty("optedIn", playsIn(ch, viewer)) } }))
}

/** Everyone but [viewer], each with its relationship to the viewer: accepted, pending (asked the viewer), requested (asked by the viewer) or none. */
private fun StandInServer.players(viewer: String?) = list("players").map { it.asJsonObject }.filter { it["userId"].asString != viewer }.map { p ->
    p.deepCopy().apply { addProperty("userRelationship", relation(viewer, p["userId"].asString)) }
}

/** Always a value: the partner picker's rows read it unchecked ("userRelationship must be non-null"). */
fun StandInServer.relation(viewer: String?, other: String): String {
    val r = list("relations").map { it.asJsonObject }.firstOrNull { setOf(it["from"].asString, it["to"].asString) == setOf(viewer, other) } ?: return "none"
    return if (r["status"].asString == "accepted") "accepted" else if (r["from"].asString == viewer) "requested" else "pending"
}

/** A request sets the relation from the viewer, an accept confirms the other's request, null ends it; answers the other player. */
private fun StandInServer.relate(c: Call, status: String?): Any {
    val other = c.vars["uuid"]!!
    list("relations").filter { setOf(it.asJsonObject["from"].asString, it.asJsonObject["to"].asString) == setOf(c.userId, other) }
        .forEach { list("relations").remove(it) }
    if (status != null) list("relations").add(obj("from" to if (status == "accepted") other else c.userId, "to" to if (status == "accepted") c.userId else other, "status" to status))
    return players(c.userId).firstOrNull { it["userId"].asString == other }?.let { obj("data" to it) } ?: Reply(404, null)
}

/** The filters of social/find: name, club (a favourite of the player), gender, age and distance in km from a place. */
private fun StandInServer.matches(p: JsonObject, c: Call): Boolean {
    val q = c.query
    fun within(lat: Double, lng: Double, km: Double) = hypot(lat - p["latitude"].asDouble, (lng - p["longitude"].asDouble) * cos(Math.toRadians(lat))) * 111 <= km
    return (q["term"].isNullOrEmpty() || "${p["firstName"].asString} ${p["lastName"].asString}".contains(q["term"]!!, true))
        && (q["clubId"].isNullOrEmpty() || data.obj("favorites").getAsJsonArray(p["userId"].asString)?.contains(gson.toJsonTree(q["clubId"])) == true)
        && (q["gender"].isNullOrEmpty() || p["gender"]?.asString == q["gender"])
        && (q["ageFrom"] == null || (p["age"]?.asInt ?: 0) in q["ageFrom"]!!.toInt()..(q["ageTo"]?.toInt() ?: 100))
        && (q["latitude"] == null || within(q["latitude"]!!.toDouble(), q["longitude"]!!.toDouble(), q["range"]?.toDouble() ?: 50.0))
}

private fun page(c: Call, all: List<JsonObject>): JsonObject {
    val current = c.query["pageCurrent"]?.toInt() ?: 0
    val limit = c.query["pageLimit"]?.toInt() ?: 20
    return obj("data" to all.drop(current * limit).take(limit), "pageRows" to all.size, "pageLimit" to limit, "pageCurrent" to current)
}
