/*
 * Holds one advertisement's content, branding, link, offer and picture fields. Some fields have
 * public getters, but every setter is private, so outside code can only read them through this
 * class. equals, hashCode and toString all cover the same eighteen fields, so equal ads have equal
 * hash codes. This lets ads be compared by value inside AdsData and AdsResponse.
 */
package com.torrinia.android.feeds.model

class Ad {

    /**
     * Names of ad placements; the location field itself holds plain strings rather than these
     * values.
     */
    enum class Location {
        all,
        news_stream,
        dashboard_sidebar,
        reservation_sidebar,
        deals_page,
        championship_sidebar,
        mobile
    }

    private var name: String? = null
    var location: List<String>? = null
        private set
    private var campaign: List<String>? = null
    var content: String? = null
        private set
    private var date: Int = 0
    private var embedded: String? = null
    var brandUrl: String? = null
        private set
    var brandName: String? = null
        private set
    private var brandLogoUrl: String? = null
    private var richContent: String? = null
    private var feature: Boolean = false
    var link: String? = null
        private set
    var linkName: String? = null
        private set
    var offer: String? = null
        private set
    private var offer_type: String? = null
    var picture: String? = null
        private set
    private var mainPicture: String? = null
    var title: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ad) return false
        // After the is-check, other is already an Ad, so neither this cast nor the !! on the next
        // line can fail.
        val ad = other as Ad?
        if (name != ad!!.name) return false
        // Lists compare by their elements in order, so two ads with the same locations in a
        // different order are not equal.
        if (location != ad.location) return false
        if (campaign != ad.campaign) return false
        if (content != ad.content) return false
        if (date != ad.date) return false
        if (embedded != ad.embedded) return false
        if (brandUrl != ad.brandUrl) return false
        if (brandName != ad.brandName) return false
        if (brandLogoUrl != ad.brandLogoUrl) return false
        if (richContent != ad.richContent) return false
        if (feature != ad.feature) return false
        if (link != ad.link) return false
        if (linkName != ad.linkName) return false
        if (offer != ad.offer) return false
        if (offer_type != ad.offer_type) return false
        if (picture != ad.picture) return false
        if (mainPicture != ad.mainPicture) return false
        // Reaching here means the other seventeen fields matched, so the result depends on title
        // alone.
        return if (title != ad.title) false else true
    }

    override fun hashCode(): Int {
        // Any null field contributes 0.
        var result = name?.hashCode() ?: 0
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order changes the result; e.g. with only name "a" set (hash 97), the value after this
        // line is 97 × 31 = 3007.
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (campaign?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        // The primitive fields date and feature always contribute, using their Int and Boolean
        // hash codes.
        result = 31 * result + date.hashCode()
        result = 31 * result + (embedded?.hashCode() ?: 0)
        result = 31 * result + (brandUrl?.hashCode() ?: 0)
        result = 31 * result + if (brandName != null) brandName!!.hashCode() else 0
        result = 31 * result + (brandLogoUrl?.hashCode() ?: 0)
        result = 31 * result + (richContent?.hashCode() ?: 0)
        result = 31 * result + feature.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (linkName?.hashCode() ?: 0)
        result = 31 * result + (offer?.hashCode() ?: 0)
        result = 31 * result + (offer_type?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (mainPicture?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Ad(name=$name, location=$location, campaign=$campaign, content=$content, " +
                "date=$date, embedded=$embedded, brandUrl=$brandUrl," +
                " brandName=$brandName, brandLogoUrl=$brandLogoUrl," +
                " richContent=$richContent, feature=$feature," +
                " link=$link, linkName=$linkName, offer=$offer," +
                " offer_type=$offer_type, picture=$picture," +
                " mainPicture=$mainPicture, title=$title)"
    }
}
