/*
 * Stores a voucher detail row in Realm that holds a local id and a cid for itself and for its
 * parent CompanyVoucher. The RealmInterface methods report these id pairs and parent links and
 * rewrite cid columns. The nested Gson deserializer treats an incoming JSON id without a cid as
 * the cid and maps it to a local id. It finds that local id through getObjectWith or takes a new
 * one from the shared localId counter in the companion object.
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

open class CompanyVoucherC5 (
    @field:PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var company_voucher_id: Int = 0,
    var company_voucher_cid: Int = 0,
    var membership_type: Int = 0,
    var user_count: Int = 0,
    var status: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null,
): RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Sets the named int column on every row whose id equals this object's id, which is at most
     * one row because id is the primary key.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java)
                .equalTo("id", id)
                .findAll()
                .setInt(columnName, newCid)
    }

    /**
     * The three arrays are index-aligned: parent class, this row's local parent id, and the column
     * holding the parent's cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
                arrayOf(CompanyVoucher::class.java),
                arrayOf(company_voucher_id),
                arrayOf("company_voucher_cid")
        )
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
                arrayOf(CompanyVoucher::class.java),
                arrayOf(company_voucher_cid),
                arrayOf("company_voucher_id")
        )
    }

    /**
     * Empty arrays mean no child tables depend on this row.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class CompanyVoucherC5Serializer: JsonSerializer<CompanyVoucherC5> {
        override fun serialize(src: CompanyVoucherC5?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = Methods.gson.toJsonTree(src)
    }

    class CompanyVoucherC5Deserializer: JsonDeserializer<CompanyVoucherC5> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CompanyVoucherC5 {
            val res = Methods.gson.fromJson(json?.asJsonObject, CompanyVoucherC5::class.java)
            // Example: {"id":42} with no cid gives cid 42; if a row with cid 42 has id 7, id
            // becomes 7 so that row is reused, otherwise the counter supplies the next id.
            if (json?.asJsonObject?.has("cid") == false) { // No cid in the JSON: use id as cid
                res.cid = res.id
                val realm = RealmManager.getRealm()
                if (realm != null)
                {
                    val objectWithId = getObjectWith(realm, res.cid)
                    if (objectWithId != null) {
                        res.id = objectWithId.id
                    } else {
                        res.id = incrementID(realm)
                    }
                } else {
                    res.id = res.cid
                }
            }

            // A zero company_voucher_cid is treated as absent, so the JSON company_voucher_id is
            // taken as the parent's cid and mapped to the parent's local id, keeping the cid
            // itself when no parent is found.
            if (res.company_voucher_cid == 0) {
                res.company_voucher_cid = res.company_voucher_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val objectWithCid = CompanyVoucher.getObjectWith(realm, res.company_voucher_cid)
                    if (objectWithCid != null) {
                        res.company_voucher_id = objectWithCid.id
                    } else {
                        res.company_voucher_id = res.company_voucher_cid
                    }
                } else {
                    res.company_voucher_id = res.company_voucher_cid
                }
            }
            return res
        }
    }

    companion object {
        /**
         * Highest id handed out so far; 0 means not yet loaded from the table.
         */
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds lazily from the largest stored id, so a maximum of 15 yields 16, then 17
            // without querying; an empty table starts at 1.
            if (localId == 0) {
                val last = db.where(CompanyVoucherC5::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) localId = last.id
            }
            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): CompanyVoucherC5? {
            return db.where(CompanyVoucherC5::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
