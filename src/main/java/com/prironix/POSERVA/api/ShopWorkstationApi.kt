/*
 * Looks up this device's workstation row for the current shop and either returns a detached copy
 * or changes its station type. Both methods match on MainApp.uuid() and AccountObject.cShopId,
 * then close the Realm handle. If Realm is unavailable or no row matches, the getter returns a
 * blank ShopWorkstation and the updater does nothing.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.realm.objects.ShopWorkstation
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmManager

object ShopWorkstationApi {

    fun getCurrentWorkstation(): ShopWorkstation {
        RealmManager.realm?.let { realmKt ->

            realmKt.where(ShopWorkstation::class.java)
                    .equalTo(ShopWorkstation::station_uuid.name, MainApp.uuid())
                    .equalTo(ShopWorkstation::shop_id.name, AccountObject.cShopId)
                    .findFirst()?.let {

                        // The copy is detached so callers can still read it after the handle is
                        // closed below.
                        val device = realmKt.copyFromRealm(it)
                        realmKt.close()

                        return device

                    } ?: kotlin.run {

                        realmKt.close()
                        return ShopWorkstation()
                    }

        } ?: kotlin.run {

            return ShopWorkstation()
        }
    }

    fun updateWorkstationTo(type: Int) {
        RealmManager.realm?.let { realmKt ->

            realmKt.where(ShopWorkstation::class.java)
                    .equalTo(ShopWorkstation::station_uuid.name, MainApp.uuid())
                    .equalTo(ShopWorkstation::shop_id.name, AccountObject.cShopId)
                    .findFirst()?.let {

                        realmKt.beginTransaction()
                        // Setting the field on the managed row inside the transaction is what
                        // writes the new type; values outside known station types are not checked
                        // here.
                        it.station_type = type
                        realmKt.commitTransaction()
                    }

            realmKt.close()
        }
    }
}
