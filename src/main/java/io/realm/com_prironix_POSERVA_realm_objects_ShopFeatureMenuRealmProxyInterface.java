package io.realm;

import java.util.Date;

/**
 * Realm accessors for the ShopFeatureMenu model. Field names and types must match the model class.
 */
public interface com_prironix_POSERVA_realm_objects_ShopFeatureMenuRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    /**
     * The menu and shop are referenced by int pairs, not links. Duplicates of the same pair are
     * not prevented here.
     */
    public int realmGet$menu_cid();
    public void realmSet$menu_cid(int value);
    public int realmGet$menu_id();
    public void realmSet$menu_id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
