/*
 * Persists a Realm record that links a parent CompanyDiscount to a v_id with a type, and reports
 * its local id, its cid and its parent link through RealmInterface. The deserializer converts
 * server-style JSON into local numbering. A payload without cid has its id moved into cid, and a
 * local id is reused from an existing row with that cid or newly allocated by incrementID. A zero
 * company_discount_cid is then filled from company_discount_id, and the parent's local id is
 * looked up.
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

open class CompanyDiscountC4(
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var company_discount_id: Int= 0,
        var company_discount_cid: Int= 0,
        var v_id: Int= 0,
        var type: Int = 1,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
):   RealmObject(),RealmInterface {

    override fun getIdPair(): IdPair {
        // Returns the local primary key first and cid second.
        return IdPair(id,cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid=newCid

    }

    /**
     * Updates the named column on this row only, found by primary key, and must run inside a Realm
     * write transaction.
     */
    override fun setParentCid(db: Realm,columnName: String, newCid: Int) {
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)

    }

    /**
     * The entries line up by index: CompanyDiscount, this row's company_discount_id and the column
     * company_discount_cid.
     */
    override fun getParentTable(): ParentTableInfo {
        val tables = arrayOf<Class<out RealmObject>>(
            CompanyDiscount::class.java)
        val ids = arrayOf<Int>(company_discount_id)
        val columnNames = arrayOf("company_discount_cid")
        return ParentTableInfo(tables,ids,columnNames)
    }

    /**
     * Same parent as getParentTable, but keyed by company_discount_cid and naming the
     * company_discount_id column.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        val tables = arrayOf<Class<out RealmObject>>(
            CompanyDiscount::class.java)
        val cids = arrayOf<Int>(company_discount_cid)
        val columnNames = arrayOf("company_discount_id")
        return ParentTableCidInfo(tables,cids,columnNames)
    }

    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf<Class<out RealmObject>>(),
            arrayOf<String>(),
            arrayOf<String>())
    }
    companion object {
        /**
         * Process-wide counter of the last local id issued; 0 marks it as unseeded.
         */
        var localId:Int=0;
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Only the first call queries the table. It starts from the largest stored id, or from
            // 0 when the table is empty, so the ids handed out begin at max+1, or at 1 for an
            // empty table.
            if(localId==0){
                val c = db.where(CompanyDiscountC4::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }
            return ++localId

        }
        fun getObjectWith(db: Realm, cid: Int):CompanyDiscountC4?{
            // Returns null when no row has this cid.
            return  db.where(CompanyDiscountC4::class.java).equalTo("cid",cid).findFirst()
        }
    }
    class CompanyDiscountC4Serializer : JsonSerializer<CompanyDiscountC4>{
        override fun serialize(
            src: CompanyDiscountC4?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return Methods.gson.toJsonTree(src)

        }

    }
    class CompanyDiscountC4Deserializer: JsonDeserializer<CompanyDiscountC4>{
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CompanyDiscountC4 {
            val companyDiscountC4 = Methods.gson.fromJson(json?.asJsonObject, CompanyDiscountC4::class.java)
            if(json?.asJsonObject!=null){
                // Without cid, the incoming id is treated as the cid. For example, {"id":8} with a
                // stored row having cid 8 and id 3 keeps id 3. If there is no such row and the
                // highest id is 5, the id becomes 6.
                if(!json?.asJsonObject!!.has("cid")){

                    companyDiscountC4.cid = companyDiscountC4.id
                    var id:Int = 0
                    val db: Realm? = RealmManager.getRealm()
                    if (db != null) {
                        val c = getObjectWith(db,companyDiscountC4.cid)
                        if(c!=null){
                            id = c!!.id
                        }else{
                            id = incrementID(db)
                        }
                    }else{
                        // With no Realm available, the local id simply equals the cid.
                        id = companyDiscountC4.cid
                    }
                    companyDiscountC4.id = id
                }
            }
            // A zero company_discount_cid means the parent reference came as a cid in
            // company_discount_id. It moves to company_discount_cid, and company_discount_id
            // becomes the local id of the CompanyDiscount row with that cid, falling back to the
            // cid itself.
            if(companyDiscountC4.company_discount_cid==0){
                companyDiscountC4.company_discount_cid=companyDiscountC4.company_discount_id
                var id:Int = 0
                val db: Realm? = RealmManager.getRealm()
                if (db != null) {
                    val c = CompanyDiscount.getObjectWith(db,companyDiscountC4.company_discount_cid)
                    if(c!=null){
                        id = c!!.id
                    }else{
                        id = companyDiscountC4.company_discount_cid
                    }
                }else{
                    id= companyDiscountC4.company_discount_cid
                }
                companyDiscountC4.company_discount_id = id
            }

            return companyDiscountC4

        }

    }
}
