/*
 * Holds a partner's profile data; only firstName, lastName, userId and active are readable
 * outside, the other fields are private.
 */
package androidapp.torrinia.com.torrinia

data class Partner(
        private val createdAt: String?,
        private val email: String?,
        val firstName: String?,
        val lastName: String?,
        private val lastSeen: Int,
        private val photoUrl: String?,
        private val updatedAt: String?,
        val userId: String?,
        private val username: String?,
        val active: Boolean)
