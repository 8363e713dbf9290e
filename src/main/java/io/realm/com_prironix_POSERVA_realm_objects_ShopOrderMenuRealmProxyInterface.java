/*
 * Declares the accessor pairs that Realm's ShopOrderMenu proxy implements: one ordered line item
 * with its price, quantity and status, plus links to its details. A single link holds the chosen
 * ShopOrderMenuOption, while RealmLists hold the ShopOrderMenuPreference and ShopOrderMenuNote
 * objects. Related menus, orders and categories are referenced by pairs of int id and cid columns
 * rather than links.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopOrderMenuRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_menu_id();
    public void realmSet$shop_menu_id(int value);
    /**
     * menu_price and menu_name are held on this row next to shop_menu_id, so they keep their own
     * values independent of the referenced menu.
     */
    public double realmGet$menu_price();
    public void realmSet$menu_price(double value);
    public double realmGet$price_excluded();
    public void realmSet$price_excluded(double value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public String realmGet$menu_name();
    public void realmSet$menu_name(String value);
    public int realmGet$shop_order_id();
    public void realmSet$shop_order_id(int value);
    public int realmGet$menu_category_type_id();
    public void realmSet$menu_category_type_id(int value);
    public int realmGet$menu_category_id();
    public void realmSet$menu_category_id(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * generated_id and generated_cid are Strings, unlike the int id and cid, and they can be null.
     */
    public String realmGet$generated_id();
    public void realmSet$generated_id(String value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_menu_cid();
    public void realmSet$shop_menu_cid(int value);
    public int realmGet$shop_order_cid();
    public void realmSet$shop_order_cid(int value);
    public int realmGet$menu_category_type_cid();
    public void realmSet$menu_category_type_cid(int value);
    public int realmGet$menu_category_cid();
    public void realmSet$menu_category_cid(int value);
    public String realmGet$generated_cid();
    public void realmSet$generated_cid(String value);
    /**
     * deleted_flag is an int kept apart from the deleted_at and voided_at dates. Each is set
     * separately.
     */
    public int realmGet$deleted_flag();
    public void realmSet$deleted_flag(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
    public java.util.Date realmGet$voided_at();
    public void realmSet$voided_at(java.util.Date value);
    /**
     * option is a single link that may be null, whereas preferences and notes are lists that can
     * hold any number of linked objects.
     */
    public com.prironix.POSERVA.realm.objects.ShopOrderMenuOption realmGet$option();
    public void realmSet$option(com.prironix.POSERVA.realm.objects.ShopOrderMenuOption value);
    public io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> realmGet$preferences();
    public void realmSet$preferences(io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference> value);
    public io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> realmGet$notes();
    public void realmSet$notes(io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenuNote> value);
}
