package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopBookingTransactionRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$booking_cid();
    public void realmSet$booking_cid(int value);
    public int realmGet$booking_id();
    public void realmSet$booking_id(int value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    /**
     * The three latest_payment_* fields are free Strings, while the per-deposit payment types
     * further down are ints. The two are stored separately and nothing here links them.
     */
    public String realmGet$latest_payment_method();
    public void realmSet$latest_payment_method(String value);
    public String realmGet$latest_payment_name();
    public void realmSet$latest_payment_name(String value);
    public String realmGet$latest_payment_type();
    public void realmSet$latest_payment_type(String value);
    /**
     * amount, the deposit fields and balance are separate doubles with their own setters, and none
     * is worked out from the others in this interface.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public double realmGet$deposit_in();
    public void realmSet$deposit_in(double value);
    public double realmGet$deposit_out();
    public void realmSet$deposit_out(double value);
    public double realmGet$balance();
    public void realmSet$balance(double value);
    public int realmGet$deposit_in_payment_type();
    public void realmSet$deposit_in_payment_type(int value);
    public int realmGet$deposit_out_payment_type();
    public void realmSet$deposit_out_payment_type(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
