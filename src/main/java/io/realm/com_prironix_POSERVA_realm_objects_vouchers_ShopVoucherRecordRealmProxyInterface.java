/*
 * Declares the accessors a Realm proxy of the ShopVoucherRecord model implements, one realmGet$
 * and same-typed realmSet$ per persisted field. Its int key pairs point at a shop voucher code and
 * an order receipt, and discount_amount holds a double. The used_* fields store four further ints.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRecordRealmProxyInterface {
    public int realmGet$shop_voucher_code_cid();
    public void realmSet$shop_voucher_code_cid(int value);
    public int realmGet$shop_voucher_code_id();
    public void realmSet$shop_voucher_code_id(int value);
    public int realmGet$order_receipt_cid();
    public void realmSet$order_receipt_cid(int value);
    public int realmGet$order_receipt_id();
    public void realmSet$order_receipt_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * discount_amount is a double, so a decimal amount such as 0.1 is stored as its nearest binary
     * value; sums of many records can drift in the last digits.
     */
    public double realmGet$discount_amount();
    public void realmSet$discount_amount(double value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    /**
     * used_cby, used_by, used_by_cshop and used_by_shop are primitive ints, so an unset value
     * reads as 0 rather than null.
     */
    public int realmGet$used_cby();
    public void realmSet$used_cby(int value);
    public int realmGet$used_by();
    public void realmSet$used_by(int value);
    public int realmGet$used_by_cshop();
    public void realmSet$used_by_cshop(int value);
    public int realmGet$used_by_shop();
    public void realmSet$used_by_shop(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
}
