/*
 * Reads and changes the current shop's settings, both on the backend and in the local Realm store.
 * Three suspend calls reach the server on the IO dispatcher: getShopSettingsFile and setupNewShop
 * turn a Fuel request into a parsed response, or fall back to a prefilled status "0" error object,
 * while downloadShopSettingsFile fetches a relative path and parses it as JSON. getShopCompany
 * returns a detached Company. The remaining methods find the Shop whose id is
 * AccountObject.cShopId and write one value in a Realm transaction. Most of them then take an
 * unmanaged copy, close the realm and pass that copy to UploadQueueApi.uploadData. The copy has to
 * come before the close, because a managed object cannot be read once its realm is closed.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.api.response.ShopSettingsFileResponse
import com.prironix.POSERVA.api.response.SigninResponse
import com.prironix.POSERVA.realm.objects.Company
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.KitchenPrintType
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.coroutines.awaitObjectResponseResult
import com.github.kittinunf.fuel.coroutines.awaitStringResponse
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A singleton with no fields of its own. Each call opens its own realm through RealmManager and
 * reads the current shop from AccountObject, so the result depends on whichever shop is current
 * when the call runs.
 */
object ShopApi {
    /**
     * Asks the api/download/server endpoint for the current shop's settings file, using type to
     * choose which one. The result is either the object deserialized from the server reply or the
     * prepared error object with status "0"; both failure exits below return that same error
     * object.
     */
    suspend fun getShopSettingsFile(token : String, type : String): ShopSettingsFileResponse? {
        // getFuel can return null, and the early return below handles that case. The shop is
        // identified here by cShop().cid, not by the cShopId that the local setters query on.
        val fuel: Request? = NetworkManager.getFuel(
            "api/download/server", listOf(
                Pair("api_token", token),
                Pair("shop_id", AccountObject.cShop().cid),
                Pair("type", type)))
        // Returned as-is when the request cannot be built or fails
        var response: ShopSettingsFileResponse = ShopSettingsFileResponse()
        // The fallback is filled in before any request is made, so the null-request exit and the
        // exception exit hand back identical status and message values.
        response.status = "0"
        response.message = "Network error, please check your network connection!"
        // When there is no request object, no network call is made and the prefilled error is
        // returned at once.
        if (fuel == null) return response
        try {
            // Fuel's awaited call yields a (request, response, result) triple, and only the Result
            // is kept. The wait runs on Dispatchers.IO, so the calling coroutine's thread is not
            // blocked while the request is in flight.
            val (_, _, res) = withContext(Dispatchers.IO) {
                fuel.awaitObjectResponseResult(
                    ShopSettingsFileResponse.Deserializer()
                )
            }
            // Result.get() returns the deserialized value on success and throws the stored
            // FuelError on failure, which sends control to the catch block below.
            return res.get()
        } catch (ex: Exception) {
            // The exception is only printed and never rethrown. The caller learns of the failure
            // only through the fallback's status and message.
            ex.printStackTrace()
        }
        // Reached after any caught exception, so a transport error, an HTTP failure and an
        // unparsable body all look the same to the caller.
        return response
    }
    /**
     * Fetches a file by relative path and returns it as a Gson tree. There is no try/catch here:
     * awaitStringResponse throws on a failed request and the parser throws on malformed JSON, so
     * callers must handle both.
     */
    suspend fun downloadShopSettingsFile(path : String): JsonElement {
        val (_, _, res) = withContext(Dispatchers.IO) {
            // backendUrl and path are joined with no separator, so one of them must already carry
            // the slash. A base of "B/" with path "s.json" gives "B/s.json", while "B" with
            // "s.json" gives "Bs.json". This request is built with Fuel.get directly rather than
            // NetworkManager.getFuel, so no api_token pair is added here.
            Fuel.get("${NetworkManager.backendUrl}"+path)
                .awaitStringResponse()}
        // The body is parsed after withContext returns, so parsing runs on the caller's
        // dispatcher, not on Dispatchers.IO.
        return JsonParser().parse(res)
    }
    /**
     * Sends the new shop's name and url to api/setup_shop, authenticating with the staff_token
     * stored in shared preferences. The null handling, the IO dispatching and the status "0"
     * fallback work the same way as in getShopSettingsFile.
     */
    suspend fun setupNewShop(name : String, url : String): SigninResponse? {
        // getString returns the stored token, or the given default when the key is absent. The
        // value is sent on without any check, so the server decides how to answer.
        val s = Methods.getSP().getString("staff_token", "")
        // The trailing comma inside listOf is valid Kotlin and adds no element, so exactly three
        // pairs are sent.
        val fuel: Request? = NetworkManager.getFuel(
            "api/setup_shop", listOf(
                Pair("api_token", s),
                Pair("shopname", name),
                Pair("shopurl", url), ))
        // Returned as-is when the request cannot be built or fails
        var response: SigninResponse = SigninResponse()
        response.status = "0"
        response.message = "Network error, please check your network connection!"
        // A null request skips the network call and returns the prefilled error object.
        if (fuel == null) return response
        try {
            // The body is deserialized with SigninResponse.Deserializer. As above, only the Result
            // from Fuel's triple is kept.
            val (_, _, res) = withContext(Dispatchers.IO) {
                fuel.awaitObjectResponseResult(
                    SigninResponse.Deserializer()
                )
            }
            // On failure this throws the FuelError, and the catch below turns that into the
            // fallback return.
            return res.get()
        } catch (ex: Exception) {
            // Printed only; the fallback object is what reports the failure.
            ex.printStackTrace()
        }
        return response
    }
    /**
     * Writes newSetting to delivery_setting on the current shop inside a manual transaction.
     * Unlike most setters here, it queues no upload, so the change stays local. Nothing happens if
     * getRealm returns null or no Shop has id cShopId.
     */
    fun updateShopDeliverySetting(newSetting: Int){
        val realm = RealmManager.getRealm()
        realm?.let {
            // findFirst returns null when no Shop matches, and the shop?.let below then skips the
            // write.
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let{shop ->
                it.beginTransaction()
                // A managed Realm object can only be changed between beginTransaction and
                // commitTransaction. The commit is what makes the new value visible to other realm
                // instances.
                shop.delivery_setting = newSetting
                it.commitTransaction()
            }
        }
    }
    /**
     * Follows the same steps as updateShopDeliverySetting, but writes drivethru_setting. It is
     * also a local write only, with no upload queued.
     */
    fun updateShopDriveThruSetting(newSetting: Int){
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let{ shop ->
                it.beginTransaction()
                // newSetting is stored as given; no range check is made in this method.
                shop.drivethru_setting = newSetting
                it.commitTransaction()
            }
        }
    }
    /**
     * Returns the Company whose id equals the current shop's company_id, as an unmanaged copy. A
     * fresh Company() is returned instead when getRealm gives null or no company matches, so
     * callers never receive null.
     */
    fun getShopCompany() : Company{
        val realm = RealmManager.getRealm()
        realm?.let {
            // copyFromRealm detaches the object so it stays readable after realm.close() below. If
            // the managed result were returned, the caller would hold an object from a closed
            // realm.
            val company = it.where<Company>(Company::class.java).equalTo("id", AccountObject.cShop().company_id).findFirst()?.let { company ->
                it.copyFromRealm(company)
            }?:Company()
            // The close comes after the copy and runs in both the found and the not-found
            // branches.
            realm.close()
            return company
        }
        // Reached only when getRealm returned null, so there is no realm to close.
        return Company()
    }
    /**
     * Stamps the current shop's last_sync_at with the present moment. Like the delivery and
     * drive-through setters, it writes locally and queues no upload.
     */
    fun updateShopLastSyncDate(){
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let{ shop ->
                it.beginTransaction()
                // klock's DateTime.now() is turned into a java.util.Date by toDate() before it is
                // assigned.
                shop.last_sync_at = DateTime.now().toDate()
                it.commitTransaction()
            }
            // This close sits outside the shop?.let block, so the realm is closed whether or not a
            // shop was found.
            it.close()
        }
    }fun updateShopKitchenPrintType(printType: KitchenPrintType){
        // Saves printType's v code on the current shop, then queues the updated shop for upload.
        // The order is write, copy while the realm is open, close, then upload the detached copy.
        // Moving the copy after close() would fail, because the managed shop cannot be read once
        // its realm is closed.
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            // The "?: it.close()" after this block closes the realm when findFirst found nothing.
            // Kotlin also takes that branch whenever the block's own value, which is uploadData's
            // result, is null.
            shop?.let{ shop ->
                shop.let{ _ ->
                    it.beginTransaction()
                    // Only the enum's v value is stored, not the enum itself.
                    shop.kitchenPrinter_setting = printType.v
                    it.commitTransaction()
                    // Taken inside the still-open realm, so the copy includes the value committed
                    // just above.
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    // uploadData runs after the realm is closed, so it receives only the detached
                    // copy and never touches this realm instance.
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }?:it.close()
        }
    }
    /**
     * Follows the same write, copy, close and upload steps as updateShopKitchenPrintType, but
     * writes printType.v to cancelKitchenPrinter_setting.
     */
    fun updateShopCancelKitchenPrintType(printType: KitchenPrintType){
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let{ shop ->
                shop.let{ _ ->
                    it.beginTransaction()
                    shop.cancelKitchenPrinter_setting = printType.v
                    it.commitTransaction()
                    // The unmanaged copy must exist before the close on the next line, since the
                    // upload needs a readable Shop.
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }?:it.close()
        }
    }fun updateQrcodePrinter(printer: ShopPrinter){
        // Applies UpdateQrcodePrinterTransaction with the given printer, then uploads a detached
        // copy of the shop. executeTransaction commits when the transaction returns and cancels it
        // if the transaction throws. In that case the exception propagates, and the copy, close
        // and upload below are all skipped.
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let{ shop ->
                shop.let{ _ ->
                    it.executeTransaction(UpdateQrcodePrinterTransaction(shop, printer))
                    // Copying after executeTransaction returns means the upload carries the
                    // printer change that was just committed.
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }?:it.close()
        }
    }
    /**
     * Passes printer to UpdateQueuePrinterTransaction, then takes the same copy, close and upload
     * steps as updateQrcodePrinter.
     */
    fun updateQueuePrinter(printer: ShopPrinter){
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let{ shop ->
                shop.let{ _ ->
                    it.executeTransaction(UpdateQueuePrinterTransaction(shop, printer))
                    val shop1 = it.copyFromRealm(shop)
                    // Closing before the upload is safe only because shop1 is unmanaged; the
                    // managed shop must not be used past this line.
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }?:it.close()
        }
    }
    /**
     * Passes printer to UpdateReceiptPrinterTransaction. What gets stored on the shop is decided
     * inside that transaction class, not here.
     */
    fun updateReceiptPrinter(printer: ShopPrinter){
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let{ shop ->
                shop.let{ _ ->
                    it.executeTransaction(UpdateReceiptPrinterTransaction(shop, printer))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }?:it.close()
        }
    }
    /**
     * Passes printer to UpdateChecklistPrinterTransaction, then uploads the detached shop so the
     * change is queued for sync.
     */
    fun updateChecklistPrinter(printer: ShopPrinter){
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let{ shop ->
                shop.let{ _ ->
                    it.executeTransaction(UpdateChecklistPrinterTransaction(shop, printer))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }?:it.close()
        }
    }
    /**
     * Applies UpdateShopNameTransaction with v and queues the detached copy for upload. v is
     * passed unchanged, with no trimming and no empty check in this method.
     */
    fun updateShopName(v: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopNameTransaction(shop, v))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * type is an Int code handed to UpdateShopTypeTransaction. Its range is not checked here, so
     * any Int reaches the transaction.
     */
    fun updateShopType(type: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopTypeTransaction(shop, type))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * Codes "1" to "4" in the list switch on table, takeaway, delivery and drive-through service
     * (UpdateShopConfigurationTransaction).
     */
    fun updateShopConfiguration(configurations: ArrayList<String>) {
        // The whole list is passed to the transaction, which reads the codes. An empty list still
        // goes through the transaction, and the shop is uploaded afterwards regardless of what it
        // contained.
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopConfigurationTransaction(shop, configurations))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * areaValue stays a String all the way to UpdateShopAreaValueTransaction; no numeric parsing
     * happens in this method.
     */
    fun updateShopAreaValue(areaValue: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopAreaValueTransaction(shop, areaValue))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * unitCode is passed to UpdateShopAreaUnitTransaction unchecked. It is stored apart from the
     * area value set by updateShopAreaValue, so the two calls are independent.
     */
    fun updateShopAreaUnit(unitCode: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopAreaUnitTransaction(shop, unitCode))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * prefix goes to UpdateShopPrefixTransaction unchanged; its length and characters are not
     * checked here.
     */
    fun updateShopPrefix(prefix: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopPrefixTransaction(shop, prefix))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newName is applied through UpdateShopWifiNameTransaction and then queued for upload with the
     * rest of the shop.
     */
    fun updateShopWifiName(newName: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopWifiNameTransaction(shop, newName))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The password takes the same path as every other field: written by
     * UpdateShopWifiPasswordTransaction and sent on inside the detached shop copy. Nothing in this
     * method masks or transforms it.
     */
    fun updateShopWifiPassword(newPassword: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopWifiPasswordTransaction(shop, newPassword))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * currency is passed as a plain String to UpdateShopCurrencyTransaction, and its format is not
     * validated here.
     */
    fun updateShopCurrency(currency: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopCurrencyTransaction(shop, currency))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * timezone is stored through UpdateShopTimeZoneTransaction without checking whether it names a
     * real zone.
     */
    fun updateShopTimeZone(timezone: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopTimeZoneTransaction(shop, timezone))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newPhone goes unchanged to UpdateShopPhoneContactTransaction, then the whole shop is queued
     * for upload.
     */
    fun updateShopPhoneContact(newPhone: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let{ _ ->
                    it.executeTransaction(UpdateShopPhoneContactTransaction(shop, newPhone))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newWhatsapp is handed to UpdateShopWhatsappTransaction with no format check in this method.
     */
    fun updateShopWhatsapp(newWhatsapp: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopWhatsappTransaction(shop, newWhatsapp))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * email is applied through UpdateShopEmailTransaction; no address validation happens here.
     */
    fun updateShopEmail(email: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopEmailTransaction(shop, email))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * url is written through UpdateShopWebsiteTransaction as given and is not normalised here.
     */
    fun updateShopWebsite(url: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopWebsiteTransaction(shop, url))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * fb is passed on to UpdateShopFacebookTransaction as given, then the detached shop is
     * uploaded.
     */
    fun updateShopFacebook(fb: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopFacebookTransaction(shop, fb))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * insta is passed on to UpdateShopInstagramTransaction unchanged.
     */
    fun updateShopInstagram(insta: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopInstagramTransaction(shop, insta))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * Monday's hours are one String given to UpdateShopMondayOperatingHourTransaction. Its format
     * is defined by whatever reads it, not checked here.
     */
    fun updateShopMondayOperatingHour(hours: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopMondayOperatingHourTransaction(shop, hours))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * Sets Tuesday's hours through its own transaction class. Each weekday has a separate method,
     * so changing several days means several uploads.
     */
    fun updateShopTuesdayOperatingHour(hours: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopTuesdayOperatingHourTransaction(shop, hours))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * hours is handed to UpdateShopWednesdayOperatingHourTransaction without parsing.
     */
    fun updateShopWednesdayOperatingHour(hours: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopWednesdayOperatingHourTransaction(shop, hours))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * hours is handed to UpdateShopThursdayOperatingHourTransaction without parsing.
     */
    fun updateShopThursdayOperatingHour(hours: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopThursdayOperatingHourTransaction(shop, hours))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * hours is handed to UpdateShopFridayOperatingHourTransaction, then the shop copy is queued.
     */
    fun updateShopFridayOperatingHour(hours: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopFridayOperatingHourTransaction(shop, hours))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * hours is handed to UpdateShopSaturdayOperatingHourTransaction, then the shop copy is queued.
     */
    fun updateShopSaturdayOperatingHour(hours: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopSaturdayOperatingHourTransaction(shop, hours))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * hours is handed to UpdateShopSundayOperatingHourTransaction. As with the other days, only
     * this day's value changes, in its own write and upload.
     */
    fun updateShopSundayOperatingHour(hours: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopSundayOperatingHourTransaction(shop, hours))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * cutofftime is a String passed to UpdateShopCutoffTimeTransaction with no time parsing here.
     */
    fun updateShopCutoffTime(cutofftime: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopCutoffTimeTransaction(shop, cutofftime))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * First address line, written through UpdateShopAddress1Transaction. The three address lines
     * have separate setters and uploads.
     */
    fun updateShopAddress1(address: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopAddress1Transaction(shop, address))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * Second address line, written through UpdateShopAddress2Transaction.
     */
    fun updateShopAddress2(address: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopAddress2Transaction(shop, address))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * Third address line, written through UpdateShopAddress3Transaction.
     */
    fun updateShopAddress3(address: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopAddress3Transaction(shop, address))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * postcode is stored as a String through UpdateShopPostcodeTransaction; leading zeros survive
     * because no number conversion happens.
     */
    fun updateShopPostcode(postcode: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopPostcodeTransaction(shop, postcode))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * country is passed to UpdateShopCountryTransaction unchanged.
     */
    fun updateShopCountry(country: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopCountryTransaction(shop, country))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * state is passed to UpdateShopStateTransaction unchanged.
     */
    fun updateShopState(state: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopStateTransaction(shop, state))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * city is passed to UpdateShopCityTransaction unchanged.
     */
    fun updateShopCity(city: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopCityTransaction(shop, city))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newCoordinate is a single String handed to UpdateShopCoordinateTransaction; it is not split
     * into parts or range-checked here.
     */
    fun updateShopCoordinate(newCoordinate: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopCoordinateTransaction(shop, newCoordinate))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * sc is a Double passed to UpdateShopDineinSCRateTransaction with no rounding or range check
     * in this method: 6.125 reaches the transaction as 6.125.
     */
    fun updateShopDineinSCRate(sc: Double) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let{ _ ->
                    it.executeTransaction(UpdateShopDineinSCRateTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The takeaway rate takes the same path as the dine-in rate, through
     * UpdateShopTakeawaySCRateTransaction.
     */
    fun updateShopTakeawaySCRate(sc: Double) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let{ _ ->
                    it.executeTransaction(UpdateShopTakeawaySCRateTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The delivery rate is applied by UpdateShopDeliverySCRateTransaction. Whether it is actually
     * charged is set separately by updateShopDeliverySCEnable.
     */
    fun updateShopDeliverySCRate(sc: Double) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopDeliverySCRateTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The drive-through rate is applied by UpdateShopDrivethruSCRateTransaction, unchecked here.
     */
    fun updateShopDrivethruSCRate(sc: Double) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopDrivethruSCRateTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The membership rate is applied by UpdateShopMembershipSCRateTransaction, unchecked here.
     */
    fun updateShopMembershipSCRate(sc: Double) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopMembershipSCRateTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * sc is an Int, not a Boolean. Any value, negative ones included, passes to
     * UpdateShopDineinSCEnableTransaction unchecked.
     */
    fun updateShopDineinSCEnable(sc: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopDineinSCEnableTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The takeaway enable flag is written as an Int through UpdateShopTakeawaySCEnableTransaction.
     */
    fun updateShopTakeawaySCEnable(sc: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopTakeawaySCEnableTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The delivery enable flag is written as an Int through UpdateShopDeliverySCEnableTransaction.
     */
    fun updateShopDeliverySCEnable(sc: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopDeliverySCEnableTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The drive-through enable flag is written as an Int through
     * UpdateShopDrivethruSCEnableTransaction.
     */
    fun updateShopDrivethruSCEnable(sc: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopDrivethruSCEnableTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The membership enable flag is written as an Int through
     * UpdateShopMembershipSCEnableTransaction.
     */
    fun updateShopMembershipSCEnable(sc: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopMembershipSCEnableTransaction(shop, sc))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * st is a Double given to UpdateShopMenuSTRateTransaction without rounding. The matching
     * enable flag is set by updateShopMenuSTEnable.
     */
    fun updateShopMenuSTRate(st: Double) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopMenuSTRateTransaction(shop, st))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The membership ST rate goes through UpdateShopMembershipSTRateTransaction unchanged.
     */
    fun updateShopMembershipSTRate(st: Double) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopMembershipSTRateTransaction(shop, st))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The ST rate for service charge goes through UpdateShopServiceChargeSTRateTransaction
     * unchanged.
     */
    fun updateShopServiceChargeSTRate(st: Double) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopServiceChargeSTRateTransaction(shop, st))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * st is an Int flag passed to UpdateShopMenuSTEnableTransaction with no range check.
     */
    fun updateShopMenuSTEnable(st: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopMenuSTEnableTransaction(shop, st))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The membership ST flag is written through UpdateShopMembershipSTEnableTransaction.
     */
    fun updateShopMembershipSTEnable(st: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopMembershipSTEnableTransaction(shop, st))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * The service-charge ST flag is written through UpdateShopServiceChargeSTEnableTransaction.
     */
    fun updateShopServiceChargeSTEnable(st: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopServiceChargeSTEnableTransaction(shop, st))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newCode is passed to UpdateShopSalesCodeTransaction. Uniqueness against the other codes set
     * below is not checked here.
     */
    fun updateShopSalesCode(newCode: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopSalesCodeTransaction(shop, newCode))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newCode is passed to UpdateShopWalkInCodeTransaction unchanged.
     */
    fun updateShopWalkInCode(newCode: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopWalkInCodeTransaction(shop, newCode))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newCode is passed to UpdateShopTakeawayCodeTransaction unchanged.
     */
    fun updateShopTakeawayCode(newCode: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopTakeawayCodeTransaction(shop, newCode))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newCode is passed to UpdateShopDeliveryCodeTransaction unchanged.
     */
    fun updateShopDeliveryCode(newCode: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopDeliveryCodeTransaction(shop, newCode))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newCode is passed to UpdateShopDrivethruCodeTransaction unchanged.
     */
    fun updateShopDrivethruCode(newCode: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopDrivethruCodeTransaction(shop, newCode))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newCode is passed to UpdateShopMemberCodeTransaction unchanged.
     */
    fun updateShopMemberCode(newCode: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopMemberCodeTransaction(shop, newCode))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * printMercCopy is a Boolean handed to UpdateShopMerchantCopyTransaction, which decides how it
     * is stored on the shop.
     */
    fun updateShopMerchantCopy(printMercCopy: Boolean) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopMerchantCopyTransaction(shop, printMercCopy))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * simpleMode is applied through UpdateShopSimpleModeTransaction and uploaded with the shop.
     */
    fun updateShopSimpleMode(simpleMode: Boolean) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopSimpleModeTransaction(shop, simpleMode))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * settings is a single String given whole to UpdateShopAdvancedReceiptSettingsTransaction. Any
     * structure inside it is not parsed or validated in this method.
     */
    fun updateShopAdvancedReceiptSettings(settings: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopAdvancedReceiptSettingsTransaction(shop, settings))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * shouldPrint is applied through UpdateShopQueuePrintPaperTransaction. It is separate from the
     * QR print flag set by updateShopQueueQrPrint.
     */
    fun updateShopQueuePrintPaper(shouldPrint: Boolean) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopQueuePrintPaperTransaction(shop, shouldPrint))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * shouldPrint is applied through UpdateShopQueueQrPrintTransaction, then the detached shop is
     * queued for upload.
     */
    fun updateShopQueueQrPrint(shouldPrint: Boolean) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopQueueQrPrintTransaction(shop, shouldPrint))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newCount is an Int passed to UpdateShopQueueCallCountTransaction. Zero and negative values
     * are not rejected here.
     */
    fun updateShopQueueCallCount(newCount: Int) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopQueueCallCountTransaction(shop, newCount))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newLang is passed to UpdateShopQueueCallLanguageTransaction as given, with no check against
     * a list of languages.
     */
    fun updateShopQueueCallLanguage(newLang: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopQueueCallLanguageTransaction(shop, newLang))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }

    /**
     * newSound is passed to UpdateShopQueueSoundTransaction as given. Like every setter above, it
     * closes the realm before the upload, so only the copy leaves this method.
     */
    fun updateShopQueueSound(newSound: String) {
        val realm = RealmManager.getRealm()
        realm?.let {
            val shop = it.where<Shop>(Shop::class.java).equalTo("id", AccountObject.cShopId).findFirst()
            shop?.let { shop ->
                shop.let { _ ->
                    it.executeTransaction(UpdateShopQueueSoundTransaction(shop, newSound))
                    val shop1 = it.copyFromRealm(shop)
                    it.close()
                    UploadQueueApi.uploadData(Methods.getSyncTableNameFromClass(shop1).name, shop1.id, shop1, false)
                }
            }
                ?: it.close()
        }
    }
}
