/*
 * Converts a ShopTable row into the home-screen list item for its type, picking an add entry or a
 * regular entry by id. As a function object, it can be passed directly wherever a (ShopTable) ->
 * HomeTableItem mapper is expected.
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.main.home.items.HomeAddDeliveryItem
import com.prironix.POSERVA.main.home.items.HomeAddDriveThruItem
import com.prironix.POSERVA.main.home.items.HomeAddTableItem
import com.prironix.POSERVA.main.home.items.HomeDeliveryItem
import com.prironix.POSERVA.main.home.items.HomeDriveThruItem
import com.prironix.POSERVA.main.home.items.HomeTableItem
import com.prironix.POSERVA.main.home.items.HomeTakeawayItem
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.enums.ShopTableType

internal object ShopTableToItem : (ShopTable) -> HomeTableItem {
    // type 1 table, 2 takeaway, 3 drive-thru, 4 delivery; id 0 marks the "add" entry
    override fun invoke(model: ShopTable): HomeTableItem {
        return when (model.type) {
            ShopTableType.NORMAL.v -> when {
                model.id == 0 -> HomeAddTableItem(model)
                else -> HomeTableItem(model, false)
            }
            // Takeaway has no add variant, so id 0 is not checked here.
            ShopTableType.TAKEWAY.v -> HomeTakeawayItem(model)
            ShopTableType.DRIVETHRU.v -> when {
                model.id == 0 -> HomeAddDriveThruItem(model)
                else -> HomeDriveThruItem(model)
            }
            ShopTableType.DELIVERY.v -> when {
                model.id == 0 -> HomeAddDeliveryItem(model)
                else -> HomeDeliveryItem(model)
            }
            else -> HomeTableItem(model, false)
        }
    }
}
