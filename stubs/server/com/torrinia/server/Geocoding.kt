// A stand-in for the phone's geocoding service (Robolectric's answers no place name, its ShadowGeocoder only positions): the places a test sets, found by name.
package com.torrinia.server

import android.content.Context
import android.location.Address
import android.location.ILocationManager
import android.location.provider.ForwardGeocodeRequest
import android.location.provider.IGeocodeCallback
import android.os.ServiceManager
import org.robolectric.shadows.ShadowServiceManager
import java.util.Locale

/** Runs [block] while the phone's geocoder knows [places] (an address line, its first part the place's name, with its latitude and longitude); then the device's service is back. */
fun <T> withGeocoder(vararg places: Triple<String, Double, Double>, block: () -> T): T {
    val device = ILocationManager.Stub.asInterface(ServiceManager.getService(Context.LOCATION_SERVICE))
    val known = places.map { (line, lat, lng) -> Address(Locale.getDefault()).apply { setAddressLine(0, line); featureName = line.substringBefore(","); latitude = lat; longitude = lng } }
    ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager::class.java, object : ILocationManager.Default() {
        override fun forwardGeocode(request: ForwardGeocodeRequest, callback: IGeocodeCallback) =
            callback.onResults(known.filter { it.getAddressLine(0).contains(request.locationName, true) }.take(request.maxResults))
    })
    try {
        return block()
    } finally {
        ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager::class.java, device)
    }
}

/** Runs [block] while the phone's geocoder fails every lookup, as it does when its service is unavailable; then the device's service is back. */
fun <T> withFailingGeocoder(block: () -> T): T {
    val device = ILocationManager.Stub.asInterface(ServiceManager.getService(Context.LOCATION_SERVICE))
    ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager::class.java, object : ILocationManager.Default() {
        override fun forwardGeocode(request: ForwardGeocodeRequest, callback: IGeocodeCallback) = callback.onError("Service not Available")
    })
    try {
        return block()
    } finally {
        ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager::class.java, device)
    }
}
