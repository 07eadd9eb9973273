package com.torrinia.android.model.stream;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.torrinia.android.model.Player;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Class to deserialize {@link StreamActivityFromFeed} object.
 * The json of the actor's content is inside "data", so it is deserialized depending on the verb.
 */
public class ActivityDeserializer implements JsonDeserializer<StreamActivityFromFeed> {

    /**
     * Returns null instead of throwing for a missing or unknown verb, a missing actor, or parse
     * and cast failures. Callers must expect null activities.
     */
    @Override
    public StreamActivityFromFeed deserialize(JsonElement element, Type type, JsonDeserializationContext context) {

        try {
            JsonObject object = element.getAsJsonObject();

            //We don't do anything if we don't find the action type.
            String verb = object.get("verb") != null ? object.get("verb").getAsString() : null;

            if (verb == null) {
                return null;
            }

            //For these verbs the actor is a plain string.
            if (verb.equals(Verb.GC_POST.toString().toLowerCase(Locale.ROOT))
                    || verb.equals(Verb.FEDERATION_POST.toString().toLowerCase(Locale.ROOT))
                    || verb.equals(Verb.EVENT_CREATED.toString().toLowerCase(Locale.ROOT) )) {

                //Instead of working with objects (JsonObjects) we set the deserialized actor ID.
                String actorId = object.get("actor") != null ? object.get("actor").getAsString() : null;
                // A plain Gson is used because context.deserialize for this type would route back
                // into this deserializer when it is registered for it.
                StreamActivityFromFeed streamActivityFromFeed = new Gson().fromJson(element, StreamActivityFromFeed.class);
                // The actor id read above replaces whatever plain Gson produced for the actor
                // field.
                streamActivityFromFeed.setActor(actorId);
                return streamActivityFromFeed;
            }

            //Otherwise, the actor data parsing is different.
            Set<String> actions = new HashSet<>();
            // This check compares upper-cased names, e.g. "match_created" matches MATCH_CREATED.
            // It stops Verb.valueOf below from throwing on an unknown verb. The check above
            // instead needs the verb to equal the lower-cased toString exactly.
            Verb[] values = Verb.values();

            for (Verb actionType : values) {
                actions.add(actionType.name());
            }

            //We don't do anything if we don't find the actor.
            JsonObject actor = object.get("actor") != null ? object.getAsJsonObject("actor") : null;
            // An actor that is present but not an object makes getAsJsonObject throw
            // ClassCastException, which the catch turns into null.
            if (actor == null || !actions.contains(verb.toUpperCase(Locale.ROOT))) {
                return null;
            }

            // Stays null for verbs the switch does not list, so their actor carries no data.
            Object parsedActor = null;

            //Deserialize the object inside actor > data depends on the action type.
            Verb actionType = Verb.valueOf(verb.toUpperCase(Locale.ROOT));
            // Only actor > data is typed per verb. context is used so adapters registered for
            // Player and ClubData apply.
            switch (actionType) {
                case MATCH_CREATED:
                case STATS_CREATED:
                case ACTIVITY_PROPOSAL_FILTER_MATCH:
                case USER_RESERVATION_CREATED:
                case BUDDY_ACCEPTED:
                case NEW_NETWORK_MEMBER:
                case RATING_UPDATED:
                case OWN_RATING_UPDATED:
                case EVENT_CREATED:
                    parsedActor = context.deserialize(actor.get("data"), Player.class);
                    break;
                case CLUB_POST:
                case MEMBERSHIP_CREATED:
                    parsedActor = context.deserialize(actor.get("data"), ClubData.class);
                    break;
            }

            Gson gson = new Gson();
            // The actor is rebuilt through copy with parsedActor as its data, keeping the other
            // parsed fields.
            Actor actorOrig = gson.fromJson(actor, Actor.class);
            Actor newActor = actorOrig.copy(
                    actorOrig.getCollection(),
                    actorOrig.getCreatedAt(),
                    parsedActor,
                    actorOrig.getForeignId(),
                    actorOrig.getId(),
                    actorOrig.getUpdatedAt()
            );


            // The whole activity is parsed again with plain Gson, and its raw actor is then
            // replaced.
            StreamActivityFromFeed streamActivityFromFeed = gson.fromJson(element, StreamActivityFromFeed.class);
            streamActivityFromFeed.setActor(newActor);
            return streamActivityFromFeed;

        } catch (JsonParseException | ClassCastException e) {
        }
        // Reached after a JsonParseException or ClassCastException.
        return null;
    }
}
