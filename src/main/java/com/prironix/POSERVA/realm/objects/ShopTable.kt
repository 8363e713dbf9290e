/*
 * Stores a shop table as a Realm object that keeps two ids for itself and for each parent (shop,
 * staff member, section): a local primary key and a cid. The RealmInterface methods describe, as
 * index-aligned arrays, which parent classes and child tables link to it and through which
 * columns. The companion object hands out local ids from one shared counter, seeded once from the
 * highest stored id. The deserializer fills the fields through Methods.gson and then maps received
 * ids to local ones, calling the companion counter and each parent's getObjectWith. The serializer
 * writes the object back through the same Gson instance.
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
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

open class ShopTable(
    @PrimaryKey
    open var id: Int = 0,
    open var cid: Int = 0,
    open var shop_id: Int = 0,
    open var shop_cid: Int = 0,
    open var user_id: Int = 0,
    open var user_cid: Int = 0,
    open var name: String = "",
    open var number: String = "",
    open var qr: String = "",
    open var seatPeople: Int = 0,
    open var splitPeople: Int = 0,
    open var status: Int = 0,
    open var type: Int = 1,
    open var start_time: Date? = null,
    open var end_time: Date? = null,
    open var count_table_used: Int = 0,
    open var shop_table_capacity: Int = 0,
    open var contact_no: Int = 0,
    open var shop_table_shape: String = "square",
    open var shop_table_location: String = "",
    open var shop_table_position: Int = 0,
    open var shop_table_coordinate: String = "",
    open var shop_section_id: Int = 0,
    open var shop_section_cid: Int = 0,
    open var call_start_time: Date? = null,
    open var call_end_time: Date? = null,
    open var created_at: Date? = null,
    open var updated_at: Date? = null,
    open var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * Only the cid changes; the local primary key id stays as it is.
     */
    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Because id is the primary key, this matches at most one stored row. Like any Realm update,
     * it must run inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index, so index 0 pairs Shop with this row's shop_id and the
     * column that holds the shop's cid. Reordering one array without the others would pair a
     * parent with the wrong column.
     */
    override fun getParentTable(): ParentTableInfo {
        val primaryClass = arrayOf(
            Shop::class.java,
            CompanyStaff::class.java,
            ShopSection::class.java
        )
        val primaryIds = arrayOf(shop_id, user_id, shop_section_id)
        val primaryColumns = arrayOf("shop_cid", "user_cid", "shop_section_cid")
        return ParentTableInfo(primaryClass, primaryIds, primaryColumns)
    }

    /**
     * This mirrors getParentTable: each parent's cid is paired with the column in this table that
     * holds that parent's local id.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        val secondaryClass = arrayOf(
            Shop::class.java,
            CompanyStaff::class.java,
            ShopSection::class.java
        )
        val secondaryCids = arrayOf(shop_cid, user_cid, shop_section_cid)
        val secondaryColumns = arrayOf("shop_id", "user_id", "shop_section_id")
        return ParentTableCidInfo(secondaryClass, secondaryCids, secondaryColumns)
    }

    /**
     * The class, id-column and cid-column arrays line up by index. ShopTableCallRecord is the one
     * child that links through table_id and table_cid rather than the shop_table_ prefixed names.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        val down = arrayOf(
            ShopBooking::class.java,
            ShopOrder::class.java,
            ShopQueue::class.java,
            ShopReceipt::class.java,
            ShopTableCallRecord::class.java,
            ShopTableHistory::class.java
        )
        val ids = arrayOf(
            "shop_table_id",
            "shop_table_id",
            "shop_table_id",
            "shop_table_id",
            "table_id",
            "shop_table_id"
        )
        val cids = arrayOf(
            "shop_table_cid",
            "shop_table_cid",
            "shop_table_cid",
            "shop_table_cid",
            "table_cid",
            "shop_table_cid"
        )
        return DownTableIdPairInfo(down, ids, cids)
    }

    override fun toString(): String {
        return "ShopTable(id=$id, cid=$cid, shop_id=$shop_id, shop_cid=$shop_cid, user_id=$user_id, " +
                "user_cid=$user_cid, name='$name', number='$number', qr='$qr', seatPeople=$seatPeople, " +
                "splitPeople=$splitPeople, status=$status, type=$type, start_time=$start_time, " +
                "end_time=$end_time, count_table_used=$count_table_used, " +
                "shop_table_capacity=$shop_table_capacity, contact_no=$contact_no, " +
                "shop_table_shape='$shop_table_shape', shop_table_location='$shop_table_location', " +
                "shop_table_position=$shop_table_position, shop_table_coordinate='$shop_table_coordinate', " +
                "shop_section_id=$shop_section_id, shop_section_cid=$shop_section_cid, " +
                "call_start_time=$call_start_time, call_end_time=$call_end_time, created_at=$created_at, " +
                "updated_at=$updated_at, deleted_at=$deleted_at)"
    }

    companion object {
        /**
         * Both incrementID overloads share this counter. It is public, so code outside this class
         * can also move it.
         */
        var localId = 0
        private var seeded = false

        /**
         * With no open Realm, the counter rises in memory without reading stored rows. The other
         * overload later keeps that value if it is higher than the stored maximum.
         */
        fun incrementID(): Int {
            val db = RealmManager.realm
            if (db != null) {
                return incrementID(db)
            } else {
                localId += 1
                return localId
            }
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // The counter is seeded once from the highest stored id. A larger localId already
            // raised by the Realm-less overload is kept, and a DESCENDING sort that finds no row
            // leaves it at 0, so the first id handed out is 1.
            if (!seeded) {
                val result = db.where(ShopTable::class.java)
                    .sort("id", Sort.DESCENDING)
                    .findFirst()
                if (result != null) {
                    localId = maxOf(localId, result.id)
                }
                seeded = true
            }
            localId += 1
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null when no row has that cid.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopTable? {
            return db.where(ShopTable::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class ShopTableDeserializer : JsonDeserializer<ShopTable> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopTable {
            val shopTable = Methods.gson
                .fromJson(json?.asJsonObject, ShopTable::class.java)

            // Without a "cid" the received id is the remote one: keep it as cid and map it to a local id.
            if (json?.asJsonObject?.has("cid") == false) {
                shopTable.cid = shopTable.id
                val realm = RealmManager.realm
                if (realm != null) {
                    val obj = ShopTable.getObjectWith(realm, shopTable.cid)
                    if (obj != null) {
                        shopTable.id = obj.id
                    } else {
                        shopTable.id = incrementID(realm)
                    }
                } else {
                    // With no Realm open, the local id simply copies the cid.
                    shopTable.id = shopTable.cid
                }
            }
            // A shop_cid of 0 means the payload carried only the remote shop id. For example,
            // shop_id 12 becomes shop_cid 12, and if the stored Shop with cid 12 has id 3, then
            // shop_id becomes 3. When no match is found, the two values stay equal.
            if (shopTable.shop_cid == 0) {
                shopTable.shop_cid = shopTable.shop_id
                val realm = RealmManager.realm
                if (realm != null) {
                    val obj = Shop.getObjectWith(realm, shopTable.shop_cid)
                    if (obj != null) {
                        shopTable.shop_id = obj.id
                    } else {
                        shopTable.shop_id = shopTable.shop_cid
                    }
                } else {
                    shopTable.shop_id = shopTable.shop_cid
                }
            }
            // The staff link is resolved the same way, through CompanyStaff.getObjectWith.
            if (shopTable.user_cid == 0) {
                shopTable.user_cid = shopTable.user_id
                val realm = RealmManager.realm
                if (realm != null) {
                    val obj = CompanyStaff.getObjectWith(realm, shopTable.user_cid)
                    if (obj != null) {
                        shopTable.user_id = obj.id
                    } else {
                        shopTable.user_id = shopTable.user_cid
                    }
                } else {
                    shopTable.user_id = shopTable.user_cid
                }
            }
            // The section link is resolved the same way. A payload with no section leaves both
            // section values at 0, after a lookup for cid 0.
            if (shopTable.shop_section_cid == 0) {
                shopTable.shop_section_cid = shopTable.shop_section_id
                val realm = RealmManager.realm
                if (realm != null) {
                    val obj = ShopSection.getObjectWith(realm, shopTable.shop_section_cid)
                    if (obj != null) {
                        shopTable.shop_section_id = obj.id
                    } else {
                        shopTable.shop_section_id = shopTable.shop_section_cid
                    }
                } else {
                    shopTable.shop_section_id = shopTable.shop_section_cid
                }
            }
            return shopTable
        }
    }

    /**
     * Unlike the deserializer, this does no id mapping, so the local ids go out as they are
     * stored.
     */
    class ShopTableSerializer : JsonSerializer<ShopTable> {
        override fun serialize(
            src: ShopTable?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // For a null source, Gson's toJsonTree returns JsonNull.
            return Methods.gson.toJsonTree(src)
        }
    }
}
