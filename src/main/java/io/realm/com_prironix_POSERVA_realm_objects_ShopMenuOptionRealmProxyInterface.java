package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopMenuOptionRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_option_cid();
    public void realmSet$shop_option_cid(int value);
    public int realmGet$shop_option_id();
    public void realmSet$shop_option_id(int value);
    public int realmGet$shop_menu_cid();
    public void realmSet$shop_menu_cid(int value);
    public int realmGet$shop_menu_id();
    public void realmSet$shop_menu_id(int value);
    /**
     * menu_option_price and additional_price_in_set are independent doubles, and nothing here adds
     * or compares them.
     */
    public double realmGet$menu_option_price();
    public void realmSet$menu_option_price(double value);
    public double realmGet$additional_price_in_set();
    public void realmSet$additional_price_in_set(double value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
