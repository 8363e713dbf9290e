/*
 * Declares the accessor pairs that a Realm proxy implements for an ordered set. The set sits at
 * the top of a chain: it lists its sections through sections, each section lists its menus, and
 * each menu carries preferences, notes and an option. Each stored field has one realmGet$ and one
 * realmSet$ of matching type.
 */
package io.realm;

import com.prironix.POSERVA.realm.objects.ShopOrderSetSection;

import java.util.Date;

/**
 * Interface implemented by the generated proxy
 * class com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxy.
 */
public interface com_prironix_POSERVA_realm_objects_ShopOrderSetRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$cid();
    void realmSet$cid(int value);
    /**
     * generated_id and generated_cid are String fields, unlike the int id and cid above them.
     */
    String realmGet$generated_id();
    void realmSet$generated_id(String value);
    String realmGet$generated_cid();
    void realmSet$generated_cid(String value);
    int realmGet$shop_order_id();
    void realmSet$shop_order_id(int value);
    int realmGet$shop_order_cid();
    void realmSet$shop_order_cid(int value);
    int realmGet$shop_menu_id();
    void realmSet$shop_menu_id(int value);
    int realmGet$shop_menu_cid();
    void realmSet$shop_menu_cid(int value);
    String realmGet$set_name();
    void realmSet$set_name(String value);
    int realmGet$quantity();
    void realmSet$quantity(int value);
    double realmGet$set_price();
    void realmSet$set_price(double value);
    double realmGet$price_excluded();
    void realmSet$price_excluded(double value);
    int realmGet$status();
    void realmSet$status(int value);
    Date realmGet$created_at();
    void realmSet$created_at(Date value);
    Date realmGet$updated_at();
    void realmSet$updated_at(Date value);
    Date realmGet$deleted_at();
    void realmSet$deleted_at(Date value);
    /**
     * sections is the only list link on this type; every other relation is held as int keys.
     */
    RealmList<ShopOrderSetSection> realmGet$sections();
    void realmSet$sections(RealmList<ShopOrderSetSection> value);
    Date realmGet$voided_at();
    void realmSet$voided_at(Date value);
}
