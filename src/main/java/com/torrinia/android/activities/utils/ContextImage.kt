package com.torrinia.android.activities.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.torrinia.R

/// Set a picture (url, resource or drawable) into the view, with the player placeholder if asked

fun Context.setImage(view: ImageView, o: Any?, needPlaceHolder: Boolean = false) {
    var options = RequestOptions.centerCropTransform()
    if (needPlaceHolder) options = options.placeholder(R.drawable.default_player).error(R.drawable.default_player)
    Glide.with(this).load(if (o is String) PhotoHelper.resolvePhotoUrl(o, "thumb6") else o)
            .apply(options)
            .into(view)
}
