/*
 * Stores a shop notification in Realm with a local id and a cid, both for the row itself and for
 * each row it points to, and adds the Gson adapters that build it from server JSON. The
 * deserializer lets Gson fill every field first. Then, for each pair whose cid side is missing, it
 * copies the incoming value into the cid and looks up the matching stored row's local id, falling
 * back to the cid itself. New local ids come from a companion counter that every call shares and
 * that is seeded once from the highest stored id.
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

/**
 * Each reference appears twice, as a local id (shop_id, sent_from, sent_to) and a c-prefixed
 * counterpart, and the deserializer treats a zero in the c-prefixed field as missing.
 */
open class ShopNotification(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var sent_from: Int = 0,
    var csent_from: Int = 0,
    var sent_to: Int = 0,
    var csent_to: Int = 0,
    var text: String = "",
    var type: Int = 0,
    var utility: String = "",
    var status: Int = 1,
    var phone_country_code: String = "",
    var phone_country_name: String = "",
    var phone_dial_code: String = "",
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair = IdPair(id, cid)

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Writes through a query on this row's primary key, so it touches at most this row and must
     * run inside a Realm write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    /**
     * The arrays are parallel, one entry per parent: Shop is found by shop_id, and shop_cid is the
     * column named for the other id.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(Shop::class.java),
            arrayOf(shop_id),
            arrayOf("shop_cid"))
    }

    /**
     * Mirror of getParentTable: Shop is found by shop_cid, and shop_id is the column named.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(Shop::class.java),
            arrayOf(shop_cid),
            arrayOf("shop_id"))
    }

    /**
     * Empty arrays: no table is listed as a child of this one.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }


    companion object {
        /**
         * Shared by both incrementID overloads and public, so any caller can move it.
         */
        var localId: Int = 0
        private var seeded: Boolean = false
        fun incrementID(): Int {
            val db: Realm? = RealmManager.getRealm()

            if (db != null) {
                return this.incrementID(db)
            } else {
                localId += 1
                return localId
            }
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seed the counter from the highest stored id on first use
            if (!seeded) {
                // The first call with a database scans it once, even after the no-database branch
                // handed out ids, and keeps the larger value. With stored ids 1..7 the first call
                // returns 8.
                localId = maxOf(localId, db.where(ShopNotification::class.java).sort("id", Sort.DESCENDING)
                    .findFirst()?.id ?: 0)
                seeded = true
            }
            // The counter only grows, so each id returned is above every id seen when it was
            // seeded.
            localId += 1
            return localId
        }

        /**
         * Returns the first row with this cid, or null when none exists.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopNotification? {
            return db.where(ShopNotification::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class ShopNotificationDeserializer : JsonDeserializer<ShopNotification> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ShopNotification {
            // Gson fills all fields as sent; the blocks below only rewrite id fields whose cid
            // side is zero or absent.
            val shopNotification: ShopNotification = Methods.gson.fromJson(json?.asJsonObject, ShopNotification::class.java)

            // Without a "cid" the incoming id is the server id; map it to a local id
            if (json?.asJsonObject?.has("cid") == false) {
                shopNotification.cid = shopNotification.id
                val realm: Realm? = RealmManager.getRealm()

                if (realm != null) {
                    // A server id 42 with no cid sets cid to 42; if a stored row has cid 42 and id
                    // 5, the result reuses 5, so a re-sent notification maps to the same row.
                    // Otherwise it takes the next counter value.
                    val existingNotification: ShopNotification? = getObjectWith(realm, shopNotification.cid)

                    if (existingNotification != null) {
                        shopNotification.id = existingNotification.id
                    } else {
                        shopNotification.id = incrementID(realm)
                    }
                } else {
                    // With no database the local id is simply the server id.
                    shopNotification.id = shopNotification.cid
                }
            }

            // A zero shop_cid means only the server's shop id arrived; an unknown shop keeps that
            // server id as its local id.
            if (shopNotification.shop_cid == 0) {
                shopNotification.shop_cid = shopNotification.shop_id
                val realm: Realm? = RealmManager.getRealm()

                if (realm != null) {
                    val shop: Shop? = Shop.getObjectWith(realm, shopNotification.shop_cid)

                    if (shop != null) {
                        shopNotification.shop_id = shop.id
                    } else {
                        shopNotification.shop_id = shopNotification.shop_cid
                    }
                } else {
                    shopNotification.shop_id = shopNotification.shop_cid
                }
            }

            // Same mapping for the sender, resolved through CompanyStaff by its cid.
            if (shopNotification.csent_from == 0) {
                shopNotification.csent_from = shopNotification.sent_from
                val realm: Realm? = RealmManager.getRealm()

                if (realm != null) {
                    val companyStaff: CompanyStaff? = CompanyStaff.getObjectWith(realm, shopNotification.csent_from)

                    if (companyStaff != null) {
                        shopNotification.sent_from = companyStaff.id
                    } else {
                        shopNotification.sent_from = shopNotification.csent_from
                    }
                } else {
                    shopNotification.sent_from = shopNotification.csent_from
                }
            }

            // Same mapping for the recipient.
            if (shopNotification.csent_to == 0) {
                shopNotification.csent_to = shopNotification.sent_to
                val realm: Realm? = RealmManager.getRealm()

                if (realm != null) {
                    val companyStaff: CompanyStaff? = CompanyStaff.getObjectWith(realm, shopNotification.csent_to)

                    if (companyStaff != null) {
                        shopNotification.sent_to = companyStaff.id
                    } else {
                        shopNotification.sent_to = shopNotification.csent_to
                    }
                } else {
                    shopNotification.sent_to = shopNotification.csent_to
                }
            }

            return shopNotification
        }
    }

    class ShopNotificationSerializer : JsonSerializer<ShopNotification> {
        override fun serialize(
            src: ShopNotification?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // No id remapping on the way out: both id and cid are written as stored.
            return Methods.gson.toJsonTree(src)
        }
    }
}
