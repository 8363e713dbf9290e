/*
 * Realm model for an inventory item owned by a company. It keeps two ids: id, the local primary
 * key, and cid, plus the matching company_id/company_cid link to Company. The RealmInterface
 * methods let other code read the id pair, rewrite cids, and find the parent Company link; there
 * are no child tables. The Gson deserializer turns incoming JSON ids into cids and maps them to
 * local ids. The serializer writes the object back out through the shared Gson.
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

open class CompanyInventory(@PrimaryKey var id: Int = 0,
                            var cid: Int = 0,
                            var name: String = "",
                            var quantity: Int = 0,
                            var cost: Double = 0.0,
                            var threshold: Int = 0,
                            var barcode: String = "",
                            var status: Int = 0,
                            var company_id: Int = 0,
                            var company_cid: Int = 0,
                            var created_at: Date? = null,
                            var updated_at: Date? = null,
                            var deleted_at: Date? = null,
                            var last_update: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(this.id, this.cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Updates the given column on the rows of this class whose id matches this object. Like any
     * Realm change, this must run inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int){
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index: the parent class, this row's local parent id, and the
     * column here that takes the parent's cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
                arrayOf(Company::class.java),
                arrayOf(company_id),
                arrayOf("company_cid")
        )
    }

    /**
     * This is the reverse lookup: find the Company by company_cid and write its local id into
     * company_id.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
                arrayOf(Company::class.java),
                arrayOf(company_cid),
                arrayOf("company_id")
        )
    }

    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
                arrayOf(),
                arrayOf(),
                arrayOf()
        )
    }

    companion object {

        /**
         * Zero means the cache has not been seeded yet.
         */
        var localId : Int = 0; //last assigned local id

        /**
         * The first call seeds the cache from the highest stored id. For example, with a top id of
         * 41 it returns 42, then 43. With an empty table it returns 1. Once the cache is non-zero,
         * the table is not read again.
         */
        @Synchronized
        fun incrementID(db: Realm) : Int{
            if (localId == 0) {
                val last = db.where(CompanyInventory::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    localId = last.id
                }
            }
            localId++
            return localId
        }

        /**
         * Returns the first row with this cid, or null if there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyInventory? {
            return db.where(CompanyInventory::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class CompanyInventoryDeserializer : JsonDeserializer<CompanyInventory> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CompanyInventory {
            val obj = Methods.gson.fromJson(json?.asJsonObject, CompanyInventory::class.java)
            // check if element has cid
            if (json?.asJsonObject?.has("cid") == false) {
                // A JSON id sent without a cid is treated as the cid. For example, JSON id 7 gives
                // cid 7. If a local row with cid 7 has id 12, id becomes 12; otherwise a fresh
                // local id is allocated. Without a Realm, id stays 7.
                obj.cid = obj.id
                //check cid if exist in db
                val db = RealmManager.getRealm()
                if (db != null) {
                    val exist = getObjectWith(db, obj.cid)
                    if (exist != null){
                        obj.id = exist.id
                    } else {
                        obj.id = incrementID(db)
                    }
                } else {
                    obj.id = obj.cid
                }
            }

            // check if company cid is set
            if (obj.company_cid == 0) {
                obj.company_cid = obj.company_id
                //check shopid if exist in db
                val db = RealmManager.getRealm()
                if (db != null) {
                    val exist = Company.getObjectWith(db, obj.company_cid)
                    if (exist != null){
                        obj.company_id = exist.id
                    } else {
                        obj.company_id = obj.company_cid
                    }
                } else {
                    obj.company_id = obj.company_cid
                }
            }

            return obj
        }
    }

    class CompanyInventorySerializer : JsonSerializer<CompanyInventory> {
        override fun serialize(src: CompanyInventory?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // The object is written field by field through the shared Gson instance, so the local
            // id and cid appear as stored.
            return Methods.gson.toJsonTree(src)
        }
    }
}
