/*
 * Holds one IP-based location record as mutable properties and gives it value semantics by hand:
 * equals compares all eleven properties, hashCode folds their hashes together, and toString lists
 * every one. The nine String properties are lateinit, so each must be assigned before equals,
 * hashCode or toString runs, or an UninitializedPropertyAccessException is thrown.
 */
package com.torrinia.android.model

class LocationInfo {
    lateinit var city: String
    lateinit var country_code: String
    lateinit var country_name: String
    lateinit var ip: String
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var metro_code: Int = 0
    lateinit var region_code: String
    lateinit var region_name: String
    lateinit var time_zone: String
    lateinit var zip_code: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationInfo) return false

        if (city != other.city) return false
        if (country_code != other.country_code) return false
        if (country_name != other.country_name) return false
        if (ip != other.ip) return false
        // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0. This matches Double.hashCode below, so equal objects always hash alike.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (metro_code != other.metro_code) return false
        if (region_code != other.region_code) return false
        if (region_name != other.region_name) return false
        if (time_zone != other.time_zone) return false
        if (zip_code != other.zip_code) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, in
        // declaration order, and Int overflow wraps silently. For example, two properties hashing
        // to 1 and 2 give 31 * 1 + 2 = 33.
        var result = city.hashCode()
        result = 31 * result + country_code.hashCode()
        result = 31 * result + country_name.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + metro_code.hashCode()
        result = 31 * result + region_code.hashCode()
        result = 31 * result + region_name.hashCode()
        result = 31 * result + time_zone.hashCode()
        result = 31 * result + zip_code.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationInfo(city=$city, country_code=$country_code, country_name=$country_name, ip=$ip, latitude=$latitude, longitude=$longitude, metro_code=$metro_code, region_code=$region_code, region_name=$region_name, time_zone=$time_zone, zip_code=$zip_code)"
    }
}
