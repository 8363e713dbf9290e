/*
 * Stores a Realm record linked to a CompanyVoucher, and provides Gson adapters that reconcile the
 * local primary key with the cid key used in JSON. When JSON has no "cid" key, the deserializer
 * treats the incoming "id" as the cid. It then takes the local id from a stored row with that cid,
 * or draws a new one from the companion counter. Links to the parent CompanyVoucher are mapped the
 * same way. The RealmInterface methods report this row's id pair and its parent columns, so the
 * parent cid can be rewritten through setParentCid; no child tables are declared.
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

open class CompanyVoucherC1(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var company_voucher_id: Int = 0,
    var company_voucher_cid: Int = 0,
    var type: Int = 1,
    var day: Int = 0,
    var day2: Int = 0,
    var month2: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
): RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * The query matches on the primary key, so at most one row gets newCid in columnName; as with
     * any Realm write, a write transaction must be open.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id",id).findAll().setInt(columnName,newCid)
    }

    /**
     * Pairs the parent class with this row's local parent id and names "company_voucher_cid" as
     * the column to update; getParentTableCid mirrors this with the cid and the id column.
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

    class CompanyVoucherC1Deserializer : JsonDeserializer<CompanyVoucherC1> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): CompanyVoucherC1 {
            val c = Methods.gson.fromJson(json?.asJsonObject, CompanyVoucherC1::class.java)
            // Only true for a JSON object without "cid"; a null json makes the comparison false,
            // and the object is returned as Gson built it.
            if (json?.asJsonObject?.has("cid")?.not() == true) {
                c.cid = c.id
                // Example: {"id": 57} with a stored row of cid 57 and id 3 gives cid 57, id 3;
                // with no such row, id comes from incrementID; with no Realm, id stays 57.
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
            // A zero cid means only company_voucher_id was sent; it is treated as the parent's cid
            // and swapped for the parent's local id, or kept as is if the parent isn't stored.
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

    class CompanyVoucherC1Serializer : JsonSerializer<CompanyVoucherC1> {
        override fun serialize(
            src: CompanyVoucherC1,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    companion object {
        /**
         * Last local id handed out; 0 means it has not yet been seeded from the table.
         */
        var localId = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId==0) {
                val c=db.where<CompanyVoucherC1>().sort("id", Sort.DESCENDING).findFirst()
                if (c!=null) {
                    localId=c.id
                }
            }
            localId++;
            return localId
        }

        fun getObjectWith(db: Realm, cid:Int): CompanyVoucherC1? {

            return db.where<CompanyVoucherC1>().equalTo("cid",cid).findFirst()
        }
    }
}
