package com.torrinia.android.util

import android.content.Context
import android.text.format.DateFormat
import android.view.Window
import com.torrinia.android.helper.DateHelper
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * Time of an ISO-8601 UTC date in the device's time format when it is today, else its date.
 */
fun getChatDate(context: Context, date: String): String {
    val d = DateHelper.fromISO8601UTC(date) ?: return ""
    return if (DateHelper.isToday(d)) DateFormat.getTimeFormat(context).format(d)
    else DateFormat.getDateFormat(context).format(d)
}

/**
 * Time of an ISO-8601 UTC date, led by its date when that is not today.
 */
fun Context.getMessageDate(date: String): String {
    val d = DateHelper.fromISO8601UTC(date) ?: return ""
    val time = DateFormat.getTimeFormat(this).format(d)
    return if (DateHelper.isToday(d)) time else DateFormat.getDateFormat(this).format(d) + " " + time
}

/**
 * Emits no sooner than half a second after subscription, so a progress view does not just flash.
 */
fun <T> Observable<T>.zipWithTimer(): Observable<T> =
    Observable.zip(this, Observable.timer(500, TimeUnit.MILLISECONDS)) { t, _ -> t }

fun Window.getSoftInputMode(): Int? = attributes?.softInputMode
