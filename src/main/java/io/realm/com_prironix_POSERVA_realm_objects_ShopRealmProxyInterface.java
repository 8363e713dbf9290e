/*
 * Declares the accessor contract for a shop's stored settings, with one realmGet$ and one
 * realmSet$ method per persisted field; the getter returns the same type the setter takes. Realm's
 * proxy implementation sends these calls to the database row of a managed object, so reads reflect
 * stored values and writes need an open write transaction. No method depends on another or on call
 * order. Each field stands alone, and keeping related fields consistent, such as an id with its
 * cid or a flag with its rate, is left to callers.
 */
package io.realm;

import java.util.Date;

/**
 * Getters come first and setters after, both sorted by field name, so the Nth getter and the Nth
 * setter name the same field. Keeping that mirror makes a field added on only one side easy to
 * spot.
 */
public interface com_prironix_POSERVA_realm_objects_ShopRealmProxyInterface {
    String realmGet$address_1();
    String realmGet$address_2();
    String realmGet$address_3();
    String realmGet$banner_image();
    String realmGet$banner_image_local();
    /**
     * Digit counts and prefixes come in pairs for each numbering series (booking, delivery pickup,
     * dine-in queue, discount, drivethru, takeway pickup, voucher). The interface puts no range on
     * a count and no format on a prefix, so zero, negative or empty values are stored as given.
     */
    int realmGet$booking_digit_count();
    String realmGet$booking_prefix();
    int realmGet$cancelKitchenPrinter_setting();
    /**
     * Each link to another record is held as two plain ints, a cid and an id, rather than an
     * object reference. No single setter writes both, so repointing a printer or the company takes
     * two calls, one for each half.
     */
    int realmGet$checklist_printer_cid();
    int realmGet$checklist_printer_id();
    int realmGet$cid();
    String realmGet$city();
    int realmGet$column_size();
    int realmGet$company_cid();
    int realmGet$company_id();
    String realmGet$contact();
    String realmGet$coordinate();
    String realmGet$country();
    /**
     * Date and String accessors can return null at the Java level, while int and double accessors
     * always return a number. An absent numeric setting therefore has to be encoded as some number
     * by convention.
     */
    Date realmGet$created_at();
    String realmGet$currency();
    String realmGet$cutoff_time();
    Date realmGet$deleted_at();
    String realmGet$delivery_ledger();
    int realmGet$delivery_pickup_digit_count();
    String realmGet$delivery_pickup_prefix();
    int realmGet$delivery_setting();
    String realmGet$delivery_sound();
    int realmGet$dine_in_queue_digit_count();
    String realmGet$dine_in_queue_prefix();
    String realmGet$dinein_ledger();
    int realmGet$discount_digit_count();
    String realmGet$discount_prefix();
    int realmGet$drivethru_digit_count();
    String realmGet$drivethru_ledger();
    String realmGet$drivethru_prefix();
    int realmGet$drivethru_setting();
    /**
     * Each weekday has its own String field, separate from the single operating_hour String and
     * from cutoff_time. The interface imposes no format on any of them and does not keep them in
     * step.
     */
    String realmGet$friday();
    String realmGet$icon_image();
    String realmGet$icon_image_local();
    int realmGet$id();
    String realmGet$ipay88_secret();
    String realmGet$ipay88_uid();
    int realmGet$is_supplier();
    int realmGet$kitchenPrinter_setting();
    int realmGet$kitchen_printer_cid();
    int realmGet$kitchen_printer_id();
    Date realmGet$last_sync_at();
    String realmGet$member_ledger();
    String realmGet$monday();
    String realmGet$name();
    String realmGet$operating_hour();
    /**
     * Money amounts and rates in this interface are double, so sums inherit binary floating-point
     * rounding. For example, 0.1 + 0.2 yields 0.30000000000000004, which matters when a total is
     * compared for equality.
     */
    double realmGet$petty_cash();
    int realmGet$postcode();
    int realmGet$print_merchant_copy();
    int realmGet$queue_call_count();
    String realmGet$queue_call_language();
    int realmGet$queue_print_paper();
    int realmGet$queue_printer_cid();
    int realmGet$queue_printer_id();
    int realmGet$queue_qr_print();
    String realmGet$queue_sound();
    int realmGet$receipt_print_on_pay();
    int realmGet$receipt_printer_cid();
    int realmGet$receipt_printer_id();
    int realmGet$receipt_setting_selection();
    /**
     * Two String forms of receipt settings sit beside the int receipt_setting_selection. They are
     * separate columns, so changing one neither clears nor rewrites the others.
     */
    String realmGet$receipt_settings();
    String realmGet$receipt_settings_simple();
    int realmGet$receipt_type();
    String realmGet$retail_ledger();
    int realmGet$row_size();
    String realmGet$sales_ledger();
    String realmGet$saturday();
    /**
     * Each sc_ field pairs an int with a double rate for one channel (delivery, dinein, drivethru,
     * membership, retail, takeaway). Setting a rate does not change its int companion, so each has
     * to be written on its own.
     */
    int realmGet$sc_delivery();
    double realmGet$sc_delivery_rate();
    int realmGet$sc_dinein();
    double realmGet$sc_dinein_rate();
    int realmGet$sc_drivethru();
    double realmGet$sc_drivethru_rate();
    int realmGet$sc_membership();
    double realmGet$sc_membership_rate();
    int realmGet$sc_retail();
    double realmGet$sc_retail_rate();
    int realmGet$sc_takeaway();
    double realmGet$sc_takeaway_rate();
    String realmGet$shop_area();
    int realmGet$shop_area_unit();
    double realmGet$shop_credit();
    String realmGet$shop_email();
    String realmGet$shop_entry_name();
    String realmGet$shop_facebook();
    String realmGet$shop_instagram();
    /**
     * The shop_*_sst fields follow the same shape of an int beside a double rate. There are
     * member, retail, sc and plain variants, and none is derived from another.
     */
    int realmGet$shop_member_sst();
    double realmGet$shop_member_sst_rate();
    String realmGet$shop_membership_prefix();
    String realmGet$shop_qr();
    int realmGet$shop_retail_sst();
    double realmGet$shop_retail_sst_rate();
    String realmGet$shop_role_privilege();
    int realmGet$shop_sc_sst();
    double realmGet$shop_sc_sst_rate();
    int realmGet$shop_sst();
    double realmGet$shop_sst_rate();
    String realmGet$shop_timezone();
    int realmGet$shop_type();
    String realmGet$shop_website();
    String realmGet$state();
    String realmGet$sunday();
    int realmGet$table_pax_show();
    int realmGet$table_qrcode_printer_cid();
    int realmGet$table_qrcode_printer_id();
    int realmGet$table_setting();
    int realmGet$table_sorting_column_size();
    String realmGet$takeaway_ledger();
    int realmGet$takeaway_setting();
    int realmGet$takeway_pickup_digit_count();
    String realmGet$takeway_pickup_prefix();
    String realmGet$thursday();
    String realmGet$tuesday();
    Date realmGet$updated_at();
    int realmGet$voucher_digit_count();
    String realmGet$voucher_prefix();
    String realmGet$wednesday();
    String realmGet$whatsapp();
    String realmGet$wifi_name();
    String realmGet$wifi_pass();
    /**
     * Setters mirror the getters above in name and type. On a managed object each call writes to
     * the stored row, so a batch of related changes belongs in one write transaction that commits
     * them together.
     */
    void realmSet$address_1(String value);
    void realmSet$address_2(String value);
    void realmSet$address_3(String value);
    void realmSet$banner_image(String value);
    void realmSet$banner_image_local(String value);
    void realmSet$booking_digit_count(int value);
    void realmSet$booking_prefix(String value);
    void realmSet$cancelKitchenPrinter_setting(int value);
    void realmSet$checklist_printer_cid(int value);
    void realmSet$checklist_printer_id(int value);
    void realmSet$cid(int value);
    void realmSet$city(String value);
    void realmSet$column_size(int value);
    void realmSet$company_cid(int value);
    void realmSet$company_id(int value);
    void realmSet$contact(String value);
    void realmSet$coordinate(String value);
    void realmSet$country(String value);
    void realmSet$created_at(Date value);
    void realmSet$currency(String value);
    void realmSet$cutoff_time(String value);
    void realmSet$deleted_at(Date value);
    void realmSet$delivery_ledger(String value);
    void realmSet$delivery_pickup_digit_count(int value);
    void realmSet$delivery_pickup_prefix(String value);
    void realmSet$delivery_setting(int value);
    void realmSet$delivery_sound(String value);
    void realmSet$dine_in_queue_digit_count(int value);
    void realmSet$dine_in_queue_prefix(String value);
    void realmSet$dinein_ledger(String value);
    void realmSet$discount_digit_count(int value);
    void realmSet$discount_prefix(String value);
    void realmSet$drivethru_digit_count(int value);
    void realmSet$drivethru_ledger(String value);
    void realmSet$drivethru_prefix(String value);
    void realmSet$drivethru_setting(int value);
    void realmSet$friday(String value);
    void realmSet$icon_image(String value);
    void realmSet$icon_image_local(String value);
    /**
     * The id and cid setters are plain writes like the rest. Nothing in this interface stops two
     * shops from taking the same values, so any uniqueness has to come from elsewhere.
     */
    void realmSet$id(int value);
    void realmSet$ipay88_secret(String value);
    void realmSet$ipay88_uid(String value);
    void realmSet$is_supplier(int value);
    void realmSet$kitchenPrinter_setting(int value);
    void realmSet$kitchen_printer_cid(int value);
    void realmSet$kitchen_printer_id(int value);
    void realmSet$last_sync_at(Date value);
    void realmSet$member_ledger(String value);
    void realmSet$monday(String value);
    void realmSet$name(String value);
    void realmSet$operating_hour(String value);
    void realmSet$petty_cash(double value);
    void realmSet$postcode(int value);
    void realmSet$print_merchant_copy(int value);
    void realmSet$queue_call_count(int value);
    void realmSet$queue_call_language(String value);
    void realmSet$queue_print_paper(int value);
    void realmSet$queue_printer_cid(int value);
    void realmSet$queue_printer_id(int value);
    void realmSet$queue_qr_print(int value);
    void realmSet$queue_sound(String value);
    void realmSet$receipt_print_on_pay(int value);
    void realmSet$receipt_printer_cid(int value);
    void realmSet$receipt_printer_id(int value);
    void realmSet$receipt_setting_selection(int value);
    void realmSet$receipt_settings(String value);
    void realmSet$receipt_settings_simple(String value);
    void realmSet$receipt_type(int value);
    void realmSet$retail_ledger(String value);
    void realmSet$row_size(int value);
    void realmSet$sales_ledger(String value);
    void realmSet$saturday(String value);
    void realmSet$sc_delivery(int value);
    void realmSet$sc_delivery_rate(double value);
    void realmSet$sc_dinein(int value);
    void realmSet$sc_dinein_rate(double value);
    void realmSet$sc_drivethru(int value);
    void realmSet$sc_drivethru_rate(double value);
    void realmSet$sc_membership(int value);
    void realmSet$sc_membership_rate(double value);
    void realmSet$sc_retail(int value);
    void realmSet$sc_retail_rate(double value);
    void realmSet$sc_takeaway(int value);
    void realmSet$sc_takeaway_rate(double value);
    void realmSet$shop_area(String value);
    void realmSet$shop_area_unit(int value);
    void realmSet$shop_credit(double value);
    void realmSet$shop_email(String value);
    void realmSet$shop_entry_name(String value);
    void realmSet$shop_facebook(String value);
    void realmSet$shop_instagram(String value);
    void realmSet$shop_member_sst(int value);
    void realmSet$shop_member_sst_rate(double value);
    void realmSet$shop_membership_prefix(String value);
    void realmSet$shop_qr(String value);
    void realmSet$shop_retail_sst(int value);
    void realmSet$shop_retail_sst_rate(double value);
    void realmSet$shop_role_privilege(String value);
    void realmSet$shop_sc_sst(int value);
    void realmSet$shop_sc_sst_rate(double value);
    void realmSet$shop_sst(int value);
    void realmSet$shop_sst_rate(double value);
    void realmSet$shop_timezone(String value);
    void realmSet$shop_type(int value);
    void realmSet$shop_website(String value);
    void realmSet$state(String value);
    void realmSet$sunday(String value);
    void realmSet$table_pax_show(int value);
    void realmSet$table_qrcode_printer_cid(int value);
    void realmSet$table_qrcode_printer_id(int value);
    void realmSet$table_setting(int value);
    void realmSet$table_sorting_column_size(int value);
    void realmSet$takeaway_ledger(String value);
    void realmSet$takeaway_setting(int value);
    void realmSet$takeway_pickup_digit_count(int value);
    void realmSet$takeway_pickup_prefix(String value);
    void realmSet$thursday(String value);
    void realmSet$tuesday(String value);
    void realmSet$updated_at(Date value);
    void realmSet$voucher_digit_count(int value);
    void realmSet$voucher_prefix(String value);
    void realmSet$wednesday(String value);
    void realmSet$whatsapp(String value);
    void realmSet$wifi_name(String value);
    void realmSet$wifi_pass(String value);
}
