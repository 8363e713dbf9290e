package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopCashDrawerStatementRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shift_cid();
    public void realmSet$shift_cid(int value);
    public int realmGet$shift_id();
    public void realmSet$shift_id(int value);
    public int realmGet$cash_drawer_cid();
    public void realmSet$cash_drawer_cid(int value);
    public int realmGet$cash_drawer_id();
    public void realmSet$cash_drawer_id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    /**
     * The three current_* balances are written through their own setters, and nothing here
     * computes them from amount or type.
     */
    public double realmGet$current_balance();
    public void realmSet$current_balance(double value);
    public double realmGet$current_credit_balance();
    public void realmSet$current_credit_balance(double value);
    public double realmGet$current_wallet_balance();
    public void realmSet$current_wallet_balance(double value);
    /**
     * approved_by and capproved_by are lone ints with no *_id partner, unlike the staff and shop
     * links further down.
     */
    public int realmGet$approved_by();
    public void realmSet$approved_by(int value);
    public int realmGet$capproved_by();
    public void realmSet$capproved_by(int value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
