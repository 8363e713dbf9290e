/*
 * Stores one staff record in Realm under a local primary key `id`, with `cid` holding the
 * server-side id, and converts it to and from JSON. The two deserializers first parse the payload
 * with the shared `Methods.gson`. When the payload has no "cid" they treat its `id` as the server
 * id, reuse the local id of a stored row with that `cid`, or take a fresh one from `incrementID`.
 * Both then turn a bare `shop_id` into a `shop_cid`/`shop_id` pair through `Shop.getObjectWith`.
 * The `RealmInterface` overrides describe how this row links to its parent `Shop` and to ten child
 * tables, by parallel arrays of classes, values and column names. `localId` and `defaultLocalId`
 * are process-wide counters, shared by every caller of `incrementID`.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.realm.utilities.DownTableIdPairInfo
import com.prironix.POSERVA.realm.utilities.IdPair
import com.prironix.POSERVA.realm.utilities.ParentTableCidInfo
import com.prironix.POSERVA.realm.utilities.ParentTableInfo
import com.prironix.POSERVA.realm.utilities.RealmInterface
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

/**
 * Realm needs the empty primary constructor to create managed instances; the secondary constructor
 * is for building objects by hand.
 */
open class CompanyStaff(): RealmObject(), RealmInterface{
    constructor(
            _id: Int = 0,
            _cid: Int = 0,
            _userName: String = "",
            _password: String = "",
            _fullname: String = "",
            _nickname: String = "",
            _email: String = "",
            _type_staff: Int = 0,
            _plan_id: Int = 0,
            _plan_cid: Int = 0,
            _shop_id: Int = 0,
            _shop_cid: Int = 0,
            _contact_no: String = "",
            _remember_token: String = "",
            _api_token: String = "",
            _filled_bizInfo: Int = 0,
            _filled_branchType: Int = 0,
            _filled_branchInfo: Int = 0,
            _register_from: String = "",
            _profile_logo: String = "",
            _profile_logo_local: String = "",
            _created_at: Date? = null,
            _updated_at: Date? = null,
            _last_login: Date? = null,
            _status: Int = 0,
            _att_status: Int = 0,
            _sex: Int = 0,
            _ic: String = "",
            _passcode: String = "",
            _access_control: String = "",
            _last_day: Date? = null,
            _first_day: Date? = null,
            _date_of_birth: Date? = null,
            _marital_status: Int = 0,
            _employee_no: String = "",
            _basic_salary: Double = 0.0,
            _epf_no: String = "",
            _income_tax_no: String = "",
            _add1: String = "",
            _add2: String = "",
            _add3: String = "",
            _city: String = "",
            _postcode: String = "",
            _country: String = "",
            _state: String = "",
            _phone_country_code: String = "",
            _phone_dial_code: String = "",
            _phone_country_name: String = "",
            _contract_staff: Int = 0,
            _staff_calendar_settings: String = "",
            _staff_shop_calendar_settings: String = "",
            _staff_privilege: String = "",
            _deleted_at: Date? = null,
            _category: Int = 0,
            _staff_category: String = "",
            _age: Int = 0,
            _staff_balance: Double = 0.0,
            _counter_id: Int = 0,
            _google_id: String = "",
            _facebook_id: String = "",
            _apple_id: String = "",
            _staff_dashboard_settings: String = "",
            _staff_notification_settings: String = "",
            _direct_access_token: String? = "",
            _last_notify: Date? = null
    ) : this(){
        // Copies each argument into its property. Each default matches the property's own
        // initialiser, so an omitted argument leaves the same value the no-arg constructor gives.
        id = _id
        cid = _cid
        userName = _userName
        password = _password
        fullname = _fullname
        nickname = _nickname
        email = _email
        type_staff = _type_staff
        plan_id = _plan_id
        plan_cid = _plan_cid
        shop_id = _shop_id
        shop_cid = _shop_cid
        contact_no = _contact_no
        remember_token = _remember_token
        api_token = _api_token
        filled_bizInfo = _filled_bizInfo
        filled_branchType = _filled_branchType
        filled_branchInfo = _filled_branchInfo
        register_from = _register_from
        profile_logo = _profile_logo
        profile_logo_local = _profile_logo_local
        created_at = _created_at
        updated_at = _updated_at
        last_login = _last_login
        status = _status
        att_status = _att_status
        sex = _sex
        ic = _ic
        passcode = _passcode
        access_control = _access_control
        last_day = _last_day
        first_day = _first_day
        date_of_birth = _date_of_birth
        marital_status = _marital_status
        employee_no = _employee_no
        basic_salary = _basic_salary
        epf_no = _epf_no
        income_tax_no = _income_tax_no
        add1 = _add1
        add2 = _add2
        add3 = _add3
        city = _city
        postcode = _postcode
        country = _country
        state = _state
        phone_country_code = _phone_country_code
        phone_dial_code = _phone_dial_code
        phone_country_name = _phone_country_name
        contract_staff = _contract_staff
        staff_calendar_settings = _staff_calendar_settings
        staff_shop_calendar_settings = _staff_shop_calendar_settings
        staff_privilege = _staff_privilege
        deleted_at = _deleted_at
        category = _category
        staff_category = _staff_category
        age = _age
        staff_balance = _staff_balance
        counter_id = _counter_id
        google_id = _google_id
        facebook_id = _facebook_id
        apple_id = _apple_id
        staff_dashboard_settings = _staff_dashboard_settings
        staff_notification_settings = _staff_notification_settings
        direct_access_token = _direct_access_token
        last_notify = _last_notify
    }

