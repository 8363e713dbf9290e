/*
 * Declares get and set pairs for a staff transfer record. It covers a staff reference pair, a
 * status and type, four int transfer endpoints, a double amount and current_balance, a remark, and
 * three Date timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_CompanyStaffTransferRealmProxyInterface {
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
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * Each direction has two int fields, ctransfer_to with transfer_to and ctransfer_from with
     * transfer_from, so each end of a transfer takes two setter calls.
     */
    public int realmGet$ctransfer_to();
    public void realmSet$ctransfer_to(int value);
    public int realmGet$ctransfer_from();
    public void realmSet$ctransfer_from(int value);
    public int realmGet$transfer_to();
    public void realmSet$transfer_to(int value);
    public int realmGet$transfer_from();
    public void realmSet$transfer_from(int value);
    /**
     * amount and current_balance are separate doubles, so setting the amount leaves the stored
     * balance unchanged through this interface.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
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
