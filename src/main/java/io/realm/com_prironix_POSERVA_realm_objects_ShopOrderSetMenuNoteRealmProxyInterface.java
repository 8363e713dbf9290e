/*
 * Declares the accessor pairs that Realm's ShopOrderSetMenuNote proxy implements. Each row holds a
 * note for a menu inside an ordered set. It references the note, the set section and the order
 * menu through separate int id and cid columns rather than object links.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopOrderSetMenuNoteRealmProxyInterface {
    /**
     * name is a String stored on this row next to shop_note_id, so it can be read without
     * resolving the note.
     */
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$shop_note_id();
    public void realmSet$shop_note_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The row carries both a set-section reference and an order-menu reference, each as an id plus
     * a cid. All four are independent ints that callers must set consistently.
     */
    public int realmGet$shop_order_set_section_id();
    public void realmSet$shop_order_set_section_id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_note_cid();
    public void realmSet$shop_note_cid(int value);
    public int realmGet$shop_order_set_section_cid();
    public void realmSet$shop_order_set_section_cid(int value);
    public int realmGet$shop_order_menu_id();
    public void realmSet$shop_order_menu_id(int value);
    public int realmGet$shop_order_menu_cid();
    public void realmSet$shop_order_menu_cid(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
