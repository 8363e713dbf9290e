/*
 * Declares accessor pairs for a tips record. It ties an amount and a status to four id plus cid
 * pairs, for a user, a shop order, an order receipt and a staff member, and keeps created, updated
 * and deleted timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopTipsRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    /**
     * The user pair and the staff pair are distinct fields with their own setters, so a record can
     * hold different values in each; nothing here requires them to match.
     */
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$user_cid();
    public void realmSet$user_cid(int value);
    public int realmGet$shop_order_id();
    public void realmSet$shop_order_id(int value);
    public int realmGet$shop_order_cid();
    public void realmSet$shop_order_cid(int value);
    public int realmGet$order_receipt_id();
    public void realmSet$order_receipt_id(int value);
    public int realmGet$order_receipt_cid();
    public void realmSet$order_receipt_cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    /**
     * amount is a primitive double. It cannot be null, and fractional values such as 2.75 fit,
     * unlike the int amount on the transfer record.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
