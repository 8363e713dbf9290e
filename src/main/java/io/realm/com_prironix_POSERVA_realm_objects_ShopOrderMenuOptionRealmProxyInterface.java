/*
 * Declares the accessor pairs that Realm's ShopOrderMenuOption proxy implements. Each row records
 * an option chosen for an ordered menu item, with its name and price stored on the row alongside
 * int references to the shop option and the order menu.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopOrderMenuOptionRealmProxyInterface {
    public int realmGet$shop_option_id();
    public void realmSet$shop_option_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * option_name and option_price are held on this row. Later changes to the referenced shop
     * option do not alter them through these accessors.
     */
    public String realmGet$option_name();
    public void realmSet$option_name(String value);
    public double realmGet$option_price();
    public void realmSet$option_price(double value);
    /**
     * price_excluded is a separate double from option_price. Nothing here computes one from the
     * other.
     */
    public double realmGet$price_excluded();
    public void realmSet$price_excluded(double value);
    public int realmGet$shop_order_menu_id();
    public void realmSet$shop_order_menu_id(int value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public int realmGet$shop_option_cid();
    public void realmSet$shop_option_cid(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_order_menu_cid();
    public void realmSet$shop_order_menu_cid(int value);
    /**
     * deleted_flag is an int stored independently of the deleted_at and voided_at dates, so code
     * that marks a row must set each one it relies on.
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
