/*
 * Declares the accessor pairs through which a Realm proxy reads and writes each stored field of a
 * set-menu option record. Every realmGet$ method has a realmSet$ partner of the same type, so a
 * new field needs both methods.
 */
package io.realm;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopOrderSetMenuOptionRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    /**
     * Related records are referred to here by plain int keys; this type declares no object links.
     */
    int realmGet$shop_order_set_menu_id();
    void realmSet$shop_order_set_menu_id(int value);
    int realmGet$shop_order_set_menu_cid();
    void realmSet$shop_order_set_menu_cid(int value);
    int realmGet$shop_option_id();
    void realmSet$shop_option_id(int value);
    int realmGet$shop_option_cid();
    void realmSet$shop_option_cid(int value);
    String realmGet$option_name();
    void realmSet$option_name(String value);
    double realmGet$option_price();
    void realmSet$option_price(double value);
    double realmGet$price_excluded();
    void realmSet$price_excluded(double value);
    int realmGet$quantity();
    void realmSet$quantity(int value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    /**
     * The Date and String values are references and may be null, but the int and double accessors
     * cannot hold null.
     */
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
    Date realmGet$voided_at();
    void realmSet$voided_at(Date value);
}
