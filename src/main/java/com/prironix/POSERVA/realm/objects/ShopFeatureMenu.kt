/*
 * Stores a link between a shop and one of its menus, with a type, as a Realm row that carries both
 * a local id and a cid for itself and for each parent. When a record arrives as JSON, the
 * deserializer fills in any missing cid from the incoming id and then swaps that id for the
 * matching local row's id, found through Realm lookups. The parent-table methods give each
 * parent's class together with the matching id or cid and column name. The companion object finds
 * rows by cid and hands out new local ids from a cached counter.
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

open class ShopFeatureMenu(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var menu_id: Int = 0,
    var menu_cid: Int = 0,
    var type: Int = 1, //タイプ
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair {
        return IdPair(
            id,
            cid
        )
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Sets the named column on every row whose id matches this object's id. Because id is the
     * primary key, this changes at most one row.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass)
            .equalTo("id", id)
            .findAll()
            .setInt(columnName, newCid)
    }

    class ShopFeatureMenuSerializer : JsonSerializer<ShopFeatureMenu> {
        override fun serialize(
            src: ShopFeatureMenu?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopFeatureMenuDeserializer : JsonDeserializer<ShopFeatureMenu> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopFeatureMenu {
            val obj = Methods.gson.fromJson(json?.asJsonObject, ShopFeatureMenu::class.java) as ShopFeatureMenu

            // A missing "cid" means the incoming id is really a cid. For example, given {"id":5}
            // and a stored row with cid 5 and id 12, the result has cid 5 and id 12. With no such
            // row, it gets a new id from incrementID. A null json skips this block because the
            // comparison is with false.
            if (json?.asJsonObject?.has("cid") == false) {
                obj.cid = obj.id
                RealmManager.getRealm()?.let {
                    val realmObj = getObjectWith(it, obj.cid)
                    when (realmObj != null) {
                        true -> obj.id = realmObj.id
                        false -> obj.id = incrementID(it)
                    }
                } ?: run {
                    //realmがnullの時はcidのみ
                    obj.id = obj.cid
                }
            }

            // A shop_cid of 0 counts as absent. The incoming shop_id becomes the cid, and shop_id
            // is replaced by the local Shop id when one is found; otherwise it stays equal to the
            // cid.
            if (obj.shop_cid == 0) {
                obj.shop_cid = obj.shop_id
                RealmManager.getRealm()?.let {
                    val realmObj = Shop.getObjectWith(it, obj.shop_cid)
                    when (realmObj != null) {
                        true -> obj.shop_id = realmObj.id
                        false -> obj.shop_id = obj.shop_cid
                    }
                } ?: run {
                    obj.shop_id = obj.shop_cid
                }
            }

            // Same mapping as for the shop, applied to the menu through ShopMenu lookups.
            if (obj.menu_cid == 0) {
                obj.menu_cid = obj.menu_id
                RealmManager.getRealm()?.let {
                    val realmObj = ShopMenu.getObjectWith(it, obj.menu_cid)
                    when (realmObj != null) {
                        true -> obj.menu_id = realmObj.id
                        false -> obj.menu_id = obj.menu_cid
                    }
                } ?: run {
                    obj.menu_id = obj.menu_cid
                }
            }

            return obj
        }
    }

    /**
     * The three arrays line up by index, so Shop goes with shop_id and "shop_cid", and ShopMenu
     * goes with menu_id and "menu_cid". Reordering one array without the others would mismatch
     * them.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(
                Shop::class.java,
                ShopMenu::class.java
            ),
            arrayOf(
                shop_id,
                menu_id
            ),
            arrayOf(
                "shop_cid",
                "menu_cid"
            )
        )
    }

    /**
     * Mirror of getParentTable: it pairs each parent with this row's cid and the name of the id
     * column.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(
                Shop::class.java,
                ShopMenu::class.java
            ),
            arrayOf(
                shop_cid,
                menu_cid
            ),
            arrayOf(
                "shop_id",
                "menu_id"
            )
        )
    }

    /**
     * This table reports no child tables.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(),
            arrayOf(),
            arrayOf()
        )
    }

    companion object {
        /**
         * A value of 0 means the counter has not been seeded yet. Once seeded, it keeps counting
         * in memory without reading Realm again.
         */
        var localId: Int = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds from the highest stored id. If that id is 40, the first two calls return 41
            // and then 42. An empty table leaves the counter at 0, so the first call returns 1.
            if (localId == 0) {
                val last = db.where(ShopFeatureMenu::class.java)
                    .sort("id", Sort.DESCENDING)
                    .findFirst()
                last?.let {
                    localId = it.id
                }
            }
            localId++
            return localId
        }

        /**
         * Returns the first row with this cid, or null when there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopFeatureMenu? {
            return db.where(ShopFeatureMenu::class.java)
                .equalTo("cid", cid)
                .findFirst()
        }
    }
}
