package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopCashDrawerRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * number is a String, so it keeps leading zeros and sorts as text: "10" comes before "9".
     */
    public String realmGet$number();
    public void realmSet$number(String value);
    /**
     * The cash, credit and wallet balances are three independent doubles, and no total across them
     * is kept here.
     */
    public double realmGet$cash_balance();
    public void realmSet$cash_balance(double value);
    public double realmGet$credit_balance();
    public void realmSet$credit_balance(double value);
    public double realmGet$wallet_balance();
    public void realmSet$wallet_balance(double value);
    public int realmGet$printer_cid();
    public void realmSet$printer_cid(int value);
    public int realmGet$printer_id();
    public void realmSet$printer_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
