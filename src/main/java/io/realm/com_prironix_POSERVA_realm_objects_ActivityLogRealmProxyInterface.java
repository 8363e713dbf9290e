/*
 * Declares the field accessors for an activity log record as get and set pairs that share one type
 * per field. Ids and type are int, the log text is a String, and three java.util.Date values hold
 * the timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ActivityLogRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$user_cid();
    public void realmSet$user_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$log();
    public void realmSet$log(String value);
    /**
     * The three timestamps are Date objects, so unlike the int fields they can be read back as
     * null when unset.
     */
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
