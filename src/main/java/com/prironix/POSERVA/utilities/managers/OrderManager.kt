/*
 * Polls for new orders in the background and keeps the local Realm database in step with them. Two
 * fixed-rate timers, built in start and torn down in stop, fire every timerTime milliseconds. One
 * pulls the latest orders through OrderApi and merges each order, with its nested menus, sets,
 * sections, notes, options and preferences, into Realm; the other queries Realm for matching
 * delivery orders and plays a sound. setup ties both timers to the background and foreground
 * events on KBus. Each merge compares updated_at stamps to decide whether to overwrite a stored
 * row, sends orders that carry id, table and type to the kitchen printer, and may post a table
 * refresh event at the end.
 */
package com.prironix.POSERVA.utilities.managers

import cafe.adriel.kbus.KBus
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.events.home.OnRefreshTableStausEvent
import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenuNote
import com.prironix.POSERVA.realm.objects.ShopOrderMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSetSection
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.KitchenPrintType
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Being an object, this holds one pair of timer fields for the whole process, so every start or
 * stop, from any caller, acts on the same two timers.
 */
object OrderManager {

    /**
     * Period shared by both timers. It is read only when start builds them, so a new value takes
     * effect at the next start. At 5000 each timer fires twelve times a minute.
     */
    var timerTime: Long = 5000 //milliseconds
    /**
     * Null whenever polling is stopped. start builds a timer only while this is null, so stop must
     * clear it before a restart can create a new one.
     */
    var normalOrderChecker: Timer? = null
    /**
     * Has the same life cycle as normalOrderChecker, but its ticks run the local delivery sound
     * check instead of the web fetch.
     */
    var deliveryOrderChecker: Timer? = null

    /**
     * Call once at launch. It registers this object on KBus for the app's background and
     * foreground events, then starts polling at once rather than waiting for the first foreground
     * event.
     */
    fun setup() {
        // The subscriber key is this object, so both handlers last as long as the process. Going
        // to the background stops both timers, and coming back calls start, which rebuilds them.
        KBus.subscribe<OnBackgroundEvent>(this, { stop() })
        KBus.subscribe<OnForegroundEvent>(this, { start() })
        // Both timers have no initial delay, so the first fetch and the first delivery check run
        // right after setup.
        start()
    }

    /**
     * Rebuilds both timers from scratch. Calling it while polling is already running replaces the
     * old pair instead of adding a second one, because the first step tears the old timers down.
     */
    fun start() {
        // Clears both fields, so the two null checks below always pass. Without it the null checks
        // would skip building, and any running timers would keep their old period.
        this.stop()

        // The timer is non-daemon with zero delay, so the first fetch starts at once and then
        // repeats every timerTime milliseconds.
        if (this.normalOrderChecker == null) {
            //Only check new order
            this.normalOrderChecker = fixedRateTimer("normal_order_checker",
                    false, 0, timerTime) {
                // Each tick hands off to a new thread and returns, so ticks never wait for the
                // previous fetch. If one fetch takes longer than timerTime, two checkLatestOrder
                // calls can overlap.
                thread {
                    // A coroutine launch is needed because checkLatestOrder is a suspend function.
                    // The job is not tied to the timer, so stop cancels future ticks but not a
                    // fetch already in flight.
                    GlobalScope.launch {
                        checkLatestOrder()
                    }
                }
            }
        }

        // Uses the same schedule as the order checker, so with timerTime 5000 the sound check also
        // starts at once and repeats every 5 seconds.
        if (this.deliveryOrderChecker == null) {
            //Play sound if has delivery order
            this.deliveryOrderChecker = fixedRateTimer("delivery_order_checker",
                    false, 0, timerTime) {
                // The named thread only hosts the launch call. checkDeliveryOrder itself runs in
                // the GlobalScope coroutine.
                thread(name = "order_manager_thread") {
                    GlobalScope.launch {
                        checkDeliveryOrder()
                    }
                }
            }
        }

    }

    /**
     * When a field is already null, the ?. calls do nothing. Calling stop twice in a row therefore
     * has no effect beyond the first call.
     */
    fun stop() {
        // cancel ends the timer's thread once any task it is running finishes. purge then drops
        // the cancelled tasks from the timer's queue.
        this.normalOrderChecker?.cancel()
        this.normalOrderChecker?.purge()
        // Nulling the field lets start build a fresh timer, because a cancelled java.util.Timer
        // cannot be scheduled again.
        this.normalOrderChecker = null

        this.deliveryOrderChecker?.cancel()
        this.deliveryOrderChecker?.purge()
        this.deliveryOrderChecker = null
    }

