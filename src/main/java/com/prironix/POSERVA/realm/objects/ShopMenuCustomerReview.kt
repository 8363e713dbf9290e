/*
 * Stores one customer review of a menu item as a Realm row that carries both a local id and a
 * server-side cid, plus the same id/cid pairs for the submitting staff user and the menu. The
 * companion hands out new local ids and finds rows by cid. The RealmInterface methods expose these
 * pairs and parent links so other code can fill in missing ids or cids. The deserializer turns
 * incoming JSON, where server ids arrive in the id fields, into local/server pairs by looking up
 * existing rows, and the serializer writes the object through Methods.gson.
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

open class ShopMenuCustomerReview(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var m_review_text: String = "",
    var m_rating: Double = 0.0,

    var user_id: Int = 0,   //submitted by
    var user_cid: Int = 0,
    var menu_id: Int = 0,
    var menu_cid: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null // time stamp of when review was deleted
): RealmObject(), RealmInterface {
    companion object {
        /**
         * Shared in-memory counter for local ids; 0 means it has not yet been seeded from the
         * database.
         */
        var localId: Int = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeding happens only while the counter is 0. If the highest stored id is 7, this
            // call returns 8 and the next returns 9; with an empty table the first id is 1.
            if (localId == 0) {
                // Seed the counter from the highest stored id
                val currentIdNum = db
                    .where(ShopMenuCustomerReview::class.java)
                    .sort("id", Sort.DESCENDING)
                    .findFirst()
                if (currentIdNum != null) {
                    localId = currentIdNum.id
                }
            }
            localId++
            return localId
        }
        /**
         * Returns the first review whose server cid matches, or null when none is stored.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopMenuCustomerReview? {
            return db
                .where(ShopMenuCustomerReview::class.java)
                .equalTo("cid", cid)
                .findFirst()
        }
    }

    ///realm interface methods...
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }
    override fun setCidWithLid(newCid: Int){
        cid = newCid
    }
    /**
     * Writes newCid into the named Int column of every row whose id equals this object's id.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int){
        db
            .where(this.javaClass)
            .equalTo("id", id)
            .findAll()
            .setInt(columnName, newCid)
    }
    override fun getParentTable(): ParentTableInfo {
        // The three arrays are parallel: index 0 links to CompanyStaff through user_id and fills
        // user_cid, and index 1 links to ShopMenu through menu_id and fills menu_cid.
        val type = arrayOf(CompanyStaff::class.java, ShopMenu::class.java)
        val id = arrayOf(user_id, menu_id)
        val field = arrayOf("user_cid", "menu_cid")
        return ParentTableInfo(type, id, field)
    }
    override fun getParentTableCid(): ParentTableCidInfo {
       // This mirrors getParentTable: it resolves parents by their cids and fills the local id
       // columns.
       val type = arrayOf(CompanyStaff::class.java, ShopMenu::class.java)
        val cid = arrayOf(user_cid, menu_cid)
        val field = arrayOf("user_id", "menu_id")
        return ParentTableCidInfo(type, cid, field)
    }
    override fun getDownTable(): DownTableIdPairInfo {
        // Reviews have no child tables, so every array is empty.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    ////////////////////////////////////serialization
    class ShopMenuCustomerReviewDeserializer: JsonDeserializer<ShopMenuCustomerReview> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopMenuCustomerReview {
            val review = Methods.gson.fromJson(json?.asJsonObject, ShopMenuCustomerReview::class.java)
            if(json != null){
                val obj = json.asJsonObject
                // This runs only when the JSON has no cid field; JSON that already carries a cid
                // keeps its id and cid unchanged.
                if(obj != null && !obj.has("cid")){
                    // no cid in the json: its id is taken as the cid
                    review.cid = review.id

                    // fetches the local id
                    val realm = RealmManager.getRealm()
                    if (realm != null) {
                        // For example, with incoming {"id":42}, cid becomes 42. If a stored review
                        // has cid 42 and id 5, the id becomes 5 and that row is reused; otherwise
                        // a fresh local id is issued.
                        val menu = getObjectWith(realm, review.cid)
                        if (menu != null) {
                            review.id = menu.id
                        } else {
                            review.id = incrementID(realm)
                        }
                    }else{
                        // Without an open Realm, the id simply mirrors the server cid.
                        review.id = review.cid
                    }
                }
            }

            // A user_cid of 0 means user_id holds the server id. That value moves to user_cid, and
            // user_id becomes the local staff id when a CompanyStaff row with that cid exists.
            if(review.user_cid == 0){
                review.user_cid = review.user_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val menuObj = CompanyStaff.getObjectWith(realm, review.user_cid)
                    if (menuObj != null) {
                        review.user_id = menuObj.id
                    } else {
                        review.user_id = review.user_cid
                    }
                }else{
                    review.user_id = review.user_cid
                }
            }
            // Same conversion for the menu: menu_id becomes the local ShopMenu id when one with
            // that cid exists, otherwise it keeps the server value.
            if(review.menu_cid == 0){
                review.menu_cid = review.menu_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val menuObj = ShopMenu.getObjectWith(realm, review.menu_cid)
                    if (menuObj != null) {
                        review.menu_id = menuObj.id
                    } else {
                        review.menu_id = review.menu_cid
                    }
                }else{
                    review.menu_id = review.menu_cid
                }
            }
            return review
        }
    }

    class ShopMenuCustomerReviewSerializer: JsonSerializer<ShopMenuCustomerReview> {
        override fun serialize(
            src: ShopMenuCustomerReview?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Serialization goes through the shared Methods.gson instance rather than the supplied
            // context.
            return Methods.gson.toJsonTree(src)
        }
    }

}
