/*
 * Declares accessor pairs for an upload queue entry: an int data_id, a String data payload, a
 * table name, an int flag and a created_at time, with no id or cid pair.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_UploadQueueRealmProxyInterface {
    public int realmGet$data_id();
    public void realmSet$data_id(int value);
    public String realmGet$data();
    public void realmSet$data(String value);
    public String realmGet$table();
    public void realmSet$table(String value);
    public int realmGet$flag();
    public void realmSet$flag(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
}
