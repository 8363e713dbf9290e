/*
 * Declares the accessors a Realm proxy of the ShopVoucherC6 model implements, with one realmGet$
 * read and one same-typed realmSet$ write per persisted field.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherC6RealmProxyInterface {
    public int realmGet$shop_voucher_cid();
    public void realmSet$shop_voucher_cid(int value);
    public int realmGet$shop_voucher_id();
    public void realmSet$shop_voucher_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    /**
     * status, use_count and pay_method mirror CompanyVoucherC6 field for field; as primitive ints
     * they cannot be null, and no bounds are set here.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$use_count();
    public void realmSet$use_count(int value);
    public int realmGet$pay_method();
    public void realmSet$pay_method(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
}
