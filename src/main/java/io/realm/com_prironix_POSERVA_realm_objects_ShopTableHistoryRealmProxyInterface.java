/*
 * Declares accessor pairs for a table history record. It links its own id and cid to a shop
 * table's id and cid, and stores a number of people with created, updated and deleted timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopTableHistoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_table_id();
    public void realmSet$shop_table_id(int value);
    public int realmGet$shop_table_cid();
    public void realmSet$shop_table_cid(int value);
    /**
     * no_of_people is a primitive int, so it cannot be null and holds whole counts only; a value
     * such as 2.5 could not be stored.
     */
    public int realmGet$no_of_people();
    public void realmSet$no_of_people(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
