/*
 * Stores one inventory movement row in Realm and keeps two id spaces for it and for what it points
 * to: a local id and a cid. Server JSON passes through the deserializer, which copies incoming ids
 * into the cid fields and swaps in local ids found in Realm by cid, so new rows and their
 * references line up with stored ones. The RealmInterface methods expose the id pair and the
 * parent link to ShopInventory, so other code can rewrite cids later. The companion hands out
 * local ids from one shared counter that is seeded once from the table.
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
 * Each plain reference field holds a local id and its c-prefixed partner holds the matching cid;
 * the deserializer treats 0 in a c field as unset.
 */
open class ShopInventoryHistory(
        @PrimaryKey var id: Int = 0,
        var cid: Int = 0,
        var inventory_id: Int = 0,
        var inventory_cid: Int = 0,
        var reason: Int = 0,
        var remark: String = "",
        var type: Int = 0,
        var quantity: Int = 0,
        var balance: Int = 0,
        var approved_by: Int = 0,
        var capproved_by: Int = 0,
        var inserted_at: Date? = null,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null

) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair = IdPair(id, cid)

    /**
     * Only the cid changes; with id 5 and newCid 120 the pair becomes (5, 120).
     */
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Sets the named column to newCid on every stored row with this id; id is the primary key, so
     * at most one row matches, and Realm requires a write transaction for setInt.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays are parallel by index: the parent class, this row's local reference to it,
     * and the column that would take the parent's cid.
     */
    override fun getParentTable(): ParentTableInfo =
            ParentTableInfo(
                    arrayOf(ShopInventory::class.java),
                    arrayOf(inventory_id),
                    arrayOf("inventory_cid")
            )

    /**
     * Mirrors getParentTable keyed the other way: the parent's cid paired with the column holding
     * the local reference.
     */
    override fun getParentTableCid(): ParentTableCidInfo =
            ParentTableCidInfo(
                    arrayOf(ShopInventory::class.java),
                    arrayOf(inventory_cid),
                    arrayOf("inventory_id")
            )

    /**
     * Empty arrays mean no tables below this one are linked.
     */
    override fun getDownTable() : DownTableIdPairInfo =
            DownTableIdPairInfo(
                    arrayOf(),
                    arrayOf(),
                    arrayOf()
            )


    companion object {

        // Shared by both incrementID overloads; it holds the last id handed out, and the next id
        // is one more.
        var localId = 0
        private var seeded = false
        // Without an open Realm the counter only advances in memory and seeding stays pending, so
        // a later call with a Realm takes the larger of this count and the stored maximum.
        fun incrementID(): Int {
            val db = RealmManager.realm
            return if (db != null) {
                incrementID(db)
            } else {
                localId++
                localId
            }
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // The first call loads the counter from the highest stored id, keeping a larger count
            // from ids handed out without a Realm; later calls only increment in memory and never
            // re-read the table.
            if (!seeded) {
                val last = db.where(ShopInventoryHistory::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) localId = maxOf(localId, last.id)
                seeded = true
            }
            localId++
            return localId
        }

        // Looks up by cid and returns the first match, or null when none is stored.
        fun getObjectWith(db: Realm, cid: Int): ShopInventoryHistory? {
            return db.where(ShopInventoryHistory::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class ShopInventoryHistoryDeserializer: JsonDeserializer<ShopInventoryHistory> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopInventoryHistory {
            var shopInventoryHistory: ShopInventoryHistory? = null
            val jsonObject = json?.asJsonObject
            shopInventoryHistory = Methods.gson.fromJson(jsonObject, ShopInventoryHistory::class.java) as ShopInventoryHistory

            // Without a cid in the payload, the received id becomes the cid and a local id is looked up or assigned
            if(jsonObject != null && !jsonObject.has("cid")){
                shopInventoryHistory.cid = shopInventoryHistory.id
                val db = RealmManager.realm
                if(db!= null){
                    val parentInstance = ShopInventoryHistory.getObjectWith(db, shopInventoryHistory.cid)
                    // A stored row with this cid keeps its local id, so the incoming record
                    // overwrites it; an unseen cid gets a fresh local id.
                    shopInventoryHistory.id = if(parentInstance!= null) parentInstance.id else ShopInventoryHistory.incrementID(db)
                }
                else shopInventoryHistory.id = shopInventoryHistory.cid
            }

            // Parent references are tested by value rather than by key presence, and 0 means the
            // payload's inventory_id is a cid. For example, inventory_id 57 with a stored
            // ShopInventory of cid 57 and id 3 gives inventory_cid 57 and inventory_id 3; with no
            // match both stay 57.
            if(shopInventoryHistory.inventory_cid == 0){
                shopInventoryHistory.inventory_cid = shopInventoryHistory.inventory_id
                val db = RealmManager.realm
                if(db!= null){
                    val parentInstance = ShopInventory.getObjectWith(db, shopInventoryHistory.inventory_cid)
                    shopInventoryHistory.inventory_id = if(parentInstance!= null) parentInstance.id else shopInventoryHistory.inventory_cid
                }
                else shopInventoryHistory.inventory_id = shopInventoryHistory.inventory_cid
            }

            // The approving staff member is mapped the same way, through CompanyStaff by cid.
            if(shopInventoryHistory.capproved_by == 0){
                shopInventoryHistory.capproved_by = shopInventoryHistory.approved_by
                val db = RealmManager.realm
                if(db!= null){
                    val parentInstance = CompanyStaff.getObjectWith(db, shopInventoryHistory.capproved_by)
                    shopInventoryHistory.approved_by = if(parentInstance!= null) parentInstance.id else shopInventoryHistory.capproved_by
                }
                else shopInventoryHistory.approved_by = shopInventoryHistory.capproved_by
            }

            return shopInventoryHistory
        }

    }

    class ShopInventoryHistorySerializer: JsonSerializer<ShopInventoryHistory> {
        /**
         * No id mapping runs here, so the tree carries the stored local ids and cids unchanged.
         */
        override fun serialize(src: ShopInventoryHistory?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            var jsonObject = Methods.gson.toJsonTree(src)

            return jsonObject
        }

    }

}
