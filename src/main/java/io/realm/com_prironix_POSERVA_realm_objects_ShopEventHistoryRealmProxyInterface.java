package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopEventHistoryRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$event_cid();
    public void realmSet$event_cid(int value);
    public int realmGet$event_id();
    public void realmSet$event_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    /**
     * event_name and event_date are stored here, not read through event_cid/event_id, so a later
     * change to the event does not reach this entry through these accessors.
     */
    public String realmGet$event_name();
    public void realmSet$event_name(String value);
    public Date realmGet$event_date();
    public void realmSet$event_date(Date value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
