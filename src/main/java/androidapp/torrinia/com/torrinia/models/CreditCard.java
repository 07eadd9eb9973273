/*
 * Holds a payment card in two forms: public fields mapped by Gson names, and a Stripe Card that
 * the constructors build from raw details. The constructors fill only realcard and then compute
 * isExpired from it. getExpString, getLast4 and getBrand read the plain fields instead.
 * getBrandCorrectName maps a brand string to Stripe's CardBrand enum, and both the second
 * constructor and getBrand use it.
 */
package androidapp.torrinia.com.torrinia.models;

import com.google.gson.annotations.SerializedName;
import com.stripe.android.model.Card;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardFunding;

public class CreditCard {
    @SerializedName("expMonth")
    public Integer expMonth = 1;
    @SerializedName("expYear")
    public Integer expYear = 1;
    @SerializedName("brand")
    public String brand;
    @SerializedName("last4")
    public String last4;
    @SerializedName("default")
    public boolean isDefault = false;
    @SerializedName("cardId")
    private String cardId;
    @SerializedName("cardHolderName")
    public String cardHolderName;
    @SerializedName("addressLine1")
    public String addressLine1;
    @SerializedName("addressLine2")
    public String addressLine2;
    @SerializedName("addressCity")
    public String addressCity;
    @SerializedName("addressState")
    public String addressState;
    @SerializedName("addressCountry")
    public String addressCountry;
    @SerializedName("mIsExpired")
    public boolean isExpired = false;
    @SerializedName("country")
    public String country;
    @SerializedName("addressZip")
    public String addressZip;
    @SerializedName("networks")
    public Network networks;
    /**
     * Set only by the constructors; for an instance built any other way it stays null, and
     * setExpired then reports the card as not expired.
     */
    public com.stripe.android.model.Card realcard = null;

    public String getCardId(){ return cardId;}

    /**
     * Only realcard is set, so expMonth, expYear, brand and last4 keep their defaults, and
     * getExpString returns "01/1" unless those fields are filled another way, such as by Gson.
     */
    public CreditCard(String number, Integer expMonth, Integer expYear, String cvc) {
        realcard = new com.stripe.android.model.Card.Builder(number, expMonth, expYear, cvc).build();
        setExpired();
    }

    public CreditCard(String number, Integer expMonth, Integer expYear, String CVV, String name, String addressLine1, String addressLine2,
                      String addressCity, String addressState, String addressZip, String addressCountry, String brand, String last4, String fingerprint,
                      String funding, String country, String currency, String id) {
        // funding must spell a CardFunding constant exactly, because valueOf throws
        // IllegalArgumentException for any other string and NullPointerException for null. brand
        // must be non-null for getBrandCorrectName.
        realcard = new com.stripe.android.model.Card.Builder(number, expMonth, expYear, CVV).
                name(name).addressLine1(addressLine1).addressLine2(addressLine2).
                addressCity(addressCity).addressCountry(addressCountry).addressState(addressState).
                addressZip(addressZip).brand(getBrandCorrectName(brand)).last4(last4).
                fingerprint(fingerprint).funding(CardFunding.valueOf(funding)).country(country).
                currency(currency).id(id).build();
        setExpired();
    }

    public CreditCard(String number, Integer expMonth, Integer expYear, String CVV, String name, String addressLine1, String addressLine2,
                      String addressCity, String addressState, String addressZip, String addressCountry, String brand, String last4, String fingerprint,
                      String funding, String country, String currency, String id, boolean isDefault) {
        // Unlike the constructor above, this one accepts brand, addressState, fingerprint, funding
        // and currency but does not pass them to the builder.
        realcard = new com.stripe.android.model.Card.Builder(number, expMonth, expYear, CVV).
                name(name).addressLine1(addressLine1).addressLine2(addressLine2).
                addressCity(addressCity).addressCountry(addressCountry).
                addressZip(addressZip).last4(last4).country(country).id(id).build();
        this.isDefault = isDefault;
        setExpired();
    }

    public CreditCard(String number, Integer expMonth, Integer expYear, String cvc, boolean isDefault) {
        realcard = new com.stripe.android.model.Card.Builder(number, expMonth, expYear, cvc).build();
        setExpired();
        this.isDefault = isDefault;
    }

    /**
     * Compares each constant's name without regard to case, so "VISA" and "visa" select the same
     * constant. When nothing matches the result is CardBrand.Unknown, and a null input throws
     * NullPointerException.
     */
    public static CardBrand getBrandCorrectName(String input) {
        CardBrand result = CardBrand.Unknown;
        for (CardBrand cb : CardBrand.values()){
            if (cb.name().toLowerCase().equals(input.toLowerCase())) {
                result = cb;
                break;
            }
        }
        return result;
    }

    public String getExpString() {
        // Pads the month to two digits and takes the year modulo 100 without padding: month 3 and
        // year 2027 give "03/27", month 3 and year 2005 give "03/5".
        return String.format("%02d", expMonth) + "/" + expYear%100;
    }

    public String getLast4() {
        return last4;
    }

    public void setExpired() {
        // The card counts as expired only when a Stripe card exists and its expiry check fails.
        if (realcard != null && !realcard.validateExpiryDate()) {
            isExpired = true;
        } else isExpired = false;
    }

    public CardBrand getBrand() {
        // A null brand maps straight to Unknown, which avoids the NullPointerException that
        // getBrandCorrectName would throw.
        return this.brand == null ? CardBrand.Unknown : getBrandCorrectName(this.brand);
    }

    public String getId() {
        // Returns last4, so two cards with the same last4 share an id.
        return getLast4();
    }
}