    /**
     * Local id within this device's Realm. The deserializers may replace the value that arrived in
     * JSON with a local one.
     */
    @PrimaryKey
    var id: Int = 0
    /**
     * Server-side id. When it is 0 the row has no server counterpart yet, and `getObjectWith(db,
     * 0)` will match such rows.
     */
    var cid: Int = 0
    var userName: String  = ""
    var password: String  = ""
    var fullname: String  = ""
    var nickname: String  = ""
    var email: String  = ""
    var type_staff: Int = 0
    var plan_id: Int = 0
    var plan_cid: Int = 0
    /**
     * `shop_id` ends up holding the local `Shop` id and `shop_cid` the server one, after the
     * deserializers remap them.
     */
    var shop_id: Int = 0
    var shop_cid: Int = 0
    var contact_no: String  = ""
    var remember_token: String  = ""
    var api_token: String  = ""
    var filled_bizInfo: Int = 0
    var filled_branchType: Int = 0
    var filled_branchInfo: Int = 0
    var register_from: String  = ""
    var profile_logo: String  = ""
    var profile_logo_local: String  = ""
    var created_at: Date? = null
    var updated_at: Date? = null
    var last_login: Date? = null
    var status: Int = 0
    var att_status: Int = 0
    var sex: Int = 0
    var ic: String  = ""
    var passcode: String  = ""
    var access_control: String  = ""
    var last_day: Date? = null
    var first_day: Date? = null
    var date_of_birth: Date? = null
    var marital_status: Int = 0
    var employee_no: String  = ""
    var basic_salary: Double = 0.0
    var epf_no: String  = ""
    var income_tax_no: String  = ""
    var add1: String  = ""
    var add2: String  = ""
    var add3: String  = ""
    var city: String  = ""
    var postcode: String  = ""
    var country: String  = ""
    var state: String  = ""
    var phone_country_code: String  = ""
    var phone_dial_code: String  = ""
    var phone_country_name: String  = ""
    var contract_staff: Int = 0
    var staff_calendar_settings: String  = ""
    var staff_shop_calendar_settings: String  = ""
    var staff_privilege: String  = ""
    var deleted_at: Date? = null
    var category: Int = 0
    var staff_category: String  = ""
    var age: Int = 0
    var staff_balance: Double = 0.0
    var counter_id: Int = 0
    var google_id: String  = ""
    var facebook_id: String  = ""
    var apple_id: String  = ""
    var staff_dashboard_settings: String  = ""
    var staff_notification_settings: String  = ""
    var direct_access_token: String?  = ""
    var last_notify: Date? = null

