/*
 * Declares accessor pairs for a record under a shop discount that keeps a pay_method, a use_count
 * and a status as ints, next to its own cid and id and three timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC6RealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_discount_cid();
    public void realmSet$shop_discount_cid(int value);
    public int realmGet$shop_discount_id();
    public void realmSet$shop_discount_id(int value);
    /**
     * pay_method is a bare int code, and this interface sets no range or meaning for its values.
     */
    public int realmGet$pay_method();
    public void realmSet$pay_method(int value);
    public int realmGet$use_count();
    public void realmSet$use_count(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
