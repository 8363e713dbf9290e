package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopInventoryHistoryRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$capproved_by();
    public void realmSet$capproved_by(int value);
    public int realmGet$approved_by();
    public void realmSet$approved_by(int value);
    public int realmGet$inventory_cid();
    public void realmSet$inventory_cid(int value);
    public int realmGet$inventory_id();
    public void realmSet$inventory_id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * balance and quantity are ints set independently, and nothing here derives one from the
     * other. As ints they cannot hold fractions and wrap past 2147483647.
     */
    public int realmGet$balance();
    public void realmSet$balance(int value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    /**
     * inserted_at is its own Date beside created_at and updated_at, and each of them can be null.
     */
    public Date realmGet$inserted_at();
    public void realmSet$inserted_at(Date value);
    public int realmGet$reason();
    public void realmSet$reason(int value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
