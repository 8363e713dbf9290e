/*
 * Declares the accessor pairs that Realm's ShopMenuPreference proxy implements: one realmGet$ and
 * one matching realmSet$ of the same type for each persisted field. Reads and writes of a managed
 * object go through these methods instead of plain Java fields.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopMenuPreferenceRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_menu_id();
    public void realmSet$shop_menu_id(int value);
    public int realmGet$shop_preference_id();
    public void realmSet$shop_preference_id(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_menu_cid();
    public void realmSet$shop_menu_cid(int value);
    public int realmGet$shop_preference_cid();
    public void realmSet$shop_preference_cid(int value);
    /**
     * The three timestamps are java.util.Date, so unlike the int columns above they can hold null.
     */
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
