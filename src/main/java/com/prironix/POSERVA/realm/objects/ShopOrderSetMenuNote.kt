/*
 * Realm model for a note tied to one order menu, one shop note and one set section, each stored as
 * a local id plus a cid. The RealmInterface overrides hand shared code this row's id pair and its
 * parent links so that cid columns can be rewritten. The Gson deserializer turns incoming ids into
 * cids and resolves local ids through the current Realm. The companion hands out new local ids
 * from a counter that is seeded once from the highest stored id.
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

/**
 * Each parent link is held twice: the *_id field holds the local row id and the *_cid field holds
 * that row's cid, and the deserializer keeps the two in step.
 */
open class ShopOrderSetMenuNote(
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var shop_order_menu_id: Int = 0,
        var shop_order_menu_cid: Int = 0,
        var shop_order_set_section_id: Int = 0,
        var shop_order_set_section_cid: Int = 0,
        var shop_note_id: Int = 0,
        var shop_note_cid: Int = 0,
        var name: String = "",
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }
    /**
     * The query matches on the primary key, so at most one row gets newCid in columnName. Realm
     * only allows setInt on results inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        val results = db.where(this.javaClass).equalTo("id", id).findAll()
        results.setInt(columnName, newCid)
    }
    /**
     * The three arrays are parallel: index i pairs a parent class, this row's local id for it, and
     * the cid column to update here, so their order must match.
     */
    override fun getParentTable(): com.prironix.POSERVA.realm.utilities.ParentTableInfo {
        val tableArray = arrayOf(ShopOrderMenu::class.java, ShopNote::class.java, ShopOrderSetSection::class.java)
        val idArray = arrayOf(shop_order_menu_id, shop_note_id, shop_order_set_section_id)
        val columnNameArray = arrayOf<String>("shop_order_menu_cid", "shop_note_cid", "shop_order_set_section_cid")

        return com.prironix.POSERVA.realm.utilities.ParentTableInfo(tableArray, idArray, columnNameArray)
    }
    /**
     * This mirrors getParentTable but carries cids and names the local id columns to fill in, in
     * the same parent order.
     */
    override fun getParentTableCid(): com.prironix.POSERVA.realm.utilities.ParentTableCidInfo {
        val tableArray = arrayOf(ShopOrderMenu::class.java, ShopNote::class.java, ShopOrderSetSection::class.java)
        val idArray = arrayOf(shop_order_menu_cid, shop_note_cid, shop_order_set_section_cid)
        val columnNameArray = arrayOf("shop_order_menu_id", "shop_note_id", "shop_order_set_section_id")

        return com.prironix.POSERVA.realm.utilities.ParentTableCidInfo(tableArray, idArray, columnNameArray)
    }
    /**
     * Empty arrays mean no table points down from this one.
     */
    override fun getDownTable(): com.prironix.POSERVA.realm.utilities.DownTableIdPairInfo {
        val tableArray = arrayOf<Class<out RealmObject>>()
        val columnNameArray = arrayOf<String>()
        val columnNameArray2 = arrayOf<String>()
        return com.prironix.POSERVA.realm.utilities.DownTableIdPairInfo(tableArray, columnNameArray, columnNameArray2)
    }

    class ShopOrderSetMenuNoteDeserializer : JsonDeserializer<ShopOrderSetMenuNote> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopOrderSetMenuNote {

            val obj = Methods.gson.fromJson<ShopOrderSetMenuNote>(json?.asJsonObject, ShopOrderSetMenuNote::class.java)
            // Without a cid the incoming id is the server's: keep it as cid and resolve a local id
            if (json?.asJsonObject?.has("cid") == false) {
                // Example: {"id": 42} with no cid gives cid 42, then the local id becomes the id
                // of the stored row with cid 42, or a fresh id if none exists.
                obj.cid = obj.id


                val db = RealmManager.realm
                if (db != null) {
                    val tempObj = getObjectWith(db, obj.cid)
                    if (tempObj != null) {
                        obj.id = tempObj.id
                    } else {
                        obj.id = incrementID(db)
                    }
                } else {
                    // With no open Realm there is nothing to match against, so the local id simply
                    // equals the cid.
                    obj.id = obj.cid
                }
            }

            // A zero cid counts as unset. Example: shop_order_menu_id 7 with cid 0 becomes cid 7,
            // and the id becomes 3 if the local ShopOrderMenu with cid 7 has id 3, or stays 7 if
            // no such row exists.
            if (obj.shop_order_menu_cid == 0) {
                obj.shop_order_menu_cid = obj.shop_order_menu_id
                val db = RealmManager.realm
                if (db != null) {
                    val ob = ShopOrderMenu.getObjectWith(db, obj.shop_order_menu_cid)
                    if (ob != null) {
                        obj.shop_order_menu_id = ob.id
                    } else {
                        obj.shop_order_menu_id = obj.shop_order_menu_cid
                    }
                } else {
                    obj.shop_order_menu_id = obj.shop_order_menu_cid
                }
            }

            // This follows the same rule as the order menu link, resolved through ShopNote.
            if (obj.shop_note_cid == 0) {
                obj.shop_note_cid = obj.shop_note_id
                val db = RealmManager.realm
                if (db != null) {
                    val ob = ShopNote.getObjectWith(db, obj.shop_note_cid)
                    if (ob != null) {
                        obj.shop_note_id = ob.id
                    } else {
                        obj.shop_note_id = obj.shop_note_cid
                    }
                } else {
                    obj.shop_note_id = obj.shop_note_cid
                }
            }

            // This follows the same rule again, resolved through ShopOrderSetSection.
            if (obj.shop_order_set_section_cid == 0) {
                obj.shop_order_set_section_cid = obj.shop_order_set_section_id
                val db = RealmManager.realm
                if (db != null) {
                    val ob = ShopOrderSetSection.getObjectWith(db, obj.shop_order_set_section_cid)
                    if (ob != null) {
                        obj.shop_order_set_section_id = ob.id
                    } else {
                        obj.shop_order_set_section_id = obj.shop_order_set_section_cid
                    }
                } else {
                    obj.shop_order_set_section_id = obj.shop_order_set_section_cid
                }
            }

            return obj
        }
    }

    class ShopOrderSetMenuNoteSerializer : JsonSerializer<ShopOrderSetMenuNote> {
        override fun serialize(src: ShopOrderSetMenuNote?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Output is the plain Gson tree of every field, with local ids left as they are and
            // not mapped back to cids.
            val obj: JsonElement = Methods.gson.toJsonTree(src)

            return obj
        }
    }

    companion object {

        /**
         * Shared by every caller and held only in memory.
         */
        var localId: Int = 0
        /**
         * This flag keeps the Realm scan to a single run per process, after which the counter only
         * goes up.
         */
        private var seeded = false

        /**
         * With no Realm the counter goes up in memory, without the lock and without seeding.
         */
        fun incrementID(): Int {
            val db = RealmManager.realm
            if (db != null) { return incrementID(db) }
            localId++

            return localId
        }

        /**
         * Because the lock is on the companion, concurrent callers never get the same id.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (!seeded) {
                val last = db.where(ShopOrderSetMenuNote::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    // maxOf keeps ids already handed out above the stored maximum. Example:
                    // localId 2 and a top stored id of 10 give 10, so the call returns 11.
                    localId = maxOf(localId, last.id)
                }
                seeded = true
            }
            localId++
            return localId
        }

        /**
         * This returns null when no row has the cid, and the first match when several do.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopOrderSetMenuNote? {
            return db.where(ShopOrderSetMenuNote::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
