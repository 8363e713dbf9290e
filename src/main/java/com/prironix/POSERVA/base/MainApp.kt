/*
 * Sets up process-wide services when the app starts and keeps a few shared helpers in a companion
 * object. onCreate initializes the date-time backport, Realm and the Facebook SDK. It registers
 * lifecycle callbacks that count started activities and post foreground and background events on
 * KBus, then calls initializeSystem. That step sets up networking, parses a bundled countries,
 * states and cities JSON asset into locationsJson, and replaces appGson with a builder that
 * carries per-class serializers and deserializers, null output and a date format. The companion's
 * location lookups read locationsJson and return empty lists until that asset has been parsed, and
 * uuid() hands out a per-install identifier kept in preferences.
 */
package com.prironix.POSERVA.base

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.realm.objects.ActivityLog
import com.prironix.POSERVA.realm.objects.AddressDelivery
import com.prironix.POSERVA.realm.objects.Company
import com.prironix.POSERVA.realm.objects.CompanyInventory
import com.prironix.POSERVA.realm.objects.CompanyMembership
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.realm.objects.CompanyStaffAttendance
import com.prironix.POSERVA.realm.objects.CompanyStaffTransaction
import com.prironix.POSERVA.realm.objects.CompanyStaffTransfer
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopAd
import com.prironix.POSERVA.realm.objects.ShopAnnouncement
import com.prironix.POSERVA.realm.objects.ShopBackupHistory
import com.prironix.POSERVA.realm.objects.ShopBackupScheduler
import com.prironix.POSERVA.realm.objects.ShopBankAccount
import com.prironix.POSERVA.realm.objects.ShopBooking
import com.prironix.POSERVA.realm.objects.ShopBookingTransaction
import com.prironix.POSERVA.realm.objects.ShopCashDrawer
import com.prironix.POSERVA.realm.objects.ShopCashDrawerStatement
import com.prironix.POSERVA.realm.objects.ShopCustomerReview
import com.prironix.POSERVA.realm.objects.ShopEvent
import com.prironix.POSERVA.realm.objects.ShopEventHistory
import com.prironix.POSERVA.realm.objects.ShopFeatureMenu
import com.prironix.POSERVA.realm.objects.ShopInventory
import com.prironix.POSERVA.realm.objects.ShopInventoryCategory
import com.prironix.POSERVA.realm.objects.ShopInventoryHistory
import com.prironix.POSERVA.realm.objects.ShopInventoryRecord
import com.prironix.POSERVA.realm.objects.ShopItemType
import com.prironix.POSERVA.realm.objects.ShopLeaveApplication
import com.prironix.POSERVA.realm.objects.ShopMembership
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuCustomerReview
import com.prironix.POSERVA.realm.objects.ShopMenuOption
import com.prironix.POSERVA.realm.objects.ShopMenuPreference
import com.prironix.POSERVA.realm.objects.ShopMenuReview
import com.prironix.POSERVA.realm.objects.ShopMenuTag
import com.prironix.POSERVA.realm.objects.ShopMenuType
import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.realm.objects.ShopNotification
import com.prironix.POSERVA.realm.objects.ShopOption
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMembership
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenuOption
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuNote
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSetSection
import com.prironix.POSERVA.realm.objects.ShopPaymentMethod
import com.prironix.POSERVA.realm.objects.ShopPettyCashTransaction
import com.prironix.POSERVA.realm.objects.ShopPreference
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.realm.objects.ShopQueue
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopReceiptRefundDetail
import com.prironix.POSERVA.realm.objects.ShopReportRecording
import com.prironix.POSERVA.realm.objects.ShopSafetyBox
import com.prironix.POSERVA.realm.objects.ShopSection
import com.prironix.POSERVA.realm.objects.ShopSetMenuSection
import com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem
import com.prironix.POSERVA.realm.objects.ShopShift
import com.prironix.POSERVA.realm.objects.ShopStatement
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.realm.objects.ShopTableCallRecord
import com.prironix.POSERVA.realm.objects.ShopTableHistory
import com.prironix.POSERVA.realm.objects.ShopTag
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.realm.objects.ShopTipsRecord
import com.prironix.POSERVA.realm.objects.ShopTransfer
import com.prironix.POSERVA.realm.objects.ShopUserMembership
import com.prironix.POSERVA.realm.objects.ShopUserMembershipCreditRecord
import com.prironix.POSERVA.realm.objects.ShopUserMembershipPointRecord
import com.prironix.POSERVA.realm.objects.ShopWorkstation
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscount
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC1
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC2
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC3
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC4
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC5InvolveMembership
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC6
import com.prironix.POSERVA.realm.objects.discounts.CompanyDiscountC9
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC1
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC2
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC3
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC4
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC5InvolveMembership
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC6
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountC9
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountRecord
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucher
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC1
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC2
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC3
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC4
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC5InvolveMembership
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC6
import com.prironix.POSERVA.realm.objects.vouchers.CompanyVoucherC9
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC1
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC2
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC3
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC4
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC5InvolveMembership
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC6
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherC9
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherCode
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherRecord
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.jakewharton.threetenabp.AndroidThreeTen

import io.realm.Realm
import io.realm.RealmObject

import java.util.Date
import java.util.UUID

/**
 * As the process's Application, Android creates one instance and calls its onCreate before any
 * activity starts, so everything set up there is ready when the first screen opens. The companion
 * members are shared by the whole process and outlive every activity.
 */
class MainApp: Application() {

