/*
 * Stores one shop's settings as a Realm object and converts it between its server JSON form and
 * its local form. Each row has a local primary key `id` and a `cid`. Each parent reference is
 * likewise kept as a local `*_id` paired with a `*_cid`. The RealmInterface methods expose these
 * ids and describe the parent and child link columns as position-matched arrays, so that outside
 * code can rewrite foreign keys when ids change. Incoming JSON goes through ShopDeserializer,
 * which flattens nested values into strings, parses with a lenient Gson, and then resolves the
 * local id and each parent reference against rows already stored. incrementID hands out new local
 * ids from a counter held in the companion object, which it seeds once from the highest stored id.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.realm.utilities.DownTableIdPairInfo
import com.prironix.POSERVA.realm.utilities.IdPair
import com.prironix.POSERVA.realm.utilities.ParentTableCidInfo
import com.prironix.POSERVA.realm.utilities.ParentTableInfo
import com.prironix.POSERVA.realm.utilities.RealmInterface
import com.prironix.POSERVA.realm.utilities.StringToDoubleDeserializer
import com.prironix.POSERVA.realm.utilities.StringToIntDeserializer
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

/**
 * Gson fills each property from the JSON key of the same name, because the deserializer parses
 * straight into this class. The schedule fields (monday to sunday), shop_role_privilege and
 * receipt_settings hold JSON text, not nested objects. In each reference pair, the `*_id` holds
 * the parent row's local id and the `*_cid` holds that parent's cid, as the deserializer's lookups
 * show. Every numeric property is a non-null Int or Double, so Gson treats them as the primitive
 * int and double types.
 */
