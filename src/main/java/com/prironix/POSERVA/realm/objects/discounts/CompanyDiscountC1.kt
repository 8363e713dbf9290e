/*
 * Stores one Realm row linked to a parent CompanyDiscount and converts it to and from JSON with
 * Gson. Both the row and its parent link carry a local id and a cid. The deserializer turns
 * incoming ids into local ones, reusing a stored row's id through getObjectWith or drawing a new
 * one from incrementID. The RealmInterface methods describe the parent link for code that rewrites
 * ids.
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

open class CompanyDiscountC1(
        @PrimaryKey
        var id : Int = 0,
        var cid: Int = 0,
        var company_discount_id : Int = 0,
        var company_discount_cid : Int = 0,
        var type : Int = 1,
        var day : Int = 0,
        var day2 : Int = 0,
        var month2 : Int = 0,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface{

    override fun getIdPair(): IdPair {
        return IdPair(id ,cid)
    }

    override fun setCidWithLid(newCid: Int){
        cid = newCid
    }

    /**
     * Because id is the primary key, the query matches at most this row, and its columnName column
     * is set to newCid.
     */
    override fun setParentCid(db : Realm,columnName : String, newCid: Int) {
        db.where(this.javaClass).equalTo("id" , id).findAll().setInt(columnName, newCid)
    }

    /**
     * The parallel arrays name one parent link: the CompanyDiscount class, this row's local parent
     * id, and the column holding the parent's cid. getParentTableCid holds the mirror pairing.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
                arrayOf<Class<out RealmObject>>(CompanyDiscount::class.java),
                arrayOf(company_discount_id),
                arrayOf("company_discount_cid")
        )
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
                arrayOf<Class<out RealmObject>>(CompanyDiscount::class.java),
                arrayOf(company_discount_cid),
                arrayOf("company_discount_id")
        )
    }

    /**
     * The arrays are empty, so no child tables are listed for this type.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
                arrayOf<Class<out RealmObject>>(),
                arrayOf<String>(),
                arrayOf<String>()
        )
    }

    companion object {

        fun getObjectWith(db : Realm, cid: Int): CompanyDiscountC1? {
            return db.where(CompanyDiscountC1::class.java).equalTo("cid",cid).findFirst()
        }

        /**
         * Caches the last id handed out. While it is 0, the next call seeds it from the highest
         * stored id, so a top id of 41 gives 42 and then 43, and an empty table starts at 1.
         */
        var localId: Int = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val c = db.where(CompanyDiscountC1::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }
            localId++
            return localId
        }
    }

    class CompanyDiscountC1Deserializer : JsonDeserializer<CompanyDiscountC1> {
        override fun deserialize(json : JsonElement? , typeOfT : Type?, context : JsonDeserializationContext?): CompanyDiscountC1 {
            val obj: CompanyDiscountC1 = Methods.gson.fromJson(json?.asJsonObject, CompanyDiscountC1::class.java)

            // Input without a cid key is read as carrying its cid in id. A stored row with that
            // cid keeps its id, otherwise a fresh id is drawn, and with no Realm open the id
            // equals the cid.
            if (json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {
                obj.cid = obj.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val parent: CompanyDiscountC1? = getObjectWith(db, obj.cid)
                    obj.id = if (parent != null) parent.id else incrementID(db)
                } else obj.id = obj.cid
            }

            // A zero parent cid means the incoming company_discount_id is really the parent's cid.
            // It is resolved to the matching CompanyDiscount's id, and the cid is kept when no
            // parent is found or no Realm is open.
            if (obj.company_discount_cid == 0) {
                obj.company_discount_cid = obj.company_discount_id
                val db = RealmManager.getRealm()
                if (db != null)
                    obj.company_discount_id = CompanyDiscount.getObjectWith(db, obj.company_discount_cid)?.id
                            ?: obj.company_discount_cid
                else
                    obj.company_discount_id = obj.company_discount_cid
            }

            return obj
        }
    }

    class CompanyDiscountC1Serializer : JsonSerializer<CompanyDiscountC1> {
        override fun serialize(src : CompanyDiscountC1?, typeOfSrc : Type?, context : JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }
}
