/*
 * Realm model for one shop inventory row, with Gson hooks that rebuild its local id and cid pairs.
 * Incoming JSON is parsed field by field first. The deserializer then treats any id that arrives
 * without its cid as a cid and resolves it to a local id through `getObjectWith` on this class or
 * on the parent class. The `RealmInterface` overrides tell sync code which parent and child tables
 * link to this row and through which column pairs. The companion hands out local ids, seeded once
 * from the highest stored id.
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
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Realm needs to create instances.
 */
open class ShopInventory(
        id: Int = 0,
        cid: Int = 0,
        name: String = "",
        barcode: String = "",
        cost: Double = 0.0,
        stock: Int = 0,
        restock_threshold: Int = 0,
        status: Int = 0,
        menu_id: Int = 0,
        menu_cid: Int = 0,
        company_inventory_id: Int = 0,
        company_inventory_cid: Int = 0,
        inventory_category_id: Int = 0,
        inventory_category_cid: Int = 0,
        position: Int = 0,
        shop_id: Int = 0,
        shop_cid: Int = 0,
        created_at: Date? = null,
        updated_at: Date? = null,
        created_time: Date? = null,
        last_update: Date? = null,
        deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    /**
     * Local key of the row; `cid` holds the other half of the pair, and the two are equal when no
     * local row matched.
     */
    @PrimaryKey
    var id: Int = 0
    var cid: Int = 0
    var shop_id: Int = 0
    var shop_cid: Int = 0
    var name: String = ""
    var barcode: String = ""
    var cost: Double = 0.0
    var stock: Int = 0
    var restock_threshold: Int = 0
    var status: Int = 0
    var menu_id: Int = 0
    var menu_cid: Int = 0
    var company_inventory_id: Int = 0
    var company_inventory_cid: Int = 0
    var inventory_category_id: Int = 0
    var inventory_category_cid: Int = 0
    var position: Int = 0
    var created_at: Date? = null
    var updated_at: Date? = null
    var created_time: Date? = null
    var last_update: Date? = null
    var deleted_at: Date? = null

    /**
     * Must be registered for `ShopInventory` so that server payloads pass through the id remapping
     * below.
     */
    class ShopInventoryDeserializer : JsonDeserializer<ShopInventory> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopInventory {
            // Builds the object by plain field mapping first; every later step only rewrites id
            // fields on it.
            val obj = Methods.getGson().fromJson<ShopInventory>(json?.getAsJsonObject(), ShopInventory::class.java)
            if (json != null) {
                val jsonObject = json.getAsJsonObject()
                if (jsonObject != null) {
                    // With no `cid` key, the incoming `id` is taken as the cid; for example
                    // `{"id": 42}` gives cid 42 and id set to the local row holding cid 42, or to
                    // a fresh local id.
                    if (!jsonObject.has("cid")) {
                        obj.cid = obj.id
                        // When no Realm is available, nothing can be looked up, so the id simply
                        // mirrors the cid.
                        val db = RealmManager.getRealm()
                        if (db != null) {
                            val shopInventory = getObjectWith(db, obj.cid)
                            if (shopInventory != null) {
                                obj.id = shopInventory.id
                            } else {
                                obj.id = incrementID(db)
                            }
                        } else {
                            obj.id = obj.cid
                        }
                    }
                }
            }

            // Zero `shop_cid` means only `shop_id` came in; for example, `shop_id` 7 with a stored
            // Shop of cid 7 and id 3 ends as `shop_cid` 7 and `shop_id` 3, and with no match both
            // stay 7.
            if (obj.shop_cid == 0) {
                obj.shop_cid = obj.shop_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val shop = Shop.getObjectWith(db, obj.shop_cid)
                    if (shop != null) {
                        obj.shop_id = shop.id
                    } else {
                        obj.shop_id = obj.shop_cid
                    }
                } else {
                    obj.shop_id = obj.shop_cid
                }
            }

            // Same remapping for the menu link, resolved through `ShopMenu`.
            if (obj.menu_cid == 0) {
                obj.menu_cid = obj.menu_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val shopMenu = ShopMenu.getObjectWith(db, obj.menu_cid)
                    if (shopMenu != null) {
                        obj.menu_id = shopMenu.id
                    } else {
                        obj.menu_id = obj.menu_cid
                    }
                } else {
                    obj.menu_id = obj.menu_cid
                }
            }

            // Same remapping for the category link, resolved through `ShopInventoryCategory`.
            if (obj.inventory_category_cid == 0) {
                obj.inventory_category_cid = obj.inventory_category_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val shopInventoryCategory = ShopInventoryCategory.getObjectWith(db, obj.inventory_category_cid)
                    if (shopInventoryCategory != null) {
                        obj.inventory_category_id = shopInventoryCategory.id
                    } else {
                        obj.inventory_category_id = obj.inventory_category_cid
                    }
                } else {
                    obj.inventory_category_id = obj.inventory_category_cid
                }
            }

            // Same remapping for the company inventory link, resolved through `CompanyInventory`.
            if (obj.company_inventory_cid == 0) {
                obj.company_inventory_cid = obj.company_inventory_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val companyInventory = CompanyInventory.getObjectWith(db, obj.company_inventory_cid)
                    if (companyInventory != null) {
                        obj.company_inventory_id = companyInventory.id
                    } else {
                        obj.company_inventory_id = obj.company_inventory_cid
                    }
                } else {
                    obj.company_inventory_id = obj.company_inventory_cid
                }
            }


            return obj
        }

    }

    /**
     * Writes every field as the shared Gson instance maps it, with no id rewriting.
     */
    class ShopInventorySerializer : JsonSerializer<ShopInventory> {
        override fun serialize(src: ShopInventory?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.getGson().toJsonTree(src)
        }
    }

    /**
     * Copies the constructor arguments into the persisted properties, since Realm manages the
     * declared fields rather than constructor properties.
     */
    init {
        this.id = id
        this.cid = cid
        this.name = name
        this.barcode = barcode
        this.cost = cost
        this.stock = stock
        this.restock_threshold = restock_threshold
        this.status = status
        this.menu_id = menu_id
        this.menu_cid = menu_cid
        this.company_inventory_id = company_inventory_id
        this.company_inventory_cid = company_inventory_cid
        this.inventory_category_id = inventory_category_id
        this.inventory_category_cid = inventory_category_cid
        this.position = position
        this.shop_id = shop_id
        this.shop_cid = shop_cid
        this.created_at = created_at
        this.updated_at = updated_at
        this.created_time = created_time
        this.last_update = last_update
        this.deleted_at = deleted_at
    }

    override fun getIdPair(): IdPair {
       return IdPair(id, cid)
    }

    /**
     * Only `cid` changes; the local `id` primary key stays as it was.
     */
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Sets the given column on every row whose `id` matches this one; as a Realm write, it must
     * run inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", this.id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index: parent class, this row's local id for that parent, and
     * the column that receives the parent's cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
                        arrayOf(Shop::class.java, ShopMenu::class.java, CompanyInventory::class.java, ShopInventoryCategory::class.java),
                        arrayOf(shop_id, menu_id, company_inventory_id, inventory_category_id),
                        arrayOf("shop_cid", "menu_cid", "company_inventory_cid", "inventory_category_cid")
                )
    }

    /**
     * The mirror of `getParentTable`: parent cids paired with the local id columns to fill in.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
                arrayOf(Shop::class.java, ShopMenu::class.java, CompanyInventory::class.java, ShopInventoryCategory::class.java),
                arrayOf(shop_cid, menu_cid, company_inventory_cid, inventory_category_cid),
                arrayOf("shop_id", "menu_id", "company_inventory_id", "inventory_category_id")
        )
    }

    /**
     * Child tables that point at this row, naming their local id column and their cid column.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
                arrayOf(ShopInventoryHistory::class.java, ShopTransfer::class.java),
                arrayOf("inventory_id", "inventory_id"),
                arrayOf("inventory_cid", "inventory_cid")
        )
    }

    companion object {
        /**
         * Last id handed out.
         */
        var localId: Int = 0
        /**
         * Set after the first Realm-backed call, so the stored maximum is read only once per
         * process.
         */
        private var seeded = false
        /**
         * Without a Realm it just increments `localId`, unseeded, so the result may collide with
         * ids already stored.
         */
        fun incrementID(): Int {
            val db = RealmManager.getRealm()
            return if (db != null) {
                incrementID(db)
            } else {
                localId++
                return localId
            }
        }

        /**
         * Synchronized so concurrent callers never receive the same id. `maxOf` keeps any ids
         * already handed out: with `localId` at 5 and a highest stored id of 12, this returns 13,
         * then 14 on the next call.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (!seeded) {
                val obj = db.where(ShopInventory::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (obj != null)
                    localId = maxOf(localId, obj.id)
                seeded = true
            }
            localId++
            return localId
        }


        /**
         * Returns the first row whose `cid` matches, or null when none does; the deserializer uses
         * it to turn a cid back into a local id.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopInventory? {
            return db.where(ShopInventory::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
