/*
 * Queue settings screen: it loads its preferences from an XML resource, seeds them from the
 * current shop in AccountObject, and sends every change to ShopApi. The notification-sound list
 * maps bell and wave to fixed server paths. Any other choice opens an AudioPicker, whose result
 * comes back through onActivityResult, submit and then onAudiosChosen. uploadAudioFile then sends
 * the file as multipart, stores the returned path and rebuilds the sound list through
 * updateNotiSoundViews. The audioPicker field is shared between the preference listener and
 * onActivityResult.
 */
package com.prironix.POSERVA.main.setting.fragments.queue

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.SoundManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.result.Result
import com.google.gson.JsonParser
import com.kbeanie.multipicker.api.AudioPicker
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback
import com.kbeanie.multipicker.api.entity.ChosenAudio
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QueueSettingsFragment :  BasePreferenceFragment(),
    AudioPickerCallback {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_queue_preferences, rootKey)
    }

    val QUEUE_CALL_SOUND = 883

    /**
     * Set when the user picks a custom sound, and rebuilt in onActivityResult if it is still null,
     * so that submit always has a picker whose callback is this fragment.
     */
    var audioPicker: AudioPicker? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val enableQueuePrintPaper = findPreference<SwitchPreferenceCompat>("enable_queue_print")
        val enableQueueQrPrint = findPreference<SwitchPreferenceCompat>("enable_queue_qr_print")
        val queueCallCount = findPreference<ListPreference>("queue_call_repetition_count")
        val queueCallVoiceLanguage = findPreference<ListPreference>("queue_call_voice_language")
        val queueCallNotificationSound = findPreference<ListPreference>("queue_call_notification_sound")

        val uShop = AccountObject.cShop()

        // The switch is on only when the stored flag is exactly 1; any other value leaves it off.
        enableQueuePrintPaper?.isChecked = uShop.queue_print_paper == 1
        enableQueuePrintPaper?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopQueuePrintPaper(newValue as Boolean)
            // Returning true lets the switch keep its new state after the update request is made.
            true
        }

        enableQueueQrPrint?.isChecked = uShop.queue_qr_print == 1
        enableQueueQrPrint?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopQueueQrPrint(newValue as Boolean)
            true
        }

        val queue_call_count = resources.getStringArray(R.array.queue_call_count)
        // Linear search for the stored count as text; for example, a count of 3 matches the entry
        // "3". With no match the index stays -1 and the preference keeps its own saved value.
        var index = -1
        for (i in 0 until queue_call_count.size) {
            if (queue_call_count[i] == uShop.queue_call_count.toString()) {
                index = i
                break
            }
        }

        if (index > -1)
            queueCallCount?.setValueIndex(index)

        queueCallCount?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            val newIndex = (newValue as String).toIntOrNull() ?: 1
            ShopApi.updateShopQueueCallCount(newIndex)
            true
        }

        val queue_call_language = resources.getStringArray(R.array.queue_call_language_values)
        var newIndex = -1
        for (i in 0 until queue_call_language.size) {
            if (queue_call_language[i] == uShop.queue_call_language) {
                newIndex = i
                break
            }
        }

        if (newIndex > -1)
            queueCallVoiceLanguage?.setValueIndex(newIndex)

        queueCallVoiceLanguage?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            val language = newValue as String
            ShopApi.updateShopQueueCallLanguage(language)
            // The TTS engine is set up again after the language change, with an empty completion
            // callback.
            SoundManager.setupTTSEngine {}
            true
        }

        // The list entries are built before the listener is attached, so the current sound is
        // already shown as selected.
        updateNotiSoundViews()

        queueCallNotificationSound?.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                val selectedItem = newValue as String
                // Every value other than bell.mp3 and wave.mp3, including a previously uploaded
                // file name, opens the picker. Returning true stores that selection even before
                // any upload finishes.
                if (selectedItem == "bell.mp3") {
                    ShopApi.updateShopQueueSound("/audio/bell.mp3")
                    SoundManager.playQueueSound()
                } else if (selectedItem == "wave.mp3") {
                    ShopApi.updateShopQueueSound("/audio/wave.mp3")
                    SoundManager.playQueueSound()
                } else {
                    audioPicker = AudioPicker(this@QueueSettingsFragment)
                    audioPicker?.setAudioPickerCallback(this@QueueSettingsFragment)
                    audioPicker?.pickAudio()
                }
                return true
            }
        }
    }

    private fun updateNotiSoundViews() {
        // Runs on the main thread because it is also called from uploadAudioFile, which runs on a
        // background dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            val queueCallNotificationSound = findPreference<ListPreference>("queue_call_notification_sound")
            val uShop = AccountObject.cShop()
            val entryValueArray = arrayOf("bell.mp3", "wave.mp3", "Custom")
            // Case-insensitive contains check: "/audio/bell.mp3" gives 0, "/audio/wave.mp3" gives
            // 1, and a path such as "/storage/audio/queue/abc.wav" gives -1.
            val customIndex = entryValueArray.indexOfFirst { uShop.queue_sound.contains(it, true) }
            if (customIndex > -1) {
                queueCallNotificationSound?.entries = entryValueArray
                queueCallNotificationSound?.entryValues = entryValueArray
                // Repeats the same search, so this index equals customIndex.
                queueCallNotificationSound?.setValueIndex(entryValueArray.indexOfFirst { uShop.queue_sound.contains(it, true) })
            } else {
                // Custom sound: show the uploaded file name in the last slot
                entryValueArray[2] = uShop.queue_sound.replace("/storage/audio/queue/", "")
                queueCallNotificationSound?.entries = entryValueArray
                queueCallNotificationSound?.entryValues = entryValueArray
                // Index 2 is the slot that now holds the uploaded file name.
                queueCallNotificationSound?.setValueIndex(2)
            }
            // The summary is drawn from the entries set above, so it is provided (and redrawn) here.
            queueCallNotificationSound?.summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9777 is the audio picker's request code
        if (requestCode == 9777 && resultCode == Activity.RESULT_OK) {
            // audioPicker is null when this fragment instance did not create it. It is rebuilt
            // with the callback so that submit still reaches onAudiosChosen or onError.
            if (audioPicker == null) {
                audioPicker = AudioPicker(this@QueueSettingsFragment)
                audioPicker?.setAudioPickerCallback(this@QueueSettingsFragment)
            }
            audioPicker?.submit(data)
        }
    }

    override fun onResume() {
        super.onResume()
        dismissAddButton()
    }

    override fun onError(message: String) {
        // Picker errors are only shown as a toast.
        toast(message)
    }

    override fun onAudiosChosen(files: List<ChosenAudio>) {
        // Only the first chosen file is used; an empty list does nothing.
        files.firstOrNull()?.let { chosenAudio ->
            println("file extension:${chosenAudio.fileExtensionFromMimeType}")
            // The accepted extensions are .wav, .mp3 and .x-wav; any other type gets a toast and
            // no upload.
            if (chosenAudio.fileExtensionFromMimeType == ".wav" || chosenAudio.fileExtensionFromMimeType == ".mp3" || chosenAudio.fileExtensionFromMimeType == ".x-wav") {
                // The upload runs in GlobalScope on the default dispatcher, off the main thread.
                GlobalScope.launch {
                    uploadAudioFile(chosenAudio)
                }
            } else {
                toast("POSERVA only accept WAV and MP3 sound file.")
            }
        }
    }

    private suspend fun uploadAudioFile(chosenAudio: ChosenAudio) {
        val file = File(chosenAudio.originalPath)
        // The progress display starts at 0 before the request is made.
        loading(0)
        val url = "${NetworkManager.backendUrl}/api/queue/upload/audio"
        // The staff token comes from shared preferences, with an empty string if none is stored.
        val token = Methods.SP.getString("staff_token", "")
        // Multipart upload with the file under part name "m" and type "audio/wav", even for MP3.
        // The progress is a rounded percentage: 512 of 2048 bytes gives 25.
        val (_, _, result) = Fuel.upload(
            url,
            parameters = listOf(
                Pair("api_token", token),
                Pair("shop_id", AccountObject.cShop().cid),
                Pair("c", 3)
            )
        ).add(FileDataPart(file, "m", chosenAudio.displayName, "audio/wav"))
            .progress { readBytes, totalBytes -> loading((readBytes / totalBytes.toFloat() * 100).roundToInt()) }
            .awaitStringResponseResult()
        when (result) {
            is Result.Success -> {
                val data = result.get()
                println("upload audio response:$data")
                // A body that does not parse as a JSON object stops loading and returns early,
                // with no message to the user.
                val jsonObj = try {
                    JsonParser().parse(data).asJsonObject
                } catch (e: Exception) {
                    e.printStackTrace()
                    stopLoading()
                    return
                }
                // The sound changes only when status is the string "1". Otherwise the response is
                // ignored without a toast. When "path" is missing, the list is still rebuilt from
                // the current shop.
                if (jsonObj.has("status") && jsonObj["status"].asString == "1") {
                    if (jsonObj.has("path")) {
                        val audioServerPath = jsonObj["path"].asString
                        ShopApi.updateShopQueueSound(audioServerPath)
                    }
                    updateNotiSoundViews()
                    SoundManager.playQueueSound()
                }
            }
            is Result.Failure -> {
                result.error.printStackTrace()
                // A transport or HTTP failure shows a coded toast; loading is stopped below.
                toast("160001: Audio upload failed, please try again later.")
            }
        }
        // Loading is stopped on both success and failure branches. A response that cannot be
        // parsed stops loading above and returns early.
        stopLoading()
    }

}
