/*
 * Lists the accessor pairs that Realm's ShopMenu proxy implements, with one realmGet$ and one
 * realmSet$ for each persisted field. The String, int, double and Date accessors read and write
 * columns stored on the menu row itself. The three RealmList accessors at the end expose to-many
 * links to ShopMenuOption, ShopMenuPreference and ShopMenuTag objects. Code that works with a
 * managed ShopMenu goes through these methods, so adding or renaming a field means changing the
 * pair here to match.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopMenuRealmProxyInterface {
    /**
     * The String accessors accept null. The int and double accessors cannot represent absence, so
     * an unset number reads back as whatever value is stored, such as 0.
     */
    public String realmGet$number();
    public void realmSet$number(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * cost, price and additional_price_in_set are doubles, so amounts carry binary floating-point
     * rounding. Summing many prices can drift by small fractions before display.
     */
    public double realmGet$cost();
    public void realmSet$cost(double value);
    public double realmGet$price();
    public void realmSet$price(double value);
    public String realmGet$printer_display_name();
    public void realmSet$printer_display_name(String value);
    /**
     * is_set, has_custom, show_for_set_only and inventory_management are plain ints rather than
     * booleans. Any integer can be stored in them, not just 0 and 1.
     */
    public int realmGet$is_set();
    public void realmSet$is_set(int value);
    public int realmGet$has_custom();
    public void realmSet$has_custom(int value);
    public double realmGet$additional_price_in_set();
    public void realmSet$additional_price_in_set(double value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * The four attach_link slots are separate String columns rather than a list, so a fifth link
     * would need its own accessor pair.
     */
    public String realmGet$attach_link();
    public void realmSet$attach_link(String value);
    public String realmGet$attach_link2();
    public void realmSet$attach_link2(String value);
    public String realmGet$attach_link3();
    public void realmSet$attach_link3(String value);
    public String realmGet$attach_link4();
    public void realmSet$attach_link4(String value);
    public String realmGet$attach_name();
    public void realmSet$attach_name(String value);
    /**
     * Each *_id column here has a *_cid counterpart (shop, shop_menu_type, membership). These are
     * independent int columns, so code that changes one must set the other itself.
     */
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public int realmGet$shop_menu_type_id();
    public void realmSet$shop_menu_type_id(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$membership_cid();
    public void realmSet$membership_cid(int value);
    public int realmGet$membership_id();
    public void realmSet$membership_id(int value);
    public int realmGet$show_for_set_only();
    public void realmSet$show_for_set_only(int value);
    public int realmGet$shop_menu_type_cid();
    public void realmSet$shop_menu_type_cid(int value);
    public int realmGet$inventory_management();
    public void realmSet$inventory_management(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
    public String realmGet$attach_link_local();
    public void realmSet$attach_link_local(String value);
    /**
     * Each RealmList element is a link to a separate ShopMenuOption, ShopMenuPreference or
     * ShopMenuTag object, not data held in this row.
     */
    public io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopMenuOption> realmGet$options();
    public void realmSet$options(io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopMenuOption> value);
    public io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopMenuPreference> realmGet$preferences();
    public void realmSet$preferences(io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopMenuPreference> value);
    public io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopMenuTag> realmGet$tags();
    public void realmSet$tags(io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopMenuTag> value);
}
