/*
 * Maps a tip record to Realm storage and to JSON, and links it to a staff member, a user, a shop
 * order and a receipt. Each link is stored twice, as a local id and as a cid. The deserializer
 * fills in whichever half is missing by looking the parent up by cid in the current Realm. The
 * companion hands out new local ids from a cached counter. The parent-table methods return
 * position-aligned arrays that pair each parent class with this record's value and the column to
 * rewrite.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.realm.utilities.DownTableIdPairInfo
import com.prironix.POSERVA.realm.utilities.IdPair
import com.prironix.POSERVA.realm.utilities.ParentTableCidInfo
import com.prironix.POSERVA.realm.utilities.ParentTableInfo
import com.prironix.POSERVA.realm.utilities.RealmInterface
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Type
import java.util.Date

/**
 * Explain: 小費記錄 ERD
 **/
@Suppress("PrivatePropertyName")
open class ShopTipsRecord(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var staff_id: Int = 0,
    var staff_cid: Int = 0,
    var user_id: Int = 0,
    var user_cid: Int = 0,
    var shop_order_id: Int = 0,
    var shop_order_cid: Int = 0,
    var order_receipt_id: Int = 0,
    var order_receipt_cid: Int = 0,
    var amount: Double = 0.0,
    var status: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    /**
     * Pairs the local primary key with the cid, in that order.
     */
    override fun getIdPair(): IdPair = IdPair(id, cid)
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Queries by primary key, so at most one row is matched, and writes newCid into the named
     * column. Realm requires an open write transaction for this change.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index. Entry 1 pairs user_id with CompanyStaff and "user_cid",
     * so users and staff resolve against the same table.
     */
    override fun getParentTable(): ParentTableInfo {
        val paramClasses =
            arrayOf(
                CompanyStaff::class.java,
                CompanyStaff::class.java,
                ShopOrder::class.java,
                ShopReceipt::class.java
            )
        val valueIds = arrayOf(
            staff_id,
            user_id,
            shop_order_id,
            order_receipt_id
        )
        val refColumns = arrayOf(
            "staff_cid",
            "user_cid",
            "shop_order_cid",
            "order_receipt_cid"
        )
        return ParentTableInfo(paramClasses, valueIds, refColumns)
    }

    /**
     * Mirror of getParentTable: the parent cids are paired with the local id columns they map back
     * to.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        val paramClasses =
            arrayOf(
                CompanyStaff::class.java,
                CompanyStaff::class.java,
                ShopOrder::class.java,
                ShopReceipt::class.java
            )
        val valueCids = arrayOf(
            staff_cid,
            user_cid,
            shop_order_cid,
            order_receipt_cid
        )
        val refLocalColumns = arrayOf(
            "staff_id",
            "user_id",
            "shop_order_id",
            "order_receipt_id"
        )
        return ParentTableCidInfo(paramClasses, valueCids, refLocalColumns)
    }

    /**
     * Lists no child tables, so there are no dependent rows to update.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        val paramClasses = arrayOf<Class<out RealmObject>>()
        val newLids = arrayOf<String>()
        val newCids = arrayOf<String>()
        return DownTableIdPairInfo(paramClasses, newLids, newCids)
    }

    class ShopTipsRecordSerializer : JsonSerializer<ShopTipsRecord> {
        override fun serialize(
            src: ShopTipsRecord?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopTipsRecordDeserializer : JsonDeserializer<ShopTipsRecord> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopTipsRecord {
            val parseObject =
                Methods.gson.fromJson(json?.asJsonObject, ShopTipsRecord::class.java)
            // A payload without a "cid" key carries the cid in its id field. For example,
            // {"id":42} gives cid 42. If a stored record has cid 42 and id 7, id becomes 7;
            // otherwise it gets the next local id.
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                parseObject.cid = parseObject.id
                val db = RealmManager.getRealm()
                if (db != null) {

                    val objectWith = getObjectWith(db, parseObject.cid)
                    if (objectWith != null) {
                        parseObject.id = objectWith.id
                    } else {
                        parseObject.id = incrementID(db)
                    }
                } else {
                    // With no Realm open, the local id falls back to the cid value.
                    parseObject.id = parseObject.cid
                }
            }
            // A zero cid means only the id was sent, so that id is treated as the cid. For
            // example, staff_id 5 gives staff_cid 5; if CompanyStaff with cid 5 has id 3, staff_id
            // becomes 3, and if none exists it stays 5.
            if (parseObject.staff_cid == 0) {
                parseObject.staff_cid = parseObject.staff_id
                val db = RealmManager.getRealm()
                if (db != null) {

                    val objectWith =
                        CompanyStaff.getObjectWith(db, parseObject.staff_cid)
                    if (objectWith != null) {
                        parseObject.staff_id = objectWith.id
                    } else {
                        parseObject.staff_id = parseObject.staff_cid
                    }
                } else {
                    parseObject.staff_id = parseObject.staff_cid
                }
            }
            // Same resolution as staff, also against CompanyStaff.
            if (parseObject.user_cid == 0) {
                parseObject.user_cid = parseObject.user_id
                val db = RealmManager.getRealm()
                if (db != null) {

                    val objectWith =
                        CompanyStaff.getObjectWith(db, parseObject.user_cid)
                    if (objectWith != null) {
                        parseObject.user_id = objectWith.id
                    } else {
                        parseObject.user_id = parseObject.user_cid
                    }
                } else {
                    parseObject.user_id = parseObject.user_cid
                }
            }
            // Same resolution, looked up in ShopOrder.
            if (parseObject.shop_order_cid == 0) {
                parseObject.shop_order_cid = parseObject.shop_order_id
                val db = RealmManager.getRealm()
                if (db != null) {

                    val objectWith = ShopOrder.getObjectWith(db, parseObject.shop_order_cid)
                    if (objectWith != null) {
                        parseObject.shop_order_id = objectWith.id
                    } else {
                        parseObject.shop_order_id = parseObject.shop_order_cid
                    }
                } else {
                    parseObject.shop_order_id = parseObject.shop_order_cid
                }
            }
            // Same resolution, looked up in ShopReceipt. All four parent blocks run even when the
            // record's own cid was present.
            if (parseObject.order_receipt_cid == 0) {
                parseObject.order_receipt_cid = parseObject.order_receipt_id
                val db = RealmManager.getRealm()
                if (db != null) {

                    val objectWith =
                        ShopReceipt.getObjectWith(db, parseObject.order_receipt_cid)
                    if (objectWith != null) {
                        parseObject.order_receipt_id = objectWith.id
                    } else {
                        parseObject.order_receipt_id = parseObject.order_receipt_cid
                    }
                } else {
                    parseObject.order_receipt_id = parseObject.order_receipt_cid
                }
            }
            return parseObject
        }
    }

    companion object {
        /**
         * Cached highest local id. It stays 0 until the first incrementID call seeds it.
         */
        var localId: Int = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds from the highest stored id only while the cache is 0. After that, calls only
            // add one without querying. An empty table leaves it at 0, so the first id is 1.
            if (localId == 0) {
                val last = db.where(ShopTipsRecord::class.java)
                    .sort("id", Sort.DESCENDING)
                    .findFirst()
                if (last != null) {
                    localId = last.id
                }
            }
            // Synchronized on the companion, so concurrent callers each get a distinct value. If
            // the highest stored id is 10, callers get 11, then 12.
            localId += 1
            return localId
        }

        /**
         * Returns the first record whose cid matches, or null if none exists.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopTipsRecord? {
            return db.where(ShopTipsRecord::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
