/*
 * Data binding adapters that let layout attributes push values into views: lists into RecyclerView
 * adapters and spinners, remote images loaded through Glide with cropping and placeholders, a
 * location line built from city and state, and password-strength feedback shown as a tint and a
 * label. Every function is top-level and holds no state of its own, and the generated binding
 * calls it again whenever the bound expression changes. The items and gameData adapters only
 * forward data to an adapter that must already be attached to the RecyclerView. The two password
 * functions test the same PasswordStrength ranges in the same order, so the tint and the label
 * stay in step.
 */
package com.torrinia.android.binding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidapp.torrinia.com.torrinia.utils.Tools

import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.BaseAdapter
import com.torrinia.android.game_entry.adapter.GameOverviewAdapter
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.onboarding.model.PasswordStrength
import com.torrinia.android.search.GcAVLoadingIndicatorView
import com.torrinia.torrinia.R

/**
 * Replaces the list held by the attached adapter, which is cast to BaseAdapter; a null list or a
 * missing adapter leaves the view as it is.
 */
@BindingAdapter("items")
fun setItems(recyclerView: RecyclerView, list: List<Any>?) {
    list?.let {
        if (recyclerView.adapter != null) {
            recyclerView.adapter.let { adapter ->
                (adapter as BaseAdapter<Any>).setData(list)
            }
        }
    }
}

/**
 * Builds a new ArrayAdapter on every call and uses item_details_spinner for both the closed view
 * and the drop-down rows, so each entry is shown through its toString.
 */
@BindingAdapter("entries")
fun setEntries(spinner: Spinner, entries: List<Any>) {
    spinner.adapter =
            ArrayAdapter<Any>(spinner.context, R.layout.item_details_spinner, entries).apply {
                setDropDownViewResource(R.layout.item_details_spinner)
            }
}

/**
 * Forwards the game data to the GameOverviewAdapter that is already attached.
 */
@BindingAdapter("gameData")
fun setGameData(recyclerView: RecyclerView, gameData: GameData) {
    recyclerView.adapter.let { adapter ->
        (adapter as GameOverviewAdapter).setData(gameData)
    }
}

@BindingAdapter("circleImageUrl")
fun setCircleImageUrl(imageView: ImageView, url: String) {
    // The URL is resolved at the thumb6 size before it is loaded.
    val avatarUrl: String = PhotoHelper.resolvePhotoUrl(url,
            "thumb6")
    // default_player shows while the image loads and again if loading fails, and the result is
    // cropped to a circle.
    Glide.with(imageView.context)
            .load(avatarUrl)
            .apply(RequestOptions().placeholder(R.drawable.default_player))
            .apply(RequestOptions().error(R.drawable.default_player))
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
}

@BindingAdapter("city", "state")
fun setSearchSubTitles(textView: TextView, city: String?, state: String?) {

    // The separator appears only when both parts are non-empty: city Austin with state TX gives
    // "Austin, TX", while city Austin with a null or empty state gives just "Austin".
    val comma = if (city?.isNotEmpty() == true && state?.isNotEmpty() == true) {
        ", "
    } else ""

    textView.text = (city ?: "") + comma + (state?.let { state } ?: "")
}

@BindingAdapter("android:setVisible")
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.GONE else View.VISIBLE
}

/**
 * An invalid field gets the error icon on its end side, and a valid one clears all four compound
 * drawables.
 */
@BindingAdapter("setFormField")
fun TextView.setFormField(isValid: Boolean) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (isValid) null else
            context.getDrawable(R.drawable.ic_error_outline_black_24px), null)
}

/**
 * Tints the progress drawable by the range the score falls in, checked in the same order as
 * setText; the first matching range wins, and a score outside every range keeps the current tint.
 */
@BindingAdapter("setProgressBackgroundTint")
fun ContentLoadingProgressBar.setProgressBackgroundTint(password: Int) {
    when (password) {
        in PasswordStrength.USE_EIGHT_CHAR.progressStart..PasswordStrength.USE_EIGHT_CHAR.progressEnd -> {
            progressDrawable.setColorFilter(Color.parseColor("#c4c4c4"), PorterDuff.Mode.SRC_IN)
        }

        in PasswordStrength.TOO_SHORT.progressStart..PasswordStrength.TOO_SHORT.progressEnd -> {
            progressDrawable.setColorFilter(Color.parseColor("#e74c3c"), PorterDuff.Mode.SRC_IN)
        }

        in PasswordStrength.WEAK.progressStart..PasswordStrength.WEAK.progressEnd -> {
            progressDrawable.setColorFilter(Color.parseColor("#fdc01c"), PorterDuff.Mode.SRC_IN)
        }

        in PasswordStrength.STRONG.progressStart..PasswordStrength.STRONG.progressEnd -> {
            progressDrawable.setColorFilter(Color.parseColor("#7ed321"), PorterDuff.Mode.SRC_IN)
        }

        in PasswordStrength.VERY_STRONG.progressStart..PasswordStrength.VERY_STRONG.progressEnd -> {
            // VERY_STRONG uses the same tint as STRONG.
            progressDrawable.setColorFilter(Color.parseColor("#7ed321"), PorterDuff.Mode.SRC_IN)
        }
    }
}

