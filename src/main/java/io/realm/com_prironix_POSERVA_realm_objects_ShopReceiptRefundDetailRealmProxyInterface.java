/*
 * Declares accessor pairs for one stored refund entry: an amount, the payment details it went
 * through, an int status, and links to its receipt and shift. Each getter has a matching setter of
 * the same type. The fields are independent columns with no required order between calls.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopReceiptRefundDetailRealmProxyInterface {
    double realmGet$amount();
    String realmGet$cc_approval_no();
    int realmGet$cid();
    Date realmGet$created_at();
    String realmGet$credit_card_no();
    Date realmGet$deleted_at();
    int realmGet$id();
    /**
     * The receipt link is a pair of ints, order_receipt_id and order_receipt_cid. A refund is tied
     * to its receipt only through these values, so both must be set for the pair to name one
     * receipt.
     */
    int realmGet$order_receipt_cid();
    int realmGet$order_receipt_id();
    int realmGet$payment_method();
    String realmGet$payment_name();
    String realmGet$payment_type();
    String realmGet$rb_name();
    String realmGet$rb_no();
    int realmGet$shift_cid();
    int realmGet$shift_id();
    int realmGet$status();
    String realmGet$tdc();
    String realmGet$tdn();
    String realmGet$tmid();
    String realmGet$ttid();
    Date realmGet$updated_at();
    String realmGet$wallet_uid();
    void realmSet$amount(double value);
    void realmSet$cc_approval_no(String value);
    void realmSet$cid(int value);
    void realmSet$created_at(Date value);
    void realmSet$credit_card_no(String value);
    void realmSet$deleted_at(Date value);
    void realmSet$id(int value);
    void realmSet$order_receipt_cid(int value);
    void realmSet$order_receipt_id(int value);
    void realmSet$payment_method(int value);
    void realmSet$payment_name(String value);
    void realmSet$payment_type(String value);
    void realmSet$rb_name(String value);
    void realmSet$rb_no(String value);
    void realmSet$shift_cid(int value);
    void realmSet$shift_id(int value);
    void realmSet$status(int value);
    void realmSet$tdc(String value);
    void realmSet$tdn(String value);
    void realmSet$tmid(String value);
    void realmSet$ttid(String value);
    void realmSet$updated_at(Date value);
    void realmSet$wallet_uid(String value);
}
