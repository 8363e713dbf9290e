package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopEventRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$country_code();
    public void realmSet$country_code(String value);
    public String realmGet$event_name();
    public void realmSet$event_name(String value);
    /**
     * event_type is a String and type further down is an int; both exist and are set on their own.
     */
    public String realmGet$event_type();
    public void realmSet$event_type(String value);
    public Date realmGet$event_date();
    public void realmSet$event_date(Date value);
    public Date realmGet$event_end_date();
    public void realmSet$event_end_date(Date value);
    /**
     * event_dateString is a separate String beside event_date. Nothing here keeps the two in
     * agreement, and nothing checks that event_end_date follows event_date.
     */
    public String realmGet$event_dateString();
    public void realmSet$event_dateString(String value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
