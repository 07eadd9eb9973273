/*
 * Holds a city's coordinates, time zone, country code, continent and name, with value equality
 * over all six fields. Only the coordinates and countryCode can be read from outside, and none of
 * the fields has a public setter.
 */
package com.torrinia.android.model

class CityInfo {

    var latitude: Double = 0.toDouble()
        private set
    var longitude: Double = 0.toDouble()
        private set
    private var timeZone: String? = null
    var countryCode: String? = null
        private set
    private var continent: String? = null
    private var city: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CityInfo) return false

        val cityInfo = o as CityInfo?

        if (java.lang.Double.compare(cityInfo!!.latitude, latitude) != 0) return false
        if (java.lang.Double.compare(cityInfo.longitude, longitude) != 0) return false
        // Null-safe check: two nulls count as equal, and null against a value counts as different.
        if (if (timeZone != null) timeZone != cityInfo.timeZone else cityInfo.timeZone != null)
            return false
        if (if (countryCode != null) countryCode != cityInfo.countryCode else cityInfo.countryCode != null)
            return false
        if (if (continent != null) continent != cityInfo.continent else cityInfo.continent != null)
            return false
        return if (city != null) city == cityInfo.city else cityInfo.city == null

    }

    override fun hashCode(): Int {
        var result: Int
        var temp: Long
        temp = java.lang.Double.doubleToLongBits(latitude)
        // Folds the 64 raw bits into an Int by xoring the high half into the low half; for 1.0 the
        // bits 0x3FF0000000000000 give 0x3FF00000.
        result = (temp xor temp.ushr(32)).toInt()
        temp = java.lang.Double.doubleToLongBits(longitude)
        result = 31 * result + (temp xor temp.ushr(32)).toInt()
        result = 31 * result + if (timeZone != null) timeZone!!.hashCode() else 0
        result = 31 * result + if (countryCode != null) countryCode!!.hashCode() else 0
        result = 31 * result + if (continent != null) continent!!.hashCode() else 0
        result = 31 * result + if (city != null) city!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "CityInfo(latitude=$latitude, longitude=$longitude, timeZone=$timeZone, countryCode=$countryCode, continent=$continent, city=$city)"
    }
}
