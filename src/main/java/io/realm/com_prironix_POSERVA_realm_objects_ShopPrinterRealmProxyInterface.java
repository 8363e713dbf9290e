/*
 * Declares the accessor pairs that a Realm proxy implements for a shop printer record, one
 * realmGet$ and one realmSet$ per stored field.
 */
package io.realm;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopPrinterRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    int realmGet$shop_id();
    void realmSet$shop_id(int value);
    int realmGet$shop_cid();
    void realmSet$shop_cid(int value);
    /**
     * printerType and printer_type are two distinct String fields with separate accessors, so
     * writing one leaves the other unchanged.
     */
    String realmGet$printerType();
    void realmSet$printerType(String value);
    String realmGet$printer_name();
    void realmSet$printer_name(String value);
    String realmGet$printer_type();
    void realmSet$printer_type(String value);
    String realmGet$printer_size();
    void realmSet$printer_size(String value);
    int realmGet$status();
    void realmSet$status(int value);
    /**
     * ip_address is held as a plain String; this interface declares no format for it.
     */
    String realmGet$ip_address();
    void realmSet$ip_address(String value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
    String realmGet$connectivity_type();
    void realmSet$connectivity_type(String value);
    int realmGet$print_count();
    void realmSet$print_count(int value);
    String realmGet$location();
    void realmSet$location(String value);
}
