/*
 * Models a stock transfer of an inventory item between two shops as a Realm object that stores
 * both a local id and a cid, for itself and for each parent reference. The RealmInterface
 * overrides expose these pairs and the parent column mappings to other code. The deserializer maps
 * incoming JSON: where cid fields are missing, it treats the received ids as cids and looks up
 * local rows to get the local ids. New local ids come from incrementID. That method keeps a shared
 * counter, seeded once from the highest stored id.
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

open class ShopTransfer(
    @PrimaryKey
    var id:Int = 0,
    var cid:Int =0,
    var amount: Int=0,
    var inventory_id:Int =0,
    var inventory_cid: Int =0,
    var from_shop: Int=0,
    var cfrom_shop:Int=0,
    var to_shop:Int=0,
    var cto_shop:Int=0,
    var status:Int=0,
    var remark:String="",
    var created_at: Date?=null,
    var updated_at: Date? =null,
    var deleted_at:Date?= null
    ):RealmObject(),RealmInterface {


    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }
    override fun setCidWithLid(newCid:Int){
        this.cid = newCid
    }
    /**
     * Finds every ShopTransfer with this id and writes newCid into the given column; as with any
     * Realm change, it must run inside a write transaction.
     */
    override fun setParentCid(db: Realm, columnName : String, newCid : Int) {
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }
    /**
     * Three parallel arrays, matched by index: parent class, this row's local reference, and the
     * column that takes the parent's cid. Shop appears twice, once for the source shop and once
     * for the destination.
     */
    override fun getParentTable(): ParentTableInfo{
        return ParentTableInfo(
            arrayOf(ShopInventory::class.java,Shop::class.java,Shop::class.java), arrayOf(inventory_id, from_shop,to_shop ), arrayOf("inventory_cid","cfrom_shop","cto_shop")
        )
    }
    /**
     * Mirror of getParentTable: each parent cid is paired with the local-id column it resolves to.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(ShopInventory::class.java,Shop::class.java,Shop::class.java), arrayOf(inventory_cid, cfrom_shop,cto_shop ), arrayOf("inventory_id","from_shop","to_shop")
        )
    }
    /**
     * Empty arrays, so no child tables are linked to a transfer.
     */
    override fun getDownTable(): DownTableIdPairInfo{
        return DownTableIdPairInfo(
            arrayOf(), arrayOf(), arrayOf()
        )
    }
    class ShopTransferDeserializer : JsonDeserializer<ShopTransfer> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopTransfer {
            val shopTransfer = Methods.gson.fromJson(json?.asJsonObject, ShopTransfer::class.java)
            var cid = shopTransfer.cid
            // without a cid in the JSON, the received id becomes the cid and a local id is reused or assigned
            if(json?.asJsonObject?.has("cid") == false){
                cid = shopTransfer.id
                shopTransfer.cid = cid
                val db = RealmManager.getRealm()
                if (db != null) {
                    val existingShopTransfer = getObjectWith(db, cid)
                    if (existingShopTransfer != null){
                        // Reusing the primary key of the row already holding this cid keeps the
                        // transfer on the same local record instead of creating a new one.
                        shopTransfer!!.id = existingShopTransfer.id
                    }else{
                        shopTransfer!!.id = incrementID(db)
                    }
                }else{
                    // With no Realm available, the id falls back to the cid.
                    shopTransfer!!.id = shopTransfer.cid
                }
            }
            // A zero inventory_cid means the payload carried only the server reference. Example:
            // inventory_id 12 arrives and a local ShopInventory has cid 12 and id 3. The result is
            // inventory_cid 12 and inventory_id 3. If no match is found, inventory_id stays 12.
            if(shopTransfer!!.inventory_cid == 0){
                shopTransfer.inventory_cid = shopTransfer.inventory_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val  existingShopInventory = ShopInventory.getObjectWith(db, shopTransfer.inventory_cid)
                    if (existingShopInventory != null){
                        shopTransfer.inventory_id = existingShopInventory.id
                    }else{
                        shopTransfer.inventory_id = shopTransfer.inventory_cid
                    }
                }else{
                    shopTransfer.inventory_id = shopTransfer.inventory_cid
                }
            }
            // Same resolution as for the inventory, applied to the source shop.
            if(shopTransfer.cfrom_shop == 0){
                shopTransfer.cfrom_shop = shopTransfer.from_shop
                val db = RealmManager.getRealm()
                if (db != null) {
                    val  existingShopInventory = Shop.getObjectWith(db, shopTransfer.cfrom_shop)
                    if (existingShopInventory != null){
                        shopTransfer.from_shop = existingShopInventory.id
                    }else{
                        shopTransfer.from_shop = shopTransfer.cfrom_shop
                    }
                }else{
                    shopTransfer.from_shop = shopTransfer.cfrom_shop
                }
            }
            // Same resolution again, for the destination shop.
            if(shopTransfer.cto_shop == 0){
                shopTransfer.cto_shop = shopTransfer.to_shop
                val db = RealmManager.getRealm()
                if (db != null) {
                    val  existingShopInventory = Shop.getObjectWith(db, shopTransfer.cto_shop)
                    if (existingShopInventory != null){
                        shopTransfer.to_shop = existingShopInventory.id
                    }else{
                        shopTransfer.to_shop = shopTransfer.cto_shop
                    }
                }else{
                    shopTransfer.to_shop = shopTransfer.cto_shop
                }
            }
            return shopTransfer
        }

    }

    class ShopTransferSerializer : JsonSerializer<ShopTransfer> {
        override fun serialize(src: ShopTransfer?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }
    companion object {
        /**
         * Synchronized on the companion, so concurrent callers never receive the same id. On the
         * first call, the counter is seeded from the highest stored id. Example: if the top id is
         * 41, calls return 42, then 43, without querying again. If the table is empty, the first
         * call returns 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val last: ShopTransfer? = db.where(ShopTransfer::class.java).sort("id", Sort.DESCENDING)
                    .findFirst()
                if (last != null) {
                    localId = last.id
                }
            }
            localId = localId + 1
            return localId
        }

        /**
         * Returns the first transfer whose cid matches, or null if there is none.
         */
        fun getObjectWith(db: Realm,cid: Int): ShopTransfer? {
            return db.where(ShopTransfer::class.java).equalTo("cid", cid)
                .findFirst()
        }
        /**
         * Shared counter for the whole process; 0 means it has not been seeded yet.
         */
        var localId = 0
    }
}
