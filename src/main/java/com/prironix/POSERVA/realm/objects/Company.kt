/*
 * Stores a company as a Realm row with a local primary key id and a separate cid, and describes
 * its links by id and cid column pairs: upward to a CompanyStaff row and downward to five child
 * tables. The deserializer builds a Company from JSON. When the JSON has no cid, it treats the
 * incoming id as the cid and finds the local id by looking up an existing row with that cid, or
 * gets a new one from incrementID.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscount
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucher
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

open class Company (

    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var company_reg_no: String = "",
    var company_sst_no: String = "",
    var company_contact: String = "",
    var name: String = "",
    var staff_id: Int=0,
    var staff_cid:Int=0,
    var attach_link: String = "",
    var attach_name: String = "",
    var tagline: String = "",
    var pic_name: String = "",
    var pic_email: String = "",
    var contact_mobile: String = "",
    var contact_fax: String = "",
    var email: String = "",
    var url: String = "",
    var status: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null,

    var mandatory_approval : Int = 2,
    var mandatory_email : Int = 0,
    var mandatory_phone : Int = 0

) : RealmObject(), RealmInterface {
    companion object {
        /**
         * Caches the last id handed out. Zero means it has not been loaded yet, so the first call
         * reads the current maximum from the database.
         */
        var localId = 0
        @Synchronized fun incrementID(db: Realm): Int {
            if(localId == 0){
                db.where(Company::class.java).sort("id", Sort.DESCENDING).findFirst()?.let{
                    localId = it.id
                }
            }
            // Example: if the largest stored id is 10, the first call returns 11 and the next
            // returns 12 without querying again. An empty table gives 1.
            localId += 1
            return localId
        }

        /**
         * Returns the first company whose cid matches, or null if there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): Company?{
            return db.where(Company::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair{
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Sets the named column on the rows with this id. Since id is the primary key, that is at
        // most one row.
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The parent is the CompanyStaff row at staff_id, and staff_cid is the column named for
        // its cid.
        return ParentTableInfo(arrayOf(CompanyStaff::class.java), arrayOf(staff_id), arrayOf("staff_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(CompanyStaff::class.java), arrayOf(staff_cid), arrayOf("staff_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // The three arrays are matched by position: each child class goes with its company_id
        // column and its company_cid column.
        return DownTableIdPairInfo(arrayOf(Shop::class.java, CompanyVoucher::class.java,
            CompanyDiscount::class.java, CompanyInventory::class.java, CompanyMembership::class.java),
            arrayOf("company_id", "company_id", "company_id", "company_id", "company_id"),
            arrayOf("company_cid", "company_cid", "company_cid", "company_cid", "company_cid"))
    }

    override fun toString(): String {
        return "Company(id=$id, cid=$cid, company_reg_no='$company_reg_no', company_sst_no='$company_sst_no', company_contact='$company_contact', name='$name', staff_id=$staff_id, staff_cid=$staff_cid, attach_link='$attach_link', attach_name='$attach_name', tagline='$tagline', pic_name='$pic_name', pic_email='$pic_email', contact_mobile='$contact_mobile', contact_fax='$contact_fax', email='$email', url='$url', status=$status, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }

    class CompanySerializer: JsonSerializer<Company>{
        override fun serialize(src: Company?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Serializes through the shared Methods.gson instance and does not use the given
            // context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class CompanyDeserializer: JsonDeserializer<Company>{
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Company {
            val ret = Methods.gson.fromJson(json?.asJsonObject, Company::class.java)
            json?.asJsonObject?.let{
                // A payload without cid carries the cid in its id field. The id is copied into
                // cid, then the local id is resolved. Example: for {"id": 42}, a stored company
                // with cid 42 and id 7 gives cid 42 and id 7. With no match and a highest local id
                // of 10, id becomes 11.
                if(!it.has("cid")){
                    ret.cid = ret.id
                    RealmManager.getRealm()?.let { realm ->
                        ret.id?.let { cid ->
                            getObjectWith(realm,
                                cid
                            )
                                ?.let { comp ->
                                    ret.id = comp.id
                                } ?: kotlin.run {
                                ret.id = incrementID(realm)
                            }
                        }
                    } ?: kotlin.run {
                        // With no Realm available, the cid is also used as the local id.
                        ret.id = ret.cid
                    }
                }
            }
            // A staff_cid of zero means the payload named the staff only through staff_id. That
            // value is treated as the staff cid and mapped to the matching CompanyStaff local id.
            // If no match is found, staff_id keeps the value.
            if(ret.staff_cid == 0){
                ret.staff_cid = ret.staff_id
                RealmManager.getRealm()?.let { realm ->
                    CompanyStaff.getObjectWith(realm, ret.staff_cid)?.let{
                        ret.staff_id = it.id
                    } ?: kotlin.run {
                        ret.staff_id = ret.staff_cid
                    }
                } ?: kotlin.run {
                    ret.staff_id = ret.staff_cid
                }
            }
            return ret
        }

    }
}
