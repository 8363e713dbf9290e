/*
 * Stores a shop's printer settings as a Realm record with a local primary key id and a separate
 * cid, and describes how it links to other tables. The interface methods name the parent Shop and
 * list the Shop, ShopCashDrawer and ShopMenuType columns that refer to a printer by id and cid.
 * The companion hands out local ids from one shared counter, seeded once from the largest stored
 * id when a Realm is open. The deserializer uses that counter and cid lookups to turn payloads
 * into local records, while the serializer writes the fields unchanged.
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
 * id is the local primary key, while cid holds the payload's id when the payload had no cid;
 * shop_id and shop_cid are paired the same way for the owning Shop.
 */
open class ShopPrinter(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var printer_type: String = "",
    var printer_size: String = "",
    var connectivity_type: String = "",
    var location: String = "",
    var ip_address: String = "",
    var shop_id: Int = 0,
    var shop_cid: Int = 0,
    var printer_name: String = "",
    var printerType: String = "0",
    var status: Int = 1,
    var print_count: Int = 1,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {
    override fun getIdPair(): IdPair = IdPair(id, cid)
    /**
     * The three arrays are read in parallel: one Shop parent, this row's shop_id, and the shop_cid
     * column name.
     */
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(
            arrayOf<Class<out RealmObject>>(Shop::class.java),
            arrayOf(shop_id),
            arrayOf("shop_cid")
        )
    override fun getParentTableCid(): ParentTableCidInfo = ParentTableCidInfo(
            arrayOf<Class<out RealmObject>>(Shop::class.java),
            arrayOf(shop_cid),
            arrayOf("shop_id")
        )
    /**
     * Shop appears five times because it holds five separate printer references (receipt, kitchen,
     * checklist, table QR code, queue), each with its own id column and cid column at the same
     * index.
     */
    override fun getDownTable(): DownTableIdPairInfo = DownTableIdPairInfo(
            arrayOf<Class<out RealmObject>>(
                ShopCashDrawer::class.java,
                ShopMenuType::class.java,
                Shop::class.java,
                Shop::class.java,
                Shop::class.java,
                Shop::class.java,
                Shop::class.java
            ),
            arrayOf(
                "printer_id",
                "printer_id",
                "receipt_printer_id",
                "kitchen_printer_id",
                "checklist_printer_id",
                "table_qrcode_printer_id",
                "queue_printer_id"
            ),
            arrayOf(
                "printer_cid",
                "printer_cid",
                "receipt_printer_cid",
                "kitchen_printer_cid",
                "checklist_printer_cid",
                "table_qrcode_printer_cid",
                "queue_printer_cid"
            )
        )

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    /**
     * Writes newCid into columnName on the stored row whose id matches this printer, so it must
     * run inside a Realm write transaction.
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(this::class.java)
            .equalTo("id", id)
            .findAll()
            .setInt(columnName, newCid)
    }


    companion object {
        /**
         * Holds the last id handed out in this process and is shared by both incrementID
         * overloads.
         */
        var localId = 0
        private var seeded = false
        /**
         * With a Realm open this delegates to the synchronized, seeded overload; otherwise it just
         * bumps localId, e.g. from 0 to 1, without reading stored rows or taking the lock.
         */
        fun incrementID(): Int {
            RealmManager.realm?.let {
                return incrementID(it)
            }
            localId += 1
            return localId
        }

        @Synchronized
        fun incrementID(db: Realm): Int {
            // The counter is seeded once from the highest stored id. If localId was already bumped
            // higher by the no-realm path, that in-memory count is kept.
            if (!seeded) {
                val last = db.where(ShopPrinter::class.java)
                    .sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    // E.g. a stored maximum of 40 with localId 3 gives 40, so this call returns
                    // 41.
                    localId = maxOf(localId, last.id)
                }
                seeded = true
            }
            localId += 1
            return localId
        }

        /**
         * Returns the first printer whose cid matches, or null when none does.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopPrinter? {
            return db.where(ShopPrinter::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class ShopPrinterDeserializer : JsonDeserializer<ShopPrinter> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ShopPrinter {
            val printer = Methods.gson.fromJson(json?.asJsonObject, ShopPrinter::class.java)
            // Payloads without a cid carry the server id: keep it as cid and assign a local id
            if (json?.asJsonObject?.has("cid") == false) {
                printer.cid = printer.id
                RealmManager.realm?.let {
                    // Reusing the existing row's local id means a repeated payload maps onto that
                    // row; e.g. server id 7 already stored as local id 12 keeps id 12.
                    val o = getObjectWith(it, printer.cid)
                    if (o != null)
                        printer.id = o.id
                    else
                        printer.id = incrementID(it)
                } ?: run {
                    // With no Realm open, id and cid end up equal.
                    printer.id = printer.cid
                }
            }
            // A zero shop_cid means shop_id came from the payload: it moves to shop_cid, and
            // shop_id becomes the matching local Shop id, or keeps the payload value when no Shop
            // matches.
            if (printer.shop_cid == 0) {
                printer.shop_cid = printer.shop_id
                RealmManager.realm?.let {
                    val o = Shop.getObjectWith(it, printer.shop_cid)
                    if (o != null)
                        printer.shop_id = o.id
                    else
                        printer.shop_id = printer.shop_cid
                } ?: run {
                    printer.shop_id = printer.shop_cid
                }
            }
            return printer
        }
    }

    class ShopPrinterSerializer : JsonSerializer<ShopPrinter> {
        override fun serialize(
            src: ShopPrinter?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // The shared Gson instance writes the fields as they are, without mapping local ids
            // back to cid.
            return Methods.gson.toJsonTree(src)
        }
    }

    override fun toString(): String {
        return "ShopPrinter(id=$id, cid=$cid, printer_type='$printer_type', printer_size='$printer_size', connectivity_type='$connectivity_type', location='$location', ip_address='$ip_address', shop_id=$shop_id, shop_cid=$shop_cid, printer_name='$printer_name', printerType='$printerType', status=$status, print_count=$print_count, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }


}
