/*
 * Declares accessor pairs for a membership point record. It links its own id and cid to a
 * membership's id and cid and to an order receipt's id and cid, and holds a double amount, a
 * double balance and the three timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopUserMembershipPointRecordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_user_membership_id();
    public void realmSet$shop_user_membership_id(int value);
    public int realmGet$shop_user_membership_cid();
    public void realmSet$shop_user_membership_cid(int value);
    /**
     * amount and balance are both stored doubles with separate setters, so the interface offers no
     * step that derives one from the other.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public int realmGet$order_receipt_id();
    public void realmSet$order_receipt_id(int value);
    public int realmGet$order_receipt_cid();
    public void realmSet$order_receipt_cid(int value);
    public double realmGet$balance();
    public void realmSet$balance(double value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
