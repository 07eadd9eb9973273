/*
 * Labeled group of Content items with an order value. The group is compared and hashed by all
 * three fields.
 */
package com.torrinia.android.model

class Section {

    /**
     * content and label are lateinit, so both must be assigned before equals, hashCode or toString
     * reads them.
     */
    lateinit var content: List<Content>
        private set
    lateinit var label: String
        private set

    private var order: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false

        val section = other as Section?

        if (content != section!!.content) return false
        if (label != section.label) return false
        return order == section.order
    }

    /**
     * Standard 31-multiplier mix: with content hash c, label hash l and order 2, the result is
     * (31*c + l)*31 + 2.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String {
        return "Section(content=$content, label=$label, order=$order)"
    }

}
