/*
 * Declares the accessor pairs that Realm's ShopOrderMembership proxy implements, with a realmGet$
 * and a matching realmSet$ for each persisted field. The price, point and fee amounts are doubles
 * stored on this row. The order and company membership are referenced by int id and cid columns
 * rather than object links.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopOrderMembershipRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$shop_order_id();
    public void realmSet$shop_order_id(int value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public double realmGet$price();
    public void realmSet$price(double value);
    /**
     * fess_excluded and fees, declared at the end, are independent double columns. Nothing in
     * these accessors derives one from the other or from price and quantity.
     */
    public double realmGet$fess_excluded();
    public void realmSet$fess_excluded(double value);
    /**
     * validity_type and validity are both ints stored side by side. How one qualifies the other is
     * not enforced here.
     */
    public int realmGet$validity_type();
    public void realmSet$validity_type(int value);
    public int realmGet$validity();
    public void realmSet$validity(int value);
    public int realmGet$company_membership_id();
    public void realmSet$company_membership_id(int value);
    public String realmGet$details();
    public void realmSet$details(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * point is a double, so it can hold a fractional value.
     */
    public double realmGet$point();
    public void realmSet$point(double value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_order_cid();
    public void realmSet$shop_order_cid(int value);
    public int realmGet$company_membership_cid();
    public void realmSet$company_membership_cid(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
    public double realmGet$fees();
    public void realmSet$fees(double value);
}
