/*
 * Downloads the configuration for the selected shop, then records the shop's last sync date and
 * reloads the home data.
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun HomeActivity.retrieveSelectedShopRoutine() {
    RealmDownloadManager.startRequestConfigFile(this, {
        ShopApi.updateShopLastSyncDate()
        GlobalScope.launch {
            // This runs in GlobalScope, so the half-second wait and loadData are not tied to the
            // activity's lifecycle.
            delay(500)
            loadData()
        }
    })
}
