/*
 * Declares accessor pairs for a record that names a company discount by its cid and id ints,
 * carries a v_id and a type, and keeps created, updated and deleted timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC4RealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * These are plain ints rather than an object reference, so reaching the parent discount takes
     * a lookup by these values.
     */
    public int realmGet$company_discount_cid();
    public void realmSet$company_discount_cid(int value);
    public int realmGet$company_discount_id();
    public void realmSet$company_discount_id(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public int realmGet$v_id();
    public void realmSet$v_id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
