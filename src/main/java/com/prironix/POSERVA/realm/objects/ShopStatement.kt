/*
 * Stores one shop statement entry in Realm, carrying a local primary key id, a separate cid, and
 * the shop link in both forms, shop_id and shop_cid. When JSON arrives without a cid, the
 * deserializer treats the received id as the cid and picks a local id: either the id of a stored
 * row with that cid, or a new one from incrementID. The shop link is remapped the same way
 * whenever shop_cid is zero. The interface methods report the id pair and the Shop parent columns,
 * and setParentCid writes a cid into a named column of the row with this id.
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

open class ShopStatement(id : Int = 0,
                         cid : Int = 0,
                         shop_id : Int = 0,
                         shop_cid : Int = 0,
                         merchant_no : String = "",
                         amount : Double = 0.0,
                         current_balance : Double = 0.0,
                         remark : Int = 0,
                         refno : String = "",
                         created_at : Date? = null,
                         updated_at : Date? = null,
                         deleted_at : Date? = null) : RealmObject(), RealmInterface {
    @PrimaryKey
    var id : Int

    var cid : Int

    var shop_id : Int

    var shop_cid : Int

    var merchant_no : String

    var amount : Double

    var current_balance : Double

    var remark : Int

    var refno : String

    var created_at : Date?

    var updated_at : Date?

    var deleted_at : Date?

    class ShopStatementDeserializer : JsonDeserializer<ShopStatement> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopStatement {
            // Gson fills id, cid and the shop fields straight from the payload; everything below
            // rewrites them in place before returning.
            val shopStatement: ShopStatement = Methods.gson.fromJson(json?.asJsonObject, ShopStatement::class.java)
            // Without a cid in the JSON, the received id becomes the cid and a local id is looked up or assigned
            if (json?.asJsonObject?.has("cid") == false) {
                shopStatement.cid = shopStatement.id
                val realm = RealmManager.realm
                if (realm != null) {
                    // Reusing the id of a stored statement with the same cid keeps this object on
                    // that row's primary key, so no second row is created for one cid.
                    val objectWith = ShopStatement.getObjectWith(realm, shopStatement.cid)
                    if(objectWith != null){
                        shopStatement.id = objectWith.id
                    }else{
                        shopStatement.id = ShopStatement.incrementID(realm)
                    }
                }else{
                    shopStatement.id = shopStatement.cid
                }

            }
            // A zero shop_cid means only shop_id was sent. For example, shop_id 7 with a local
            // Shop of cid 7 and id 3 ends as shop_cid 7 and shop_id 3. This check runs even when
            // the payload had a cid.
            if (shopStatement.shop_cid == 0) {
                shopStatement.shop_cid = shopStatement.shop_id
                val realm = RealmManager.realm
                if (realm != null) {
                    val objectWith = Shop.getObjectWith(realm, shopStatement.shop_cid)
                    if(objectWith != null){
                        shopStatement.shop_id = objectWith.id
                    }else{
                        // No local Shop has this cid, so both columns keep the received value.
                        shopStatement.shop_id = shopStatement.shop_cid
                    }
                }else{
                    shopStatement.shop_id = shopStatement.shop_cid
                }
            }
            return shopStatement
        }
    }

    class ShopStatementSerializer: JsonSerializer<ShopStatement>{
        override fun serialize(src: ShopStatement?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }
    override fun getIdPair(): IdPair{
        return IdPair(id, cid)
    }
    override fun setCidWithLid(cid: Int){
        this.cid = cid
    }

    override fun setParentCid(db: Realm, columnName : String, cid : Int) {
        // Filtering on the primary key matches at most one row, and setInt changes it in the
        // database, so Realm requires this call inside a write transaction on db.
        val results = db.where(this.javaClass).equalTo("id", id).findAll()
        results.setInt(columnName, cid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The three arrays are read by position: the parent class, this row's local reference, and
        // the column to fill with the parent's cid.
        return ParentTableInfo(arrayOf(Shop::class.java), arrayOf(shop_id), arrayOf("shop_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // This mirrors getParentTable, pairing the parent cid with shop_id as the column to fill
        // with a local id.
        return ParentTableCidInfo(arrayOf(Shop::class.java), arrayOf(shop_cid), arrayOf("shop_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo? {

        // Returns empty arrays rather than null, so a caller finds no child tables to walk.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    init{
        this.id = id
        this.cid = cid
        this.shop_id = shop_id
        this.shop_cid = shop_cid
        this.merchant_no = merchant_no
        this.amount = amount
        this.current_balance = current_balance
        this.remark = remark
        this.refno = refno
        this.created_at = created_at
        this.updated_at = updated_at
        this.deleted_at = deleted_at
    }

    companion object {

        /**
         * One counter shared by every ShopStatement; zero means it has not yet been seeded from
         * the database.
         */
        var localId : Int = 0

        /**
         * Synchronized so that concurrent callers never receive the same id. Seeding from a
         * highest stored id of 10 returns 11, then 12 without another query; an empty table starts
         * at 1.
         */
        @Synchronized
        fun incrementID(db : Realm): Int{
            if (localId == 0){
                val last = db.where(ShopStatement::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null)
                    localId = last.id
            }
            localId++
            return localId
        }

        fun getObjectWith(db: Realm, cid : Int) : ShopStatement? {
            // Returns the first match, or null when no row has this cid.
            return db.where(ShopStatement::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
