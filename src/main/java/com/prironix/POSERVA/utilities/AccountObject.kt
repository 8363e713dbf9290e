package com.prironix.POSERVA.utilities

import android.content.Context

import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopSection
import com.prironix.POSERVA.realm.objects.ShopShift
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.TimezoneOffset

import java.util.TimeZone

/**
 * The signed-in session: which account, shop, staff, shift and table section are current. Ids are
 * local Realm ids, 0 meaning none; the object getters read the account's Realm and give an empty
 * object when the row is missing or no account is signed in.
 */
object AccountObject {

    /**
     * The application context, set by MainApp.onCreate.
     */
    lateinit var context: Context

    /**
     * Id of the signed-in account in the default Realm; it also names the account's Realm file.
     */
    var defaultMeId: Int = 0

    /**
     * Id of the signed-in account's CompanyStaff row in the account's Realm.
     */
    var meId: Int = 0

    /**
     * Local id of the selected shop, set when a shop is picked.
     */
    @get:JvmName("cShopIdValue")
    var cShopId: Int = 0

    /**
     * The property getter is renamed to cShopIdValue so that this function can own the getCShopId
     * JVM name without a signature clash.
     */
    fun getCShopId(): Int = cShopId

    /**
     * The selected shop's standard offset from UTC, daylight saving left out. Until a shop is
     * picked it is the device zone's.
     */
    @get:JvmName("regValue")
    var reg: TimezoneOffset = TimezoneOffset(TimeZone.getDefault().rawOffset.toDouble())

    /**
     * Same rename as cShopId, freeing getReg for this function.
     */
    fun getReg(): TimezoneOffset = reg

    /**
     * The staff logged in with a passcode; 0 when none is.
     */
    var shiftStaffId: Int = 0
    /**
     * Local id of the open shift; 0 when none is open.
     */
    var currentShiftId: Int = 0
    var currentSectionId: Int = 0

    fun cShop(): Shop {
        // Queried on every call; the fallback Shop() is never stored.
        return RealmManager.getRealm()?.where(Shop::class.java)?.equalTo("id", cShopId)?.findFirst() ?: Shop()
    }

    fun me(): CompanyStaff {
        return staffWith(meId)
    }

    fun shiftStaff(): CompanyStaff {
        return staffWith(shiftStaffId)
    }

    /**
     * An empty shift (id 0, status 0) means no shift is open.
     */
    fun currentShift(): ShopShift {
        return RealmManager.getRealm()?.where(ShopShift::class.java)?.equalTo("id", currentShiftId)?.findFirst() ?: ShopShift()
    }

    fun currentSection(): ShopSection {
        return RealmManager.getRealm()?.where(ShopSection::class.java)?.equalTo("id", currentSectionId)?.findFirst() ?: ShopSection()
    }

    private fun staffWith(staffId: Int): CompanyStaff {
        // Id 0 matches no stored staff and gives a blank CompanyStaff.
        return RealmManager.getRealm()?.where(CompanyStaff::class.java)?.equalTo("id", staffId)?.findFirst() ?: CompanyStaff()
    }

    /**
     * Forgets the whole session, as on sign-out; the context stays.
     */
    fun purgeData() {
        defaultMeId = 0
        meId = 0
        cShopId = 0
        shiftStaffId = 0
        currentShiftId = 0
        currentSectionId = 0
        // Back to the device zone, as before any shop was picked.
        reg = TimezoneOffset(TimeZone.getDefault().rawOffset.toDouble())
    }
}
