/*
 * Holds a Realm record linked to a CompanyDiscount parent through a local id and a cid, plus v_id
 * and type values, and handles its JSON conversion. Deserialization first parses with the shared
 * Gson. If the JSON has no cid, the parsed id becomes the cid and a local id is resolved, reusing
 * a stored row's id or taking the next value from incrementID. A zero company_discount_cid
 * triggers the same mapping for the parent reference. The RealmInterface overrides report the
 * id/cid pair and the parent link for callers that rewrite cids.
 */
package com.prironix.POSERVA.realm.objects.discounts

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

open class CompanyDiscountC9(
    id: Int = 0,
    cid: Int = 0,
    company_discount_id: Int = 0,
    company_discount_cid: Int = 0,
    v_id: Int = 0,
    type: Int = 1,
    created_at: Date? = null,
    updated_at: Date? = null,
    deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    /**
     * Local primary key, which the deserializer can reassign, so it need not equal the cid.
     */
    @PrimaryKey
    var id: Int

    var cid: Int

    /**
     * Local id of the parent CompanyDiscount; the deserializer fills it from company_discount_cid
     * when no cid is received.
     */
    var company_discount_id: Int

    var company_discount_cid: Int

    var v_id: Int

    var type: Int

    var created_at: Date?

    var updated_at: Date?

    var deleted_at: Date?

    init {
        this.id = id
        this.cid = cid
        this.company_discount_id = company_discount_id
        this.company_discount_cid = company_discount_cid
        this.v_id = v_id
        this.type = type
        this.created_at = created_at
        this.updated_at = updated_at
        this.deleted_at = deleted_at
    }

    override fun getIdPair(): IdPair = IdPair(this.id, this.cid)

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Bulk-sets the named column on rows with this id; the primary key limits this to one row, and
     * Realm requires an active write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass)
            .equalTo("id", this.id)
            .findAll()
            .setInt(columnName, newCid)
    }

    /**
     * Describes the parent link by local id, naming company_discount_cid as the column for the
     * parent's cid; getParentTableCid gives the reverse pairing.
     */
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(
            arrayOf(CompanyDiscount::class.java),
            arrayOf(company_discount_id),
            arrayOf("company_discount_cid")
        )

    override fun getParentTableCid(): ParentTableCidInfo? {
        return ParentTableCidInfo(
            arrayOf(CompanyDiscount::class.java),
            arrayOf(company_discount_cid),
            arrayOf("company_discount_id")
        )
    }

    /**
     * Empty arrays: no child tables depend on this record.
     */
    override fun getDownTable(): DownTableIdPairInfo? {
        return DownTableIdPairInfo(
            arrayOf(),
            arrayOf(),
            arrayOf()
        )
    }

    companion object {
        /**
         * Cache of the last id issued; while it is 0, the next incrementID call seeds it from the
         * highest stored id.
         */
        var localId: Int = 0

        fun getObjectWith(db: Realm, cid: Int): CompanyDiscountC9? {
            return db.where(CompanyDiscountC9::class.java).equalTo("cid", cid).findFirst()
        }

        /**
         * Synchronized, so two callers never receive the same value. Example: if the stored ids
         * reach 12, the calls return 13, then 14; if no rows exist, they start at 1.
         */
        @Synchronized fun incrementID(db: Realm): Int{
            if(localId == 0){
                val localObj = db.where(CompanyDiscountC9::class.java).sort("id", Sort.DESCENDING).findFirst()
                if(localObj != null){
                    localId = localObj.id
                }
            }
            localId += 1
            return localId
        }
    }

    class CompanyDiscountC9Deserializer : JsonDeserializer<CompanyDiscountC9> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CompanyDiscountC9 {
            val companyDiscountC9 = Methods.getGson().fromJson(json?.asJsonObject, CompanyDiscountC9::class.java)
            // Without a cid the received id is the server's; keep it as cid and resolve a local id
            if (json?.asJsonObject?.has("cid") == false) {
                companyDiscountC9.cid = companyDiscountC9.id
                val db = RealmManager.getRealm()
                if(db != null){
                    // A row already stored with this cid supplies its id, which keeps repeated
                    // imports on one row.
                    val localObj = CompanyDiscountC9.getObjectWith(db, companyDiscountC9.cid)
                    if (localObj != null) {
                        companyDiscountC9.id = localObj.id
                    }else{
                        companyDiscountC9.id  = CompanyDiscountC9.incrementID(db)
                    }
                }else{
                    // With no Realm available, the cid value doubles as the id.
                    companyDiscountC9.id = companyDiscountC9.cid
                }
            }
            // When no parent cid was received, company_discount_id is treated as the parent's cid.
            // Example: a value of 5 sets the cid to 5, and the id becomes the local
            // CompanyDiscount id for cid 5, or 5 if no such row exists.
            if(companyDiscountC9.company_discount_cid == 0){
                companyDiscountC9.company_discount_cid = companyDiscountC9.company_discount_id
                val db = RealmManager.getRealm()
                if(db != null) {
                    val localObj = CompanyDiscount.getObjectWith(db, companyDiscountC9.company_discount_cid)
                    companyDiscountC9.company_discount_id = localObj?.id ?: companyDiscountC9.company_discount_cid
                }else{
                    companyDiscountC9.company_discount_id = companyDiscountC9.company_discount_cid
                }
            }
            return companyDiscountC9
        }
    }

    class CompanyDiscountC9Serializer : JsonSerializer<CompanyDiscountC9> {
        override fun serialize(
            src: CompanyDiscountC9?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return Methods.getGson().toJsonTree(src)
        }

    }

}
