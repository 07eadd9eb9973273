/*
 * Abstract observable base for data-binding club entries; subclasses supply the name, photo URL,
 * game address format and favorite flag.
 */
package com.torrinia.android.game_entry.model

import androidx.databinding.BaseObservable

abstract class BaseClubInfo : BaseObservable() {

    abstract fun getName(): String
    abstract fun getPhotoUrl(): String?
    abstract fun getAddressGameFormat(): String?
    abstract fun isFavorite(): Boolean

}
