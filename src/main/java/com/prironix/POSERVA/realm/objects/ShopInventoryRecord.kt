/*
 * Stores one inventory stock-out entry in Realm, where each record has a local id and a separate
 * cid. The companion object hands out local ids by counting on from the highest stored id, and
 * finds records by cid. The interface methods list the parent tables, shop menu and staff, so
 * their id and cid columns can be matched up. The deserializer treats incoming ids as cids when no
 * cid is given, then resolves or allocates local ids from Realm.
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

open class ShopInventoryRecord(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var shop_menu_id: Int = 0,
    var shop_menu_cid: Int = 0,
    var staff_id: Int = 0,
    var staff_cid: Int = 0,
    var quantity_stock_out: Int = 0,
    var total_cost_per_unit: Double = 0.0,
    var total_selling_per_unit: Double = 0.0,
    var profit_margin: Double = 0.0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null,
) : RealmObject(), RealmInterface {
    companion object {
        /**
         * Cached last-issued local id shared across calls; 0 means it has not yet been loaded from
         * the database.
         */
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Loads the highest stored id only once. For example, if the top id is 7, calls return
            // 8, then 9; on an empty table the first call returns 1.
            if (localId == 0) {

                val value = db.where(ShopInventoryRecord::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (value != null) {
                    localId = value.id
                }
            }
            return ++localId
        }

        /**
         * Returns the first record whose cid matches, or null when none does.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopInventoryRecord? {
            return db.where(ShopInventoryRecord::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Writes newCid into the column named by columnName on rows with this record's id, which is at
     * most one row because id is the primary key.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll()
            .setInt(columnName, newCid)
    }

    /**
     * The three arrays are parallel: index 0 pairs ShopMenu with shop_menu_id and "shop_menu_cid",
     * and index 1 pairs CompanyStaff with staff_id and "staff_cid".
     */
    override fun getParentTable(): ParentTableInfo {
        val clazz = arrayOf<Class<out RealmObject>>(
            ShopMenu::class.java,
            CompanyStaff::class.java,
        )
        val id_column = arrayOf(
            shop_menu_id,
            staff_id,

            )
        val cid_column = arrayOf(
            "shop_menu_cid",
            "staff_cid",
        )
        return ParentTableInfo(clazz, id_column, cid_column)
    }

    /**
     * Mirrors getParentTable with roles swapped: it holds the cid values together with the names
     * of the id columns to fill.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        val clazz = arrayOf<Class<out RealmObject>>(
            ShopMenu::class.java,
            CompanyStaff::class.java,
        )
        val id_column = arrayOf(
            shop_menu_cid,
            staff_cid,

            )
        val cid_column = arrayOf("shop_menu_id", "staff_id")
        return ParentTableCidInfo(clazz, id_column, cid_column)


    }


    /**
     * Empty arrays mean no table lists this record as its parent.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        val pairClass = arrayOf<Class<out RealmObject>>()
        val id_column = arrayOf<String>()
        val cid_column = arrayOf<String>()
        return DownTableIdPairInfo(pairClass, id_column, cid_column)
    }


    class ShopInventoryRecordSerializer : JsonSerializer<ShopInventoryRecord> {
        override fun serialize(
            src: ShopInventoryRecord?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?,
        ): JsonElement {
            // Delegates to the shared Methods.gson instance and ignores the passed context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopInventoryRecordDeserializer : JsonDeserializer<ShopInventoryRecord>{
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopInventoryRecord {
            var deserializedObject =
                Methods.gson.fromJson(json?.asJsonObject, ShopInventoryRecord::class.java)
            val jsonObject = json?.asJsonObject
            // A missing cid means the JSON id is really the cid. For {"id":42}, cid becomes 42,
            // and id becomes the id of the stored record with cid 42, or the next local id if
            // there is none.
            if (jsonObject != null && !jsonObject.has("cid")) {
                deserializedObject.cid = deserializedObject.id
                var realm = RealmManager.getRealm()
                if (realm != null) {
                    val objWithCid = getObjectWith(realm,deserializedObject.cid)
                    deserializedObject.id = objWithCid?.id ?: incrementID(realm)

                } else {
                    // Without an open Realm, id and cid are left equal.
                    deserializedObject.id = deserializedObject.cid
                }
            }
            // A shop_menu_cid of 0 counts as unset, so shop_menu_id is taken as the cid. It is
            // mapped to the local ShopMenu id, or kept as is when no match exists.
            if (deserializedObject.shop_menu_cid == 0) {
                deserializedObject.shop_menu_cid = deserializedObject.shop_menu_id
                var realm = RealmManager.getRealm()
                if (realm != null) {
                    val obj = ShopMenu.getObjectWith(realm, deserializedObject.shop_menu_cid)
                    deserializedObject.shop_menu_id = obj?.id ?: deserializedObject.shop_menu_cid
                } else {
                    deserializedObject.shop_menu_id = deserializedObject.shop_menu_cid
                }
            }

            // Same mapping as for the shop menu, applied to the staff reference through
            // CompanyStaff.
            if (deserializedObject.staff_cid == 0) {
                deserializedObject.staff_cid = deserializedObject.staff_id
                var realm = RealmManager.getRealm()
                if (realm != null) {
                    val obj = CompanyStaff.getObjectWith(realm, deserializedObject.staff_cid)
                    deserializedObject.staff_id = obj?.id ?: deserializedObject.staff_cid
                } else {
                    deserializedObject.staff_id = deserializedObject.staff_cid
                }
            }
            return deserializedObject
        }
    }
}
