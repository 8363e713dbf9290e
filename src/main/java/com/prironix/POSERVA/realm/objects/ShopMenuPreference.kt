/*
 * Maps a shop menu to a shop preference as a Realm row, where each side carries both a local id
 * and a cid. The RealmInterface methods expose id pairs and parent-table column info so other code
 * can propagate changed cids. The companion object hands out local ids and finds rows by cid. The
 * nested Gson deserializer reconciles incoming JSON with stored rows, swapping cid-less ids and
 * zero parent cids for matching local ids.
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
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

open class ShopMenuPreference(id: Int=0,
                              cid: Int=0,

                              shop_menu_id: Int=0,
                              shop_menu_cid: Int=0,

                              shop_preference_id: Int=0,
                              shop_preference_cid: Int=0,

                              status: Int=0,
                              @Ignore
                              var tempPosition: Int = 0,

                              created_at: Date? = null,
                              updated_at: Date? = null,
                              deleted_at: Date? = null) : RealmObject(),
    RealmInterface {

    /**
     * Local primary key, kept separate from cid; the deserializer may replace an incoming id with
     * a local one.
     */
    @PrimaryKey
    var id: Int = id

    var cid: Int = cid

    /**
     * Local id and cid of the parent ShopMenu; the deserializer fills one from the other when the
     * cid is zero.
     */
    var shop_menu_id: Int = shop_menu_id
    var shop_menu_cid: Int = shop_menu_cid

    /**
     * Same id and cid pairing for the parent ShopPreference.
     */
    var shop_preference_id: Int = shop_preference_id
    var shop_preference_cid: Int = shop_preference_cid

    var status: Int = status

    var created_at: Date? = created_at
    var updated_at: Date? = updated_at
    var deleted_at: Date? = deleted_at


    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    /**
     * Finds rows by this object's local id and writes newCid into the named int column on every
     * match.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays are index-aligned: slot 0 pairs ShopMenu with shop_menu_id and the column
     * shop_menu_cid, and slot 1 does the same for ShopPreference.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(arrayOf(ShopMenu::class.java, ShopPreference::class.java),
                arrayOf(shop_menu_id, shop_preference_id),
                arrayOf("shop_menu_cid", "shop_preference_cid"))
    }

    /**
     * Mirrors getParentTable: parent cids paired with the local-id columns they map to.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(arrayOf(ShopMenu::class.java, ShopPreference::class.java),
                arrayOf(shop_menu_cid, shop_preference_cid),
                arrayOf("shop_menu_id", "shop_preference_id"))
    }

    /**
     * Empty arrays report that no child tables point at this one.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }

    companion object {
        /*
            Last local id handed out; seeded once from the highest stored id
            instead of querying the maximum every time.
         */
        var localId = 0
        /**
         * Once set, seeded stays true, because nothing shown here resets it.
         */
        private var seeded = false

        /**
         * Without a Realm, the count just goes up from localId without seeding, so a first call
         * from 0 returns 1.
         */
        fun incrementID(): Int {
            val mRealm = RealmManager.getRealm()
            return if (mRealm != null) {
                incrementID(mRealm)

            } else {
                localId += 1
                localId

            }
        }

        /**
         * The first call reads the highest stored id (or keeps a larger count), so with
         * a stored maximum of 41 it returns 42, and later calls count up from there without
         * querying.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (!seeded) {
                val lastObj = db.where(ShopMenuPreference::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (lastObj != null) {
                    // maxOf keeps any ids already handed out before seeding, so they are not
                    // reused.
                    localId = maxOf(localId, lastObj.id)
                }
                seeded = true
            }

            return ++localId
        }

        /**
         * Returns the first row with this cid, or null if none matches.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopMenuPreference? {
            return db.where(ShopMenuPreference::class.java)
                    .equalTo("cid", cid)
                    .findFirst()
        }


    }


    /**
     * Includes tempPosition, even though Realm does not store it.
     */
    override fun toString(): String {
        return "ShopMenuPreference(id=$id, cid=$cid, shop_menu_id=$shop_menu_id, shop_menu_cid=$shop_menu_cid, shop_preference_id=$shop_preference_id, shop_preference_cid=$shop_preference_cid, status=$status, tempPosition=$tempPosition, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }

    class ShopMenuPreferenceSerializer : JsonSerializer<ShopMenuPreference> {
        override fun serialize(src: ShopMenuPreference?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Uses the shared Methods.gson instance and ignores the supplied context.
            return Methods.gson.toJsonTree(src)
        }

    }

    class ShopMenuPreferenceDeserializer : JsonDeserializer<ShopMenuPreference> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopMenuPreference {
            var obj = Methods.gson.fromJson(json?.asJsonObject, ShopMenuPreference::class.java)
            if (json != null) {
                val jsonObject = json.asJsonObject
                // Objects without a cid come from the server: their id is the server id
                if (jsonObject != null && !jsonObject.has("cid")) {
                    // With incoming JSON {"id": 7}, cid becomes 7. If a stored row has cid 7 and
                    // id 3, id becomes 3; otherwise a new local id is issued.
                    obj.cid = obj.id
                    val db = RealmManager.getRealm()
                    if (db != null) {
                        val localObj = ShopMenuPreference.getObjectWith(db, obj.cid)
                        if (localObj != null) {
                            obj.id = localObj.id

                        } else {
                            obj.id = ShopMenuPreference.incrementID(db)
                        }
                    } else {
                        // Without a Realm, id and cid end up equal.
                        obj.id = obj.cid
                    }
                }
            }

            // A zero cid means the parent cid was not sent. For example, if shop_menu_id is 12 and
            // a stored ShopMenu with cid 12 has id 5, the result is shop_menu_cid 12 and
            // shop_menu_id 5.
            if (obj.shop_menu_cid == 0) {
                obj.shop_menu_cid = obj.shop_menu_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val localObj = ShopMenu.getObjectWith(db, obj.shop_menu_cid)
                    if (localObj != null) {
                        obj.shop_menu_id = localObj.id

                    } else {
                        obj.shop_menu_id = obj.shop_menu_cid
                    }
                } else {
                    obj.shop_menu_id = obj.shop_menu_cid
                }
            }

            // Same resolution for ShopPreference, using ShopPreference.getObjectWith.
            if (obj.shop_preference_cid == 0) {
                obj.shop_preference_cid = obj.shop_preference_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val localObj = ShopPreference.getObjectWith(db, obj.shop_preference_cid)
                    if (localObj != null) {
                        obj.shop_preference_id = localObj.id

                    } else {
                        obj.shop_preference_id = obj.shop_preference_cid
                    }
                } else {
                    obj.shop_preference_id = obj.shop_preference_cid
                }
            }

            // The object is only built here; this method writes nothing to Realm.
            return obj
        }
    }

}
