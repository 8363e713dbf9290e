/*
 * Downloads shop settings on a repeating timer and writes them into the current account's Realm
 * database. setupDownloadManager reads the interval from shared preferences, ties stop and start
 * to background and foreground events, and starts the timer. start, stop and startWith share the
 * single timer field, and a new timer is created only while that field is null. Each tick runs
 * startRequestConfigFile on the current BaseActivity. That call asks ShopApi for a file name,
 * downloads the file and writes all its objects in one Realm transaction.
 */
package com.prironix.POSERVA.utilities.managers

import android.util.Log
import cafe.adriel.kbus.KBus
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.events.utilities.DownloadSettingsUpdateEvent
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.DownloadType
import com.prironix.POSERVA.utilities.enums.SyncTableItem
import com.google.gson.JsonObject
import io.realm.RealmObject
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RealmDownloadManager {
    var timer: Timer? = null
    var timerInterval: Long = 60 * 1000 // 1 min
    var timerCountTime: Long = 0

    /**
     * With timerCountTime at its initial 0, this equals the whole interval, for example 60000 - 0
     * = 60000 ms.
     */
    val remainingTime: Long
        get() {
            return timerInterval - timerCountTime
        }

    fun setupDownloadManager() {
        timer = null
        // Falls back to 60000 ms when no value is stored; the interval is read again only by
        // startWith(true).
        timerInterval = Methods.getSP().getLong("download_interval", 60000L)

        // background foreground setting
        KBus.subscribe<OnBackgroundEvent>(this) {
            stop()
        }

        KBus.subscribe<OnForegroundEvent>(this) {
            start()
        }

        // A settings update forces a stop and a fresh start, so a changed interval or enable flag
        // takes effect.
        KBus.subscribe<DownloadSettingsUpdateEvent>(this) {
            startWith(true)
        }

        start()
    }

    fun start() {
        startWith(false)
    }

    /**
     * Setting the field back to null is what lets startWith create a new timer later.
     */
    fun stop() {
        if (timer != null) {
            timer?.cancel()
            timer?.purge()
            timer = null
        }
    }

    /**
     * With update true, any running timer is dropped and the interval is reread; with false, a
     * running timer is kept and is only stopped if downloads are now disabled.
     */
    fun startWith(update: Boolean) {
        if (update) {
            stop()
            timerInterval = (Methods.getSP().getLong("download_interval", 60000L))
        }

        if (timer == null) {
            val enabledDownload = Methods.getSP().getBoolean("enable_download", false)

            if (enabledDownload) {
                val milli = timerInterval
                // The initial delay of 0 makes the first download run as soon as the timer starts;
                // with 60000 ms it then fires at 60000, 120000 and so on.
                val myTimer = Timer("download_timer", false)
                myTimer.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // The auto download runs in the background on the current screen
                        (MainApp.curActivity as? BaseActivity)?.let { activity ->
                            GlobalScope.launch {
                                // Passes isBack as true so no loading UI is shown; if the current
                                // activity is not a BaseActivity, the tick does nothing.
                                startRequestConfigFile(activity, {}, true)
                            }
                        }
                    }
                }, 0, milli)

                timer = myTimer
            }
        } else {
            val enabledDownload = Methods.getSP().getBoolean("enable_download", false)

            if (!enabledDownload) {
                // just in case if the download was enable earlier
                stop()
            }
        }
    }

    @JvmOverloads
    suspend fun startRequestConfigFile(
        target: BaseActivity,
        done: () -> Unit,
        isBack: Boolean = false,
        type: DownloadType = DownloadType.SETTINGS
    ) {
        Log.e("Download", "start download:" + type)
        // The loading indicator shows only for foreground requests, and both branches below stop
        // it before calling done.
        if (!isBack) {
            (target).loading()
        }

        // target api call
        val submitToken = Methods.getToken(target)

        val response = ShopApi.getShopSettingsFile(submitToken, type.v)
        // Any status other than "1", or a null response, skips the download and goes straight to
        // done.
        if (response?.status == "1") {
            val fileName = response.config
            val fileContent = ShopApi.downloadShopSettingsFile(fileName)
            println("download path:" + fileName)

            val onWriteRealm = RealmManager.getRealm()

            // When getRealm returns null, nothing is written, but done is still called.
            onWriteRealm?.also { realmWriteDb ->
                realmWriteDb.beginTransaction()
                try {

                // Each top-level key must name a SyncTableItem and hold an array of objects. An
                // unknown key makes valueOf throw, and the catch below then cancels the whole
                // transaction, so no part of the file is kept.
                fileContent.asJsonObject.keySet().forEach { k ->
                    fileContent.asJsonObject.getAsJsonArray(k).forEach { a ->
                        val className = Methods.getRealmClassFromSyncTableName(SyncTableItem.valueOf(k))
                        val item = MainApp.appGson.create().fromJson<RealmObject>(a as JsonObject, className)
                        realmWriteDb.copyToRealmOrUpdate(item)

                        // The stored item is turned back into a JSON tree and handed to
                        // processSyncData inside the same open transaction.
                        val rootJson = MainApp.appGson.create().toJsonTree(item)
                        Methods.processSyncData(realmWriteDb, rootJson, className)
                    }
                }

                Log.e("DOWNLOAD", "before commit the data")

                realmWriteDb.commitTransaction()
                Log.e("DOWNLOAD", "finished commit the data")
                } catch (e: Exception) {
                    // Errors are logged and not rethrown, so done still runs afterwards.
                    if (realmWriteDb.isInTransaction) {
                        realmWriteDb.cancelTransaction()
                    }
                    Log.e("DOWNLOAD", "failed to write the data", e)
                }

            }

            if (!isBack) {
                (target).stopLoading()
            }

            done()
        } else {
            if (!isBack) {
                (target).stopLoading()
            }

            done()
        }
    }
}
