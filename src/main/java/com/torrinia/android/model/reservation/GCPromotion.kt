/*
 * A promotion value object whose fields have private setters, with equality, hashing and text form
 * covering all five fields. Each lateinit field must be assigned before equals, hashCode or
 * toString runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.torrinia.android.model.reservation

class GCPromotion {

    lateinit var promotionId: String
        private set
    var validUntil: Long = 0
        private set
    lateinit var promotionTitle: String
        private set
    var discount: Double = 0.toDouble()
        private set
    private lateinit var discountCurrency: String


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GCPromotion) return false

        val promotion = other as GCPromotion?

        if (promotionId != promotion!!.promotionId) return false
        if (validUntil != promotion.validUntil) return false
        if (promotionTitle != promotion.promotionTitle) return false
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit-based hashing of discount.
        return if (java.lang.Double.compare(promotion.discount, discount) != 0) false else discountCurrency == promotion.discountCurrency

    }

    override fun hashCode(): Int {
        var result: Int
        var temp: Long
        result = promotionId.hashCode()
        // Folds the 64-bit value into 32 bits by XORing its high half onto its low half, then
        // mixes it in with multiplier 31.
        result = 31 * result + (validUntil xor validUntil.ushr(32)).toInt()
        result = 31 * result + promotionTitle.hashCode()
        temp = java.lang.Double.doubleToLongBits(discount)
        result = 31 * result + (temp xor temp.ushr(32)).toInt()
        result = 31 * result + discountCurrency.hashCode()
        return result
    }

    override fun toString(): String {
        return "GCPromotion(" +
                "promotionId=" + promotionId +
                ", validUntil=" + validUntil +
                ", promotionTitle=" + promotionTitle +
                ", discount=" + discount +
                ", discountCurrency=" + discountCurrency +
                ')'
    }
}
