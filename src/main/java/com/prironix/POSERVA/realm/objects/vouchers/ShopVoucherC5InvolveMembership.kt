/*
 * Stores one link between a ShopVoucherC5 and a ShopMembership as a Realm row, in which the row
 * and each parent reference carry both a local id and a cid. The companion hands out local ids and
 * finds rows by cid. The deserializer uses it so that JSON without a cid has its incoming id
 * treated as the cid and mapped onto a local id. The parent-table methods expose parallel arrays
 * that shared Realm utilities use to copy ids into cid columns and back.
 */
package com.prironix.POSERVA.realm.objects.vouchers

import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopMembership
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

open class ShopVoucherC5InvolveMembership(
        @PrimaryKey open var id: Int = 0,
        open var cid: Int = 0,
        open var shop_voucher_id: Int = 0,
        open var shop_voucher_cid: Int = 0,
        open var shop_membership_id: Int = 0,
        open var shop_membership_cid: Int = 0,
        open var created_at: Date? = null,
        open var updated_at: Date? = null,
        open var deleted_at: Date? = null
): RealmObject(), RealmInterface {

    companion object {
        /**
         * Caches the last id handed out; zero means it has not yet been seeded from the database.
         */
        var localId = 0

        /**
         * Synchronized so concurrent callers never get the same id; if the highest stored id is
         * 41, the first call returns 42 and the next 43 without querying again.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {

            // 如果id初始值等於零，从数据库中获取最大的id，并将其加1
            if (localId == 0) {
                // When the table is empty this yields 0, so the cache stays unseeded and the query
                // runs again on the next call.
                localId = db.where(ShopVoucherC5InvolveMembership::class.java).sort("id", Sort.DESCENDING).findFirst()?.id ?: 0
            }

            // 增加id
            localId += 1

            return localId
        }

        /**
         * Returns the first row whose cid matches, or null when none exists.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopVoucherC5InvolveMembership? {
            return db.where(ShopVoucherC5InvolveMembership::class.java).equalTo("cid", cid).findFirst()
        }
    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Filters by the primary key, so at most one row changes; as a change to managed objects
        // it must run inside the caller's write transaction.
        db.where(this::class.java).equalTo("id", id).findAll()?.setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // The three arrays line up by position: parent class, this row's local id for that parent,
        // and the column of this row that receives that parent's cid.
        return ParentTableInfo(
                arrayOf(ShopVoucherC5::class.java, ShopMembership::class.java),
                arrayOf<Int>(shop_voucher_id, shop_membership_id),
                arrayOf<String>("shop_voucher_cid", "shop_membership_cid")
        )
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Mirrors getParentTable: each parent's cid is paired with the column that receives its
        // local id.
        return ParentTableCidInfo(
                arrayOf(ShopVoucherC5::class.java, ShopMembership::class.java),
                arrayOf<Int>(shop_voucher_cid, shop_membership_cid),
                arrayOf<String>("shop_voucher_id", "shop_membership_id")
        )
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Empty arrays report that no child tables depend on this link.
        return DownTableIdPairInfo(
                arrayOf<Class<RealmObject>>(),
                arrayOf<String>(),
                arrayOf<String>()
        )
    }

    class ShopVoucherC5InvolveMembershipSerializer : JsonSerializer<ShopVoucherC5InvolveMembership> {
        override fun serialize(src: ShopVoucherC5InvolveMembership, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // Serializes every field as-is with the shared Gson instance instead of the passed
            // context.
            var resultJSON = Methods.gson.toJsonTree(src)

            return resultJSON
        }

    }

    class ShopVoucherC5InvolveMembershipDeserializer : JsonDeserializer<ShopVoucherC5InvolveMembership> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopVoucherC5InvolveMembership {
            val result = Methods.gson.fromJson<ShopVoucherC5InvolveMembership>(json?.asJsonObject, ShopVoucherC5InvolveMembership::class.java)

            /**
             * 利用 cid 判斷是否為原生成
             * 若為原生成進行 cid->id 的綁定
             */
            if (!(json?.asJsonObject?.has("cid") ?: true)) {
                // Reached only when the JSON has no cid key; the incoming id becomes the cid, and
                // an existing row with that cid keeps its local id, so parsing the same record
                // again does not add a second row.
                result.cid = result.id
                RealmManager.realm?.let {  db ->
                    val newId = getObjectWith(db, result.cid)

                    if (newId != null) {
                        result.id = newId.id
                    }else {
                        result.id = incrementID(db)
                    }
                } ?: run {
                    // Without an open Realm no lookup is possible, so id and cid stay equal.
                    result.id = result.cid
                }
            }

            // 若 shop_voucher_cid 是 0，以 id 作為 cid，再反過來找 id
            if (result.shop_voucher_cid == 0) {
                // A zero cid means the voucher reference arrived as a cid in the id field; for
                // example, id 7 becomes cid 7, and id becomes the local id of the ShopVoucherC5
                // whose cid is 7, or stays 7 when none is found.
                result.shop_voucher_cid = result.shop_voucher_id
                RealmManager.realm?.let { db: Realm ->
                    db.where(ShopVoucherC5::class.java).equalTo("cid", result.shop_voucher_cid).findFirst()?.let {
                        result.shop_voucher_id = it.id
                    }?:run {
                        result.shop_voucher_id = result.shop_voucher_cid
                    }
                } ?: run {
                    result.shop_voucher_id = result.shop_voucher_cid
                }
            }

            // 若 shop_membership_cid 是 0，以 id 作為 cid，再反過來找 id
            if (result.shop_membership_cid == 0) {
                // Applies the same mapping to the membership reference, looked up in
                // ShopMembership.
                result.shop_membership_cid = result.shop_membership_id
                RealmManager.realm?.let { db: Realm ->
                    db.where(ShopMembership::class.java).equalTo("cid", result.shop_membership_cid).findFirst()?.let {
                        result.shop_membership_id = it.id
                    }?:run {
                        result.shop_membership_id = result.shop_membership_cid
                    }
                } ?: run {
                    result.shop_membership_id = result.shop_membership_cid
                }
            }

            // The result comes from Gson, not from a Realm query, so it is not yet a managed
            // object.
            return result
        }

    }
}
