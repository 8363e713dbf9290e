/*
 * Maps a set-menu section between JSON and a Realm row keyed by a local id and a cid, with two
 * parents: a Shop and a ShopMenu. The deserializer moves incoming ids into cid fields. It then
 * resolves local ids for the row through getObjectWith and incrementID, and for each parent
 * through that parent's getObjectWith. The RealmInterface methods expose column pairs for the
 * parents and for child ShopSetMenuSectionItem rows, and the companion's id counter is separate
 * from the one in ShopSection.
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

open class ShopSetMenuSection (@PrimaryKey open var id: Int = 0,
                               open var cid: Int = 0,
                               open var set_id: Int = 0,
                               open var set_cid: Int = 0,
                               open var shop_id: Int = 0,
                               open var shop_cid: Int = 0,
                               open var name: String = "",
                               open var section_limit: Int = 0,
                               open var voided_at: Date? = null,
                               open var created_at: Date? = null,
                               open var updated_at: Date? = null,
                               open var deleted_at: Date? = null) : RealmObject(),RealmInterface {

    //Mark:- RealmInterface
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid:Int){
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Only the row with this primary key is touched; the caller chooses which parent column is
        // overwritten, inside a Realm write transaction.
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo? {
        // Two parents in the same order in all three arrays: index 0 is the shop (shop_id, Shop,
        // shop_cid) and index 1 the set (set_id, ShopMenu, set_cid).
        val srcId = arrayOf(shop_id, set_id) // parentTable_id
        val localColumns = arrayOf("shop_cid", "set_cid")
        val classes = arrayOf(Shop::class.java, com.prironix.POSERVA.realm.objects.ShopMenu::class.java)
        return ParentTableInfo(classes, srcId, localColumns)
    }

    override fun getParentTableCid(): ParentTableCidInfo? {
        // Reverse of getParentTable: the cids are the sources and shop_id and set_id the paired
        // columns, in the same shop-then-set order.
        val srcId = arrayOf(shop_cid, set_cid) // parentTable_id
        val localColumns = arrayOf("shop_id", "set_id")
        val classes = arrayOf(Shop::class.java, com.prironix.POSERVA.realm.objects.ShopMenu::class.java)
        return ParentTableCidInfo(classes, srcId, localColumns)
    }

    override fun getDownTable(): DownTableIdPairInfo? {
        // ShopSetMenuSectionItem rows point back here through these two columns, one holding the
        // id and one the cid.
        val srcId = arrayOf("set_section_id") //down_table_id
        val srcCid =  arrayOf("set_section_cid") //down_table_cid
        val classes = arrayOf(ShopSetMenuSectionItem::class.java)
        return DownTableIdPairInfo(classes, srcId, srcCid)
    }

    //MARK:- Converter

    ///use for read json to class
    class ShopSetMenuSectionDeserializer : JsonDeserializer<ShopSetMenuSection> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopSetMenuSection {

            val section = Methods.gson.fromJson(json?.asJsonObject, ShopSetMenuSection::class.java)

            // When the JSON has no cid key, its id is taken as the cid. Example: id 12, no stored
            // row with cid 12 and the counter at 30 gives cid 12, id 31. If RealmManager yields no
            // Realm, id equals cid.
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                section.cid = section.id
                val realm = RealmManager.getRealm()
                if (realm != null){
                    section.id = getObjectWith(realm, section.cid)?.id ?: incrementID(realm)
                }else{
                    section.id = section.cid
                }
            }

            // Each parent is resolved the same way: a zero cid takes the JSON's id value, and the
            // id is then replaced by the matching local parent id when one exists.
            if (section.shop_cid == 0) {
                section.shop_cid = section.shop_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    section.shop_id = com.prironix.POSERVA.realm.objects.Shop.getObjectWith(realm, section.shop_cid)?.id
                            ?: section.shop_cid
                } else {
                    section.shop_id = section.shop_cid
                }
            }

            // Example: set_id 5 with no ShopMenu of cid 5 ends as set_cid 5 and set_id 5; the id
            // counter is never used for parents.
            if (section.set_cid == 0) {
                section.set_cid = section.set_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    section.set_id = com.prironix.POSERVA.realm.objects.ShopMenu.getObjectWith(realm, section.set_cid)?.id
                            ?: section.set_cid
                } else {
                    section.set_id = section.set_cid
                }
            }

            return section
        }
    }

    //Mark:- Data Serializer
    class ShopSetMenuSectionSerializer : JsonSerializer<ShopSetMenuSection> {


        override fun serialize(src: ShopSetMenuSection?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {

            // No custom field handling, so the output matches the stored row, local ids included.
            val section = Methods.gson.toJsonTree(src)

            return  section
        }
    }

    //Mark:- static methods
    companion object {
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // Calls are serialized by @Synchronized on the companion. A value of 0 marks an
            // unseeded counter; with an empty table the query finds nothing and the first id
            // returned is 1.
            if (localId == 0){
                val section = db.where(ShopSetMenuSection::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (section != null){
                    localId = section.id
                }
            }
            localId += 1
            return localId
        }

        fun getObjectWith(db: Realm, cid: Int): ShopSetMenuSection? {
            // findFirst gives the first row with a matching cid or null, and the if/else passes
            // that through unchanged.
            var match = db.where(ShopSetMenuSection::class.java).equalTo("cid", cid).findFirst()
            if (match != null){
                return match
            }else{
                return null
            }
        }
    }
}
