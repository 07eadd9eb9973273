/*
 * Enumerates kinds of feed activity; the models here keep verb as a raw String.
 */
package com.torrinia.android.model.stream

enum class Verb {
    MATCH_CREATED,
    BUDDY_ACCEPTED,
    MEMBERSHIP_CREATED,
    USER_RESERVATION_CREATED,
    CLUB_POST,
    GC_POST,
    FEDERATION_POST,
    ACTIVITY_PROPOSAL_FILTER_MATCH,
    STATS_CREATED,
    NEW_NETWORK_MEMBER,
    AD,
    /**
     * These two constants share a line but keep separate ordinals.
     */
    RATING_UPDATED, OWN_RATING_UPDATED,
    EVENT_CREATED;
}
