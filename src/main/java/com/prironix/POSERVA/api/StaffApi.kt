/*
 * Reads and writes staff rows and daily attendance rows in Realm, returning detached copies so
 * results stay usable after the handle closes. An attendance row belongs to "today" when its
 * created_at falls within DateTimeHelper.today() and it has no deleted_at. If no such row exists,
 * createNewAttendance inserts one and queues it for upload, and the clock methods then stamp times
 * on it. A missing staff falls back to an empty CompanyStaff, whose ids then flow into attendance
 * fields.
 */
package com.prironix.POSERVA.api

import android.media.RingtoneManager
import android.net.Uri

import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.CompanyStaffAttendance
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

import io.realm.Sort

object StaffApi {

    /**
     * Sets the passcode inside a write transaction and queues the updated staff for upload; an
     * unknown id changes nothing.
     */
    fun updateStaffPasscodeWith(newPasscode: String, selectedStaffId: Int) {
        RealmManager.realm?.let { realm ->

            realm.executeTransaction { realmExecute ->

                realmExecute.where(CompanyStaff::class.java)
                        .equalTo(CompanyStaff::id.name, selectedStaffId)
                        .findFirst()?.let { staff ->

                            staff.passcode = newPasscode
                            // Copying after the assignment means the queued object already carries
                            // the new passcode.
                            val tempS = realm.copyFromRealm(staff)
                            UploadQueueApi.uploadData(realm, Methods.getSyncTableNameFromClass(tempS).name, tempS.id, tempS, false)

                        }
            }
            realm.close()
        }
    }

    /**
     * Returns a detached copy of the staff with this id, or a default CompanyStaff when Realm is
     * unavailable or the id is not found.
     */
    fun getStaffWith(id: Int): CompanyStaff {
        RealmManager.realm?.let { realm ->

            realm.where(CompanyStaff::class.java)
                    .equalTo(CompanyStaff::id.name, id)
                    .findFirst()?.let {

                        val copy = realm.copyFromRealm(it)
                        realm.close()
                        return copy
                    }
            realm.close()
        }
        return CompanyStaff()
    }

    fun getAllStaffs(): ArrayList<CompanyStaff> {
        var allStaff = arrayListOf<CompanyStaff>()
        // The filter keeps rows where shop_id is the current shop, or where shop_id is 0 and
        // type_staff is 1. Those rows must also have status 1 and no deleted_at. So a staff with
        // shop_id 0 and type_staff 1 is listed for any current shop.
        RealmManager.realm?.let { realm ->
            val results = realm.where(CompanyStaff::class.java)
                    .beginGroup()
                    .equalTo(CompanyStaff::shop_id.name, AccountObject.cShopId).or().beginGroup().equalTo(CompanyStaff::shop_id.name, 0).and().equalTo(CompanyStaff::type_staff.name, 1).endGroup().endGroup()
                    .equalTo(CompanyStaff::status.name, 1)
                    .isNull(CompanyStaff::deleted_at.name)
                    .sort(CompanyStaff::id.name, Sort.ASCENDING)
                    .findAll()
            // Copied into a plain ArrayList before closing, so the list does not depend on the
            // open Realm.
            allStaff = ArrayList(realm.copyFromRealm(results))
            realm.close()
        }

        return allStaff
    }

    /**
     * Returns today's attendance for the staff as a detached copy, or else the row
     * createNewAttendance builds.
     */
    fun getTodayAttendanceOfStaff(staffId: Int): CompanyStaffAttendance {
        RealmManager.realm?.let { realm ->

            val (startOfDay, endOfDay) = DateTimeHelper.today()
            realm.where(CompanyStaffAttendance::class.java)
                    .equalTo(CompanyStaffAttendance::staff_id.name, staffId)
                    .between(CompanyStaffAttendance::created_at.name, startOfDay.toDate(), endOfDay.toDate())
                    .isNull(CompanyStaffAttendance::deleted_at.name)
                    .findFirst()?.let {

                        val copy = realm.copyFromRealm(it)
                        realm.close()
                        return copy
                    }
            realm.close()
        }
        return createNewAttendance(staffId)
    }

