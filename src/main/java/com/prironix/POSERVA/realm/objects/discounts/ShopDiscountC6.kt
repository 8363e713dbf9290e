/*
 * Stores a Realm record holding pay_method and use_count values linked to one ShopDiscount,
 * together with the Gson adapters and the id counter that feed it. The deserializer turns incoming
 * JSON into a row with a local id: when the JSON has no cid, it treats the sent id as the cid and
 * either reuses the id of a stored row with that cid or draws a new one from incrementID. It then
 * maps shop_discount_id to the local ShopDiscount id. The RealmInterface methods expose the id/cid
 * pair, report ShopDiscount as the only parent and report no child tables.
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

/**
 * ShopDiscount Condition 6 Model Class.
 *
 * @property id An internal identification variable for realm. This is the primary key.
 * @property cid An identification variable for either client or server.
 * @property shop_discount_id Relation to [ShopDiscount] table.
 * @property shop_discount_cid Relation to [ShopDiscount] table using client side changes ID.
 * @property pay_method the way payment is made.
 * @property use_count the number of times the discount is applied.
 */
open class ShopDiscountC6(
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var shop_discount_id: Int = 0,
        var shop_discount_cid: Int = 0,
        var pay_method: Int = 1,
        var use_count: Int = 0,
        var status:Int = 1,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    /**
     * Only cid changes; the primary key id is left as it is.
     */
    override fun setCidWithLid(newCid: Int)
    {
        this.cid = newCid
    }

    /**
     * Writes through a query on the stored row with this primary key, not through this instance,
     * so the caller must already be inside a Realm write transaction.
     */
    override fun setParentCid(db: Realm, columnName:String, newCid: Int) {
        db.where(this::class.java).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    /**
     * Names ShopDiscount as the sole parent. It pairs the local shop_discount_id with
     * "shop_discount_cid", the column of this row that holds the parent's cid.
     */
    override fun getParentTable(): ParentTableInfo?
    {
        return ParentTableInfo(arrayOf(ShopDiscount::class.java), arrayOf(this.shop_discount_id), arrayOf("shop_discount_cid"))
    }

    /**
     * Cid-side mirror of getParentTable: the parent's cid is paired with the "shop_discount_id"
     * column.
     */
    override fun getParentTableCid(): ParentTableCidInfo?
    {
        return ParentTableCidInfo(arrayOf(ShopDiscount::class.java), arrayOf(this.shop_discount_cid), arrayOf("shop_discount_id"))
    }

    /**
     * Empty arrays, so no table is reported as depending on this one.
     */
    override fun getDownTable(): DownTableIdPairInfo?
    {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    override fun getIdPair() : IdPair
    {
        return IdPair(this.id, this.cid)
    }

    class ShopDiscountC6Deserializer : JsonDeserializer<ShopDiscountC6> {

        /**
         * When the JSON carries "cid", id is kept exactly as sent, and only the parent link may be
         * rewritten.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopDiscountC6 {

            //Initialization
            val c = Methods.gson.fromJson(json?.asJsonObject, ShopDiscountC6::class.java)

            //Check if the cid is sent or not
            if (json != null && json.asJsonObject != null) {
                json.asJsonObject.let {
                    // A missing cid means the sender's id is the cid. For example, {"id":7} with a
                    // stored row of cid 7 and id 3 yields cid 7 and id 3. With no such row, id
                    // comes from incrementID.
                    if (!it.has("cid")) {
                        c.cid = c.id
                        val realm = RealmManager.getRealm()
                        if (realm != null) {
                            val oldObject = getObjectWith(realm, c.cid)

                            if (oldObject != null) {
                                c.id = oldObject.id
                            } else {
                                c.id = incrementID(realm)
                            }
                        } else {
                            // With no Realm available, no lookup is possible, so id keeps the sent
                            // value.
                            c.id = c.cid
                        }
                    }
                }
            }

            //Check if shop_discount_cid is sent
            if (c.shop_discount_cid == 0) {
                // Reached when shop_discount_cid is unsent and so still has its default of 0. For
                // example, a sent shop_discount_id of 12, with a stored ShopDiscount of cid 12 and
                // id 5, yields cid 12 and id 5. If no such row exists, both fields hold 12.
                c.shop_discount_cid = c.shop_discount_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val foreign = ShopDiscount.getObjectWith(realm, c.shop_discount_cid)
                    if (foreign != null) {
                        c.shop_discount_id = foreign.id
                    } else {
                        c.shop_discount_id = c.shop_discount_cid
                    }
                } else {
                    c.shop_discount_id = c.shop_discount_cid
                }
            }

            return c
        }
    }

    /**
     * This class is used to serialize a json of type [ShopDiscountC6].
     */
    class ShopDiscountC6Serializer : JsonSerializer<ShopDiscountC6> {

        override fun serialize(src: ShopDiscountC6?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    companion object {

        /**
         * Cached highest id handed out, shared by every caller; 0 means it has not yet been read
         * from the table.
         */
        var localId: Int = 0

        //To get the incremented ID
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds lazily from the largest stored id. A maximum of 41 makes this call return 42
            // and the next call 43 without a query, and an empty table returns 1. @Synchronized
            // stops concurrent callers from getting the same number.
            if (localId == 0) {
                val c = db.where(ShopDiscountC6::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }

            localId++
            return localId
        }

        //To get the object with specific cid
        fun getObjectWith(db: Realm, cid: Int): ShopDiscountC6? {
            // Gives the first row whose cid matches, or null when there is none.
            return db.where(ShopDiscountC6::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
