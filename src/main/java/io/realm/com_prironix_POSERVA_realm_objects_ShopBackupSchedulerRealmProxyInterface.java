/*
 * Declares get and set pairs for a shop backup schedule. It holds the owning shop's reference
 * pair, an int backup type, a Date backup time and an int day value. It also holds a String
 * setting list, a Date for the last backup, and three Date timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopBackupSchedulerRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$backup_type();
    public void realmSet$backup_type(int value);
    /**
     * The backup time is a full Date while the day value is a separate int, so a schedule's timing
     * is spread over two pairs set one by one.
     */
    public java.util.Date realmGet$backup_time();
    public void realmSet$backup_time(java.util.Date value);
    public int realmGet$backup_day_value();
    public void realmSet$backup_day_value(int value);
    public String realmGet$backup_setting_list();
    public void realmSet$backup_setting_list(String value);
    /**
     * last_backup is a nullable Date apart from updated_at, so a schedule can exist with no
     * recorded backup yet.
     */
    public java.util.Date realmGet$last_backup();
    public void realmSet$last_backup(java.util.Date value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
