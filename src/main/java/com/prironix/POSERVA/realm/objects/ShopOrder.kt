/*
 * ShopOrder is a Realm-stored order record that keeps a local id and a cid for itself and for each
 * parent it points to, and it holds its menu and set lines in lists. The companion object hands
 * out local ids from an in-memory counter, which is raised once to the highest stored id. The
 * RealmInterface methods return index-aligned arrays naming parent tables and child tables with
 * their id and cid columns. The Gson deserializer fills in any missing cid from the incoming id
 * and remaps ids to local rows found by cid, while the serializer simply delegates to
 * Methods.gson.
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
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Type
import java.util.Date

/**
 * Every field has a default, so Realm and Gson can build an instance with the no-argument
 * constructor before they fill in values.
 */
open class ShopOrder(

    @PrimaryKey
    var id: Int = 0,

    var cid: Int = 0,
    var generated_id: String = "",
    var generated_cid: String = "",
    var type: Int = 2,
    var user_id: Int = 0,
    var user_cid: Int = 0,
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var shop_table_id: Int = 0,
    var shop_table_cid: Int = 0,
    var pax_count: Int = 0,
    var split_no: Int = 0,
    var paid_status: Int = 1,
    var delivery_status: Int = 2,
    var respond_time: Date? = null,
    var final_time: Date? = null,
    var serve_finished_time: Date? = null,
    var finished_time: Date? = null,
    var order_receipt_id: Int = 0,
    var order_receipt_cid: Int = 0,
    var is_split_bill: Int = 0,
    var pick_up_no: String = "",
    var staff_name: String = "",
    var voided_at: Date? = null,
    var address: String = "",
    var need_print: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null,
    var group_no: Int = 0,
    var order_from: String = ""

) : RealmObject(), RealmInterface{

    /**
     * Declared in the body rather than the constructor, so these lists are not constructor
     * parameters; toString prints menus but not sets.
     */
    var menus: RealmList<ShopOrderMenu> = RealmList()

    var sets: RealmList<ShopOrderSet> = RealmList()

    companion object {

        // One counter shared by the whole process and by both incrementID overloads.
        var localId = 0
        private var seeded = false

        // Without an open Realm this only bumps the counter, so the value is not checked against
        // stored orders.
        fun incrementID(): Int {

            val realm = RealmManager.getRealm()

            return if(realm != null) incrementID(realm)
            else {
                localId += 1
                localId
            }

        }

        // The first call with a Realm raises the counter to the highest stored id: with a stored
        // maximum of 40 and a counter of 0 it returns 41, then 42. maxOf keeps a counter that was
        // already pushed higher by calls made without a Realm.
        @Synchronized
        fun incrementID(db: Realm) : Int {

            if(!seeded) {
                val order = db.where(ShopOrder::class.java).sort("id", Sort.DESCENDING).findFirst()
                if(order != null) localId = maxOf(localId, order.id)
                seeded = true
            }

            localId += 1

            return localId
        }

        // Returns the first order whose cid matches, or null when none does.
        fun getObjectWith(db : Realm, cid : Int) : ShopOrder? {
            return db.where(ShopOrder::class.java).equalTo("cid", cid).findFirst()
        }

    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * The query matches on the primary key, so at most one row has the named column set.
     */
    override fun setParentCid(db : Realm, columnName: String, newCid: Int) {
        db.where(this::class.java).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index: parent class, this order's local id for it, and the cid
     * column here to update. For example, index 1 pairs Shop with shop_id and "shop_cid".
     */
    override fun getParentTable(): ParentTableInfo? {
        val parentTables = arrayOf(
            CompanyStaff::class.java,
            Shop::class.java,
            ShopTable::class.java,
            ShopReceipt::class.java
        )
        val ids = arrayOf(
            user_id,
            shop_id,
            shop_table_id,
            order_receipt_id
        )
        val columns = arrayOf(
            "user_cid",
            "shop_cid",
            "shop_table_cid",
            "order_receipt_cid"
        )
        return ParentTableInfo(parentTables, ids, columns)
    }

    /**
     * Mirrors getParentTable the other way round: each parent's cid is paired with the local id
     * column to fill.
     */
    override fun getParentTableCid(): ParentTableCidInfo? {
        val parentTables = arrayOf(
            CompanyStaff::class.java,
            Shop::class.java,
            ShopTable::class.java,
            ShopReceipt::class.java
        )
        val cids = arrayOf(
            user_cid,
            shop_cid,
            shop_table_cid,
            order_receipt_cid
        )
        val columns = arrayOf(
            "user_id",
            "shop_id",
            "shop_table_id",
            "order_receipt_id"
        )
        return ParentTableCidInfo(parentTables, cids, columns)
    }

    /**
     * All four child tables link back through the same shop_order_id and shop_order_cid column
     * names.
     */
    override fun getDownTable(): DownTableIdPairInfo? {

        val downTables = arrayOf(
            ShopOrderMembership::class.java,
            ShopOrderMenu::class.java,
            ShopOrderSet::class.java,
            ShopTipsRecord::class.java
        )
        val columns = arrayOf(
            "shop_order_id",
            "shop_order_id",
            "shop_order_id",
            "shop_order_id"
        )
        val columnsCid = arrayOf(
            "shop_order_cid",
            "shop_order_cid",
            "shop_order_cid",
            "shop_order_cid"
        )
        return DownTableIdPairInfo(downTables, columns, columnsCid)

    }

    override fun toString(): String {
        return "ShopOrder(id=$id, cid=$cid, generated_id='$generated_id', generated_cid='$generated_cid', type=$type, user_id=$user_id, user_cid=$user_cid, shop_id=$shop_id, shop_cid=$shop_cid, shop_table_id=$shop_table_id, shop_table_cid=$shop_table_cid, pax_count=$pax_count, split_no=$split_no, paid_status=$paid_status, delivery_status=$delivery_status, respond_time=$respond_time, final_time=$final_time, serve_finished_time=$serve_finished_time, finished_time=$finished_time, order_receipt_id=$order_receipt_id, order_receipt_cid=$order_receipt_cid, is_split_bill=$is_split_bill, pick_up_no='$pick_up_no', staff_name='$staff_name', voided_at=$voided_at, address='$address', need_print=$need_print, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at, group_no=$group_no, order_from='$order_from', menus=$menus)"
    }


    class ShopOrderDeserializer : JsonDeserializer<ShopOrder> {
        override fun deserialize(element: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopOrder {
            // Parses with Methods.gson rather than the supplied context.
            val shopOrder = Methods.gson.fromJson(element?.asJsonObject , ShopOrder::class.java)
            // Without a cid the incoming id is kept as cid and the local id is resolved
            if(element?.asJsonObject?.has("cid") == false) {
                // For input {"id": 57} with no cid field, cid becomes 57. If a stored order has
                // cid 57 and id 12, id becomes 12; otherwise a fresh local id is drawn. With no
                // Realm the id stays 57. A null element skips this block.
                shopOrder.cid = shopOrder.id

                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val dbShopOrder = getObjectWith(realm, shopOrder.cid)
                    if (dbShopOrder != null) shopOrder.id = dbShopOrder.id
                    else shopOrder.id = incrementID(realm)
                } else shopOrder.id = shopOrder.cid
            }

            // For parents a cid of 0 counts as missing. With shop_id 5 and a stored Shop whose cid
            // is 5 and id is 3, the result is shop_cid 5 and shop_id 3. If no such Shop exists,
            // shop_id stays 5.
            if(shopOrder.shop_cid == 0){
                shopOrder.shop_cid = shopOrder.shop_id

                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val dbShop = Shop.getObjectWith(realm, shopOrder.shop_cid)
                    if(dbShop != null) shopOrder.shop_id = dbShop.id
                    else shopOrder.shop_id = shopOrder.shop_cid
                } else shopOrder.shop_id = shopOrder.shop_cid
            }

            // Same cid-to-local remapping for the staff reference, using CompanyStaff.
            if(shopOrder.user_cid == 0){
                shopOrder.user_cid = shopOrder.user_id

                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val dbObject = CompanyStaff.getObjectWith(realm, shopOrder.user_cid)
                    if(dbObject != null) shopOrder.user_id = dbObject.id
                    else shopOrder.user_id = shopOrder.user_cid
                } else shopOrder.user_id = shopOrder.user_cid
            }

            // Same remapping for the table reference through ShopTable.
            if(shopOrder.shop_table_cid == 0){
                shopOrder.shop_table_cid = shopOrder.shop_table_id

                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val dbObject = ShopTable.getObjectWith(realm, shopOrder.shop_table_cid)
                    if(dbObject != null) shopOrder.shop_table_id = dbObject.id
                    else shopOrder.shop_table_id = shopOrder.shop_table_cid
                } else shopOrder.shop_table_id = shopOrder.shop_table_cid
            }

            // Same remapping for the receipt reference through ShopReceipt.
            if(shopOrder.order_receipt_cid == 0){
                shopOrder.order_receipt_cid = shopOrder.order_receipt_id

                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val dbObject = ShopReceipt.getObjectWith(realm, shopOrder.order_receipt_cid)
                    if(dbObject != null) shopOrder.order_receipt_id = dbObject.id
                    else shopOrder.order_receipt_id = shopOrder.order_receipt_cid
                } else shopOrder.order_receipt_id = shopOrder.order_receipt_cid
            }
            return shopOrder
        }
    }

    /**
     * Writes the fields as they are stored, with local ids and cids, and does none of the
     * remapping that the deserializer applies.
     */
    class ShopOrderSerializer : JsonSerializer<ShopOrder> {
        override fun serialize(
            shopOrder: ShopOrder?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return Methods.gson.toJsonTree(shopOrder)
        }
    }

}
