/*
 * Stores a payment terminal that belongs to a Shop in Realm, with a local id (id) and a server id
 * (cid). New local ids come from a shared counter that is seeded once from the highest stored id.
 * The deserializer reads the server form of a terminal. When "cid" is absent, it turns the
 * incoming ids into local ones, using that counter and Shop lookups. The parent-table methods
 * describe the link to Shop in both directions for RealmInterface callers.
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

open class ShopTerminal(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var bank_name: String = "",
    var bank_account_name: String = "",
    var bank_account_no: String = "",
    var terminal_mid: String = "",
    var terminal_tid: String = "",
    var terminal_ip: String = "",
    var terminal_port: String = "",
    var location: String = "",
    var status: Int = 0,
    var position: Int = 1,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
): RealmObject(),RealmInterface{
    companion object {
        var localId = 0
        private var seeded = false
        /**
         * With no Realm available, this bumps the counter without reading stored ids, so a fresh
         * counter returns 1.
         */
        fun incrementID(): Int {
            RealmManager.getRealm()?.let {
                return incrementID(it)
            }
            localId++
            return localId
        }

        /**
         * Synchronized so concurrent callers never receive the same id. Example: the largest
         * stored id is 7 and the counter is 0, so the first call returns 8 and the next returns 9.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            // The highest stored id is read only on the first call, so after it ids
            // come from the counter alone; an empty table starts numbering at 1.
            if (!seeded){
                // maxOf keeps the counter if it was already raised above the stored maximum by the
                // no-Realm path.
                db.where(ShopTerminal::class.java).sort("id", Sort.DESCENDING).findFirst()?.let {
                    localId = maxOf(localId, it.id)
                }
                seeded = true
            }
            localId++
            return localId
        }

        /**
         * Returns the first terminal whose server id matches, or null if there is none.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopTerminal? {
            return db.where(ShopTerminal::class.java).equalTo("cid",cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair = IdPair(id,cid)

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Updates the stored row found by local id through a query, rather than writing to this
        // instance.
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * Links the local shop_id to Shop, and names shop_cid as the column to receive the shop's
     * server id.
     */
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(
          arrayOf(Shop::class.java),
          arrayOf(shop_id),
          arrayOf("shop_cid")
        )
    /**
     * Maps in the other direction: from the shop's server id to the shop_id column.
     */
    override fun getParentTableCid(): ParentTableCidInfo = ParentTableCidInfo(
            arrayOf(Shop::class.java),
            arrayOf(shop_cid),
            arrayOf("shop_id")
        )
    /**
     * Terminals have no child tables.
     */
    override fun getDownTable(): DownTableIdPairInfo = DownTableIdPairInfo(arrayOf(),arrayOf(), arrayOf())

    class ShopTerminalDeserializer : JsonDeserializer<ShopTerminal> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopTerminal {
            // Gson fills every field first, and the id fixes below overwrite them.
            val terminal = Methods.gson.fromJson(json?.asJsonObject, ShopTerminal::class.java)
            // Without a "cid" the received id is the server id: keep it as cid and map it to a local id
            if (json?.asJsonObject?.has("cid") == false){
                terminal.cid = terminal.id
                RealmManager.getRealm()?.let {db ->
                    getObjectWith(db, terminal.cid)?.let {
                        terminal.id = it.id
                    } ?: kotlin.run {
                        // The terminal is not stored yet, so it gets a fresh local id.
                        terminal.id = incrementID(db)
                    }
                } ?: kotlin.run {
                    // Without a Realm, the local id stays equal to the server id.
                    terminal.id = terminal.cid
                }
            }

            // A zero shop_cid means shop_id holds the server id. Example: shop_id 42 arrives, and
            // the local shop with cid 42 has id 3, so shop_cid becomes 42 and shop_id becomes 3.
            if (terminal.shop_cid == 0){
                terminal.shop_cid = terminal.shop_id
                RealmManager.getRealm()?.let { db ->
                    Shop.getObjectWith(db, terminal.shop_cid)?.let {
                        terminal.shop_id = it.id
                    } ?: kotlin.run{
                        // No local shop matches, so shop_id keeps the server id.
                        terminal.shop_id = terminal.shop_cid
                    }
                } ?: kotlin.run {
                    terminal.shop_id = terminal.shop_cid
                }
            }

            return terminal
        }
    }

    class ShopTerminalSerializer : JsonSerializer<ShopTerminal> {
        override fun serialize(
            src: ShopTerminal?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // All fields, including the local id, are written through the shared Gson instance.
            return Methods.gson.toJsonTree(src)
        }
    }
}
