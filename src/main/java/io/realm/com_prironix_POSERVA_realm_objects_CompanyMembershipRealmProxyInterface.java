/*
 * Declares get and set pairs for a company membership record. Alongside ids, the owning company
 * reference and a membership type, it holds text fields for name, description, prefix and number
 * settings. It also holds double amounts for price, point and fees, an int validity type and
 * length, a message, and three Date timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_CompanyMembershipRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$company_id();
    public void realmSet$company_id(int value);
    public int realmGet$company_cid();
    public void realmSet$company_cid(int value);
    public int realmGet$membership_type();
    public void realmSet$membership_type(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    /**
     * The prefix, the number and both number settings are Strings rather than ints, so values with
     * leading zeros or non-digit characters keep their exact form.
     */
    public String realmGet$membership_prefix();
    public void realmSet$membership_prefix(String value);
    public String realmGet$membership_no();
    public void realmSet$membership_no(String value);
    public String realmGet$number_arrange();
    public void realmSet$number_arrange(String value);
    public String realmGet$number_toggle();
    public void realmSet$number_toggle(String value);
    /**
     * price, point, fees and fees_excluded are binary doubles, so sums of stored values can carry
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double realmGet$price();
    public void realmSet$price(double value);
    /**
     * validity_type and validity are two separate int pairs, so setting one leaves the other as it
     * was.
     */
    public int realmGet$validity_type();
    public void realmSet$validity_type(int value);
    public int realmGet$validity();
    public void realmSet$validity(int value);
    public double realmGet$point();
    public void realmSet$point(double value);
    public double realmGet$fees();
    public void realmSet$fees(double value);
    public double realmGet$fees_excluded();
    public void realmSet$fees_excluded(double value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
