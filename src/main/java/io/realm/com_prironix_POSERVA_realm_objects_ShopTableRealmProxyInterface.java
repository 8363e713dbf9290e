/*
 * Declares the accessor pairs through which Realm reads and writes a shop table's fields. Besides
 * its own id and cid, the table refers to its shop, its section and a user, each by an id plus cid
 * pair. It holds a name, a String number, a type, a status, a capacity, a position, a shape, a
 * coordinate, a location and qr text. Four Date fields record start, call start, end and call end
 * times, next to the created, updated and deleted stamps, and int fields hold contact_no,
 * count_table_used, seatPeople and splitPeople.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopTableRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * number is a String, not an int, so a value such as "A12", or one with leading zeros such as
     * "007", keeps its exact text.
     */
    public String realmGet$number();
    public void realmSet$number(String value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public Date realmGet$start_time();
    public void realmSet$start_time(Date value);
    /**
     * The call start and call end times are kept apart from start_time and end_time, so each pair
     * can be set without touching the other.
     */
    public Date realmGet$call_start_time();
    public void realmSet$call_start_time(Date value);
    public Date realmGet$end_time();
    public void realmSet$end_time(Date value);
    public Date realmGet$call_end_time();
    public void realmSet$call_end_time(Date value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$user_cid();
    public void realmSet$user_cid(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public int realmGet$shop_section_id();
    public void realmSet$shop_section_id(int value);
    public int realmGet$shop_section_cid();
    public void realmSet$shop_section_cid(int value);
    public int realmGet$shop_table_capacity();
    public void realmSet$shop_table_capacity(int value);
    public int realmGet$shop_table_position();
    public void realmSet$shop_table_position(int value);
    public String realmGet$shop_table_shape();
    public void realmSet$shop_table_shape(String value);
    /**
     * Shape, coordinate and location are plain Strings, so any format inside them is settled by
     * the code that writes and reads them; the interface defines none.
     */
    public String realmGet$shop_table_coordinate();
    public void realmSet$shop_table_coordinate(String value);
    public String realmGet$shop_table_location();
    public void realmSet$shop_table_location(String value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public int realmGet$contact_no();
    public void realmSet$contact_no(int value);
    /**
     * count_table_used, seatPeople and splitPeople each have a setter of their own, so any
     * increment is a read through the getter followed by a write through the setter.
     */
    public int realmGet$count_table_used();
    public void realmSet$count_table_used(int value);
    public int realmGet$seatPeople();
    public void realmSet$seatPeople(int value);
    public int realmGet$splitPeople();
    public void realmSet$splitPeople(int value);
    public String realmGet$qr();
    public void realmSet$qr(String value);
}
