/*
 * Declares accessor pairs for a shop terminal record. It holds its id and cid, the shop's id and
 * cid, terminal_ip and terminal_port, terminal_mid and terminal_tid, a bank name, an account
 * number and an account name, a position, a location, a status and the three timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopTerminalRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public String realmGet$terminal_ip();
    public void realmSet$terminal_ip(String value);
    /**
     * terminal_port is a String, so a caller that needs a number must parse it, and the setter's
     * signature accepts any text, such as "abc".
     */
    public String realmGet$terminal_port();
    public void realmSet$terminal_port(String value);
    public String realmGet$terminal_mid();
    public void realmSet$terminal_mid(String value);
    public String realmGet$terminal_tid();
    public void realmSet$terminal_tid(String value);
    /**
     * The bank name, account number and account name are separate Strings. Each can be null and
     * each is set on its own.
     */
    public String realmGet$bank_name();
    public void realmSet$bank_name(String value);
    public String realmGet$bank_account_no();
    public void realmSet$bank_account_no(String value);
    public String realmGet$bank_account_name();
    public void realmSet$bank_account_name(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
