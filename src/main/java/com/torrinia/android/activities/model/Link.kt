/*
 * Holds an image string and a url string, nested under data.
 */
package com.torrinia.android.activities.model

data class Link(val data: Data) {
    data class Data(val image: String, val url: String)
}
