/*
 * Championship reference with a nullable uuid and name, compared by value.
 */
package com.torrinia.android.model.reservation

data class ActivityChampionship(
    val uuid: String?,
    val name: String?
)
