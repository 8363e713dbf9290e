/*
 * Reads set-menu sections and their items from the local Realm store, returning detached copies so
 * results outlive the closed Realm. Each lookup falls back to an empty object or list when the
 * Realm is unavailable or nothing matches, so callers never receive null.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopSetMenuSection
import com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmManager
import io.realm.Sort

object SetApi {
    /**
     * A missing id or absent Realm both give a new default ShopSetMenuSection.
     */
    fun getSetSectionWithId(id: Int) : ShopSetMenuSection {
        val realm = RealmManager.realm
        if (realm != null) {
            val section = realm.where(ShopSetMenuSection::class.java).equalTo("id", id).findFirst()
            // Copy out of Realm before closing, the managed object is invalid afterwards
            val copy = section?.let { realm.copyFromRealm(it) }
            realm.close()

            if (copy != null) {
                return copy
            }
        }

        return ShopSetMenuSection()
    }

    /**
     * Sections belong to the current shop and the given set, skip soft-deleted rows and come in
     * creation order.
     */
    fun getAllSetSection(set: ShopMenu): ArrayList<ShopSetMenuSection> {
        var setSections = arrayListOf<ShopSetMenuSection>()
        val realm = RealmManager.realm
        if (realm != null) {
            val all = realm.copyFromRealm(
                    realm.where(ShopSetMenuSection::class.java)
                            .equalTo("shop_id", AccountObject.cShopId)
                            .equalTo("set_id", set.id)
                            .isNull("deleted_at")
                            .sort("created_at", Sort.ASCENDING)
                            .findAll())

            setSections = ArrayList(all.subList(0, all.size))
            realm.close()
        }

        return setSections
    }

    /**
     * Items are filtered by section only, not by shop, skipping soft-deleted rows and ordered by
     * creation time.
     */
    fun getAllSetSectionMenuWith(sectionId: Int): ArrayList<ShopSetMenuSectionItem> {
        var setSections = arrayListOf<ShopSetMenuSectionItem>()
        val realm = RealmManager.realm
        if (realm != null) {
            val all = realm.copyFromRealm(
                    realm.where(ShopSetMenuSectionItem::class.java)
                            .equalTo("set_section_id", sectionId)
                            .isNull("deleted_at")
                            .sort("created_at", Sort.ASCENDING)
                            .findAll())

            setSections = ArrayList(all.subList(0, all.size))
            realm.close()
        }

        return setSections
    }

}
