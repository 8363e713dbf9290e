/*
 * Declares the accessor pairs that Realm's ShopMenuType proxy implements, with a realmGet$ and a
 * matching realmSet$ for each persisted field. Every field is a scalar column: String, int or
 * Date. References to a shop, printer and item type are stored as int ids rather than object
 * links, so resolving them takes a separate lookup.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopMenuTypeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public int realmGet$printer_id();
    public void realmSet$printer_id(int value);
    public int realmGet$shop_item_type_id();
    public void realmSet$shop_item_type_id(int value);
    /**
     * default_prefix is an int, not a String, despite sitting next to the String code column.
     */
    public int realmGet$default_prefix();
    public void realmSet$default_prefix(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    /**
     * shop, printer and shop_item_type each have both an *_id and an *_cid column. These are
     * independent ints, so code that updates one must set the other itself.
     */
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$printer_cid();
    public void realmSet$printer_cid(int value);
    public int realmGet$shop_item_type_cid();
    public void realmSet$shop_item_type_cid(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
