// A stand-in for the chat backend: the chat REST API (chat-api.example) and a socket.io 2 server over engine.io 3 long polling (chat.example) (part of the server stand-in, StandInServer.kt).
package com.torrinia.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

private const val CHAT = "https://chat-api.example/v1/prod/"

/** The times of messages, as the app reads them (DateHelper ISO_8601). */
private val iso = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC)

/** One socket.io connection: its player and the packets waiting for the next poll. */
private class Session(val userId: String) {
    val outbox = LinkedBlockingQueue<String>()
}

private val allSessions = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StandInServer, MutableMap<String, Session>>())

/** This server's connections by engine.io session id. */
private val StandInServer.sessions get() = allSessions.getOrPut(this) { java.util.concurrent.ConcurrentHashMap() }

fun StandInServer.chatRoutes() {
    on("GET", CHAT + "conversations") { c ->
        val from = c.query["from"]?.toLong() ?: Long.MAX_VALUE
        val me = c.userId!!
        obj("conversations" to conversationsOf(me).filter { millis(lastOf(it)) < from }
            .take(c.query["limit"]?.toInt() ?: 20).map { conversationFor(it, me) })
    }
    on("GET", CHAT + "conversations/unread") { c ->
        val me = c.userId!!
        obj("numberOfUnreadConversations" to conversationsOf(me).count { unread(it, me) > 0 })
    }
    on("GET", CHAT + "messages/unread/{id}") { c -> obj("numberOfUnreadMessages" to unread(conversation(c.vars["id"])!!, c.userId!!)) }
    on("GET", CHAT + "messages/{id}/previous/{n}/from/{time}") { c ->
        val time = c.vars["time"]!!.toLong()
        obj("messages" to messages(conversation(c.vars["id"])!!).filter { millis(it) < time }.take(c.vars["n"]!!.toInt()))
    }
    on("GET", "https://chat.example/socket.io") { c -> poll(c) }
    on("POST", "https://chat.example/socket.io") { c -> receive(c); "ok" }
}

private fun StandInServer.conversations() = list("conversations").map { it.asJsonObject }

private fun StandInServer.conversation(id: String?) = conversations().firstOrNull { it["conversationId"].asString == id }

private fun StandInServer.conversationsOf(userId: String) = conversations()
    .filter { it["partnerIds"].asJsonArray.any { p -> p.asString == userId } && it["left"]?.asJsonArray?.none { p -> p.asString == userId } != false }
    .sortedByDescending { millis(lastOf(it)) }

/** Newest first. */
private fun messages(conversation: JsonObject) = conversation["messages"].asJsonArray.map { it.asJsonObject }.reversed()

private fun lastOf(conversation: JsonObject) = messages(conversation).firstOrNull()

private fun millis(message: JsonObject?) = message?.let { Instant.parse(it["updatedAt"].asString).toEpochMilli() } ?: 0L

private fun unread(conversation: JsonObject, userId: String) =
    messages(conversation).count { m -> m["readBy"].asJsonArray.none { it.asString == userId } }

/** The conversation as [viewer] sees it: the last messages, the unread count and the partners (active unless they left). */
private fun StandInServer.conversationFor(conversation: JsonObject, viewer: String) = obj(
    "conversationId" to conversation["conversationId"], "lastMessages" to messages(conversation).take(20),
    "numberOfUnreadMessages" to unread(conversation, viewer),
    "partners" to conversation["partnerIds"].asJsonArray.map { id ->
        find("players", "userId", id.asString)!!.deepCopy().apply { addProperty("active", conversation["left"]?.asJsonArray?.none { it == id } ?: true) }
    })

private fun StandInServer.partnersOf(conversationId: String?) =
    conversation(conversationId)?.get("partnerIds")?.asJsonArray?.map { it.asString }.orEmpty()

/** Sends an event to every connection of the conversation's partners except [userId]'s. */
private fun StandInServer.broadcast(conversationId: String?, userId: String, event: String, payload: JsonObject) {
    val packet = "42" + JsonArray().apply { add(event); add(payload) }
    sessions.values.filter { it.userId != userId && it.userId in partnersOf(conversationId) }.forEach { it.outbox.add(packet) }
}

/** engine.io long poll: the open packet and socket.io connect for a new connection, else what is waiting (a no-op after 1 s). */
private fun StandInServer.poll(c: Call): Any {
    val sid = c.query["sid"] ?: run {
        // the token comes unescaped in the query, so its "+" arrive as spaces
        val userId = Jwt.claims(c.query["token"].orEmpty().replace(" ", "+"))?.get("userId")?.asString ?: return Reply(401, null)
        val sid = UUID.randomUUID().toString()
        sessions[sid] = Session(userId).apply {
            // The open packet offers no upgrades, so the client keeps to long polling; a real
            // engine.io server with its websocket transport enabled lists "websocket" here.
            outbox.add("0" + obj("sid" to sid, "upgrades" to JsonArray(), "pingInterval" to 25000, "pingTimeout" to 60000))
            outbox.add("40")
        }
        sid
    }
    val session = sessions[sid] ?: return Reply(400, null)
    // When nothing is waiting, the poll ends after 1 s with a noop ("6"). A real engine.io 3
    // server holds the poll open until it has a packet to send.
    val packets = mutableListOf(session.outbox.poll(1, TimeUnit.SECONDS) ?: "6")
    session.outbox.drainTo(packets)
    return Text(packets.joinToString("") { "${it.length}:$it" })
}

