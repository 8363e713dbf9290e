/*
 * Declares accessor pairs for the company discount record itself: its cid and id, the owning
 * company's cid and id, a type, name, position, amount, status and stackable, the fields min_amt,
 * qtylm and qtylm_t, the time values cst, cet, est and eet, a d_type, int fields named c1 to c6,
 * c8 and c9, and three timestamps. The C-suffixed records above point back to it only through int
 * values.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_discounts_CompanyDiscountRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$company_cid();
    public void realmSet$company_cid(int value);
    public int realmGet$company_id();
    public void realmSet$company_id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * amount and min_amt are doubles, so sums and comparisons on them can carry binary rounding
     * error.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$stackable();
    public void realmSet$stackable(int value);
    public double realmGet$min_amt();
    public void realmSet$min_amt(double value);
    public int realmGet$qtylm();
    public void realmSet$qtylm(int value);
    public int realmGet$qtylm_t();
    public void realmSet$qtylm_t(int value);
    /**
     * cst and cet are Strings while est and eet are Dates, so the two pairs need different
     * handling by callers.
     */
    public String realmGet$cst();
    public void realmSet$cst(String value);
    public String realmGet$cet();
    public void realmSet$cet(String value);
    public Date realmGet$est();
    public void realmSet$est(Date value);
    public Date realmGet$eet();
    public void realmSet$eet(Date value);
    public int realmGet$d_type();
    public void realmSet$d_type(int value);
    /**
     * The c fields share names with the C-suffixed record types in this package, but they hold
     * plain int numbers, not references to those records.
     */
    public int realmGet$c1();
    public void realmSet$c1(int value);
    public int realmGet$c2();
    public void realmSet$c2(int value);
    public int realmGet$c3();
    public void realmSet$c3(int value);
    public int realmGet$c4();
    public void realmSet$c4(int value);
    public int realmGet$c5();
    public void realmSet$c5(int value);
    public int realmGet$c6();
    public void realmSet$c6(int value);
    public int realmGet$c8();
    public void realmSet$c8(int value);
    public int realmGet$c9();
    public void realmSet$c9(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
