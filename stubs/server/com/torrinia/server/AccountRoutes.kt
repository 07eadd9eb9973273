// A stand-in for the backend's account, onboarding, profile, settings and federation-licence calls (part of the server stand-in, StandInServer.kt).
package com.torrinia.server

import com.google.gson.JsonObject
import java.util.UUID

fun StandInServer.accountRoutes() {
    fun account(c: Call) = find("accounts", "userId", c.userId)
    fun me(c: Call) = find("players", "userId", c.userId)

    on("POST", "auth/register") { c ->
        val b = c.body()
        val email = b["email"].asString
        if (find("accounts", "email", email) != null) return@on Reply(409, obj("responseCode" to "2_409"))
        obj("data" to tokens(register(email, b["password"].asString, b["firstName"], b["lastName"])))
    }
    on("DELETE", "auth/register") { c ->
        list("accounts").remove(account(c)); list("players").remove(me(c)); obj()
    }
    on("POST", "auth/forgot") { c -> if (find("accounts", "email", c.query["email"]) != null) obj() else Reply(404, obj("responseCode" to "2_404")) }
    on("POST", "auth/changepassword") { c ->
        val b = c.body()
        val a = account(c)!!
        if (a["password"].asString != b["oldPassword"]?.asString || b["newPassword"]?.asString != b["repeatPassword"]?.asString)
            return@on Reply(400, obj("responseCode" to "2_400"))
        a.addProperty("password", b["newPassword"].asString)
        me(c)!!.obj("flags").addProperty("mustAlterPassword", 0)
        obj()
    }
    on("GET", "auth/verification/email/resend") { c -> list("mails").add(obj("to" to me(c)!!["email"], "about" to "verification")); obj() }
    on("POST", "auth/third-party-token/{client}") { c -> obj("jwt" to Jwt.make(obj("userId" to c.userId, "client" to c.vars["client"]))) }
    on("POST", "player/push/subscribe") { c -> list("pushDevices").add(c.body().apply { addProperty("userId", c.userId) }); obj() }
    on("DELETE", "player/push/unsubscribe") { c -> list("pushDevices").removeAll { it.asJsonObject["token"]?.asString == c.query["token"] }; obj() }

    on("PUT", "player/profile") { c ->
        val p = me(c)!!
        c.body().entrySet().filter { it.key !in setOf("userId", "flags") }.forEach { (k, v) -> p.add(k, v) }
        obj("data" to p)
    }
    on("PUT", "player/profile/flag/{flag}/{value}") { c -> me(c)!!.obj("flags").addProperty(c.vars["flag"], c.vars["value"]!!.toInt()); obj() }
    on("PUT", "player/profile/onboarding") { obj() }
    on("GET", "player/profile/newsletter") { c -> obj("subscribed" to false, "url" to "https://newsletter.example/?email=" + me(c)?.get("email")?.asString) }
    on("POST", "https://prod-env.example/api/service/v3/player/avatar") { c ->
        if (!c.text.contains("name=\"photo\"; filename=")) return@on Reply(400, obj("responseCode" to "2_400"))
        me(c)!!.addProperty("photoUrl", "https://prod-env.example/avatars/${c.userId}.jpg"); obj()
    }
    on("GET", "favorites") { c -> obj("data" to obj("clubs" to clubs().map { clubFor(it, c.userId) }.filter { it.obj("clubInfo")["favorite"].asBoolean })) }
    on("GET", "player/ratings") { obj("data" to data["ratings"]) }
    on("GET", "utilities/supported/countries") { obj("data" to data["countries"]) }

    fun license(number: String?, birthday: String?) =
        list("licenses").map { it.asJsonObject }.firstOrNull { it["licenseNumber"].asString == number && (birthday == null || it["birthDate"].asString == birthday) }
    fun mapped(c: Call) = license(data.obj("mappedLicenses")[c.userId]?.asString, null)
    fun answer(l: JsonObject?) = l?.let { obj("data" to obj("rating" to it), "responseCode" to "0_000") } ?: Reply(404, obj("responseCode" to "5_404"))
    on("POST", "https://app-api.example/federation/federations/{fed}/validate-license") { c ->
        val l = c.body().let { b -> license(b["licenseNumber"]?.asString, b["birthDate"]?.asString) } ?: return@on Reply(400, obj("responseCode" to "5_400"))
        // a licence already linked to another player cannot be linked to this one
        if (data.obj("mappedLicenses").entrySet().any { it.key != c.userId && it.value.asString == l["licenseNumber"].asString }) Reply(404, obj("responseCode" to "5_404"))
        else answer(l)
    }
    on("POST", "https://app-api.example/federation/federations/{fed}/map-license") { c ->
        val l = c.body().let { b -> license(b["licenseNumber"]?.asString, b["birthDate"]?.asString) } ?: return@on Reply(400, obj("responseCode" to "5_400"))
        data.obj("mappedLicenses").addProperty(c.userId, l["licenseNumber"].asString)
        me(c)!!.obj("rating").add("officialRating", obj("code" to l["classificationCategory"], "name" to "Swiss Tennis"))
        answer(l)
    }
    on("DELETE", "https://app-api.example/federation/federations/{fed}/map-license") { c ->
        val l = mapped(c)
        data.obj("mappedLicenses").remove(c.userId)
        me(c)!!.obj("rating").remove("officialRating")
        answer(l)
    }
    on("GET", "https://app-api.example/federation/federations/{fed}/{userId}/rating/raw") { c -> answer(mapped(c)) }
}

/** A new account and its player, who still has the onboarding to do; its user id. */
fun StandInServer.register(email: String, password: String?, firstName: Any?, lastName: Any?): String {
    val id = "p-" + UUID.randomUUID()
    list("accounts").add(obj("email" to email, "password" to password, "userId" to id))
    list("players").add(obj("userId" to id, "firstName" to firstName, "lastName" to lastName, "email" to email, "type" to "player",
        "rating" to obj(), "flags" to obj("showOnboarding" to 1, "mustAcceptTOC" to 0, "mustAlterPassword" to 0, "videoAccess" to 0)))
    return id
}
