/*
 * A suspending step reaches the fragment's view model and, when it yields a non-null
 * implementation, hands that implementation's loader the item's zza() value plus a zzpk built from
 * the image view and the fragment.
 */
package com.google.android.libraries.places.widget

import android.widget.ImageView

import com.google.android.libraries.places.internal.zzpk
import com.google.android.libraries.places.widget.internal.placedetails.zzbm
import com.google.android.libraries.places.widget.internal.placedetails.zzbq

/** Loads the image of a place details item into an image view. */
internal class zzaj(
    private val zzb: PlaceDetailsFragment,
    private val zzc: zzbq,
    private val zzd: ImageView
) {

  suspend fun invoke() {
    val viewModel = zzb.viewModel
    val viewModelImpl = viewModel.zze()
    if (viewModelImpl != null) {
      val imageLoader = viewModelImpl.zze()
      // The unchecked cast means any zzbq that is not a zzbm throws ClassCastException here.
      imageLoader.zza((zzc as zzbm).zza(), zzpk(zzd, zzai(zzb)))
    }
  }
}
