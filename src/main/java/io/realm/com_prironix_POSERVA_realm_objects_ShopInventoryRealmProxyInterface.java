package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopInventoryRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$menu_cid();
    public void realmSet$menu_cid(int value);
    public int realmGet$menu_id();
    public void realmSet$menu_id(int value);
    public int realmGet$company_inventory_cid();
    public void realmSet$company_inventory_cid(int value);
    public int realmGet$company_inventory_id();
    public void realmSet$company_inventory_id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$barcode();
    public void realmSet$barcode(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * cost is a double, so amounts like 0.1 are not exact in binary.
     */
    public double realmGet$cost();
    public void realmSet$cost(double value);
    public int realmGet$inventory_category_cid();
    public void realmSet$inventory_category_cid(int value);
    public int realmGet$inventory_category_id();
    public void realmSet$inventory_category_id(int value);
    /**
     * stock and restock_threshold are separate ints. Nothing here compares them, so any low-stock
     * check lies with the code that reads both.
     */
    public int realmGet$stock();
    public void realmSet$stock(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$restock_threshold();
    public void realmSet$restock_threshold(int value);
    /**
     * last_update and created_time are kept beside created_at and updated_at; all four are
     * independent Date fields that can be null.
     */
    public Date realmGet$last_update();
    public void realmSet$last_update(Date value);
    public Date realmGet$created_time();
    public void realmSet$created_time(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
