/*
 * Defines a receipt stored in Realm, where `id` is the local primary key and `cid` holds the
 * server's id. The same id/cid pairing is used for each parent reference. The companion hands out
 * local ids from a process-wide counter, seeded once from the highest stored `id`. It also finds a
 * stored receipt by its `cid`. The `RealmInterface` overrides describe parent and child tables as
 * arrays aligned by position, and they read or write the id/cid pairs. The nested deserializer
 * turns server JSON into local form by treating incoming ids as cids and resolving them against
 * stored rows. The nested serializer writes fields unchanged.
 */
package com.prironix.POSERVA.realm.objects

import com.prironix.POSERVA.api.response.MemberInformationLayer1
import com.prironix.POSERVA.api.response.MemberInformationLayer2
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount
import com.prironix.POSERVA.realm.objects.discounts.ShopDiscountRecord
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucher
import com.prironix.POSERVA.realm.objects.vouchers.ShopVoucherRecord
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
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Date

/**
 * Sales receipt with its orders; `id` is the local key, `cid` the server-side one.
 */

open class ShopReceipt : RealmObject, RealmInterface {

    /**
     * State here is shared by every receipt in the process, and both `incrementID` overloads read
     * and advance the same counter.
     */
    companion object {
        /**
         * Holds the last id handed out, so the next call returns one more than it. Because it is a
         * public `var`, code outside this class can also move it.
         */
        var localId = 0
        /**
         * Set to true by the first Realm-backed `incrementID` call and never reset. After that,
         * the stored maximum is not read again.
         */
        private var seeded = false

        /*
        Get incremented ID for database primaryKey
        */
        fun incrementID(): Int {
            // `getRealm` can return null, and that case is handled below rather than being an
            // error.
            val realm = RealmManager.getRealm()
            if (realm != null) {
                return incrementID(realm)
            }
            // With no Realm available, the counter is bumped without being seeded from the
            // database. For example, at startup `localId` 0 gives 1.
            return ++localId
        }
        @Synchronized
        fun incrementID(db: Realm): Int {
            if (!seeded) {
                // Sorting by `id` descending and taking the first row gives the highest stored id,
                // or null when the table is empty.
                val obj: ShopReceipt? = db.where(ShopReceipt::class.java).sort("id", Sort.DESCENDING).findFirst();
                // `maxOf` stops seeding from moving the counter backwards. With `localId` 3 and a
                // stored max of 10, the counter becomes 10 and the call returns 11. With `localId`
                // 12 it stays 12 and the call returns 13.
                if (obj != null) localId = maxOf(localId, obj.id)
                seeded = true
            }
            // Prefix increment, so the returned value is the new counter value.
            return ++localId
        }

        /*
        Get the current synced object with given cid
        */
        fun getObjectWith(db: Realm, cid: Int): ShopReceipt? {
            // Returns the first stored receipt whose `cid` matches, or null if none does. The
            // deserializer uses this to map a server id back to the existing local row.
            return db.where(ShopReceipt::class.java).equalTo("cid", cid).findFirst()
        }
    }

    /**
     * The local key. New rows get it from `incrementID`, and the deserializer rewrites it to match
     * an existing row's key when one has the same `cid`.
     */
    @PrimaryKey
    var id = 0
    /**
     * Stays 0 until `setCidWithLid` or the deserializer assigns the server's id.
     */
    var cid = 0

    /**
     * Each `_id`/`_cid` pair names one related row: `_id` is that row's local key and `_cid` its
     * server id. `getParentTable` and `getParentTableCid` read these pairs by position.
     */
    var user_id = 0
    var user_cid = 0
    var shop_table_id = 0
    var shop_table_cid = 0
    var type = 1
    var shop_membership_id = 0
    var shop_membership_cid = 0
    var shop_user_membership_id = 0
    var shop_user_membership_cid = 0
    var payment_method = 1