    /**
     * Holds process-wide state. Apart from uuid(), which is synchronized, nothing here guards
     * against two threads calling in at once, so the lazily built currency list assumes calls from
     * one thread at a time.
     */
    companion object {

        /**
         * Set only in onActivityCreated below, so it holds the most recently created activity, not
         * the one on screen. For example, after opening B from A and pressing back, A is in front
         * again but this still refers to B.
         */
        var curActivity: Activity? = null

        /**
         * In-memory copy of the install identifier. It stays null until the first uuid() call,
         * which fills it from preferences or creates it; after that every call returns this value
         * without touching storage.
         */
        var uniqueID: String? = null
        /**
         * Preference key under which the generated identifier is stored, so the same value comes
         * back after the process restarts.
         */
        val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"
        /**
         * Synchronized on the companion object, so two threads making the first call at the same
         * time cannot each generate and store a different random identifier.
         */
        @Synchronized
        fun uuid(): String {
            // Only the first call does any work; later calls skip straight to the return.
            if (uniqueID == null) {
                // An empty string is the default when the key has never been written, which is how
                // a first run is told apart from a later one.
                uniqueID = Methods.SP.getString(PREF_UNIQUE_ID, "")
                if (uniqueID == "") {
                    uniqueID = UUID.randomUUID().toString()
                    // apply() writes to preferences in the background and returns at once. The
                    // field is already set, so calls later in this process see the new value even
                    // before the write lands.
                    Methods.SP.edit().putString(PREF_UNIQUE_ID, uniqueID).apply()
                }
            }
            // The branches above leave uniqueID non-null whenever preferences return a value,
            // which is why the non-null assertion is used here.
            return uniqueID!!
        }

        /**
         * Holds a GsonBuilder, not a Gson, so callers call create() on it themselves. Until
         * setupGsonAdapter runs during onCreate it is a plain builder with none of the custom
         * adapters, null handling or date format.
         */
        var appGson = GsonBuilder()

        /**
         * Parsed contents of the location asset: an array of country objects, each with a "name",
         * an optional "currency" and a "states" object that maps each state name to an array of
         * city names. It is null if the asset failed to load, and every lookup below then returns
         * an empty list.
         */
        private var locationsJson: JsonArray? = null

        /**
         * Builds a readable device label from the build constants without repeating the maker's
         * name.
         */
        fun deviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The check is case-sensitive. With MANUFACTURER "ABC", a MODEL of "ABC 10" is
            // returned as it is, while "10" becomes "ABC 10". A model of "abc 10" would still get
            // the prefix and give "ABC abc 10".
            return if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }

        /**
         * Cache for getCurrencies. It is filled once and then returned as it is, so the same list
         * object is handed to every caller.
         */
        private var allCurrency = ArrayList<String>()

        /**
         * Returns the currency of each country that has one, in file order. Countries without a
         * "currency" key are skipped, so positions in this list do not line up with
         * getAllCountries' indexes. Two countries that share a currency each add it, so duplicates
         * stay.
         */
        fun getCurrencies(): ArrayList<String> {
            // Filling only when the cache is empty means a failed or not-yet-loaded asset leaves
            // it empty, and a later call tries again. Once filled it is never rebuilt.
            if (allCurrency.size == 0)
                // The safe call makes a null locationsJson a no-op rather than an error.
                locationsJson?.forEach {
                    // Entries lacking the key are passed over instead of throwing, unlike the
                    // "name" lookup in getAllCountries.
                    if (it.asJsonObject.has("currency")) {
                        allCurrency.add(it.asJsonObject["currency"].asString)
                    }
                }
            return allCurrency
        }

        /**
         * Builds a fresh list on each call, so callers may change it freely. Its order matches the
         * array in the asset, and a position in this list is the countryIndex that getAllStates
         * and getAllCities expect.
         */
        fun getAllCountries(): ArrayList<String> {
            val countries = arrayListOf<String>()
            if (locationsJson != null)
                locationsJson?.forEach {
                    // Every country object must carry a "name". Nothing here catches a missing
                    // one, so the exception would reach the caller.
                    countries.add(it.asJsonObject["name"].asString)
                }
            return countries
        }

        /**
         * Returns the state names of the country at countryIndex, in the order Gson kept them from
         * the file. An index outside the array, or a country whose "states" is missing or not an
         * object, throws inside the try and gives an empty list.
         */
        fun getAllStates(countryIndex: Int): ArrayList<String> {
            try {
                val states = arrayListOf<String>()
                if (locationsJson != null)
                    // The keys of the "states" object are the state names. Their values, the city
                    // arrays, are left for getAllCities.
                    states.addAll(
                        locationsJson!![countryIndex].asJsonObject["states"].asJsonObject.keySet().toList()
                    )
                // Reached when the lookup succeeds, or with an empty list when locationsJson is
                // null.
                return states
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Fallback after a logged exception, so callers always get a list rather than a throw.
            return ArrayList()
        }

        /**
         * Returns the city names of one state. stateName must exactly match a key returned by
         * getAllStates for the same countryIndex. Otherwise the map lookup yields null, the
         * following call throws, and the result stays empty.
         */
        fun getAllCities(countryIndex: Int, stateName: String): ArrayList<String> {
            // Created outside the try, so if the loop fails partway the names added before the
            // failure are still returned.
            val cities = arrayListOf<String>()
            try {
                if (locationsJson != null) {
                    // Chains the country, "states" object and state entry, and requires the
                    // state's value to be a JSON array. Any other shape throws here and is caught
                    // below.
                    val cs = locationsJson!![countryIndex].asJsonObject["states"].asJsonObject[stateName].asJsonArray
                    cs.forEach {
                        // asString throws on a non-primitive element, which ends the loop early
                        // and leaves only the cities before it.
                        cities.add(it.asString)
                    }
                }
            } catch (ex: Exception) { ex.printStackTrace() }

            return cities
        }
    }

