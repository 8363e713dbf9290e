package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopInventoryRecordRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_menu_cid();
    public void realmSet$shop_menu_cid(int value);
    public int realmGet$shop_menu_id();
    public void realmSet$shop_menu_id(int value);
    public double realmGet$total_cost_per_unit();
    public void realmSet$total_cost_per_unit(double value);
    public double realmGet$total_selling_per_unit();
    public void realmSet$total_selling_per_unit(double value);
    /**
     * profit_margin is stored through its own setter; nothing here works it out from
     * total_cost_per_unit and total_selling_per_unit, so those can drift apart if only one is
     * updated.
     */
    public double realmGet$profit_margin();
    public void realmSet$profit_margin(double value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$quantity_stock_out();
    public void realmSet$quantity_stock_out(int value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
