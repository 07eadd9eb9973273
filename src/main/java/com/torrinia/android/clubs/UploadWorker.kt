/*
 * Background WorkManager job that reads the fused provider's last known location and, when one
 * exists, posts its coordinates to the server through updateLocationRx. doWork only registers the
 * success listener and reports success at once. The upload itself happens later in that callback,
 * subscribed on the IO scheduler, and its outcome does not change the work result.
 */
package com.torrinia.android.clubs

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.android.gms.location.LocationServices
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.model.GcLocation
import com.torrinia.android.util.SubscriberAdapter

import rx.schedulers.Schedulers

import timber.log.Timber

class UploadWorker(private val context: Context, private val params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        try {
            Log.d("Test Work Manager","in")
            val locationClient = LocationServices.getFusedLocationProviderClient(context)
            locationClient.lastLocation.addOnSuccessListener({
                // The last location can be null, for example when no fix exists yet; then nothing
                // is sent.
                if(it != null){
                    Log.d("Test Work Manager","location fetched")
                    sendCoordinatesToServer(it.longitude,it.latitude)
                }
            })
            return Result.success()
        }catch (e:Exception){
            Log.d("Test Work Manager","error")
            return Result.failure()
        }

    }

    private fun sendCoordinatesToServer(longitude:Double,latitude:Double) {
        val location = GcLocation(longitude,latitude)
        TorriNiaApiClient.getApi()
                .updateLocationRx(location)
                .subscribeOn(Schedulers.io())
                .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                    // The response body is ignored; only failures are logged.
                    override fun onNext(response: DefaultResponse?) {

                    }


                    override fun onError(e: Throwable?) {
                        if (e != null) {
                            Timber.e(e)
                        }
                    }
                })
    }

}
