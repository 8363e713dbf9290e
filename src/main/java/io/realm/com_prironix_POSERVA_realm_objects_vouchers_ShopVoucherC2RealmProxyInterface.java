/*
 * Declares the accessors a Realm proxy of the ShopVoucherC2 model implements, pairing a realmGet$
 * read with a same-typed realmSet$ write for each persisted field.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC2RealmProxyInterface {
    public int realmGet$shop_voucher_cid();
    public void realmSet$shop_voucher_cid(int value);
    public int realmGet$shop_voucher_id();
    public void realmSet$shop_voucher_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$use_count();
    public void realmSet$use_count(int value);
    /**
     * start_time and end_time are Strings rather than Dates like created_at, so ordering or
     * comparing them depends on how callers format the text they store.
     */
    public String realmGet$start_time();
    public void realmSet$start_time(String value);
    public String realmGet$end_time();
    public void realmSet$end_time(String value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
}
