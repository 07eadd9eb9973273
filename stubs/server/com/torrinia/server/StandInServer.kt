// A stand-in for the app's backend (the REST API of api/TorriNiaApi.java and the hosts it names): in memory, on 127.0.0.1.
package com.torrinia.server

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.torrinia.android.TorriNiaApplication
import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

/** One request: path variables, query, headers (lower-case names) and body (bytes and text). */
class Call(val method: String, val vars: Map<String, String>, val query: Map<String, String>, val headers: Map<String, String>, val bytes: ByteArray) {
    val text = bytes.toString(Charsets.UTF_8)

    /** The body: JSON, or form fields as a JSON object. */
    fun body(): JsonObject = if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject
        else JsonObject().apply { form(text).forEach { (k, v) -> addProperty(k, v) } }

    /** The player whose access token came with the request. */
    val userId: String? get() = headers["authorization"]?.substringAfter(' ')?.let { Jwt.claims(it)?.get("userId")?.asString }
}

/** An answer with a status other than 200. */
class Reply(val status: Int, val body: Any?)

/**
 * The backend stand-in. As a JUnit rule it starts on a free port before each test, from the seed data, points the app at it
 * and stops afterwards. Each area registers its endpoints with [on] in its own `*Routes.kt` file, listed in `init`.
 */
class StandInServer(seed: File = File("stubs/server/seed.json")) : ExternalResource() {
    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject
    private val routes = mutableListOf<Route>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val https = secureServer()
    private val busy = java.util.concurrent.atomic.AtomicInteger()
    @Volatile private var lastSeen = 0L
    val url get() = "http://127.0.0.1:${http.address.port}/"

    init {
        accountRoutes()
        authRoutes()
        clubRoutes()
        chatRoutes()
        socialRoutes()
        reservationRoutes()
        activityRoutes()
        championshipRoutes()
        matchRoutes()
        branchRoutes()
    }

    /** Registers a handler: [path] relative to the API base ("player/profile/{uuid}") or an absolute URL that the app names. */
    fun on(method: String, path: String, handle: (Call) -> Any?) {
        val key = path.substringAfter("://").trim('/')
        val names = Regex("\\{(\\w+)}").findAll(key).map { it.groupValues[1] }.toList()
        routes += Route(method, Regex(key.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) }), names, handle)
    }

    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    /** The first object of list [name] whose [key] (a top-level field, or one in a nested object) is [value]. */
    fun find(name: String, key: String, value: String?): JsonObject? = list(name).map { it.asJsonObject }.firstOrNull { o ->
        (listOf(o) + o.entrySet().mapNotNull { it.value as? JsonObject }).any { it.get(key)?.takeIf { v -> v.isJsonPrimitive }?.asString == value }
    }

    override fun before() {
        http.createContext("/") { serve(it) }
        http.executor = java.util.concurrent.Executors.newCachedThreadPool()
        http.start()
        https.createContext("/") { serve(it) }
        https.executor = http.executor
        https.start()
        System.setProperty("torrinia.api.url", url)
        System.setProperty("remoteconfig.url", url + "firebaseremoteconfig.googleapis.com/")
        System.setProperty("places.url", url + "places.googleapis.com/")
        System.setProperty("branch.url", "https://127.0.0.1:${https.address.port}/api2.branch.io/")
        TorriNiaApplication.reinitializeRestClient()
        startAppProcess()
        TorriNiaApplication.setUpBranch(org.robolectric.RuntimeEnvironment.getApplication())
        // a fresh app process: no dialog or snackbar left showing by an earlier test
        com.torrinia.android.widget.GcMaterialDialog::class.java.getDeclaredField("showCount").run { isAccessible = true; setInt(null, 0) }
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").run { isAccessible = true; set(null, null) }
    }

    override fun after() {
        System.clearProperty("torrinia.api.url")
        System.clearProperty("remoteconfig.url")
        System.clearProperty("places.url")
        System.clearProperty("branch.url")
        http.stop(0)
        https.stop(0)
        // the next test's app sets Branch up afresh, as a new process does
        io.branch.referral.Branch::class.java.getDeclaredMethod("shutDown").run { isAccessible = true; invoke(null) }
    }

    /** Runs the main looper until no call has reached the stand-in for a while. */
    fun settle() {
        val start = System.currentTimeMillis()
        val end = start + 15000
        // a call that is still on its way (a background thread) counts from the start of the wait
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end && (busy.get() > 0 || System.currentTimeMillis() - maxOf(lastSeen, start) < 400))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun serve(x: HttpExchange) {
        val path = x.requestURI.rawPath.trim('/')
        // the chat socket's long polls go on all the time: they do not count as the app being busy
        val tracked = !path.endsWith("socket.io")
        if (tracked) {
            busy.incrementAndGet()
            lastSeen = System.currentTimeMillis()
        }
        val match = routes.firstNotNullOfOrNull { r -> r.regex.matchEntire(path)?.takeIf { r.method == x.requestMethod }?.let { r to it } }
        val answer = try {
            match?.let { (r, m) ->
                val call = Call(x.requestMethod, r.names.zip(m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap(),
                    form(x.requestURI.rawQuery), x.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() },
                    x.requestBody.readAllBytes())
                r.handle(call)
            } ?: Reply(404, mapOf("error" to "no stand-in for ${x.requestMethod} $path"))
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, mapOf("error" to e.toString()))
        }
        val reply = answer as? Reply ?: Reply(200, answer)
        if (reply.status >= 400) System.err.println("stand-in: ${x.requestMethod} $path -> ${reply.status}")
        val bytes = (reply.body as? Text)?.text?.toByteArray() ?: gson.toJson(reply.body ?: JsonObject()).toByteArray()
        x.responseHeaders.add("Content-Type", if (reply.body is Text) "text/plain; charset=UTF-8" else "application/json")
        // a call the app gave up on (its connection closed: a broken pipe) is done as well
        try {
            x.sendResponseHeaders(reply.status, bytes.size.toLong())
            x.responseBody.use { it.write(bytes) }
        } finally {
            if (tracked) {
                lastSeen = System.currentTimeMillis()
                busy.decrementAndGet()
            }
        }
    }

    private class Route(val method: String, val regex: Regex, val names: List<String>, val handle: (Call) -> Any?)
}

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

/** A JSON object of the given fields. */
fun obj(vararg fields: Pair<String, Any?>): JsonObject = JsonObject().apply { fields.forEach { (k, v) -> add(k, v as? JsonElement ?: gson.toJsonTree(v)) } }

/** A JSON object that is a field of this one, made empty when missing. */
fun JsonObject.obj(name: String): JsonObject = getAsJsonObject(name) ?: JsonObject().also { add(name, it) }

fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

/** Unsigned JWTs (segments unpadded, as in real ones) whose payload carries the claims the app reads (auth/UserData.java). */
object Jwt {
    fun make(claims: JsonObject): String =
        listOf("""{"alg":"none","typ":"JWT"}""", claims.toString()).joinToString(".") { Base64.getEncoder().withoutPadding().encodeToString(it.toByteArray()) } + ".stand-in"

    fun claims(token: String): JsonObject? =
        runCatching { JsonParser.parseString(String(Base64.getDecoder().decode(token.split('.')[1]))).asJsonObject }.getOrNull()
}
