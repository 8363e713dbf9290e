/*
 * Stores one link row that joins a CompanyDiscountC5 to a ShopMembership in Realm, and converts it
 * to and from JSON under the same two-id scheme: a local primary key id plus a cid for the row and
 * for each parent. The parent metadata methods return two-entry arrays that line up by index,
 * first the discount and then the membership. The deserializer turns incoming ids into cids and
 * resolves each one to a local id through the matching class's getObjectWith, and the companion
 * supplies new local ids for rows not yet stored.
 */
package com.prironix.POSERVA.realm.objects.discounts

import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopMembership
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

open class CompanyDiscountC5InvolveMembership(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var company_discount_id: Int = 0,
    var company_discount_cid: Int = 0,
    var shop_membership_id: Int = 0,
    var shop_membership_cid: Int = 0,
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
     * Only the row with this primary key is touched, so the update affects at most one row.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java)
            .equalTo(::id.name, this.id)
            .findAll().setInt(columnName, newCid)
    }

    /**
     * Index 0 describes the CompanyDiscountC5 parent and index 1 the ShopMembership parent; each
     * entry pairs a class with a local id value and the name of the column holding that parent's
     * cid, so reordering one array means reordering all three.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(CompanyDiscountC5::class.java, ShopMembership::class.java),
            arrayOf(company_discount_id, shop_membership_id),
            arrayOf(::company_discount_cid.name, ::shop_membership_cid.name)
        )
    }

    /**
     * Same layout as getParentTable with the roles swapped: cid values paired with the names of
     * the local id columns.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(CompanyDiscountC5::class.java, ShopMembership::class.java),
            arrayOf(company_discount_cid, shop_membership_cid),
            arrayOf(::company_discount_id.name, ::shop_membership_id.name)
        )
    }

    /**
     * This table has no children, so it returns empty arrays.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    companion object {
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val last = db.where(CompanyDiscountC5InvolveMembership::class.java)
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
        fun getObjectWith(db: Realm, cid: Int): CompanyDiscountC5InvolveMembership? {
            return db.where(CompanyDiscountC5InvolveMembership::class.java)
                .equalTo("cid", cid)
                .findFirst()
        }
    }

    class CompanyDiscountC5InvolveMembershipSerializer: JsonSerializer<CompanyDiscountC5InvolveMembership> {
        override fun serialize(
            src: CompanyDiscountC5InvolveMembership?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Delegates wholly to the shared Methods.gson instance, so no per-field mapping is
            // done here.
            return Methods.gson.toJsonTree(src)
        }

    }

    class CompanyDiscountC5InvolveMembershipDeserializer: JsonDeserializer<CompanyDiscountC5InvolveMembership> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CompanyDiscountC5InvolveMembership {
            val table = Methods.gson.fromJson(json?.asJsonObject, CompanyDiscountC5InvolveMembership::class.java)

            // if cid is not found in Json data
            if (json?.asJsonObject?.has(CompanyDiscountC5InvolveMembership::cid.name) == false) {
                // A missing cid key makes the JSON id the cid; the local id is then reused from a
                // stored row with that cid, or taken from incrementID, or left equal to the cid
                // when no Realm is open.
                table.cid = table.id
                val db = RealmManager.getRealm()
                table.id = if (db != null) {
                    val currentData = getObjectWith(db, table.cid)
                    if (currentData != null) {
                        currentData.id
                    } else {
                        incrementID(db)
                    }
                } else {
                    table.cid
                }
            }

            // Zero company_discount_cid means the link came as a cid; for example,
            // company_discount_id 7 becomes cid 7, and the id becomes the local id of the
            // CompanyDiscountC5 row with cid 7, or stays 7 when none is found.
            if (table.company_discount_cid == 0) {
                table.company_discount_cid = table.company_discount_id
                val db = RealmManager.getRealm()
                table.company_discount_id = if (db != null) {
                    val currentData = CompanyDiscountC5.getObjectWith(db, table.company_discount_cid)
                    if (currentData != null) {
                        currentData.id
                    } else {
                        table.company_discount_cid
                    }
                } else {
                    table.company_discount_cid
                }
            }

            // The membership link is resolved in the same way as the discount link, but through
            // ShopMembership.getObjectWith; each link is checked on its own, so one can be
            // rewritten while the other is kept.
            if (table.shop_membership_cid == 0) {
                table.shop_membership_cid = table.shop_membership_id
                val db = RealmManager.getRealm()
                table.shop_membership_id = if (db != null) {
                    val currentData = ShopMembership.getObjectWith(db, table.shop_membership_cid)
                    if (currentData != null) {
                        currentData.id
                    } else {
                        table.shop_membership_cid
                    }
                } else {
                    table.shop_membership_cid
                }
            }

            return table
        }

    }
}
