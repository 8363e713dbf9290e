/*
 * Declares the accessor pairs that Realm's ShopNotification proxy implements, with one realmGet$
 * and one realmSet$ for each persisted field. The sender and receiver are stored as int columns
 * rather than links to other objects. The four String fields at the end sit after the timestamps
 * in declaration order, but they are ordinary nullable columns like text.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopNotificationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    /**
     * sent_to and sent_from pair with csent_to and csent_from below. That pairing uses a c prefix
     * instead of the _cid suffix the shop id uses, and each value is set separately.
     */
    public int realmGet$sent_to();
    public void realmSet$sent_to(int value);
    public int realmGet$sent_from();
    public void realmSet$sent_from(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$csent_from();
    public void realmSet$csent_from(int value);
    public int realmGet$csent_to();
    public void realmSet$csent_to(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
    /**
     * utility and the three phone_* Strings may be null. Their contents are not checked here.
     */
    public String realmGet$utility();
    public void realmSet$utility(String value);
    public String realmGet$phone_country_name();
    public void realmSet$phone_country_name(String value);
    public String realmGet$phone_country_code();
    public void realmSet$phone_country_code(String value);
    public String realmGet$phone_dial_code();
    public void realmSet$phone_dial_code(String value);
}
