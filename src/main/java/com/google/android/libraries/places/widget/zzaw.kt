/*
 * Scroll listener for a place search fragment's list. It hides the bottom border once the list
 * cannot scroll further down, and shows it again when scrolling is possible, but only for vertical
 * orientation with attribution at the bottom.
 */
package com.google.android.libraries.places.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.R
import com.google.android.libraries.places.widget.model.AttributionPosition
import com.google.android.libraries.places.widget.model.Orientation

class zzaw internal constructor(private val zza: PlaceSearchFragment) :
    RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)

    // Direction 1 means downward; false means the end of the list is reached, or the content does
    // not fill the view.
    if (!recyclerView.canScrollVertically(1)) {
      zza
          .requireView()
          .findViewById<View>(R.id.place_search_border_bottom)
          ?.let { border -> border.visibility = View.GONE }
    } else {
      // In any other orientation or attribution position the border keeps whatever visibility it
      // already had.
      if (zza.orientation == Orientation.VERTICAL &&
          zza.zza() == AttributionPosition.BOTTOM) {
        zza
            .requireView()
            .findViewById<View>(R.id.place_search_border_bottom)
            ?.let { border -> border.visibility = View.VISIBLE }
      }
    }
  }
}
