/*
 * Declares the getter and setter pairs through which Realm accesses each persisted field of a shop
 * statement entry: its id and cid, the shop's id and cid, a numeric remark, a merchant number, an
 * amount with a current balance, a reference number and the three timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopStatementRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    /**
     * remark is an int here, whereas the transfer record keeps its remark as a String, so a text
     * value cannot move between the two without conversion.
     */
    public int realmGet$remark();
    public void realmSet$remark(int value);
    public String realmGet$merchant_no();
    public void realmSet$merchant_no(String value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    /**
     * current_balance has its own setter beside the one for amount, so the interface gives no
     * derived link between the two.
     */
    public double realmGet$current_balance();
    public void realmSet$current_balance(double value);
    public String realmGet$refno();
    public void realmSet$refno(String value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
