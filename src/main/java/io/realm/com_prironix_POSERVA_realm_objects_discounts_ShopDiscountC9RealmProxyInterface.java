/*
 * Declares accessor pairs for a record that names a shop discount by its cid and id ints, carries
 * a v_id and a type, and keeps created, updated and deleted timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_discounts_ShopDiscountC9RealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_discount_cid();
    public void realmSet$shop_discount_cid(int value);
    public int realmGet$shop_discount_id();
    public void realmSet$shop_discount_id(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    /**
     * v_id and type follow the timestamps here, and the record has the same set of fields as the
     * shop C4 one above.
     */
    public int realmGet$v_id();
    public void realmSet$v_id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
