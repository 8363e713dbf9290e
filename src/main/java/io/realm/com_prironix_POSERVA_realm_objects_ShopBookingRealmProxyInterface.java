/*
 * Lists the accessor pairs Realm uses for every stored field of a shop booking. The fields cover
 * customer and contact details, the booked time, party size and duration, links to staff, shop and
 * table, and three deposit amounts. Each link is a pair of ints, a *_cid and a *_id, rather than
 * an object reference, so nothing here checks that the referenced record exists. The implementing
 * proxy handles each realmSet$ call in place of a plain field write.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopBookingRealmProxyInterface {
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$customer_name();
    public void realmSet$customer_name(String value);
    /**
     * customer_dob is a String rather than a Date, so it holds whatever text the caller writes and
     * nothing here parses or validates it.
     */
    public String realmGet$customer_dob();
    public void realmSet$customer_dob(String value);
    public String realmGet$country_code();
    public void realmSet$country_code(String value);
    public String realmGet$country_name();
    public void realmSet$country_name(String value);
    public String realmGet$country_dial_code();
    public void realmSet$country_dial_code(String value);
    public String realmGet$contact_no();
    public void realmSet$contact_no(String value);
    /**
     * book_time is a Date object, so unlike the int and double fields it can be null.
     */
    public Date realmGet$book_time();
    public void realmSet$book_time(Date value);
    public int realmGet$pax();
    public void realmSet$pax(int value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$booking_source();
    public void realmSet$booking_source(int value);
    public int realmGet$latest_ptype();
    public void realmSet$latest_ptype(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_table_cid();
    public void realmSet$shop_table_cid(int value);
    public int realmGet$shop_table_id();
    public void realmSet$shop_table_id(int value);
    /**
     * The three deposit amounts have independent setters and nothing here ties deposit_balance to
     * deposit_in or deposit_refund. They are doubles, so sums round in binary: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    public double realmGet$deposit_in();
    public void realmSet$deposit_in(double value);
    public double realmGet$deposit_refund();
    public void realmSet$deposit_refund(double value);
    public double realmGet$deposit_balance();
    public void realmSet$deposit_balance(double value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
}
