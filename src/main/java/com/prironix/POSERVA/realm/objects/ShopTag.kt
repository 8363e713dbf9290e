/*
 * Defines a Realm record for a named tag of a Shop, holding both a local id and a cid. The
 * RealmInterface overrides name the Shop columns for the id and the cid, and they list ShopMenuTag
 * as the dependent table. Deserialization converts records without a cid into local ones and turns
 * the shop reference from a cid into a local id. New local ids come from a process-wide counter
 * that is seeded once from the stored maximum.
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

open class ShopTag(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var name: String = "",
    var status: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * Index-aligned arrays pair Shop with this row's shop_id value and with shop_cid, the column
     * that holds the matching cid.
     */
    override fun getParentTable(): ParentTableInfo {
        val tables = arrayOf(
            Shop::class.java
        )
        val ids = arrayOf(
            shop_id
        )
        val cids = arrayOf(
            "shop_cid"
        )
        return ParentTableInfo(tables, ids, cids)
    }

    /**
     * Mirror of getParentTable: pairs Shop with the stored shop_cid value and names shop_id as the
     * other column.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        val tables = arrayOf(
            Shop::class.java
        )
        val ids = arrayOf(
            this.shop_cid
        )
        val colNames = arrayOf(
            "shop_id"
        )
        return ParentTableCidInfo(tables, ids, colNames)
    }

    /**
     * Lists ShopMenuTag as the one dependent table, with tag_id and tag_cid as its columns that
     * refer to this tag.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(ShopMenuTag::class.java), arrayOf("tag_id"), arrayOf("tag_cid"))
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Sets the named column on the stored row with this id. At most one row changes because id is
     * the primary key, and Realm requires an open write transaction here.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }


    class ShopTagSerializer : JsonSerializer<ShopTag> {

        override fun serialize(src: ShopTag?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {

            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopTagDeserializer : JsonDeserializer<ShopTag> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopTag {

            val shopTag = Methods.gson.fromJson(json?.asJsonObject, ShopTag::class.java)

            // Without a cid key, the incoming id is treated as the cid. The local id becomes that
            // of a stored tag with the same cid, otherwise a new counter value, or the cid itself
            // when no realm is open.
            if (json != null && json.asJsonObject != null && !json.asJsonObject.has("cid")) {

                shopTag.cid = shopTag.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val ShopTagOld = ShopTag.getObjectWith(db, shopTag.cid)
                    if (ShopTagOld != null) {
                        shopTag.id = ShopTagOld.id
                    } else {
                        shopTag.id = ShopTag.incrementID(db)
                    }
                } else {
                    shopTag.id = shopTag.cid
                }
            }

            // shop
            if (shopTag.shop_cid == 0) {

                // shop_id is treated as a cid here. For example, shop_id 9 with a stored Shop of
                // cid 9 and id 4 ends as shop_id 4, shop_cid 9; otherwise both stay 9.
                shopTag.shop_cid = shopTag.shop_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val shop = Shop.getObjectWith(db, shopTag.shop_cid)
                    if (shop != null) {
                        shopTag.shop_id = shop.id
                    } else {
                        shopTag.shop_id = shopTag.shop_cid
                    }
                } else {
                    shopTag.shop_id = shopTag.shop_cid
                }
            }

            return shopTag
        }
    }


    companion object {

        var localId = 0
        private var seeded = false

        /**
         * Uses the realm from RealmManager when one exists. Otherwise it bumps localId without
         * reading stored ids and leaves seeded false, so a later call with a realm still seeds.
         */
        fun incrementID(): Int {

            val db = RealmManager.getRealm()
            if (db != null) {
                return incrementID(db)
            } else {
                localId += 1
            }

            return localId
        }

        /**
         * Seeds from the highest stored id on the first call. An empty table yields 1 first.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {

            if (!seeded) {

                val objectOld = db.where(ShopTag::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (objectOld != null) {
                    // maxOf keeps ids already handed out without a realm: localId 5 against a
                    // stored maximum of 3 stays 5, so the next id is 6.
                    localId = maxOf(localId, objectOld.id)
                }
                seeded = true
            }

            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopTag? {
            return db.where(ShopTag::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
