/*
 * Holds a payment error's client secret, payment intent, payment intent id and status, with
 * equality, hashing and a text form built over all four.
 */
package com.torrinia.android.activities.model

class SCAError {
    /**
     * Every property is lateinit with no assignment in this class, so a read, equals, hashCode or
     * toString before they are filled throws UninitializedPropertyAccessException.
     */
    lateinit var clientSecret: String
        private set
    lateinit var paymentIntent: String
        private set
    private lateinit var paymentIntentId: String

    lateinit var paymentIntentStatus: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SCAError) return false

        // paymentIntentId is private but still compared, so two instances that differ only in that
        // field are unequal.
        if (clientSecret != other.clientSecret) return false
        if (paymentIntent != other.paymentIntent) return false
        if (paymentIntentId != other.paymentIntentId) return false
        if (paymentIntentStatus != other.paymentIntentStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four hashes with multiplier 31, in the same field order that equals checks.
        var result = clientSecret.hashCode()
        result = 31 * result + paymentIntent.hashCode()
        result = 31 * result + paymentIntentId.hashCode()
        result = 31 * result + paymentIntentStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "SCAError(clientSecret=$clientSecret, paymentIntent=$paymentIntent, paymentIntentId=$paymentIntentId, paymentIntentStatus=$paymentIntentStatus)"
    }


}
