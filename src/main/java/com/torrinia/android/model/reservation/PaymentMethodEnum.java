/*
 * Maps each payment method to a display string resource and to the type string used in API data,
 * so that a type string can be turned back into a constant and shown in the UI.
 */
package com.torrinia.android.model.reservation;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.torrinia.R;

public enum PaymentMethodEnum {

    CREDIT_CARD(R.string.credit_card, "creditcard"),
    ON_SITE(R.string.payment_pay_on_site, "onsite"),
    BALANCE(R.string.balance, "credit_balance"),
    GC_WALLET(R.string.gc_wallet, "gc_wallet"),
    NO_AVAILABLE(R.string.no_available_payment_method, "no_available_payment_method");

    private int mResId;
    public String mType;

    PaymentMethodEnum(int mResId, String type) {
        this.mResId = mResId;
        this.mType = type;
    }

    @Override
    public String toString() {
        // The label is looked up through the application context on each call rather than cached.
        return TorriNiaApplication.Companion.getAppContext().getString(mResId);
    }

    /**
     * Linear search over values(); for example "onsite" returns ON_SITE, and an unknown or null
     * type returns null because equals is false for every constant.
     */
    public static PaymentMethodEnum getPaymentMethodByType (String type) {
        PaymentMethodEnum[] paymentMethodEnumArray = PaymentMethodEnum.values();
        for (PaymentMethodEnum pme: paymentMethodEnumArray){
            if (pme.mType.equals(type)){
                return pme;
            }
        }
        return null;
    }
}
