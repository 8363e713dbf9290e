/*
 * Maps a shop section between JSON and a Realm row that keeps two keys: the local primary key id,
 * and cid. On read, the deserializer moves incoming ids into cid fields. It then resolves local
 * ids for the section and its parent Shop through getObjectWith and incrementID. The
 * RealmInterface methods name the parent Shop and child ShopTable columns that pair with these
 * keys, and the companion's counter is shared by every deserialization.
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

open class ShopSection (@PrimaryKey open var id: Int = 0,
                        open var cid: Int = 0,
                        open var shop_id: Int = 0,
                        open var shop_cid: Int = 0,
                        open var name: String = "",
                        open var x: Int = 0,
                        open var y: Int = 0,
                        open var status: Int = 1,
                        open var created_at: Date? = null,
                        open var updated_at: Date? = null,
                        open var deleted_at: Date? = null) : RealmObject(),RealmInterface {

    //Mark:- RealmInterface
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid:Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Matches by primary key, so at most one row changes; setInt writes newCid into the named
        // column and, like any Realm write, needs an open write transaction.
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo? {
        // The three arrays line up by position: entry 0 pairs the local shop_id with Shop and with
        // the column shop_cid.
        val srcId = arrayOf(shop_id) // parentTable_id
        val localColumns = arrayOf("shop_cid")
        val classes = arrayOf(Shop::class.java)
        return ParentTableInfo(classes, srcId, localColumns)
    }

    override fun getParentTableCid(): ParentTableCidInfo? {
        val srcId = arrayOf(shop_cid) // parentTable_id
        val localColumns = arrayOf("shop_id")
        val classes = arrayOf(Shop::class.java)
        return ParentTableCidInfo(classes, srcId, localColumns)
    }

    override fun getDownTable(): DownTableIdPairInfo? {
        val srcId = arrayOf("shop_section_id") //down_table_id
        val srcCid = arrayOf("shop_section_cid") //down_table_cid
        val classes = arrayOf(ShopTable::class.java)
        return DownTableIdPairInfo(classes, srcId, srcCid)
    }

    //MARK:- Converter

    ///use for read json to class
    class ShopSectionDeserializer : JsonDeserializer<ShopSection> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopSection {

            val section = Methods.gson.fromJson(json?.asJsonObject, ShopSection::class.java)

            // JSON without a cid key carries its key in id, so that value moves to cid and a local
            // id is chosen: the id of a stored row with that cid, else the next from incrementID.
            // Example: id 7 with a stored row of cid 7 and id 3 gives cid 7, id 3. With no Realm,
            // id stays equal to cid.
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                section.cid = section.id
                val realm = RealmManager.getRealm()
                if (realm != null){
                    section.id = getObjectWith(realm, section.cid)?.id ?: incrementID(realm)
                }else{
                    section.id = section.cid
                }
            }

            // A zero shop_cid means the JSON's shop_id is taken as the shop's cid. It is replaced
            // by the local Shop id, or kept as the same number when no Shop matches or no Realm
            // exists.
            if (section.shop_cid == 0){
                section.shop_cid = section.shop_id
                val realm = RealmManager.getRealm()
                if (realm != null){
                    section.shop_id = com.prironix.POSERVA.realm.objects.Shop.getObjectWith(realm, section.shop_cid)?.id ?: section.shop_cid
                }else{
                    section.shop_id = section.shop_cid
                }
            }
            return section
        }
    }

    //Mark:- Data Serializer
    class ShopSectionSerializer : JsonSerializer<ShopSection> {


        override fun serialize(src: ShopSection?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {

            // Writes fields as stored through the shared gson; the remapping done on read is not
            // reversed.
            val section = Methods.gson.toJsonTree(src)

            return section
        }
    }

    //Mark:- static methods
    companion object {
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeds from the highest stored id once. Example: a highest id of 41 makes this call
            // return 42 and the next 43, while an empty table leaves 0, so the first id is 1. Rows
            // added elsewhere after seeding are not rechecked.
            if (localId == 0){
                val section = db.where(ShopSection::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (section != null){
                    localId = section.id
                }
            }
            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopSection? {
            // First row with this cid, or null when none exists.
            var matchCid = db.where(ShopSection::class.java).equalTo("cid", cid).findFirst()
            if (matchCid != null){
                return matchCid
            }else{
                return null
            }
        }
    }
}
