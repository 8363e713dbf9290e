package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopCustomerReviewRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$user_cid();
    public void realmSet$user_cid(int value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_menu_cid();
    public void realmSet$shop_menu_cid(int value);
    public int realmGet$shop_menu_id();
    public void realmSet$shop_menu_id(int value);
    /**
     * b_rating is a String, unlike m_rating in the menu review, which is a double. Comparing
     * ratings as text gives "10" before "9", so numeric use needs parsing first.
     */
    public String realmGet$b_rating();
    public void realmSet$b_rating(String value);
    public String realmGet$b_review_text();
    public void realmSet$b_review_text(String value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
