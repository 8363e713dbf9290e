package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopMenuCustomerReviewRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$menu_cid();
    public void realmSet$menu_cid(int value);
    public int realmGet$menu_id();
    public void realmSet$menu_id(int value);
    public int realmGet$user_cid();
    public void realmSet$user_cid(int value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    /**
     * m_rating is a double, so it can hold fractional ratings such as 4.5, and nothing here bounds
     * its range.
     */
    public double realmGet$m_rating();
    public void realmSet$m_rating(double value);
    public String realmGet$m_review_text();
    public void realmSet$m_review_text(String value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
