/*
 * Declares the accessors a Realm proxy of the ShopVoucherCode model implements, with one realmGet$
 * and matching realmSet$ per persisted field.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherCodeRealmProxyInterface {
    public int realmGet$shop_voucher_cid();
    public void realmSet$shop_voucher_cid(int value);
    public int realmGet$shop_voucher_id();
    public void realmSet$shop_voucher_id(int value);
    /**
     * code is the only String field here, so unlike the int fields it can be null, and this
     * interface places no check on its length or format.
     */
    public String realmGet$code();
    public void realmSet$code(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
}
