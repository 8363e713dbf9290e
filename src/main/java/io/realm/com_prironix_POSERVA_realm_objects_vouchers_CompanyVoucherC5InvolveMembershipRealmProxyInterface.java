/*
 * Declares the accessors a Realm proxy of the CompanyVoucherC5InvolveMembership model implements,
 * pairing each realmGet$ read with a realmSet$ write of the same type.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_vouchers_CompanyVoucherC5InvolveMembershipRealmProxyInterface {
    public int realmGet$company_voucher_cid();
    public void realmSet$company_voucher_cid(int value);
    public int realmGet$company_voucher_id();
    public void realmSet$company_voucher_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    /**
     * The shop_membership fields come as a separate cid and id pair, like the company_voucher pair
     * above, and each member of a pair is set on its own.
     */
    public int realmGet$shop_membership_cid();
    public void realmSet$shop_membership_cid(int value);
    public int realmGet$shop_membership_id();
    public void realmSet$shop_membership_id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
}
