/*
 * Declares accessor pairs for a record under a shop discount that holds a user_count, a status and
 * a membership_type, all ints, next to its own cid and id and three timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC5RealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_discount_cid();
    public void realmSet$shop_discount_cid(int value);
    public int realmGet$shop_discount_id();
    public void realmSet$shop_discount_id(int value);
    /**
     * These three are primitive ints and cannot be null, unlike the Date fields below.
     */
    public int realmGet$user_count();
    public void realmSet$user_count(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$membership_type();
    public void realmSet$membership_type(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
