/*
 * Links a shop menu to a shop tag as a Realm row with a local id, a separate cid, a status and
 * timestamps. The deserializer fills a missing cid from the payload id and resolves a local id. It
 * then converts shop_menu_id and tag_id from cids to local ids through ShopMenu.getObjectWith and
 * ShopTag.getObjectWith. Local ids come from the companion counter, which can advance without a
 * realm and is seeded from the table on the first call that has one.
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

open class ShopMenuTag(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var shop_menu_id: Int = 0,
    var shop_menu_cid: Int = 0,
    var tag_id: Int = 0,
    var tag_cid: Int = 0,
    var status: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    /**
     * Declared outside the constructor, so it is not among the id/cid columns the deserializer
     * rewrites, and nothing here assigns it.
     */
    var tag: ShopTag? = null

    override fun getIdPair(): IdPair = IdPair(id, cid)
    override fun setCidWithLid(newCid: Int) { cid = newCid }
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Rewrites the named column on the row with this id, so columnName must name an Int field
        // of ShopMenuTag, such as shop_menu_cid.
        db.where(this.javaClass).equalTo("id",id).findAll().setInt(columnName, newCid)
    }
    /**
     * Only ShopMenu is reported as a parent, so the tag reference is not part of these parent
     * lookups.
     */
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(arrayOf(ShopMenu::class.java), arrayOf(shop_menu_id),arrayOf("shop_menu_cid"))
    override fun getParentTableCid(): ParentTableCidInfo = ParentTableCidInfo(arrayOf(ShopMenu::class.java), arrayOf(shop_menu_cid),arrayOf("shop_menu_id"))
    override fun getDownTable(): DownTableIdPairInfo = DownTableIdPairInfo(emptyArray(),emptyArray(),emptyArray())

    class ShopMenuTagSerializer : JsonSerializer<ShopMenuTag> {
        override fun serialize(src: ShopMenuTag?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopMenuTagDeserializer : JsonDeserializer<ShopMenuTag> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopMenuTag {
            // Parsed with the shared Methods.gson, not the supplied context.
            val shopMenuTag : ShopMenuTag = Methods.gson.fromJson(json?.asJsonObject, ShopMenuTag::class.java)

            shopMenuTag.run {
                // Example: {"id":9} without a cid gives cid 9. The id becomes the local id of an
                // existing row with cid 9, or else a new incrementID value, and with no open realm
                // it stays 9.
                if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                    cid = id
                    RealmManager.realm?.let { realm ->
                        getObjectWith(realm, cid)?.let { id = it.id } ?: run { id = incrementID(realm) }
                    } ?: run { id = cid }
                }
                // A zero shop_menu_cid means shop_menu_id carried the cid. It is copied over, then
                // shop_menu_id is replaced by the matching ShopMenu's local id, or left as the cid
                // if no match is found.
                if (shop_menu_cid == 0) {
                    shop_menu_cid = shop_menu_id
                    RealmManager.realm?.let { realm ->
                        ShopMenu.getObjectWith(realm, shop_menu_cid)?.let { shop_menu_id = it.id } ?: run {  shop_menu_id = shop_menu_cid }
                    } ?: run { shop_menu_id = shop_menu_cid }
                }
                // Same conversion for the tag, resolved against ShopTag. Example: tag_id 5 with a
                // stored ShopTag whose cid is 5 and local id is 2 ends as tag_cid 5 and tag_id 2.
                if (tag_cid == 0) {
                    tag_cid = tag_id
                    RealmManager.realm?.let { realm ->
                        ShopTag.getObjectWith(realm, tag_cid)?.let { tag_id = it.id } ?: run {  tag_id = tag_cid }
                    } ?: run { tag_id = tag_cid }
                }
            }

            return  shopMenuTag
        }
    }

    companion object {

        // - ID
        var localId = 0
        private var seeded = false

        // - 자동 ID 생성
        fun incrementID(): Int {
            // With an open realm this delegates to the seeding overload. Otherwise it counts on
            // from localId without reading the table.
            RealmManager.realm?.let { db ->
                return incrementID(db)
            } ?: run {
                localId += 1
                return localId
            }
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeding happens on the first call with a realm; a larger value already raised by the
            // realm-less overload is kept.
            if (!seeded) db.where(ShopMenuTag::class.java).sort("id", Sort.DESCENDING).findFirst()?.let { localId = maxOf(localId, it.id) }
            // Set even when the table is empty, so the table query runs at most once.
            seeded = true
            // Example: realm-less calls raised localId to 3 and the highest stored id is 10, so
            // seeding lifts it to 10 and this returns 11.
            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopMenuTag? {
            // First row with this cid, or null.
            return db.where(ShopMenuTag::class.java).equalTo("cid",cid).findFirst()
        }
    }
}
