package com.prironix.POSERVA

import com.prironix.POSERVA.api.AccountApi
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.response.SigninResponse
import com.prironix.POSERVA.realm.objects.Company
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.internal.KlockInternalJvm
import com.soywiz.klock.internal.TemporalKlockInternalJvm
import kotlinx.coroutines.runBlocking

/**
 * A signed-up owner with a first shop, made through the backend stand-in as the sign-up and shop
 * set-up screens make them (AccountApi, ShopApi, Methods.processSigninResponse).
 */
object TestShop {
    /**
     * Appended after nanoTime so that two calls reading the same clock value still get distinct
     * names.
     */
    private var count = 0

    /** The backend stand-in is up and the app's internet probe has seen it. */
    fun online() = runBlocking {
        // The server is started before the probe runs, so checkNetwork finds the backend
        // reachable.
        Backend.server
        NetworkManager.checkNetwork()
    }

    fun create(name: String = "Test Cafe"): SigninResponse = runBlocking {
        online()
        // Each call gets a fresh suffix. For example, nanoTime 1234567890 with count 0 gives
        // "12345678900". This keeps the e-mail, username and shop entry name from clashing with
        // accounts made earlier in the run.
        val n = "${System.nanoTime()}${count++}"
        val signup = AccountApi.signupWith("owner$n@shop.test", "owner$n", "secret12", "secret12")
        Methods.processSigninResponse(signup) {}
        // The !! fails the call here if shop set-up returned null.
        val shop = ShopApi.setupNewShop(name, "shop_$n")!!
        Methods.processSigninResponse(shop) {}
        shop
    }

    /** [create], then the shop stored and picked as home's account_info step and shop pick do. */
    fun open(name: String = "Test Cafe"): Shop {
        create(name)
        val info = runBlocking { AccountApi.getAccountShops(Methods.getToken(AccountObject.context)) }
        // Everything is written in one transaction. An exception inside cancels it, and none of
        // these rows are stored.
        RealmManager.getRealm()!!.use { realm ->
            realm.executeTransaction {
                info.data.company.forEach { company ->
                    realm.copyToRealmOrUpdate(company)
                    info.data.shops.forEach { shop ->
                        realm.copyToRealmOrUpdate(shop)
                        Methods.processSyncData(realm, Methods.gson.toJsonTree(shop), Shop::class.java)
                    }
                    Methods.processSyncData(realm, Methods.gson.toJsonTree(company), Company::class.java)
                }
            }
            // The last shop listed becomes the current one, looked up by shop_entry_name. The !!
            // fails if it was not stored.
            AccountObject.cShopId = realm.where(Shop::class.java)
                .equalTo("shop_entry_name", info.data.shops.last().shop_entry_name).findFirst()!!.id
        }
        return AccountObject.cShop()
    }

    /** Runs [block] with the app's clock (klock's DateTime.now()) set to [at], going on from there. */
    fun <T> at(at: DateTime, block: () -> T): T {
        // The shift is fixed once, so the clock keeps running from at. At 10:00 with the real time
        // at 09:00, shift is 3 600 000 ms, and a second later the clock reads 10:00:01.
        val shift = at.unixMillisLong - System.currentTimeMillis()
        return TemporalKlockInternalJvm(object : KlockInternalJvm {
            override val currentTime get() = (System.currentTimeMillis() + shift).toDouble()
        }, block)
    }
}
