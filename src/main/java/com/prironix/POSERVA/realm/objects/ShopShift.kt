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
 * One staff member's shift on a cash drawer. status is 1 while the shift is open and 0 once it has
 * ended; the *_short fields hold counted minus expected amounts, negative for a shortage.
 */
open class ShopShift(
        @PrimaryKey
        open var id: Int = 0,
        open var cid: Int = 0,
        open var cash_drawer_id: Int = 0,
        open var cash_drawer_cid: Int = 0,
        open var staff_id: Int = 0,
        open var staff_cid: Int = 0,
        open var start_shift: Date? = null,
        open var end_shift: Date? = null,
        open var start_shift_bal: Double = 0.0,
        open var end_shift_bal: Double = 0.0,
        open var cc_start_shift_bal: Double = 0.0,
        open var cc_end_shift_bal: Double = 0.0,
        open var wallet_start_shift_bal: Double = 0.0,
        open var wallet_end_shift_bal: Double = 0.0,
        open var status: Int = 0,
        open var created_at: Date? = null,
        open var updated_at: Date? = null,
        open var cash_short: Double = 0.0,
        open var cc_short: Double = 0.0,
        open var wallet_short: Double = 0.0,
        open var is_respond: Int = 0,
        open var deleted_at: Date? = null,
        open var push_token: String = ""

) : RealmObject(), RealmInterface {
    /**
     * id is the local key and cid the matching server id; the deserializer below keeps the two
     * apart.
     */
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * Only cid changes, so rows that point here through the local id stay linked.
     */
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Writes the column on the stored row with this object's id.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // id is the primary key, so at most one row changes; nothing is written when this object's
        // id is not stored yet.
        db.where(this.javaClass).equalTo("id", id)
                .findAll().setInt(columnName, newCid)
    }

    /**
     * Index-aligned: the drawer and the staff who opened the shift, with the cid columns to fill.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(ShopCashDrawer::class.java, CompanyStaff::class.java),
                arrayOf(cash_drawer_id, staff_id), arrayOf("cash_drawer_cid", "staff_cid"))
    }

    /**
     * The same parents seen from the cid side, with the local id columns to fill.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopCashDrawer::class.java, CompanyStaff::class.java),
                arrayOf(cash_drawer_cid, staff_cid), arrayOf("cash_drawer_id", "staff_id"))
    }

    /**
     * Statements, receipts and refunds point back here through shift_id and shift_cid.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        // The three arrays are index-aligned, one entry per child table.
        return DownTableIdPairInfo(arrayOf(ShopCashDrawerStatement::class.java, ShopReceipt::class.java, ShopReceiptRefundDetail::class.java),
                arrayOf("shift_id", "shift_id", "shift_id"),
                arrayOf("shift_cid", "shift_cid", "shift_cid"))
    }

    companion object {
        /**
         * 0 means not yet seeded. Ids live only in memory, so an id handed out but never saved is
         * skipped, not reused.
         */
        var localId: Int = 0

        /**
         * The first call seeds the counter from the highest stored id; an empty table gives 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val shopShift = db.where(ShopShift::class.java)
                        .sort("id", Sort.DESCENDING).findFirst()
                if (shopShift != null)
                    localId = shopShift.id
            }
            // With a highest stored id of 41, the first call gives 42 and the next 43.
            localId++
            return localId
        }

        /**
         * Looks up by server id; the first match is returned when several share a cid.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopShift? {
            return db.where(ShopShift::class.java)
                    .equalTo("cid", cid).findFirst()
        }
    }

    class ShopShiftDeserializer : JsonDeserializer<ShopShift> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopShift {
            // A null json gives a null shift here, and the !! at the end then throws.
            val shopShift: ShopShift? = Methods.gson.fromJson(json?.asJsonObject, ShopShift::class.java)
            if (json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {
                // No cid in the JSON: the given id is the server id, and a local id is looked up
                // or assigned
                shopShift?.cid = shopShift?.id ?: 0
                // Without an open Realm nothing can be looked up, so the server id doubles as the
                // local id.
                val db: Realm? = RealmManager.realm
                if (db != null) {
                    val obj: ShopShift? = getObjectWith(db, shopShift?.cid ?: 0)
                    if (obj != null) {
                        shopShift?.id = obj.id
                    } else {
                        // The server id is new here, so a fresh local id is assigned and the cid
                        // keeps the server id.
                        shopShift?.id = incrementID(db)
                    }
                } else {
                    shopShift?.id = shopShift?.cid ?: 0
                }
            }
            // cash_drawer_cid 0 means cash_drawer_id holds the server id: it becomes the cid and
            // the id is swapped for the local drawer's, or kept when none is stored.
            if (shopShift?.cash_drawer_cid == 0) {
                shopShift.cash_drawer_cid = shopShift.cash_drawer_id
                val db: Realm? = RealmManager.realm
                if (db != null) {
                    val parent = ShopCashDrawer.getObjectWith(db, shopShift.cash_drawer_cid)
                    if (parent != null) shopShift.cash_drawer_id = parent.id
                    else shopShift.cash_drawer_id = shopShift.cash_drawer_cid
                } else {
                    shopShift.cash_drawer_id = shopShift.cash_drawer_cid
                }
            }
            // Same remapping for the staff.
            if (shopShift?.staff_cid == 0) {
                shopShift.staff_cid = shopShift.staff_id
                val db: Realm? = RealmManager.realm
                if (db != null) {
                    val parent = CompanyStaff.getObjectWith(db, shopShift.staff_cid)
                    if (parent != null) shopShift.staff_id = parent.id
                    else shopShift.staff_id = shopShift.staff_cid
                } else {
                    shopShift.staff_id = shopShift.staff_cid
                }
            }

            // Reached with null only when the JSON itself was null.
            return shopShift!!
        }
    }

    class ShopShiftSerializer : JsonSerializer<ShopShift> {
        override fun serialize(src: ShopShift?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Writes every field as stored, local id and cid both.
            return Methods.gson.toJsonTree(src)
        }
    }
}
