/*
 * Runs as a scheduled job that reads the device's last known location and uploads its coordinates
 * to the server. The job returns at once while the location lookup and the network call finish
 * asynchronously, and failures are only logged.
 */
package com.torrinia.android.player_search.service

import android.location.Location
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.SimpleJobService
import com.google.android.gms.location.LocationServices
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.model.GcLocation
import com.torrinia.android.util.SubscriberAdapter
import rx.schedulers.Schedulers
import timber.log.Timber

class LocationJobService : SimpleJobService() {

  override fun onRunJob(job: JobParameters): Int {
    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    // The listener fires later; a null location, for example when none is cached, means nothing is
    // sent.
    fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
      // Got last known location. In some rare situations this can be null.
      if (location != null) {
        sendCoordinatesToServer(location.longitude, location.latitude)
      }
    }
    return 0
  }

  private fun sendCoordinatesToServer(longitude: Double, latitude: Double) {
    val gcLocation = GcLocation(longitude, latitude)
    // Runs the request on the io scheduler; the response is ignored and errors are logged.
    TorriNiaApiClient.getApi().updateLocationRx(gcLocation)
      .subscribeOn(Schedulers.io())
      .subscribe(object : SubscriberAdapter<DefaultResponse>() {
        override fun onNext(t: DefaultResponse?) {
        }

        override fun onError(e: Throwable?) {
          if (e != null) {
            Timber.e(e)
          }
        }
      })
  }
}
