package com.torrinia.android.profile.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

/**
 * Exposes this ViewModel to data binding as an Observable, so bound layouts can be told to re-read
 * its values.
 */
abstract class ObservableAbstractViewModel(app: Application) : AndroidViewModel(app), Observable {

    /**
     * Created on first use, either by the first added callback or by the first notify.
     */
    @delegate:Transient
    private val mCallbacks: PropertyChangeRegistry by lazy {
        PropertyChangeRegistry()
    }

    /**
     * Adds a callback listener for changes to the data in this class.
     *
     * @param callback The callback to start listening.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallbacks.add(callback)
    }

    /**
     * Removes a callback listener.
     *
     * @param callback The callback to stop listening.
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallbacks.remove(callback)
    }

    /**
     * Notifies listeners that all properties of this instance have changed.
     */
    fun notifyChangeAll(){
        synchronized(this) {
            if (mCallbacks == null) {
                return
            }
        }

        // Field id 0 is data binding's BR._all, so every bound expression on this object
        // re-evaluates.
        mCallbacks.notifyCallbacks(this, 0, null)
    }

}
