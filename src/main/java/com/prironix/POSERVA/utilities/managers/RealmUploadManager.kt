/*
 * Uploads locally queued UploadQueue rows to the backend in batches, either on a repeating timer
 * or on demand from a screen. setupUploadManager reads the interval from shared preferences,
 * subscribes to app background, foreground and settings events to stop, start or rebuild the
 * timer, then starts it. Each timer tick launches startUpload, which copies one batch of queue
 * rows, writes them as a JSON file and posts it as multipart data. On a successful reply it stores
 * the returned cloud ids and deletes the sent rows in one transaction. The uploading flag is
 * shared by the timer and the upload, and every exit path of startUpload clears it.
 */
package com.prironix.POSERVA.utilities.managers

import android.util.Log

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.events.utilities.UploadSettingsUpdateEvent
import com.prironix.POSERVA.interfaces.CommonInterface
import com.prironix.POSERVA.realm.objects.UploadQueue
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.SyncTableItem
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.result.Result
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

import java.io.File
import java.io.FileOutputStream
import java.util.Timer

import kotlin.concurrent.fixedRateTimer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RealmUploadManager {

    /**
     * Setup uploadmanager.
     */
    fun setupUploadManager() {
        timer = null
        // The interval is in milliseconds and defaults to one minute when no value is stored.
        timerInterval = Methods.sp.getLong("upload_interval", 1000 * 60)

        KBus.subscribe<OnBackgroundEvent>(this, {
            stop()
        })
        KBus.subscribe<OnForegroundEvent>(this, {
            start()
        })
        // A settings change goes through startWith(true) because a fixed-rate timer keeps the
        // period it was created with, so a new interval needs a new timer.
        KBus.subscribe<UploadSettingsUpdateEvent>(this, { _ ->
            startWith(true)
        })
        start()
    }

    var timer: Timer? = null
    var timerInterval = 1000L * 60L
    var timerCountTime: Long = 0
    val remainingTime: Long
        get() {
            return timerInterval - timerCountTime
        }

    /**
     * Start UploadManager again
     */
    fun start() {
        startWith(false)
    }

    /**
     * Stop uploadmanager
     */
    fun stop() {
        // cancel ends future runs and purge drops the cancelled task. Clearing the field lets
        // startWith create a fresh timer later.
        timer?.let {
            it.cancel()
            it.purge()
            timer = null
        }
    }

    /**
     * Start uploadmanager with condition check.
     */
    fun startWith(update: Boolean) {
        if (update) {
            stop()
            timerInterval = Methods.sp.getLong("upload_interval", 1000 * 60)
        }
        // A new timer is created only when none is running, so repeated foreground events do not
        // stack timers.
        if (timer == null) {
            if (Methods.sp.getBoolean("enable_upload", false)) {
                // With initialDelay 0 the first tick runs at once, and later ticks run every
                // timerInterval ms.
                timer = fixedRateTimer("upload_timer", initialDelay = 0, period = timerInterval, action = {
                    if (AccountObject.cShopId != 0 && !uploading) {
                        uploading = true
                        GlobalScope.launch {
                            startUpload(null, {}, true)
                        }
                    }
                })
            }
        } else if (!Methods.sp.getBoolean("enable_upload", false)) {
            stop()
        }
    }

    var uploading = false
    /**
     * This is set from the queue size on the first call that finds it zero. It serves as the fixed
     * denominator for progress across the recursive batch calls.
     */
    var maxUploadQueueCount = 0


    /**
     * Foreground entry point. isBack is false, so loading progress and toasts are shown.
     */
    suspend fun startUpload(viewInterface: CommonInterface?, completion: () -> Unit) {
        startUpload(viewInterface, completion, false)
    }

    /**
     * Start upload data
     */
    suspend fun startUpload(viewInterface: CommonInterface?, completion: () -> Unit, isBack: Boolean) {
        Log.e("Upload", "start to upload again")

        // Without a realm, the flag is cleared and completion still runs, so callers never wait
        // forever.
        val realm = RealmManager.realm ?: run {
            uploading = false
            viewInterface?.stopLoading()
            completion.invoke()
            return
        }

        val uploads = realm.where(UploadQueue::class.java).findAll()
        if (uploads.size == 0) {
            realm.close()
            uploading = false
            if (!isBack) {
                viewInterface?.toast("No data to upload.")
                viewInterface?.stopLoading()
            }
            completion.invoke()
            return
        }

        var hasUpload = false
        if (!isBack) {
            viewInterface?.loading(50)
        }

        if (maxUploadQueueCount == 0) {
            maxUploadQueueCount = uploads.size
        }

        val formDataKeys = ArrayList<String>()
        val formDataFiles = ArrayList<String>()
        // Setup data
        val data = JsonArray()
        val unfilteredUploads = ArrayList<UploadQueue>()     // Keep origin data in here to delete.

        // Set sync batch size
        if (Methods.sp.getInt("upload_batch_size", 500) < 100) {
            Methods.sp.edit().putInt("upload_batch_size", 500).apply()
        }
        val uploadAll: Boolean
        val batchSize = Methods.sp.getInt("upload_batch_size", 500)
        // For example, 1200 queued rows with a batch size of 500 give uploadAll false. This call
        // sends 500 rows, and the method calls itself again for the rest.
        uploadAll = uploads.size <= batchSize

        for (i in 0 until if (uploadAll) uploads.size else batchSize) {
            if (!isBack) {
                // Example on the second batch: max 1200, 700 rows left, 100 collected so far gives
                // (1200-700+100)*100/1200 = 50.
                val progress = (maxUploadQueueCount - uploads.size + unfilteredUploads.size) * 100 / maxUploadQueueCount
                viewInterface?.loading(progress)
            }
            // Copying detaches the row, so it stays usable after the realm is closed below and can
            // later be matched for deletion.
            val uploadQueue = realm.copyFromRealm(uploads[i])
            data.add(MainApp.appGson.create().toJsonTree(uploadQueue))
            unfilteredUploads.add(uploadQueue)
        }
        realm.close()

        // Each request carries a single part, keyed sync1, with file name sync1.dat. The same
        // cache file is overwritten for every batch.
        val formDataKey = String.format("sync%d", 1)
        val formDataFile = String.format("sync%d.dat", 1)
        formDataFiles.add(formDataFile)
        formDataKeys.add(formDataKey)

        // Get upload Folder
        val outputDir = File(AccountObject.context.cacheDir, "uploads_file")
        outputDir.mkdirs()

        val file = File(outputDir, formDataFile)
        try {

            val json: String = Methods.gson.toJson(data)

            FileOutputStream(file).use {
                it.write(json.toByteArray(Charsets.UTF_8))
            }
        } catch (ex: Exception) {
            // A write failure is only logged, and the upload below is still attempted.
            ex.printStackTrace()
        }

        // Upload
        val token = Methods.sp.getString("staff_token", "")

            try {

                // Multipart POST to the sync endpoint with the staff token, the shop's cid and the
                // device uuid as parameters.
                val (_, _, result) = Fuel.upload(
                    "${NetworkManager.backendUrl}api/sync",
                    parameters = listOf("api_token" to token, "shop_id" to AccountObject.cShop().cid, "uuid" to MainApp.uuid())
                ).add { FileDataPart(file, name = formDataKey, filename = formDataFile) }.awaitStringResponseResult()

                Log.e("PosApp Upload", "upload response:" + result)

                // On failure hasUpload stays false. When more batches remain, this ends the batch
                // loop.
                when (result) {
                    is Result.Failure -> {
                        val ex = result.error
                        ex.printStackTrace()
                        if (!isBack) {
                            viewInterface?.toast("150001: Data upload failed, please try again later.")
                        }
                    }
                    is Result.Success -> {

                        // set new cloud id
                        val response = result.value
                        RealmManager.realm?.use { realm ->
                            try {
                                val parser = JsonParser()
                                val jsonTree = parser.parse(response)

                                val jsonObject = jsonTree.asJsonObject
                                // Only a status of "1", compared as a string, applies the reply.
                                // Any other status commits nothing and leaves the rows queued.
                                if (jsonObject.has("status") && jsonObject.get("status").asString == "1") {
                                    val responses = jsonObject.get("sync_with_cloud_data").asJsonArray

                                    realm.beginTransaction()
                                    for (cloudSyncData in responses) {
                                        val dataSync = Methods.gson.fromJson(cloudSyncData.asJsonObject, getDataSynchronizeRensponse::class.java)
                                        // SyncTableItem.valueOf throws for an unknown table name.
                                        // The catch below then cancels the transaction, so no
                                        // cloud ids are saved and no rows are deleted.
                                        val clazz = Methods.getRealmClassFromSyncTableName(SyncTableItem.valueOf(dataSync.table))
                                        Methods.addCloudIdWith(realm, clazz, dataSync.cid, dataSync.lid)
                                    }
                                    // Delete uploads
                                    for (it in unfilteredUploads) {
                                        // The detached copies are matched back on five fields.
                                        // Every stored row with identical values in all five is
                                        // deleted.
                                        realm.where(UploadQueue::class.java)
                                            .equalTo("table", it.table)
                                            .equalTo("data_id", it.data_id)
                                            .equalTo("data", it.data)
                                            .equalTo("flag", it.flag)
                                            .equalTo("created_at", it.created_at).findAll().deleteAllFromRealm()
                                    }
                                    // hasUpload becomes true only when the id updates and
                                    // deletions all ran without throwing.
                                    hasUpload = true
                                    realm.commitTransaction()
                                }
                            } catch (ex: Exception) {
                                if (realm.isInTransaction) realm.cancelTransaction()
                                ex.printStackTrace()
                            }
                        }
                    }
                }
            } catch (ex: FuelError) {
                ex.printStackTrace()
                Log.e("PosApp Upload", ex.response.responseMessage)
                val data = ex.response.data
                Log.e("PosApp Upload", String(data))
            }

        // More rows remain. The next batch is sent only after this one succeeded. On a failure the
        // flag is cleared and completion runs without a toast.
        if (!uploadAll) {
            if (hasUpload) {
                startUpload(viewInterface, completion, isBack)
            } else {
                viewInterface?.stopLoading()
                uploading = false
                completion.invoke()
            }
        } else {
            // Every rows fit in this batch. The loading view and success toast appear only for
            // foreground calls, and the flag and completion are handled either way.
            if (!isBack) {
                viewInterface?.stopLoading()
                if (hasUpload) viewInterface?.toast("Successfully upload!")

            }
            uploading = false
            completion.invoke()
        }
    }
}
