/*
 * Holds a key with an untyped value and an optional link, compared by value on all three fields.
 */
package com.torrinia.android.model

class Content {
    lateinit var key: String
        private set
    var value: Any? = null
        private set
    var link: String? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Content) return false

        val content = o as Content?

        if (if (key != null) key != content!!.key else content!!.key != null)
            return false
        // value is Any?, so this comparison uses the stored object's own equals.
        if (if (value != null) value != content.value else content.value != null)
            return false
        return if (link != null) link == content.link else content.link == null

    }

    override fun hashCode(): Int {
        // Reading key before it is assigned throws, so hashCode, equals and toString all fail on
        // an instance whose key was never set.
        var result = key.hashCode()
        result = 31 * result + if (value != null) value!!.hashCode() else 0
        result = 31 * result + if (link != null) link!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Content(key=$key, value=$value, link=$link)"
    }
}
