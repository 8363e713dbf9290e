/*
 * Stores one shop petty-cash transaction in Realm under a local primary key `id` and a separate
 * `cid`, and links it to a parent `Shop` through `shop_id` and `shop_cid`. The companion hands out
 * new local ids from an in-memory counter that starts above the highest stored id, and finds rows
 * by `cid`. The Gson deserializer fills in what incoming JSON may lack. If "cid" is absent, the
 * JSON id becomes the cid and a local id is reused or allocated; if `shop_cid` is 0, the JSON
 * `shop_id` becomes the shop's cid and a local shop id is resolved. The `RealmInterface` overrides
 * report the id pair, the parent `Shop` link and an empty child list.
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

open class ShopPettyCashTransaction : RealmObject, RealmInterface {
    @PrimaryKey
    @JvmField var id: Int = 0
    @JvmField var cid: Int = 0
    @JvmField var amount: Double = 0.0
    @JvmField var current_balance: Double = 0.0
    @JvmField var remark: String = ""
    @JvmField var type: Int = 0
    @JvmField var shop_id: Int = 0
    @JvmField var shop_cid: Int = 0
    @JvmField var created_at: Date? = null
    @JvmField var updated_at: Date? = null
    @JvmField var deleted_at: Date? = null

    constructor(
            id: Int = 0, cid: Int = 0, amount: Double = 0.0, current_balance: Double = 0.0,
            remark: String = "", type: Int = 0, shop_id: Int = 0, shop_cid: Int = 0,
            created_at: Date? = null, updated_at: Date? = null, deleted_at: Date? = null) {
        this.id = id
        this.cid = cid
        this.amount = amount
        this.current_balance = current_balance
        this.remark = remark
        this.type = type
        this.shop_id = shop_id
        this.shop_cid = shop_cid
        this.created_at = created_at
        this.updated_at = updated_at
        this.deleted_at = deleted_at
    }

    // No-argument constructor required by Realm
    constructor() : this(0, 0, 0.0, 0.0, "", 0, 0, 0, null, null, null)

    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun getCid(): Int {
        return cid
    }

    fun setCid(cid: Int) {
        this.cid = cid
    }

    fun getAmount(): Double {
        return amount
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun getCurrent_balance(): Double {
        return current_balance
    }

    fun setCurrent_balance(current_balance: Double) {
        this.current_balance = current_balance
    }

    fun getRemark(): String {
        return remark
    }

    fun setRemark(remark: String) {
        this.remark = remark
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getShop_id(): Int {
        return shop_id
    }

    fun setShop_id(shop_id: Int) {
        this.shop_id = shop_id
    }

    fun getShop_cid(): Int {
        return shop_cid
    }

    fun setShop_cid(shop_cid: Int) {
        this.shop_cid = shop_cid
    }

    fun getCreated_at(): Date? {
        return created_at
    }

    fun setCreated_at(created_at: Date?) {
        this.created_at = created_at
    }

    fun getUpdated_at(): Date? {
        return updated_at
    }

    fun setUpdated_at(updated_at: Date?) {
        this.updated_at = updated_at
    }

    fun getDeleted_at(): Date? {
        return deleted_at
    }

    fun setDeleted_at(deleted_at: Date?) {
        this.deleted_at = deleted_at
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Finds rows of this runtime class whose `id` equals this row's id and sets the named int
        // column to `newCid`. Because `id` is the primary key, at most one row matches. Realm only
        // allows this bulk update inside a write transaction.
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Three parallel arrays, one entry each: the parent class `Shop`, this row's `shop_id`,
        // and the column name "shop_cid".
        return ParentTableInfo(arrayOf(Shop::class.java),
                arrayOf(shop_id),
                arrayOf("shop_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Mirrors `getParentTable`: the `Shop` class, this row's `shop_cid`, and the column name
        // "shop_id".
        return ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(shop_cid),
                arrayOf("shop_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo? {
        // This type has no child tables, so all three parallel arrays are empty.
        return DownTableIdPairInfo(
                arrayOf(),
                arrayOf(),
                arrayOf())
    }

    companion object {
        /**
         * Cached highest local id handed out so far; 0 means it has not been read from the
         * database yet.
         */
        var localId: Int = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds the counter only once, from the stored row with the highest id. If the highest
            // stored id is 41, the first call returns 42 and the next returns 43 without querying.
            // An empty table yields 1.
            if (localId == 0) {
                val transaction =
                        db.where(ShopPettyCashTransaction::class.java).sort("id",
                                Sort.DESCENDING).findFirst()
                if (transaction != null) {
                    localId = transaction.getId()
                }
            }
            localId += 1
            return localId
        }

        /**
         * Returns the first row whose `cid` matches, or null if none does.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopPettyCashTransaction? {
            return db.where(ShopPettyCashTransaction::class.java).equalTo("cid",
                    cid).findFirst()
        }
    }

    class ShopPettyCashTransactionSerializer : JsonSerializer<ShopPettyCashTransaction> { // Custom Serializer

        override fun serialize(src: ShopPettyCashTransaction?, typeOfSrc: Type?,
                context: JsonSerializationContext?): JsonElement {
            // Builds the tree with the shared `Methods.gson` instance and ignores the passed
            // context.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopPettyCashTransactionDeserializer : JsonDeserializer<ShopPettyCashTransaction> { // Custom Deserializer

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopPettyCashTransaction {
            val transaction = Methods.gson.fromJson<ShopPettyCashTransaction>(json?.asJsonObject, ShopPettyCashTransaction::class.java)
            // The comparison is with `false`, so this branch runs only when a JSON object is
            // present and lacks "cid". A null `json` skips it.
            if (json?.asJsonObject?.has("cid") == false) {
                transaction.setCid(transaction.getId())
                val db = RealmManager.getRealm()
                if (db != null) {
                    // For example, JSON {"id":7} sets cid to 7. If a stored row already has cid 7
                    // with local id 12, id becomes 12, so saving updates that row. Otherwise a
                    // fresh id comes from `incrementID`.
                    val existing = getObjectWith(db, transaction.getCid())
                    if (existing != null) {
                        transaction.setId(existing.getId())
                    } else {
                        transaction.setId(incrementID(db))
                    }
                } else {
                    // With no Realm available, the local id is left equal to the cid.
                    transaction.setId(transaction.getCid())
                }
            }
            // A zero `shop_cid` is taken to mean the JSON `shop_id` is the shop's cid. For
            // example, `shop_id` 5 gives `shop_cid` 5. If `Shop.getObjectWith` returns a shop with
            // id 9, `shop_id` becomes 9; otherwise it stays 5.
            if (transaction.getShop_cid() == 0) {
                transaction.setShop_cid(transaction.getShop_id())
                val db = RealmManager.getRealm()
                if (db != null) {
                    val existing = Shop.getObjectWith(db,transaction.getShop_cid())
                    if (existing != null) {
                        transaction.setShop_id(existing.id)
                    } else {
                        transaction.setShop_id( transaction.getShop_cid())
                    }
                } else {
                    transaction.setShop_id( transaction.getShop_cid())
                }
            }
            return transaction
        }
    }
}
