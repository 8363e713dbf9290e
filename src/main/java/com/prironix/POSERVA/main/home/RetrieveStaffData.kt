/*
 * Fetches the account's companies and shops using the stored token and saves them to Realm in one
 * transaction. Each saved object is also turned into a JSON tree and passed to
 * Methods.processSyncData. Loading then stops, and the user and shop profile views are filled on
 * the main thread.
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.api.AccountApi
import com.prironix.POSERVA.realm.objects.Company
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun HomeActivity.retrieveStaffDataRoutine() {
    val response = AccountApi.getAccountShops(Methods.getToken(this@retrieveStaffDataRoutine))

    // Only status "1" writes to Realm. Any other status skips storage but still stops loading and
    // refreshes the profiles below.
    if (response.status == "1") {
        val realm = RealmManager.getRealm()
        realm?.executeTransaction {
            response.data.company.forEach { company ->
                realm.copyToRealmOrUpdate(company)
                // The shop loop sits inside the company loop, so with two companies every shop is
                // copied and processed twice. With no companies, no shop is saved.
                response.data.shops.forEach { shop ->

                    realm.copyToRealmOrUpdate(shop)

                    val wrapObject = Methods.gson.toJsonTree(shop)
                    Methods.processSyncData(realm, wrapObject, Shop::class.java)
                }
                val wrapObject = Methods.gson.toJsonTree(company)
                Methods.processSyncData(realm, wrapObject, Company::class.java)
            }
        }
        // getRealm can return null, hence the safe calls. The instance is closed once the
        // transaction is done.
        realm?.close()
    }

    stopLoading()

    // Profile setup updates views, so it is dispatched to the main thread.
    GlobalScope.launch(Dispatchers.Main) {
        setupUserProfileData()
        setupShopProfileData()
    }
}
