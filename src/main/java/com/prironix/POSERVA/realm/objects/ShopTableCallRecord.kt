/*
 * Stores one call record for a shop table in Realm, holding a local primary key id, a separate
 * cid, an optional end_time, and the table link as both table_id and table_cid. Its deserializer
 * normalises ids the same way as other synced rows. If the payload has no cid, the received id
 * becomes the cid, and the local id is taken from a stored record with that cid or generated by
 * incrementID. A zero table_cid is then resolved against ShopTable. The RealmInterface methods
 * describe ShopTable as the only parent and name no child tables.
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

open class ShopTableCallRecord(id : Int = 0,
                               cid : Int = 0,
                               table_id : Int = 0,
                               table_cid : Int = 0,
                               end_time : Date? = null,
                               created_at : Date? = null,
                               updated_at : Date? = null,
                               deleted_at : Date? = null)
    : RealmObject(), RealmInterface{
    @PrimaryKey
    var id : Int

    var cid : Int

    var table_id : Int

    var table_cid : Int

    var end_time : Date?

    var created_at : Date?

    var updated_at : Date?

    var deleted_at : Date?

    class ShopTableCallRecordDeserializer : JsonDeserializer<ShopTableCallRecord> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopTableCallRecord {
            // The record is built from the raw payload first, then its id and table fields are
            // corrected in place.
            val shopTableCallRecord: ShopTableCallRecord = Methods.gson.fromJson(json?.asJsonObject, ShopTableCallRecord::class.java)
            // Without a cid in the JSON, the received id becomes the cid and a local id is looked up or assigned
            if (json?.asJsonObject?.has("cid") == false) {
                shopTableCallRecord.cid = shopTableCallRecord.id
                val realm = RealmManager.realm
                if (realm != null) {
                    // A record already saved under this cid lends its id, so the incoming data
                    // lands on the existing primary key rather than a new one.
                    val objectWith = ShopTableCallRecord.getObjectWith(realm, shopTableCallRecord.cid)
                    if(objectWith != null){
                        shopTableCallRecord.id = objectWith.id
                    }else{
                        shopTableCallRecord.id = ShopTableCallRecord.incrementID(realm)
                    }
                }else{
                    shopTableCallRecord.id = shopTableCallRecord.cid
                }

            }
            // table_cid of zero means the payload only had table_id. For example, table_id 5 with
            // a local ShopTable of cid 5 and id 2 becomes table_cid 5 and table_id 2.
            if (shopTableCallRecord.table_cid == 0) {
                shopTableCallRecord.table_cid = shopTableCallRecord.table_id
                val realm = RealmManager.realm
                if (realm != null) {
                    val objectWith = ShopTable.getObjectWith(realm, shopTableCallRecord.table_cid)
                    if(objectWith != null){
                        shopTableCallRecord.table_id = objectWith.id
                    }else{
                        shopTableCallRecord.table_id = shopTableCallRecord.table_cid
                    }
                }else{
                    shopTableCallRecord.table_id = shopTableCallRecord.table_cid
                }
            }
            return shopTableCallRecord
        }
    }

    class ShopTableCallRecordSerializer: JsonSerializer<ShopTableCallRecord>{
        override fun serialize(src: ShopTableCallRecord?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }
    override fun setCidWithLid(cid: Int){
        this.cid = cid
    }

    override fun setParentCid(db: Realm, columnName : String, cid : Int) {
        // The update goes through a query on the primary key, so only this record's row changes,
        // and it must run inside a write transaction.
        val results = db.where(this.javaClass).equalTo("id", id).findAll()
        results.setInt(columnName, cid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Position zero of each array belongs together: the ShopTable class, the local table_id,
        // and table_cid as the column that receives the parent's cid.
        return ParentTableInfo(arrayOf(ShopTable::class.java), arrayOf(table_id), arrayOf("table_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // This is the reverse of getParentTable: from table_cid it names table_id as the column to
        // receive the local id.
        return ParentTableCidInfo(arrayOf(ShopTable::class.java), arrayOf(table_cid), arrayOf("table_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo? {

        // No dependent tables are listed for call records.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    init{
        this.id = id
        this.cid = cid
        this.table_id = table_id
        this.table_cid = table_cid
        this.end_time = end_time
        this.created_at = created_at
        this.updated_at = updated_at
        this.deleted_at = deleted_at
    }

    companion object {

        /**
         * Separate from ShopStatement's counter; it stays zero until the first incrementID call
         * reads the highest stored id.
         */
        var localId : Int = 0

        @Synchronized
        fun incrementID(db : Realm): Int{
            // Only the first call queries the database. With a highest id of 30 it returns 31,
            // then 32; with no rows it returns 1.
            if (localId == 0){
                val last = db.where(ShopTableCallRecord::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null)
                    localId = last.id
            }
            localId++
            return localId
        }

        fun getObjectWith(db: Realm, cid : Int) : ShopTableCallRecord? {
            // Null when no call record carries this cid, and the deserializer then falls back to
            // incrementID.
            return db.where(ShopTableCallRecord::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
