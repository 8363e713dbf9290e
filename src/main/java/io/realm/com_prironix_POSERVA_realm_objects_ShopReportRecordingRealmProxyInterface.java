/*
 * Declares accessor pairs for a stored table-availability record of a shop: two int counts, the
 * shop's id and cid, the record's own id and cid, and created, updated and deleted dates. The
 * counts are plain ints, so a count of zero cannot be told apart from one never set.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopReportRecordingRealmProxyInterface {
    int realmGet$cid();
    Date realmGet$created_at();
    Date realmGet$deleted_at();
    int realmGet$id();
    int realmGet$shop_cid();
    int realmGet$shop_id();
    int realmGet$table_available_count();
    int realmGet$table_seat_available_count();
    Date realmGet$updated_at();
    void realmSet$cid(int value);
    void realmSet$created_at(Date value);
    void realmSet$deleted_at(Date value);
    void realmSet$id(int value);
    void realmSet$shop_cid(int value);
    void realmSet$shop_id(int value);
    void realmSet$table_available_count(int value);
    void realmSet$table_seat_available_count(int value);
    void realmSet$updated_at(Date value);
}
