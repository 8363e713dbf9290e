/*
 * Stores a Realm record that links an order menu entry to a shop note, with both a local id and a
 * cid for itself and for each parent. The RealmInterface methods let shared code read the id pair,
 * rewrite parent cid columns and walk parent tables; this record has no child tables. The
 * companion hands out local ids from a counter that is seeded once from the highest stored id. The
 * deserializer turns incoming JSON into this id/cid form and resolves parent references against
 * local records.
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

open class ShopOrderMenuNote(
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var shop_order_menu_id: Int = 0,
        var shop_order_menu_cid: Int = 0,
        var shop_note_id: Int = 0,
        var shop_note_cid: Int = 0,
        var name: String = "",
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
     * Matches rows by this object's primary key, so at most one row gets the named column set;
     * Realm requires this bulk set to run inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays are parallel: index 0 pairs ShopOrderMenu with shop_order_menu_id and the
     * shop_order_menu_cid column, and index 1 does the same for ShopNote, so their order must stay
     * aligned.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
                arrayOf(ShopOrderMenu::class.java, ShopNote::class.java),
                arrayOf(this.shop_order_menu_id, this.shop_note_id),
                arrayOf("shop_order_menu_cid", "shop_note_cid")
        )
    }

    /**
     * Mirrors getParentTable with the roles swapped: parent cids are paired with the id columns to
     * be written.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
                arrayOf(ShopOrderMenu::class.java, ShopNote::class.java),
                arrayOf(this.shop_order_menu_cid, this.shop_note_cid),
                arrayOf("shop_order_menu_id", "shop_note_id")
        )
    }

    /**
     * Empty arrays mean no dependent tables point at this record.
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
         * Shared counter for new local ids; seeded records whether it has been raised to the
         * stored maximum yet.
         */
        var localId: Int = 0
        private var seeded = false

        /**
         * With no Realm available, this only bumps the counter and never seeds it from stored
         * rows.
         */
        fun incrementID(): Int {
            RealmManager.getRealm()?.let {
                return@incrementID incrementID(it)
            }
            localId++
            return localId
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeding runs once: with a stored max id of 40 and localId 0, localId becomes 40 and
            // this call returns 41. maxOf keeps a counter that is already higher than the stored
            // maximum.
            if (!seeded) {
                val last = db.where(ShopOrderMenuNote::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    localId = maxOf(localId, last.id)
                }
                seeded = true
            }

            localId++
            return localId

        }

        /**
         * Returns the first record with this cid, or null if none exists.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopOrderMenuNote? {
            return db.where(ShopOrderMenuNote::class.java)
                    .equalTo("cid", cid)
                    .findFirst()
        }
    }

    class ShopOrderMenuNoteDeserializer : JsonDeserializer<ShopOrderMenuNote> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopOrderMenuNote {
            val shopOrderMenuNote = Methods.gson.fromJson(json?.asJsonObject, ShopOrderMenuNote::class.java)
            // When the JSON has no "cid" key, its id is taken as the cid. The id becomes the local
            // id of an existing record with that cid, or a fresh id if none exists. For example,
            // JSON id 7 with a stored record (cid 7, id 12) gives id 12 and cid 7. With no Realm,
            // the id stays equal to the cid.
            if (json?.asJsonObject?.has("cid") == false) {
                shopOrderMenuNote.cid = shopOrderMenuNote.id
                RealmManager.getRealm()?.let {
                    val currentLocalShopOrderMenuNote = ShopOrderMenuNote.getObjectWith(it, shopOrderMenuNote.cid)
                    if (currentLocalShopOrderMenuNote != null) {
                        shopOrderMenuNote.id = currentLocalShopOrderMenuNote.id
                    } else {
                        shopOrderMenuNote.id = ShopOrderMenuNote.incrementID(it)
                    }
                }?: run {
                    shopOrderMenuNote.id = shopOrderMenuNote.cid
                }
            }
            // A parent cid of 0 is treated as unset. The JSON parent id is copied into the cid and
            // then mapped to the local ShopOrderMenu id. If no match is found, the id is left
            // equal to the cid.
            if (shopOrderMenuNote.shop_order_menu_cid == 0) {
                shopOrderMenuNote.shop_order_menu_cid = shopOrderMenuNote.shop_order_menu_id
                RealmManager.getRealm()?.let {
                    val currentLocalShopOrderMenu = ShopOrderMenu.getObjectWith(it, shopOrderMenuNote.shop_order_menu_cid)
                    if (currentLocalShopOrderMenu != null) {
                        shopOrderMenuNote.shop_order_menu_id = currentLocalShopOrderMenu.id
                    } else {
                        shopOrderMenuNote.shop_order_menu_id = shopOrderMenuNote.shop_order_menu_cid
                    }
                }?: run {
                    shopOrderMenuNote.shop_order_menu_id = shopOrderMenuNote.shop_order_menu_cid
                }
            }
            // Same resolution as above, for the ShopNote parent.
            if (shopOrderMenuNote.shop_note_cid == 0) {
                shopOrderMenuNote.shop_note_cid = shopOrderMenuNote.shop_note_id
                RealmManager.getRealm()?.let {
                    val currentLocalShopNote = ShopNote.getObjectWith(it, shopOrderMenuNote.shop_note_cid)
                    if (currentLocalShopNote != null) {
                        shopOrderMenuNote.shop_note_id = currentLocalShopNote.id
                    } else {
                        shopOrderMenuNote.shop_note_id = shopOrderMenuNote.shop_note_cid
                    }
                }?: run {
                    shopOrderMenuNote.shop_note_id = shopOrderMenuNote.shop_note_cid
                }
            }
            return shopOrderMenuNote
        }
    }

    class ShopOrderMenuNoteSerializer : JsonSerializer<ShopOrderMenuNote> {
        override fun serialize(src: ShopOrderMenuNote?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Unlike the deserializer, this does no id or cid remapping and hands the object to
            // Methods.gson unchanged.
            return Methods.gson.toJsonTree(src)
        }
    }
}