    /**
     * The order of steps matters. Libraries are initialized first so that later steps and the
     * first activity can use them, and the lifecycle callbacks are registered before any activity
     * exists, so the very first start is counted.
     */
    override fun onCreate() {
        super.onCreate()

        // Loads the time-zone data that the backported date-time classes need before any of them
        // are used.
        AndroidThreeTen.init(this)
        // Must come before any Realm instance is opened anywhere in the app.
        Realm.init(this)
        // Set before initializeSystem, so the network and other setup that follow can already read
        // it.
        AccountObject.context = this

        // The SDK is initialized before activating app events, which use it. On a device the SDK's
        // FacebookInitProvider runs sdkInitialize before onCreate; where no provider starts (the JVM
        // host), this call does it, and it does nothing once the provider has.
        FacebookSdk.sdkInitialize(applicationContext)
        // Completes SDK setup right away, so the following activateApp call finds it ready.
        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(this)

        // Counts started activities to post foreground/background events, ignoring configuration changes
        registerActivityLifecycleCallbacks(object: Application.ActivityLifecycleCallbacks {
            // Pause and resume are not used; visibility is judged from start and stop, which
            // bracket the time an activity is on screen.
            override fun onActivityPaused(activity: Activity?) {}

            override fun onActivityResumed(activity: Activity?) {}

            // Counting starts rather than resumes means a dialog-style activity on top of another
            // does not count as leaving the app.
            override fun onActivityStarted(activity: Activity?) {
                // Posts only when the count goes from 0 to 1. Going from A to B starts B (count 2)
                // before A stops (count 1), so neither step posts. After a rotation the flag set
                // by the stop is still true, so the recreated activity's start raises the count
                // back to 1 without a foreground event.
                if (++activityReferences == 1 && !isActivityChangingConfigurations)
                    KBus.post(OnForegroundEvent())
            }

            override fun onActivityDestroyed(activity: Activity?) {}

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

            // Runs when an activity leaves the screen. Its changing-configurations flag tells a
            // recreation apart from a real exit.
            override fun onActivityStopped(activity: Activity?) {
                // Read from the activity that is stopping and kept until the next stop. That is
                // why it can suppress the matching foreground post in onActivityStarted. A null
                // activity counts as not changing.
                isActivityChangingConfigurations = activity?.isChangingConfigurations ?: false
                // Posts only when the last started activity stops for a reason other than a
                // configuration change. A rotation drops the count to 0 with the flag true, so no
                // background event is sent.
                if (--activityReferences == 0 && !isActivityChangingConfigurations)
                    KBus.post(OnBackgroundEvent())
            }

            // The only place curActivity is assigned in this class.
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                curActivity = activity
            }
        })
        // Runs after the callbacks are registered and in the same onCreate call, so this setup
        // finishes on the main thread before the first activity is created.
        initializeSystem()
    }

    /**
     * Number of activities between onStart and onStop. It starts at 0 for the first launch and is
     * changed only by the lifecycle callbacks above.
     */
    private var activityReferences = 0
    /**
     * Whether the most recent stop was part of a configuration change. It is false until the first
     * stop.
     */
    private var isActivityChangingConfigurations = false

    /**
     * Networking comes first. The asset parse and the Gson setup that follow do not depend on each
     * other in this class.
     */
    private fun initializeSystem() {
        NetworkManager.setupNetwork()
        // Blocks the main thread while the whole location file is read and parsed, and runs only
        // once per process.
        setupLocationFile()
        setupGsonAdapter()
    }

    /**
     * Loads the bundled location file into locationsJson. Any failure is logged and leaves
     * locationsJson null, so the lookups in the companion fall back to empty lists.
     */
    private fun setupLocationFile() {
        try {
            val inputSteam = assets.open("countries+states+cities.json")
            // The buffer is sized from what the stream reports as available, and the file is then
            // read with a single call.
            val size = inputSteam.available()
            val buffer = ByteArray(size)
            // The bytes are decoded as UTF-8 below, so the asset must be stored in that encoding
            // for names with non-ASCII letters to come out right.
            inputSteam.read(buffer)
            inputSteam.close()
            val json = String(buffer, Charsets.UTF_8)
            // The top level must be a JSON array. An object or bad JSON throws here, and the catch
            // leaves locationsJson unchanged.
            locationsJson = JsonParser().parse(json).asJsonArray
        } catch (ex: Exception) { ex.printStackTrace() }
    }

    /**
     * Builds the shared GsonBuilder. For each model class a deserializer is registered first and a
     * serializer later, as separate registrations. Gson's tree adapters hand the direction they
     * lack on to the next matching registration, so one class can be read with its deserializer
     * and written with its serializer.
     */
    private fun setupGsonAdapter() {
        val mb = GsonBuilder()
                .serializeNulls()
                .setExclusionStrategies(object: ExclusionStrategy {
                    // Skips fields declared by RealmObject itself and by Date. Fields inherited
                    // from the Realm base class therefore never appear in JSON, while subclass
                    // fields are kept.
                    override fun shouldSkipField(f: FieldAttributes?): Boolean = f?.declaringClass == RealmObject::class.java || f?.declaringClass == Date::class.java
                    // Returning false here means no whole class is excluded; filtering is done
                    // field by field only.
                    override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
                })
                .registerTypeAdapter(CompanyStaff::class.java, CompanyStaff.CompanyStaffDeserializer())
                .registerTypeAdapter(Shop::class.java, Shop.ShopDeserializer())
                .registerTypeAdapter(Company::class.java, Company.CompanyDeserializer())
                .registerTypeAdapter(CompanyDiscount::class.java, CompanyDiscount.CompanyDiscountDeserializer())
                .registerTypeAdapter(CompanyDiscountC1::class.java, CompanyDiscountC1.CompanyDiscountC1Deserializer())
                .registerTypeAdapter(CompanyDiscountC2::class.java, CompanyDiscountC2.CompanyDiscountC2Deserializer())
                .registerTypeAdapter(CompanyDiscountC3::class.java, CompanyDiscountC3.CompanyDiscountC3Deserializer())
                .registerTypeAdapter(CompanyDiscountC4::class.java, CompanyDiscountC4.CompanyDiscountC4Deserializer())
                .registerTypeAdapter(CompanyDiscountC5::class.java, CompanyDiscountC5.CompanyDiscountC5Deserializer())
                .registerTypeAdapter(CompanyDiscountC5InvolveMembership::class.java, CompanyDiscountC5InvolveMembership.CompanyDiscountC5InvolveMembershipDeserializer())
                .registerTypeAdapter(CompanyDiscountC6::class.java, CompanyDiscountC6.CompanyDiscountC6Deserializer())
                .registerTypeAdapter(CompanyDiscountC9::class.java, CompanyDiscountC9.CompanyDiscountC9Deserializer())
                .registerTypeAdapter(CompanyVoucher::class.java, CompanyVoucher.CompanyVoucherDeserializer())
                .registerTypeAdapter(CompanyVoucherC1::class.java, CompanyVoucherC1.CompanyVoucherC1Deserializer())
                .registerTypeAdapter(CompanyVoucherC2::class.java, CompanyVoucherC2.CompanyVoucherC2Deserializer())
                .registerTypeAdapter(CompanyVoucherC3::class.java, CompanyVoucherC3.CompanyVoucherC3Deserializer())
                .registerTypeAdapter(CompanyVoucherC4::class.java, CompanyVoucherC4.CompanyVoucherC4Deserializer())
                .registerTypeAdapter(CompanyVoucherC5::class.java, CompanyVoucherC5.CompanyVoucherC5Deserializer())
                .registerTypeAdapter(CompanyVoucherC5InvolveMembership::class.java, CompanyVoucherC5InvolveMembership.CompanyVoucherC5InvolveMembershipDeserializer())
                .registerTypeAdapter(CompanyVoucherC6::class.java, CompanyVoucherC6.CompanyVoucherC6Deserializer())
                .registerTypeAdapter(CompanyVoucherC9::class.java, CompanyVoucherC9.CompanyVoucherC9Deserializer())
                .registerTypeAdapter(ShopDiscount::class.java, ShopDiscount.ShopDiscountDeserializer())
                .registerTypeAdapter(ShopDiscountC1::class.java, ShopDiscountC1.ShopDiscountC1Deserializer())
                .registerTypeAdapter(ShopDiscountC2::class.java, ShopDiscountC2.ShopDiscountC2Deserializer())
                .registerTypeAdapter(ShopDiscountC3::class.java, ShopDiscountC3.ShopDiscountC3Deserializer())
                .registerTypeAdapter(ShopDiscountC4::class.java, ShopDiscountC4.ShopDiscountC4Deserializer())
                .registerTypeAdapter(ShopDiscountC5::class.java, ShopDiscountC5.ShopDiscountC5Deserializer())
                .registerTypeAdapter(ShopDiscountC5InvolveMembership::class.java, ShopDiscountC5InvolveMembership.ShopDiscountC5InvolveMembershipDeserializer())
                .registerTypeAdapter(ShopDiscountC6::class.java, ShopDiscountC6.ShopDiscountC6Deserializer())
                .registerTypeAdapter(ShopDiscountC9::class.java, ShopDiscountC9.ShopDiscountC9Deserializer())
                .registerTypeAdapter(ShopDiscountRecord::class.java, ShopDiscountRecord.ShopDiscountRecordDeserializer())
                .registerTypeAdapter(ShopVoucher::class.java, ShopVoucher.ShopVoucherDeserializer())
                .registerTypeAdapter(ShopVoucherC1::class.java, ShopVoucherC1.ShopVoucherC1Deserializer())
                .registerTypeAdapter(ShopVoucherC2::class.java, ShopVoucherC2.ShopVoucherC2Deserializer())
                .registerTypeAdapter(ShopVoucherC3::class.java, ShopVoucherC3.ShopVoucherC3Deserializer())
                .registerTypeAdapter(ShopVoucherC4::class.java, ShopVoucherC4.ShopVoucherC4Deserializer())
                .registerTypeAdapter(ShopVoucherC5::class.java, ShopVoucherC5.ShopVoucherC5Deserializer())
                .registerTypeAdapter(ShopVoucherC5InvolveMembership::class.java, ShopVoucherC5InvolveMembership.ShopVoucherC5InvolveMembershipDeserializer())
                .registerTypeAdapter(ShopVoucherC6::class.java, ShopVoucherC6.ShopVoucherC6Deserializer())
                .registerTypeAdapter(ShopVoucherC9::class.java, ShopVoucherC9.ShopVoucherC9Deserializer())
                .registerTypeAdapter(ShopVoucherCode::class.java, ShopVoucherCode.ShopVoucherCodeDeserializer())
                .registerTypeAdapter(ShopVoucherRecord::class.java, ShopVoucherRecord.ShopVoucherRecordDeserializer())
                .registerTypeAdapter(ActivityLog::class.java, ActivityLog.ActivityLogDeserializer())
                .registerTypeAdapter(AddressDelivery::class.java, AddressDelivery.AddressDeliveryDeserializer())
                .registerTypeAdapter(CompanyInventory::class.java, CompanyInventory.CompanyInventoryDeserializer())
                .registerTypeAdapter(CompanyMembership::class.java, CompanyMembership.CompanyMembershipDeserializer())
                .registerTypeAdapter(CompanyStaff::class.java, CompanyStaff.CompanyStaffDeserializer())
                .registerTypeAdapter(CompanyStaffAttendance::class.java, CompanyStaffAttendance.CompanyStaffAttendanceDeserializer())
                .registerTypeAdapter(CompanyStaffTransaction::class.java, CompanyStaffTransaction.CompanyStaffTransactionDeserializer())
                .registerTypeAdapter(CompanyStaffTransfer::class.java, CompanyStaffTransfer.CompanyStaffTransferDeserializer())
                .registerTypeAdapter(ShopAd::class.java, ShopAd.ShopAdDeserializer())
                .registerTypeAdapter(ShopAnnouncement::class.java, ShopAnnouncement.ShopAnnouncementDeserializer())
                .registerTypeAdapter(ShopBackupHistory::class.java, ShopBackupHistory.ShopBackupHistoryDeserializer())
                .registerTypeAdapter(ShopBackupScheduler::class.java, ShopBackupScheduler.ShopBackupSchedulerDeserializer())
                .registerTypeAdapter(ShopBankAccount::class.java, ShopBankAccount.ShopBankAccountDeserializer())
                .registerTypeAdapter(ShopBooking::class.java, ShopBooking.ShopBookingDeserializer())
                .registerTypeAdapter(ShopBookingTransaction::class.java, ShopBookingTransaction.ShopBookingTransactionDeserializer())
                .registerTypeAdapter(ShopCashDrawer::class.java, ShopCashDrawer.ShopCashDrawerDeserializer())
                .registerTypeAdapter(ShopCashDrawerStatement::class.java, ShopCashDrawerStatement.ShopCashDrawerStatementDeserializer())
                .registerTypeAdapter(ShopCustomerReview::class.java, ShopCustomerReview.ShopCustomerReviewDeserializer())
                .registerTypeAdapter(ShopEvent::class.java, ShopEvent.ShopEventDeserializer())
                .registerTypeAdapter(ShopEventHistory::class.java, ShopEventHistory.ShopEventHistoryDeserializer())
                .registerTypeAdapter(ShopFeatureMenu::class.java, ShopFeatureMenu.ShopFeatureMenuDeserializer())
                .registerTypeAdapter(ShopInventory::class.java, ShopInventory.ShopInventoryDeserializer())
                .registerTypeAdapter(ShopInventoryCategory::class.java, ShopInventoryCategory.ShopInventoryCategoryDeserializer())
                .registerTypeAdapter(ShopInventoryHistory::class.java, ShopInventoryHistory.ShopInventoryHistoryDeserializer())
                .registerTypeAdapter(ShopInventoryRecord::class.java, ShopInventoryRecord.ShopInventoryRecordDeserializer())
                .registerTypeAdapter(ShopItemType::class.java, ShopItemType.ShopItemTypeDeserializer())
                .registerTypeAdapter(ShopLeaveApplication::class.java, ShopLeaveApplication.ShopLeaveApplicationDeserializer())
                .registerTypeAdapter(ShopMembership::class.java, ShopMembership.ShopMembershipDeserializer())
                .registerTypeAdapter(ShopMenu::class.java, ShopMenu.ShopMenuDeserializer())
                .registerTypeAdapter(ShopMenuCustomerReview::class.java, ShopMenuCustomerReview.ShopMenuCustomerReviewDeserializer())
                .registerTypeAdapter(ShopMenuOption::class.java, ShopMenuOption.ShopMenuOptionDeserializer())
                .registerTypeAdapter(ShopMenuPreference::class.java, ShopMenuPreference.ShopMenuPreferenceDeserializer())
                .registerTypeAdapter(ShopMenuReview::class.java, ShopMenuReview.ShopMenuReviewDeserializer())
                .registerTypeAdapter(ShopMenuTag::class.java, ShopMenuTag.ShopMenuTagDeserializer())
                .registerTypeAdapter(ShopMenuType::class.java, ShopMenuType.ShopMenuTypeDeserializer())
                .registerTypeAdapter(ShopInventoryRecord::class.java, ShopInventoryRecord.ShopInventoryRecordDeserializer())
                .registerTypeAdapter(ShopNote::class.java, ShopNote.ShopNoteDeserializer())
                .registerTypeAdapter(ShopNotification::class.java, ShopNotification.ShopNotificationDeserializer())
                .registerTypeAdapter(ShopOption::class.java, ShopOption.ShopOptionDeserializer())
                .registerTypeAdapter(ShopOrder::class.java, ShopOrder.ShopOrderDeserializer())
                .registerTypeAdapter(ShopOrderMembership::class.java, ShopOrderMembership.ShopOrderMembershipDeserializer())
                .registerTypeAdapter(ShopOrderMenu::class.java, ShopOrderMenu.ShopOrderMenuDeserializer())
                .registerTypeAdapter(ShopOrderMenuOption::class.java, ShopOrderMenuOption.ShopOrderMenuOptionDeserializer())
                .registerTypeAdapter(ShopOrderMenuPreference::class.java, ShopOrderMenuPreference.ShopOrderMenuPreferenceDeserializer())
                .registerTypeAdapter(ShopOrderSet::class.java, ShopOrderSet.ShopOrderSetDeserializer())
                .registerTypeAdapter(ShopOrderSetMenu::class.java, ShopOrderSetMenu.ShopOrderSetMenuDeserializer())
                .registerTypeAdapter(ShopOrderSetMenuNote::class.java, ShopOrderSetMenuNote.ShopOrderSetMenuNoteDeserializer())
                .registerTypeAdapter(ShopOrderSetMenuPreference::class.java, ShopOrderSetMenuPreference.ShopOrderSetMenuPreferenceDeserializer())
                .registerTypeAdapter(ShopOrderSetSection::class.java, ShopOrderSetSection.ShopOrderSetSectionDeserializer())
                .registerTypeAdapter(ShopPaymentMethod::class.java, ShopPaymentMethod.ShopPaymentMethodDeserializer())
                .registerTypeAdapter(ShopPettyCashTransaction::class.java, ShopPettyCashTransaction.ShopPettyCashTransactionDeserializer())
                .registerTypeAdapter(ShopPreference::class.java, ShopPreference.ShopPreferenceDeserializer())
                .registerTypeAdapter(ShopPrinter::class.java, ShopPrinter.ShopPrinterDeserializer())
                .registerTypeAdapter(ShopQueue::class.java, ShopQueue.ShopQueueDeserializer())
                .registerTypeAdapter(ShopReceipt::class.java, ShopReceipt.ShopReceiptDeserializer())
                .registerTypeAdapter(ShopReceiptRefundDetail::class.java, ShopReceiptRefundDetail.ShopReceiptRefundDetailDeserializer())
                .registerTypeAdapter(ShopReportRecording::class.java, ShopReportRecording.ShopReportRecordingDeserializer())
                .registerTypeAdapter(ShopSafetyBox::class.java, ShopSafetyBox.ShopSafetyBoxDeserializer())
                .registerTypeAdapter(ShopSection::class.java, ShopSection.ShopSectionDeserializer())
                .registerTypeAdapter(ShopSetMenuSection::class.java, ShopSetMenuSection.ShopSetMenuSectionDeserializer())
                .registerTypeAdapter(ShopSetMenuSectionItem::class.java, ShopSetMenuSectionItem.ShopSetMenuSectionItemDeserializer())
                .registerTypeAdapter(ShopShift::class.java, ShopShift.ShopShiftDeserializer())
                .registerTypeAdapter(ShopStatement::class.java, ShopStatement.ShopStatementDeserializer())
                .registerTypeAdapter(ShopTable::class.java, ShopTable.ShopTableDeserializer())
                .registerTypeAdapter(ShopTableCallRecord::class.java, ShopTableCallRecord.ShopTableCallRecordDeserializer())
                .registerTypeAdapter(ShopTableHistory::class.java, ShopTableHistory.ShopTableHistoryDeserializer())
                .registerTypeAdapter(ShopTag::class.java, ShopTag.ShopTagDeserializer())
                .registerTypeAdapter(ShopTerminal::class.java, ShopTerminal.ShopTerminalDeserializer())
                .registerTypeAdapter(ShopTipsRecord::class.java, ShopTipsRecord.ShopTipsRecordDeserializer())
                .registerTypeAdapter(ShopTransfer::class.java, ShopTransfer.ShopTransferDeserializer())
                .registerTypeAdapter(ShopUserMembership::class.java, ShopUserMembership.ShopUserMembershipDeserializer())
                .registerTypeAdapter(ShopUserMembershipCreditRecord::class.java, ShopUserMembershipCreditRecord.ShopUserMembershipCreditRecordDeserializer())
                .registerTypeAdapter(ShopUserMembershipPointRecord::class.java, ShopUserMembershipPointRecord.ShopUserMembershipPointRecordDeserializer())
                .registerTypeAdapter(ShopWorkstation::class.java, ShopWorkstation.ShopWorkstationDeserializer())
                .registerTypeAdapter(CompanyStaff::class.java, CompanyStaff.CompanyStaffSerializer())
                .registerTypeAdapter(Shop::class.java, Shop.ShopSerializer())
                .registerTypeAdapter(Company::class.java, Company.CompanySerializer())
                .registerTypeAdapter(CompanyDiscount::class.java, CompanyDiscount.CompanyDiscountSerializer())
                .registerTypeAdapter(CompanyDiscountC1::class.java, CompanyDiscountC1.CompanyDiscountC1Serializer())
                .registerTypeAdapter(CompanyDiscountC2::class.java, CompanyDiscountC2.CompanyDiscountC2Serializer())
                .registerTypeAdapter(CompanyDiscountC3::class.java, CompanyDiscountC3.CompanyDiscountC3Serializer())
                .registerTypeAdapter(CompanyDiscountC4::class.java, CompanyDiscountC4.CompanyDiscountC4Serializer())
                .registerTypeAdapter(CompanyDiscountC5::class.java, CompanyDiscountC5.CompanyDiscountC5Serializer())
                .registerTypeAdapter(CompanyDiscountC5InvolveMembership::class.java, CompanyDiscountC5InvolveMembership.CompanyDiscountC5InvolveMembershipSerializer())
                .registerTypeAdapter(CompanyDiscountC6::class.java, CompanyDiscountC6.CompanyDiscountC6Serializer())
                .registerTypeAdapter(CompanyDiscountC9::class.java, CompanyDiscountC9.CompanyDiscountC9Serializer())
                .registerTypeAdapter(CompanyVoucher::class.java, CompanyVoucher.CompanyVoucherSerializer())
                .registerTypeAdapter(CompanyVoucherC1::class.java, CompanyVoucherC1.CompanyVoucherC1Serializer())
                .registerTypeAdapter(CompanyVoucherC2::class.java, CompanyVoucherC2.CompanyVoucherC2Serializer())
                .registerTypeAdapter(CompanyVoucherC3::class.java, CompanyVoucherC3.CompanyVoucherC3Serializer())
                .registerTypeAdapter(CompanyVoucherC4::class.java, CompanyVoucherC4.CompanyVoucherC4Serializer())
                .registerTypeAdapter(CompanyVoucherC5::class.java, CompanyVoucherC5.CompanyVoucherC5Serializer())
                .registerTypeAdapter(CompanyVoucherC5InvolveMembership::class.java, CompanyVoucherC5InvolveMembership.CompanyVoucherC5InvolveMembershipSerializer())
                .registerTypeAdapter(CompanyVoucherC6::class.java, CompanyVoucherC6.CompanyVoucherC6Serializer())
                .registerTypeAdapter(CompanyVoucherC9::class.java, CompanyVoucherC9.CompanyVoucherC9Serializer())
                .registerTypeAdapter(ShopDiscount::class.java, ShopDiscount.ShopDiscountSerializer())
                .registerTypeAdapter(ShopDiscountC1::class.java, ShopDiscountC1.ShopDiscountC1Serializer())
                .registerTypeAdapter(ShopDiscountC2::class.java, ShopDiscountC2.ShopDiscountC2Serializer())
                .registerTypeAdapter(ShopDiscountC3::class.java, ShopDiscountC3.ShopDiscountC3Serializer())
                .registerTypeAdapter(ShopDiscountC4::class.java, ShopDiscountC4.ShopDiscountC4Serializer())
                .registerTypeAdapter(ShopDiscountC5::class.java, ShopDiscountC5.ShopDiscountC5Serializer())
                .registerTypeAdapter(ShopDiscountC5InvolveMembership::class.java, ShopDiscountC5InvolveMembership.ShopDiscountC5InvolveMembershipSerializer())
                .registerTypeAdapter(ShopDiscountC6::class.java, ShopDiscountC6.ShopDiscountC6Serializer())
                .registerTypeAdapter(ShopDiscountC9::class.java, ShopDiscountC9.ShopDiscountC9Serializer())
                .registerTypeAdapter(ShopDiscountRecord::class.java, ShopDiscountRecord.ShopDiscountRecordSerializer())
                .registerTypeAdapter(ShopVoucher::class.java, ShopVoucher.ShopVoucherSerializer())
                .registerTypeAdapter(ShopVoucherC1::class.java, ShopVoucherC1.ShopVoucherC1Serializer())
                .registerTypeAdapter(ShopVoucherC2::class.java, ShopVoucherC2.ShopVoucherC2Serializer())
                .registerTypeAdapter(ShopVoucherC3::class.java, ShopVoucherC3.ShopVoucherC3Serializer())
                .registerTypeAdapter(ShopVoucherC4::class.java, ShopVoucherC4.ShopVoucherC4Serializer())
                .registerTypeAdapter(ShopVoucherC5::class.java, ShopVoucherC5.ShopVoucherC5Serializer())
                .registerTypeAdapter(ShopVoucherC5InvolveMembership::class.java, ShopVoucherC5InvolveMembership.ShopVoucherC5InvolveMembershipSerializer())
                .registerTypeAdapter(ShopVoucherC6::class.java, ShopVoucherC6.ShopVoucherC6Serializer())
                .registerTypeAdapter(ShopVoucherC9::class.java, ShopVoucherC9.ShopVoucherC9Serializer())
                .registerTypeAdapter(ShopVoucherCode::class.java, ShopVoucherCode.ShopVoucherCodeSerializer())
                .registerTypeAdapter(ShopVoucherRecord::class.java, ShopVoucherRecord.ShopVoucherRecordSerializer())
                .registerTypeAdapter(ActivityLog::class.java, ActivityLog.ActivityLogSerializer())
                .registerTypeAdapter(AddressDelivery::class.java, AddressDelivery.AddressDeliverySerializer())
                .registerTypeAdapter(CompanyInventory::class.java, CompanyInventory.CompanyInventorySerializer())
                .registerTypeAdapter(CompanyMembership::class.java, CompanyMembership.CompanyMembershipSerializer())
                .registerTypeAdapter(CompanyStaff::class.java, CompanyStaff.CompanyStaffSerializer())
                .registerTypeAdapter(CompanyStaffAttendance::class.java, CompanyStaffAttendance.CompanyStaffAttendanceSerializer())
                .registerTypeAdapter(CompanyStaffTransaction::class.java, CompanyStaffTransaction.CompanyStaffTransactionSerializer())
                .registerTypeAdapter(CompanyStaffTransfer::class.java, CompanyStaffTransfer.CompanyStaffTransferSerializer())
                .registerTypeAdapter(ShopAd::class.java, ShopAd.ShopAdSerializer())
                .registerTypeAdapter(ShopAnnouncement::class.java, ShopAnnouncement.ShopAnnouncementSerializer())
                .registerTypeAdapter(ShopBackupHistory::class.java, ShopBackupHistory.ShopBackupHistorySerializer())
                .registerTypeAdapter(ShopBackupScheduler::class.java, ShopBackupScheduler.ShopBackupSchedulerSerializer())
                .registerTypeAdapter(ShopBankAccount::class.java, ShopBankAccount.ShopBankAccountSerializer())
                .registerTypeAdapter(ShopBooking::class.java, ShopBooking.ShopBookingSerializer())
                .registerTypeAdapter(ShopBookingTransaction::class.java, ShopBookingTransaction.ShopBookingTransactionSerializer())
                .registerTypeAdapter(ShopCashDrawer::class.java, ShopCashDrawer.ShopCashDrawerSerializer())
                .registerTypeAdapter(ShopCashDrawerStatement::class.java, ShopCashDrawerStatement.ShopCashDrawerStatementSerializer())
                .registerTypeAdapter(ShopCustomerReview::class.java, ShopCustomerReview.ShopCustomerReviewSerializer())
                .registerTypeAdapter(ShopEvent::class.java, ShopEvent.ShopEventSerializer())
                .registerTypeAdapter(ShopEventHistory::class.java, ShopEventHistory.ShopEventHistorySerializer())
                .registerTypeAdapter(ShopFeatureMenu::class.java, ShopFeatureMenu.ShopFeatureMenuSerializer())
                .registerTypeAdapter(ShopInventory::class.java, ShopInventory.ShopInventorySerializer())
                .registerTypeAdapter(ShopInventoryCategory::class.java, ShopInventoryCategory.ShopInventoryCategorySerializer())
                .registerTypeAdapter(ShopInventoryHistory::class.java, ShopInventoryHistory.ShopInventoryHistorySerializer())
                .registerTypeAdapter(ShopInventoryRecord::class.java, ShopInventoryRecord.ShopInventoryRecordSerializer())
                .registerTypeAdapter(ShopItemType::class.java, ShopItemType.ShopItemTypeSerializer())
                .registerTypeAdapter(ShopLeaveApplication::class.java, ShopLeaveApplication.ShopLeaveApplicationSerializer())
                .registerTypeAdapter(ShopMembership::class.java, ShopMembership.ShopMembershipSerializer())
                .registerTypeAdapter(ShopMenu::class.java, ShopMenu.ShopMenuSerializer())
                .registerTypeAdapter(ShopMenuCustomerReview::class.java, ShopMenuCustomerReview.ShopMenuCustomerReviewSerializer())
                .registerTypeAdapter(ShopMenuOption::class.java, ShopMenuOption.ShopMenuOptionSerializer())
                .registerTypeAdapter(ShopMenuPreference::class.java, ShopMenuPreference.ShopMenuPreferenceSerializer())
                .registerTypeAdapter(ShopMenuReview::class.java, ShopMenuReview.ShopMenuReviewSerializer())
                .registerTypeAdapter(ShopMenuTag::class.java, ShopMenuTag.ShopMenuTagSerializer())
                .registerTypeAdapter(ShopMenuType::class.java, ShopMenuType.ShopMenuTypeSerializer())
                .registerTypeAdapter(ShopInventoryRecord::class.java, ShopInventoryRecord.ShopInventoryRecordSerializer())
                .registerTypeAdapter(ShopNote::class.java, ShopNote.ShopNoteSerializer())
                .registerTypeAdapter(ShopNotification::class.java, ShopNotification.ShopNotificationSerializer())
                .registerTypeAdapter(ShopOption::class.java, ShopOption.ShopOptionSerializer())
                .registerTypeAdapter(ShopOrder::class.java, ShopOrder.ShopOrderSerializer())
                .registerTypeAdapter(ShopOrderMembership::class.java, ShopOrderMembership.ShopOrderMembershipSerializer())
                .registerTypeAdapter(ShopOrderMenu::class.java, ShopOrderMenu.ShopOrderMenuSerializer())
                .registerTypeAdapter(ShopOrderMenuOption::class.java, ShopOrderMenuOption.ShopOrderMenuOptionSerializer())
                .registerTypeAdapter(ShopOrderMenuPreference::class.java, ShopOrderMenuPreference.ShopOrderMenuPreferenceSerializer())
                .registerTypeAdapter(ShopOrderSet::class.java, ShopOrderSet.ShopOrderSetSerializer())
                .registerTypeAdapter(ShopOrderSetMenu::class.java, ShopOrderSetMenu.ShopOrderSetMenuSerializer())
                .registerTypeAdapter(ShopOrderSetMenuNote::class.java, ShopOrderSetMenuNote.ShopOrderSetMenuNoteSerializer())
                .registerTypeAdapter(ShopOrderSetMenuPreference::class.java, ShopOrderSetMenuPreference.ShopOrderSetMenuPreferenceSerializer())
                .registerTypeAdapter(ShopOrderSetSection::class.java, ShopOrderSetSection.ShopOrderSetSectionSerializer())
                .registerTypeAdapter(ShopPaymentMethod::class.java, ShopPaymentMethod.ShopPaymentMethodSerializer())
                .registerTypeAdapter(ShopPettyCashTransaction::class.java, ShopPettyCashTransaction.ShopPettyCashTransactionSerializer())
                .registerTypeAdapter(ShopPreference::class.java, ShopPreference.ShopPreferenceSerializer())
                .registerTypeAdapter(ShopPrinter::class.java, ShopPrinter.ShopPrinterSerializer())
                .registerTypeAdapter(ShopQueue::class.java, ShopQueue.ShopQueueSerializer())
                .registerTypeAdapter(ShopReceipt::class.java, ShopReceipt.ShopReceiptSerializer())
                .registerTypeAdapter(ShopReceiptRefundDetail::class.java, ShopReceiptRefundDetail.ShopReceiptRefundDetailSerializer())
                .registerTypeAdapter(ShopReportRecording::class.java, ShopReportRecording.ShopReportRecordingSerializer())
                .registerTypeAdapter(ShopSafetyBox::class.java, ShopSafetyBox.ShopSafetyBoxSerializer())
                .registerTypeAdapter(ShopSection::class.java, ShopSection.ShopSectionSerializer())
                .registerTypeAdapter(ShopSetMenuSection::class.java, ShopSetMenuSection.ShopSetMenuSectionSerializer())
                .registerTypeAdapter(ShopSetMenuSectionItem::class.java, ShopSetMenuSectionItem.ShopSetMenuSectionItemSerializer())
                .registerTypeAdapter(ShopShift::class.java, ShopShift.ShopShiftSerializer())
                .registerTypeAdapter(ShopStatement::class.java, ShopStatement.ShopStatementSerializer())
                .registerTypeAdapter(ShopTable::class.java, ShopTable.ShopTableSerializer())
                .registerTypeAdapter(ShopTableCallRecord::class.java, ShopTableCallRecord.ShopTableCallRecordSerializer())
                .registerTypeAdapter(ShopTableHistory::class.java, ShopTableHistory.ShopTableHistorySerializer())
                .registerTypeAdapter(ShopTag::class.java, ShopTag.ShopTagSerializer())
                .registerTypeAdapter(ShopTerminal::class.java, ShopTerminal.ShopTerminalSerializer())
                .registerTypeAdapter(ShopTipsRecord::class.java, ShopTipsRecord.ShopTipsRecordSerializer())
                .registerTypeAdapter(ShopTransfer::class.java, ShopTransfer.ShopTransferSerializer())
                .registerTypeAdapter(ShopUserMembership::class.java, ShopUserMembership.ShopUserMembershipSerializer())
                .registerTypeAdapter(ShopUserMembershipCreditRecord::class.java, ShopUserMembershipCreditRecord.ShopUserMembershipCreditRecordSerializer())
                .registerTypeAdapter(ShopUserMembershipPointRecord::class.java, ShopUserMembershipPointRecord.ShopUserMembershipPointRecordSerializer())
                .registerTypeAdapter(ShopWorkstation::class.java, ShopWorkstation.ShopWorkstationSerializer())
                .setDateFormat(defaultDateTimeFormat)
        // Replaces the initial plain builder. Code that called create() before this point got a
        // Gson without any of these settings.
        appGson = mb
    }
}
