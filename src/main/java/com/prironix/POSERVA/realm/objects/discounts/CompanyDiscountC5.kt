/*
 * Stores one company discount row in Realm, tied to a CompanyDiscount parent, and converts it to
 * and from JSON while keeping two ids per row: a local primary key id and a cid. The
 * RealmInterface methods expose the id pair and the parent link as index-aligned arrays, and
 * setParentCid writes a new value into a link column. Deserialization reads incoming ids as cids
 * and looks them up in the open Realm to recover local ids, and incrementID hands out a new local
 * id when no row matches.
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

open class CompanyDiscountC5(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var company_discount_id: Int = 0,
    var company_discount_cid: Int = 0,
    var membership_type: Int = 0,
    var user_count: Int = 0,
    var status: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(this.id, this.cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Filters on this row's primary key, so at most one row changes; columnName is used exactly as
     * given.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java)
            .equalTo(::id.name, this.id)
            .findAll().setInt(columnName, newCid)
    }

    /**
     * The arrays are read by index: position 0 pairs the CompanyDiscount class with the local id
     * value and the name of the column that holds its cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(CompanyDiscount::class.java),
            arrayOf(company_discount_id),
            arrayOf(::company_discount_cid.name)
        )
    }

    /**
     * Mirror of getParentTable: the value is the parent's cid, and the name is that of the local
     * id column.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(CompanyDiscount::class.java),
            arrayOf(company_discount_cid),
            arrayOf(::company_discount_id.name)
        )
    }

    /**
     * No child tables, so all three arrays are empty.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    companion object {
        var localId = 0

        /**
         * Seeds from the highest stored id only while localId is 0, then counts up in memory; for
         * example, with rows up to id 41 it returns 42 and then 43, and on an empty table it
         * returns 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val last = db.where(CompanyDiscountC5::class.java)
                    .sort("id", Sort.DESCENDING)
                    .findFirst()
                if (last != null) {
                    localId = last.id
                }
            }

            localId++
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null when none does.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyDiscountC5? {
            return db.where(CompanyDiscountC5::class.java)
                .equalTo("cid", cid)
                .findFirst()
        }
    }

    class CompanyDiscountC5Serializer: JsonSerializer<CompanyDiscountC5> {
        override fun serialize(
            src: CompanyDiscountC5?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return Methods.gson.toJsonTree(src)
        }

    }

    class CompanyDiscountC5Deserializer: JsonDeserializer<CompanyDiscountC5> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CompanyDiscountC5 {
            val discount = Methods.gson.fromJson(json?.asJsonObject, CompanyDiscountC5::class.java)

            // if cid is not found in Json data
            if (json?.asJsonObject?.has(CompanyDiscountC5::cid.name) == false) {
                // With no cid key, the JSON id is taken as the cid; the local id then comes from
                // an existing row with that cid or else from incrementID, and with no open Realm
                // it stays equal to the cid.
                discount.cid = discount.id
                val db = RealmManager.getRealm()
                discount.id = if (db != null) {
                    val currentData = getObjectWith(db, discount.cid)
                    if (currentData != null) {
                        currentData.id
                    } else {
                        incrementID(db)
                    }
                } else {
                    discount.cid
                }
            }

            // A zero company_discount_cid means the link arrived as a cid in company_discount_id;
            // that value is moved across and replaced by the parent's local id when a match
            // exists, otherwise both fields hold the same number.
            if (discount.company_discount_cid == 0) {
                discount.company_discount_cid = discount.company_discount_id
                val db = RealmManager.getRealm()
                discount.company_discount_id = if (db != null) {
                    val currentData = CompanyDiscount.getObjectWith(db, discount.company_discount_cid)
                    if (currentData != null) {
                        currentData.id
                    } else {
                        discount.company_discount_cid
                    }
                } else {
                    discount.company_discount_cid
                }
            }

            return discount
        }

    }
}
