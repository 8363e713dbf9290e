/*
 * Defines a Realm-stored staff attendance record that carries two ids per link: a local id and a
 * cid, for the record itself, for the staff member, and for whoever updated clock-in and
 * clock-out. The companion object hands out local ids from one shared counter, seeded once from
 * the highest stored id. The RealmInterface overrides report these id pairs and their CompanyStaff
 * parent links. The Gson deserializer turns incoming JSON into a record by copying each plain id
 * into its cid field and looking up the matching local row in the current Realm.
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

@Suppress("PropertyName")
open class CompanyStaffAttendance(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var staff_id: Int = 0,
    var staff_cid: Int = 0,
    var clock_in_at: Date? = null,
    var clock_in_updated_by: Int = 0,
    var clock_in_updated_byc: Int = 0,
    var clock_out_at: Date? = null,
    var clock_out_updated_by: Int = 0,
    var clock_out_updated_byc: Int = 0,
    var status: Int = 0,
    var record_day: String = "",
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
): RealmObject() , RealmInterface {

    companion object {
        /**
         * Shared by both incrementID overloads and only ever raised by them, so ids keep growing
         * whether or not a Realm was open.
         */
        var localId = 0
        private var seeded = false
        /**
         * When RealmManager has no Realm, this bumps the in-memory counter by one. It leaves
         * seeded false, so the first later call with a Realm still compares the counter against
         * the stored maximum.
         */
        fun incrementID(): Int {
            var currentId = localId
            val db = RealmManager.getRealm()
            if (db != null) {
                currentId = incrementID(db)
            } else {
                localId = ++localId
                currentId = localId
            }
            return currentId
        }
        @Synchronized
        fun incrementID(db: Realm): Int {
            var currentId = localId
            // The first call with a Realm seeds the counter from the highest stored id, keeping a
            // larger count from ids handed out without a Realm; an empty table gives 0, so the
            // first id is 1. With a highest id of 41, this returns 42, then 43.
            if (!seeded) {
                val last = db.where(CompanyStaffAttendance::class.java).sort("id", Sort.DESCENDING).findFirst()
                currentId = maxOf(currentId, last?.id ?: 0)
                seeded = true
            }
            localId = ++currentId
            return localId
        }
        /**
         * Returns the first row whose cid matches, or null; if several rows share a cid, which one
         * comes back is not fixed here.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyStaffAttendance? {
            return db.where(CompanyStaffAttendance::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(this.id, this.cid)
    }

    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // id is the primary key, so this matches at most one row; it writes newCid into the column
        // named by columnName. Realm requires an open write transaction for this.
        val query = db.where(this.javaClass).equalTo("id", id).findAll()
        query.setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index: index 0 links staff_id to the staff_cid column, 1 links
     * clock_in_updated_by to clock_in_updated_byc, and 2 links clock_out_updated_by to
     * clock_out_updated_byc, all pointing at CompanyStaff.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(CompanyStaff::class.java, CompanyStaff::class.java, CompanyStaff::class.java),
            arrayOf(this.staff_id, this.clock_in_updated_by, this.clock_out_updated_by),
            arrayOf("staff_cid", "clock_in_updated_byc", "clock_out_updated_byc")
        )
    }

    /**
     * This is the mirror of getParentTable: each cid value is paired with the name of the local-id
     * column it belongs to.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(CompanyStaff::class.java, CompanyStaff::class.java, CompanyStaff::class.java),
            arrayOf(this.staff_cid, this.clock_in_updated_byc, this.clock_out_updated_byc),
            arrayOf("staff_id", "clock_in_updated_by", "clock_out_updated_by")
        )
    }

    /**
     * Returns empty arrays because no table is listed as a child of attendance records.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(),
            arrayOf(),
            arrayOf()
        )
    }

    class CompanyStaffAttendanceSerializer: JsonSerializer<CompanyStaffAttendance> {
        override fun serialize(
            src: CompanyStaffAttendance?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Writes the fields exactly as stored, local ids included, because no id mapping
            // happens on this path.
            return Methods.gson.toJsonTree(src)
        }
    }
    class CompanyStaffAttendanceDeserializer: JsonDeserializer<CompanyStaffAttendance> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CompanyStaffAttendance {
            val temp = Methods.gson.fromJson(json?.asJsonObject, CompanyStaffAttendance::class.java)
            if (json != null) {
                // Without a "cid" the incoming id is the server id; map it to a local id
                var shouldReset = false
                json.asJsonObject?.let { jsonObject ->
                    if (!jsonObject.has("cid")) {
                        shouldReset = true
                    }
                }
                if (shouldReset) {
                    // Example: JSON {"id":7} sets cid to 7. If a stored row has cid 7 and id 3,
                    // the record takes id 3 and so updates that row. With no such row it gets a
                    // fresh local id, and with no Realm it keeps 7.
                    temp.cid = temp.id
                    val db = RealmManager.getRealm()
                    if (db != null) {
                        val cidAttendance = getObjectWith(db, temp.cid)
                        if (cidAttendance != null) {
                            temp.id = cidAttendance.id
                        } else {
                            temp.id = incrementID(db)
                        }
                    } else {
                        temp.id = temp.cid
                    }
                }
            }
            // A staff_cid of 0 is treated as missing: the JSON staff_id becomes the cid and is
            // mapped to a local CompanyStaff id. Example: staff_id 15 with a stored staff row of
            // cid 15 and id 4 gives staff_cid 15 and staff_id 4. If no row matches, staff_id stays
            // 15.
            if (temp.staff_cid == 0) {
                temp.staff_cid = temp.staff_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val cidStaff = db.where(CompanyStaff::class.java).equalTo("cid", temp.staff_cid).findFirst()
                    if (cidStaff != null) {
                        temp.staff_id = cidStaff.id
                    } else {
                        temp.staff_id = temp.staff_cid
                    }
                } else {
                    temp.staff_id = temp.staff_cid
                }
            }
            // The clock-in updater follows the same mapping as the staff member. If both fields
            // arrive as 0, both stay 0.
            if (temp.clock_in_updated_byc == 0) {
                temp.clock_in_updated_byc = temp.clock_in_updated_by
                val db = RealmManager.getRealm()
                if (db != null) {
                    val cidClockINByEmployee = db.where(CompanyStaff::class.java).equalTo("cid", temp.clock_in_updated_byc).findFirst()
                    if (cidClockINByEmployee != null) {
                        temp.clock_in_updated_by = cidClockINByEmployee.id
                    } else {
                        temp.clock_in_updated_by = temp.clock_in_updated_byc
                    }
                } else {
                    temp.clock_in_updated_by = temp.clock_in_updated_byc
                }
            }
            // The clock-out updater is mapped the same way. Each of these three blocks opens its
            // own RealmManager.getRealm() call.
            if (temp.clock_out_updated_byc == 0) {
                temp.clock_out_updated_byc = temp.clock_out_updated_by
                val db = RealmManager.getRealm()
                if (db != null) {
                    val cidClockOutByEmployee = db.where(CompanyStaff::class.java).equalTo("cid", temp.clock_out_updated_byc).findFirst()
                    if (cidClockOutByEmployee != null) {
                        temp.clock_out_updated_by = cidClockOutByEmployee.id
                    } else {
                        temp.clock_out_updated_by = temp.clock_out_updated_byc
                    }
                } else {
                    temp.clock_out_updated_by = temp.clock_out_updated_byc
                }
            }
            return temp
        }
    }
}
