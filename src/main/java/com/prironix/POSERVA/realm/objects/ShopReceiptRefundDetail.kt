/*
 * Stores one refund line in Realm, tied to a receipt and a shift, with every record and parent
 * link kept as an id plus a cid. The companion gives out new ids from one counter, which it seeds
 * once from the highest stored id, and finds records by cid. The parent-table methods list which
 * columns link to ShopReceipt and ShopShift, so callers can rewrite one half of each pair from the
 * other. The deserializer rebuilds records from JSON and converts incoming id values into local
 * ids by looking up stored rows.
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

open class ShopReceiptRefundDetail(
        @PrimaryKey
        var id: Int = 0,
        var cid: Int = 0,
        var order_receipt_id: Int = 0,
        var order_receipt_cid: Int = 0,
        var amount: Double = 0.0,
        var status: Int = 0,
        var shift_id: Int = 0,
        var shift_cid: Int = 0,
        var cc_approval_no: String = "",
        var credit_card_no: String = "",
        var payment_method: Int = 1,
        var tdc: String = "",
        var tdn: String = "",
        var rb_name: String = "",
        var rb_no: String = "",
        var payment_type: String = "",
        var payment_name: String = "",
        var tmid: String = "",
        var ttid: String = "",
        var wallet_uid: String = "",
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null) : RealmObject(), RealmInterface {

  companion object {
    /**
     * Shared by both incrementID overloads; without a Realm it is bumped with no seeding, so those
     * ids are not checked against stored rows.
     */
    var localId = 0
    private var seeded = false

    fun incrementID(): Int {
      val realm = RealmManager.realm
      return if (realm != null)
        incrementID(realm)
      else {
        localId = localId + 1
        localId
      }
    }

    /**
     * The first call reads the highest stored id and only ever raises the counter. Example: stored
     * max 41 and localId 3 gives localId 41, so this call returns 42 and the next returns 43.
     */
    @Synchronized
    fun incrementID(db: Realm): Int {
      if (!seeded) {
        val o = db
                .where(ShopReceiptRefundDetail::class.java).sort("id", Sort.DESCENDING).findFirst()
        localId = maxOf(localId, o?.id ?: 0)
        seeded = true
      }

      return ++localId
    }

    /**
     * Returns the first row whose cid matches, or null if there is none.
     */
    fun getObjectWith(db: Realm, cid: Int): ShopReceiptRefundDetail? = db.where(ShopReceiptRefundDetail::class.java).equalTo("cid", cid).findFirst()
  }

  override fun getIdPair(): IdPair {
    return IdPair(id, cid)
  }

  override fun setCidWithLid(newCid: Int) {
    cid = newCid
  }

  override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
    // Writes newCid into the column named by columnName on the stored row found by id.
    db.where(this.javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
  }

  override fun getParentTable(): ParentTableInfo {
    // The three arrays line up by index: parent class, the id held here, and the cid column that
    // pairs with it.
    return ParentTableInfo(
        arrayOf(
            ShopReceipt::class.java ,
            ShopShift::class.java
        ) ,
        arrayOf(order_receipt_id ,
            shift_id) ,
        arrayOf("order_receipt_cid" ,
            "shift_cid"))
  }

  override fun getParentTableCid(): ParentTableCidInfo {
    // The reverse mapping: each parent's cid held here, matched with the id column to update.
    return ParentTableCidInfo(arrayOf(
        ShopReceipt::class.java ,
        ShopShift::class.java
    ) ,
        arrayOf(
            order_receipt_cid ,
            shift_cid) ,
        arrayOf("order_receipt_id" ,
            "shift_id"))
  }

  override fun getDownTable(): DownTableIdPairInfo {
    // Empty arrays mean no child table is listed for this record.
    return DownTableIdPairInfo(arrayOf() ,
        arrayOf() ,
        arrayOf())
  }


  class ShopReceiptRefundDetailSerializer : JsonSerializer<ShopReceiptRefundDetail> {
    override fun serialize(src: ShopReceiptRefundDetail?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
      // Passes the work to the shared Gson instance and ignores the serialization context.
      return Methods.gson.toJsonTree(src)
    }
  }

  class ShopReceiptRefundDetailDeserializer : JsonDeserializer<ShopReceiptRefundDetail> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopReceiptRefundDetail {
      val detail = Methods.gson.fromJson(json?.asJsonObject, ShopReceiptRefundDetail::class.java)

      json?.let {
        it.asJsonObject?.let { jsonObject ->
          if (jsonObject.has("cid").not()) {
            /** Set Cid As Id */
            detail.cid = detail.id
            /** Check And Set New Id If Not Present In DB */
            RealmManager.realm?.let { it1 ->
              detail.id = getObjectWith(it1 , detail.cid)?.id ?: incrementID(it1)
            } ?: run {
              // Without an open Realm, id and cid are left equal.
              detail.id = detail.cid
            }
          }
        }
      }

      // A zero order_receipt_cid means the JSON carried only order_receipt_id, so that value
      // becomes the cid and is mapped to a local receipt id, or kept unchanged if no receipt
      // matches.
      if (detail.order_receipt_cid == 0) {
        /** Set Cid As Id */
        detail.order_receipt_cid = detail.order_receipt_id
        /** Take The Receipt's Id From DB If Present */
        RealmManager.realm?.let { it1 ->
          detail.order_receipt_id = ShopReceipt.getObjectWith(it1 , detail.order_receipt_cid)?.id ?: detail.order_receipt_cid
        } ?: run {
          detail.order_receipt_id = detail.order_receipt_cid
        }
      }

      // Applies the same rule to the shift link, using ShopShift lookups.
      if (detail.shift_cid == 0) {
        /** Set Cid As Id */
        detail.shift_cid = detail.shift_id
        /** Take The Shift's Id From DB If Present */
        RealmManager.realm?.let { it1 ->
          detail.shift_id = ShopShift.getObjectWith(it1 , detail.shift_cid)?.id ?: detail.shift_cid
        } ?: run {
          detail.shift_id = detail.shift_cid
        }
      }

      return detail
    }
  }

}