    var paid = 0.0
    var change = 0.0
    var tdc = ""
    var tdn = ""
    var rb_name = ""
    var rb_no = ""
    //Shop
    var shop_id = 0
    var shop_cid = 0
    var receipt_no = ""
    var pax = 0
    var rounding = 0.0
    var total = 0.0
    var tax_charges = 0.0
    var net_sales = 0.0
    var total_sales = 0.0
    var grand_total = 0.0
    var service_charges = 0.0
    var discount = 0.0
    var shift_id = 0
    var shift_cid = 0
    var total_taxable = 0.0
    var total_nontaxable = 0.0
    var gross_sales = 0.0
    var booking_deposit = 0.0
    var staff_name = ""
    var cc_approval_no = ""
    var service_charge_percent = ""
    var tax_percent = ""
    var tips = 0.0
    var payment_type = ""
    var payment_name = ""
    var credit_card_no = ""
    var refund_amount = 0.0
    var voided_sales_amount = 0.0
    var tmid = ""
    var ttid = ""
    var wallet_uid = ""
    var wallet_transaction_id = 0
    var wallet_transaction_cid = 0
    var need_print : Int = 2
    /**
     * Null when the timestamp has not been set, because the field is nullable.
     */
    var voided_at : Date? = null
    var created_at : Date? = null
    var updated_at : Date? = null
    var deleted_at : Date? = null

    /**
     * Child orders of this receipt. The full-argument constructor replaces this with a new empty
     * list.
     */
    var orders = RealmList<ShopOrder>()

    //Picked in the UI, not stored in Realm.
    @Ignore
    var pickedDiscList = ArrayList<ShopDiscount>()
    @Ignore
    var pickedVoucList = ArrayList<ShopVoucher>()

    @Ignore
    var selectedMember: MemberInformationLayer1? = null
    @Ignore
    var selectedMembershipOfMember: MemberInformationLayer2? = null
    /**
     * The four per-order-type gross sales are not assigned anywhere in this class. They start at
     * 0.0 on every instance, including ones loaded from Realm.
     */
    @Ignore
    var grossSalesDineIn = 0.0
    @Ignore
    var grossSalesTakeaway = 0.0
    @Ignore
    var grossSalesDelivery = 0.0
    @Ignore
    var grossSalesDriveThru = 0.0

    /**
     * Realm needs a public no-argument constructor to create instances. Fields then keep their
     * initializer defaults.
     */
    constructor() : super()

