// A stand-in for the customer.io push SDK's CustomerIOParsedPushPayload (io.customer.messagingpush); not the real SDK.
package io.customer.messagingpush.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** A customer.io push message as handed to the app in its intent extras: the message's extra data. */
data class CustomerIOParsedPushPayload(val extras: Bundle) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(extras)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerIOParsedPushPayload> {
            override fun createFromParcel(source: Parcel) =
                CustomerIOParsedPushPayload(source.readBundle(CustomerIOParsedPushPayload::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<CustomerIOParsedPushPayload>(size)
        }
    }
}
