/*
 * Declares the accessors a Realm proxy of the CompanyVoucherC5 model implements, with one
 * realmGet$ and realmSet$ pair of matching type per persisted field.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5RealmProxyInterface {
    public int realmGet$company_voucher_cid();
    public void realmSet$company_voucher_cid(int value);
    public int realmGet$company_voucher_id();
    public void realmSet$company_voucher_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * status, membership_type and user_count are plain ints with no range or check at this level,
     * so any limits must be kept by the code that calls these setters.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$membership_type();
    public void realmSet$membership_type(int value);
    public int realmGet$user_count();
    public void realmSet$user_count(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
}
