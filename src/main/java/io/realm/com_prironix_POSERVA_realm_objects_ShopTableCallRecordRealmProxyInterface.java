/*
 * Declares accessor pairs for a table call record: its own id and cid, the table's id and cid, an
 * end time, and created, updated and deleted timestamps, each read by a getter and written by a
 * setter of the same type.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopTableCallRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$table_id();
    public void realmSet$table_id(int value);
    public int realmGet$table_cid();
    public void realmSet$table_cid(int value);
    /**
     * The record has no start time field. Only end_time and the three timestamps are Dates, so
     * each of these may be null.
     */
    public Date realmGet$end_time();
    public void realmSet$end_time(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
