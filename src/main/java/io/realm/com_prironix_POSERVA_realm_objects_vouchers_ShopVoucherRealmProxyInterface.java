/*
 * Declares the accessors a Realm proxy of the ShopVoucher model implements, with one realmGet$
 * read and one same-typed realmSet$ write per persisted field. After the shop and company_voucher
 * key pairs, the field list follows CompanyVoucher's, including the mix of double amounts, String
 * cet and cst, and Date est and eet. It ends with its own cid and has no company_id or
 * company_cid.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_ShopVoucherRealmProxyInterface {
    /**
     * shop and company_voucher each come as a cid and id pair of primitive ints, and all four
     * values are set on their own, with nothing at this level tying them together.
     */
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$company_voucher_cid();
    public void realmSet$company_voucher_cid(int value);
    public int realmGet$company_voucher_id();
    public void realmSet$company_voucher_id(int value);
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
     * min_amt and amount are doubles, as in CompanyVoucher, so values copied between the two
     * models keep the same binary floating-point value.
     */
    public double realmGet$min_amt();
    public void realmSet$min_amt(double value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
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
     * As in CompanyVoucher, the c-numbered ints skip c7, so code that walks them by number must
     * allow for that gap.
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
    public int realmGet$cid();
    public void realmSet$cid(int value);
}
