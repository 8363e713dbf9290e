/*
 * Declares accessor pairs for a stored safety box record with a name, a location and an int
 * status, tied to a shop by shop_id and shop_cid. Each setter writes one field, and status can
 * never be null, so an unset status still reads as a number.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopSafetyBoxRealmProxyInterface {
    int realmGet$cid();
    Date realmGet$created_at();
    Date realmGet$deleted_at();
    int realmGet$id();
    String realmGet$location();
    String realmGet$name();
    int realmGet$shop_cid();
    int realmGet$shop_id();
    int realmGet$status();
    Date realmGet$updated_at();
    void realmSet$cid(int value);
    void realmSet$created_at(Date value);
    void realmSet$deleted_at(Date value);
    void realmSet$id(int value);
    void realmSet$location(String value);
    void realmSet$name(String value);
    void realmSet$shop_cid(int value);
    void realmSet$shop_id(int value);
    void realmSet$status(int value);
    void realmSet$updated_at(Date value);
}
