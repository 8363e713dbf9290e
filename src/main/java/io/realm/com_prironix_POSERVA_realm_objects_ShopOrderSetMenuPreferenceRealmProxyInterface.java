/*
 * Declares the paired realmGet$ and realmSet$ accessors that a Realm proxy implements for a
 * set-menu preference record, one pair for each stored field. Its fields match the option record
 * field for field, with preference_name, preference_price and the shop_preference keys in place of
 * the option ones.
 */
package io.realm;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopOrderSetMenuPreferenceRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    int realmGet$shop_order_set_menu_id();
    void realmSet$shop_order_set_menu_id(int value);
    int realmGet$shop_order_set_menu_cid();
    void realmSet$shop_order_set_menu_cid(int value);
    int realmGet$shop_preference_id();
    void realmSet$shop_preference_id(int value);
    int realmGet$shop_preference_cid();
    void realmSet$shop_preference_cid(int value);
    String realmGet$preference_name();
    void realmSet$preference_name(String value);
    double realmGet$preference_price();
    void realmSet$preference_price(double value);
    /**
     * price_excluded is a second double beside preference_price, with its own accessor pair.
     */
    double realmGet$price_excluded();
    void realmSet$price_excluded(double value);
    int realmGet$quantity();
    void realmSet$quantity(int value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
    /**
     * voided_at is a Date reference and can be null, unlike the int and double fields.
     */
    Date realmGet$voided_at();
    void realmSet$voided_at(Date value);
}
