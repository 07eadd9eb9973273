// A stand-in for the backend's sign-in calls, the location lookup and the remote config server (part of the server stand-in, StandInServer.kt).
package com.torrinia.server

import com.google.gson.JsonObject
import java.util.Base64
import java.util.UUID

fun StandInServer.authRoutes() {
    on("GET", "https://freegeoip.app/json/") { data["location"] }
    // the app's remote config, as a test sets it in data.remoteConfig (values as strings)
    on("POST", "https://firebaseremoteconfig.googleapis.com/v1/projects/{app}/namespaces/firebase:fetch") { obj("entries" to data.obj("remoteConfig"), "state" to "UPDATE") }
    on("POST", "auth/emailexists") { c -> obj("data" to obj("exists" to (find("accounts", "email", c.query["email"]) != null))) }
    on("POST", "oauth/v2/token") { c ->
        val b = c.body()
        val grant = b["grant_type"]?.asString.orEmpty()
        val userId = when {
            grant == "password" -> find("accounts", "email", b["username"]?.asString)?.takeIf { it["password"].asString == b["password"]?.asString }?.get("userId")?.asString
            grant == "refresh_token" -> data.obj("refreshTokens")[b["refresh_token"]?.asString]?.asString
            // a token of a social sign-in: who it belongs to is what the network (Google, Facebook) tells
            grant.endsWith("/grants/social") -> list("socialTokens").map { it.asJsonObject }
                .firstOrNull { it["token"].asString == b["token"]?.asString && it["type"].asString == b["type"]?.asString }?.let { s ->
                    find("accounts", "email", s["email"].asString)?.get("userId")?.asString
                        ?: if (b["create_account"]?.asBoolean == true) register(s["email"].asString, null, s["firstName"], s["lastName"])
                        else return@on Reply(409, obj("error" to "account_not_found", "error_description" to "No account for this e-mail", "payload" to obj("email" to s["email"])))
                }
            else -> null
        }
        if (userId == null) Reply(400, obj("error" to "invalid_grant", "error_description" to "Invalid username and password combination"))
        else tokens(userId)
    }
    on("POST", "https://web.example/api/service/auth/convert-to-oauth-token") { c ->
        find("accounts", "legacyKey", c.headers["x-torrinia"])?.let { obj("data" to tokens(it["userId"].asString)) } ?: Reply(401, null)
    }
    // the sign-in networks' hosts (their SDKs' stand-ins in stubs/android): a token for an e-mail (and a new one's name), and whose a Facebook token is
    on("POST", "https://graph.facebook.com/oauth/access_token") { c -> socialToken("_facebook", c.body()) }
    on("POST", "https://oauth2.googleapis.com/token") { c -> socialToken("_google", c.body()) }
    on("GET", "https://graph.facebook.com/me") { c ->
        list("socialTokens").map { it.asJsonObject }.firstOrNull { it["type"].asString == "_facebook" && it["token"].asString == c.query["access_token"] }
            ?.let { obj("email" to it["email"]) } ?: Reply(400, obj("error" to obj("message" to "Invalid OAuth access token")))
    }
    on("GET", "player/profile/{uuid}") { c -> profile(c.userId, c.vars["uuid"])?.let { obj("data" to it) } ?: Reply(404, null) }
}

/** The network's token for the [form]'s e-mail: the one it gave before, else a new one that keeps the account's name. */
private fun StandInServer.socialToken(type: String, form: JsonObject): Any {
    val email = form["email"]?.asString
    if (email.isNullOrBlank()) return Reply(400, obj("error" to obj("message" to "An e-mail is needed")))
    val known = list("socialTokens").map { it.asJsonObject }.firstOrNull { it["type"].asString == type && it["email"].asString.equals(email, true) }
    val s = known ?: obj("type" to type, "token" to type.trim('_') + "-" + UUID.randomUUID(), "email" to email,
        "firstName" to form["first_name"], "lastName" to form["last_name"]).also { list("socialTokens").add(it) }
    return obj("access_token" to s["token"])
}

/** A new access token (its claims from the player) and refresh token for [userId]. */
fun StandInServer.tokens(userId: String): Any {
    val p = find("players", "userId", userId)!!
    val now = System.currentTimeMillis() / 1000
    val access = Jwt.make(obj("userId" to userId, "uuid" to userId, "uniqueId" to userId, "roles" to (find("accounts", "userId", userId)?.get("roles") ?: gson.toJsonTree(listOf("ROLE_USER", "ROLE_PLAYER"))),
        "iat" to now, "exp" to now + 3600, "firstName" to p["firstName"], "lastName" to p["lastName"], "language" to "en",
        "zone" to "Europe/Zurich", "showOnboarding" to p.obj("flags")["showOnboarding"]))
    val refresh = Base64.getEncoder().encodeToString(UUID.randomUUID().toString().toByteArray())
    data.obj("refreshTokens").addProperty(refresh, userId)
    return obj("access_token" to access, "expires_in" to 3600, "token_type" to "bearer", "scope" to null, "refresh_token" to refresh)
}
