/*
 * Gson deserializer that builds a ChatError from the optional code and type fields of a chat error
 * object.
 */
package com.torrinia.android.chat.persistence;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ErrorDeserializer implements JsonDeserializer<ChatError> {

    @Override
    public ChatError deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        JsonObject jsonObject = json.getAsJsonObject();
        // Missing keys become null, so {"code":401} yields code 401 and a null second argument.
        Integer code = jsonObject.get("code") != null ? jsonObject.get("code").getAsInt() : null;
        String name = jsonObject.get("type") != null ? jsonObject.get("type").getAsString() : null;

        return new ChatError(code, name);
    }
}
