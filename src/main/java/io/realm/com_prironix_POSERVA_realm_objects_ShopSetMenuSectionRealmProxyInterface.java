/*
 * Declares accessor pairs for a stored set menu section: a name, an int section_limit, links to
 * its set and its shop by id and cid pairs, and created, updated, deleted and voided dates.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopSetMenuSectionRealmProxyInterface {
    int realmGet$cid();
    Date realmGet$created_at();
    Date realmGet$deleted_at();
    int realmGet$id();
    String realmGet$name();
    /**
     * section_limit is a plain int with no range enforced by this interface, so zero or negative
     * values are stored as given.
     */
    int realmGet$section_limit();
    int realmGet$set_cid();
    int realmGet$set_id();
    int realmGet$shop_cid();
    int realmGet$shop_id();
    Date realmGet$updated_at();
    Date realmGet$voided_at();
    void realmSet$cid(int value);
    void realmSet$created_at(Date value);
    void realmSet$deleted_at(Date value);
    void realmSet$id(int value);
    void realmSet$name(String value);
    void realmSet$section_limit(int value);
    void realmSet$set_cid(int value);
    void realmSet$set_id(int value);
    void realmSet$shop_cid(int value);
    void realmSet$shop_id(int value);
    void realmSet$updated_at(Date value);
    void realmSet$voided_at(Date value);
}
