/*
 * Declares the accessors a Realm proxy of the CompanyVoucherC9 model implements, one realmGet$ and
 * realmSet$ pair of matching type per persisted field.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC9RealmProxyInterface {
    public int realmGet$company_voucher_cid();
    public void realmSet$company_voucher_cid(int value);
    public int realmGet$company_voucher_id();
    public void realmSet$company_voucher_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The type and v_id fields make this the same set of accessors as CompanyVoucherC4, field for
     * field, differing only in the interface name.
     */
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$v_id();
    public void realmSet$v_id(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
}
