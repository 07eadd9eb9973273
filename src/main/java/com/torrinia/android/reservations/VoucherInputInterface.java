/*
 * Contract for a voucher input screen: initial setup, a non-empty check, and messages for valid,
 * invalid, disabled vouchers or errors.
 */
package com.torrinia.android.reservations;

public interface VoucherInputInterface {

    void initView();

    void checkIfVoucherIsNotEmpty();

    void showValidVoucherMessage(String voucherCode, String discountType);

    void showInvalidVoucherMessage(String voucherCode);

    void showDisabledVoucherMessage(String voucherCode);

    void showResponseError(String voucherCode);
}
