/*
 * Wraps a list of Section values with hand-written value equality. sections is lateinit, so it
 * must be set before equals, hashCode or toString is called.
 */
package com.torrinia.android.model

class OfficialRatingData {
    lateinit var sections: List<Section>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfficialRatingData) return false

        if (sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        return sections.hashCode()
    }

    override fun toString(): String {
        return "OfficialRatingData(sections=$sections)"
    }
}
