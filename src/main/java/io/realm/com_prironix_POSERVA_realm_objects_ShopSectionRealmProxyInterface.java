/*
 * Declares accessor pairs for a stored shop section: a name, an int status, a shop link by id and
 * cid, timestamps, and integer x and y values.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopSectionRealmProxyInterface {
    int realmGet$cid();
    Date realmGet$created_at();
    Date realmGet$deleted_at();
    int realmGet$id();
    String realmGet$name();
    int realmGet$shop_cid();
    int realmGet$shop_id();
    int realmGet$status();
    Date realmGet$updated_at();
    /**
     * x and y are separate ints with no range declared here, so zero or negative values are stored
     * as given.
     */
    int realmGet$x();
    int realmGet$y();
    void realmSet$cid(int value);
    void realmSet$created_at(Date value);
    void realmSet$deleted_at(Date value);
    void realmSet$id(int value);
    void realmSet$name(String value);
    void realmSet$shop_cid(int value);
    void realmSet$shop_id(int value);
    void realmSet$status(int value);
    void realmSet$updated_at(Date value);
    void realmSet$x(int value);
    void realmSet$y(int value);
}
