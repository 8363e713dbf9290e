/*
 * Declares the accessor pairs that Realm's ShopOption proxy implements, one get and one set method
 * for each persisted field of a shop option.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopOptionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * price is a double, so totals built from it carry floating-point rounding.
     */
    public double realmGet$price();
    public void realmSet$price(double value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    /**
     * printer_display_name is stored separately from name, so the two can differ or either can be
     * null.
     */
    public String realmGet$printer_display_name();
    public void realmSet$printer_display_name(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
