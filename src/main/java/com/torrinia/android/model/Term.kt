/*
 * Text term with an offset, both private. Equality and hashing combine offset and value.
 */
package com.torrinia.android.model

class Term {

    private var offset: Int = 0
    private lateinit var value: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Term) return false

        val term = other as Term?

        if (offset != term!!.offset) return false
        return if (value != term.value) false else true

    }

    /**
     * Mixes the two fields as 31*offset + value hash, so offset 1 and a value hash of 5 give 36.
     */
    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Term(offset=$offset, value=$value)"
    }

}