    /**
     * Fetches the latest orders and merges them into Realm one order at a time. Every level
     * follows the same rule: deserialize with Gson, look up a stored row by id, then write the
     * incoming copy if no row exists, if either updated_at is missing, or if the stored stamp is
     * strictly earlier. Errors are printed and never rethrown.
     */
    private suspend fun checkLatestOrder() {
        try {

            // If this call throws, or a key read below is missing, control lands in the outer
            // catch and this tick ends. The next tick tries again.
            val jsonResponse: JsonObject = OrderApi.getLatestOrderFromWeb()

            // asString throws when status is absent, and that too ends in the outer catch.
            val status = jsonResponse["status"].asString
            // One Gson instance from the app's builder serves every fromJson call below, so the
            // parsing of updated_at depends on how that builder is configured.
            val gson: Gson = MainApp.appGson.create()

            // Only the string "1" is processed. Any other status leaves Realm untouched and posts
            // no event.
            if (status == "1") {
                // If data is missing or is not an array, the exception goes to the outer catch and
                // nothing is written.
                val dataArr: JsonArray = jsonResponse["data"].asJsonArray

                // If RealmManager has no open realm, the whole response is dropped, with no write
                // and no event.
                RealmManager.realm?.let { realm ->
                    var needRefresh = false
                    // Every Realm write for this response happens inside this block, including the
                    // new ShopNote rows. The kitchen print calls also run inside it, once per
                    // qualifying order.
                    RealmManager.commonWrite(realm) {

                        // Each order is handled completely, children and print included, before
                        // the next one starts.
                        for (orderElement: JsonElement in dataArr) {

                            val orderJ = orderElement.asJsonObject

                            try {
                                // A Gson or Realm failure here jumps to the catch below. That
                                // catch skips this order's menus, sets and print entirely.
                                val newOrder: ShopOrder = gson.fromJson(orderJ, ShopOrder::class.java)

                                // The lookup uses the id that Gson read from the JSON. findFirst
                                // returns null when no row has that id, which selects the insert
                                // branch.
                                val oldOrder: ShopOrder? = realm.where(ShopOrder::class.java).equalTo("id", newOrder.id).findFirst()

                                // There are three outcomes: insert when no row exists, an
                                // unconditional overwrite when a stamp is missing, and a
                                // timestamp-gated overwrite otherwise.
                                when {
                                    oldOrder !== null -> {
                                        //Update old order
                                        if (newOrder.updated_at !== null && oldOrder.updated_at !== null) {
                                            // The comparison is strict. A stored 10:00 with an
                                            // incoming 10:05 overwrites. Equal stamps, or an
                                            // incoming 09:55, keep the stored row. Neither case
                                            // sets needRefresh.
                                            if (oldOrder.updated_at!!.before(newOrder.updated_at!!)) {
                                                realm.copyToRealmOrUpdate(newOrder)
                                            }
                                        } else {
                                            // With either stamp missing there is nothing to
                                            // compare, so the incoming copy always wins and the
                                            // tables are flagged for refresh.
                                            needRefresh = true
                                            realm.copyToRealmOrUpdate(newOrder)
                                        }
                                    }
                                    else -> {
                                        //Add new order
                                        needRefresh = true
                                        // No stored order has this id, so copyToRealmOrUpdate adds
                                        // it and the refresh flag is raised.
                                        realm.copyToRealmOrUpdate(newOrder)
                                    }
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                                // continue moves on to the next order, so one bad order does not
                                // stop the rest of the batch.
                                continue
                            }

                            // Child arrays are optional, so an order without menus_extra goes
                            // straight to its sets. The asJsonArray and asJsonObject calls sit
                            // outside the per-item try blocks, so a wrong JSON type at these
                            // points is not caught by the per-item handlers.
                            if (orderJ.has("menus_extra")) {
                                val menusA = orderJ["menus_extra"].asJsonArray

                                for (menuElement: JsonElement in menusA) {

                                    // Each element must be a JSON object. asJsonObject on anything
                                    // else throws before the per-menu try is reached.
                                    val menuJ = menuElement.asJsonObject

                                    try {
                                        // Order menus follow the same compare-then-write rule as
                                        // orders. A failure here skips this menu's notes, option
                                        // and preferences.
                                        val newMenu = gson.fromJson(menuJ, ShopOrderMenu::class.java)
                                        val oldMenu = realm.where(ShopOrderMenu::class.java).equalTo("id", newMenu.id).findFirst()

                                        when {
                                            oldMenu !== null -> {
                                                //Update old menu
                                                if (newMenu.updated_at !== null && oldMenu.updated_at !== null) {
                                                    if (oldMenu.updated_at!!.before(newMenu.updated_at!!)) {
                                                        realm.copyToRealmOrUpdate(newMenu)
                                                    }
                                                } else {
                                                    needRefresh = true
                                                    realm.copyToRealmOrUpdate(newMenu)
                                                }
                                            }
                                            else -> {
                                                //Add new menu
                                                needRefresh = true
                                                realm.copyToRealmOrUpdate(newMenu)
                                            }
                                        }

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // Moves on to the next menu of the same order. The order
                                        // row written above stays in place.
                                        continue
                                    }

                                    //MARK: Order menu notes
                                    if (menuJ.has("notes_extra")) {
                                        val notesA = menuJ["notes_extra"].asJsonArray

                                        for (noteElement: JsonElement in notesA) {

                                            val noteJ = noteElement.asJsonObject

                                            // Only notes that carry both shop_notes_id and name
                                            // are handled. Any other note is skipped silently, and
                                            // no ShopOrderMenuNote row is written for it either.
                                            if (noteJ.has("shop_notes_id") && noteJ.has("name")) {
                                                // asInt runs before the try below, so a non-numeric
                                                // shop_notes_id is not caught by the per-note
                                                // handler.
                                                val phoneId = noteJ["shop_notes_id"].asInt
                                                val name = noteJ["name"].asString

                                                // ShopNote.getObjectWith is queried with the
                                                // shop_notes_id value. When it returns null, a new
                                                // ShopNote is created from the same JSON, with that
                                                // value in cid and the name as its text.
                                                val phone = ShopNote.getObjectWith(realm, phoneId)
                                                if (phone == null) {
                                                    val newNote = ShopNote()
                                                    // The local id comes from ShopNote.incrementID. The
                                                    // JSON id is stored only in cid.
                                                    newNote.id = ShopNote.incrementID(realm)
                                                    newNote.cid = phoneId
                                                    newNote.text = name
                                                    // A new ShopNote starts with count 1 and both stamps
                                                    // set to now. A ShopNote that was found above is
                                                    // left untouched, count included.
                                                    newNote.count = 1
                                                    newNote.shop_id = AccountObject.cShop().id
                                                    newNote.shop_cid = AccountObject.cShop().cid
                                                    newNote.created_at = DateTime.now().toDate()
                                                    newNote.updated_at = DateTime.now().toDate()
                                                    // Uses copyToRealm rather than copyToRealmOrUpdate,
                                                    // since this branch runs only when no ShopNote was
                                                    // found.
                                                    realm.copyToRealm(newNote)
                                                }

                                                // This try has no continue because it is the last
                                                // step for the note. A failure is printed and the
                                                // loop moves to the next note.
                                                try {

                                                    // The same note JSON is deserialized a second time,
                                                    // now as a ShopOrderMenuNote, which then goes
                                                    // through the usual compare-then-write rule.
                                                    val newNote = gson.fromJson(noteJ, ShopOrderMenuNote::class.java)
                                                    val oldNote = realm.where(ShopOrderMenuNote::class.java).equalTo("id", newNote.id).findFirst()

                                                    when {
                                                        oldNote !== null -> {
                                                            //Update old note
                                                            if (newNote.updated_at !== null && oldNote.updated_at !== null) {
                                                                if (oldNote.updated_at!!.before(newNote.updated_at!!)) {
                                                                    realm.copyToRealmOrUpdate(newNote)
                                                                }
                                                            } else {
                                                                needRefresh = true
                                                                realm.copyToRealmOrUpdate(newNote)
                                                            }
                                                        }
                                                        else -> {
                                                            //Add new
                                                            needRefresh = true
                                                            realm.copyToRealmOrUpdate(newNote)
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    // A note failure leaves needRefresh as it was and
                                                    // does not touch the menu or the order above it.
                                                    e.printStackTrace()
                                                }
                                            }
                                        }

                                    }

                                    //MARK: Order menu option
                                    if (menuJ.has("options_extra")) {
                                        // options_extra holds a single object, not an array, so
                                        // each order menu yields at most one option row.
                                        val optionJ = menuJ.getAsJsonObject("options_extra")

                                        try {
                                            val newOption = gson.fromJson(optionJ, ShopOrderMenuOption::class.java)
                                            val oldOption = realm.where(ShopOrderMenuOption::class.java).equalTo("id", newOption.id).findFirst()

                                            when {
                                                oldOption !== null -> {
                                                    //Update old option
                                                    if (newOption.updated_at !== null && oldOption.updated_at !== null) {
                                                        if (oldOption.updated_at!!.before(newOption.updated_at!!)) {
                                                            realm.copyToRealmOrUpdate(newOption)
                                                        }
                                                    } else {
                                                        needRefresh = true
                                                        realm.copyToRealmOrUpdate(newOption)
                                                    }
                                                }
                                                else -> {
                                                    //Add new option
                                                    needRefresh = true
                                                    realm.copyToRealmOrUpdate(newOption)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // This continue also skips the menu's
                                            // preferences_extra, because the preferences block
                                            // comes after it in the same iteration.
                                            continue
                                        }
                                    }

                                    //MARK: Order menu preferences
                                    if (menuJ.has("preferences_extra")) {
                                        // Preferences form an array. Each one is merged on its
                                        // own, and a failure skips only that preference.
                                        val pJ = menuJ.getAsJsonArray("preferences_extra")

                                        for (preferenceElement: JsonElement in pJ) {
                                            val preferenceJ = preferenceElement.asJsonObject

                                            try {
                                                val newPreference = gson.fromJson(preferenceJ, ShopOrderMenuPreference::class.java)
                                                val oldPreference = realm.where(ShopOrderMenuPreference::class.java).equalTo("id", newPreference.id).findFirst()

                                                when {
                                                    oldPreference !== null -> {
                                                        //Update old preference
                                                        if (newPreference.updated_at !== null && oldPreference.updated_at !== null) {
                                                            if (oldPreference.updated_at!!.before(newPreference.updated_at!!)) {
                                                                realm.copyToRealmOrUpdate(newPreference)
                                                            }
                                                        } else {
                                                            needRefresh = true
                                                            realm.copyToRealmOrUpdate(newPreference)
                                                        }
                                                    }
                                                    else -> {
                                                        //Add new preference
                                                        needRefresh = true
                                                        realm.copyToRealmOrUpdate(newPreference)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }

                            //MARK: Order set
                            if (orderJ.has("set_extra")) {
                                // Sets are merged after all of the order's menus, using the same
                                // rule. Each set can hold sections, and each section can hold its
                                // own notes and menus.
                                val setA = orderJ["set_extra"].asJsonArray

                                for (setElement: JsonElement in setA) {
                                    val setJ = setElement.asJsonObject

                                    try {
                                        // The order is already written by this point, so a set
                                        // that fails here leaves the order and its menus in place.
                                        val newSet = gson.fromJson(setJ, ShopOrderSet::class.java)
                                        val oldSet = realm.where(ShopOrderSet::class.java).equalTo("id", newSet.id).findFirst()

                                        when {
                                            oldSet !== null -> {
                                                //Update old set
                                                if (newSet.updated_at !== null && oldSet.updated_at !== null) {
                                                    if (oldSet.updated_at!!.before(newSet.updated_at!!)) {
                                                        realm.copyToRealmOrUpdate(newSet)
                                                    }
                                                } else {
                                                    needRefresh = true
                                                    realm.copyToRealmOrUpdate(newSet)
                                                }
                                            }
                                            else -> {
                                                //Add new set
                                                needRefresh = true
                                                realm.copyToRealmOrUpdate(newSet)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // Skips this set's sections and moves on to the next set.
                                        continue
                                    }

                                    //MARK: Order set section
                                    if (setJ.has("section_extra")) {
                                        // Each section has two child lists, notes_extra and
                                        // menus_extra, handled in that order.
                                        val sectionA = setJ["section_extra"].asJsonArray

                                        for (sectionElement: JsonElement in sectionA) {
                                            val sectionJ = sectionElement.asJsonObject
                                            try {
                                                val newSection = gson.fromJson(sectionJ, ShopOrderSetSection::class.java)
                                                val oldSection = realm.where(ShopOrderSetSection::class.java).equalTo("id", newSection.id).findFirst()

                                                when {
                                                    oldSection !== null -> {
                                                        //Update old set section
                                                        if (newSection.updated_at !== null && oldSection.updated_at !== null) {
                                                            if (oldSection.updated_at!!.before(newSection.updated_at!!)) {
                                                                realm.copyToRealmOrUpdate(newSection)
                                                            }
                                                        } else {
                                                            needRefresh = true
                                                            realm.copyToRealmOrUpdate(newSection)
                                                        }
                                                    }
                                                    else -> {
                                                        //Add new set section
                                                        needRefresh = true
                                                        realm.copyToRealmOrUpdate(newSection)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                // A failed section skips both its notes and its
                                                // menus.
                                                continue
                                            }

                                            //MARK: Order set section notes
                                            if (sectionJ.has("notes_extra")) {
                                                // Section notes create missing ShopNote rows the
                                                // same way order menu notes do. The per-section row,
                                                // however, is stored with the ShopOrderSetMenuNote
                                                // class, the same class used for set menu notes
                                                // further down.
                                                val notesA = sectionJ["notes_extra"].asJsonArray

                                                for (noteElement: JsonElement in notesA) {

                                                    val noteJ = noteElement.asJsonObject

                                                    if (noteJ.has("shop_notes_id") && noteJ.has("name")) {
                                                        val phoneId = noteJ["shop_notes_id"].asInt
                                                        val name = noteJ["name"].asString

                                                        val phone = ShopNote.getObjectWith(realm, phoneId)
                                                        if (phone == null) {
                                                            val newNote = ShopNote()
                                                            newNote.id = ShopNote.incrementID(realm)
                                                            newNote.cid = phoneId
                                                            newNote.text = name
                                                            newNote.count = 1
                                                            newNote.shop_id = AccountObject.cShop().id
                                                            newNote.shop_cid = AccountObject.cShop().cid
                                                            newNote.created_at = DateTime.now().toDate()
                                                            newNote.updated_at = DateTime.now().toDate()
                                                            realm.copyToRealm(newNote)
                                                        }

                                                        try {

                                                            // Section notes and set menu notes share this class
                                                            // and are looked up by id alone. An id that appears
                                                            // in both lists is therefore one row, and the second
                                                            // write is checked against the first by the same
                                                            // updated_at rule.
                                                            val newNote = gson.fromJson(noteJ, ShopOrderSetMenuNote::class.java)
                                                            val oldNote = realm.where(ShopOrderSetMenuNote::class.java).equalTo("id", newNote.id).findFirst()

                                                            when {
                                                                oldNote !== null -> {
                                                                    //Update old note
                                                                    if (newNote.updated_at !== null && oldNote.updated_at !== null) {
                                                                        if (oldNote.updated_at!!.before(newNote.updated_at!!)) {
                                                                            realm.copyToRealmOrUpdate(newNote)
                                                                        }
                                                                    } else {
                                                                        needRefresh = true
                                                                        realm.copyToRealmOrUpdate(newNote)
                                                                    }
                                                                }
                                                                else -> {
                                                                    //Add new set section menu note
                                                                    needRefresh = true
                                                                    realm.copyToRealmOrUpdate(newNote)
                                                                }
                                                            }
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }
                                                }
                                            }

                                            //MARK: Order set section menu
                                            if (sectionJ.has("menus_extra")) {
                                                // Set section menus are stored as ShopOrderSetMenu
                                                // and carry the same three child lists as order
                                                // menus: notes, one option object and preferences.
                                                val menusA = sectionJ["menus_extra"].asJsonArray

                                                for (menuElement: JsonElement in menusA) {

                                                    val menuJ = menuElement.asJsonObject
                                                    try {
                                                        val newMenu = gson.fromJson(menuJ, ShopOrderSetMenu::class.java)
                                                        val oldMenu = realm.where(ShopOrderSetMenu::class.java).equalTo("id", newMenu.id).findFirst()

                                                        when {
                                                            oldMenu !== null -> {
                                                                //Update old menu
                                                                if (newMenu.updated_at !== null && oldMenu.updated_at !== null) {
                                                                    if (oldMenu.updated_at!!.before(newMenu.updated_at!!)) {
                                                                        realm.copyToRealmOrUpdate(newMenu)
                                                                    }
                                                                } else {
                                                                    needRefresh = true
                                                                    realm.copyToRealmOrUpdate(newMenu)
                                                                }
                                                            }
                                                            else -> {
                                                                //Add new set section menu
                                                                needRefresh = true
                                                                realm.copyToRealmOrUpdate(newMenu)
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                        // Skips only this set menu's notes, option and
                                                        // preferences. Later menus in the section still run.
                                                        continue
                                                    }

                                                    //MARK: Order set menu notes
                                                    if (menuJ.has("notes_extra")) {
                                                        val notesA = menuJ["notes_extra"].asJsonArray

                                                        for (noteElement: JsonElement in notesA) {

                                                            val noteJ = noteElement.asJsonObject

                                                            if (noteJ.has("shop_notes_id") && noteJ.has("name")) {
                                                                val phoneId = noteJ["shop_notes_id"].asInt
                                                                val name = noteJ["name"].asString

                                                                val phone = ShopNote.getObjectWith(realm, phoneId)
                                                                if (phone == null) {
                                                                    val newNote = ShopNote()
                                                                    newNote.id = ShopNote.incrementID(realm)
                                                                    newNote.cid = phoneId
                                                                    newNote.text = name
                                                                    newNote.count = 1
                                                                    newNote.shop_id = AccountObject.cShop().id
                                                                    newNote.shop_cid = AccountObject.cShop().cid
                                                                    newNote.created_at = DateTime.now().toDate()
                                                                    newNote.updated_at = DateTime.now().toDate()
                                                                    realm.copyToRealm(newNote)
                                                                }

                                                                try {

                                                                    val newNote = gson.fromJson(noteJ, ShopOrderSetMenuNote::class.java)
                                                                    val oldNote = realm.where(ShopOrderSetMenuNote::class.java).equalTo("id", newNote.id).findFirst()

                                                                    when {
                                                                        oldNote !== null -> {
                                                                            //Update old note
                                                                            if (newNote.updated_at !== null && oldNote.updated_at !== null) {
                                                                                if (oldNote.updated_at!!.before(newNote.updated_at!!)) {
                                                                                    realm.copyToRealmOrUpdate(newNote)
                                                                                }
                                                                            } else {
                                                                                needRefresh = true
                                                                                realm.copyToRealmOrUpdate(newNote)
                                                                            }
                                                                        }
                                                                        else -> {
                                                                            //Add new set menu note
                                                                            needRefresh = true
                                                                            realm.copyToRealmOrUpdate(newNote)
                                                                        }
                                                                    }
                                                                } catch (e: Exception) {
                                                                    e.printStackTrace()
                                                                }
                                                            }
                                                        }

                                                    }
                                                    //MARK: Order set menu options
                                                    if (menuJ.has("options_extra")) {
                                                        // As with order menus, options_extra is a single
                                                        // object. Here it is stored as a
                                                        // ShopOrderSetMenuOption.
                                                        val optionJ = menuJ.getAsJsonObject("options_extra")

                                                        try {
                                                            val newOption = gson.fromJson(optionJ, ShopOrderSetMenuOption::class.java)
                                                            val oldOption = realm.where(ShopOrderSetMenuOption::class.java).equalTo("id", newOption.id).findFirst()

                                                            when {
                                                                oldOption !== null -> {
                                                                    //Update old option
                                                                    if (newOption.updated_at !== null && oldOption.updated_at !== null) {
                                                                        if (oldOption.updated_at!!.before(newOption.updated_at!!)) {
                                                                            realm.copyToRealmOrUpdate(newOption)
                                                                        }
                                                                    } else {
                                                                        needRefresh = true
                                                                        realm.copyToRealmOrUpdate(newOption)
                                                                    }
                                                                }
                                                                else -> {
                                                                    //Add new set menu option
                                                                    needRefresh = true
                                                                    realm.copyToRealmOrUpdate(newOption)
                                                                }
                                                            }
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                            // As with order menus, this continue also skips the
                                                            // set menu preferences that follow.
                                                            continue
                                                        }
                                                    }

                                                    //MARK: Order set menu preferences
                                                    if (menuJ.has("preferences_extra")) {
                                                        // This is the last level of nesting. Each preference
                                                        // is merged alone, and a failure stays local to it.
                                                        val pJ = menuJ.getAsJsonArray("preferences_extra")

                                                        for (preferenceElement: JsonElement in pJ) {
                                                            val preferenceJ = preferenceElement.asJsonObject

                                                            try {
                                                                val newPreference = gson.fromJson(preferenceJ, ShopOrderSetMenuPreference::class.java)
                                                                val oldPreference = realm.where(ShopOrderSetMenuPreference::class.java).equalTo("id", newPreference.id).findFirst()

                                                                when {
                                                                    oldPreference !== null -> {
                                                                        //Update old set menu preference
                                                                        if (newPreference.updated_at !== null && oldPreference.updated_at !== null) {
                                                                            if (oldPreference.updated_at!!.before(newPreference.updated_at!!)) {
                                                                                realm.copyToRealmOrUpdate(newPreference)
                                                                            }
                                                                        } else {
                                                                            needRefresh = true
                                                                            realm.copyToRealmOrUpdate(newPreference)
                                                                        }
                                                                    }
                                                                    else -> {
                                                                        //Add new set menu preference
                                                                        needRefresh = true
                                                                        realm.copyToRealmOrUpdate(newPreference)
                                                                    }
                                                                }
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }

                            }

                            //Auto print to kitchen
                            if (
                                    orderJ.has("id") &&
                                    orderJ.has("shop_table_id") &&
                                    orderJ.has("type")) {

                                // "id" is the order's cloud id; its menus hang on the local id
                                val orderId = ShopOrder.getObjectWith(realm, orderJ["id"].asInt)?.id ?: orderJ["id"].asInt
                                // The print runs for every order in the response whose JSON has
                                // id, shop_table_id and type, whether the merge above inserted the
                                // order, overwrote it or kept the stored row.
                                val orderTableId = orderJ["shop_table_id"].asInt
                                // Compared below with ShopOrderType.TAKEAWAY.v to set the takeaway
                                // flag passed to the printer.
                                val orderType = orderJ["type"].asInt

                                // A table that cannot be found prints with an empty name instead
                                // of stopping the print.
                                val table = ShopTable.getObjectWith(realm, orderTableId)
                                // Menus and sets are read by the order id resolved above. That is
                                // the stored order's id when one matches the JSON id, and the JSON
                                // id itself otherwise.
                                val orderMenus = OrderApi.getMenus(orderId)
                                var orderSets = OrderApi.getSets(orderId)

                                // Set menus from every set of the order are gathered into one
                                // list, so the printer receives plain menus and set menus as two
                                // separate lists.
                                val orderSetMenus = ArrayList<ShopOrderSetMenu>()
                                for (set in orderSets) {
                                    orderSetMenus.addAll(OrderApi.getSetMenus(set.id))
                                }

                                // The kitchen print type comes from the shop's
                                // kitchenPrinter_setting, mapped through KitchenPrintType.fromInt
                                // on each print.
                                PrinterManager.printKitchenOrder(orderMenus, orderSetMenus,
                                        table?.name ?: "", orderType == ShopOrderType.TAKEAWAY.v, false, KitchenPrintType.fromInt(AccountObject.cShop().kitchenPrinter_setting))
                            }

                        }
                    }

                    //Refresh event
                    if (needRefresh) {
                        // Posted at most once per poll, after commonWrite returns, however many
                        // rows raised the flag.
                        KBus.post(OnRefreshTableStausEvent())
                    }
                }
            }

        } catch (e: Exception) {
            // Catches network, parse and Realm errors alike. The tick ends and the timer keeps its
            // schedule.
            e.printStackTrace()
        }
    }

    /**
     * Makes no network call, only a Realm query. It matches orders for the current shop that are
     * not deleted and whose delivery_status and type equal the literal values below.
     */
    private fun checkDeliveryOrder() {
        // With no open realm, the check is skipped for this tick.
        RealmManager.realm?.let { realm ->
            val orders = realm.where(ShopOrder::class.java)
                    .equalTo("delivery_status", 2)
                    .equalTo("type", 1)
                    .equalTo("shop_id", AccountObject.cShopId)
                    .isNull("deleted_at")
                    .findAll()
            // One sound per tick, however many orders match. With timerTime 5000 the sound repeats
            // every 5 seconds until no order matches the query.
            if (orders.size > 0) {
                SoundManager.playDeliverySound()
            }
        }
    }

}
