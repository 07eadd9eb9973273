/*
 * Immutable pair of longitude and latitude, which the constructor takes in that order, with
 * equality on both values.
 */
package com.torrinia.android.model

class GcLocation(private val longitude: Double, private val latitude: Double) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GcLocation) return false

        val that = o as GcLocation?

        if (java.lang.Double.compare(that!!.longitude, longitude) != 0) return false
        return java.lang.Double.compare(that.latitude, latitude) == 0

    }

    override fun hashCode(): Int {
        var result: Int
        var temp: Long
        temp = java.lang.Double.doubleToLongBits(longitude)
        // The high 32 bits are xored into the low 32 bits, and the two coordinates are then
        // combined with the factor 31.
        result = (temp xor temp.ushr(32)).toInt()
        temp = java.lang.Double.doubleToLongBits(latitude)
        result = 31 * result + (temp xor temp.ushr(32)).toInt()
        return result
    }

    override fun toString(): String {
        return "GcLocation(longitude=$longitude, latitude=$latitude)"
    }
}