    constructor(
        id: Int = 0,
        cid: Int = 0,
        user_id: Int = 0,
        user_cid: Int = 0,
        shop_table_id: Int = 0,
        shop_table_cid: Int = 0,
        type: Int = 1,
        shop_membership_id: Int = 0,
        shop_membership_cid: Int = 0,
        shop_user_membership_id: Int = 0,
        shop_user_membership_cid: Int = 0,
        payment_method: Int = 1,
        paid: Double = 0.0,
        change: Double = 0.0,
        tdc: String = "",
        tdn: String = "",
        rb_name: String = "",
        rb_no: String = "",
        shop_id: Int = 0,
        shop_cid: Int = 0,
        receipt_no: String = "",
        pax: Int = 0,
        rounding: Double = 0.0,
        total: Double = 0.0,
        tax_charges: Double = 0.0,
        net_sales: Double = 0.0,
        total_sales: Double = 0.0,
        grand_total: Double = 0.0,
        service_charges: Double = 0.0,
        discount: Double = 0.0,
        shift_id: Int = 0,
        shift_cid: Int = 0,
        total_taxable: Double = 0.0,
        total_nontaxable: Double = 0.0,
        gross_sales: Double = 0.0,
        booking_deposit: Double = 0.0,
        staff_name: String = "",
        cc_approval_no: String = "",
        service_charge_percent: String = "",
        tax_percent: String = "",
        tips: Double = 0.0,
        payment_type: String = "",
        payment_name: String = "",
        credit_card_no: String = "",
        refund_amount: Double = 0.0,
        voided_sales_amount: Double = 0.0,
        tmid: String = "",
        ttid: String = "",
        wallet_uid: String = "",
        wallet_transaction_id: Int = 0,
        wallet_transaction_cid: Int = 0,
        need_print : Int = 2,
        voided_at : Date? = null,
        created_at : Date? = null,
        updated_at : Date? = null,
        deleted_at : Date? = null
    ) {
        this.id = id
        this.cid = cid
        this.user_id = user_id
        this.user_cid = user_cid
        this.shop_table_id = shop_table_id
        this.shop_table_cid = shop_table_cid
        this.type = type
        this.shop_membership_id = shop_membership_id
        this.shop_membership_cid = shop_membership_cid
        this.shop_user_membership_id = shop_user_membership_id
        this.shop_user_membership_cid = shop_user_membership_cid
        this.payment_method = payment_method
        this.paid = paid
        this.change = change
        this.tdc = tdc
        this.tdn = tdn
        this.rb_name = rb_name
        this.rb_no = rb_no
        this.shop_id = shop_id
        this.shop_cid = shop_cid
        this.receipt_no = receipt_no
        this.pax = pax
        this.rounding = rounding
        this.total = total
        this.tax_charges = tax_charges
        this.net_sales = net_sales
        this.total_sales = total_sales
        this.grand_total = grand_total
        this.service_charges = service_charges
        this.discount = discount
        this.shift_id = shift_id
        this.shift_cid = shift_cid
        this.total_taxable = total_taxable
        this.total_nontaxable = total_nontaxable
        this.gross_sales = gross_sales
        this.booking_deposit = booking_deposit
        this.staff_name = staff_name
        this.cc_approval_no = cc_approval_no
        this.service_charge_percent = service_charge_percent
        this.tax_percent = tax_percent
        this.tips = tips
        this.payment_type = payment_type
        this.payment_name = payment_name
        this.credit_card_no = credit_card_no
        this.refund_amount = refund_amount
        this.voided_sales_amount = voided_sales_amount
        this.tmid = tmid
        this.ttid = ttid
        this.wallet_uid = wallet_uid
        this.wallet_transaction_id = wallet_transaction_id
        this.wallet_transaction_cid = wallet_transaction_cid
        this.need_print = need_print
        this.voided_at = voided_at
        this.created_at = created_at
        this.updated_at = updated_at
        this.deleted_at = deleted_at
        // Receipts built here start with no orders, and callers add them afterwards.
        this.orders = RealmList<ShopOrder>()
    }

    /**
     * Returns three arrays aligned by index, five entries each: the parent class, this receipt's
     * local id for it, and the name of this receipt's cid column for it. For example, index 0 is
     * `Shop`, `shop_id`, "shop_cid".
     */
    override fun getParentTable(): ParentTableInfo? {
        return ParentTableInfo(
            arrayOf(Shop::class.java, CompanyStaff::class.java, ShopTable::class.java,
                ShopMembership::class.java, ShopUserMembership::class.java),
            arrayOf(this.shop_id, this.user_id, this.shop_table_id,
                this.shop_membership_id, this.shop_user_membership_id),
            arrayOf("shop_cid","user_cid","shop_table_cid","shop_membership_cid","shop_user_membership_cid")
        )
    }

    /**
     * Mirrors `getParentTable`: the same five parent classes in the same order, this receipt's
     * cids, and the names of the matching local-id columns. Keeping both methods in the same order
     * keeps each index pointing at one parent.
     */
    override fun getParentTableCid(): ParentTableCidInfo? {
        return ParentTableCidInfo(
            arrayOf(Shop::class.java, CompanyStaff::class.java, ShopTable::class.java,
                ShopMembership::class.java, ShopUserMembership::class.java),
            arrayOf(this.shop_cid, this.user_cid, this.shop_table_cid,
                this.shop_membership_cid, this.shop_user_membership_cid),
            arrayOf("shop_id","user_id","shop_table_id","shop_membership_id","shop_user_membership_id")
        )
    }

    /**
     * Writes `newCid` into the named int column of the stored row whose `id` equals this receipt's
     * `id`. It does not change this object's fields unless this object is that managed row. If no
     * row matches, the result set is empty and nothing changes. As a Realm write, this must run
     * inside a write transaction on `db`.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        val rows = db.where(this::class.java).equalTo("id",this.id).findAll();
        rows.setInt(columnName, newCid);
    }

    /**
     * Lists the five child tables that point back at a receipt. Each one links through an
     * `order_receipt_id` column for the local key and an `order_receipt_cid` column for the server
     * id, aligned by index with the classes.
     */
    override fun getDownTable(): DownTableIdPairInfo? {
        return DownTableIdPairInfo(
            arrayOf(ShopDiscountRecord::class.java, ShopOrder::class.java, ShopReceiptRefundDetail::class.java,
                ShopTipsRecord::class.java, ShopVoucherRecord::class.java),
            arrayOf("order_receipt_id","order_receipt_id","order_receipt_id","order_receipt_id"
                ,"order_receipt_id"),
            arrayOf("order_receipt_cid","order_receipt_cid","order_receipt_cid","order_receipt_cid"
                ,"order_receipt_cid")
        )
    }

