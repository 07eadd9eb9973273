/*
 * Shared constants for the chat layer: acknowledgement codes, message roles, network status
 * strings, the Socket.IO event names that are emitted and listened for, and message type tags.
 * Each group stands alone, so equal values in different groups mean nothing; for example
 * ACK_SUCCESS and SENDER are both 1.
 */
package com.torrinia.android.chat.persistence

const val ACK_FAILED = 0
const val ACK_SUCCESS = 1
const val SENDER = 1
const val RECEIVER = 2
const val LOADING = 3

const val NET_CONNECTED = "connected"
const val NET_CONNECTING = "connecting"
const val NET_NO_INET = "no_inet_connection"

//EVENTS TO EMIT
const val SOCKET_EMIT_EVENT_RESUME_SESSION = "resume_session"
/**
 * The names for message_read, message_delete and online_users are the same string whether sent or
 * received, so one event name works in both directions.
 */
const val SOCKET_EMIT_EVENT_SEND_MESSAGE = "send_message"
const val SOCKET_EMIT_EVENT_TYPING = "typing"
const val SOCKET_EMIT_EVENT_NO_TYPING = "no_typing"
const val SOCKET_EMIT_MESSAGE_READ = "message_read"
const val SOCKET_EMIT_EVENT_MESSAGE_LEAVE = "conversation_leave"
const val SOCKET_EMIT_EVENT_MESSAGE_DELETE = "message_delete"
const val SOCKET_EMIT_EVENT_CONVERSATION_DELETE = "conversation_delete"
const val SOCKET_EMIT_EVENT_GET_CONVERSATION = "get_conversation"
const val SOCKET_EMIT_EVENT_ONLINE_USERS = "online_users"

//EVENTS TO RECEIVE
const val SOCKET_ON_EVENT_MESSAGE_RECEIVED = "message_received"
const val SOCKET_ON_EVENT_MESSAGE_READ = "message_read"
const val SOCKET_ON_EVENT_TYPING_RECEIVED = "typing"
/**
 * The received no-typing event is noTyping while the emitted one is no_typing, so these two
 * constants cannot stand in for each other.
 */
const val SOCKET_ON_EVENT_NO_TYPING_RECEIVED = "noTyping"
const val SOCKET_ON_EVENT_USER_LEFT_RECEIVED = "user_left"
const val SOCKET_ON_EVENT_MESSAGE_DELETE = "message_delete"
const val SOCKET_ON_EVENT_MESSAGE_UPDATE = "message_update"
const val SOCKET_ON_EVENT_ONLINE_USERS = "online_users"

//MESSAGE TYPES
const val MESSAGE_TYPE_TEXT = "message"
const val MESSAGE_TYPE_PICTURE = "picture"
const val MESSAGE_TYPE_CONVERSATION = "conversation"
const val MESSAGE_TYPE_MATCH = "match"
const val MESSAGE_TYPE_REMINDER = "reminder"
const val MESSAGE_TYPE_CHAMP_INVITATION = "championship"
const val MESSAGE_TYPE_SLOT = "slot"
/**
 * Same string as the online_users socket event names.
 */
const val MESSAGE_TYPE_ONLINE_USERS = "online_users"
const val MESSAGE_TYPE_ACTIVITY = "activity"
