/*
 * Declares the accessors a Realm proxy of the ShopVoucherC1 model implements, with one realmGet$
 * and one same-typed realmSet$ for each persisted field.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC1RealmProxyInterface {
    public int realmGet$shop_voucher_cid();
    public void realmSet$shop_voucher_cid(int value);
    public int realmGet$shop_voucher_id();
    public void realmSet$shop_voucher_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * day2, month2 and day are primitive ints with no range set here, so a value such as 0 or 32
     * can be stored unless the calling code rejects it.
     */
    public int realmGet$day2();
    public void realmSet$day2(int value);
    public int realmGet$month2();
    public void realmSet$month2(int value);
    public int realmGet$day();
    public void realmSet$day(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
}