    /**
     * Pairs the local key with the server id, in that order.
     */
    override fun getIdPair(): IdPair? {
        return IdPair(this.id, this.cid)
    }

    /**
     * Only the server id changes here; the local primary key stays as it is.
     */
    override fun setCidWithLid(newCid: Int) {
        this.cid = newCid
    }

    override fun toString(): String {
        return "ShopReceipt(id=${this.id}, cid=${this.cid}, user_id=${this.user_id}, " +
                "user_cid=${this.user_cid}, shop_table_id=${this.shop_table_id}, shop_table_cid=${this.shop_table_cid}," +
                " type=${this.type}, shop_membership_id=${this.shop_membership_id}, shop_membership_cid=${this.shop_membership_cid}," +
                " shop_user_membership_id=${this.shop_user_membership_id}, shop_user_membership_cid=${this.shop_user_membership_cid}," +
                " payment_method=${this.payment_method}, paid=${this.paid}, change=${this.change}, tdc='${this.tdc}', " +
                "tdn='${this.tdn}', rb_name='${this.rb_name}', rb_no='${this.rb_no}', shop_id=${this.shop_id}, " +
                "shop_cid=${this.shop_cid}, receipt_no='${this.receipt_no}', pax=${this.pax}, rounding=${this.rounding}" +
                ", total=${this.total}, tax_charges=${this.tax_charges}, net_sales=${this.net_sales}, total_sales=${this.total_sales}" +
                ", grand_total=${this.grand_total}, service_charges=${this.service_charges}, discount=${this.discount}, shift_id=${this.shift_id}" +
                ", shift_cid=${this.shift_cid}, total_taxable=${this.total_taxable}, total_nontaxable=${this.total_nontaxable}, gross_sales=${this.gross_sales}" +
                ", booking_deposit=${this.booking_deposit}, staff_name='${this.staff_name}', cc_approval_no='${this.cc_approval_no}', service_charge_percent='${this.service_charge_percent}'" +
                ", tax_percent='${this.tax_percent}', tips=${this.tips}, payment_type='${this.payment_type}', payment_name='${this.payment_name}', credit_card_no='${this.credit_card_no}'" +
                ", refund_amount=${this.refund_amount}, voided_sales_amount=${this.voided_sales_amount}, tmid='${this.tmid}', ttid='${this.ttid}', " +
                "wallet_uid='${this.wallet_uid}', wallet_transaction_id=${this.wallet_transaction_id}, wallet_transaction_cid=${this.wallet_transaction_cid}, " +
                "need_print=${this.need_print}, voided_at=${this.voided_at}, created_at=${this.created_at}, updated_at=${this.updated_at}, deleted_at=${this.deleted_at}" +
                ", orders=${this.orders}" +
                ", pickedDiscList=$pickedDiscList, pickedVoucList=$pickedVoucList, selectedMember=$selectedMember," +
                " selectedMembershipOfMember=$selectedMembershipOfMember, grossSalesDineIn=$grossSalesDineIn, " +
                "grossSalesTakeaway=$grossSalesTakeaway, grossSalesDelivery=$grossSalesDelivery, grossSalesDriveThru=$grossSalesDriveThru)"
    }

    /**
     * Parses with `Methods.gson` first, then rewrites ids in place. Each reference whose cid is
     * still 0 gets its server id moved into the cid, and the local id is looked up from the
     * matching stored row.
     */
    class ShopReceiptDeserializer : JsonDeserializer<ShopReceipt> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopReceipt {

