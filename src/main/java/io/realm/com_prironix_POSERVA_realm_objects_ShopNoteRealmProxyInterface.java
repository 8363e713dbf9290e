/*
 * Declares the accessor pairs that Realm's ShopNote proxy implements, one get and one set method
 * for each persisted note field.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopNoteRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * count is a plain int column, and nothing in these accessors increments it.
     */
    public int realmGet$count();
    public void realmSet$count(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    /**
     * text is a String and may be null, unlike the int columns.
     */
    public String realmGet$text();
    public void realmSet$text(String value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
