/*
 * Declares the accessors a Realm proxy of the CompanyVoucherC4 model implements, one realmGet$
 * read and one realmSet$ write of the same type for each persisted field.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC4RealmProxyInterface {
    /**
     * Every int accessor here uses a primitive, so a read always returns a number and never null;
     * of these fields, only the three Date values can be null.
     */
    public int realmGet$company_voucher_cid();
    public void realmSet$company_voucher_cid(int value);
    public int realmGet$company_voucher_id();
    public void realmSet$company_voucher_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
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
