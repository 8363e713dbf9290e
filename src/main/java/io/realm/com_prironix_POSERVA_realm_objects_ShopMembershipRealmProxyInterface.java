package io.realm;

import java.util.Date;

/**
 * Realm accessors for the ShopMembership model. Field names and types must match the model class.
 */
public interface com_prironix_POSERVA_realm_objects_ShopMembershipRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The company membership and shop references are int pairs, not links. Nothing here prevents
     * duplicate pairs.
     */
    public int realmGet$company_membership_cid();
    public void realmSet$company_membership_cid(int value);
    public int realmGet$company_membership_id();
    public void realmSet$company_membership_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
