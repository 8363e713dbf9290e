/*
 * Declares the accessor pairs that a Realm proxy implements for a shop preference record, one
 * realmGet$ and one realmSet$ per stored field.
 */
package io.realm;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopPreferenceRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$printer_display_name();
    void realmSet$printer_display_name(String value);
    /**
     * price and additional_price_in_set are two separate double fields. The set-menu preference
     * record keeps its own preference_price alongside int keys that point to this record.
     */
    double realmGet$price();
    void realmSet$price(double value);
    int realmGet$status();
    void realmSet$status(int value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
    double realmGet$additional_price_in_set();
    void realmSet$additional_price_in_set(double value);
    int realmGet$position();
    void realmSet$position(int value);
    int realmGet$shop_id();
    void realmSet$shop_id(int value);
    int realmGet$shop_cid();
    void realmSet$shop_cid(int value);
}
