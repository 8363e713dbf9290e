/*
 * Declares the accessor pairs that Realm's ShopOrderMenuNote proxy implements. The row holds a
 * note attached to an ordered menu item, referencing both the note and the order menu by int id
 * and cid.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopOrderMenuNoteRealmProxyInterface {
    /**
     * name is a String column on this row, kept alongside shop_note_id, so it can still be read
     * without resolving the ShopNote.
     */
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$shop_note_id();
    public void realmSet$shop_note_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_order_menu_id();
    public void realmSet$shop_order_menu_id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_note_cid();
    public void realmSet$shop_note_cid(int value);
    public int realmGet$shop_order_menu_cid();
    public void realmSet$shop_order_menu_cid(int value);
    /**
     * The Date columns can be null, unlike the int ids.
     */
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
