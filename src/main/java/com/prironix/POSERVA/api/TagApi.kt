/*
 * Finds the current shop's tag with a given name as a detached copy. If no tag matches or Realm is
 * unavailable, it builds a new one with a fresh id, status 1 and current timestamps, but does not
 * write it to Realm.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopTag
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate

object TagApi {

    /**
     * Names must match exactly within this shop, so a tag with the same name in another shop is
     * not returned.
     */
    fun getTagWithName(name: String): ShopTag {
        RealmManager.realm?.let { realm ->

            realm.where(ShopTag::class.java)
                    .equalTo(ShopTag::name.name, name)
                    .equalTo(ShopTag::shop_id.name, AccountObject.cShop().id)
                    .findFirst()?.let {

                        val copy = realm.copyFromRealm(it)
                        realm.close()
                        return copy
                    }

            realm.close()
        }
        return createNewTagWithName(name)
    }

    fun createNewTagWithName(name: String): ShopTag {
        val tag = ShopTag().apply {
            id = ShopTag.incrementID()

            // The tag belongs to the current shop, matching the shop filter of the name lookup
            // above.
            shop_id = AccountObject.cShop().id
            shop_cid = AccountObject.cShop().cid

            this.name = name

            status = 1

            created_at = DateTime.now().toDate()
            updated_at = DateTime.now().toDate()
        }

        return tag
    }
}
