/*
 * Holds one money movement against a shop booking as a Realm row. Each row has a local id and a
 * cid, plus id/cid pairs that link it to a shop, a booking and a staff member. The companion hands
 * out local ids from a counter that is seeded once from the highest stored id, and it finds rows
 * by cid. The interface overrides give relation code the id pair and the parent link columns. The
 * nested deserializer reads JSON with lenient number parsing; when cids are missing, it treats the
 * incoming ids as cids and maps them to local ids.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.realm.utilities.DownTableIdPairInfo
import com.prironix.POSERVA.realm.utilities.IdPair
import com.prironix.POSERVA.realm.utilities.ParentTableCidInfo
import com.prironix.POSERVA.realm.utilities.ParentTableInfo
import com.prironix.POSERVA.realm.utilities.RealmInterface
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

open class ShopBookingTransaction(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var booking_id: Int = 0,
    var booking_cid: Int = 0,
    var deposit_in: Double = 0.0,
    var deposit_out: Double = 0.0,
    var deposit_in_payment_type: Int = 0,
    var deposit_out_payment_type: Int = 0,
    var amount: Double = 0.0,
    var balance: Double = 0.0,
    var staff_id: Int = 0,
    var staff_cid: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var latest_payment_type: String = "",
    var latest_payment_name: String = "",
    var latest_payment_method: String = "",


    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    companion object {
        /**
         * Shared counter behind both incrementID overloads; it holds the last id handed out.
         */
        var localId: Int = 0
        private var seeded = false
        /**
         * With no Realm available, this bumps localId without seeding. Seeded stays false, so a
         * later Realm-backed call still raises the counter to at least the stored maximum.
         */
        fun incrementID(): Int {
            RealmManager.getRealm()?.let {
                return incrementID(it)
            } ?: kotlin.run {
                localId += 1
                return localId
            }
        }

        /**
         * Synchronized on the companion so the seeding and the increments do not interleave. On
         * the first call localId becomes max(localId, highest stored id): a stored max of 40 with
         * localId 3 yields 41. An empty table leaves localId as it is, so the first id from 0 is
         * 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (!seeded) {
                val last =
                    db.where(ShopBookingTransaction::class.java).sort("id", Sort.DESCENDING)
                        .findFirst()
                if (last != null) {
                    localId = maxOf(localId, last.id)
                }
                seeded = true
            }
            localId++
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null if there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopBookingTransaction? {
            return db.where(ShopBookingTransaction::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Writes newCid into the named column of every row whose id equals this object's id; Realm
     * only allows this inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass)
            .equalTo("id", id)
            .findAll()
            .setInt(columnName, newCid)
    }

    /**
     * The three arrays are read index by index: parent class, this row's local id for that parent,
     * and the column that holds the parent's cid. Their order must stay aligned.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(
                Shop::class.java,
                ShopBooking::class.java,
                CompanyStaff::class.java,
            ),
            arrayOf(
                shop_id,
                booking_id,
                staff_id,
            ),
            arrayOf(
                "shop_cid",
                "booking_cid",
                "staff_cid",
            )
        )
    }

    /**
     * Mirrors getParentTable with the cid values and the names of the local id columns to fill.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(
                Shop::class.java,
                ShopBooking::class.java,
                CompanyStaff::class.java,
            ),
            arrayOf(
                shop_cid,
                booking_cid,
                staff_cid,
            ),
            arrayOf(
                "shop_id",
                "booking_id",
                "staff_id",
            )
        )
    }

    /**
     * Empty arrays: no child tables hang off this record.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(),
            arrayOf(),
            arrayOf()
        )
    }

    class ShopBookingTransactionDeserializer : JsonDeserializer<ShopBookingTransaction> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopBookingTransaction {
            // Builds a separate Gson for each call so Double fields accept numbers or numeric
            // strings. For example, "12.5" reads as 12.5, "abc" as 0.0, and null as 0.0.
            val item = GsonBuilder().setDateFormat(defaultDateTimeFormat)
                .registerTypeAdapter(Double::class.java, object : TypeAdapter<Double>() {
                    // Empty write, so this Gson is only used for reading.
                    override fun write(out: JsonWriter?, value: Double?) {}

                    override fun read(reader: JsonReader?): Double? {
                        reader?.let { r ->
                            if (r.peek() == JsonToken.NULL) {
                                r.nextNull()
                            } else if (r.peek() == JsonToken.STRING) {
                                return r.nextString().toDoubleOrNull() ?: 0.0
                            } else if (r.peek() == JsonToken.NUMBER) {
                                return r.nextDouble()
                            } else {
                                r.nextNull()
                            }
                        }
                        // Returning 0.0 instead of null keeps JSON nulls from reaching the
                        // non-null Double fields.
                        return 0.0
                    }

                }).create()
                .fromJson(json?.asJsonObject, ShopBookingTransaction::class.java)
            // A payload without a cid is treated as carrying the cid in id. Example: {"id":7}
            // becomes cid 7, and id becomes 12 if a stored row has cid 7 and id 12; otherwise id
            // is the next counter value. Without a Realm, id simply equals cid.
            json?.asJsonObject?.let {
                if (!it.has("cid")) {
                    item.cid = item.id
                    RealmManager.getRealm()?.let {
                        ShopBookingTransaction.getObjectWith(it, item.cid)?.let { dbItem ->
                            item.id = dbItem.id
                        } ?: kotlin.run {
                            item.id = ShopBookingTransaction.incrementID(it)
                        }
                    } ?: kotlin.run {
                        item.id = item.cid
                    }
                }
            }

// shop_id
            if (item.shop_cid == 0) {
                // Same id-to-cid mapping for the shop link when shop_cid is 0. If no Shop row has
                // that cid, shop_id stays equal to the cid.
                item.shop_cid = item.shop_id
                RealmManager.getRealm()?.let {
                    Shop.getObjectWith(it, item.shop_cid)?.let { dbItem ->
                        item.shop_id = dbItem.id
                    } ?: kotlin.run {
                        item.shop_id = item.shop_cid
                    }
                } ?: kotlin.run {
                    item.shop_id = item.shop_cid
                }
            }

// staff_id
            if (item.staff_cid == 0) {
                // Same mapping for the staff link, using CompanyStaff rows.
                item.staff_cid = item.staff_id
                RealmManager.getRealm()?.let {
                    CompanyStaff.getObjectWith(it, item.staff_cid)?.let { dbItem ->
                        item.staff_id = dbItem.id
                    } ?: kotlin.run {
                        item.staff_id = item.staff_cid
                    }
                } ?: kotlin.run {
                    item.staff_id = item.staff_cid
                }
            }

// booking_id
            if (item.booking_cid == 0) {
                // Same mapping for the booking link, using ShopBooking rows.
                item.booking_cid = item.booking_id
                RealmManager.getRealm()?.let {
                    ShopBooking.getObjectWith(it, item.booking_cid)?.let { dbItem ->
                        item.booking_id = dbItem.id
                    } ?: kotlin.run {
                        item.booking_id = item.booking_cid
                    }
                } ?: kotlin.run {
                    item.booking_id = item.booking_cid
                }
            }
            // The returned object is unmanaged; the caller decides whether to store it.
            return item
        }
    }

    class ShopBookingTransactionSerializer : JsonSerializer<ShopBookingTransaction> {
        override fun serialize(
            src: ShopBookingTransaction?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Writes through the shared Gson from Methods, so the lenient Double adapter above
            // plays no part in output.
            return Methods.getGson().toJsonTree(src)
        }
    }
}
