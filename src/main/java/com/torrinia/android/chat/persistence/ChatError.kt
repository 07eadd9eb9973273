/*
 * Carries an error's numeric code and type string, with equality over both. Because an Int's hash
 * is its own value, code 2 hashes to 62 plus the type's hash.
 */
package com.torrinia.android.chat.persistence

class ChatError(
    val code: Int,
    val type: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChatError) return false

        if (code != other.code) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatError(code=$code, type=$type)"
    }


}
