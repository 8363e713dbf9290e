/*
 * Declares the per-field accessor pairs for a stored receipt: totals, charges, payment details,
 * and links to its shop, shift, table, user, membership and wallet records. Every field except
 * orders is a scalar or Date that is read and written on its own. orders is the one collection, a
 * RealmList of ShopOrder. Getters and setters mirror each other by name and type, and no call
 * depends on another.
 */
package io.realm;

import com.prironix.POSERVA.realm.objects.ShopOrder;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopReceiptRealmProxyInterface {
    double realmGet$booking_deposit();
    String realmGet$cc_approval_no();
    double realmGet$change();
    int realmGet$cid();
    Date realmGet$created_at();
    String realmGet$credit_card_no();
    Date realmGet$deleted_at();
    double realmGet$discount();
    /**
     * The totals (total, grand_total, gross_sales, net_sales, total_sales, total_taxable,
     * total_nontaxable) are stored separately rather than derived. A change to any amount needs
     * every dependent total rewritten by the caller.
     */
    double realmGet$grand_total();
    double realmGet$gross_sales();
    int realmGet$id();
    int realmGet$need_print();
    double realmGet$net_sales();
    /**
     * On a managed receipt the returned RealmList is live. Adding or removing ShopOrder entries
     * inside a write transaction changes the stored links directly, without calling
     * realmSet$orders.
     */
    RealmList<ShopOrder> realmGet$orders();
    double realmGet$paid();
    int realmGet$pax();
    int realmGet$payment_method();
    String realmGet$payment_name();
    String realmGet$payment_type();
    String realmGet$rb_name();
    String realmGet$rb_no();
    String realmGet$receipt_no();
    double realmGet$refund_amount();
    double realmGet$rounding();
    /**
     * The percent fields are Strings while the charge amounts are doubles. Code that recomputes a
     * charge must parse the percent first and handle an empty or null string, and nothing here
     * keeps a percent and its amount consistent.
     */
    String realmGet$service_charge_percent();
    double realmGet$service_charges();
    /**
     * Shift, shop, membership, table, user and wallet transaction links are id and cid int pairs,
     * not object links. Changing one link takes both of its setters.
     */
    int realmGet$shift_cid();
    int realmGet$shift_id();
    int realmGet$shop_cid();
    int realmGet$shop_id();
    int realmGet$shop_membership_cid();
    int realmGet$shop_membership_id();
    int realmGet$shop_table_cid();
    int realmGet$shop_table_id();
    int realmGet$shop_user_membership_cid();
    int realmGet$shop_user_membership_id();
    String realmGet$staff_name();
    double realmGet$tax_charges();
    String realmGet$tax_percent();
    String realmGet$tdc();
    String realmGet$tdn();
    double realmGet$tips();
    String realmGet$tmid();
    double realmGet$total();
    double realmGet$total_nontaxable();
    double realmGet$total_sales();
    double realmGet$total_taxable();
    String realmGet$ttid();
    int realmGet$type();
    Date realmGet$updated_at();
    int realmGet$user_cid();
    int realmGet$user_id();
    Date realmGet$voided_at();
    double realmGet$voided_sales_amount();
    int realmGet$wallet_transaction_cid();
    int realmGet$wallet_transaction_id();
    String realmGet$wallet_uid();
    void realmSet$booking_deposit(double value);
    void realmSet$cc_approval_no(String value);
    void realmSet$change(double value);
    void realmSet$cid(int value);
    void realmSet$created_at(Date value);
    void realmSet$credit_card_no(String value);
    void realmSet$deleted_at(Date value);
    void realmSet$discount(double value);
    void realmSet$grand_total(double value);
    void realmSet$gross_sales(double value);
    void realmSet$id(int value);
    void realmSet$need_print(int value);
    void realmSet$net_sales(double value);
    void realmSet$orders(RealmList<ShopOrder> value);
    void realmSet$paid(double value);
    void realmSet$pax(int value);
    void realmSet$payment_method(int value);
    void realmSet$payment_name(String value);
    void realmSet$payment_type(String value);
    void realmSet$rb_name(String value);
    void realmSet$rb_no(String value);
    void realmSet$receipt_no(String value);
    void realmSet$refund_amount(double value);
    void realmSet$rounding(double value);
    void realmSet$service_charge_percent(String value);
    void realmSet$service_charges(double value);
    void realmSet$shift_cid(int value);
    void realmSet$shift_id(int value);
    void realmSet$shop_cid(int value);
    void realmSet$shop_id(int value);
    void realmSet$shop_membership_cid(int value);
    void realmSet$shop_membership_id(int value);
    void realmSet$shop_table_cid(int value);
    void realmSet$shop_table_id(int value);
    void realmSet$shop_user_membership_cid(int value);
    void realmSet$shop_user_membership_id(int value);
    void realmSet$staff_name(String value);
    void realmSet$tax_charges(double value);
    void realmSet$tax_percent(String value);
    void realmSet$tdc(String value);
    void realmSet$tdn(String value);
    void realmSet$tips(double value);
    void realmSet$tmid(String value);
    void realmSet$total(double value);
    void realmSet$total_nontaxable(double value);
    void realmSet$total_sales(double value);
    void realmSet$total_taxable(double value);
    void realmSet$ttid(String value);
    void realmSet$type(int value);
    void realmSet$updated_at(Date value);
    void realmSet$user_cid(int value);
    void realmSet$user_id(int value);
    void realmSet$voided_at(Date value);
    void realmSet$voided_sales_amount(double value);
    void realmSet$wallet_transaction_cid(int value);
    void realmSet$wallet_transaction_id(int value);
    void realmSet$wallet_uid(String value);
}
