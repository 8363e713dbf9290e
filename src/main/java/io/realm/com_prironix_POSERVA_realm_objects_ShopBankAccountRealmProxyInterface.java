/*
 * Declares the getter and setter pairs through which Realm reads and writes each stored field of a
 * shop bank account record. The Realm proxy of the matching model class implements it, so field
 * access goes through these realmGet$ and realmSet$ methods rather than plain Java fields.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopBankAccountRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$bank_acc_name();
    public void realmSet$bank_acc_name(String value);
    public String realmGet$bank_acc_no();
    public void realmSet$bank_acc_no(String value);
    public String realmGet$bank_name();
    public void realmSet$bank_name(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    /**
     * The Date accessors take and return objects and so can carry null, while the int accessors
     * above always hold a number.
     */
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