            val receipt = Methods.gson.fromJson(json?.asJsonObject, ShopReceipt::class.java)
            // Server ids become cids; the local ids are looked up by cid
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                receipt.cid = receipt.id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    // Example: JSON `{"id": 57}` with no `cid` key sets `cid` to 57. If a stored
                    // receipt with `cid` 57 has `id` 12, `id` becomes 12 so a later save hits that
                    // row. Otherwise a new local id is drawn. With no Realm, `id` stays 57.
                    val obj = getObjectWith(realm, receipt.cid)
                    if (obj != null)
                        receipt.id = obj.id
                    else
                        receipt.id = incrementID(realm)
                } else
                    receipt.id = receipt.cid
            }

            // This check depends only on `shop_cid` being 0, not on whether the JSON had a `cid`
            // key. Example: incoming `shop_id` 4 sets `shop_cid` to 4. If the shop with `cid` 4
            // has local `id` 2, `shop_id` becomes 2. If no such shop is found, both stay 4.
            if (receipt.shop_cid == 0) {
                receipt.shop_cid = receipt.shop_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val shop = Shop.getObjectWith(realm, receipt.shop_cid)
                    if (shop != null) {
                        receipt.shop_id = shop.id
                    } else
                        receipt.shop_id = receipt.shop_cid
                } else {
                    receipt.shop_id = receipt.shop_cid
                }
            }
            // Same remapping as for the shop, with the user resolved through `CompanyStaff` by
            // cid.
            if (receipt.user_cid == 0) {
                receipt.user_cid = receipt.user_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val person = CompanyStaff.getObjectWith(realm, receipt.user_cid)
                    if (person != null) {
                        receipt.user_id = person.id
                    } else
                        receipt.user_id = receipt.user_cid
                } else {
                    receipt.user_id = receipt.user_cid
                }
            }
            // Same remapping for the table, resolved through `ShopTable` by cid.
            if (receipt.shop_table_cid == 0) {
                receipt.shop_table_cid = receipt.shop_table_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val item = ShopTable.getObjectWith(realm, receipt.shop_table_cid)
                    if (item != null) {
                        receipt.shop_table_id = item.id
                    } else
                        receipt.shop_table_id = receipt.shop_table_cid
                } else {
                    receipt.shop_table_id = receipt.shop_table_cid
                }
            }
            // Same remapping for the membership, resolved through `ShopMembership` by cid.
            if (receipt.shop_membership_cid == 0) {
                receipt.shop_membership_cid = receipt.shop_membership_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val item = ShopMembership.getObjectWith(realm, receipt.shop_membership_cid)
                    if (item != null) {
                        receipt.shop_membership_id = item.id
                    } else
                        receipt.shop_membership_id = receipt.shop_membership_cid
                } else {
                    receipt.shop_membership_id = receipt.shop_membership_cid
                }
            }
            // Same remapping for the user's membership, resolved through `ShopUserMembership` by
            // cid.
            if (receipt.shop_user_membership_cid == 0) {
                receipt.shop_user_membership_cid = receipt.shop_user_membership_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val item = ShopUserMembership.getObjectWith(realm, receipt.shop_user_membership_cid)
                    if (item != null) {
                        receipt.shop_user_membership_id = item.id
                    } else
                        receipt.shop_user_membership_id = receipt.shop_user_membership_cid
                } else {
                    receipt.shop_user_membership_id = receipt.shop_user_membership_cid
                }
            }
            // As above, a zero cid takes the server's wallet_transaction_id; the id is not remapped.
            if (receipt.wallet_transaction_cid == 0) {
                receipt.wallet_transaction_cid = receipt.wallet_transaction_id
            }
            // By this point each pair whose cid was 0 on entry holds the server id in `_cid`, and
            // the local key of any matching stored row in `_id`.
            return receipt
        }

    }

    /**
     * No reverse mapping happens on output, so `id`, `cid` and every reference pair are written
     * exactly as held locally.
     */
    class ShopReceiptSerializer : JsonSerializer<ShopReceipt> {
        override fun serialize(
            src: ShopReceipt?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Serializes through `Methods.gson`, the same instance the deserializer parses with. A
            // null `src` comes out as a JSON null element.
            return Methods.gson.toJsonTree(src)
        }
    }

}