    /**
     * Pairs the local id with the server id, so generic sync code can handle any `RealmInterface`
     * row the same way.
     */
    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    /**
     * Only `cid` changes; the local primary key `id` stays as it is.
     */
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Finds rows by the local primary key, so at most one matches, and writes `newCid` into the
     * named Int column with a bulk `setInt`. Realm only allows this inside a write transaction on
     * `db`, and `columnName` must name an Int field such as "shop_cid".
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        val lists = db.where(this::class.java).equalTo("id", id).findAll()
        lists.setInt(columnName, newCid)
    }

    /**
     * The three arrays are read by index: `Shop` is the parent class, `shop_id` is this row's
     * local link to it, and "shop_cid" is the column to fill once the parent's server id is known.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(
                Shop::class.java
            ), arrayOf(
                shop_id
            ), arrayOf("shop_cid")
        )
    }

    /**
     * Mirror of `getParentTable`. It keys on the server value `shop_cid` and names "shop_id" as
     * the column to fill with the parent's local id.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
                arrayOf(
                    Shop::class.java
                ), arrayOf(
                    shop_cid
                ), arrayOf("shop_id")
        )
    }
    /**
     * Lists the ten child tables that point at a staff row. The id-column and cid-column arrays
     * run parallel to the class array, so entry i in all three belongs together: for example
     * `ActivityLog` uses "user_id"/"user_cid" while `Company` uses "staff_id"/"staff_cid". Adding
     * a child means adding one entry to each array at the same position.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(
                ActivityLog::class.java,
                AddressDelivery::class.java,
                Company::class.java,
                CompanyStaffAttendance::class.java,
                CompanyStaffTransaction::class.java,
                CompanyStaffTransfer::class.java,
                ShopBooking::class.java,
                ShopBookingTransaction::class.java,
                ShopCashDrawerStatement::class.java,
                ShopCustomerReview::class.java
            ), arrayOf(
                "user_id",
                "user_id",
                "staff_id",
                "staff_id",
                "staff_id",
                "staff_id",
                "staff_id",
                "staff_id",
                "staff_id",
                "user_id"
            ), arrayOf(
                "user_cid",
                "user_cid",
                "staff_cid",
                "staff_cid",
                "staff_cid",
                "staff_cid",
                "staff_cid",
                "staff_cid",
                "staff_cid",
                "user_cid"
            )
        )
    }

    /**
     * Turns a payload into a detached `CompanyStaff`, rewriting server ids as local ones against
     * the Realm from `RealmManager.getRealm()`.
     */
    class CompanyStaffDeserializer : JsonDeserializer<CompanyStaff> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CompanyStaff {

            // Parses all fields exactly as named in the JSON; the id remapping below is applied
            // afterwards to this unmanaged object.
            val staff = Methods.gson.fromJson<CompanyStaff>(
                json?.asJsonObject,
                CompanyStaff::class.java
            )

            // Without a "cid" the incoming id is the server id; map it to a local id
            if (json?.asJsonObject != null && !json?.asJsonObject!!.has("cid")) {
                // Example: payload {"id":57} with no "cid" gives cid = 57. If a stored row has cid
                // 57 and id 3, id becomes 3, so the later save updates that row. If no row has cid
                // 57, id becomes the next counter value. If no Realm is available, id stays 57.
                staff.cid = staff.id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val st = getObjectWith(db, staff.cid)
                    if (st != null) {
                        staff.id = st.id
                    } else {
                        staff.id = incrementID(db)
                    }
                } else {
                    staff.id = staff.cid
                }
            }

            // A zero `shop_cid` means the payload gave the server shop id in `shop_id`. Example:
            // shop_id 12 gives shop_cid 12. A local `Shop` with cid 12 and id 4 makes shop_id 4;
            // with no such shop, shop_id stays 12. A non-zero `shop_cid` leaves both fields
            // untouched.
            if (staff.shop_cid == 0) {
                staff.shop_cid = staff.shop_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val st = Shop.getObjectWith(db, staff.shop_cid)
                    if (st != null) {
                        staff.shop_id = st.id
                    } else {
                        staff.shop_id = staff.shop_cid
                    }
                } else {
                    staff.shop_id = staff.shop_cid
                }
            }

            return staff
        }
    }

    /**
     * Same remapping as `CompanyStaffDeserializer`, but the staff id is resolved against
     * `RealmManager.getDefaultRealm()`, used without a null check. The shop lookup still goes
     * through `getRealm()`.
     */
    class CompanyStaffDefaultRealmDeserializer : JsonDeserializer<CompanyStaff> {
        override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
        ): CompanyStaff {

            val staff = Methods.gson.fromJson<CompanyStaff>(
                    json?.asJsonObject,
                    CompanyStaff::class.java
            )

            // Payload without "cid": its id is the server id. The local id is reused from the
            // default Realm's row with that cid, or a new one comes from that Realm's counter.
            if (json?.asJsonObject != null && !json?.asJsonObject!!.has("cid")) {
                staff.cid = staff.id
                val db = RealmManager.getDefaultRealm()
                val st = getObjectWith(db, staff.cid)
                if (st != null) {
                    staff.id = st.id
                } else {
                    staff.id = incrementID(db)
                }
            } else {
                // With "cid" present, or with no JSON object at all, the local id is set equal to
                // cid. The other deserializer keeps the parsed id in this case.
                staff.id = staff.cid
            }

            if (staff.shop_cid == 0) {
                staff.shop_cid = staff.shop_id
                val db = RealmManager.getRealm()
                if (db != null) {
                    val st = Shop.getObjectWith(db, staff.shop_cid)
                    if (st != null) {
                        staff.shop_id = st.id
                    } else {
                        staff.shop_id = staff.shop_cid
                    }
                } else {
                    staff.shop_id = staff.shop_cid
                }
            }

            return staff
        }
    }

    /**
     * Builds one string of every field. `direct_access_token` is nullable, so it is printed
     * without quotes and may show as null.
     */
    override fun toString(): String {
        return "CompanyStaff(id=$id, cid=$cid, userName='$userName', password='$password', fullname='$fullname', nickname='$nickname', email='$email', type_staff=$type_staff, plan_id=$plan_id, plan_cid=$plan_cid, shop_id=$shop_id, shop_cid=$shop_cid, contact_no='$contact_no', remember_token='$remember_token', api_token='$api_token', filled_bizInfo=$filled_bizInfo, filled_branchType=$filled_branchType, filled_branchInfo=$filled_branchInfo, register_from='$register_from', profile_logo='$profile_logo', profile_logo_local='$profile_logo_local', created_at=$created_at, updated_at=$updated_at, last_login=$last_login, status=$status, att_status=$att_status, sex=$sex, ic='$ic', passcode='$passcode', access_control='$access_control', last_day=$last_day, first_day=$first_day, date_of_birth=$date_of_birth, marital_status=$marital_status, employee_no='$employee_no', basic_salary=$basic_salary, epf_no='$epf_no', income_tax_no='$income_tax_no', add1='$add1', add2='$add2', add3='$add3', city='$city', postcode='$postcode', country='$country', state='$state', phone_country_code='$phone_country_code', phone_dial_code='$phone_dial_code', phone_country_name='$phone_country_name', contract_staff=$contract_staff, staff_calendar_settings='$staff_calendar_settings', staff_shop_calendar_settings='$staff_shop_calendar_settings', staff_privilege='$staff_privilege', deleted_at=$deleted_at, category=$category, staff_category='$staff_category', age=$age, staff_balance=$staff_balance, counter_id=$counter_id, google_id='$google_id', facebook_id='$facebook_id', apple_id='$apple_id', staff_dashboard_settings='$staff_dashboard_settings', staff_notification_settings='$staff_notification_settings', direct_access_token=$direct_access_token, last_notify=$last_notify)"
    }

    /**
     * Writes the object back out as stored, through the shared Gson, with no reverse mapping. The
     * JSON therefore carries the local `id`, `shop_id` and the current `cid` values.
     */
    class CompanyStaffSerializer : JsonSerializer<CompanyStaff> {
        override fun serialize(
                src: CompanyStaff?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
        ): JsonElement {
            // Converts `src` through `Methods.gson.toJsonTree`, so the output has the same field
            // names that the deserializers read.
            val result: JsonElement = Methods.gson.toJsonTree(src)

            return result
        }
    }

    /**
     * The counters live on the companion, so they persist across instances and calls for the life
     * of the process.
     */
    companion object {
        /**
         * Last local id handed out for Realms whose file name lacks "default". A value of 0 means
         * it has not yet been seeded from the table.
         */
        var localId: Int = 0
        /**
         * Same role as `localId`, but for the Realm whose file name contains "default".
         */
        var defaultLocalId: Int = 0

        // The default realm and the other realms keep separate local id counters
        @Synchronized
        fun incrementID(db: Realm): Int {
            // The Realm's file name picks which counter to use. The first call seeds the counter
            // from the highest stored id, and later calls only increment it in memory. Example: if
            // the highest id is 41, calls return 42, then 43, and so on. An empty table gives 1.
            // `@Synchronized` locks the companion object, so concurrent callers get distinct
            // values.
            if(db.configuration.realmFileName.contains("default")){
                if(defaultLocalId == 0){
                    val last = db.where(CompanyStaff::class.java).sort("id", Sort.DESCENDING).findFirst()

                    if(last != null)
                        defaultLocalId = last.id
                }

                defaultLocalId++
                return defaultLocalId
            }else{
                // Seeding for the non-default counter, with the same query and increment rule as
                // the default branch.
                if(localId == 0){
                    val last = db.where(CompanyStaff::class.java).sort("id", Sort.DESCENDING).findFirst()

                    if(last != null)
                        localId = last.id
                }

                localId++
                return localId
            }
        }

        /**
         * Looks up a row by server id and returns the first match, or null if none matches. The
         * deserializers rely on this to decide between reusing a local id and allocating one.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyStaff? {
            return db.where(CompanyStaff::class.java).equalTo("cid", cid).findFirst()
        }
    }
}
