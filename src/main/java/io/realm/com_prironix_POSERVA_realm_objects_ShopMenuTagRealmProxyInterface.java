/*
 * Declares the accessor pairs that Realm's ShopMenuTag proxy implements. The row joins a shop menu
 * to a tag through int id columns, and it also carries a direct link to the ShopTag object.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopMenuTagRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$tag_id();
    public void realmSet$tag_id(int value);
    public int realmGet$shop_menu_id();
    public void realmSet$shop_menu_id(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$tag_cid();
    public void realmSet$tag_cid(int value);
    public int realmGet$shop_menu_cid();
    public void realmSet$shop_menu_cid(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
    /**
     * tag is a single link to a ShopTag and may be null. It is a separate accessor from the int
     * tag_id and tag_cid columns, so nothing here keeps the link and the ids in step.
     */
    public com.prironix.POSERVA.realm.objects.ShopTag realmGet$tag();
    public void realmSet$tag(com.prironix.POSERVA.realm.objects.ShopTag value);
}
