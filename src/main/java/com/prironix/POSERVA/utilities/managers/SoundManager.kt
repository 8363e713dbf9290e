/*
 * Plays the app's audio alerts: a spoken new-order message, a spoken queue number in the shop's
 * configured language, and a queue sound file. The sound file is kept in the app cache and fetched
 * with Fuel when it is missing. Text-to-speech engines and media players are created on first use
 * and held in the fields below, so later calls reuse them. A queue call must wait for its engine
 * to initialise before speaking, and playQueueCallSound arranges that through setupTTSEngine's
 * completion.
 */
package com.prironix.POSERVA.utilities.managers

import android.media.MediaPlayer
import android.os.Build
import android.speech.tts.TextToSpeech
import com.prironix.POSERVA.utilities.AccountObject
import com.github.kittinunf.fuel.Fuel
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SoundManager {

    /**
     * Set by setupTTSEngine. Once it is non-null, playQueueCallSound speaks directly, even if
     * initialisation reported ERROR.
     */
    var queueCallSpeech : TextToSpeech? = null
    var deliveryCallSpeech : TextToSpeech? = null
    var queueSoundPlayer : MediaPlayer? = null
    var deliveryAudioPlayer : MediaPlayer? = null
    var afterDownloadPlayer : MediaPlayer? = null

    /**
     *  Play Delivery New Order Sound
     */
    fun playDeliverySound(){
        // The engine is built and used on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // On first use the message is spoken from inside the init listener, because a
            // TextToSpeech engine cannot speak until onInit has reported.
            if (deliveryCallSpeech == null) {
                deliveryCallSpeech =
                        TextToSpeech(AccountObject.context,
                                TextToSpeech.OnInitListener { status ->
                                    if (status != TextToSpeech.ERROR) {
                                        // The four-argument speak, which takes an utterance id,
                                        // exists from API 21. Older devices use the three-argument
                                        // form.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            println("playing sound")
                                            deliveryCallSpeech?.speak(
                                                    "You have a new order",
                                                    TextToSpeech.QUEUE_FLUSH,
                                                    null,
                                                    null
                                            )
                                        } else {
                                            println("playing sound")
                                            deliveryCallSpeech?.speak(
                                                    "You have a new order",
                                                    TextToSpeech.QUEUE_FLUSH,
                                                    null
                                            )
                                        }
                                    } else {
                                        println("tts ereror:$status")
                                    }
                                })
            } else {
                // The engine already exists, so the message is spoken at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    println("playing sound")
                    deliveryCallSpeech?.speak(
                            "You have a new order",
                            TextToSpeech.QUEUE_FLUSH,
                            null,
                            null
                    )
                } else {
                    println("playing sound")
                    deliveryCallSpeech?.speak("You have a new order", TextToSpeech.QUEUE_FLUSH, null)
                }
            }
        }
    }

    /**
     * The number is spoken only after the engine has initialised. On later calls the stored engine
     * is used.
     */
    fun playQueueCallSound(number: String){
        if (queueCallSpeech == null){
            setupTTSEngine {
                startTTSCallSound(number)
            }
        } else {
            startTTSCallSound(number)
        }
    }

    fun setupTTSEngine(completion: () -> Unit){
        queueCallSpeech = TextToSpeech(AccountObject.context, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                // For example, "en-GB" splits into ["en", "GB"] and gives Locale("en", "GB"). A
                // blank value leaves the engine's default language.
                val language = AccountObject.cShop().queue_call_language
                if (language.isNotBlank()){
                    val code = language.split("-")
                    println("language used:$language")
                    // Expects a code such as "en-GB"; a value with no hyphen uses the language
                    // alone with no country.
                    queueCallSpeech?.language = Locale(code[0], code.getOrElse(1) { "" })
                }
                // Called whenever the status is not ERROR, including when no language is set.
                completion()
            }
        })
    }

    fun startTTSCallSound(number : String){
        // For example, number "12" with "zh-CN" gives "12 号". Any other value, including blank,
        // gives "Nombor 12".
        val text = when(AccountObject.cShop().queue_call_language){
            "en-GB" -> "Number $number"
            "zh-CN" -> "$number 号"
            else -> "Nombor $number"
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            queueCallSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            queueCallSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    fun playQueueSound(){
        // One player is reused. Its completion listener stops and resets it back to the idle
        // state, so setDataSource can be called again next time.
        if (queueSoundPlayer == null) queueSoundPlayer = MediaPlayer()
        queueSoundPlayer?.setOnCompletionListener { mp ->
            mp.stop()
            mp.reset()
        }
        val sound = AccountObject.cShop().queue_sound
        val cacheFolder = File(AccountObject.context.cacheDir, "queue_sound")
        cacheFolder.mkdirs()

        // The cache name is the last path segment, for example "/media/bell.mp3" becomes
        // "bell.mp3". downloadSoundFile uses the same rule, so a downloaded file is found here
        // later.
        val savedFile = File(cacheFolder, sound.split("/").last())
        if (savedFile.exists()){
            try {
                queueSoundPlayer?.setDataSource(savedFile.absolutePath)
                queueSoundPlayer?.prepare()
                // Runs only after a successful prepare.
                queueSoundPlayer?.start()
            } catch (e: Exception){
                e.printStackTrace()
            }
        } else {
            // Not cached yet, so the file is fetched from the backend and played once the download
            // succeeds.
            downloadQueueSoundFile(sound, true)
        }
    }

    fun downloadDeliverySoundFile(filePath: String, playAfterDownload: Boolean = false){
        val sound = filePath
        downloadSoundFile(sound, playAfterDownload)
    }

    fun downloadQueueSoundFile(filePath: String, playAfterDownload: Boolean = false){
        // Queue sounds are stored as paths relative to the backend URL. Delivery sounds are passed
        // on as full URLs.
        val baseUrl = "${NetworkManager.backendUrl}"
        val sound = "$baseUrl$filePath"
        downloadSoundFile(sound, playAfterDownload)
    }

    fun downloadSoundFile(fullPath: String, playAfterDownload: Boolean = false){
        val cacheFolder = File(AccountObject.context.cacheDir, "queue_sound")
        cacheFolder.mkdirs()
        // Delivery and queue sounds share this folder, so two files with the same last segment
        // overwrite each other.
        val savedFile = File(cacheFolder, fullPath.split("/").last())

        Fuel.download(fullPath)
                .fileDestination {response,url -> savedFile }
                .progress { readBytes, totalBytes ->
                    println("Sound $fullPath Bytes downloaded $readBytes / $totalBytes (${ (readBytes.toFloat()/totalBytes.toFloat())*100  } %)")
                }
                .response { result ->
                    val error = result.component2()
                    // A partial file is removed so that playQueueSound does not later treat it as
                    // cached.
                    if (error != null) {
                        error.printStackTrace()
                        savedFile.delete()
                    }
                    if (playAfterDownload && error == null){
                        // A new player is created for each download, replacing the one held
                        // before.
                        afterDownloadPlayer = MediaPlayer()
                        afterDownloadPlayer?.setOnCompletionListener { mp ->
                            mp.stop()
                            mp.reset()
                        }
                        try {
                            afterDownloadPlayer?.setDataSource(savedFile.absolutePath)
                            afterDownloadPlayer?.prepare()
                            // Runs only after a successful download and prepare.
                            afterDownloadPlayer?.start()
                        } catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }

    }
}