@BindingAdapter("setText")
fun TextView.setText(password: Int) {
    // Text is left unchanged when no strength range matches
    when (password) {
        in PasswordStrength.USE_EIGHT_CHAR.progressStart..PasswordStrength.USE_EIGHT_CHAR.progressEnd -> {
            text = context.getString(R.string.password_use_eight_characters)
        }
        in PasswordStrength.TOO_SHORT.progressStart..PasswordStrength.TOO_SHORT.progressEnd -> {
            text = context.getString(R.string.password_too_short)
        }
        in PasswordStrength.WEAK.progressStart..PasswordStrength.WEAK.progressEnd -> {
            text = context.getString(R.string.password_weak)
        }
        in PasswordStrength.STRONG.progressStart..PasswordStrength.STRONG.progressEnd -> {
            text = context.getString(R.string.password_strong)
        }
        in PasswordStrength.VERY_STRONG.progressStart..PasswordStrength.VERY_STRONG.progressEnd -> {
            text = context.getString(R.string.password_very_strong)
        }
    }
}

/**
 * Three adapters share app:imageUrl, and data binding picks one by the view type and the value
 * type. This one swaps the _DIMENSION_ token for thumb6 directly instead of going through
 * PhotoHelper, and a null URL shows the plus icon.
 */
@BindingAdapter("app:imageUrl")
fun setImageButtonUrl(imageButton: ImageButton, url: String?) {
    url?.let {
        Glide.with(imageButton.context)
                .load(url.replace("_DIMENSION_", "thumb6"))
                .apply(RequestOptions.circleCropTransform())
                .into(imageButton)
    } ?: run { imageButton.setImageDrawable(imageButton.context.getDrawable(R.drawable
            .ic_icon_24_plus)) }
}

/**
 * A null Uri leaves the current image in place. Glide applies the transforms in the order given,
 * so the image is center-cropped first and then gets 10-pixel rounded corners.
 */
@BindingAdapter("app:imageUrl")
fun setImageUri(imageView: ImageView, url: Uri?) {

    url?.let {
        val requestOptions: RequestOptions? = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(10))
        Glide.with(imageView.context)
                .load(url)
                .apply(requestOptions!!)
                .into(imageView)
    }
}

/**
 * Builds a rounded placeholder from default_club_thumb3 scaled to a 56dp square and uses it both
 * while loading and on error. The URL resolved at thumb6 then gets the same crop and corner
 * rounding as setImageUri.
 */
@BindingAdapter("app:imageUrl")
fun setImageUrl(imageView: ImageView, url: String?) {

    // COVERT 4 DPI TO PIXELS
    val radius = Tools.convertDpToPx(imageView.context, 4)

    // CONVERT 56 DPI TO PIXELS
    val dimensionInPixel = Tools.convertDpToPx(imageView.context, 56)

    // SCALE UP DEFAULT THUMBNAIL
    val placeHolderBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(imageView.context.resources,
                    R.drawable.default_club_thumb3), dimensionInPixel, dimensionInPixel,
            false)

    // CREATING ROUNDED DRAWABLE (from 56dp square bitmap)
    val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory
            .create(imageView.context.resources, placeHolderBitmap)
    drawable.cornerRadius = radius.toFloat()

    // A null URL leaves the view untouched, so the placeholder built above goes unused on that
    // path.
    url?.let {

        val resolvedUrl: String = PhotoHelper.resolvePhotoUrl(url, "thumb6")

        val requestOptions: RequestOptions? = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(10))
                .placeholder(drawable)
                .error(drawable)

        Glide.with(imageView.context)
                .load(resolvedUrl)
                .apply(requestOptions!!)
                .into(imageView)
    }
}

/**
 * Maps the flag straight onto the indicator's show and hide calls.
 */
@BindingAdapter("showLoading")
fun setShowLoading(loadingSpinner: GcAVLoadingIndicatorView, showLoading: Boolean) {
    if (showLoading) {
        loadingSpinner.show()
    } else {
        loadingSpinner.hide()
    }
}
