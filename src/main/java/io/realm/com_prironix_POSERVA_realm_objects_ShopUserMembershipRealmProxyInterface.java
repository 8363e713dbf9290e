/*
 * Declares accessor pairs for a shop user membership, including one link to a CompanyStaff object.
 * Shop, user and membership each appear as id plus cid pairs. The membership number is spread over
 * several Strings: membership_no, membership_prefix, number_arrange, number_toggle and
 * membership_full_no, alongside a shop prefix. The record also keeps int points and status, start
 * and end dates, and created, updated and deleted timestamps.
 */
package io.realm;

import com.prironix.POSERVA.realm.objects.CompanyStaff;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopUserMembershipRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public String realmGet$shop_prefix();
    public void realmSet$shop_prefix(String value);
    /**
     * user_id and user_cid sit beside the CompanyStaff link returned by realmGet$user, and no
     * accessor here keeps the ids and the linked object in step.
     */
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$user_cid();
    public void realmSet$user_cid(int value);
    /**
     * realmGet$user returns a CompanyStaff object reference, so it can be null when no staff
     * object is set.
     */
    public CompanyStaff realmGet$user();
    public void realmSet$user(CompanyStaff value);
    public String realmGet$membership_no();
    public void realmSet$membership_no(String value);
    public String realmGet$membership_prefix();
    public void realmSet$membership_prefix(String value);
    public String realmGet$number_arrange();
    public void realmSet$number_arrange(String value);
    public String realmGet$number_toggle();
    public void realmSet$number_toggle(String value);
    /**
     * membership_full_no is a stored field with its own setter, so changing membership_prefix or
     * membership_no does not rebuild it through this interface.
     */
    public String realmGet$membership_full_no();
    public void realmSet$membership_full_no(String value);
    public int realmGet$membership_id();
    public void realmSet$membership_id(int value);
    public int realmGet$membership_cid();
    public void realmSet$membership_cid(int value);
    /**
     * points is an int, unlike the double amounts on the point record, so a fractional value such
     * as 1.5 cannot be kept here.
     */
    public int realmGet$points();
    public void realmSet$points(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$start_date();
    public void realmSet$start_date(Date value);
    public Date realmGet$end_date();
    public void realmSet$end_date(Date value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public Date realmGet$deleted_at();
    public void realmSet$deleted_at(Date value);
}
