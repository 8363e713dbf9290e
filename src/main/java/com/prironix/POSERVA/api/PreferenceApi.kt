/*
 * Manages ShopPreference records in the local Realm database along the same lines as OptionApi.
 * Reads copy results out with copyFromRealm before the realm closes. Writes update the stored
 * record and then hand an unmanaged copy to UploadQueueApi. Status 1 with a null deleted_at marks
 * an active preference, and deletion sets deleted_at instead of removing the row.
 * createNewShopPreference prepares a record that is stored only when passed to
 * addOrUpdateShopPreference.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopPreference
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Sort
import kotlin.math.min

object PreferenceApi {

    /**
     * Matches on id only, in any shop and even if soft-deleted. With no realm or no match, it
     * returns a new, empty ShopPreference.
     */
    fun getPreferenceWithId(optionId: Int): ShopPreference {
        RealmManager.getRealm()?.let { realm ->
            realm.where(ShopPreference::class.java)
                .equalTo("id", optionId)
                .findFirst()?.let { result ->
                    val preference = realm.copyFromRealm(result)
                    println("data id:$optionId, data get:$preference")
                    realm.close()
                    return preference
                } ?: run {
                realm.close()
                return ShopPreference()
            }
        }
        return ShopPreference()
    }

    fun getAllPreference(): ArrayList<ShopPreference> {
        val data = RealmManager.getRealm()?.let { realm ->
            val m = realm.where(ShopPreference::class.java)
                .equalTo("shop_id", AccountObject.cShopId)
                .equalTo("status", 1)
                .isNull("deleted_at")
                .sort("position", Sort.ASCENDING)
                .findAll()
            // These elements are copied out of the results with copyFromRealm, so they stay usable
            // after the realm closes on the next line.
            val list = ArrayList(realm.copyFromRealm(m))
            realm.close()
            list
        }
        return data ?: arrayListOf()
    }


    /**
     * Selects by filter, sorts by position, copies every match out and then slices one 20-item
     * page in memory.
     */
    fun getShopPreferenceForSettings(
        page: Int = 0,
        filterType: SettingsDataFilterStatus
    ): ArrayList<ShopPreference> {
        val data = RealmManager.getRealm()?.let { realm ->
            val query = realm.where(ShopPreference::class.java)
                .equalTo("shop_id", AccountObject.cShopId)

            // Each branch adds to the same RealmQuery. ACTIVE and INACTIVE split the non-deleted
            // rows on status 1, so ALL is their union and DELETED overlaps none of them.
            if (filterType == SettingsDataFilterStatus.ACTIVE) {
                query.isNull("deleted_at")
                query.equalTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.INACTIVE) {
                query.isNull("deleted_at")
                query.notEqualTo("status", 1)
            } else if (filterType == SettingsDataFilterStatus.ALL) {
                query.isNull("deleted_at")
            } else if (filterType == SettingsDataFilterStatus.DELETED) {
                query.isNotNull("deleted_at")
            }

            query.sort("position", Sort.ASCENDING)
            val result = query.findAll()
            val menus: ArrayList<ShopPreference> = ArrayList(realm.copyFromRealm(result))
            realm.close()

            var list: ArrayList<ShopPreference> = arrayListOf()
            // For page 0 with 12 matches, this yields items 0 to 11. For page 1, 20 is not below
            // 12, so the result is empty.
            if (page * 20 < menus.size) {
                list = ArrayList(
                    menus.subList(
                        page * 20,
                        min(page * 20 + 20, menus.size)
                    )
                )
            }

            return list
        }
        return data ?: arrayListOf()
    }

    fun updateShopPreferenceStatus(menuId: Int, status: Int) {
        RealmManager.getRealm()?.let { realm ->
            val menu = realm.where(ShopPreference::class.java)
                .equalTo("id", menuId)
                .findFirst()

            // executeTransaction applies the status on the managed row. The row is copied out
            // before close, because managed objects become unreadable after the realm closes, and
            // the upload gets that copy.
            menu?.let { section ->
                realm.executeTransaction { section.status = status }

                val sectionData = realm.copyFromRealm(section)
                realm.close()

                UploadQueueApi.uploadData(
                    Methods.getSyncTableNameFromClass(sectionData).name,
                    sectionData.id,
                    sectionData,
                    false
                )
            } ?: realm.close()
        }
    }

    fun deleteShopPreferenceData(sm: ShopPreference) {
        RealmManager.getRealm()?.let { realm ->
            realm.where(ShopPreference::class.java).equalTo("id", sm.id).findFirst()
                ?.let {
                    realm.beginTransaction()

                    // Setting deleted_at keeps the row, so it leaves every isNull("deleted_at")
                    // query here and appears under the DELETED filter.
                    it.deleted_at = DateTime.now().toDate()
                    realm.commitTransaction()

                    val tableData = realm.copyFromRealm(it)


                    // This upload call is given the realm while it is still open. When the id is
                    // not found, nothing is queued and the realm is just closed.
                    UploadQueueApi.uploadData(
                        realm,
                        Methods.getSyncTableNameFromClass(tableData).name,
                        tableData.id,
                        tableData,
                        false
                    )
                }

            realm.close()
        }
    }

    fun addOrUpdateShopPreference(sm: ShopPreference) {
        RealmManager.getRealm()?.let { realm ->
            realm.beginTransaction()
            // Inserts sm or replaces the stored row sharing its primary key, then queues sm for
            // upload after the realm is closed.
            realm.copyToRealmOrUpdate(sm)
            realm.commitTransaction()
            realm.close()

            UploadQueueApi.uploadData(
                Methods.getSyncTableNameFromClass(sm).name,
                sm.id,
                sm,
                false
            )
        }
    }


    fun createNewShopPreference(): ShopPreference {
        val m = ShopPreference()

        m.id = ShopPreference.incrementID()
        m.name = ""
        m.printer_display_name = ""
        m.shop_id = AccountObject.cShopId
        m.shop_cid = AccountObject.cShop().cid
        m.price = 0.0
        // A new preference starts with empty names, zero prices including additional_price_in_set,
        // and status 1, so it counts as active once saved.
        m.additional_price_in_set = 0.0
        m.status = 1
        m.position
        m.created_at = DateTime.now().toDate()
        m.updated_at = DateTime.now().toDate()


        // Position becomes the count of the shop's non-deleted preferences of any status plus one,
        // so 7 existing ones give position 8. The record itself is not written here.
        RealmManager.getRealm()?.let { realm ->

            m.position = realm.where(ShopPreference::class.java)
                .equalTo("shop_id", AccountObject.cShopId)
                .isNull("deleted_at")
                .sort("position", Sort.ASCENDING)
                .findAll().size + 1

            realm.close()
        }

        return m
    }

}
