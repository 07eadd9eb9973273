/*
 * Mirrors one Google Places autocomplete prediction, with snake_case property names matching the
 * API's JSON keys.
 */
package com.torrinia.android.model.places

data class GooglePlace(val description: String,
                       val id: String,
                       val matched_substrings: List<MatchedSubstring>,
                       val place_id: String,
                       val reference: String,
                       val structured_formatting: StructuredFormatting,
                       val terms: List<Term>,
                       val types: List<String>) {
    data class StructuredFormatting(val main_text: String,
                                    val main_text_matched_substrings: List<MainTextMatchedSubstring>,
                                    val secondary_text: String) {
        /**
         * Offset and length mark a highlighted span within main_text, counted in characters from
         * its start.
         */
        data class MainTextMatchedSubstring(val length: Int,
                                            val offset: Int)
    }

    data class MatchedSubstring(val length: Int,
                                val offset: Int)

    /**
     * Each term is one piece of description, with offset giving where that piece begins.
     */
    data class Term(val offset: Int,
                    val value: String)
}
