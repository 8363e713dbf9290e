/*
 * Stores a shop advertisement in Realm under two keys, a local primary key id and a cid, and links
 * it to its shop through both shop_id and shop_cid. When JSON arrives, the deserializer moves an
 * incoming id into cid and chooses a local id, either by reusing one found with getObjectWith or
 * by drawing a new one from incrementID. It then resolves the shop link in the same way against
 * Shop. The RealmInterface methods return these key pairs and the parent link to callers that
 * rewrite keys.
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

open class ShopAd : RealmObject, RealmInterface {

    /**
     * This is the local key and is unique in the table; cid holds the other key and stays 0 until
     * it is set.
     */
    @PrimaryKey var id: Int = 0
    var cid: Int = 0
    var name: String = ""
    var path: String = ""
    var availability: String = ""
    var shop_id: Int = 0
    var shop_cid: Int = 0
    var created_at: Date? = null
    var updated_at: Date? = null
    var deleted_at: Date? = null

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    constructor() {}
    constructor(id: Int = 0, cid: Int = 0, name: String = "", path: String = "", availability: String = "", shop_id: Int = 0, shop_cid: Int = 0, created_at: Date? = null, updated_at: Date? = null, deleted_at: Date? = null) {
        this.id = id
        this.cid = cid
        this.name = name
        this.path = path
        this.availability = availability
        this.shop_id = shop_id
        this.shop_cid = shop_cid
        this.created_at = created_at
        this.updated_at = updated_at
        this.deleted_at = deleted_at
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Writes newCid into the named column of the stored row with this id. Since id is the
        // primary key, at most one row changes, and db must be inside a write transaction.
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index: the parent type Shop, this ad's local shop id, and the
     * column "shop_cid" that holds the matching cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
                arrayOf(Shop::class.java),
                arrayOf(shop_id),
                arrayOf("shop_cid")
        )
    }

    /**
     * Mirrors getParentTable but is keyed by the shop's cid, paired with the column "shop_id" that
     * holds the local key.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
        arrayOf(Shop::class.java),
        arrayOf(shop_cid),
        arrayOf("shop_id")
        )
    }

    /**
     * Empty arrays, so no child tables are listed under an ad.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
                arrayOf(),
                arrayOf(),
                arrayOf()
        )
    }

    class ShopAdDeserializer: JsonDeserializer<ShopAd> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopAd {
            val ad = Methods.gson.fromJson(json?.asJsonObject, ShopAd::class.java)

            if (json != null) {
                if (json.asJsonObject != null) {
                    // Without a cid the incoming id is the server's: keep it as cid and map it to a local id
                    if (!json.asJsonObject.has("cid")) {
                        ad.cid = ad.id
                        RealmManager.realm?.let {
                            // For example, JSON id 7 with no cid sets cid to 7; a stored ad with
                            // cid 7 and id 3 then gives id 3, otherwise the next counter value is
                            // used.
                            var adLoc = ShopAd.getObjectWith(it, ad.cid)
                            if (adLoc != null) {
                                ad.id = adLoc.id
                            } else {
                                ad.id = ShopAd.incrementID(it)
                            }
                        } ?: {
                            ad.id = ad.cid
                        }()
                    }
                }
            }
            // A shop_cid of 0 means only shop_id came in; it moves to shop_cid and is swapped for
            // the stored shop's local id if one exists.
            if (ad.shop_cid == 0) {
                ad.shop_cid = ad.shop_id
                RealmManager.realm?.let {
                    var shopLoc = Shop.getObjectWith(it, ad.shop_cid)
                    if (shopLoc != null) {
                        ad.shop_id = shopLoc.id
                    } else {
                        ad.shop_id = ad.shop_cid
                    }
                } ?: {
                    ad.shop_id = ad.shop_cid
                }()
            }
            return ad
        }

    }

    class ShopAdSerializer: JsonSerializer<ShopAd> {
        override fun serialize(src: ShopAd?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // No key mapping is done on output, so id and cid go out as stored.
            return Methods.gson.toJsonTree(src)
        }

    }

    companion object {
        var localId: Int = 0

        @Synchronized
        public fun incrementID(db: Realm): Int {
            // Seeds from the highest stored id only while the counter is 0. For example, a highest
            // id of 41 yields 42 and then 43, and an empty table yields 1.
            if (localId == 0) {
                var ad = db.where(ShopAd::class.java)?.sort("id", Sort.DESCENDING)?.findFirst()
                if (ad != null) {
                    localId = ad.id
                }
            }
            //increment ID by 1
            localId++

            return localId
        }

        public fun getObjectWith(db: Realm, cid: Int): ShopAd? {
            // Returns the first ad with this cid, or null if none matches.
            return db.where(ShopAd::class.java)?.equalTo("cid", cid)?.findFirst()
        }
    }
}
