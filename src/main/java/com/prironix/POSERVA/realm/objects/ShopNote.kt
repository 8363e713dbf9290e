/*
 * Stores a shop's note in Realm under two ids, a local id and a cid, and converts it to and from
 * JSON. The RealmInterface methods return the id pair and describe one parent link to Shop through
 * shop_id and shop_cid, with no child tables. On import the deserializer first parses the note
 * with plain Gson and then corrects the ids. When the JSON has no cid, the incoming id becomes the
 * cid and a local id is found or allocated. When shop_cid is zero, shop_id is moved into shop_cid
 * and the local shop id is looked up. The counter used by incrementID lives in the companion
 * object, so every caller in the process shares it.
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

open class ShopNote(
    @PrimaryKey     var id: Int             = 0,
                    var cid: Int            = 0,
                    var shop_id: Int        = 0,
                    var shop_cid: Int       = 0,
                    var text: String        = "",
                    var count: Int          = 0,
                    var created_at: Date?   = null,
                    var updated_at: Date?   = null,
                    var deleted_at: Date?   = null) : RealmObject(), RealmInterface
{

    /*======================================================================*/
    /*======================================================================*/
    /*------------------------   RealmInterface   ----------------------------*/
    /*======================================================================*/
    /*======================================================================*/

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Writes through a query on the primary key instead of through this instance, so at most
        // one stored row changes. Realm allows setInt on results only inside an open write
        // transaction on db.
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The three arrays are parallel. Entry 0 pairs Shop with this note's local shop_id and
        // names shop_cid as the column that pairs with it.
        return ParentTableInfo(
            arrayOf(Shop::class.java),
            arrayOf(shop_id),
            arrayOf("shop_cid"))
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Mirrors getParentTable, keyed by shop_cid and naming shop_id as the paired column.
        return ParentTableCidInfo(
            arrayOf(Shop::class.java),
            arrayOf(shop_cid),
            arrayOf("shop_id"))
    }

    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(),
            arrayOf(),
            arrayOf())
    }



    companion object {

        /**
         * Zero means the counter is not yet seeded. It is kept only in memory, so it is seeded
         * again after a process restart.
         */
        var localId: Int = 0

        // Seeds the local counter from the highest stored id on first use
        @Synchronized
        fun incrementID(db: Realm): Int {
            // If the highest stored id is 41, the first call sets localId to 41 and returns 42,
            // and later calls return 43 and 44 without a query. With no notes stored, it returns
            // 1.
            if(localId == 0) {
                val note = db.where(ShopNote::class.java).sort("id", Sort.DESCENDING).findFirst()
                if(note != null) localId = note.id
            }
            localId++
            return localId
        }



        /*======================================================================*/
        /*======================================================================*/
        /*----------------------------  getObjectWith   ------------------------*/
        /*======================================================================*/
        /*======================================================================*/


        fun getObjectWith(db: Realm, cid: Int): ShopNote? {
            // Returns the first note with this cid, or null if none matches.
            return db.where(ShopNote::class.java).equalTo("cid", cid).findFirst()
        }
    }








    class ShopNoteSerializer : JsonSerializer<ShopNote> {
        override fun serialize(src: ShopNote?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Delegates the whole note to the shared Gson instance. typeOfSrc and context are not
            // used.
            return Methods.gson.toJsonTree(src)
        }
    }

    class ShopNoteDeserializer : JsonDeserializer<ShopNote> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopNote {

            // Parses the fields as they arrive. The steps below change only the id and shop id
            // fields.
            val note = Methods.gson.fromJson(json?.asJsonObject, ShopNote::class.java)

            // A missing cid means the sender's id is the cid. For example, {id: 7} gets cid 7, and
            // its id becomes the id of a stored note with cid 7 or a newly allocated one.
            if(json != null && json.asJsonObject?.has("cid") == false) {
                note.cid = note.id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val existsShopNote = getObjectWith(realm, note.cid)
                    note.id =
                        if (existsShopNote != null) {
                            existsShopNote.id
                        } else {
                            incrementID(realm)
                        }
                }
                else {
                    // Without a Realm, no lookup is possible, so id is set equal to the cid.
                    note.id = note.cid
                }
            }


            // A shop_cid of 0 means the incoming shop_id is really the shop's cid. It is mapped to
            // the local Shop id when that shop is stored; otherwise both fields hold the same
            // value.
            if(note.shop_cid == 0) {
                note.shop_cid = note.shop_id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val shop = Shop.getObjectWith(realm, note.shop_cid)
                    if (shop != null) note.shop_id = shop.id
                    else note.shop_id = note.shop_cid
                }
                else
                    note.shop_id = note.shop_cid
            }

            return note
        }
    }


    override fun toString(): String {
        return "ShopNote(id=$id, cid=$cid, shop_id=$shop_id, shop_cid=$shop_cid, text='$text', count=$count, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }
}
