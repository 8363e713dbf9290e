/*
 * Defines the Realm model for a shop booking, storing a local id and a cid for the booking and for
 * each parent it points to (shop, table, staff). Through RealmInterface it reports those pairs,
 * its parent and child tables, and lets generic code rewrite its cid or a parent's cid column. The
 * companion hands out local ids from a shared counter that is seeded once from the highest stored
 * id, and finds bookings by cid. The deserializer treats payloads without cids as carrying cids in
 * their id fields and resolves them to local ids. The serializer writes the stored fields
 * unchanged.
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

open class ShopBooking(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var code: String = "",
    var customer_name: String = "",
    var customer_dob: String = "",
    var contact_no: String = "",
    var pax: Int = 0,
    var book_time: Date? = null,
    var status: Int = 0,
    var shop_table_id: Int = 0,
    var shop_table_cid: Int = 0,
    var deposit_in: Double = 0.0,
    var country_code: String = "my",
    var country_dial_code: String = "60",
    var duration: Int = 0,
    var country_name: String = "",
    var deposit_refund: Double = 0.0,
    var deposit_balance: Double = 0.0,
    var booking_source: Int = 0,
    var staff_id: Int = 0,
    var staff_cid: Int = 0,
    var latest_ptype: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Writes newCid into the named column of every row whose id matches this booking's id. Because
     * Realm changes the row in place, the call must run inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll()
            .setInt(columnName, newCid)
    }

    /**
     * The three arrays are matched by index: the parent class, this booking's local id for that
     * parent, and the column holding that parent's cid. For example, index 1 pairs ShopTable with
     * shop_table_id and "shop_table_cid".
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(
                Shop::class.java,
                ShopTable::class.java,
                CompanyStaff::class.java
            ),
            arrayOf(
                shop_id,
                shop_table_id,
                staff_id
            ),
            arrayOf(
                "shop_cid",
                "shop_table_cid",
                "staff_cid"
            )
        )
    }

    /**
     * Mirrors getParentTable with the roles swapped: each parent's cid value is paired with the
     * column holding its local id.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(
                Shop::class.java,
                ShopTable::class.java,
                CompanyStaff::class.java
            ),
            arrayOf(
                shop_cid,
                shop_table_cid,
                staff_cid
            ),
            arrayOf(
                "shop_id",
                "shop_table_id",
                "staff_id"
            )
        )
    }

    /**
     * ShopBookingTransaction rows refer back to a booking through the booking_id and booking_cid
     * columns.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(
                ShopBookingTransaction::class.java
            ),
            arrayOf(
                "booking_id"
            ),
            arrayOf(
                "booking_cid"
            )
        )
    }

    companion object {
        /**
         * Holds the last local id handed out and is shared by both incrementID overloads.
         */
        var localId = 0
        private var seeded = false

        /**
         * Without a Realm this only advances the counter, so it does not seed from stored rows.
         */
        fun incrementID(): Int {
            val realm = RealmManager.getRealm()
            return if (realm != null) {
                incrementID(realm)
            } else {
                localId += 1
                localId
            }
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // The stored maximum is read only once per process. If localId is 3 and the highest
            // stored id is 10, localId becomes 10 and this call returns 11. Later calls advance
            // the counter without querying again.
            if (!seeded) {
                val maxObject = db.where(
                    ShopBooking::class.java

                ).sort("id", Sort.DESCENDING).findFirst()
                if (maxObject != null) {
                    localId = maxOf(localId, maxObject.id)
                }
                seeded = true
            }
            localId += 1
            return localId
        }

        /**
         * Returns null when no Realm is available, even if a matching row exists.
         */
        fun getObjectWith(cid: Int): ShopBooking? {
            val realm = RealmManager.getRealm()
            return if (realm != null) {
                getObjectWith(realm, cid)
            } else {
                null
            }
        }

        @Synchronized
        fun getObjectWith(db: Realm, cid: Int): ShopBooking? {
            return db.where(
                ShopBooking::class.java
            ).equalTo("cid", cid).findFirst()
        }
    }

    override fun toString(): String {
        return "ShopBooking(id=$id, cid=$cid, code='$code', customer_name='$customer_name', customer_dob='$customer_dob', contact_no='$contact_no', pax=$pax, book_time=$book_time, status=$status, shop_table_id=$shop_table_id, shop_table_cid=$shop_table_cid, deposit_in=$deposit_in, country_code='$country_code', country_dial_code='$country_dial_code', duration=$duration, country_name='$country_name', deposit_refund=$deposit_refund, deposit_balance=$deposit_balance, booking_source=$booking_source, staff_id=$staff_id, staff_cid=$staff_cid, latest_ptype=$latest_ptype, shop_id=$shop_id, shop_cid=$shop_cid, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }

    class ShopBookingDeserializer : JsonDeserializer<ShopBooking> {
        override fun deserialize(
            json: JsonElement?,
            @Suppress("UNUSED_PARAMETER") typeOfT: Type?,
            @Suppress("UNUSED_PARAMETER") context: JsonDeserializationContext?
        ): ShopBooking {
            val obj = Methods.getGson().fromJson(json?.asJsonObject, ShopBooking::class.java)

            // Without a cid in the payload, the incoming id is taken as the cid and mapped to a local id
            if (json?.asJsonObject?.has("cid") == false) {
                // Example: a payload with id 57 and no cid gets cid 57. If a stored booking has
                // cid 57 and id 4, the id becomes 4. Otherwise a new local id is issued, and
                // without a Realm the id stays 57.
                obj.cid = obj.id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val item = getObjectWith(realm, obj.cid)
                    if (item != null) {
                        obj.id = item.id
                    } else {
                        obj.id = incrementID(realm)
                    }
                } else {
                    obj.id = obj.cid
                }
            }


            // A zero shop_cid means the payload's shop_id is taken as the cid. If shop_id is 12
            // and a stored Shop with cid 12 has id 3, the result is shop_cid 12 and shop_id 3.
            // When no match exists, both fields stay 12.
            if (obj.shop_cid == 0) {
                obj.shop_cid = obj.shop_id
                val realm = RealmManager.getRealm()
                obj.shop_id = if (realm != null) {
                    Shop.getObjectWith(realm, obj.shop_cid)?.id ?: obj.shop_cid
                } else {
                    obj.shop_cid
                }
            }


            // Staff references are remapped the same way as the shop, using CompanyStaff rows
            // looked up by cid.
            if (obj.staff_cid == 0) {
                obj.staff_cid = obj.staff_id
                val realm = RealmManager.getRealm()
                obj.staff_id = if (realm != null) {
                    CompanyStaff.getObjectWith(realm, obj.staff_cid)?.id ?: obj.staff_cid
                } else {
                    obj.staff_cid
                }
            }


            // Table references are remapped the same way, using ShopTable rows looked up by cid.
            if (obj.shop_table_cid == 0) {
                obj.shop_table_cid = obj.shop_table_id
                val realm = RealmManager.getRealm()
                obj.shop_table_id = if (realm != null) {
                    ShopTable.getObjectWith(realm, obj.shop_table_cid)?.id ?: obj.shop_table_cid
                } else {
                    obj.shop_table_cid
                }
            }
            return obj
        }
    }

    class ShopBookingSerializer : JsonSerializer<ShopBooking> {
        override fun serialize(
            src: ShopBooking?,
            @Suppress("UNUSED_PARAMETER") typeOfSrc: Type?,
            @Suppress("UNUSED_PARAMETER") context: JsonSerializationContext?
        ): JsonElement {
            // Writes id, cid and every parent id as stored locally; none of the deserializer's
            // mapping is reversed here.
            return Methods.getGson().toJsonTree(src)
        }
    }
}
