/*
 * Gson deserializer that turns a chat acknowledgement JSON object into a ChatAck, with the
 * payload's type chosen by the messageType field.
 */
package com.torrinia.android.chat.persistence;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AckDeserializer implements JsonDeserializer<ChatAck> {

    @Override
    public ChatAck deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        JsonObject jsonObject = json.getAsJsonObject();
        String messageType = jsonObject.get("messageType") != null ? jsonObject.get("messageType").getAsString() : null;

        Object payloadObject = null;
        // The payload is decoded only when both payload and messageType are present. "message" and
        // "conversation" go through the context, "online_users" becomes a list of strings, and any
        // other type leaves it null.
        if(jsonObject.get("payload") != null && messageType != null) {
            String messageTypeStr = jsonObject.get("messageType").getAsString();
            if (messageTypeStr.equals("message")) {
                payloadObject = context.deserialize(jsonObject.get("payload"), Message.class);
            }
            if (messageTypeStr.equals("conversation")) {
                payloadObject = context.deserialize(jsonObject.get("payload"), Conversation.class);
            }
            if (messageTypeStr.equals("online_users")) {
                payloadObject = parseAsArrayList(jsonObject.get("payload"), String.class, "onlineUsers");
            }
        }

        // eventUUID and success are required: if either is missing, get returns null and the call
        // throws.
        ChatAck event = new ChatAck(jsonObject.get("eventUUID").getAsString(),
                jsonObject.get("success").getAsInt(), payloadObject,
                jsonObject.get("messageType") != null ? jsonObject.get("messageType").getAsString() : null);
        return event;
    }

    /**
     * Reads the array under jsonKey and converts each item with a fresh Gson, so adapters
     * registered on the calling Gson do not apply. For example, {"onlineUsers":["a","b"]} with
     * String.class gives ["a", "b"].
     */
    public ArrayList parseAsArrayList(JsonElement jsonElement, Object classRef, String jsonKey){
        ArrayList myCustomArray = new ArrayList();
        JsonArray jArray = (JsonArray) jsonElement.getAsJsonObject().get(jsonKey);
        Gson gson = new Gson();
        for(JsonElement obj : jArray ){
            myCustomArray.add(gson.fromJson(obj , (Class)classRef));
        }
        return myCustomArray;
    }
}
