/*
 * Declares accessor pairs for a shop workstation. It holds its id and cid, the shop's id and cid,
 * a station name, type, uuid and status, and two IP address Strings. After the three timestamps
 * comes a further group: cstation_type, need_sync, a second status and sync_item_count.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopWorkstationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public String realmGet$station_name();
    public void realmSet$station_name(String value);
    public int realmGet$station_type();
    public void realmSet$station_type(int value);
    public String realmGet$station_uuid();
    public void realmSet$station_uuid(String value);
    /**
     * station_status and the status field further down are two separate ints, each with its own
     * setter, so the value of one says nothing about the other.
     */
    public int realmGet$station_status();
    public void realmSet$station_status(int value);
    /**
     * station_ip and station_local_ip are separate Strings, so a station can carry two addresses,
     * and neither is given a format by this interface.
     */
    public String realmGet$station_ip();
    public void realmSet$station_ip(String value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public String realmGet$station_local_ip();
    public void realmSet$station_local_ip(String value);
    public int realmGet$cstation_type();
    public void realmSet$cstation_type(int value);
    /**
     * need_sync is a String rather than a boolean, so any text can be stored, and the code that
     * reads it decides which values count.
     */
    public String realmGet$need_sync();
    public void realmSet$need_sync(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$sync_item_count();
    public void realmSet$sync_item_count(int value);
}
