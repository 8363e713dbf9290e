/*
 * Stores one membership line of a shop order as a Realm object and converts it to and from JSON
 * through the shared Gson instance. The deserializer reconciles two numbering schemes: `id` is the
 * local primary key and `cid` is the other identifier. When incoming JSON lacks them, it looks up
 * existing rows by cid to recover local ids. The companion object hands out new local ids from a
 * counter that is seeded once from the table. The parent-table methods report the ShopOrder and
 * CompanyMembership links as parallel arrays, so callers can rewrite either the cid or the id
 * column.
 */
package com.prironix.POSERVA.realm.objects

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

open class ShopOrderMembership(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var shop_order_id: Int = 0,
    var shop_order_cid: Int = 0,
    var company_membership_id: Int = 0,
    var company_membership_cid: Int = 0,
    var name: String = "",
    var details: String = "",
    var fees: Double = 0.0,
    var fess_excluded: Double = 0.0,
    var point: Double = 0.0,
    var price: Double = 0.0,
    var validity: Int = 0,
    var validity_type: Int = 0,
    var quantity: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    class ShopOrderMembershipDeserializer : JsonDeserializer<ShopOrderMembership> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopOrderMembership {
            // Gson fills every field first, and the checks below then adjust only the id and cid
            // pairs.
            val obj = Methods.gson.fromJson(json?.asJsonObject, ShopOrderMembership::class.java)

            // Without a "cid" key, the incoming id is treated as the cid. For example, JSON id 7
            // with a stored row of cid 7 and id 3 yields id 3, cid 7. With no stored match the id
            // comes from incrementID, and with no realm the id stays equal to the cid. A null json
            // skips this block, because null == false is false.
            if (json?.asJsonObject?.has("cid") == false) {
                obj.cid = obj.id
                val realm = RealmManager.getRealm();
                realm?.let {
                    getObjectWith(realm, obj.cid)?.let {
                        obj.id = it.id
                    } ?: run { obj.id = incrementID(realm) }
                }
                    ?: run { obj.id = obj.cid }

            }
            // A zero shop_order_cid means only shop_order_id arrived. That value becomes the cid,
            // and the id is swapped for the matching ShopOrder's local id, or kept equal to the
            // cid when there is no match.
            if (obj.shop_order_cid == 0) {
                obj.shop_order_cid = obj.shop_order_id
                val realm = RealmManager.getRealm();
                realm?.let {
                    ShopOrder.getObjectWith(realm, obj.shop_order_cid)?.let {
                        obj.shop_order_id = it.id
                    } ?: run { obj.shop_order_id = obj.shop_order_cid }
                }
                    ?: run { obj.shop_order_id = obj.shop_order_cid }

            }
            // Same resolution as for the shop order, applied to the CompanyMembership reference.
            if (obj.company_membership_cid == 0) {
                obj.company_membership_cid = obj.company_membership_id
                val realm = RealmManager.getRealm();
                realm?.let {
                    CompanyMembership.getObjectWith(realm, obj.company_membership_cid)?.let {
                        obj.company_membership_id = it.id
                    }
                        ?: run { obj.company_membership_id = obj.company_membership_cid }
                }
                    ?: run { obj.company_membership_id = obj.company_membership_cid }

            }


            return obj
        }

    }

    class ShopOrderMembershipSerializer : JsonSerializer<ShopOrderMembership> {
        override fun serialize(
            src: ShopOrderMembership?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Serialization adds nothing; fields are written as stored.
            val obj = Methods.gson.toJsonTree(src)

            return obj
        }

    }


    override fun getIdPair(): IdPair =
        IdPair(id, cid)

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Because id is the primary key, at most one row matches, and only the named column is
     * overwritten.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays align by index: the parent class, this row's local id for it, and the cid
     * column to update.
     */
    override fun getParentTable(): ParentTableInfo =
        ParentTableInfo(
            arrayOf(
                ShopOrder::class.java,
                CompanyMembership::class.java
            ),
            arrayOf(
                shop_order_id,
                company_membership_id
            ),
            arrayOf(
                "shop_order_cid",
                "company_membership_cid"
            )
        )

    /**
     * This mirrors getParentTable, but carries the cids and names the id columns instead.
     */
    override fun getParentTableCid(): ParentTableCidInfo {

        return ParentTableCidInfo(
            arrayOf(
                ShopOrder::class.java,
                CompanyMembership::class.java
            ),
            arrayOf(
                shop_order_cid,
                company_membership_cid
            ),
            arrayOf(
                "shop_order_id",
                "company_membership_id"
            )
        )
    }

    /**
     * No child tables depend on this entity.
     */
    override fun getDownTable(): DownTableIdPairInfo =
        DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())


    companion object {
        // Zero means the counter has not been seeded yet.
        var localId: Int = 0

        // Synchronized so concurrent callers cannot receive the same id.
        @Synchronized
        fun incrementID(db: Realm): Int {
            var yourLocalId: Int
            // Only the first call reads the table. If the highest stored id is 12, calls return
            // 13, then 14, and so on; an empty table starts at 1.
            if (localId == 0) {
                val lastItem = db
                    .where(ShopOrderMembership::class.java)
                    .sort("id", Sort.DESCENDING)
                    .findFirst()
                localId = lastItem?.let { it.id } ?: run { 0 }
            }

            yourLocalId = localId + 1
            localId = yourLocalId

            return yourLocalId
        }

        // Returns the first row with this cid, or null when none exists.
        fun getObjectWith(db: Realm, cid: Int): ShopOrderMembership? {
            return db
                .where(ShopOrderMembership::class.java)
                .equalTo("cid", cid).findFirst()
        }
    }
}
