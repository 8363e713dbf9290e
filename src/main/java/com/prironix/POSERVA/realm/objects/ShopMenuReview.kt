/*
 * Stores a menu review with its rating as a Realm row keyed by a local id, with a separate cid
 * kept alongside. The deserializer maps JSON onto this id/cid pair and turns menu_id from a cid
 * into the local ShopMenu id. Local ids come from the companion counter, and the RealmInterface
 * methods expose the ShopMenu parent link to generic code.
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

open class ShopMenuReview(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var rating: Double = 0.0,
    var satisfactions: Int = 0,
    var menu_id: Int = 0,
    var menu_cid: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair = IdPair(id, cid)
    override fun setCidWithLid(newCid: Int) { cid = newCid }
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Rewrites the named column on the row with this id, so columnName must name an Int field
        // of ShopMenuReview, such as menu_cid.
        db.where(this.javaClass).equalTo("id",id).findAll().setInt(columnName, newCid)
    }
    /**
     * The parent lookup by local id pairs ShopMenu row menu_id with menu_cid as the column to
     * update; getParentTableCid below mirrors it with menu_cid and menu_id.
     */
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(arrayOf(ShopMenu::class.java), arrayOf(menu_id),arrayOf("menu_cid"))
    override fun getParentTableCid(): ParentTableCidInfo = ParentTableCidInfo(arrayOf(ShopMenu::class.java), arrayOf(menu_cid),arrayOf("menu_id"))
    override fun getDownTable(): DownTableIdPairInfo = DownTableIdPairInfo(emptyArray(),emptyArray(),emptyArray())

    class ShopMenuReviewDeserializer : JsonDeserializer<ShopMenuReview> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopMenuReview {
            // Parsed with the shared Methods.gson, not the supplied context.
            val shopMenuReview = Methods.gson.fromJson(json?.asJsonObject, ShopMenuReview::class.java)

            shopMenuReview.run {
                // Example: {"id":42,"menu_id":7} without a cid gives cid 42. The id then becomes
                // the local id of the row already holding cid 42, or else a fresh incrementID
                // value. With no open realm it stays 42.
                if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                    cid = id
                    RealmManager.realm?.let { realm ->
                        getObjectWith(realm, cid)?.let { id = it.id } ?: run { id = incrementID(realm) }
                    } ?: run { id = cid }

                }
                // A zero menu_cid means menu_id carried the cid. That value moves to menu_cid, and
                // menu_id becomes the matching ShopMenu's local id, or stays equal to the cid if
                // no match is found.
                if (menu_cid == 0) {
                    menu_cid = menu_id
                    RealmManager.realm?.let { realm ->
                        ShopMenu.getObjectWith(realm, menu_cid)?.let { menu_id = it.id } ?: run { menu_id = menu_cid }
                    } ?: run { menu_id = menu_cid }
                }
            }

            return shopMenuReview
        }
    }

    class ShopMenuReviewSerializer : JsonSerializer<ShopMenuReview> {
        override fun serialize(src: ShopMenuReview?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    companion object {

        // - ID
        var localId = 0

        // - 자동 ID 생성
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds once from the largest stored id. With an empty table localId stays 0, so the
            // first id returned is 1. Example: a highest id of 41 yields 42, then 43.
            if (localId == 0) db.where(ShopMenuReview::class.java).sort("id", Sort.DESCENDING).findFirst()?.let { localId = it.id }
            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopMenuReview? {
            // First row with this cid, or null.
            return db.where(ShopMenuReview::class.java).equalTo("cid",cid).findFirst()
        }
    }
}
