/*
 * Declares the realmGet$ and realmSet$ accessor pairs for a stored record tied to a company
 * discount, holding a day, a start and end time, use and left counts, a status and created,
 * updated and deleted timestamps. Every getter has a setter of the same field name and type, so a
 * field is added or removed as a pair.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountC3RealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$company_discount_cid();
    public void realmSet$company_discount_cid(int value);
    public int realmGet$company_discount_id();
    public void realmSet$company_discount_id(int value);
    public int realmGet$day();
    public void realmSet$day(int value);
    /**
     * start_time and end_time are Strings rather than Dates, so any parsing or ordering of these
     * times is done by the callers, and either may be null.
     */
    public String realmGet$start_time();
    public void realmSet$start_time(String value);
    public String realmGet$end_time();
    public void realmSet$end_time(String value);
    public int realmGet$use_count();
    public void realmSet$use_count(int value);
    public int realmGet$left_count();
    public void realmSet$left_count(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
