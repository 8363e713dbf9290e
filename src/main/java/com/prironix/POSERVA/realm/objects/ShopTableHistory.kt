/*
 * Defines a Realm record tied to one ShopTable, with a people count and timestamps, that carries
 * both a local id and a cid. The RealmInterface overrides name the ShopTable columns for the id
 * and the cid. Deserialization turns a record without a cid into a local one, then converts its
 * table reference in the same way. New ids come from a process-wide counter in the companion.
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

open class ShopTableHistory(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var shop_table_id: Int = 0,
    var shop_table_cid: Int = 0,
    var no_of_people: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * Index-aligned arrays pair ShopTable with this row's shop_table_id value and with
     * shop_table_cid, the column that holds the matching cid.
     */
    override fun getParentTable(): ParentTableInfo {
        val tables = arrayOf(
            ShopTable::class.java
        )
        val ids = arrayOf(
            shop_table_id
        )
        val cids = arrayOf(
            "shop_table_cid"
        )
        return ParentTableInfo(tables, ids, cids)
    }

    /**
     * Mirror of getParentTable: pairs ShopTable with the stored shop_table_cid value and names
     * shop_table_id as the other column.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        val tables = arrayOf(
            ShopTable::class.java
        )
        val ids = arrayOf(
            this.shop_table_cid
        )
        val colNames = arrayOf(
            "shop_table_id"
        )
        return ParentTableCidInfo(tables, ids, colNames)
    }

    /**
     * Empty arrays mean no dependent tables are listed for this record.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Writes newCid into the named column of the stored row with this id. Because id is the
     * primary key, at most one row changes, and Realm requires an open write transaction here.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }


    class ShopTableHistorySerializer : JsonSerializer<ShopTableHistory> {

        override fun serialize(src: ShopTableHistory?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {

            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopTableHistoryDeserializer : JsonDeserializer<ShopTableHistory> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopTableHistory {

            val shopTableHistory = Methods.gson.fromJson(json?.asJsonObject, ShopTableHistory::class.java)

            // A missing cid key marks the incoming id as a cid. For example, id 40 with a stored
            // row of cid 40 and id 3 becomes id 3, cid 40. With no such row, incrementID supplies
            // the id, and without a realm the id stays 40.
            if (json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {

                shopTableHistory.cid = shopTableHistory.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val shopTableHistoryOld = ShopTableHistory.getObjectWith(db, shopTableHistory.cid)
                    if (shopTableHistoryOld != null) {
                        shopTableHistory.id = shopTableHistoryOld.id
                    } else {
                        shopTableHistory.id = ShopTableHistory.incrementID(db)
                    }
                } else {
                    shopTableHistory.id = shopTableHistory.cid
                }
            }

            // table cid
            if (shopTableHistory.shop_table_cid == 0) {

                // shop_table_id is looked up as a ShopTable cid and replaced by that table's local
                // id. If no table or no realm is found, it is left unchanged.
                shopTableHistory.shop_table_cid = shopTableHistory.shop_table_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val table = ShopTable.getObjectWith(db, shopTableHistory.shop_table_cid)
                    if (table != null) {
                        shopTableHistory.shop_table_id = table.id
                    } else {
                        shopTableHistory.shop_table_id = shopTableHistory.shop_table_cid
                    }
                } else {
                    shopTableHistory.shop_table_id = shopTableHistory.shop_table_cid
                }
            }

            return shopTableHistory
        }
    }


    companion object {

        var localId = 0

        /**
         * Reads the stored maximum only while localId is 0: a maximum of 12 makes the first call
         * return 13 and the next 14. Synchronization keeps concurrent callers from receiving the
         * same value.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {

            if (localId == 0) {

                val objectOld = db.where(ShopTableHistory::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (objectOld != null) {
                    localId = objectOld.id
                }
            }

            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopTableHistory? {
            return db.where(ShopTableHistory::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
