/*
 * Declares the getter and setter pairs through which Realm reads and writes each persisted field
 * of a shop shift record. The shift has its own id and cid, and refers to its cash drawer and its
 * staff member each by an id plus cid pair. It holds start and end times with start and end
 * balances for the plain, cc and wallet channels, a shortfall for each channel, a status, an
 * is_respond flag, a push token and created, updated and deleted timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopShiftRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$cash_drawer_id();
    public void realmSet$cash_drawer_id(int value);
    public int realmGet$cash_drawer_cid();
    public void realmSet$cash_drawer_cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    /**
     * The start and end times are Date objects, so they can hold null where the int and double
     * fields cannot.
     */
    public Date realmGet$start_shift();
    public void realmSet$start_shift(Date value);
    public Date realmGet$end_shift();
    public void realmSet$end_shift(Date value);
    /**
     * Each channel keeps a start and an end balance. The cash_short, cc_short and wallet_short
     * values further down are stored on their own, so nothing in this interface ties a shortfall
     * to the difference between its two balances.
     */
    public double realmGet$start_shift_bal();
    public void realmSet$start_shift_bal(double value);
    public double realmGet$end_shift_bal();
    public void realmSet$end_shift_bal(double value);
    public double realmGet$cc_start_shift_bal();
    public void realmSet$cc_start_shift_bal(double value);
    public double realmGet$cc_end_shift_bal();
    public void realmSet$cc_end_shift_bal(double value);
    public double realmGet$wallet_start_shift_bal();
    public void realmSet$wallet_start_shift_bal(double value);
    public double realmGet$wallet_end_shift_bal();
    public void realmSet$wallet_end_shift_bal(double value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public double realmGet$cash_short();
    public void realmSet$cash_short(double value);
    public double realmGet$cc_short();
    public void realmSet$cc_short(double value);
    public double realmGet$wallet_short();
    public void realmSet$wallet_short(double value);
    public int realmGet$is_respond();
    public void realmSet$is_respond(int value);
    /**
     * deleted_at is a nullable Date kept beside created_at and updated_at, so a record can carry a
     * deletion time while still being an object in the store.
     */
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public String realmGet$push_token();
    public void realmSet$push_token(String value);
}
