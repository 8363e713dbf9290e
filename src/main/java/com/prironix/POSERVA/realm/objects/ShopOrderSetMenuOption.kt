/*
 * Stores one option picked for a set-menu line of a shop order as a Realm row, keeping an id and a
 * cid for the row itself and for its two parents. The nested Gson deserializer reconciles incoming
 * JSON with local rows. When JSON lacks a cid, it treats the incoming id as the cid and looks for
 * a stored row to get a local id. Parent keys are resolved the same way through each parent's
 * getObjectWith. The RealmInterface methods expose these id/cid pairs so other code can find and
 * rewrite parent references, and incrementID hands out new local ids from a shared counter.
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

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Realm
 * needs to create instances. The init block copies the parameters into the separately declared
 * fields.
 */
open class ShopOrderSetMenuOption(
    id: Int = 0
    , cid: Int = 0
    , shop_order_set_menu_id: Int = 0
    , shop_order_set_menu_cid: Int = 0
    , shop_option_id: Int = 0
    , shop_option_cid: Int = 0
    , option_name: String = ""
    , quantity: Int = 0
    , option_price: Double = 0.0
    , price_excluded: Double = 0.0
    , voided_at: Date? = null
    , created_at: Date? = null
    , updated_at: Date? = null
    , deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    /**
     * The primary key, so two stored rows can never share an id.
     */
    @PrimaryKey
    public var id: Int = 0

    public var cid: Int = 0

    public var shop_order_set_menu_id: Int = 0

    public var shop_order_set_menu_cid: Int = 0

    public var shop_option_id: Int = 0

    public var shop_option_cid: Int = 0

    public var option_name: String = ""

    public var quantity: Int = 0

    public var option_price: Double = 0.0

    public var price_excluded: Double = 0.0

    public var voided_at: Date? = null

    public var created_at: Date? = null

    public var updated_at: Date? = null

    public var deleted_at: Date? = null

    init {
        this.id = id
        this.cid = cid
        this.shop_order_set_menu_id = shop_order_set_menu_id
        this.shop_order_set_menu_cid = shop_order_set_menu_cid
        this.shop_option_id = shop_option_id
        this.shop_option_cid = shop_option_cid
        this.option_name = option_name
        this.quantity = quantity
        this.option_price = option_price
        this.price_excluded = price_excluded
        this.voided_at = voided_at
        this.created_at = created_at
        this.updated_at = updated_at
        this.deleted_at = deleted_at
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Updates the stored row matching this object's id, not this instance's field. It sets the
        // named column to newCid, so Realm requires it to run inside a write transaction.
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName , newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The three arrays are parallel. Index 0 is the ShopOrderSetMenu parent and index 1 is the
        // ShopOption parent, each paired with this row's id for that parent and the name of the
        // cid column to update.
        return ParentTableInfo(arrayOf(ShopOrderSetMenu::class.java, ShopOption::class.java),
                arrayOf(shop_order_set_menu_id, shop_option_id), arrayOf("shop_order_set_menu_cid", "shop_option_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Mirrors getParentTable, pairing each parent with its cid value and the id column to
        // update instead.
        return ParentTableCidInfo(arrayOf(ShopOrderSetMenu::class.java, ShopOption::class.java),
                arrayOf(shop_order_set_menu_cid, shop_option_cid), arrayOf("shop_order_set_menu_id", "shop_option_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Has no child tables, so all three arrays are empty.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class ShopOrderSetMenuOptionDeserializer: JsonDeserializer<ShopOrderSetMenuOption>{
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopOrderSetMenuOption {

            var shopOrderSetMenuOption = Methods.gson.fromJson<ShopOrderSetMenuOption>(json?.asJsonObject, ShopOrderSetMenuOption::class.java)

            // Runs only when the JSON has no "cid". For example, {"id": 57} gives cid 57. If a row
            // with cid 57 is already stored, id becomes that row's id, which avoids a duplicate;
            // otherwise id comes from incrementID. If no Realm is available, id stays 57.
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                shopOrderSetMenuOption.cid = shopOrderSetMenuOption.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val exist = ShopOrderSetMenuOption.getObjectWith(db , shopOrderSetMenuOption.cid)
                    if (exist != null ) shopOrderSetMenuOption.id = exist.id
                    else shopOrderSetMenuOption.id = ShopOrderSetMenuOption.incrementID(db)
                }
                else shopOrderSetMenuOption.id = shopOrderSetMenuOption.cid
            }


            // A zero parent cid means the JSON gave only the parent id, which is then treated as
            // the cid. If a stored ShopOrderSetMenu has that cid, its local id is used; otherwise
            // the value is kept unchanged.
            if (shopOrderSetMenuOption.shop_order_set_menu_cid == 0) {

                shopOrderSetMenuOption.shop_order_set_menu_cid = shopOrderSetMenuOption.shop_order_set_menu_id

                val db = RealmManager.getRealm()
                if (db != null) {

                    val exist = ShopOrderSetMenu.getObjectWith(db, shopOrderSetMenuOption.shop_order_set_menu_cid)
                    if (exist != null ) shopOrderSetMenuOption.shop_order_set_menu_id = exist.id
                    else shopOrderSetMenuOption.shop_order_set_menu_id = shopOrderSetMenuOption.shop_order_set_menu_cid
                }
                else shopOrderSetMenuOption.shop_order_set_menu_id = shopOrderSetMenuOption.shop_order_set_menu_cid
            }

            // Same resolution as above, applied to the ShopOption parent.
            if (shopOrderSetMenuOption.shop_option_cid == 0) {

                shopOrderSetMenuOption.shop_option_cid = shopOrderSetMenuOption.shop_option_id

                val db = RealmManager.getRealm()
                if (db != null) {

                    val exist = ShopOption.getObjectWith(db, shopOrderSetMenuOption.shop_option_cid)
                    if (exist != null ) shopOrderSetMenuOption.shop_option_id = exist.id
                    else shopOrderSetMenuOption.shop_option_id = shopOrderSetMenuOption.shop_option_cid
                }
                else shopOrderSetMenuOption.shop_option_id = shopOrderSetMenuOption.shop_option_cid
            }

            return shopOrderSetMenuOption

        }

    }

    class ShopOrderSetMenuOptionSerializer: JsonSerializer<ShopOrderSetMenuOption> {
        override fun serialize(
            src: ShopOrderSetMenuOption?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Writes the fields as they are, without reversing the id/cid mapping done on input.
            val jsonElement = Methods.gson.toJsonTree(src)


            return jsonElement
        }
    }

    companion object {

        @Synchronized
        public fun incrementID(db: Realm): Int {
            // A zero counter is seeded from the highest stored id, so the next id goes one past
            // it. For example, with 12 stored the call returns 13, and the next call returns 14
            // without querying. An empty table yields 1. @Synchronized keeps concurrent callers
            // from receiving the same value.
            if (localId == 0) {
                val object_: ShopOrderSetMenuOption? = db.where<ShopOrderSetMenuOption>(ShopOrderSetMenuOption::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (object_ != null) {
                    localId = object_.id
                }
            }
            localId = localId + 1
            return localId
        }

        public fun getObjectWith(db: Realm, cId: Int): ShopOrderSetMenuOption? {
            // Returns the first row whose cid matches, or null if there is none.
            return db.where<ShopOrderSetMenuOption>(ShopOrderSetMenuOption::class.java).equalTo("cid", cId).findFirst()
        }


        /**
         * Shared in memory by all callers of incrementID. Because it is public and mutable,
         * resetting it to 0 makes the next call reseed from the database.
         */
        var localId = 0
    }

}
