/*
 * Declares the accessor pairs that Realm's ShopMenuReview proxy implements, one get and one set
 * method for each persisted field of a menu review.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopMenuReviewRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$menu_id();
    public void realmSet$menu_id(int value);
    /**
     * rating is a double while satisfactions is an int, so only rating can hold a fractional
     * value.
     */
    public double realmGet$rating();
    public void realmSet$rating(double value);
    public int realmGet$satisfactions();
    public void realmSet$satisfactions(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    /**
     * menu_id and menu_cid are separate int columns, and nothing here keeps them in step.
     */
    public int realmGet$menu_cid();
    public void realmSet$menu_cid(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