/** Reads the payload a client posts ("<length>:<packet>" repeated) and handles each packet. */
private fun StandInServer.receive(c: Call) {
    val session = sessions[c.query["sid"]] ?: return
    var rest = c.text
    while (rest.isNotEmpty()) {
        val n = rest.substringBefore(':').toInt()
        val packet = rest.substringAfter(':').take(n)
        rest = rest.substringAfter(':').drop(n)
        // Only pings ("2") and socket.io events ("42…") are handled here. A close packet ("1") or
        // a socket.io disconnect ("41") is skipped and leaves the session in place, unlike a real
        // engine.io server, which ends the session on a close packet.
        when {
            packet == "2" -> session.outbox.add("3")
            packet.startsWith("42") -> {
                val ackId = packet.substring(2).takeWhile { it.isDigit() }
                val args = JsonParser.parseString(packet.substring(2 + ackId.length)).asJsonArray
                val ack = event(session.userId, args[0].asString, args[1].asJsonObject)
                if (ackId.isNotEmpty()) session.outbox.add("43$ackId" + JsonArray().apply { add(ack) })
            }
        }
    }
}

/** A socket event as [userId]'s own app would send it (another player acting in a test). */
fun StandInServer.chatEvent(userId: String, name: String, data: JsonObject) = event(userId, name, data)

/** Handles one socket event from [userId] and returns its ack. */
private fun StandInServer.event(userId: String, name: String, data: JsonObject): JsonObject {
    val ack = obj("eventUUID" to (data["eventUUID"]?.asString ?: UUID.randomUUID().toString()), "success" to 1)
    val conversationId = data["conversationId"]?.takeIf { it.isJsonPrimitive }?.asString
    when (name) {
        "get_conversation" -> {
            val partners = data["partnerUUIDs"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            // an activity's chat: its owner and attendees
            val activity = data["group"]?.takeIf { it.isJsonObject }?.let { find("activities", "activityId", it.asJsonObject["id"].asString) }
            val conversation = conversation(conversationId) ?: partners?.let { conversationWith(it + userId) }
                ?: activity?.let { a -> conversationWith(listOf(a["ownerId"].asString) + a["attendees"].asJsonArray.map { it.asString }) }
            ack.add("messageType", gson.toJsonTree("conversation"))
            ack.add("payload", conversation?.let { conversationFor(it, userId) })
        }
        "send_message" -> {
            val conversation = conversation(conversationId)
                ?: conversationWith(data["partnerUUIDs"].asJsonArray.map { it.asString } + userId)
            val type = data["messageType"].asString
            val payload = when (type) {
                "message" -> obj("messagePayload" to obj("message" to data["payload"]))
                else -> obj(type + "Payload" to data["payload"])
            }
            val now = iso.format(Instant.now())
            val message = obj("senderId" to userId, "messageId" to UUID.randomUUID().toString(), "readBy" to listOf(userId),
                "text" to obj("messageType" to type, "payload" to payload), "createdAt" to now, "updatedAt" to now,
                "conversationId" to conversation["conversationId"], "messageType" to type, "isLastMessage" to false, "bot" to false)
            conversation["messages"].asJsonArray.add(message)
            ack.add("messageType", gson.toJsonTree("message"))
            ack.add("payload", message)
            broadcast(conversation["conversationId"].asString, userId, "message_received", obj("messageType" to "message", "payload" to message))
        }
        "message_read" -> data["messageIds"].asJsonArray.forEach { id ->
            conversations().forEach { conv ->
                conv["messages"].asJsonArray.map { it.asJsonObject }.filter { it["messageId"] == id }.forEach { m ->
                    val readBy = m["readBy"].asJsonArray
                    if (readBy.none { it.asString == userId }) readBy.add(userId)
                    broadcast(conv["conversationId"].asString, userId, "message_read",
                        obj("messageType" to "message_read", "payload" to obj("conversationId" to conv["conversationId"], "messageId" to id, "readerId" to userId)))
                }
            }
        }
        "typing", "no_typing" -> broadcast(conversationId, userId, if (name == "typing") "typing" else "noTyping",
            obj("messageType" to name, "payload" to obj("conversationId" to conversationId, "userId" to userId)))
        "online_users" -> {
            val online = sessions.values.map { it.userId }.toSet()
            ack.add("messageType", gson.toJsonTree("online_users"))
            ack.add("payload", obj("onlineUsers" to partnersOf(conversationId).filter { it in online }))
        }
        "conversation_leave" -> conversation(conversationId)?.let { it.getAsJsonArray("left") ?: JsonArray().also { l -> it.add("left", l) } }?.add(userId)
        "conversation_delete" -> conversation(conversationId)?.let { list("conversations").remove(it) }
        "message_delete" -> conversations().forEach { conv ->
            conv["messages"].asJsonArray.filter { (it as JsonObject)["messageId"] == data["messageId"] }.forEach { conv["messages"].asJsonArray.remove(it) }
        }
    }
    return ack
}

/** The conversation of exactly these partners, made when there is none yet. */
private fun StandInServer.conversationWith(partnerIds: List<String>): JsonObject = conversations().firstOrNull { conv ->
    conv["partnerIds"].asJsonArray.map { it.asString }.toSet() == partnerIds.toSet()
} ?: obj("conversationId" to UUID.randomUUID().toString(), "partnerIds" to partnerIds.distinct(), "messages" to JsonArray())
    .also { list("conversations").add(it) }

/** A plain-text answer (not JSON). */
class Text(val text: String)
