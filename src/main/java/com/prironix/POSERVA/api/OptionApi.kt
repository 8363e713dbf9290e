/*
 * Reads and writes ShopOption records in the local Realm database and queues each change for
 * upload. Every method opens its own realm through RealmManager and copies results out with
 * copyFromRealm before closing it. When no realm is available, it falls back to blank objects or
 * empty lists. Writes change the stored record first, then pass an unmanaged copy to
 * UploadQueueApi. createNewShopOption only builds a filled-in object, which reaches the database
 * and the upload queue when passed to addOrUpdateShopOption.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopOption
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Sort
import kotlin.math.min

object OptionApi {

    /**
     * Looks up by id alone, across all shops and including soft-deleted rows. A missing realm and
     * an unknown id both yield a fresh ShopOption rather than null.
     */
    fun getOptionWithId(optionId: Int): ShopOption {
        RealmManager.getRealm()?.let { realm ->
            realm.where(ShopOption::class.java)
                .equalTo("id", optionId)
                .findFirst()?.let { result ->
                    val option = realm.copyFromRealm(result)
                    realm.close()
                    return option
                } ?: run {
                realm.close()
                return ShopOption()
            }
        }
        return ShopOption()
    }

    fun getAllOptions(): ArrayList<ShopOption> {
        val data = RealmManager.getRealm()?.let { realm ->
            val m = realm.where(ShopOption::class.java)
                .equalTo("shop_id", AccountObject.cShopId)
                .equalTo("status", 1)
                .isNull("deleted_at")
                .sort("position", Sort.ASCENDING)
                .findAll()
            // These elements come from copyFromRealm, so they stay usable after the realm is
            // closed on the next line.
            val list = ArrayList(realm.copyFromRealm(m))
            realm.close()
            list
        }
        return data ?: arrayListOf()
    }


    /**
     * Returns one page of up to 20 options for the settings screen, after filtering on deleted_at
     * and status and sorting by position.
     */
    fun getShopOptionForSettings(
        page: Int = 0,
        filterType: SettingsDataFilterStatus
    ): ArrayList<ShopOption> {
        val data = RealmManager.getRealm()?.let { realm ->
            val query = realm.where(ShopOption::class.java)
                .equalTo("shop_id", AccountObject.cShopId)

            // RealmQuery conditions are added to the same query object, so these calls narrow it
            // without reassignment. A filter value outside these four adds nothing beyond the shop
            // id.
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
            val menus: ArrayList<ShopOption> = ArrayList(realm.copyFromRealm(result))
            realm.close()

            var list: ArrayList<ShopOption> = arrayListOf()
            // Pages are 20 wide. With 45 matches, page 2 takes indices 40 to 44 (5 items), while
            // page 3 starts at 60, past the end, and gives an empty list.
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

    fun updateShopOptionStatus(menuId: Int, status: Int) {
        RealmManager.getRealm()?.let { realm ->
            val menu = realm.where(ShopOption::class.java)
                .equalTo("id", menuId)
                .findFirst()

            // The status changes on the managed object inside a transaction and is then copied
            // out, because a managed object cannot be read once the realm closes. An unknown id
            // only closes the realm.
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

    fun deleteShopOptionData(sm: ShopOption) {
        RealmManager.getRealm()?.let { realm ->
            realm.where(ShopOption::class.java).equalTo("id", sm.id).findFirst()
                ?.let {
                    realm.beginTransaction()

                    // Deletion is soft: the row stays, drops out of every isNull("deleted_at")
                    // query and shows under the DELETED settings filter.
                    it.deleted_at = DateTime.now().toDate()
                    realm.commitTransaction()

                    val tableData = realm.copyFromRealm(it)


                    // Unlike the update methods, this upload call receives the still-open realm,
                    // which is closed only after it returns.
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

    fun addOrUpdateShopOption(sm: ShopOption) {
        RealmManager.getRealm()?.let { realm ->
            realm.beginTransaction()
            // Inserts sm or overwrites the stored record with the same primary key. The upload
            // then sends sm itself.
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


    fun createNewShopOption(): ShopOption {
        val m = ShopOption()

        m.id = ShopOption.incrementID()
        m.name = ""
        m.printer_display_name = ""
        m.shop_id = AccountObject.cShopId
        m.shop_cid = AccountObject.cShop().cid
        m.price = 0.0
        m.status = 1
        m.created_at = DateTime.now().toDate()
        m.updated_at = DateTime.now().toDate()


        // Position is one past the count of the shop's non-deleted options of any status, so 4
        // such options give position 5. Without a realm, position keeps its initial value.
        RealmManager.getRealm()?.let { realm ->

            m.position = realm.where(ShopOption::class.java)
                .equalTo("shop_id", AccountObject.cShopId)
                .isNull("deleted_at")
                .sort("position", Sort.ASCENDING)
                .findAll().size + 1

            realm.close()
        }

        return m
    }

}
