/*
 * Stores one Realm row linked to a parent CompanyDiscount, holding start and end times as strings,
 * a use count and a status, and moves it to and from JSON with Gson. Ids come in pairs: the row
 * has id and cid, and its parent link has company_discount_id and company_discount_cid.
 * Deserializing rewrites incoming ids to local ones, reusing a stored row's id or taking the next
 * one from incrementID. The RealmInterface overrides describe the single parent link and report no
 * children.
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

open class CompanyDiscountC2(
        @PrimaryKey
        var id : Int = 0,
        var cid: Int = 0,
        var company_discount_id : Int = 0,
        var company_discount_cid : Int = 0,
        var start_time : String? = null,
        var end_time : String? = null,
        var use_count : Int = 0,
        var status : Int = 1,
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
     * Since id is the primary key, at most this one row is matched, and its columnName column
     * receives newCid.
     */
    override fun setParentCid(db : Realm,columnName : String, newCid: Int) {
        db.where(this.javaClass).equalTo("id" , id).findAll().setInt(columnName, newCid)
    }

    /**
     * One entry per array gives the parent class, this row's local parent id, and the column that
     * stores the parent's cid. getParentTableCid pairs the cid with the id column instead.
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
     * Empty arrays mean no child tables depend on this type.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
                arrayOf<Class<out RealmObject>>(),
                arrayOf<String>(),
                arrayOf<String>()
        )
    }

    companion object {

        fun getObjectWith(db : Realm, cid: Int): CompanyDiscountC2? {
            return db.where(CompanyDiscountC2::class.java).equalTo("cid",cid).findFirst()
        }

        var localId: Int = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val c = db.where(CompanyDiscountC2::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }
            localId++
            return localId
        }
    }

    class CompanyDiscountC2Deserializer : JsonDeserializer<CompanyDiscountC2> {
        override fun deserialize(json : JsonElement? , typeOfT : Type?, context : JsonDeserializationContext?): CompanyDiscountC2 {
            val obj: CompanyDiscountC2 = Methods.gson.fromJson(json?.asJsonObject, CompanyDiscountC2::class.java)

            // Without a cid key, the incoming id is treated as the cid. If a row with that cid is
            // already stored, its id is reused, otherwise incrementID supplies one, and with no
            // Realm the cid doubles as id.
            if (json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {
                obj.cid = obj.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val parent: CompanyDiscountC2? = getObjectWith(db, obj.cid)
                    obj.id = if (parent != null) parent.id else incrementID(db)
                } else obj.id = obj.cid
            }

            // When the parent cid is 0, the incoming parent id is taken as the cid and mapped
            // through CompanyDiscount.getObjectWith to a local id. The cid stays in place when
            // that lookup yields null or no Realm is open.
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

    class CompanyDiscountC2Serializer : JsonSerializer<CompanyDiscountC2> {
        override fun serialize(src : CompanyDiscountC2?, typeOfSrc : Type?, context : JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }
}
