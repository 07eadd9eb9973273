/*
 * Holds four optional integer flags for onboarding, terms acceptance, password change and video
 * access, with value equality and hashing over all four.
 */
package com.torrinia.android.model

class Flags {
    var showOnboarding: Int? = null
        private set
    var mustAcceptTOC: Int? = null
        private set
    var mustAlterPassword: Int? = null
        private set
    var videoAccess: Int? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Flags) return false

        val flags = o as Flags?

        if (if (showOnboarding != null) showOnboarding != flags!!.showOnboarding else flags!!.showOnboarding != null)
            return false
        if (if (mustAcceptTOC != null) mustAcceptTOC != flags.mustAcceptTOC else flags.mustAcceptTOC != null)
            return false
        if (if (mustAlterPassword != null) mustAlterPassword != flags.mustAlterPassword else flags.mustAlterPassword != null)
            return false
        return if (videoAccess != null) videoAccess == flags.videoAccess else flags.videoAccess == null

    }

    override fun hashCode(): Int {
        // Each null flag contributes 0; with showOnboarding set to 1 and the rest null, the result
        // goes 1, then 31, then 961, and ends at 29791.
        var result = if (showOnboarding != null) showOnboarding!!.hashCode() else 0
        result = 31 * result + if (mustAcceptTOC != null) mustAcceptTOC!!.hashCode() else 0
        result = 31 * result + if (mustAlterPassword != null) mustAlterPassword!!.hashCode() else 0
        result = 31 * result + if (videoAccess != null) videoAccess!!.hashCode() else 0
        return result
    }

    /**
     * Every flag is listed, and unset flags print as null.
     */
    override fun toString(): String {
        return "Flags(showOnboarding=$showOnboarding, mustAcceptTOC=$mustAcceptTOC, mustAlterPassword=$mustAlterPassword, videoAccess=$videoAccess)"
    }
}
