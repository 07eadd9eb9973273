/*
 * Holds a body, a branch, an optional championship id and a title, with value equality over all
 * four fields.
 */
package com.torrinia.android.model

class Data {
    private lateinit var body: String
    private lateinit var branch: String
    private var championship_id: String? = null
    private lateinit var title: String

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Data) return false

        val data = o as Data?

        if (if (body != null) body != data!!.body else data!!.body != null)
            return false
        if (if (branch != null) branch != data.branch else data.branch != null)
            return false
        // Only championship_id can be null here; two nulls match.
        if (if (championship_id != null) championship_id != data.championship_id else data.championship_id != null)
            return false
        return if (title != null) title == data.title else data.title == null

    }

    override fun hashCode(): Int {
        // body, branch and title are lateinit and are read directly, so hashing throws unless all
        // three were assigned; championship_id adds 0 when it is null.
        var result = body.hashCode()
        result = 31 * result + branch.hashCode()
        result = 31 * result + if (championship_id != null) championship_id!!.hashCode() else 0
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "Data(body=$body, branch=$branch, championship_id=$championship_id, title=$title)"
    }
}