open class Shop(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var name: String = "",
    var company_id: Int = 0,
    var company_cid: Int = 0,
    var shop_credit: Double = 0.0,
    var shop_sst: Int = 3,
    var shop_sst_rate: Double = 0.0,
    var sc_dinein: Int = 2,
    var sc_dinein_rate: Double = 0.0,
    var sc_takeaway: Int = 2,
    var sc_takeaway_rate: Double = 0.0,
    var sc_delivery: Int = 2,
    var sc_delivery_rate: Double = 0.0,
    var sc_drivethru: Int = 2,
    var sc_drivethru_rate: Double = 0.0,
    var sc_membership: Int = 2,
    var sc_membership_rate: Double = 0.0,
    var sc_retail: Int = 2,
    var sc_retail_rate: Double = 0.0,
    var cutoff_time: String = "",
    var address_1: String = "",
    var address_2: String = "",
    var address_3: String = "",
    var postcode: Int = 0,
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var contact: String = "",
    var whatsapp: String = "",
    var shop_qr: String = "",
    var shop_email: String = "",
    var shop_website: String = "",
    var shop_facebook: String = "",
    var shop_instagram: String = "",
    var delivery_sound: String = "",
    var queue_sound: String = "",
    var icon_image: String = "",
    var icon_image_local: String = "",
    var banner_image: String = "",
    var banner_image_local: String = "",
    var operating_hour: String = "",
    var monday: String = "",
    var tuesday: String = "",
    var wednesday: String = "",
    var thursday: String = "",
    var friday: String = "",
    var saturday: String = "",
    var sunday: String = "",
    var coordinate: String = "",
    var row_size: Int = 0,
    var column_size: Int = 0,
    var shop_entry_name: String = "",
    var currency: String = "",
    var shop_type: Int = 0,
    var table_setting: Int = 0,
    var kitchenPrinter_setting: Int = 0,
    var cancelKitchenPrinter_setting: Int = 0,
    var takeaway_setting: Int = 0,
    var delivery_setting: Int = 2,
    var drivethru_setting: Int = 2,
    var dine_in_queue_prefix: String = "",
    var dine_in_queue_digit_count: Int = 0,
    var takeway_pickup_prefix: String = "",
    var takeway_pickup_digit_count: Int = 0,
    var delivery_pickup_prefix: String = "",
    var delivery_pickup_digit_count: Int = 0,
    var drivethru_prefix: String = "",
    var drivethru_digit_count: Int = 0,
    var booking_prefix: String = "",
    var booking_digit_count: Int = 0,
    var shop_area: String = "",
    var shop_area_unit: Int = 0,
    var shop_role_privilege: String = "",
    var wifi_pass: String = "",
    var wifi_name: String = "",
    var shop_membership_prefix: String = "",
    var petty_cash: Double = 0.0,
    var receipt_settings: String = "",
    var discount_prefix: String = "",
    var voucher_prefix: String = "",
    var discount_digit_count: Int = 1,
    var voucher_digit_count: Int = 1,
    var table_sorting_column_size: Int = 5,
    var table_pax_show: Int = 1,
    var receipt_print_on_pay: Int = 1,
    var shop_timezone: String = "Asia/Kuala_Lumpur",
    var shop_member_sst: Int = 3,
    var shop_member_sst_rate: Double = 0.0,
    var shop_sc_sst: Int = 3,
    var shop_sc_sst_rate: Double = 0.0,
    var shop_retail_sst: Int = 3,
    var shop_retail_sst_rate: Double = 0.0,
    var dinein_ledger: String = "300-A",
    var delivery_ledger: String = "300-B",
    var takeaway_ledger: String = "300-C",
    var drivethru_ledger: String = "300-D",
    var retail_ledger: String = "300-E",
    var member_ledger: String = "400-",
    var sales_ledger: String = "500-",
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null,
    var last_sync_at: Date? = null,
    var receipt_printer_id: Int = 0,
    var checklist_printer_id: Int = 0,
    var kitchen_printer_id: Int = 0,
    var table_qrcode_printer_id: Int = 0,
    var receipt_printer_cid: Int = 0,
    var checklist_printer_cid: Int = 0,
    var kitchen_printer_cid: Int = 0,
    var table_qrcode_printer_cid: Int = 0,
    var print_merchant_copy: Int = 0,
    var queue_printer_id: Int = 0,
    var queue_printer_cid: Int = 0,
    var queue_print_paper: Int = 0,
    var queue_qr_print: Int = 0,
    var queue_call_language: String = "en-GB",
    var queue_call_count: Int = 1,
    var receipt_settings_simple: String = "",
    var receipt_setting_selection: Int = 0,
    var ipay88_uid: String = "",
    var ipay88_secret: String = "",
    var is_supplier: Int = 0,
    var receipt_type: Int = 1
) : RealmObject(), RealmInterface {

    // Packs the local id and the cid together, in that order, for code that works through
    // RealmInterface.
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    // Only `cid` changes; the local primary key `id` stays as it is.
    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    // The query matches this row by its primary key, so it updates at most one row. The column
    // named by columnName is set to newCid in the database, not in this in-memory object. Realm's
    // setInt on results requires an open write transaction on db.
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    companion object {
        /**
         * Looks the shop up by its cid, not by its local id. It returns the first match, or null
         * when no stored row has that cid.
         */
        fun getObjectWith(db: Realm, cid: Int): Shop? {
            return db.where(Shop::class.java).equalTo("cid", cid).findFirst()
        }

        /**
         * Holds the last local id handed out. Zero means the counter has not been seeded from the
         * database yet.
         */
        var localId: Int = 0
        /**
         * Synchronized on the companion object, so concurrent callers never get the same value.
         * The first call reads the highest stored id; for example, if the maximum is 41, it
         * returns 42, and the next call returns 43 without querying. With an empty table the seed
         * stays 0 and the first id is 1. Once seeded, the counter does not consult the database
         * again.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                db.where(Shop::class.java).sort("id", Sort.DESCENDING).findFirst()?.let { shop ->
                    localId = shop.id
                }
            }
            localId++
            return localId
        }
    }

    // Goes from local ids to cids. Each entry gives a parent id value held by this row and names
    // the column that should receive that parent's cid. ShopPrinter appears five times because the
    // shop points at five different printers.
    override fun getParentTable(): ParentTableInfo {
        // The three arrays are matched by position: entry i pairs a parent class, this row's id
        // for that parent, and the column that receives the parent's cid. All three must stay the
        // same length and in the same order. kitchen_printer_id is the last entry.
        return ParentTableInfo(
            arrayOf(
                Company::class.java,
                ShopPrinter::class.java,
                ShopPrinter::class.java,
                ShopPrinter::class.java,
                ShopPrinter::class.java,
                ShopPrinter::class.java
            ),
            arrayOf(
                company_id,
                receipt_printer_id,
                checklist_printer_id,
                table_qrcode_printer_id,
                queue_printer_id,
                kitchen_printer_id
            ),
            arrayOf(
                "company_cid",
                "receipt_printer_cid",
                "checklist_printer_cid",
                "table_qrcode_printer_cid",
                "queue_printer_cid",
                "kitchen_printer_cid"
            )
        )
    }

    // Goes the opposite way from getParentTable: each entry gives a parent cid held by this row
    // and names the local id column to fill. It lists the company and four printer references.
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(
                Company::class.java,
                ShopPrinter::class.java,
                ShopPrinter::class.java,
                ShopPrinter::class.java,
                ShopPrinter::class.java
            ),
            arrayOf(
                company_cid,
                receipt_printer_cid,
                checklist_printer_cid,
                table_qrcode_printer_cid,
                queue_printer_cid
            ),
            arrayOf(
                "company_id",
                "receipt_printer_id",
                "checklist_printer_id",
                "table_qrcode_printer_id",
                "queue_printer_id"
            )
        )
    }

    // Lists the classes that point back at a shop, again matched by position across the three
    // arrays. The second array names the column holding the shop's local id, and the third names
    // the matching column holding its cid. CompanyStaffTransfer and ShopTransfer each appear twice
    // because they refer to a shop in two column pairs, one for the source shop and one for the
    // destination shop.
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(
                ActivityLog::class.java,
                CompanyStaff::class.java,
                CompanyStaffTransfer::class.java,
                CompanyStaffTransfer::class.java,
                ShopAd::class.java,
                ShopAnnouncement::class.java,
                ShopBackupHistory::class.java,
                ShopBackupScheduler::class.java,
                ShopBankAccount::class.java,
                ShopBooking::class.java,
                ShopBookingTransaction::class.java,
                ShopCashDrawer::class.java,
                ShopCashDrawerStatement::class.java,
                ShopCustomerReview::class.java,
                ShopEvent::class.java,
                ShopEventHistory::class.java,
                ShopFeatureMenu::class.java,
                ShopInventory::class.java,
                ShopInventoryCategory::class.java,
                ShopItemType::class.java,
                ShopLeaveApplication::class.java,
                ShopMembership::class.java,
                ShopMenu::class.java,
                ShopMenuType::class.java,
                ShopNotification::class.java,
                ShopOption::class.java,
                ShopOrder::class.java,
                ShopPaymentMethod::class.java,
                ShopPettyCashTransaction::class.java,
                ShopPreference::class.java,
                ShopPrinter::class.java,
                ShopQueue::class.java,
                ShopReceipt::class.java,
                ShopReportRecording::class.java,
                ShopSafetyBox::class.java,
                ShopSection::class.java,
                ShopStatement::class.java,
                ShopTable::class.java,
                ShopTag::class.java,
                ShopTerminal::class.java,
                ShopTransfer::class.java,
                ShopTransfer::class.java,
                ShopWorkstation::class.java
            ),
            arrayOf(
                "shop_id",
                "shop_id",
                "transfer_from",
                "transfer_to",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "shop_id",
                "from_shop",
                "to_shop",
                "shop_id"
            ),
            arrayOf(
                "shop_cid",
                "shop_cid",
                "ctransfer_from",
                "ctransfer_to",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "shop_cid",
                "cfrom_shop",
                "cto_shop",
                "shop_cid"
            )
        )
    }

    // Turns a server JSON object into a Shop ready for Realm. It rewrites nested fields as
    // strings, parses the object, and then maps server ids onto local ids.
    class ShopDeserializer : JsonDeserializer<Shop> {
        /**
         * The steps run in a fixed order: flattening must come first, because Gson would fail to
         * put an array or object into a String property. The id mapping comes after parsing, since
         * it reads the parsed numbers.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Shop {
            // This is null when json is null. Gson's asJsonObject throws if json is not a JSON
            // object.
            val jsonObject = json?.asJsonObject

            // The blocks below edit the incoming JsonObject in place; addProperty replaces any
            // value already stored under the same key.
            if (jsonObject != null) {
                try {
                    // A schedule array is kept as its JSON text; for example, the array [1,2]
                    // becomes the string "[1,2]". A missing key makes get return null, and any
                    // non-array value makes asJsonArray throw. Both cases are caught, and the
                    // field becomes "[]". A value that is already a string is therefore also
                    // replaced by "[]". The other six days follow the same rule.
                    jsonObject.addProperty("monday", jsonObject.get("monday").asJsonArray.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonObject.addProperty("monday", "[]")
                }
                try {
                    jsonObject.addProperty("tuesday", jsonObject.get("tuesday").asJsonArray.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonObject.addProperty("tuesday", "[]")
                }
                try {
                    jsonObject.addProperty("wednesday", jsonObject.get("wednesday").asJsonArray.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonObject.addProperty("wednesday", "[]")
                }
                try {
                    jsonObject.addProperty("thursday", jsonObject.get("thursday").asJsonArray.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonObject.addProperty("thursday", "[]")
                }
                try {
                    jsonObject.addProperty("friday", jsonObject.get("friday").asJsonArray.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonObject.addProperty("friday", "[]")
                }
                try {
                    jsonObject.addProperty("saturday", jsonObject.get("saturday").asJsonArray.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonObject.addProperty("saturday", "[]")
                }
                try {
                    jsonObject.addProperty("sunday", jsonObject.get("sunday").asJsonArray.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonObject.addProperty("sunday", "[]")
                }

                try {
                    // Must be a JSON object to be kept as text. A missing key or any other value
                    // type falls back to "{}".
                    jsonObject.addProperty("shop_role_privilege", jsonObject.get("shop_role_privilege").asJsonObject.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonObject.addProperty("shop_role_privilege", "{}")
                }
                try {
                    // Handled the same way as shop_role_privilege. receipt_settings_simple gets no
                    // such conversion, so it must already arrive as a string or a number.
                    jsonObject.addProperty("receipt_settings", jsonObject.get("receipt_settings").asJsonObject.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    jsonObject.addProperty("receipt_settings", "{}")
                }
            }
            // A new Gson is built for each call, separate from Methods.gson. Dates are parsed with
            // defaultDateTimeFormat. The two number adapters are registered for the primitive
            // double and int types, so they apply to every numeric field of Shop. No adapter for
            // Shop is registered here, so this parse does not call back into ShopDeserializer.
            val shop: Shop = GsonBuilder()
                .setDateFormat(defaultDateTimeFormat)
                .registerTypeAdapter(Double::class.java, StringToDoubleDeserializer())
                .registerTypeAdapter(Int::class.java, StringToIntDeserializer())
                .create()
                .fromJson(jsonObject, Shop::class.java)

            // A payload without a "cid" key carries the shop's cid in its "id" field. In that case
            // the id is moved into cid and a local id is chosen. When "cid" is present, id and cid
            // are kept exactly as parsed.
            if (json?.asJsonObject?.has("cid") == false) {
                shop.cid = shop.id
                // If a shop with this cid is already stored, the parsed object takes over that
                // row's primary key. It also copies last_sync_at and the two *_local image paths
                // from the stored row. The parsed object then carries the stored values of those
                // fields, not the ones parsed from the payload.
                RealmManager.getRealm()?.let { db ->
                    getObjectWith(db, shop.cid)?.let { local ->
                        shop.id = local.id
                        shop.last_sync_at = local.last_sync_at
                        shop.icon_image_local = local.icon_image_local
                        shop.banner_image_local = local.banner_image_local
                    } ?: run {
                        // A shop not seen before gets a new local id. For example, payload id 7
                        // with no stored cid 7 and a highest stored id of 12 gives cid 7 and id
                        // 13. When no Realm is available, the local id simply equals the cid.
                        shop.id = incrementID(db)
                    }
                } ?: run { shop.id = shop.cid }
            }
            // A company_cid of 0 means the payload gave only company_id, so that value is treated
            // as the company's cid. For example, company_id 5 in the JSON, with a stored Company
            // whose cid is 5 and whose id is 2, ends as company_cid 5 and company_id 2. When no
            // such Company exists or no Realm is open, company_id stays equal to the cid.
            if (shop.company_cid == 0) {
                shop.company_cid = shop.company_id
                RealmManager.getRealm()?.let { db ->
                    Company.getObjectWith(db, shop.company_cid)?.let { object_id ->
                        shop.company_id = object_id.id
                    } ?: run { shop.company_id = shop.company_cid }
                } ?: run { shop.company_id = shop.company_cid }
            }
            // Each printer reference below follows the same rule as the company, looking the
            // printer up by cid among stored ShopPrinter rows. A printer id of 0 in the payload
            // leaves both values at 0 unless a stored printer has cid 0.
            if (shop.receipt_printer_cid == 0) {
                shop.receipt_printer_cid = shop.receipt_printer_id
                RealmManager.getRealm()?.let { db ->
                    ShopPrinter.getObjectWith(db, shop.receipt_printer_cid)?.let { object_id ->
                        shop.receipt_printer_id = object_id.id
                    } ?: run { shop.receipt_printer_id = shop.receipt_printer_cid }
                } ?: run { shop.receipt_printer_id = shop.receipt_printer_cid }
            }
            // The kitchen printer is resolved here in the same way, so its `_id` and `_cid` are
            // both set after parsing.
            if (shop.kitchen_printer_cid == 0) {
                shop.kitchen_printer_cid = shop.kitchen_printer_id
                RealmManager.getRealm()?.let { db ->
                    ShopPrinter.getObjectWith(db, shop.kitchen_printer_cid)?.let { object_id ->
                        shop.kitchen_printer_id = object_id.id
                    } ?: run { shop.kitchen_printer_id = shop.kitchen_printer_cid }
                } ?: run { shop.kitchen_printer_id = shop.kitchen_printer_cid }
            }
            if (shop.checklist_printer_cid == 0) {
                shop.checklist_printer_cid = shop.checklist_printer_id
                RealmManager.getRealm()?.let { db ->
                    ShopPrinter.getObjectWith(db, shop.checklist_printer_cid)?.let { object_id ->
                        shop.checklist_printer_id = object_id.id
                    } ?: run { shop.checklist_printer_id = shop.checklist_printer_cid }
                } ?: run { shop.checklist_printer_id = shop.checklist_printer_cid }
            }
            if (shop.table_qrcode_printer_cid == 0) {
                shop.table_qrcode_printer_cid = shop.table_qrcode_printer_id
                RealmManager.getRealm()?.let { db ->
                    ShopPrinter.getObjectWith(db, shop.table_qrcode_printer_cid)?.let { object_id ->
                        shop.table_qrcode_printer_id = object_id.id
                    } ?: run { shop.table_qrcode_printer_id = shop.table_qrcode_printer_cid }
                } ?: run { shop.table_qrcode_printer_id = shop.table_qrcode_printer_cid }
            }
            // The queue printer is the last reference resolved.
            if (shop.queue_printer_cid == 0) {
                shop.queue_printer_cid = shop.queue_printer_id
                RealmManager.getRealm()?.let { db ->
                    ShopPrinter.getObjectWith(db, shop.queue_printer_cid)?.let { object_id ->
                        shop.queue_printer_id = object_id.id
                    } ?: run { shop.queue_printer_id = shop.queue_printer_cid }
                } ?: run { shop.queue_printer_id = shop.queue_printer_cid }
            }


            // The result is a new object built by Gson and not attached to any Realm, so it is not
            // stored until it is written to one.
            return shop
        }
    }

    // Writes a Shop with the shared Methods.gson instance, not with the Gson that ShopDeserializer
    // builds. Gson's toJsonTree returns JsonNull when src is null.
    class ShopSerializer : JsonSerializer<Shop> {
        override fun serialize(src: Shop?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }
}
