/*
 * Declares accessor pairs for a company discount entry, tied by id and cid to a company discount.
 * It holds int day, day2, type and month2 values, plus created, updated and deleted timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC1RealmProxyInterface {

    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$company_discount_id();
    public void realmSet$company_discount_id(int value);
    public int realmGet$company_discount_cid();
    public void realmSet$company_discount_cid(int value);
    /**
     * day, day2 and month2 are plain ints, and nothing in the interface limits them to calendar
     * ranges; values such as 0 or 32 fit the signatures.
     */
    public int realmGet$day();
    public void realmSet$day(int value);
    public int realmGet$day2();
    public void realmSet$day2(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$month2();
    public void realmSet$month2(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);

}
