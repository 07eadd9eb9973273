/*
 * Gson-mapped voucher record that exposes the code and the discount amount read-only, with
 * equality, hashing and a text form over all four fields.
 */
package com.torrinia.android.leaderboard.model

import com.google.gson.annotations.SerializedName

class ReferralCode {
    @SerializedName("voucherCode")
    lateinit var voucherCode: String
        private set
    @SerializedName("discountAmountOff")
    var discountAmountOff: Double = 0.0
        private set
    @SerializedName("discountType")
    private lateinit var discountType: String
    @SerializedName("referralCode")
    private var referralCode: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralCode) return false

        if (voucherCode != other.voucherCode) return false
        // Uses compareTo rather than == so that NaN equals NaN and 0.0 differs from -0.0, matching
        // Double.hashCode below; for example, two codes that both have NaN amounts compare equal.
        if (discountAmountOff.compareTo(other.discountAmountOff) != 0) return false
        if (discountType != other.discountType) return false
        if (referralCode != other.referralCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = voucherCode.hashCode()
        result = 31 * result + discountAmountOff.hashCode()
        result = 31 * result + discountType.hashCode()
        result = 31 * result + referralCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReferralCode(voucherCode=$voucherCode, discountAmountOff=$discountAmountOff, discountType=$discountType, referralCode=$referralCode)"
    }

}
