package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopLeaveApplicationRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * leaves_from and leaves_to are set separately, and nothing here checks that the start comes
     * before the end or that either is non-null.
     */
    public Date realmGet$leaves_from();
    public void realmSet$leaves_from(Date value);
    public Date realmGet$leaves_to();
    public void realmSet$leaves_to(Date value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public Date realmGet$last_update();
    public void realmSet$last_update(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
