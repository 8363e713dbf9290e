/*
 * Stores a staff transfer as a Realm object in which the record and each record it points to carry
 * two ids: a local id and a cid. The RealmInterface methods give shared code these pairs so that
 * it can rewrite cid columns or local-id columns. The deserializer handles JSON that holds only
 * received ids. It moves each one into its cid field and swaps in the matching local id from
 * Realm. The companion object hands out new local ids and finds rows by cid.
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

open class CompanyStaffTransfer(
        @PrimaryKey
        var id : Int = 0,
        var cid : Int = 0,
        var staff_id : Int = 0,
        var staff_cid : Int = 0,
        var amount: Double = 0.0,
        var current_balance: Double = 0.0,
        var remark: String = "",
        var type: Int = 0,
        var transfer_from: Int = 0,
        var ctransfer_from: Int = 0,
        var transfer_to: Int = 0,
        var ctransfer_to: Int = 0,
        var status: Int = 0,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Writes newCid into the named column of the row with this id; since id is the primary key, at
     * most one row changes.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index as parent class, local id and the cid column to update, so
     * index 1 pairs Shop, transfer_from and "ctransfer_from".
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(CompanyStaff::class.java,Shop::class.java,Shop::class.java),
            arrayOf(staff_id, transfer_from, transfer_to),
            arrayOf("staff_cid", "ctransfer_from", "ctransfer_to")
        )
    }

    /**
     * The reverse of getParentTable: each parent's cid is paired with the column that holds its
     * local id.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(CompanyStaff::class.java,Shop::class.java,Shop::class.java),
            arrayOf(staff_cid, ctransfer_from, ctransfer_to),
            arrayOf("staff_id", "transfer_from", "transfer_to")
        )
    }

    /**
     * Empty arrays mean no child table is linked to this record.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf()
            , arrayOf()
            , arrayOf()
        )
    }

    class CompanyStaffTransferDeserializer : JsonDeserializer<CompanyStaffTransfer> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CompanyStaffTransfer {
            val data = Methods.gson.fromJson(json?.asJsonObject, CompanyStaffTransfer::class.java)

            //id and cid-------------------------------------------------------
            //no cid in the json: the received id becomes the cid and a local id is assigned
            if (json?.asJsonObject != null) {
                // A payload with no cid means its id is the received one. For {"id":42}, cid
                // becomes 42. If a row with cid 42 already exists, its local id is reused so the
                // update overwrites that row. Otherwise a new local id comes from incrementID.
                // Without a Realm, id stays 42.
                if (!json.asJsonObject.has("cid")) {
                    data!!.cid = data.id

                    val dbOwner = RealmManager.getRealm()
                    if (dbOwner != null) {
                        val transfer = getObjectWith(dbOwner, data.cid)

                        if (transfer != null) {
                            data.id = transfer.id
                        }
                        else {
                            data.id = CompanyStaffTransfer.incrementID(dbOwner)
                        }
                    }
                    else {
                        data.id = data.cid
                    }
                }
            }

            //staff_id and staff_cid-------------------------------------------
            if (data!!.staff_cid == 0) {
                data.staff_cid = data.staff_id

                val dbOwner = RealmManager.getRealm()
                if (dbOwner != null) {
                    val object2  = dbOwner.where(CompanyStaff::class.java).equalTo("cid", data.staff_cid).findFirst()

                    if (object2 != null) {
                        data.staff_id = object2.id
                    }
                    else {
                        data.staff_id = data.staff_cid
                    }
                }
                else {
                    data.staff_id = data.staff_cid
                }
            }

            //transfer_from and ctransfer_from---------------------------------
            if (data.ctransfer_from == 0) {
                data.ctransfer_from = data.transfer_from

                val dbOwner = RealmManager.getRealm()
                if (dbOwner != null) {
                    val object2  = Shop.getObjectWith(dbOwner, data.ctransfer_from)

                    if (object2 != null) {
                        data.transfer_from = object2.id
                    }
                    else {
                        data.transfer_from = data.ctransfer_from
                    }
                }
                else {
                    data.transfer_from = data.ctransfer_from
                }
            }

            //transfer_to and ctransfer_to-------------------------------------
            if (data.ctransfer_to == 0) {
                data.ctransfer_to = data.transfer_to

                val dbOwner = RealmManager.getRealm()
                if (dbOwner != null) {
                    val object2  = Shop.getObjectWith(dbOwner, data.ctransfer_to)

                    if (object2 != null) {
                        data.transfer_to = object2.id
                    }
                    else {
                        data.transfer_to = data.ctransfer_to
                    }
                }
                else {
                    data.transfer_to = data.ctransfer_to
                }
            }

            return data
        }
    }

    class CompanyStaffTransferSerializer : JsonSerializer<CompanyStaffTransfer> {
        override fun serialize(src: CompanyStaffTransfer?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Writes every field as stored, so local ids and cids are both sent.
            return Methods.gson.toJsonTree(src)
        }
    }

    /*Companion object*/
    companion object {

        /**
         * Highest local id handed out so far; 0 means it has not yet been read from the table.
         */
        var localId = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (localId == 0) {
                //id incrementing start from 1
                val object2  = db.where(CompanyStaffTransfer::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (object2!= null) {
                    localId = object2.id
                }
            }
            localId = localId + 1
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null; the deserializer uses it to reuse an
         * existing local id.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyStaffTransfer? {
            return db.where(CompanyStaffTransfer::class.java).equalTo("cid", cid).findFirst()
        }
    }
    /*Companion object*/
}
