/*
 * Declares the accessor pairs that a Realm proxy implements for a petty cash transaction record,
 * one realmGet$ and one realmSet$ per stored field.
 */
package io.realm;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopPettyCashTransactionRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    /**
     * current_balance and amount are stored as doubles, so both are subject to binary
     * floating-point rounding.
     */
    double realmGet$current_balance();
    void realmSet$current_balance(double value);
    /**
     * type is a plain int, and this interface places no limit on its values.
     */
    int realmGet$type();
    void realmSet$type(int value);
    double realmGet$amount();
    void realmSet$amount(double value);
    String realmGet$remark();
    void realmSet$remark(String value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
    int realmGet$shop_id();
    void realmSet$shop_id(int value);
    int realmGet$shop_cid();
    void realmSet$shop_cid(int value);
}
