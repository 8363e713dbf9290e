/*
 * Declares accessor pairs for a record under a company voucher with a start_time and end_time kept
 * as Strings, a use_count, a status, its own cid and id and three timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC2RealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$company_voucher_cid();
    public void realmSet$company_voucher_cid(int value);
    public int realmGet$company_voucher_id();
    public void realmSet$company_voucher_id(int value);
    /**
     * The times are Strings, so comparing them as times needs parsing, and they can be null where
     * the int fields cannot.
     */
    public String realmGet$start_time();
    public void realmSet$start_time(String value);
    public String realmGet$end_time();
    public void realmSet$end_time(String value);
    public int realmGet$use_count();
    public void realmSet$use_count(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
