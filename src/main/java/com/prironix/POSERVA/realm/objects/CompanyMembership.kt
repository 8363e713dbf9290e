/*
 * Realm-stored company membership record that gives sync code its local id and cid pair, its
 * parent Company link and its child ShopMembership link through RealmInterface. A shared counter
 * in the companion hands out new local ids, seeded from the highest stored id. The nested Gson
 * adapters write the object with Methods.gson. When reading JSON, they fill a missing cid and
 * company_cid from the incoming ids and then map them to local ids by looking up rows with that
 * cid in RealmManager.realm.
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
 * id is the Realm primary key and cid the paired id. company_id and company_cid hold the same kind
 * of pair for the parent Company.
 */
open class CompanyMembership(
        @PrimaryKey var id: Int = 0,
        var cid: Int = 0,
        var name: String = "",
        var desc: String = "",
        var fees: Double = 0.00,
        var fees_excluded: Double = 0.00,
        var point: Double = 0.00,
        var price: Double = 0.00,
        var validity: Int = 0,
        var validity_type: Int = 0,
        var membership_type: Int = 0,
        var membership_prefix: String = "",
        var membership_no: String = "",
        var number_arrange: String = "",
        var number_toggle: String = "",
        var company_id: Int = 0,
        var company_cid: Int = 0,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null,
        var message: String = "") : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // findAll matches every row with this id, and setInt writes newCid into the named column,
        // so columnName must be an Int field of this class.
        val parentObject = db.where(this::class.java).equalTo("id", id).findAll()
        parentObject.setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo? {
        // Lists the Company class with company_id, and names "company_cid" as the column to update
        // on this row.
        return ParentTableInfo(arrayOf(Company::class.java), arrayOf(company_id),
                arrayOf("company_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // The reverse of getParentTable: it looks up by company_cid and names "company_id" as the
        // column.
        return ParentTableCidInfo(arrayOf(Company::class.java), arrayOf(company_cid),
                arrayOf("company_id"))
    }

    /**
     * return the down table(s) related to this table
     */
    override fun getDownTable(): DownTableIdPairInfo? {
        // ShopMembership rows point back to this object through the company_membership_id and
        // company_membership_cid columns.
        return DownTableIdPairInfo(arrayOf(ShopMembership::class.java),
                arrayOf("company_membership_id"),
                arrayOf("company_membership_cid"))
    }

    companion object {

        /**
         * A value of 0 means the counter has not been seeded from the database yet.
         */
        var localId: Int = 0

        /**
         * The companion-level lock stops two callers from reading and incrementing localId at once
         * and getting the same id.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeding reads the largest stored id. If the table is empty, localId stays 0 and the
            // first id is 1. If the highest id is 7, calls return 8, then 9.
            if (localId == 0) {
                val item = db.where(CompanyMembership::class.java).sort("id", Sort.DESCENDING).findFirst()
                item?.let {
                    localId = item.id
                }
            }
            return ++localId
        }

        fun getObjectWith(db: Realm, cid: Int): CompanyMembership? {
            return db.where(CompanyMembership::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class CompanyMembershipSerializer : JsonSerializer<CompanyMembership> {
        override fun serialize(src: CompanyMembership?, typeOfSrc: Type?,
                               context: JsonSerializationContext?): JsonElement {
            // The whole object is written by Methods.gson, and the passed context is not used.
            return Methods.gson.toJsonTree(src)
        }
    }

    class CompanyMembershipDeserializer : JsonDeserializer<CompanyMembership> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?,
                                 context: JsonDeserializationContext?): CompanyMembership {
            val membership = Methods.gson.fromJson(json?.asJsonObject, CompanyMembership::class.java)
            // This runs only for a JSON object with no "cid" key. For null JSON, has() yields
            // null, the comparison is false, and the block is skipped.
            if (json?.asJsonObject?.has("cid") == false) {
                /**
                 * if not include cid, json.cid become 0, set the cid with json id
                 */
                membership.cid = membership.id

                /**
                 * if there exist the same object that have same cid with the json,
                 * replace the id with that object's id
                 * otherwise set the id automatically
                 */
                val db = RealmManager.realm
                if (db != null) {
                    val objectWithSameCid = getObjectWith(db, membership.cid)
                    // For example, JSON id 5 with no cid gives cid 5. If a stored row with cid 5
                    // has id 12, id becomes 12. Otherwise a fresh local id is used.
                    membership.id = objectWithSameCid?.id ?: incrementID(db)
                } else {
                    // if realm is null, set the same with cid
                    membership.id = membership.cid
                }
            }

            /**
             * if company_cid is not included in json, it becomes 0, set company_cid with json company_id
             */
            if (membership.company_cid == 0) {
                // A company_cid of 0 counts as absent. For example, company_id 3 gives company_cid
                // 3, and company_id becomes the id of the Company whose cid is 3, or stays 3 if
                // there is none.
                membership.company_cid = membership.company_id

                /**
                 * if there exist some company that have same cid with company_cid of the json,
                 * replace company_id of json with the company's id.
                 * otherwise set company_id with company_cid
                 */
                val db = RealmManager.realm
                if (db != null) {
                    membership.company_id = db.where(Company::class.java)
                            .equalTo("cid", membership.company_cid).findFirst()?.id
                            ?: membership.company_cid
                } else {
                    // if realm is null, set the same with cid
                    membership.company_id = membership.company_cid
                }
            }
            // The result is not yet in Realm, and only the id and company fields may have been
            // changed from the parsed JSON.
            return membership
        }
    }
}
