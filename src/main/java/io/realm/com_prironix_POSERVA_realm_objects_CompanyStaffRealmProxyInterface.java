/*
 * Declares get and set pairs for a staff member record, the widest record in this set. It covers
 * identity and login fields and linked shop, plan and counter ids. It also covers profile and
 * contact details, employment and pay values, several text settings fields, setup-progress flags,
 * and three Date timestamps. Every field has exactly one getter and one setter, with matching
 * types.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_CompanyStaffRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    /**
     * Links such as shop_id and shop_cid, or plan_id and plan_cid, are two separate int columns,
     * so changing a link takes a call to each setter.
     */
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    /**
     * The three external account ids are nullable Strings, so a staff record can hold any mix of
     * them, including none.
     */
    public String realmGet$google_id();
    public void realmSet$google_id(String value);
    public String realmGet$facebook_id();
    public void realmSet$facebook_id(String value);
    public String realmGet$apple_id();
    public void realmSet$apple_id(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * Credential and token values (password, remember_token, direct_access_token, api_token,
     * passcode) are plain String pairs here; this interface applies no change to what is stored.
     */
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$att_status();
    public void realmSet$att_status(int value);
    public String realmGet$remember_token();
    public void realmSet$remember_token(String value);
    public java.util.Date realmGet$last_login();
    public void realmSet$last_login(java.util.Date value);
    public int realmGet$plan_id();
    public void realmSet$plan_id(int value);
    public int realmGet$plan_cid();
    public void realmSet$plan_cid(int value);
    /**
     * profile_logo and profile_logo_local are separate Strings, so this interface keeps the two
     * references apart.
     */
    public String realmGet$profile_logo();
    public void realmSet$profile_logo(String value);
    public String realmGet$profile_logo_local();
    public void realmSet$profile_logo_local(String value);
    public String realmGet$fullname();
    public void realmSet$fullname(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public int realmGet$sex();
    public void realmSet$sex(int value);
    /**
     * date_of_birth and age are stored apart, and neither setter here derives one from the other,
     * so both must be set to keep them consistent.
     */
    public java.util.Date realmGet$date_of_birth();
    public void realmSet$date_of_birth(java.util.Date value);
    public int realmGet$age();
    public void realmSet$age(int value);
    public String realmGet$ic();
    public void realmSet$ic(String value);
    public String realmGet$contact_no();
    public void realmSet$contact_no(String value);
    /**
     * Phone country code, name and dial code are Strings beside contact_no, so a dial code written
     * with a leading plus sign or zero keeps it exactly.
     */
    public String realmGet$phone_country_code();
    public void realmSet$phone_country_code(String value);
    public String realmGet$phone_country_name();
    public void realmSet$phone_country_name(String value);
    public String realmGet$phone_dial_code();
    public void realmSet$phone_dial_code(String value);
    public String realmGet$employee_no();
    public void realmSet$employee_no(String value);
    /**
     * category is an int while staff_category and staff_privilege are Strings, so these are
     * separate values and not one field in two forms.
     */
    public int realmGet$category();
    public void realmSet$category(int value);
    public String realmGet$direct_access_token();
    public void realmSet$direct_access_token(String value);
    public String realmGet$staff_category();
    public void realmSet$staff_category(String value);
    public String realmGet$staff_privilege();
    public void realmSet$staff_privilege(String value);
    public String realmGet$add1();
    public void realmSet$add1(String value);
    public String realmGet$add2();
    public void realmSet$add2(String value);
    public String realmGet$add3();
    public void realmSet$add3(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$postcode();
    public void realmSet$postcode(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * The calendar, dashboard and notification settings and access_control are stored as single
     * Strings, so any structure inside them is opaque at this level.
     */
    public String realmGet$staff_calendar_settings();
    public void realmSet$staff_calendar_settings(String value);
    public String realmGet$staff_shop_calendar_settings();
    public void realmSet$staff_shop_calendar_settings(String value);
    public int realmGet$counter_id();
    public void realmSet$counter_id(int value);
    public String realmGet$api_token();
    public void realmSet$api_token(String value);
    public String realmGet$staff_dashboard_settings();
    public void realmSet$staff_dashboard_settings(String value);
    public String realmGet$access_control();
    public void realmSet$access_control(String value);
    /**
     * basic_salary and staff_balance are doubles and carry binary rounding, for example 0.1 + 0.2
     * is 0.30000000000000004.
     */
    public double realmGet$basic_salary();
    public void realmSet$basic_salary(double value);
    public double realmGet$staff_balance();
    public void realmSet$staff_balance(double value);
    /**
     * first_day and last_day are nullable Dates, so a staff record can leave either end of the
     * employment period unset.
     */
    public java.util.Date realmGet$first_day();
    public void realmSet$first_day(java.util.Date value);
    public java.util.Date realmGet$last_day();
    public void realmSet$last_day(java.util.Date value);
    /**
     * contract_staff, marital_status and type_staff are ints, so the setters accept any int and
     * not a fixed set of choices.
     */
    public int realmGet$contract_staff();
    public void realmSet$contract_staff(int value);
    public int realmGet$marital_status();
    public void realmSet$marital_status(int value);
    public int realmGet$type_staff();
    public void realmSet$type_staff(int value);
    public java.util.Date realmGet$last_notify();
    public void realmSet$last_notify(java.util.Date value);
    public String realmGet$register_from();
    public void realmSet$register_from(String value);
    public String realmGet$staff_notification_settings();
    public void realmSet$staff_notification_settings(String value);
    public String realmGet$epf_no();
    public void realmSet$epf_no(String value);
    public String realmGet$income_tax_no();
    public void realmSet$income_tax_no(String value);
    /**
     * The three filled_* flags are ints, one for each of bizInfo, branchInfo and branchType, and
     * each is read and written on its own.
     */
    public int realmGet$filled_bizInfo();
    public void realmSet$filled_bizInfo(int value);
    public int realmGet$filled_branchInfo();
    public void realmSet$filled_branchInfo(int value);
    public int realmGet$filled_branchType();
    public void realmSet$filled_branchType(int value);
    public String realmGet$passcode();
    public void realmSet$passcode(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
