/*
 * Stores a Realm record holding v_id and type values linked to one ShopDiscount, along with its
 * Gson adapters and a local id counter. Deserialization assigns a local primary key when the JSON
 * lacks a cid: the sent id becomes the cid, and the id is taken from a stored row with that cid or
 * from incrementID. The parent reference is then translated to the local ShopDiscount id. The
 * RealmInterface methods give the id/cid pair, list ShopDiscount as the only parent and list no
 * child tables.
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
 * ShopDiscount Condition 9 Model Class.
 *
 * @property id An internal identification variable for realm. This is the primary key.
 * @property cid An identification variable for either client or server.
 * @property shop_discount_id Relation to [ShopDiscount] table.
 * @property shop_discount_cid Relation to [ShopDiscount] table using client side changes ID.
 */
open class ShopDiscountC9(
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var shop_discount_id: Int = 0,
        var shop_discount_cid: Int = 0,
        var v_id: Int = 0,
        var type: Int = 1,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    /**
     * Sets only cid; id stays unchanged.
     */
    override fun setCidWithLid(newCid: Int)
    {
        this.cid = newCid
    }

    /**
     * Updates the stored row found by primary key rather than this object, so it needs an open
     * Realm write transaction.
     */
    override fun setParentCid(db: Realm, columnName:String, newCid: Int) {
        db.where(this::class.java).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo?
    {
        // ShopDiscount is the single parent. Its local id here is paired with "shop_discount_cid",
        // the column on this row holding the parent's cid.
        return ParentTableInfo(arrayOf(ShopDiscount::class.java), arrayOf(this.shop_discount_id), arrayOf("shop_discount_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo?
    {
        // Same parent seen from the cid side: shop_discount_cid is paired with the
        // "shop_discount_id" column.
        return ParentTableCidInfo(arrayOf(ShopDiscount::class.java), arrayOf(this.shop_discount_cid), arrayOf("shop_discount_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo?
    {
        // No dependent tables are reported.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    override fun getIdPair(): IdPair
    {
        return IdPair(this.id, this.cid)
    }

    class ShopDiscountC9Deserializer : JsonDeserializer<ShopDiscountC9> {

        /**
         * After parsing with the shared Gson, the ids are rewritten for local storage, but only
         * for parts the JSON left out.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopDiscountC9 {

            //Initialization
            val c = Methods.gson.fromJson(json?.asJsonObject, ShopDiscountC9::class.java)

            //Check if the cid is sent or not
            if (json != null && json.asJsonObject != null) {
                json.asJsonObject.let {
                    // Without "cid", the sent id is taken as the cid. For example, {"id":9}, with
                    // a stored row of cid 9 and id 4, yields cid 9 and id 4. With no stored match,
                    // id is drawn from incrementID.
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
                            // No Realm means no lookup, so id stays as sent.
                            c.id = c.cid
                        }
                    }
                }
            }

            //Check if shop_discount_cid is sent
            if(c.shop_discount_cid == 0) {
                // An unsent shop_discount_cid still equals the default 0. The sent
                // shop_discount_id is used as the cid and resolved to the local id. For example,
                // 20, with a stored ShopDiscount of cid 20 and id 6, becomes cid 20 and id 6.
                // Without a match, both fields hold 20.
                c.shop_discount_cid = c.shop_discount_id
                val realm = RealmManager.getRealm()
                if(realm != null) {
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
     * This class is used to serialize a json of type [ShopDiscountC9].
     */
    class ShopDiscountC9Serializer : JsonSerializer<ShopDiscountC9> {

        override fun serialize(src: ShopDiscountC9?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    companion object {

        /**
         * Highest id handed out so far, shared by all callers; 0 marks it as not yet loaded from
         * the table.
         */
        var localId: Int = 0

        //To get the incremented ID
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Loads the largest stored id only once. For example, a maximum of 15 yields 16 here
            // and then 17 without another query, and an empty table starts at 1. @Synchronized
            // keeps concurrent calls from returning duplicates.
            if (localId == 0) {
                val c = db.where(ShopDiscountC9::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (c != null) {
                    localId = c.id
                }
            }

            localId++
            return localId
        }

        //To get the object with specific cid
        fun getObjectWith(db: Realm, cid: Int): ShopDiscountC9? {
            // Returns the first row with the given cid, or null if none is stored.
            return db.where(ShopDiscountC9::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
