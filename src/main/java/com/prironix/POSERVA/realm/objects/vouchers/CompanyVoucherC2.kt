/*
 * Holds a Realm record with start_time, end_time, use_count and status for a CompanyVoucher, plus
 * Gson adapters that translate between JSON ids and local primary keys. Deserialization of JSON
 * lacking a "cid" key moves "id" into cid and assigns a local id: either the id of the stored row
 * that already has that cid, or the next value of the companion counter. company_voucher_id is
 * mapped to the parent's local id in the same way. The RealmInterface overrides expose the id pair
 * and the parent link columns, so a later cid change can be written through setParentCid.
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
import io.realm.kotlin.where
import java.lang.reflect.Type
import java.util.Date

open class CompanyVoucherC2(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var company_voucher_id:Int = 0,
    var company_voucher_cid: Int = 0,
    var start_time:String? = null,
    var end_time:String? = null,
    var use_count :Int = 0,
    var status : Int = 1,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
): RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * Updates columnName on rows with this object's primary key (one at most); it needs an open
     * Realm write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id",id).findAll().setInt(columnName,newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(CompanyVoucher::class.java),
            arrayOf(company_voucher_id),
            arrayOf("company_voucher_cid")
        )
    }

    /**
     * Mirror of getParentTable: it gives the parent cid and names "company_voucher_id" as the
     * column tied to it.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(CompanyVoucher::class.java),
            arrayOf(company_voucher_cid),
            arrayOf("company_voucher_id")
        )
    }

    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(),
            arrayOf(),
            arrayOf()
        )
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    class CompanyVoucherC2Deserializer : JsonDeserializer<CompanyVoucherC2> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): CompanyVoucherC2 {
            val c = Methods.gson.fromJson(json?.asJsonObject, CompanyVoucherC2::class.java)
            // The == true check keeps a null or cid-bearing payload on the path where Gson's
            // values are used unchanged.
            if (json?.asJsonObject?.has("cid")?.not() == true) {
                c.cid = c.id
                // Example: {"id": 12} where a stored row has cid 12 and id 5 becomes cid 12, id 5;
                // an unseen cid gets a fresh id; without a Realm, the id remains 12.
                c.id = RealmManager.getRealm().let {
                    if(it!=null) {
                        val o = getObjectWith(it, c.cid)
                        if (o != null) {
                            o.id
                        } else {
                            incrementID(it)
                        }
                    } else {
                        c.cid
                    }
                }
            }
            // If company_voucher_cid is 0, the sent parent id is read as a cid. It is resolved
            // through CompanyVoucher.getObjectWith, and the cid itself is used when no parent is
            // found.
            if (c.company_voucher_cid==0) {
                c.company_voucher_cid = c.company_voucher_id
                c.company_voucher_id = RealmManager.getRealm().let {
                    if (it != null) {
                        val o = CompanyVoucher.getObjectWith(it, c.company_voucher_cid)
                        o?.id ?: c.company_voucher_cid
                    } else {
                        c.company_voucher_cid
                    }
                }
            }
            return c
        }
    }

    class CompanyVoucherC2Serializer : JsonSerializer<CompanyVoucherC2> {
        override fun serialize(
            src: CompanyVoucherC2,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // Emits every field through Methods.gson with no remapping, so the output carries both
            // the local id and the cid.
            return Methods.gson.toJsonTree(src)
        }
    }

    companion object {
        /**
         * Counter cache for local ids, separate from CompanyVoucherC1's; zero triggers seeding.
         */
        var localId = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId==0) {
                val c=db.where<CompanyVoucherC2>().sort("id", Sort.DESCENDING).findFirst()
                if (c!=null) {
                    localId=c.id
                }
            }
            localId++;
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null when there is none.
         */
        fun getObjectWith(db: Realm, cid:Int): CompanyVoucherC2? {

            return db.where<CompanyVoucherC2>().equalTo("cid",cid).findFirst()
        }
    }
}
