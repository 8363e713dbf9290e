/*
 * Declares the accessor pairs that a Realm proxy implements for one menu inside an ordered set,
 * with a realmGet$ and a realmSet$ for each stored field. Besides scalar fields, it links to child
 * records: lists of preferences and notes, and a single option object. It also stores int keys for
 * the enclosing set and section, the menu and its category, so a menu line can be reached from its
 * section's list or matched by key.
 */
package io.realm;

import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption;
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopOrderSetMenuRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    int realmGet$shop_menu_id();
    void realmSet$shop_menu_id(int value);
    int realmGet$shop_menu_cid();
    void realmSet$shop_menu_cid(int value);
    /**
     * shop_order_set_id and shop_order_set_section_id hold the enclosing set and section as ints,
     * while ShopOrderSetSection reaches this record through its menus list.
     */
    int realmGet$shop_order_set_id();
    void realmSet$shop_order_set_id(int value);
    int realmGet$shop_order_set_cid();
    void realmSet$shop_order_set_cid(int value);
    int realmGet$shop_order_set_section_id();
    void realmSet$shop_order_set_section_id(int value);
    int realmGet$shop_order_set_section_cid();
    void realmSet$shop_order_set_section_cid(int value);
    String realmGet$menu_name();
    void realmSet$menu_name(String value);
    double realmGet$menu_price();
    void realmSet$menu_price(double value);
    double realmGet$price_excluded();
    void realmSet$price_excluded(double value);
    int realmGet$quantity();
    void realmSet$quantity(int value);
    int realmGet$status();
    void realmSet$status(int value);
    /**
     * already_print_kitchen and need_print are int fields rather than booleans, so they accept any
     * int value.
     */
    int realmGet$already_print_kitchen();
    void realmSet$already_print_kitchen(int value);
    int realmGet$need_print();
    void realmSet$need_print(int value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
    /**
     * preferences and notes are RealmList links; each getter returns a list object and each setter
     * takes a whole list.
     */
    RealmList<ShopOrderSetMenuPreference> realmGet$preferences();
    void realmSet$preferences(RealmList<ShopOrderSetMenuPreference> value);
    RealmList<ShopOrderSetMenuNote> realmGet$notes();
    void realmSet$notes(RealmList<ShopOrderSetMenuNote> value);
    /**
     * option is a single link to one ShopOrderSetMenuOption, and as an object reference it may be
     * null.
     */
    ShopOrderSetMenuOption realmGet$option();
    void realmSet$option(ShopOrderSetMenuOption value);
    int realmGet$menu_category_id();
    void realmSet$menu_category_id(int value);
    int realmGet$menu_category_cid();
    void realmSet$menu_category_cid(int value);
    int realmGet$menu_category_type_id();
    void realmSet$menu_category_type_id(int value);
    int realmGet$menu_category_type_cid();
    void realmSet$menu_category_type_cid(int value);
    Date realmGet$voided_at();
    void realmSet$voided_at(Date value);
}
