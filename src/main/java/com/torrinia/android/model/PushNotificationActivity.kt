/*
 * Carries one activity ID, and two instances are equal and hash alike exactly when their IDs
 * match. activityId is lateinit and must be set before any of the overrides run.
 */
package com.torrinia.android.model

class PushNotificationActivity {
    lateinit var activityId: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationActivity) return false

        if (activityId != other.activityId) return false

        return true
    }

    override fun hashCode(): Int {
        return activityId.hashCode()
    }

    override fun toString(): String {
        return "PushNotificationActivity(activityId=$activityId)"
    }
}
