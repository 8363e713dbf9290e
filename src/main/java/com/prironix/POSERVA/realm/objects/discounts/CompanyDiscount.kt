/*
 * Stores a company discount in Realm and converts it to and from JSON with Gson. Each record has a
 * local primary key `id` and a separate `cid`, and it links to its Company through both
 * `company_id` and `company_cid`. The RealmInterface methods tell callers which tables are parents
 * and which are children, and how to rewrite the id and cid columns between them. The deserializer
 * fills in a missing `cid` or `company_cid` and maps it to a local id when a Realm is open.
 */
package com.prironix.POSERVA.realm.objects.discounts

import com.prironix.POSERVA.realm.objects.Company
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

open class CompanyDiscount(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var company_id: Int = 0,
    var company_cid: Int = 0,
    var name: String = "",
    var type: Int = 0, // <- (valor) Para el array type 1 $, 2 %
    var amount: Double = 0.0,
    var status: Int = 1,
    var c1: Int = 1,
    var c2: Int = 1,
    var c3: Int = 1,
    // Esto define la aplicación del descuento
    // 1 Aplica para mismo modelo
    // 2 Aplica para misma categoria
    // 3 Aplica para misma marca
    var c4: Int = 1,
    // Esto define en que se aplica
    // 1 Aplica para los mismos (no modelo hijo)
    // 2 Aplica para el resto de articulos
    var c5: Int = 1,
    // Esto define la aplicación del descuento
    // 1 Aplica para mismo modelo
    // 2 Aplica para misma categoria
    // 3 Aplica para misma marca
    var c6: Int = 1,
    // Esto define en que se aplica
    // 1 Aplica para los mismos (no modelo hijo)
    // 2 Aplica para el resto de articulos
    var c8: Int = 0,
    var c9: Int = 0,

    var qtylm_t: Int = 1,
    var qtylm: Int = 0,
    var position: Int = 1,
    var d_type: Int = 0, // <- 1 artículos / 2 menú
    var stackable: Int = 2,
    var min_amt: Double = 0.0,
    var cst: String = "",
    var cet: String = "",
    var est: Date? = null,
    var eet: Date? = null,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair { return IdPair(this.id, this.cid) }
    override fun setCidWithLid(newCid: Int) { this.cid = newCid }
    /**
     * Filters on the primary key, so at most one row has `columnName` set to `newCid`.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }
    override fun getParentTable(): ParentTableInfo {
        // The arrays are index-aligned: Company is matched by this `company_id`, and its
        // `company_cid` column is the column that is named.
        return ParentTableInfo(arrayOf(Company::class.java), arrayOf(this.company_id), arrayOf("company_cid"))
    }
    override fun getParentTableCid(): ParentTableCidInfo {
        // This is the reverse of getParentTable: Company is matched by `company_cid`, and
        // `company_id` is the column that is named.
        return ParentTableCidInfo(arrayOf(Company::class.java), arrayOf(this.company_cid), arrayOf("company_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // These are three index-aligned arrays; each child class at position i links back through
        // the id and cid column names at position i.
        return DownTableIdPairInfo(
            arrayOf(
                CompanyDiscountC1::class.java, CompanyDiscountC2::class.java,
                CompanyDiscountC3::class.java, CompanyDiscountC4::class.java, CompanyDiscountC5::class.java,
                CompanyDiscountC6::class.java, CompanyDiscountC9::class.java
            ),
            arrayOf(
                "company_discount_id", "company_discount_id", "company_discount_id",
                "company_discount_id", "company_discount_id", "company_discount_id", "company_discount_id"
            ),
            arrayOf(
                "company_discount_cid", "company_discount_cid", "company_discount_cid",
                "company_discount_cid", "company_discount_cid", "company_discount_cid", "company_discount_cid"
            )
        )
    }

    companion object {
        /**
         * Zero means the counter has not been seeded yet.
         */
        var localId = 0

        // Next local id, seeded from the highest stored id on first use
        @Synchronized
        fun incrementID(db: Realm): Int {
            // If the table is empty, the seed stays 0 and the first id returned is 1. If the
            // highest stored id is 41, this call returns 42, and later calls count up from there
            // without querying again.
            if (localId == 0) {
                localId = db.where(CompanyDiscount::class.java).sort("id",
                    Sort.DESCENDING).findFirst()?.id ?: 0
            }
            return ++localId
        }

        /**
         * Returns the first record whose `cid` matches, or null if none does.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyDiscount? {
            return db.where(CompanyDiscount::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class CompanyDiscountDeserializer : JsonDeserializer<CompanyDiscount> {
        override fun deserialize(
            json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
        ): CompanyDiscount {
            val discount = Methods.gson.fromJson(json?.asJsonObject, CompanyDiscount::class.java)

            val jsonObject = json?.asJsonObject
            // A payload without `cid` sends its `id` as the cid. For {"id":7}, cid becomes 7. If a
            // stored record has cid 7 and id 3, id becomes 3; otherwise a new local id is
            // allocated. With no open Realm, id stays 7.
            if (jsonObject != null && !jsonObject.has("cid")) {
                discount.cid = discount.id
                RealmManager.realm?.let { db ->
                    discount.id =
                        (getObjectWith(db, discount.cid))?.id ?: CompanyDiscount.incrementID(db)
                } ?: run { discount.id = discount.cid }
            }

            // A zero `company_cid` means only `company_id` arrived. That value is moved into the
            // cid, and `company_id` becomes the local Company id, or the same number if no
            // matching Company is found.
            if (discount.company_cid == 0) {
                discount.company_cid = discount.company_id
                RealmManager.realm?.let { db ->
                    discount.company_id =
                        (Company.getObjectWith(db, discount.company_cid))?.id
                            ?: discount.company_cid
                } ?: run { discount.company_id = discount.company_cid }
            }

            return discount
        }
    }

    class CompanyDiscountSerializer : JsonSerializer<CompanyDiscount> {
        override fun serialize(
            src: CompanyDiscount?, typeOfSrc: Type?, context: JsonSerializationContext?
        ): JsonElement {
            // Writes every field through the shared Gson instance, with no id translation.
            return Methods.gson.toJsonTree(src)
        }
    }
}
