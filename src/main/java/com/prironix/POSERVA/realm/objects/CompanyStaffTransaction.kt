/*
 * Stores a staff money transaction in Realm under a local primary-key id plus a cid, and links it
 * to a CompanyStaff row through staff_id and staff_cid. The RealmInterface overrides expose the id
 * pair and the parent columns so code elsewhere can rewrite cids across linked rows. The nested
 * Gson deserializer handles JSON that lacks local ids. It treats the received ids as cids and
 * resolves them to local ids, either from existing rows or from the companion's synchronized
 * counter.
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
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

open class CompanyStaffTransaction(
    @PrimaryKey
    open var id: Int = 0,
    open var cid: Int = 0,
    open var staff_id: Int = 0,
    open var staff_cid: Int = 0,
    open var amount: Double = 0.0,
    open var current_balance: Double = 0.0,
    open var remark: String = "",
    open var type: Int = 0,
    open var created_at: Date? = null,
    open var updated_at: Date? = null,
    open var deleted_at: Date? = null,
) : RealmObject(), RealmInterface {


    override fun getIdPair(): IdPair = IdPair(id = id, cid = cid)
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Only rows whose id equals this object's id are updated, and id is the primary key, so at
     * most one row changes; Realm only permits setInt inside a write transaction, so callers must
     * already have one open.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java)
            .equalTo("id", id)
            .findAll()
            .setInt(columnName, newCid)
    }

    /**
     * The parent is CompanyStaff, matched here by the local staff_id, with staff_cid named as the
     * column to rewrite; getParentTableCid below swaps these, matching by staff_cid and naming
     * staff_id.
     */
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(
        arrayOf(CompanyStaff::class.java),
        arrayOf(staff_id),
        arrayOf("staff_cid")
    )

    override fun getParentTableCid(): ParentTableCidInfo = ParentTableCidInfo(
        arrayOf(CompanyStaff::class.java),
        arrayOf(staff_cid),
        arrayOf("staff_id")
    )

    /**
     * Empty arrays report that no child tables point at this one.
     */
    override fun getDownTable(): DownTableIdPairInfo = DownTableIdPairInfo(
        arrayOf(),
        arrayOf(),
        arrayOf()
    )

    class CompanyStaffTransactionSerializer : JsonSerializer<CompanyStaffTransaction> {
        override fun serialize(
            src: CompanyStaffTransaction?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // The shared Methods.gson instance is used rather than the passed context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class CompanyStaffTransactionDeserializer : JsonDeserializer<CompanyStaffTransaction> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CompanyStaffTransaction {

            val transaction = Methods.gson.fromJson(json?.asJsonObject, CompanyStaffTransaction::class.java)
        
            // Without a cid the received id is the cid; map it to a local id
            if (json?.asJsonObject?.has("cid") == false) {
                // For example, {"id": 42} without cid gives cid 42; id becomes the local id of a
                // stored row with cid 42, or a fresh counter value if none exists.
                transaction.cid = transaction.id         
                val db = RealmManager.getRealm()

                if(db != null){

                    val dbObject = getObjectWith(db, transaction.cid)
            
                    if (dbObject != null) {
                        transaction.id = dbObject.id
                    } else {
                        transaction.id = incrementID(db)
                    }
                }else{
                    // With no Realm available, id is left equal to the cid.
                    transaction.id = transaction.cid
                }
            }

            // When the staff cid is missing, the received staff_id is treated as the cid; the
            // lookup below resolves it through CompanyStaff, and if nothing matches the cid is kept as the
            // id.
            if (transaction.staff_cid == 0) {
                transaction.staff_cid = transaction.staff_id         
                val db = RealmManager.getRealm()

                if(db != null){

                    val staffDbObject = db.where(CompanyStaff::class.java)
                        .equalTo("cid", transaction.staff_cid)
                        .findFirst()
            
                    if (staffDbObject != null) {
                        transaction.staff_id = staffDbObject.id
                    } else {
                        transaction.staff_id = transaction.staff_cid
                    }
                }else{
                    transaction.staff_id = transaction.staff_cid
                }
            }
            return  transaction
        }
    }

    companion object {
        /**
         * Zero means the counter has not yet been seeded from the database; after seeding it is
         * only advanced in memory.
         */
        var localId = 0
        /**
         * Synchronized on the companion, so concurrent deserializations never receive the same id.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                // If the highest stored id is 17, the first call returns 18 and the next returns
                // 19; an empty table starts at 1.
                localId = db.where(CompanyStaffTransaction::class.java)
                    .sort("id", io.realm.Sort.DESCENDING)
                    .findFirst()?.id ?: 0
            }
            localId += 1
            return localId
        }

        /**
         * Returns the first row with this cid, or null when none exists.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyStaffTransaction? {
            return db.where(CompanyStaffTransaction::class.java)
            .equalTo("cid", cid)
            .findFirst()
        }
    }
}
