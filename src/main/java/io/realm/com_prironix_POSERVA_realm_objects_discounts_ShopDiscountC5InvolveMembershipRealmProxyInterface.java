/*
 * Declares accessor pairs for a record holding two int key pairs, one named for a shop discount
 * and one for a shop membership, plus created, updated and deleted timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5InvolveMembershipRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Here the id accessor comes before the cid one, the reverse of the membership pair below;
     * both are ints, so the two are easy to swap by mistake.
     */
    public int realmGet$shop_discount_id();
    public void realmSet$shop_discount_id(int value);
    public int realmGet$shop_discount_cid();
    public void realmSet$shop_discount_cid(int value);
    /**
     * Both key pairs are ints, so neither side is loaded with this record and resolving either
     * takes a separate lookup.
     */
    public int realmGet$shop_membership_cid();
    public void realmSet$shop_membership_cid(int value);
    public int realmGet$shop_membership_id();
    public void realmSet$shop_membership_id(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
