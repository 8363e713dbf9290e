/*
 * Declares accessor pairs for a record that ties a shop discount, a target and an order receipt
 * together with a discount_amount and voided, updated, deleted and created timestamps. Every link
 * here is an int pair, so reaching any linked record takes a lookup by value.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_discounts_ShopDiscountRecordRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_discount_cid();
    public void realmSet$shop_discount_cid(int value);
    public int realmGet$shop_discount_id();
    public void realmSet$shop_discount_id(int value);
    public int realmGet$target_cid();
    public void realmSet$target_cid(int value);
    public int realmGet$target_id();
    public void realmSet$target_id(int value);
    /**
     * target_id_type is an int stored beside target_cid and target_id, and this interface sets no
     * range or meaning for its values.
     */
    public int realmGet$target_id_type();
    public void realmSet$target_id_type(int value);
    /**
     * For the order receipt the id accessor comes before the cid one, the reverse of the other
     * pairs; both are ints, so callers can swap them unnoticed.
     */
    public int realmGet$order_receipt_id();
    public void realmSet$order_receipt_id(int value);
    public int realmGet$order_receipt_cid();
    public void realmSet$order_receipt_cid(int value);
    public double realmGet$discount_amount();
    public void realmSet$discount_amount(double value);
    /**
     * voided_at and deleted_at are separate nullable Dates, so code can set one without touching
     * the other.
     */
    public Date realmGet$voided_at();
    public void realmSet$voided_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
}
