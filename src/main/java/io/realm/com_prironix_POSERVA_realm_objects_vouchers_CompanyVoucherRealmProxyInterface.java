/*
 * Declares the full set of accessors a Realm proxy of the CompanyVoucher model implements, one
 * realmGet$ read and one same-typed realmSet$ write per persisted field. The fields mix strings,
 * ints, doubles and Dates. ShopVoucher repeats most of this field list but adds shop and
 * company_voucher link fields and has no company_id or company_cid.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$d_type();
    public void realmSet$d_type(int value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * min_amt and amount are doubles, so values are stored as binary floating point and may not
     * hold exact decimal amounts.
     */
    public double realmGet$min_amt();
    public void realmSet$min_amt(double value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    /**
     * cet and cst are held as Strings, while est and eet further down are Dates, so the two sets
     * of fields cannot be compared without converting one side.
     */
    public String realmGet$cet();
    public void realmSet$cet(String value);
    public String realmGet$cst();
    public void realmSet$cst(String value);
    public int realmGet$qtylm();
    public void realmSet$qtylm(int value);
    public int realmGet$qtylm_t();
    public void realmSet$qtylm_t(int value);
    public int realmGet$stackable();
    public void realmSet$stackable(int value);
    public int realmGet$company_id();
    public void realmSet$company_id(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$est();
    public void realmSet$est(Date value);
    public Date realmGet$eet();
    public void realmSet$eet(Date value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * The single-letter int fields run c1 to c6 and then c8 and c9; no c7 accessor is declared, so
     * code looping over them by number must skip that index.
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
    /**
     * cid and company_cid sit next to id and company_id as a second pair of int keys, and each of
     * the four is set on its own.
     */
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$company_cid();
    public void realmSet$company_cid(int value);
}
