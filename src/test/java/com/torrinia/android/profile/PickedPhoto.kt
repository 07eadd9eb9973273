/*
 * Writes a blank 64 by 48 RGB PNG to a temporary file, registers a content provider for the
 * "media" authority with Robolectric's content resolver, and returns a content Uri under that
 * authority. Any query to the provider answers one row in which the DATA column holds the file's
 * path.
 */
package com.torrinia.android.profile

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.shadows.ShadowContentResolver

/** A photo the gallery hands back: a small PNG file that the media store (a provider for "media") lists under the returned Uri. */
fun pickedPhoto(): Uri {
    val file = File.createTempFile("photo", ".png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
    ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { addRow(projection!!.map { if (it == MediaStore.Images.Media.DATA) file.path else 0 }) }
        override fun getType(uri: Uri) = "image/png"
        // Writes are ignored: insert returns no Uri, and delete and update report zero rows.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    })
    return Uri.parse("content://media/external/images/media/1")
}
