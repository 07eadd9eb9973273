/*
 * Holds a picture as a URL and a caption, both private lateinit strings, compared and hashed
 * together.
 */
package com.torrinia.android.chat.persistence

class PicturePayload {

    private lateinit var url: String
    private lateinit var caption: String

    override fun toString(): String {
        return "PicturePayload(url=$url, caption=$caption)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PicturePayload) return false

        if (url != other.url) return false
        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the url hash plus the caption hash. If either field is unassigned,
        // this throws.
        var result = url.hashCode()
        result = 31 * result + caption.hashCode()
        return result
    }
}
