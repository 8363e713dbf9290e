/*
 * Declares accessor pairs for a membership credit record: its id and cid, the membership's id and
 * cid, a double amt, and created, updated and deleted timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopUserMembershipCreditRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_user_membership_id();
    public void realmSet$shop_user_membership_id(int value);
    public int realmGet$shop_user_membership_cid();
    public void realmSet$shop_user_membership_cid(int value);
    /**
     * The value here is named amt, not amount as on the point record, so code copying between the
     * two records must map the names by hand.
     */
    public double realmGet$amt();
    public void realmSet$amt(double value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
