/*
 * Stores a Realm record that ties a CompanyStaff user, a Shop and a ShopMembership to points,
 * dates and number settings, keeping both a local id and a cid for itself and for each parent.
 * When the deserializer reads JSON that has no "cid", it treats the received id as the cid and
 * looks up or allocates a local id. For each parent whose cid is 0, it moves the received id into
 * the cid and resolves it to the parent's local id. The parent-table methods expose these pairs as
 * parallel arrays, and incrementID hands out local ids from a shared counter.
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

open class ShopUserMembership (
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var membership_id: Int = 0,
        var membership_cid: Int = 0,
        var user_id: Int = 0,
        var user_cid: Int = 0,
        var shop_id: Int = 0,
        var shop_cid: Int = 0,
        var start_date: Date? = null,
        var end_date: Date? = null,
        var points: Int = 0,
        var status: Int = 0,
        var shop_prefix : String = "",
        var membership_prefix : String = "",
        var membership_no : String = "",
        var  membership_full_no : String = "",
        var number_arrange : String = "",
        var number_toggle : String = "",
        var created_at : Date? = null,
        var updated_at : Date? = null,
        var deleted_at : Date? = null
): RealmObject(), RealmInterface {

    var user: CompanyStaff? = null

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Updates the row through a query on this record's id rather than through the instance.
     * Because id is the primary key, at most one row is changed.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass)
                .equalTo("id", id)
                .findAll()
                .setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index: parent class, this row's local id for that parent, and
     * the name of this row's own cid column for it.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
                arrayOf(
                        ShopMembership::class.java,
                        CompanyStaff::class.java,
                        Shop::class.java
                ),
                arrayOf(
                        membership_id,
                        user_id,
                        shop_id
                ),
                arrayOf(
                        "membership_cid",
                        "user_cid",
                        "shop_cid"
                )
        )
    }

    /**
     * This mirrors getParentTable: it pairs each parent's cid with this row's local id column
     * name, in the same parent order.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
                arrayOf(
                        ShopMembership::class.java,
                        CompanyStaff::class.java,
                        Shop::class.java
                ),
                arrayOf(
                        membership_cid,
                        user_cid,
                        shop_cid
                ),
                arrayOf(
                        "membership_id",
                        "user_id",
                        "shop_id"
                )
        )
    }

    /**
     * No child tables depend on this record, so all three arrays are empty.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
                arrayOf(),
                arrayOf(),
                arrayOf()
        )
    }

    companion object {
        var localId: Int = 0

        /**
         * On first use the counter is seeded from the highest stored id, so with a highest id of
         * 41 it returns 42, then 43 without querying again. An empty table starts at 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                val object_: ShopUserMembership? = db.where(ShopUserMembership::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (object_ != null) {
                    localId = object_.id
                }
            }
            localId++
            return localId
        }
        /**
         * Returns the first row with the given cid, or null when none exists.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopUserMembership? {
            return db.where(ShopUserMembership::class.java)
                    .equalTo("cid", cid)
                    .findFirst()
        }
    }

    class ShopUserMembershipDeserializer : JsonDeserializer<ShopUserMembership> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopUserMembership {
            // get values
            val object_ = Methods.gson.fromJson(json?.asJsonObject, ShopUserMembership::class.java)

            // The check is true only for a JSON object that lacks "cid". For example, {"id":7}
            // becomes cid 7, and the id becomes the local id of an existing row with cid 7, or the
            // next counter value. If no Realm is available, the id stays 7.
            if (json?.asJsonObject?.has("cid") == false) {
                object_.cid = object_.id

                val db = RealmManager.getRealm()
                if (db != null) {
                    object_.id = ShopUserMembership.getObjectWith(db, object_.cid)?.id ?: incrementID(db)
                } else {
                    object_.id = object_.cid
                }
            }
            // A zero cid means the incoming membership_id is the parent's cid. For example,
            // membership_id 12 becomes membership_cid 12, and membership_id becomes the local id
            // of the ShopMembership with cid 12, or stays 12 if none is stored.
            if (object_.membership_cid == 0) {
                object_.membership_cid = object_.membership_id

                val db = RealmManager.getRealm()
                if (db != null) {
                    object_.membership_id = ShopMembership.getObjectWith(db, object_.membership_cid)?.id ?: object_.membership_cid
                } else {
                    object_.membership_id = object_.membership_cid
                }
            }
            // The shop link is remapped the same way, using Shop's cid lookup.
            if (object_.shop_cid == 0) {
                object_.shop_cid = object_.shop_id

                val db = RealmManager.getRealm()
                if (db != null) {
                    object_.shop_id = Shop.getObjectWith(db, object_.shop_cid)?.id ?: object_.shop_cid
                } else {
                    object_.shop_id = object_.shop_cid
                }
            }
            // The user link is remapped the same way, using CompanyStaff's cid lookup.
            if (object_.user_cid == 0) {
                object_.user_cid = object_.user_id

                val db = RealmManager.getRealm()
                if (db != null) {
                    object_.user_id = CompanyStaff.getObjectWith(db, object_.user_cid)?.id ?: object_.user_cid
                } else {
                    object_.user_id = object_.user_cid
                }
            }

            return  object_
        }
    }

    class ShopUserMembershipSerializer : JsonSerializer<ShopUserMembership> {
        override fun serialize(src: ShopUserMembership?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Writes the stored fields as they are, including both local ids and cids, with none
            // of the remapping done on read.
            return Methods.gson.toJsonTree(src)
        }
    }
}
