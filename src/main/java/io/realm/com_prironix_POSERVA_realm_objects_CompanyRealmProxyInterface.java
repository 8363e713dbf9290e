/*
 * Declares get and set pairs for a company profile record. It covers the company's id and cid, a
 * staff reference pair, status, name and contact Strings, and three int flags named mandatory_*.
 * It also covers attachment name and link, registration and tax numbers, person-in-charge details,
 * and three Date timestamps.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_CompanyRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$staff_id();
    public void realmSet$staff_id(int value);
    public int realmGet$staff_cid();
    public void realmSet$staff_cid(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$contact_fax();
    public void realmSet$contact_fax(String value);
    public String realmGet$contact_mobile();
    public void realmSet$contact_mobile(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$tagline();
    public void realmSet$tagline(String value);
    /**
     * The three mandatory_* flags are declared as int, not boolean, so a setter accepts any int
     * value and not only a two-state choice.
     */
    public int realmGet$mandatory_email();
    public void realmSet$mandatory_email(int value);
    public int realmGet$mandatory_phone();
    public void realmSet$mandatory_phone(int value);
    public int realmGet$mandatory_approval();
    public void realmSet$mandatory_approval(int value);
    /**
     * The attachment name and its link are separate String pairs, so either one can be changed
     * without the other.
     */
    public String realmGet$attach_name();
    public void realmSet$attach_name(String value);
    public String realmGet$attach_link();
    public void realmSet$attach_link(String value);
    /**
     * Registration and tax numbers are Strings, so a value such as "00123" keeps its leading
     * zeros, where an int would hold 123.
     */
    public String realmGet$company_reg_no();
    public void realmSet$company_reg_no(String value);
    public String realmGet$company_sst_no();
    public void realmSet$company_sst_no(String value);
    public String realmGet$pic_name();
    public void realmSet$pic_name(String value);
    public String realmGet$pic_email();
    public void realmSet$pic_email(String value);
    public String realmGet$company_contact();
    public void realmSet$company_contact(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
