/*
 * Declares get and set pairs for a shop backup history entry. They cover ids, the owning shop's id
 * and cid, one String of file information, and three Date timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopBackupHistoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    /**
     * All details of the backed-up file are held in the single String file_info.
     */
    public String realmGet$file_info();
    public void realmSet$file_info(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
