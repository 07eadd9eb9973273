/*
 * Carries an optional preferred string and a list of available strings across Android component
 * boundaries by flattening both into a Parcel and rebuilding them through the CREATOR companion.
 */
package androidapp.torrinia.com.torrinia.models

import android.os.Parcel
import android.os.Parcelable

data class Network (
        val preferred: String?,
        val available: List<String>
    ) : Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them, preferred first and then the
         * list; changing either side alone scrambles the data.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.createStringArrayList()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(preferred)
            parcel.writeStringList(available)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Network> {
            override fun createFromParcel(parcel: Parcel): Network {
                return Network(parcel)
            }

            override fun newArray(size: Int): Array<Network?> {
                return arrayOfNulls(size)
            }
        }
    }
