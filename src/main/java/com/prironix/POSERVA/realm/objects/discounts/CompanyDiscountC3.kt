/*
 * Stores a Realm record tied to a parent CompanyDiscount, holding a day, a start and end time, use
 * and left counts and a status, and exposes its local id and cid through RealmInterface. Incoming
 * JSON goes through the deserializer: when the payload has no cid, the received id becomes the cid
 * and the local id is either reused from a stored row with that cid or drawn from incrementID. The
 * parent link is then resolved the same way. Serialization passes the object straight to the
 * shared Gson instance.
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

open class CompanyDiscountC3(
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var company_discount_id: Int= 0,
        var company_discount_cid: Int= 0,
        var day: Int= 0,
        var start_time: String? ="",
        var end_time: String? ="",
        var use_count: Int= 0,
        var left_count: Int= 0,
        var status: Int = 1,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
):   RealmObject(),RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id,cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid=newCid

    }

    /**
     * Realm only allows setInt inside a write transaction; the id filter matches at most one row
     * because id is the primary key.
     */
    override fun setParentCid(db: Realm,columnName: String, newCid: Int) {
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)

    }

    /**
     * The three arrays are index-aligned: entry 0 pairs CompanyDiscount with this row's
     * company_discount_id and the column name company_discount_cid.
     */
    override fun getParentTable(): ParentTableInfo {
        val tables = arrayOf<Class<out RealmObject>>(
            CompanyDiscount::class.java)
        val ids = arrayOf<Int>(company_discount_id)
        val columnNames = arrayOf("company_discount_cid")
        return ParentTableInfo(tables,ids,columnNames)
    }

    /**
     * Mirror of getParentTable: the parent's cid is paired with the company_discount_id column.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        val tables = arrayOf<Class<out RealmObject>>(
            CompanyDiscount::class.java)
        val cids = arrayOf<Int>(company_discount_cid)
        val columnNames = arrayOf("company_discount_id")
        return ParentTableCidInfo(tables,cids,columnNames)
    }

    /**
     * Returns three empty arrays, so no child tables are reported.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf<Class<out RealmObject>>(),
            arrayOf<String>(),
            arrayOf<String>())
    }
    companion object {
        /**
         * Highest local id handed out so far, shared process-wide; 0 means not yet seeded.
         */
        var localId:Int=0;
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds once from the largest stored id. An empty table leaves it at 0, so the first
            // id is 1. If the maximum is 30, calls return 31 and then 32 without querying again.
            if(localId==0){
                val c = db.where(CompanyDiscountC3::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }
            return ++localId
        }
        fun getObjectWith(db: Realm, cid: Int):CompanyDiscountC3?{
            return  db.where(CompanyDiscountC3::class.java).equalTo("cid",cid).findFirst()
        }
    }
    class CompanyDiscountC3Serializer : JsonSerializer<CompanyDiscountC3>{
        override fun serialize(
            src: CompanyDiscountC3?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return Methods.gson.toJsonTree(src)

        }

    }
    class CompanyDiscountC3Deserializer: JsonDeserializer<CompanyDiscountC3>{
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CompanyDiscountC3 {
            // Fields missing from the JSON keep their constructor defaults, so an absent cid stays
            // 0.
            val companyDiscountC3 = Methods.gson.fromJson(json?.asJsonObject, CompanyDiscountC3::class.java)
            if(json?.asJsonObject!=null){
                // For {"id":57}, cid becomes 57. A stored row with cid 57 and id 12 gives id 12.
                // With no such row and a maximum id of 30, the id becomes 31.
                if(!json?.asJsonObject!!.has("cid")){

                    companyDiscountC3.cid = companyDiscountC3.id
                    var id:Int = 0
                    val db: Realm? = RealmManager.getRealm()
                    if (db != null) {
                        val c = getObjectWith(db,companyDiscountC3.cid)
                        if(c!=null){
                            id = c!!.id
                        }else{
                            id = incrementID(db)
                        }
                    }else{
                        id = companyDiscountC3.cid
                    }
                    companyDiscountC3.id = id
                }
            }
            // A zero parent cid means company_discount_id arrived holding the parent's cid. It is
            // copied over, then swapped for the local id of the matching CompanyDiscount row, or
            // kept unchanged when there is no such row or no Realm.
            if(companyDiscountC3.company_discount_cid==0){
                companyDiscountC3.company_discount_cid=companyDiscountC3.company_discount_id
                var id:Int = 0
                val db: Realm? = RealmManager.getRealm()
                if (db != null) {
                    val c = CompanyDiscount.getObjectWith(db,companyDiscountC3.company_discount_cid)
                    if(c!=null){
                        id = c!!.id
                    }else{
                        id = companyDiscountC3.company_discount_cid
                    }
                }else{
                    id= companyDiscountC3.company_discount_cid
                }
                companyDiscountC3.company_discount_id = id
            }
            return companyDiscountC3

        }

    }
}
