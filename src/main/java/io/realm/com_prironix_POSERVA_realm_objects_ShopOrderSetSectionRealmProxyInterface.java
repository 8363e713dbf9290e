/*
 * Declares the accessor pairs that a Realm proxy implements for a section of an ordered set, the
 * level between ShopOrderSet and ShopOrderSetMenu. Each stored field has one realmGet$ and one
 * realmSet$ of matching type.
 */
package io.realm;

import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopOrderSetSectionRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    /**
     * The owning set is held as int keys, while the set itself reaches this section through its
     * sections list.
     */
    int realmGet$shop_order_set_id();
    void realmSet$shop_order_set_id(int value);
    int realmGet$shop_order_set_cid();
    void realmSet$shop_order_set_cid(int value);
    int realmGet$shop_set_menu_section_id();
    void realmSet$shop_set_menu_section_id(int value);
    int realmGet$shop_set_menu_section_cid();
    void realmSet$shop_set_menu_section_cid(int value);
    String realmGet$set_section_name();
    void realmSet$set_section_name(String value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
    RealmList<ShopOrderSetMenu> realmGet$menus();
    void realmSet$menus(RealmList<ShopOrderSetMenu> value);
    Date realmGet$voided_at();
    void realmSet$voided_at(Date value);
    /**
     * notes uses the same ShopOrderSetMenuNote type as a menu's notes, so sections and menus share
     * one note type.
     */
    RealmList<ShopOrderSetMenuNote> realmGet$notes();
    void realmSet$notes(RealmList<ShopOrderSetMenuNote> value);
}
