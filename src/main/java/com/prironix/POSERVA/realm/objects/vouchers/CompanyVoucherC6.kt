/*
 * Keeps a Realm record tied to one CompanyVoucher row. It holds a local id and a cid both for
 * itself and for that parent. When incoming JSON has no "cid", the deserializer treats the sent id
 * as the cid and resolves the local id from stored rows, or from incrementID for a new row. The
 * RealmInterface methods expose these pairs so the id and parent columns can be rewritten once
 * cids are known.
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

open class CompanyVoucherC6 (

    @PrimaryKey var id: Int = 0,

    var cid: Int = 0,

    var company_voucher_id: Int = 0,

    var company_voucher_cid: Int = 0,

    var pay_method: Int = 1,

    var use_count: Int = 0,

    var status: Int = 1,

    var created_at: Date? = null,

    var updated_at: Date? = null,

    var deleted_at: Date? = null

) : RealmObject(), RealmInterface{

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * The id is the primary key, so this sets columnName to newCid on at most one row; as with any
     * Realm write, it must run inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * Pairs the parent class with this row's local parent id and names company_voucher_cid as the
     * column for the parent's cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(CompanyVoucher::class.java),
            arrayOf(company_voucher_id),
            arrayOf("company_voucher_cid"))
    }

    /**
     * Mirrors getParentTable, keyed by the parent's cid and naming company_voucher_id as the local
     * column.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(CompanyVoucher::class.java),
            arrayOf(company_voucher_cid),
            arrayOf("company_voucher_id"))
    }

    override fun getDownTable() : DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    companion object {
        /**
         * A cached highest local id, where 0 means it has not yet been read from the table.
         */
        var localId : Int = 0
        /**
         * The first call seeds the cache from the largest stored id, and each call then adds one.
         * For example, a highest id of 41 yields 42 and then 43, and an empty table yields 1.
         */
        @Synchronized fun incrementID(db: Realm): Int {
            if(localId == 0) {
                val c = db.where(CompanyVoucherC6::class.java).sort("id", Sort.DESCENDING).findFirst()
                if(c != null)
                    localId = c.id
            }
            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int) : CompanyVoucherC6? {
            return db.where(CompanyVoucherC6::class.java).equalTo("cid", cid).findFirst()
        }
    }

    //Serializer and deserializer
    class CompanyVoucherC6Serializer : JsonSerializer<CompanyVoucherC6> {
        override fun serialize(src: CompanyVoucherC6?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class CompanyVoucherC6Deserializer : JsonDeserializer<CompanyVoucherC6> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CompanyVoucherC6 {
            val c : CompanyVoucherC6 = Methods.gson.fromJson(json?.asJsonObject, CompanyVoucherC6::class.java)

            //Set the local id and cid
            if(json?.asJsonObject?.has("cid") == false) {
                // Without a "cid" key, the incoming id is the server's id, so it becomes the cid.
                c.cid = c.id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val o : CompanyVoucherC6? = getObjectWith(realm, c.cid)
                    if (o != null)
                        // A stored row with this cid keeps its local id, so the same record always
                        // maps to one local id.
                        c.id = o.id
                    else
                        c.id = incrementID(realm)
                }
                else
                    c.id = c.cid
            }

            // A zero parent cid means the JSON sent only the server's parent id. That id moves to
            // company_voucher_cid and is swapped for the local CompanyVoucher id if that parent is
            // stored.
            if(c.company_voucher_cid == 0) {
                c.company_voucher_cid = c.company_voucher_id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val o : CompanyVoucher? = CompanyVoucher.getObjectWith(realm, c.company_voucher_cid)
                    if (o != null)
                        c.company_voucher_id = o.id
                    else
                        c.company_voucher_id = c.company_voucher_cid
                }
                else
                    c.company_voucher_id = c.company_voucher_cid
            }

            return c
        }
    }

}
