/*
 * Declares the accessor pairs that a Realm proxy implements for a shop payment method record, one
 * realmGet$ and one realmSet$ per stored field. The shop is held as int keys rather than as a
 * link.
 */
package io.realm;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopPaymentMethodRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    /**
     * pay_method is an int while pay_type is a String; they are separate fields with separate
     * accessors.
     */
    int realmGet$pay_method();
    void realmSet$pay_method(int value);
    String realmGet$pay_type();
    void realmSet$pay_type(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$icon();
    void realmSet$icon(String value);
    int realmGet$position();
    void realmSet$position(int value);
    int realmGet$status();
    void realmSet$status(int value);
    int realmGet$shop_id();
    void realmSet$shop_id(int value);
    int realmGet$shop_cid();
    void realmSet$shop_cid(int value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
}
