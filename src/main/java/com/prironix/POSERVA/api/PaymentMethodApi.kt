/*
 * Reads shop payment methods and terminals from the local Realm database as unmanaged copies and
 * never writes. Each method opens a realm from RealmManager, queries it, copies the result with
 * copyFromRealm and closes the realm. When there is no realm or no matching row, lists fall back
 * to empty and single lookups to a fresh default object.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmManager
import io.realm.Sort

object PaymentMethodApi {
    /**
     * Active methods of the current shop (status 1, not soft-deleted), in whatever order the query
     * returns them, since no sort is applied.
     */
    fun getAllPayments(): ArrayList<ShopPaymentMethod> {
        val data = RealmManager.getRealm()?.let { realm ->
            val m = realm.where(ShopPaymentMethod::class.java)
                .equalTo("shop_id", AccountObject.cShopId)
                .isNull("deleted_at")
                .equalTo("status", 1)
                .findAll()

            val list = realm.copyFromRealm(m)
            realm.close()

            // This return leaves the whole function from inside the let, so the realm is closed
            // first; the same holds in the two list methods below.
            return ArrayList(list.subList(0, list.size))
        }
        return data ?: arrayListOf()
    }

    /**
     * Same filters as getAllPayments, plus an exact pay_method match on type.
     */
    fun getAllPaymentMethodsOfType(type: Int): ArrayList<ShopPaymentMethod> {
        val data = RealmManager.getRealm()?.let { realm ->
            val m = realm.where(ShopPaymentMethod::class.java)
                .equalTo("shop_id", AccountObject.cShopId)
                .equalTo("pay_method", type)
                .isNull("deleted_at")
                .equalTo("status", 1)
                .findAll()

            val list = realm.copyFromRealm(m)
            realm.close()

            return ArrayList(list.subList(0, list.size))
        }
        return data ?: arrayListOf()
    }

    fun getPaymentMethodWithId(methodId: Int): ShopPaymentMethod {
        // The let yields method, which is null when no row matches, so the elvis below covers both
        // a missing realm and an unknown id.
        return RealmManager.getRealm()?.let { realm ->

            val method = realm.where(ShopPaymentMethod::class.java)
                .equalTo("id", methodId)
                .findFirst()?.let {
                    realm.copyFromRealm(it)
                }

            realm.close()

            method
        } ?: run {
            ShopPaymentMethod()
        }
    }

    /**
     * Matches pay_method, pay_type and name exactly, with no shop, status or deleted_at condition,
     * and returns the first hit.
     */
    fun getPaymentMethodWithInfo(method: Int, type: String, name: String): ShopPaymentMethod {
        return RealmManager.getRealm()?.let { realm ->

            val paymentMethod = realm.where(ShopPaymentMethod::class.java)
                .equalTo("pay_method", method)
                .equalTo("pay_type", type)
                .equalTo("name", name)
                .findFirst()?.let {
                    realm.copyFromRealm(it)
                }

            realm.close()

            paymentMethod
        } ?: run {
            ShopPaymentMethod()
        }
    }

    fun getTerminalWith(terminalId: Int): ShopTerminal {
        return RealmManager.getRealm()?.let { realm ->

            val terminal = realm.where(ShopTerminal::class.java)
                .equalTo("id", terminalId)
                .findFirst()?.let {
                    realm.copyFromRealm(it)
                }

            realm.close()

            terminal
        } ?: run {
            ShopTerminal()
        }
    }



    /**
     * Unlike the payment method lists, terminals come back sorted by position.
     */
    fun getAllTerminals(): ArrayList<ShopTerminal> {
        val data = RealmManager.getRealm()?.let { realm ->
            val m = realm.where(ShopTerminal::class.java)
                .equalTo("shop_id", AccountObject.cShopId)
                .isNull("deleted_at")
                .equalTo("status", 1)
                .sort("position", Sort.ASCENDING)
                .findAll()

            val list = realm.copyFromRealm(m)
            realm.close()

            return ArrayList(list.subList(0, list.size))
        }
        return data ?: arrayListOf()
    }
}
