/*
 * Declares the accessor pairs that a Realm proxy implements for a shop queue entry, one realmGet$
 * and one realmSet$ per stored field. The shop, staff and table are held as int key pairs rather
 * than as object links.
 */
package io.realm;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopQueueRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopQueueRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    int realmGet$shop_id();
    void realmSet$shop_id(int value);
    int realmGet$shop_cid();
    void realmSet$shop_cid(int value);
    int realmGet$staff_id();
    void realmSet$staff_id(int value);
    int realmGet$staff_cid();
    void realmSet$staff_cid(int value);
    /**
     * seq_no, contact_no and the phone codes are Strings, so leading zeros and plus signs are kept
     * as written.
     */
    String realmGet$seq_no();
    void realmSet$seq_no(String value);
    String realmGet$customer_name();
    void realmSet$customer_name(String value);
    String realmGet$contact_no();
    void realmSet$contact_no(String value);
    String realmGet$phone_country_code();
    void realmSet$phone_country_code(String value);
    String realmGet$phone_dial_code();
    void realmSet$phone_dial_code(String value);
    int realmGet$pax();
    void realmSet$pax(int value);
    /**
     * status and serve_status are separate int fields, each with its own accessors.
     */
    int realmGet$status();
    void realmSet$status(int value);
    int realmGet$serve_status();
    void realmSet$serve_status(int value);
    int realmGet$shop_table_id();
    void realmSet$shop_table_id(int value);
    int realmGet$shop_table_cid();
    void realmSet$shop_table_cid(int value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
}
