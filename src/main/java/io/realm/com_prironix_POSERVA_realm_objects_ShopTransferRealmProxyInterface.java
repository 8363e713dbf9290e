/*
 * Declares accessor pairs for a shop transfer record. It names an inventory item by id and cid and
 * a source and a destination shop, and holds an int amount, a String remark, a status and the
 * three timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopTransferRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$inventory_id();
    public void realmSet$inventory_id(int value);
    public int realmGet$inventory_cid();
    public void realmSet$inventory_cid(int value);
    /**
     * The source and destination shops each appear twice, once as from_shop or to_shop and once as
     * cfrom_shop or cto_shop, and each of the four has its own setter.
     */
    public int realmGet$from_shop();
    public void realmSet$from_shop(int value);
    public int realmGet$to_shop();
    public void realmSet$to_shop(int value);
    public int realmGet$cfrom_shop();
    public void realmSet$cfrom_shop(int value);
    public int realmGet$cto_shop();
    public void realmSet$cto_shop(int value);
    /**
     * amount is an int, so only whole quantities fit: 3 works, but 2.5 cannot be passed without
     * first being rounded or cast.
     */
    public int realmGet$amount();
    public void realmSet$amount(int value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
