/*
 * Declares get and set pairs for a delivery address record. The pairs cover the record's id and
 * cid, the linked user_id and user_cid, email and contact number, three address lines, and three
 * Date timestamps. Each pair takes and returns the same type.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_AddressDeliveryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$user_cid();
    public void realmSet$user_cid(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$contact_no();
    public void realmSet$contact_no(String value);
    /**
     * The address is split across three independent String pairs, address_1 to address_3, and
     * nothing here returns them joined.
     */
    public String realmGet$address_1();
    public void realmSet$address_1(String value);
    public String realmGet$address_2();
    public void realmSet$address_2(String value);
    public String realmGet$address_3();
    public void realmSet$address_3(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
}
