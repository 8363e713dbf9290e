/*
 * Declares the accessor pairs that Realm's ShopOrderMenuPreference proxy implements. Each row
 * records a preference chosen for an ordered menu item, with the name, price and quantity held on
 * the row. It references the shop preference and the order menu through int id and cid columns.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopOrderMenuPreferenceRealmProxyInterface {
    public int realmGet$shop_preference_id();
    public void realmSet$shop_preference_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * price and price_excluded are independent double columns, and nothing in these accessors
     * keeps them consistent.
     */
    public double realmGet$price();
    public void realmSet$price(double value);
    public double realmGet$price_excluded();
    public void realmSet$price_excluded(double value);
    public int realmGet$shop_order_menu_id();
    public void realmSet$shop_order_menu_id(int value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public int realmGet$shop_preference_cid();
    public void realmSet$shop_preference_cid(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_order_menu_cid();
    public void realmSet$shop_order_menu_cid(int value);
    /**
     * deleted_flag is an int separate from the deleted_at and voided_at dates. Each has to be set
     * on its own.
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
}
