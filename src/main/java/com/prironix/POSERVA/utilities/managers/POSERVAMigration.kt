/*
 * Upgrades an existing Realm database's schema, one version step at a time, to the layout the
 * current model classes expect. Each step is guarded by oldVersion, so a database at version N
 * runs every step from N upward in ascending order. Later steps depend on classes and fields that
 * earlier ones added or renamed. Most steps add required fields, object links, list links or
 * primary keys. Where a field changes type, a temporary field is added and filled per object by a
 * transform (one of the two barcode transform objects, or an inline lambda); then the old field is
 * removed and the temporary one is renamed, and newVersion is never read.
 */
package com.prironix.POSERVA.utilities.managers

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

/**
 * Holds no state, so equals treats every instance as the same migration and hashCode gives all of
 * them one fixed value.
 */
class POSERVAMigration : RealmMigration {
    /**
     * An exception from any step, such as a `!!` on a class the schema does not contain,
     * propagates out of this method and stops the migration.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // DynamicRealm exposes an editable schema
        val schema = realm.schema

        // Fields added with REQUIRED cannot hold null, whereas last_notify, created_time and
        // last_update are added without it and so are nullable.
        if (oldVersion < 1) {
            schema.get("Company")!!
                .addField("mandatory_approval", Int::class.java, FieldAttribute.REQUIRED)
                .addField("mandatory_email", Int::class.java, FieldAttribute.REQUIRED)
                .addField("mandatory_phone", Int::class.java, FieldAttribute.REQUIRED)
            schema.get("CompanyMembership")!!
                .addField("message", String::class.java, FieldAttribute.REQUIRED)
            schema.get("Shop")!!
                .addField("ipay88_uid", String::class.java, FieldAttribute.REQUIRED)
                .addField("ipay88_secret", String::class.java, FieldAttribute.REQUIRED)
                .addField("is_supplier", Int::class.java, FieldAttribute.REQUIRED)
                .addField("receipt_type", Int::class.java, FieldAttribute.REQUIRED)
            schema.get("ShopMenu")!!
                .addField("attach_link_local", String::class.java, FieldAttribute.REQUIRED)
            schema.get("ShopOption")!!
                .addField("printer_display_name", String::class.java, FieldAttribute.REQUIRED)
            schema.get("ShopPreference")!!
                .addField("additional_price_in_set", Double::class.java, FieldAttribute.REQUIRED)
                .addField("printer_display_name", String::class.java, FieldAttribute.REQUIRED)
            schema.get("ShopOrder")!!
                .addField("order_from", String::class.java, FieldAttribute.REQUIRED)
                .addField("group_no", Int::class.java, FieldAttribute.REQUIRED)
            schema.get("CompanyStaff")!!
                .addField("counter_id", Int::class.java, FieldAttribute.REQUIRED)
                .addField("google_id", String::class.java, FieldAttribute.REQUIRED)
                .addField("facebook_id", String::class.java, FieldAttribute.REQUIRED)
                .addField("apple_id", String::class.java, FieldAttribute.REQUIRED)
                .addField("staff_dashboard_settings", String::class.java, FieldAttribute.REQUIRED)
                .addField("staff_notification_settings", String::class.java, FieldAttribute.REQUIRED)
                .addField("direct_access_token", String::class.java, FieldAttribute.REQUIRED)
                .addField("last_notify", Date::class.java)
            // Renaming the field spelled "positon" keeps its stored values under the name
            // "position".
            schema.get("ShopInventory")!!
                .renameField("positon", "position")
                .addField("created_time", Date::class.java)
                .addField("last_update", Date::class.java)
            // addPrimaryKey turns the existing id field into the key, so stored ShopTable ids must
            // already be unique for this step to succeed.
            schema.get("ShopTable")!!
                .addField("contact_no", Int::class.java, FieldAttribute.REQUIRED)
                .addPrimaryKey("id")
        }

        if (oldVersion < 2) {
            schema.get("CompanyStaff")!!
                .addField("profile_logo_local", String::class.java, FieldAttribute.REQUIRED)
        }

        // Lets direct_access_token, which version 1 added as required, hold null from this version
        // on.
        if (oldVersion < 3) {
            schema.get("CompanyStaff")!!
                .setNullable("direct_access_token", true)
        }

        // Promotes the existing id field of six more classes to primary key; as with ShopTable,
        // duplicate ids in any of them would stop the migration.
        if (oldVersion < 4) {
            schema.get("ShopSection")!!
                .addPrimaryKey("id")
            schema.get("ShopSetMenuSection")!!
                .addPrimaryKey("id")
            schema.get("ShopSetMenuSectionItem")!!
                .addPrimaryKey("id")
            schema.get("ShopShift")!!
                .addPrimaryKey("id")
            schema.get("ShopTableCallRecord")!!
                .addPrimaryKey("id")
            schema.get("ShopTableHistory")!!
                .addPrimaryKey("id")
        }

        // A database older than 5 has menus added here, removed at step 7 and added again at step
        // 8, so every upgrade path ends with ShopOrder holding a menus list of ShopOrderMenu.
        if (oldVersion < 5) {
            val shopOrderSchema = schema.get("ShopOrder")!!
            val shopOrderMenuSchema = schema.get("ShopOrderMenu")!!
            shopOrderSchema.addRealmListField("menus", shopOrderMenuSchema)
        }

        if (oldVersion < 6) {
            schema.get("Shop")!!
                .addField("last_sync_at", Date::class.java)
        }

        // Removing the list drops any menu links stored while the database was at version 5 or 6;
        // step 8 then creates the list again.
        if (oldVersion < 7) {
            schema.get("ShopOrder")!!
                .removeField("menus")
        }

        if (oldVersion < 8) {
            val shopOrderSchema = schema.get("ShopOrder")!!
            val shopOrderMenuSchema = schema.get("ShopOrderMenu")!!
            shopOrderSchema.addRealmListField("menus", shopOrderMenuSchema)
        }

        // All three fields go on ShopOrderMenu, since each of the repeated schema.get calls
        // returns that same class: it gains preferences and notes lists plus a single option link.
        if (oldVersion < 9) {
            val shopOrderMenuSchema = schema.get("ShopOrderMenu")!!
            val shopOrderMenuPreferenceSchema = schema.get("ShopOrderMenuPreference")!!
            shopOrderMenuSchema.addRealmListField("preferences", shopOrderMenuPreferenceSchema)
            val shopOrderMenuNoteSchema = schema.get("ShopOrderMenu")!!
            val shopOrderMenuNoteRealmList = schema.get("ShopOrderMenuNote")!!
            shopOrderMenuNoteSchema.addRealmListField("notes", shopOrderMenuNoteRealmList)
            val shopOrderMenuOptionSchema = schema.get("ShopOrderMenu")!!
            val shopOrderMenuOption = schema.get("ShopOrderMenuOption")!!
            shopOrderMenuOptionSchema.addRealmObjectField("option", shopOrderMenuOption)
        }

        // Links ShopOrderSet to its sections and each section to its menus and notes, then drops
        // the section's shop_menu_id and shop_menu_cid columns; a section's notes list uses
        // ShopOrderSetMenuNote, the same class that ShopOrderSetMenu's notes use further down.
        if (oldVersion < 10) {
            val shopOrderSetSchema = schema.get("ShopOrderSet")!!
            val shopOrderSetSectionSchema = schema.get("ShopOrderSetSection")!!
            shopOrderSetSchema.addRealmListField("sections", shopOrderSetSectionSchema)
            schema.get("ShopOrderSetSection")!!.addRealmListField("menus", schema.get("ShopOrderSetMenu")!!)
            schema.get("ShopOrderSetSection")!!.addRealmListField("notes", schema.get("ShopOrderSetMenuNote")!!)
            schema.get("ShopOrderSetSection")!!.removeField("shop_menu_id")
            schema.get("ShopOrderSetSection")!!.removeField("shop_menu_cid")
            val shopOrderSetMenuSchema = schema.get("ShopOrderSetMenu")!!
            val shopOrderSetMenuPreferenceSchema = schema.get("ShopOrderSetMenuPreference")!!
            shopOrderSetMenuSchema.addRealmListField("preferences", shopOrderSetMenuPreferenceSchema)
            val shopOrderSetMenuNotesSchema = schema.get("ShopOrderSetMenu")!!
            val shopOrderSetMenuNoteSchema = schema.get("ShopOrderSetMenuNote")!!
            shopOrderSetMenuNotesSchema.addRealmListField("notes", shopOrderSetMenuNoteSchema)
            val shopOrderSetMenuWithOptionSchema = schema.get("ShopOrderSetMenu")!!
            val shopOrderSetMenuOptionSchema = schema.get("ShopOrderSetMenuOption")!!
            shopOrderSetMenuWithOptionSchema.addRealmObjectField("option", shopOrderSetMenuOptionSchema)
        }

        // ShopOrder gains a sets list alongside the menus list that step 8 guarantees.
        if (oldVersion < 11) {
            val shopOrderSchema = schema.get("ShopOrder")!!
            val shopOrderSetSchema = schema.get("ShopOrderSet")!!
            shopOrderSchema.addRealmListField("sets", shopOrderSetSchema)
        }

        // Each receipt can now link to several orders through the orders list.
        if (oldVersion < 12) {
            val shopReceiptSchema = schema.get("ShopReceipt")!!
            val shopOrderSchema = schema.get("ShopOrder")!!
            shopReceiptSchema.addRealmListField("orders", shopOrderSchema)
        }

        // balance is removed and re-added as a required Double, so its old values are not carried
        // over; the other four fields are new.
        if (oldVersion < 13) {
            val shopBookingTransactionSchema = schema.get("ShopBookingTransaction")!!
            shopBookingTransactionSchema.addField("latest_payment_type", String::class.java, FieldAttribute.REQUIRED)
                .addField("latest_payment_name", String::class.java, FieldAttribute.REQUIRED)
                .addField("latest_payment_method", String::class.java, FieldAttribute.REQUIRED)
                .removeField("balance")
                .addField("balance", Double::class.java, FieldAttribute.REQUIRED)
                .addField("amount", Double::class.java, FieldAttribute.REQUIRED)
        }

        // Creates ShopTerminalResponse from scratch with id as primary key; its String and Date
        // fields, added without REQUIRED, are nullable.
        if (oldVersion < 14) {
            val shopTerminalResponse = schema.create("ShopTerminalResponse")
            // In Kotlin, Long::class.java and Int::class.java are the primitive types, which Realm
            // adds as not nullable, so amount and transactionType each need setNullable to accept
            // null like the other optional fields.
            shopTerminalResponse.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("cid", Int::class.java, FieldAttribute.REQUIRED)
                .addField("order_receipt_id", Int::class.java, FieldAttribute.REQUIRED)
                .addField("order_receipt_cid", Int::class.java, FieldAttribute.REQUIRED)
                .addField("shop_terminal_id", Int::class.java, FieldAttribute.REQUIRED)
                .addField("shop_terminal_cid", Int::class.java, FieldAttribute.REQUIRED)
                .addField("appId", String::class.java)
                .addField("appType", String::class.java)
                .addField("transType", String::class.java)
                .addField("misId", String::class.java)
                .addField("orderId", String::class.java)
                .addField("platformId", String::class.java)
                .addField("businessId", String::class.java)
                .addField("amount", Long::class.java)
                .setNullable("amount", true)
                .addField("oriOrderId", String::class.java)
                .addField("resultMsg", String::class.java)
                .addField("resultCode", String::class.java)
                .addField("model", String::class.java)
                .addField("version", String::class.java)
                .addField("transDate", String::class.java)
                .addField("transTime", String::class.java)
                .addField("operatorId", String::class.java)
                .addField("terminalId", String::class.java)
                .addField("merchantId", String::class.java)
                .addField("merchantName", String::class.java)
                .addField("cardNum", String::class.java)
                .addField("cardType", String::class.java)
                .addField("issuer", String::class.java)
                .addField("acquirer", String::class.java)
                .addField("accountType", String::class.java)
                .addField("authNum", String::class.java)
                .addField("batchNum", String::class.java)
                .addField("voucherNum", String::class.java)
                .addField("referenceNum", String::class.java)
                .addField("platform", String::class.java)
                .addField("transactionType", Int::class.java)
                .setNullable("transactionType", true)
                .addField("created_at", Date::class.java)
                .addField("updated_at", Date::class.java)
                .addField("deleted_at", Date::class.java)
        }

        // Adds auto_apply to every ShopDiscount as a required Int.
        if (oldVersion < 15) {
            val shopDiscountSchema = schema.get("ShopDiscount")!!
            shopDiscountSchema.addField("auto_apply", Int::class.java, FieldAttribute.REQUIRED)
        }

        // Renames, rather than remove and add, keep the stored prefix and digit count under the
        // new names.
        if (oldVersion < 16) {
            val shopSchema = schema.get("Shop")!!
            shopSchema.renameField("drive_thru_prefix", "drivethru_prefix")
                .renameField("drive_thru_digit_count", "drivethru_digit_count")
        }

        // Changes both SST rate fields from Int to Double while keeping their values: temp fields
        // are added and filled by the transform, the originals are removed, and the temps take
        // their names, so a stored rate of 6 becomes 6.0.
        if (oldVersion < 17) {
            val shopSchema = schema.get("Shop")!!
            shopSchema.addField("shop_member_sst_rate_temp", Double::class.java, FieldAttribute.REQUIRED)
                .addField("shop_sc_sst_rate_temp", Double::class.java, FieldAttribute.REQUIRED)
                .transform { dynamicRealmObject: DynamicRealmObject ->
                    val sstMember =
                        dynamicRealmObject.getInt("shop_member_sst_rate").toDouble()
                    // The lambda runs once per Shop object and reads the old Int fields, which
                    // still exist because the removals come after the transform.
                    val sstSc =
                        dynamicRealmObject.getInt("shop_sc_sst_rate").toDouble()
                    // Writes go to the temp fields because the original names still hold Int
                    // columns at this point.
                    dynamicRealmObject.setDouble("shop_member_sst_rate_temp", sstMember)
                    dynamicRealmObject.setDouble("shop_sc_sst_rate_temp", sstSc)
                }
                .removeField("shop_member_sst_rate")
                .removeField("shop_sc_sst_rate")
                .renameField("shop_member_sst_rate_temp", "shop_member_sst_rate")
                .renameField("shop_sc_sst_rate_temp", "shop_sc_sst_rate")
        }

        // ShopMenu gets its own printer_display_name, as ShopOption and ShopPreference did in
        // version 1.
        if (oldVersion < 18) {
            val shopMenuSchema = schema.get("ShopMenu")!!
            shopMenuSchema.addField("show_for_set_only", Int::class.java, FieldAttribute.REQUIRED)
                .addField("printer_display_name", String::class.java, FieldAttribute.REQUIRED)
        }

        // Adds ShopMenu's options, preferences and tags lists, and gives each ShopMenuTag a single
        // link to its ShopTag.
        if (oldVersion < 19) {
            val shopMenuSchema = schema.get("ShopMenu")!!
            shopMenuSchema.addRealmListField("options", schema.get("ShopMenuOption")!!)
                .addRealmListField("preferences", schema.get("ShopMenuPreference")!!)
                .addRealmListField("tags", schema.get("ShopMenuTag")!!)
            schema.get("ShopMenuTag")!!.addRealmObjectField("tag", schema.get("ShopTag")!!)
        }

        // Each ShopUserMembership gets a single link to a CompanyStaff object, named user.
        if (oldVersion < 20) {
            val shopUserMembershipSchema = schema.get("ShopUserMembership")!!
            shopUserMembershipSchema.addRealmObjectField("user", schema.get("CompanyStaff")!!)
        }

        // book_time is dropped and re-added as a nullable Date, so earlier book_time values are
        // not carried over.
        if (oldVersion < 21) {
            val shopBookingSchema = schema.get("ShopBooking")!!
            shopBookingSchema.removeField("book_time").addField("book_time", Date::class.java)
        }

        // Replaces staff_calender_settings with a new required staff_calendar_settings through
        // remove and add, so stored strings are not copied across as a rename would do.
        if (oldVersion < 22) {
            val companyStaffSchema = schema.get("CompanyStaff")!!
            companyStaffSchema.removeField("staff_calender_settings")
                .addField("staff_calendar_settings", String::class.java, FieldAttribute.REQUIRED)
        }

        // The shop-level calendar settings field goes through the same remove-and-add swap.
        if (oldVersion < 23) {
            val companyStaffSchema = schema.get("CompanyStaff")!!
            companyStaffSchema.removeField("staff_shop_calender_settings")
                .addField("staff_shop_calendar_settings", String::class.java, FieldAttribute.REQUIRED)
        }

        if (oldVersion < 24) {
            val shopSetMenuSectionSchema = schema.get("ShopSetMenuSection")!!
            // Rename, not remove/add, so stored "limit" values are kept as section_limit.
            shopSetMenuSectionSchema.renameField("limit", "section_limit")
        }

        // Adds sc_retail as a required Int and sc_retail_rate as a required Double to every Shop.
        if (oldVersion < 25) {
            val shopSchema = schema.get("Shop")!!
            shopSchema.addField("sc_retail", Int::class.java, FieldAttribute.REQUIRED)
                .addField("sc_retail_rate", Double::class.java, FieldAttribute.REQUIRED)
        }

        if (oldVersion < 26) {
            val shopSchema = schema.get("Shop")!!
            shopSchema.addField("retail_ledger", String::class.java, FieldAttribute.REQUIRED)
                .addField("shop_retail_sst", Int::class.java, FieldAttribute.REQUIRED)
                .addField("shop_retail_sst_rate", Double::class.java, FieldAttribute.REQUIRED)
        }

        // Turns both barcode fields from Int to String with the same temp-field pattern as version
        // 17; each transform object writes the Int's decimal text into barcode_temp, so 12345
        // becomes "12345".
        if (oldVersion < 27) {
            val shopInventorySchema = schema.get("ShopInventory")!!
            shopInventorySchema.addField("barcode_temp", String::class.java, FieldAttribute.REQUIRED)
                .transform(ShopInventoryBarcodeTransform)
                .removeField("barcode")
                .renameField("barcode_temp", "barcode")
            // CompanyInventory goes through its own transform object, whose conversion matches the
            // one used for ShopInventory.
            val companyInventorySchema = schema.get("CompanyInventory")!!
            companyInventorySchema.addField("barcode_temp", String::class.java, FieldAttribute.REQUIRED)
                .transform(CompanyInventoryBarcodeTransform)
                .removeField("barcode")
                .renameField("barcode_temp", "barcode")
        }

        // Applies the same "positon" to "position" rename that ShopInventory received in version
        // 1, this time to ShopInventoryCategory.
        if (oldVersion < 28) {
            val shopInventoryCategorySchema = schema.get("ShopInventoryCategory")!!
            shopInventoryCategorySchema.renameField("positon", "position")
        }
    }

    /**
     * Every POSERVAMigration counts as equal, so two Realm configurations that each hold a
     * separate instance can still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is POSERVAMigration
    }

    /**
     * Returns one fixed number so that instances equals treats as equal share a hash code.
     */
    override fun hashCode(): Int {
        return 7799
    }
}
