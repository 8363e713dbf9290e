package io.realm;

import java.util.Date;

/**
 * Realm accessors for the ShopItemType model. Field names and types must match the model class.
 */
public interface com_prironix_POSERVA_realm_objects_ShopItemTypeRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    /**
     * position and status are plain ints. No ordering or allowed values are enforced here.
     */
    public int realmGet$position();
    public void realmSet$position(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