    /**
     * Builds attendance with status 0 and the staff's id and cid from getStaffWith. It inserts and
     * queues the row only when Realm is available, and returns the unmanaged object either way.
     */
    fun createNewAttendance(staffId: Int): CompanyStaffAttendance {
        val attendance = CompanyStaffAttendance()
        attendance.id = CompanyStaffAttendance.incrementID()
        attendance.created_at = DateTime.now().toDate()
        attendance.updated_at = DateTime.now().toDate()

        val staffWith = getStaffWith(staffId)
        attendance.staff_id = staffWith.id
        attendance.staff_cid = staffWith.cid

        attendance.status = 0

        RealmManager.realm?.let { realm ->

            realm.executeTransaction {
                realm.copyToRealm(attendance)
            }

            UploadQueueApi.uploadData(realm, Methods.getSyncTableNameFromClass(attendance).name, attendance.id, attendance, false)
        }

        return attendance
    }

    /**
     * Stamps the clock-in time and the acting staff's id and cid on today's row only if it has no
     * clock-in yet. A second call keeps the first time and plays no sound.
     */
    fun clockInStaffAttendance(staffId: Int) {
        val currentStaff = getStaffWith(staffId)

        RealmManager.realm?.let { realm ->
            val (startOfDay, endOfDay) = DateTimeHelper.today()

            val attendance: CompanyStaffAttendance? = realm.where(CompanyStaffAttendance::class.java)
                    .equalTo(CompanyStaffAttendance::staff_id.name, staffId)
                    .between(CompanyStaffAttendance::created_at.name, startOfDay.toDate(), endOfDay.toDate())
                    .isNull(CompanyStaffAttendance::deleted_at.name)
                    .findFirst()

            // A missing row is created before the transaction opens; the clock-in update is then
            // applied to its stored copy.
            val newAttendance = if (attendance == null) createNewAttendance(staffId) else null
            realm.beginTransaction()

            // createNewAttendance inserts the row in its own transaction; copyToRealmOrUpdate
            // returns the managed row so the clock-in fields are stored.
            val attend = attendance ?: realm.copyToRealmOrUpdate(newAttendance!!)

            if (attend.clock_in_at == null) {
                attend.clock_in_at = DateTime.now().toDate()
                attend.clock_in_updated_by = currentStaff.id
                attend.clock_in_updated_byc = currentStaff.cid

                // Sound errors are caught so they cannot skip commitTransaction and leave the
                // transaction open.
                try {
                    val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val r = RingtoneManager.getRingtone(AccountObject.context, notification)
                    r.play()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            realm.commitTransaction()

            realm.close()
        }
    }

    /**
     * Works as a toggle: the first call sets clock-in, the next sets clock-out, and later calls
     * change nothing. Each stamp records the acting staff's id and cid and plays the notification
     * sound.
     */
    fun updateStaffAttendance(staffId: Int) {
        val currentStaff = getStaffWith(staffId)

        RealmManager.realm?.let { realm ->
            val (startOfDay, endOfDay) = DateTimeHelper.today()

            val attendance: CompanyStaffAttendance? = realm.where(CompanyStaffAttendance::class.java)
                    .equalTo(CompanyStaffAttendance::staff_id.name, staffId)
                    .between(CompanyStaffAttendance::created_at.name, startOfDay.toDate(), endOfDay.toDate())
                    .isNull(CompanyStaffAttendance::deleted_at.name)
                    .findFirst()

            // The row is created before beginTransaction because createNewAttendance runs its own
            // transaction, and Realm transactions cannot nest.
            val newAttendance = if (attendance == null) createNewAttendance(staffId) else null
            realm.beginTransaction()

            val attend = attendance ?: realm.copyToRealmOrUpdate(newAttendance!!)

            if (attend.clock_in_at == null) {
                attend.clock_in_at = DateTime.now().toDate()
                attend.clock_in_updated_by = currentStaff.id
                attend.clock_in_updated_byc = currentStaff.cid

                try {
                    val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val r = RingtoneManager.getRingtone(AccountObject.context, notification)
                    r.play()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (attend.clock_out_at == null) {

                // This branch is reached only when clock-in is already set, so clock-out never
                // comes before clock-in on a row.
                attend.clock_out_at = DateTime.now().toDate()
                attend.clock_out_updated_by = currentStaff.id
                attend.clock_out_updated_byc = currentStaff.cid

                try {
                    val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val r = RingtoneManager.getRingtone(AccountObject.context, notification)
                    r.play()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            realm.commitTransaction()

            realm.close()
        }
    }
}
