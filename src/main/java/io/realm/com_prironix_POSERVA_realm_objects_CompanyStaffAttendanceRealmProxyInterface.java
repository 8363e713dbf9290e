/*
 * Declares get and set pairs for a staff attendance record. It holds a staff reference pair and a
 * status, then a Date for the clock-in time and another for the clock-out time. Each of those
 * times is paired with two int fields named updated_by and updated_byc. A String record_day and
 * three Date timestamps follow.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_CompanyStaffAttendanceRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * The clock-in and clock-out times are Dates and can be null, while their updated_by and
     * updated_byc companions are int and always hold a number.
     */
    public java.util.Date realmGet$clock_in_at();
    public void realmSet$clock_in_at(java.util.Date value);
    public int realmGet$clock_in_updated_by();
    public void realmSet$clock_in_updated_by(int value);
    public int realmGet$clock_in_updated_byc();
    public void realmSet$clock_in_updated_byc(int value);
    public java.util.Date realmGet$clock_out_at();
    public void realmSet$clock_out_at(java.util.Date value);
    public int realmGet$clock_out_updated_by();
    public void realmSet$clock_out_updated_by(int value);
    public int realmGet$clock_out_updated_byc();
    public void realmSet$clock_out_updated_byc(int value);
    /**
     * record_day is a String, not a Date, so it shares no type with clock_in_at and nothing here
     * keeps the two in step.
     */
    public String realmGet$record_day();
    public void realmSet$record_day(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
