/*
 * Declares accessor pairs for a stored record that links a set menu section to a shop menu item,
 * with each side held as an id and cid int pair. Besides the created, updated and deleted dates,
 * it carries voided_at, a separate Date that nothing here ties to deleted_at.
 */
package io.realm;

import java.util.Date;

public interface com_prironix_POSERVA_realm_objects_ShopSetMenuSectionItemRealmProxyInterface {
    int realmGet$cid();
    Date realmGet$created_at();
    Date realmGet$deleted_at();
    int realmGet$id();
    int realmGet$set_section_cid();
    int realmGet$set_section_id();
    int realmGet$shop_menu_cid();
    int realmGet$shop_menu_id();
    Date realmGet$updated_at();
    Date realmGet$voided_at();
    void realmSet$cid(int value);
    void realmSet$created_at(Date value);
    void realmSet$deleted_at(Date value);
    void realmSet$id(int value);
    void realmSet$set_section_cid(int value);
    void realmSet$set_section_id(int value);
    void realmSet$shop_menu_cid(int value);
    void realmSet$shop_menu_id(int value);
    void realmSet$updated_at(Date value);
    void realmSet$voided_at(Date value);
}
