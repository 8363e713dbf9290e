/*
 * Stores a record in Realm that hangs off a parent CompanyVoucher, with a day, start and end time
 * strings, use and left counts, and a status. Both the row itself and its parent link are tracked
 * as two ids: a local id and a cid. The RealmInterface methods expose these id pairs and the
 * matching parent columns. The nested Gson deserializer fills in whichever half of each pair the
 * incoming JSON lacks, by looking up rows in RealmManager.realm or by allocating a fresh local id
 * through incrementID.
 */
package com.prironix.POSERVA.realm.objects.vouchers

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

open class CompanyVoucherC3(
		@PrimaryKey
		var id: Int = 0,
		var cid: Int = 0,
		var company_voucher_id: Int = 0,
		var company_voucher_cid: Int = 0,
		var day: Int = 0,
		var start_time: String? = "",
		var end_time: String? = "",
		var use_count: Int = 0,
		var left_count: Int = 0,
		var status: Int = 1,
		var created_at: Date? = null,
		var updated_at: Date? = null,
		var deleted_at: Date? = null

) : RealmObject(), RealmInterface {

    companion object {
        /**
         * Synchronized, so two callers can never be handed the same value. The table is read only
         * while localId is 0, and after that the counter only advances in memory. For example, a
         * highest stored id of 41 yields 42 and then 43, and an empty table yields 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val c = db.where(CompanyVoucherC3::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }
            return ++localId
        }

        /**
         * Last local id handed out, shared by every caller in the process; 0 means it has not yet
         * been loaded from the table.
         */
        var localId = 0

        /**
         * Returns the first row whose cid equals the given value, or null when no row matches.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyVoucherC3? {
            return db.where(CompanyVoucherC3::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Writes newCid into the column named columnName on every row that has this object's id, using
     * a query rather than this instance's fields.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * Parallel one-entry arrays: the parent class, this row's parent local id, and the column name
     * "company_voucher_cid" paired with that id.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(
                CompanyVoucher::class.java
            ),
            arrayOf(
                company_voucher_id
            ),
            arrayOf(
                "company_voucher_cid"
            )
        )
    }

    /**
     * Mirror of getParentTable: the parent cid is paired with the local-id column name.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(
                CompanyVoucher::class.java
            ),
            arrayOf(
                company_voucher_cid
            ),
            arrayOf(
                "company_voucher_id"
            )
        )
    }

    /**
     * All three arrays are empty, so no child tables are listed.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(

            ),
            arrayOf(

            ),
            arrayOf(

            )
        )
    }

    class CompanyVoucherC3Serializer : JsonSerializer<CompanyVoucherC3> {
        /**
         * Uses the shared Methods.gson and ignores the context.
         */
        override fun serialize(src: CompanyVoucherC3?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class CompanyVoucherC3Deserializer : JsonDeserializer<CompanyVoucherC3> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CompanyVoucherC3 {
            val c = Methods.gson.fromJson(json?.asJsonObject, CompanyVoucherC3::class.java)
            // The incoming "id" is read as the cid only when the JSON has no "cid" key. The local
            // id then comes from an existing row with that cid, a new allocation, or the cid
            // itself when no Realm is open. For example, {"id":7} with a stored row of cid 7 and
            // id 3 gives id 3, cid 7.
            if (json != null && json.asJsonObject?.has("cid") == false) {
                c.cid = c.id
                val realm = RealmManager.realm
                if (realm != null) {
                    val obj = getObjectWith(realm, c.cid)
                    if (obj != null) {
                        c.id = obj.id
                    }
                    else {
                        c.id = incrementID(realm)
                    }
                }
                else {
                    c.id = c.cid
                }
            }

            // A zero parent cid means company_voucher_id carried the parent's cid. That value
            // moves over, and the local id is replaced by the matching CompanyVoucher's id, or
            // left equal to the cid when no row or Realm exists. For example, 12 with a parent row
            // of cid 12 and id 5 gives cid 12, id 5.
            if (c.company_voucher_cid == 0) {
                c.company_voucher_cid = c.company_voucher_id
                val realm = RealmManager.realm
                if (realm != null) {
                    val obj = CompanyVoucher.getObjectWith(realm, c.company_voucher_cid)
                    if (obj != null) {
                        c.company_voucher_id = obj.id
                    }
                    else {
                        c.company_voucher_id = c.company_voucher_cid
                    }
                }
                else {
                    c.company_voucher_id = c.company_voucher_cid
                }
            }
            return c
        }
    }
}
