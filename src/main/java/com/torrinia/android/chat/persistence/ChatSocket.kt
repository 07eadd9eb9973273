/*
 * Contract for a Socket.IO chat client. Implementers supply one Emitter.Listener per server event,
 * and the default methods attach those listeners to a Socket, open or close it, and convert
 * payloads with Gson and org.json. connect registers every listener before it opens the socket, so
 * events that arrive right after connecting already have a handler. unregisterCallbacks removes
 * listeners with off, which only drops a listener equal to the one registered, so each on* method
 * must return the same instance on every call.
 */
package com.torrinia.android.chat.persistence

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.SocketException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

interface ChatSocket {

    fun onConnect(): Emitter.Listener
    fun onReConnect(): Emitter.Listener
    fun onConnectError(): Emitter.Listener
    fun onMessageReceived(): Emitter.Listener
    fun onMessageRead(): Emitter.Listener
    fun onTypingReceived(): Emitter.Listener
    fun onNoTypingReceived(): Emitter.Listener
    fun onUserLeft(): Emitter.Listener
    fun onMessageDeleted(): Emitter.Listener

    /**
     * A null socket turns both steps into no-ops. Only SocketException is caught and logged; any
     * other exception propagates to the caller.
     */
    fun connect(socket: Socket?) {
        try {
            registerCallbacks(socket)
            socket?.open()
        } catch (e: SocketException) {
            Timber.e(e)
        }
    }

    /**
     * This leaves the listeners attached; unregisterCallbacks detaches them.
     */
    fun disconnect(socket: Socket?) {
        try {
            socket?.disconnect()
        } catch (e: SocketException) {
            Timber.e(e)
        }
    }

    /**
     * on appends rather than replaces, so registering twice on one socket makes every handler run
     * twice per event.
     */
    private fun registerCallbacks(socket: Socket?) {
        socket?.let {
            it.on(Socket.EVENT_CONNECT, onConnect())
            it.on("reconnect", onReConnect())
            it.on("error", onConnectError())
            it.on(SOCKET_ON_EVENT_MESSAGE_RECEIVED, onMessageReceived())
            it.on(SOCKET_ON_EVENT_MESSAGE_READ, onMessageRead())
            it.on(SOCKET_ON_EVENT_TYPING_RECEIVED, onTypingReceived())
            it.on(SOCKET_ON_EVENT_NO_TYPING_RECEIVED, onNoTypingReceived())
            it.on(SOCKET_ON_EVENT_USER_LEFT_RECEIVED, onUserLeft())
            it.on(SOCKET_ON_EVENT_MESSAGE_DELETE, onMessageDeleted())
        }
    }

    /**
     * Calls each on* method again to obtain the listener to remove.
     */
    fun unregisterCallbacks(socket: Socket?) {
        socket?.let {
            it.off(Socket.EVENT_CONNECT, onConnect())
            it.off("reconnect", onReConnect())
            it.off("error", onConnectError())
            it.off(SOCKET_ON_EVENT_MESSAGE_RECEIVED, onMessageReceived())
            it.off(SOCKET_ON_EVENT_MESSAGE_READ, onMessageRead())
            it.off(SOCKET_ON_EVENT_TYPING_RECEIVED, onTypingReceived())
            it.off(SOCKET_ON_EVENT_NO_TYPING_RECEIVED, onNoTypingReceived())
            it.off(SOCKET_ON_EVENT_USER_LEFT_RECEIVED, onUserLeft())
            it.off(SOCKET_ON_EVENT_MESSAGE_DELETE, onMessageDeleted())
        }
    }

    /**
     * Serializes with Gson to a string, then parses that string back into an org.json JSONObject.
     */
    fun toJson(obj: Any): JSONObject {
        val gson = Gson()
        val json = gson.toJson(obj)
        return JSONObject(json)
    }

    /**
     * Returns Any, so the caller casts to classType.
     */
    fun fromJson(json: String, classType: Class<*>): Any {
        val gson = Gson()
        return gson.fromJson(json, classType)
    }

    /**
     * Unlike errorFromJson, this does no validity check first, so malformed text goes straight to
     * Gson.
     */
    fun ackFromJson(json: String): ChatAck? {
        val deserializer = AckDeserializer()
        val gson = GsonBuilder().registerTypeAdapter(ChatAck::class.java, deserializer).create()
        return gson.fromJson(json, ChatAck::class.java)
    }

    /**
     * Returns null unless the text parses as a JSON object or array; otherwise it returns what
     * ErrorDeserializer produces.
     */
    fun errorFromJson(json: String): ChatError? {
        if (isJSONValid(json)) {
            val deserializer = ErrorDeserializer()
            val gson = GsonBuilder().registerTypeAdapter(ChatError::class.java, deserializer).create()
            return gson.fromJson(json, ChatError::class.java)
        }
        return null
    }

    /**
     * For example, "{}" passes as an object, "[1]" fails the object parse but passes as an array,
     * and "abc" fails both and returns false.
     */
    fun isJSONValid(test: String): Boolean {
        try {
            JSONObject(test)
        } catch (ex: JSONException) {
            // e.g. in case JSONArray is valid as well...
            try {
                JSONArray(test)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }
}
