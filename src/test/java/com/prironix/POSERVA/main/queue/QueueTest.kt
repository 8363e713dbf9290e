/*
 * Drives the queue screen under Robolectric: each test opens QueueActivity against the shop that
 * QbmShop.open sets up, adds entries by running the add screen and handing its result back, then
 * acts on a selected row and checks both the screen and QueueApi's stored list. The adapter's
 * position 0 is never an entry: entries start at position 1, so two added entries give three rows.
 * Activities started for a result are built by hand from the recorded intent, and their results
 * are fed back with receiveResult, because Robolectric never runs the started activity itself.
 */
package com.prironix.POSERVA.main.queue

import android.app.Activity
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.QueueApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.main.queue.QbmShop.waitFor
import com.prironix.POSERVA.main.queue.items.QueueItem
import com.prironix.POSERVA.main.selecttable.SelectTableActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager
import com.prironix.POSERVA.utilities.managers.SoundManager
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.devices.PrinterListener
import java.io.File

/** The queue screen with entries added through AddQueueActivity and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class QueueTest {
    private lateinit var queue: QueueActivity
    /**
     * Both getters look the view up again on each read, so assertions see the current adapter and
     * text rather than a value captured at setup.
     */
    private val list get() = queue.findViewById<RecyclerView>(R.id.queue_list)
    private val serving get() = queue.findViewById<TextView>(R.id.queue_serving_text).text.toString()

    @Before
    fun setUp() {
        // Robolectric's MediaPlayer shadow needs media info for any source it is given. This
        // provider answers every source with a 200 ms duration and no preparation delay, so the
        // chime in the calling test can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        QbmShop.open()
        queue = Robolectric.buildActivity(QueueActivity::class.java).setup().get()
        // The freshly opened screen must settle at exactly one row, the non-entry row at position
        // 0, before a test adds anything. Later row counts are measured against this starting
        // point.
        assertTrue(waitFor { list.adapter!!.itemCount == 1 })
    }

    /** Adds an entry through the add screen as the queue screen opens it; returns the add screen. */
    private fun add(name: String, pax: String, finishes: Boolean = true): AddQueueActivity {
        queue.findViewById<Button>(R.id.queue_add).performClick()
        // The click only records the start request. Its intent is the one the add screen is built
        // from, and the same intent is used to route the result back.
        val started = shadowOf(queue).nextStartedActivityForResult
        assertEquals(AddQueueActivity::class.java.name, started.intent.component!!.className)
        val add = Robolectric.buildActivity(AddQueueActivity::class.java, started.intent).setup().get()
        add.findViewById<EditText>(R.id.add_queue_name_text).setText(name)
        add.findViewById<EditText>(R.id.add_queue_pax_text).setText(pax)
        add.findViewById<Button>(R.id.add_queue_confirm).performClick()
        // The result reaches the queue screen only if the add screen finishes. Because of the
        // short-circuit, passing finishes = false skips the wait entirely, which lets a test
        // inspect a refused entry on the still-open add screen.
        if (finishes && waitFor { add.isFinishing }) shadowOf(queue).receiveResult(started.intent, shadowOf(add).resultCode, null)
        return add
    }

    /**
     * Casts the row at position to QueueItem. This is only valid for positions 1 and up.
     */
    private fun entry(position: Int) = ((list.adapter as FastAdapter<*>).getItem(position) as QueueItem).data

    private fun select(position: Int) = QbmShop.click(list, position)
    private fun action(id: Int) = queue.window.decorView.findViewById<View>(id).performClick()

    private fun addTwo() {
        // Added in this order, the entries get sequence numbers 001 and 002. The tests below rely
        // on that numbering.
        add("Alice", "2"); add("Bob", "3")
        assertTrue(waitFor { list.adapter!!.itemCount == 3 })
    }

    @Test
    fun addedEntriesAreListedWithNothingServed() {
        addTwo()
        // Positions 1..2 map to the first and second entries. Serving stays "N/A" because nothing
        // has been called yet.
        assertEquals(listOf("001" to "Alice", "002" to "Bob"), (1..2).map { entry(it).seq_no to entry(it).customer_name })
        assertEquals(3, entry(2).pax)
        assertEquals("N/A", serving)
    }

    @Test
    fun entryWithoutPaxIsRefused() {
        // An empty pax field must keep the add screen open. finishes = false prevents a wait for a
        // finish that never comes.
        val add = add("Carol", "", finishes = false)
        assertFalse(add.isFinishing)
        assertEquals("Please enter pax more than 1", add.findViewById<EditText>(R.id.add_queue_pax_text).error.toString())
        // The refusal must also leave QueueApi's stored list empty, not only show the field error.
        assertEquals(0, runBlocking { QueueApi.getQueueList() }.data.size)
    }

    @Test
    fun detailSavesAndDeletes() {
        addTwo(); add("Cara", "2")
        assertTrue(waitFor { list.adapter!!.itemCount == 4 })
        // With three entries, positions 1..3 hold 001..003. Position 2 is therefore 002, the entry
        // the detail screen must show.
        select(2)
        action(R.id.queue_detail)
        val started = shadowOf(queue).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(QueueDetailActivity::class.java, started.intent).setup().get()
        assertEquals("002", detail.findViewById<TextView>(R.id.queue_detail_queue_no).text.toString())
        // "In Queue: 3" is the count of all three entries.
        assertEquals("In Queue: 3", detail.findViewById<TextView>(R.id.queue_detail_in_queue).text.toString())
        detail.findViewById<EditText>(R.id.queue_detail_pax_text).setText("5")
        detail.findViewById<Button>(R.id.queue_detail_confirm).performClick()
        assertTrue(waitFor { detail.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertEquals(5, runBlocking { QueueApi.getQueueList() }.data.first { it.seq_no == "002" }.pax)

        // A second detail screen is built from the same intent, so it edits the same entry, 002,
        // whose pax is now 5.
        val again = Robolectric.buildActivity(QueueDetailActivity::class.java, started.intent).setup().get()
        again.findViewById<Button>(R.id.queue_detail_delete).performClick()
        assertTrue(waitFor { again.isFinishing })
        // The delete only refreshes the list once its result is handed back. After that, the row
        // count drops from 4 to 3 and entries 001 and 003 remain.
        shadowOf(queue).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(waitFor { list.adapter!!.itemCount == 3 })
        assertEquals(listOf("001", "003"), runBlocking { QueueApi.getQueueList() }.data.map { it.seq_no })
    }

    @Test
    fun callingAnEntryServesItWithChimeAndSpeech() {
        // Sets the shop's call options before any entry exists: a sound path, a speech language
        // and a call count of 1.
        QbmShop.update { queue_sound = "storage/audio/chime.mp3"; queue_call_language = "en-GB"; queue_call_count = 1 }
        // Creates a file named like the configured sound, chime.mp3, inside a queue_sound folder
        // of the app's cache. This gives the player a local file to open.
        File(File(AccountObject.context.cacheDir, "queue_sound").apply { mkdirs() }, "chime.mp3").writeBytes(ByteArray(16))
        addTwo()
        select(1)
        action(R.id.queue_call)
        assertEquals("001", serving)
        assertTrue("chime playing", SoundManager.queueSoundPlayer!!.isPlaying)
        // The screen text changes at once, but the backend's last_serving is written
        // asynchronously, so it is polled.
        assertTrue(waitFor { runBlocking { QueueApi.getQueueList() }.last_serving == "001" })
        // The speech engine answers its init callback, as a device's engine does once it is ready.
        assertTrue("number spoken", waitFor {
            val tts = SoundManager.queueCallSpeech?.let { shadowOf(it) }
            // Robolectric's TextToSpeech shadow never calls its init listener by itself. The poll
            // fires it with SUCCESS once, and only while nothing has been spoken yet, so a queued
            // utterance can be spoken.
            if (tts != null && tts.lastSpokenText == null) tts.onInitListener?.onInit(TextToSpeech.SUCCESS)
            tts?.lastSpokenText == "Number 001"
        })
    }

    @Test
    fun ticketPrintsWithQrCode() {
        QbmShop.update { queue_qr_print = 1 }
        // Opens a listener on port 9100. QbmShop.printer then points the app's printing at it, and
        // the ticket's text is read back from the listener.
        val printer = PrinterListener().start(9100)
        try {
            QbmShop.printer(printer)
            addTwo()
            select(2)
            action(R.id.queue_print)
            // Waits up to 10,000 ms for the QR caption, then checks that the ticket carries the
            // selected entry's number, 002.
            assertTrue(printer.awaitText("SCAN TO CHECK QUEUE STATUS", 10_000))
            assertTrue(printer.receivedText().contains("002"))
        } finally {
            // Stopping both in finally keeps a failed assertion from leaving the port or the app's
            // print job open for later tests.
            PrinterManager.stop()
            printer.stop()
        }
    }

    @Test
    fun seatingAnEntryOpensTheTableOrder() {
        addTwo()
        select(1)
        action(R.id.queue_seat)
        val pick = shadowOf(queue).nextStartedActivityForResult
        assertEquals(SelectTableActivity::class.java.name, pick.intent.component!!.className)
        val tables = Robolectric.buildActivity(SelectTableActivity::class.java, pick.intent).setup().get()
        // Picks the first table row. The picker's result code and intent are then handed back, and
        // the queue screen uses them to seat entry 001.
        QbmShop.click(tables.findViewById(R.id.select_table_list), 0)
        shadowOf(queue).receiveResult(pick.intent, shadowOf(tables).resultCode, shadowOf(tables).resultIntent)

        // The table's order is created asynchronously, so the test waits for it before reading the
        // started activities.
        assertTrue(waitFor { TableApi.getTableOrders(false, QbmShop.table.id).isNotEmpty() })
        ShadowLooper.idleMainLooper()
        var order = shadowOf(queue).nextStartedActivity
        // nextStartedActivity pops recorded starts in order. Any further table-picker intents are
        // skipped until the order screen's intent comes up.
        while (order.component!!.className == SelectTableActivity::class.java.name) order = shadowOf(queue).nextStartedActivity
        assertEquals(TableOrderActivity::class.java.name, order.component!!.className)
        assertEquals(QbmShop.table.id, order.getIntExtra("table_id", 0))
        // The order's pax_count of 2 is the pax given for entry 001.
        assertEquals(2, TableApi.getTableOrders(false, QbmShop.table.id).single().pax_count)
        // Seating removes 001 from the list, so the rows go from 3 to 2, and 001 becomes
        // last_serving.
        assertTrue(waitFor { list.adapter!!.itemCount == 2 })
        assertEquals("001", runBlocking { QueueApi.getQueueList() }.last_serving)
    }
}
