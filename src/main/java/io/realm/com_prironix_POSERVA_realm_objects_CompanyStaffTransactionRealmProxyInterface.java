/*
 * Declares get and set pairs for a staff transaction record. It holds a staff reference pair, a
 * double amount, an int type, a double current_balance, a remark, and three Date timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_CompanyStaffTransactionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    /**
     * amount and current_balance are independent doubles, and nothing here recomputes the balance
     * when amount is set.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * Both values are binary doubles, so running totals can pick up rounding, for example 0.1 +
     * 0.2 is 0.30000000000000004.
     */
    public double realmGet$current_balance();
    public void realmSet$current_balance(double value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
