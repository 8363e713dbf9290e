/*
 * Models a Realm record that points at one CompanyVoucher row and carries v_id and type. Like its
 * sibling voucher records, it keeps local id and cid pairs for itself and its parent.
 * Deserialization fills in missing halves of those pairs by querying the database through
 * RealmManager. When no Realm is available, each local id simply copies its cid.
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

open class CompanyVoucherC9 (

    @PrimaryKey var id: Int = 0,

    var cid: Int = 0,

    var company_voucher_id: Int = 0,

    var company_voucher_cid: Int = 0,

    var v_id: Int = 0,

    var type: Int = 1,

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
     * This writes newCid into columnName for the row with this primary key. Realm requires an open
     * write transaction around it.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * Reports CompanyVoucher as the only parent, with company_voucher_id as the stored reference
     * and company_voucher_cid as the column to update.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(CompanyVoucher::class.java),
            arrayOf(company_voucher_id),
            arrayOf("company_voucher_cid"))
    }

    /**
     * Gives the cid-based view of the same parent, naming company_voucher_id as the column to
     * fill.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(CompanyVoucher::class.java),
            arrayOf(company_voucher_cid),
            arrayOf("company_voucher_id"))
    }

    /**
     * No child tables are reported for this class.
     */
    override fun getDownTable() : DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    companion object {
        /**
         * This value is shared by every caller in this class and stays 0 until incrementID first
         * reads the table.
         */
        var localId : Int = 0
        /**
         * The value is lazily seeded from the row with the highest id and then incremented. For
         * example, if the stored ids are 3 and 7, the calls return 8, 9 and so on. The lock is on
         * the companion, so two calls never get the same number.
         */
        @Synchronized fun incrementID(db: Realm): Int {
            if(localId == 0) {
                val c = db.where(CompanyVoucherC9::class.java).sort("id", Sort.DESCENDING).findFirst()
                if(c != null)
                    localId = c.id
            }
            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int) : CompanyVoucherC9? {
            return db.where(CompanyVoucherC9::class.java).equalTo("cid", cid).findFirst()
        }
    }

    //Serializer and deserializer
    class CompanyVoucherC9Serializer : JsonSerializer<CompanyVoucherC9> {
        override fun serialize(src: CompanyVoucherC9?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class CompanyVoucherC9Deserializer : JsonDeserializer<CompanyVoucherC9> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CompanyVoucherC9 {
            val c : CompanyVoucherC9 = Methods.gson.fromJson(json?.asJsonObject, CompanyVoucherC9::class.java)

            //Set the local id and cid
            if(json?.asJsonObject?.has("cid") == false) {
                // If the JSON lacks "cid", the id that arrived is the server's, so it is stored as
                // the cid before a local id is found.
                c.cid = c.id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val o : CompanyVoucherC9? = getObjectWith(realm, c.cid)
                    if (o != null)
                        // An existing row with the same cid supplies its local id, and an unseen
                        // cid gets a fresh one from incrementID.
                        c.id = o.id
                    else
                        c.id = incrementID(realm)
                }
                else
                    c.id = c.cid
            }

            // If the parent cid is 0, the parent id from the JSON is treated as a cid. It is then
            // resolved to a local CompanyVoucher id when that parent is stored, and kept as-is
            // otherwise.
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
