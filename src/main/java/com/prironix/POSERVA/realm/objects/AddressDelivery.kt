/*
 * A Realm-stored address and contact record tied to a CompanyStaff user, with each row carrying a
 * local id and a server cid. The Gson deserializer treats a payload without cid as server data,
 * moves its ids into the cid fields and gives the row a local id, reusing a stored row found by
 * cid or taking the next value from the companion counter. The user reference is remapped the same
 * way through a CompanyStaff lookup. The interface methods hand sync code the id pair, the parent
 * link to CompanyStaff and an empty child list.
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

// User Details & Delivery Details
open class AddressDelivery(
    @PrimaryKey
    open var id: Int = 0,
    open var cid: Int = 0,

    open var user_id: Int = 0,
    open var user_cid: Int = 0,

    open var address_1: String = "",
    open var address_2: String = "",
    open var address_3: String = "",

    open var email: String = "",
    open var contact_no: String = "",

    open var created_at: Date? = null,
    open var updated_at: Date? = null,
    open var deleted_at: Date? = null

) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Writes newCid into columnName on every stored row whose id matches this one, so it changes
     * the database rather than this instance.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The parent is the CompanyStaff row with local id user_id, and user_cid is the column to
     * update once that parent's cid is known.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(CompanyStaff::class.java),
            arrayOf(user_id),
            arrayOf("user_cid")
        )
    }

    /**
     * The reverse lookup finds the parent by its server cid and names user_id as the local column
     * to fill.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(CompanyStaff::class.java),
            arrayOf(user_cid),
            arrayOf("user_id")
        )
    }

    /**
     * Empty arrays mean no child tables depend on this record.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            emptyArray(),
            emptyArray(),
            emptyArray()
        )
    }

    class AddressDeliveryDeserializer : JsonDeserializer<AddressDelivery> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AddressDelivery {
            val addressDelivery = Methods.gson.fromJson(json?.asJsonObject, AddressDelivery::class.java)

            // Server ids become cids; a local id is reused or newly allocated
            if (json?.asJsonObject?.has("cid") == false) {
                addressDelivery.cid = addressDelivery.id
                val db = RealmManager.getRealm()
                if (db != null) {

                    val existing = getObjectWith(db, addressDelivery.cid)
                    addressDelivery.id = if (existing != null) {
                        existing.id
                    } else {
                        incrementID(db)
                    }


                } else {
                    // Without an open Realm, the local id just mirrors the server id.
                    addressDelivery.id = addressDelivery.cid
                }

            }

            // A zero user_cid means user_id still holds the server's staff id.
            if (addressDelivery.user_cid == 0) {
                addressDelivery.user_cid = addressDelivery.user_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val staff = CompanyStaff.getObjectWith(db, addressDelivery.user_cid)
                    addressDelivery.user_id = if (staff != null) {
                        staff.id
                    } else {
                        // If the staff member is not stored locally, user_id keeps the server
                        // value.
                        addressDelivery.user_cid
                    }

                } else {
                    addressDelivery.user_id = addressDelivery.user_cid
                }
            }
            return addressDelivery
        }
    }

    class AddressDeliverySerializer : JsonSerializer<AddressDelivery> {

        override fun serialize(src: AddressDelivery?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return Methods.gson.toJsonTree(src)
        }
    }

    companion object {
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // A value of 0 means the counter is not seeded yet, so it is seeded once from the
            // highest stored id. Later calls only increment in memory, so if the highest id is 15,
            // calls return 16, then 17.
            if (localId == 0) {
                localId = db.where(AddressDelivery::class.java).sort("id", Sort.DESCENDING).findFirst()?.id ?: 0
            }
            return ++localId
        }

        fun getObjectWith(db: Realm, cid: Int): AddressDelivery? {
            // Returns the first row with this cid, or null if there is none.
            return db.where(AddressDelivery::class.java).equalTo("cid", cid).findFirst()
        }
    }

}
