/*
 * Defines a Realm record that ties a ShopDiscount to a receipt and to one target row, storing a
 * discount amount and timestamps. Each link is kept as a local id plus a cid, and the cid holds
 * the id that arrived in a payload. The deserializer turns incoming ids into local ids, using
 * incrementID when no stored record matches. The RealmInterface methods list the parent tables
 * with the matching ids and column names, so other code can fill one column from the other.
 */
package com.prironix.POSERVA.realm.objects.discounts

import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMembership
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.prironix.POSERVA.realm.objects.ShopReceipt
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
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Type
import java.util.Date

open class ShopDiscountRecord(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var shop_discount_id: Int = 0,
    var shop_discount_cid: Int = 0,
    var target_id: Int = 0,
    var target_cid: Int = 0,
    var discount_amount: Double = 0.0,
    var order_receipt_id: Int = 0,
    var order_receipt_cid: Int = 0,
    var target_id_type: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var voided_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    companion object {
        /**
         * Cache of the last id handed out; zero means it has not been seeded from the table yet.
         */
        var localId: Int = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                db.where(ShopDiscountRecord::class.java).sort("id", Sort.DESCENDING)
                    .findFirst()?.let {
                        localId = it.id
                    }
            }
            localId++
            return localId
        }

        /**
         * Returns the first stored record whose cid matches, or null if there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopDiscountRecord? {
            return db.where(ShopDiscountRecord::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class ShopDiscountRecordDeserializer : JsonDeserializer<ShopDiscountRecord> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopDiscountRecord {
            val shopDiscountRecord = Methods.gson.fromJson(json?.asJsonObject, ShopDiscountRecord::class.java)

            // Without a cid in the payload, the received id becomes the cid and a local id is assigned
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                shopDiscountRecord.cid = shopDiscountRecord.id
                // Without an open Realm nothing can be looked up, so the local id is left equal to
                // the cid.
                RealmManager.realm?.let { db ->
                    getObjectWith(db, shopDiscountRecord.cid)?.let {
                        // Reusing the stored record's id keeps one local id per cid across
                        // repeated imports.
                        shopDiscountRecord.id = it.id
                    } ?: run {
                        shopDiscountRecord.id = incrementID(db)
                    }
                } ?: run { shopDiscountRecord.id = shopDiscountRecord.cid }
            }

            // A zero cid means the payload carried only the discount's incoming id. For example,
            // shop_discount_id 7 with a stored ShopDiscount of cid 7 and id 3 ends as cid 7 and id
            // 3. With no match the id stays 7.
            if (shopDiscountRecord.shop_discount_cid == 0) {
                shopDiscountRecord.shop_discount_cid = shopDiscountRecord.shop_discount_id
                RealmManager.realm?.let { db ->
                    ShopDiscount.getObjectWith(db, shopDiscountRecord.shop_discount_cid)?.let {
                        shopDiscountRecord.shop_discount_id = it.id
                    } ?: run { shopDiscountRecord.shop_discount_id = shopDiscountRecord.shop_discount_cid }
                } ?: run { shopDiscountRecord.shop_discount_id = shopDiscountRecord.shop_discount_cid }
            }

            return shopDiscountRecord
        }
    }
    class ShopDiscountRecordSerializer : JsonSerializer<ShopDiscountRecord> {
        override fun serialize(
            src: ShopDiscountRecord?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Writes every stored field, local ids included, through the shared Gson instance.
            return Methods.gson.toJsonTree(src)
        }
    }
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }
    /**
     * Only the cid changes; the local primary key stays as it is.
     */
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Matches by primary key, so at most one row changes. Realm requires this to run inside a
        // write transaction.
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)
    }
    override fun getParentTable(): ParentTableInfo {
        val tableList = mutableListOf<Class<out RealmObject>>(
            ShopDiscount::class.java,
            ShopReceipt::class.java
        )
        // Index 0 is the discount, 1 is the receipt and 2 is the target. The ids, the column names
        // and tableList must keep this same order.
        val parentIds = arrayOf(shop_discount_id, order_receipt_id, target_id)
        val columnNames = arrayOf("shop_discount_cid", "order_receipt_cid", "target_cid")
        // The target table depends on target_id_type
        when (target_id_type) {
            0 -> tableList.add(ShopReceipt::class.java)
            1 -> tableList.add(ShopOrder::class.java)
            2 -> tableList.add(ShopOrderMenu::class.java)
            3 -> tableList.add(ShopOrderMenuOption::class.java)
            4 -> tableList.add(ShopOrderMenuPreference::class.java)
            5 -> tableList.add(ShopOrderMembership::class.java)
            else -> tableList.add(ShopReceipt::class.java)
        }
        val parentTables = tableList.toTypedArray()
        return ParentTableInfo(parentTables, parentIds, columnNames)
    }
    override fun getParentTableCid(): ParentTableCidInfo {
        val tableList = mutableListOf<Class<out RealmObject>>(
            ShopDiscount::class.java,
            ShopReceipt::class.java
        )
        // Mirrors getParentTable with the roles swapped: it holds cids, and the named columns are
        // the local id columns to fill.
        val parentCids = arrayOf(shop_discount_cid, order_receipt_cid, target_cid)
        val columnNames = arrayOf("shop_discount_id", "order_receipt_id", "target_id")
        when (target_id_type) {
            0 -> tableList.add(ShopReceipt::class.java)
            1 -> tableList.add(ShopOrder::class.java)
            2 -> tableList.add(ShopOrderMenu::class.java)
            3 -> tableList.add(ShopOrderMenuOption::class.java)
            4 -> tableList.add(ShopOrderMenuPreference::class.java)
            5 -> tableList.add(ShopOrderMembership::class.java)
            else -> tableList.add(ShopReceipt::class.java)
        }
        val parentTables = tableList.toTypedArray()
        return ParentTableCidInfo(parentTables, parentCids, columnNames)
    }
    override fun getDownTable(): DownTableIdPairInfo {
        // Nothing references this record as a parent, so all three arrays are empty.
        return DownTableIdPairInfo(
            emptyArray(), emptyArray(), emptyArray()
        )
    }
}
