/*
 * Starts a config download of the given type and refreshes the shop's last sync date once that
 * download finishes.
 */
package com.prironix.POSERVA.main.home.retail

import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.utilities.enums.DownloadType
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun RetailHomeActivity.callFullSyncTask(type: DownloadType) {
    // The callback runs after the config download has finished; the setupCategoryData reload waits
    // 500 ms in a GlobalScope coroutine.
    RealmDownloadManager.startRequestConfigFile(this, {
        ShopApi.updateShopLastSyncDate()
        // Give the downloaded settings a moment before reloading the categories
        GlobalScope.launch {
            delay(500)
            setupCategoryData()
        }
    }, false, type)
}
