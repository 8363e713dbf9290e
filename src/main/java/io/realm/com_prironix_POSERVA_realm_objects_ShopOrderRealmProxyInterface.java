/*
 * Declares the accessor pairs that Realm's ShopOrder proxy implements, with a realmGet$ and a
 * matching realmSet$ for each persisted field of an order. Scalar columns cover the table, party
 * size, split and payment state, and several timestamps. The RealmList accessors link the order to
 * its ShopOrderMenu and ShopOrderSet objects. Shops, users, receipts and tables are referenced by
 * paired int id and cid columns rather than object links.
 */
package io.realm;

public interface com_prironix_POSERVA_realm_objects_ShopOrderRealmProxyInterface {
    public String realmGet$address();
    public void realmSet$address(String value);
    public int realmGet$shop_id();
    public void realmSet$shop_id(int value);
    public String realmGet$pick_up_no();
    public void realmSet$pick_up_no(String value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$order_receipt_id();
    public void realmSet$order_receipt_id(int value);
    public int realmGet$pax_count();
    public void realmSet$pax_count(int value);
    /**
     * is_split_bill, paid_status, need_print and delivery_status are plain ints, so any integer
     * can be stored in them, not just 0 and 1.
     */
    public int realmGet$is_split_bill();
    public void realmSet$is_split_bill(int value);
    public String realmGet$order_from();
    public void realmSet$order_from(String value);
    public int realmGet$paid_status();
    public void realmSet$paid_status(int value);
    public int realmGet$shop_table_id();
    public void realmSet$shop_table_id(int value);
    /**
     * group_no and split_no are independent int columns. Nothing here ties them to is_split_bill.
     */
    public int realmGet$group_no();
    public void realmSet$group_no(int value);
    public int realmGet$split_no();
    public void realmSet$split_no(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$need_print();
    public void realmSet$need_print(int value);
    public String realmGet$staff_name();
    public void realmSet$staff_name(String value);
    /**
     * generated_id and generated_cid are nullable Strings, separate from the int id and cid.
     */
    public String realmGet$generated_id();
    public void realmSet$generated_id(String value);
    public int realmGet$cid();
    public void realmSet$cid(int value);
    public int realmGet$shop_cid();
    public void realmSet$shop_cid(int value);
    public int realmGet$user_cid();
    public void realmSet$user_cid(int value);
    public int realmGet$order_receipt_cid();
    public void realmSet$order_receipt_cid(int value);
    public int realmGet$shop_table_cid();
    public void realmSet$shop_table_cid(int value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public java.util.Date realmGet$deleted_at();
    public void realmSet$deleted_at(java.util.Date value);
    public java.util.Date realmGet$voided_at();
    public void realmSet$voided_at(java.util.Date value);
    public String realmGet$generated_cid();
    public void realmSet$generated_cid(String value);
    /**
     * menus and sets are lists of links to separate ShopOrderMenu and ShopOrderSet objects. The
     * ordered items are not stored inside the order row.
     */
    public io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> realmGet$menus();
    public void realmSet$menus(io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopOrderMenu> value);
    public int realmGet$delivery_status();
    public void realmSet$delivery_status(int value);
    public io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> realmGet$sets();
    public void realmSet$sets(io.realm.RealmList<com.prironix.POSERVA.realm.objects.ShopOrderSet> value);
    /**
     * respond_time, finished_time, serve_finished_time and final_time are nullable Dates. They are
     * set independently, and nothing here enforces their order.
     */
    public java.util.Date realmGet$respond_time();
    public void realmSet$respond_time(java.util.Date value);
    public java.util.Date realmGet$finished_time();
    public void realmSet$finished_time(java.util.Date value);
    public java.util.Date realmGet$serve_finished_time();
    public void realmSet$serve_finished_time(java.util.Date value);
    public java.util.Date realmGet$final_time();
    public void realmSet$final_time(java.util.Date value);
}
