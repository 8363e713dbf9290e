/*
 * Declares accessor pairs for a record under a company voucher, keyed to it by int
 * company_voucher_cid and company_voucher_id, holding day, day2, month2 and type ints and three
 * timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC1RealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$company_voucher_cid();
    public void realmSet$company_voucher_cid(int value);
    public int realmGet$company_voucher_id();
    public void realmSet$company_voucher_id(int value);
    /**
     * day2, month2, type and day are all primitive ints, and this interface sets no range for any
     * of them.
     */
    public int realmGet$day2();
    public void realmSet$day2(int value);
    public int realmGet$month2();
    public void realmSet$month2(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$day();
    public void realmSet$day(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
