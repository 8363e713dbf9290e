/*
 * Starts a configuration download limited to the given DownloadType. After it finishes, the last
 * sync date is updated and the data is reloaded half a second later.
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.utilities.enums.DownloadType
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun HomeActivity.runFullSync(type: DownloadType) {
    // Unlike retrieveSelectedShopRoutine, this call passes false and an explicit download type to
    // the request.
    RealmDownloadManager.startRequestConfigFile(this, {
        ShopApi.updateShopLastSyncDate()
        GlobalScope.launch {
            delay(500)
            loadData()
        }
    }, false, type)
}
