/*
 * Stores a shop membership as a Realm object whose primary key is a local id, with a separate cid,
 * and links it to a shop and a company membership through id/cid pairs. The RealmInterface members
 * hand these pairs to shared code, which can then reach the parent rows by id or by cid, and the
 * child rows in six tables that point back here. Gson deserialization turns incoming server ids
 * into local ids by looking up cids in the open Realm. Rows with no local match get a new id from
 * the companion's counter.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5InvolveMembership
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5InvolveMembership
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5InvolveMembership
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5InvolveMembership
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

open class ShopMembership(
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var shop_id: Int = 0,
        var shop_cid: Int = 0,
        var status: Int = 0,
        var company_membership_id: Int = 0,
        var company_membership_cid: Int = 0,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface {


    open override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun getIdPair() = IdPair(id, cid)

    /**
     * Finds rows by this object's id, which is the primary key, so at most one row changes. Realm
     * only allows this inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays are parallel: index 0 pairs Shop with shop_id and its cid column, and index
     * 1 pairs CompanyMembership with company_membership_id.
     */
    override fun getParentTable() = ParentTableInfo(
            arrayOf(Shop::class.java, CompanyMembership::class.java),
            arrayOf(shop_id, company_membership_id),
            arrayOf("shop_cid", "company_membership_cid")
    )

    /**
     * Mirrors getParentTable: it carries the cid values, and the last array names the id columns
     * to update.
     */
    override fun getParentTableCid() = ParentTableCidInfo(
            arrayOf(Shop::class.java, CompanyMembership::class.java),
            arrayOf(shop_cid, company_membership_cid),
            arrayOf("shop_id", "company_membership_id")
    )

    /**
     * Six parallel entries. ShopMenu uses membership_id/membership_cid, while the others use
     * shop_membership_id/shop_membership_cid.
     */
    override fun getDownTable() = DownTableIdPairInfo(
            arrayOf(
                    CompanyVoucherC5InvolveMembership::class.java,
                    ShopVoucherC5InvolveMembership::class.java,
                    CompanyDiscountC5InvolveMembership::class.java,
                    ShopDiscountC5InvolveMembership::class.java,
                    ShopMenu::class.java,
                    ShopReceipt::class.java
            ),
            arrayOf("shop_membership_id", "shop_membership_id", "shop_membership_id", "shop_membership_id", "membership_id", "shop_membership_id"),
            arrayOf("shop_membership_cid", "shop_membership_cid", "shop_membership_cid", "shop_membership_cid", "membership_cid", "shop_membership_cid")
    )

   class ShopMembershipSerializer : JsonSerializer<ShopMembership> {
        override fun serialize(src: ShopMembership?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }


    }

   class ShopMembershipDeserializer : JsonDeserializer<ShopMembership> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopMembership {
            val obj = Methods.gson.fromJson(json?.asJsonObject, ShopMembership::class.java)
            // Without a cid the incoming id is the server id: keep it as cid and resolve a local id
            if (json?.asJsonObject?.has("cid") == false) {
                obj.cid = obj.id
                val realmDb = RealmManager.getRealm()
                if (realmDb != null) {
                    // Example: {"id": 42} with no cid gives cid 42. If a stored row already has
                    // cid 42 and id 7, obj.id becomes 7; otherwise it takes the next counter
                    // value.
                    val existedObject = getObjectWith(realmDb, obj.cid)
                    if (existedObject != null) {
                        obj.id = existedObject.id
                    } else {
                        obj.id = incrementID(realmDb)
                    }

                } else
                    obj.id = obj.cid

            }
            // A zero shop_cid means the JSON carried only the server shop id. If no local Shop has
            // that cid, shop_id keeps the server value.
            if (obj.shop_cid == 0) {
                obj.shop_cid = obj.shop_id
                val realmDb = RealmManager.getRealm()
                if (realmDb != null) {
                    val existedObject = Shop.getObjectWith(realmDb, obj.shop_cid)
                    if (existedObject != null) {
                        obj.shop_id = existedObject.id
                    } else {
                        obj.shop_id = obj.shop_cid
                    }

                } else
                    obj.shop_id = obj.shop_cid

            }
            // Same resolution as for the shop, applied to the company membership link.
            if (obj.company_membership_cid == 0) {
                obj.company_membership_cid = obj.company_membership_id
                val realmDb = RealmManager.getRealm()
                if (realmDb != null) {
                    val existedObject = CompanyMembership.getObjectWith(realmDb, obj.company_membership_cid)
                    if (existedObject != null) {
                        obj.company_membership_id = existedObject.id
                    } else {
                        obj.company_membership_id = obj.company_membership_cid
                    }

                } else
                    obj.company_membership_id = obj.company_membership_cid

            }
            return obj

        }
    }

    companion object {
        /**
         * Shared by every caller in the process. Zero means the counter has not been seeded from
         * the table yet.
         */
        var localId = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds from the highest stored id only once. Example: if the largest id is 15, calls
            // return 16, then 17, without querying again. On an empty table the first call returns
            // 1.
            if (localId == 0) {
                val r = db.where(ShopMembership::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (r != null)
                    localId = r.id
            }
            localId += 1
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null when none exists.
         */
        fun getObjectWith(db: Realm, cid:Int): ShopMembership?{
            return db.where(ShopMembership::class.java).equalTo("cid", cid).findFirst()
            
        }

    }





}
