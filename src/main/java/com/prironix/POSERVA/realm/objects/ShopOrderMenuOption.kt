/*
 * Defines a Realm-stored option line of a shop order menu with two identities, a local primary key
 * id and a cid, plus paired id/cid references to its ShopOrderMenu and ShopOption parents. A
 * companion counter hands out new local ids, seeded once from the largest stored id. The
 * RealmInterface methods expose the id pair and parallel parent arrays so that id and cid columns
 * can be rewritten. The nested Gson deserializer converts incoming JSON to local form: it moves
 * received ids into cid fields and resolves local ids through Realm lookups. The serializer writes
 * the object back out as a JSON tree.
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

open class ShopOrderMenuOption(@PrimaryKey var id: Int = 0,
                               var cid: Int = 0,
                               var shop_order_menu_id: Int = 0,
                               var shop_order_menu_cid: Int = 0,
                               var shop_option_id: Int = 0,
                               var shop_option_cid: Int = 0,
                               var option_name: String = "",
                               var option_price: Double = 0.0,
                               var price_excluded: Double = 0.0,
                               var deleted_flag: Int = 0,
                               var quantity: Int = 0,
                               var voided_at: Date? = null,
                               var created_at: Date? = null,
                               var updated_at: Date? = null,
                               var deleted_at: Date? = null)
    : RealmObject(), RealmInterface {

    companion object {

        /**
         * Process-wide counter holding the last local id handed out; both incrementID overloads
         * advance it.
         */
        var localId: Int = 0
        /**
         * Set once the counter has been checked against stored rows, so the descending query runs
         * at most once per process.
         */
        private var seeded = false

        /**
         * Uses the Realm overload when RealmManager.getRealm() returns a Realm; otherwise it only
         * advances the in-memory counter, without seeding.
         */
        fun incrementID(): Int {
            val db = RealmManager.getRealm()
            if (db != null)
                return incrementID(db)
            localId++
            return localId
        }

        // Seeds the counter from the highest stored id on first use
        @Synchronized
        fun incrementID(db: Realm): Int {
            // After a restart the first call continues from the largest stored id, or from a larger
            // count made without a Realm, e.g. stored max 41 gives 42.
            if (!seeded) {
                // Sorting by id descending and taking the first row gives the current maximum id,
                // or null when the table is empty.
                val last = db.where(ShopOrderMenuOption::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null)
                    // maxOf keeps a higher count that was already reached without a Realm.
                    localId = maxOf(localId, last.id)
                seeded = true
            }
            localId++
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null if none does.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopOrderMenuOption? {
            return db.where(ShopOrderMenuOption::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Writes newCid into the named column of the stored row with this id; Realm allows setInt
        // on results only inside a write transaction.
        db.where(this.javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The three arrays line up by index: the parent class, this object's local id for that
        // parent, and the column here that holds the parent's cid.
        return ParentTableInfo(arrayOf(ShopOrderMenu::class.java, ShopOption::class.java), arrayOf(this.shop_order_menu_id, this.shop_option_id), arrayOf("shop_order_menu_cid", "shop_option_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Mirror of getParentTable, pairing each parent's cid with the column here that holds its
        // local id.
        return ParentTableCidInfo(arrayOf(ShopOrderMenu::class.java, ShopOption::class.java), arrayOf(this.shop_order_menu_cid, this.shop_option_cid), arrayOf("shop_order_menu_id", "shop_option_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Empty arrays, so no child tables are listed for this object.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    class ShopOrderMenuOptionDeserializer : JsonDeserializer<ShopOrderMenuOption> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopOrderMenuOption {

            val option = Methods.getGson().fromJson(json?.asJsonObject, ShopOrderMenuOption::class.java)
            // Without a "cid" the received id is the server id; map it to a local id
            if (json?.asJsonObject?.has("cid") == false) {
                option.cid = option.id

                val db = RealmManager.getRealm()
                if (db != null) {
                    // Reusing the stored row's id keeps one primary key per server object; e.g.
                    // server id 15 with a stored row (cid 15, id 4) yields cid 15 and id 4.
                    val optionToCheck = getObjectWith(db, option.cid)
                    if (optionToCheck != null) {
                        option.id = optionToCheck.id
                    } else {
                        // An unknown cid gets a fresh local id from the seeded counter.
                        option.id = ShopOrderMenuOption.incrementID(db)
                    }
                } else {
                    // With no Realm, the local id falls back to the server value.
                    option.id = option.cid
                }
            }

            // A zero cid means the JSON gave only the parent's server id, so that value moves into
            // the cid and the local id is looked up; e.g. shop_order_menu_id 7 with a stored menu
            // (cid 7, id 3) ends as cid 7 and id 3.
            if (option.shop_order_menu_cid == 0) {
                option.shop_order_menu_cid = option.shop_order_menu_id

                val db = RealmManager.getRealm()
                if (db != null) {
                    val menuToCheck = ShopOrderMenu.getObjectWith(db, option.shop_order_menu_cid)
                    if (menuToCheck != null) {
                        option.shop_order_menu_id = menuToCheck.id
                    } else {
                        // No local menu has that cid yet, so the id keeps the server value.
                        option.shop_order_menu_id = option.shop_order_menu_cid
                    }
                } else {
                    option.shop_order_menu_id = option.shop_order_menu_cid
                }
            }

            // Same resolution as for the menu, this time against ShopOption rows.
            if (option.shop_option_cid == 0) {
                option.shop_option_cid = option.shop_option_id

                val db = RealmManager.getRealm()
                if (db != null) {
                    val menuOptionToCheck = ShopOption.getObjectWith(db, option.shop_option_cid)
                    if (menuOptionToCheck != null) {
                        option.shop_option_id = menuOptionToCheck.id
                    } else {
                        option.shop_option_id = option.shop_option_cid
                    }
                } else {
                    option.shop_option_id = option.shop_option_cid
                }
            }
            return option
        }
    }

    class ShopOrderMenuOptionSerializer : JsonSerializer<ShopOrderMenuOption> {
        override fun serialize(
            src: ShopOrderMenuOption?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Builds the tree through Methods.getGson() rather than through the passed context.
            return Methods.getGson().toJsonTree(src)
        }
    }

}
