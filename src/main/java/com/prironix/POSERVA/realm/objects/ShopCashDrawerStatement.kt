/*
 * Defines the Realm record for one cash drawer statement and the Gson adapters that move it
 * between JSON and the local database. Each row has a local primary key in id alongside a matching
 * cid, and each parent reference is also an _id/_cid pair. On the way in, the deserializer reads
 * the raw object and treats incoming ids as cids. It then looks up local rows by cid through
 * getObjectWith to restore local ids, and mints new keys with incrementID when the statement
 * itself is unknown. The RealmInterface overrides expose these pairs so other code can rewrite
 * cids and follow parent links, while serialization writes the fields exactly as stored.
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

open class ShopCashDrawerStatement(@PrimaryKey
                              @JvmField var id: Int = 0,
                              @JvmField var cid: Int = 0,
                              @JvmField var cash_drawer_id: Int = 0,
                              @JvmField var cash_drawer_cid: Int = 0,
                              @JvmField var staff_id: Int = 0,
                              @JvmField var staff_cid: Int = 0,
                              @JvmField var shift_id: Int = 0,
                              @JvmField var shift_cid: Int = 0,
                              @JvmField var amount: Double = 0.0,
                              @JvmField var current_balance: Double = 0.0,
                              @JvmField var current_credit_balance: Double = 0.0,
                              @JvmField var current_wallet_balance: Double = 0.0,
                              @JvmField var type: Int = 0,
                              @JvmField var remark: String = "",
                              @JvmField var approved_by: Int = 0,
                              @JvmField var capproved_by: Int = 0,
                              @JvmField var shop_id :Int = 0,
                              @JvmField var shop_cid :Int = 0,
                              @JvmField var created_at: Date? = null,
                              @JvmField var updated_at: Date? = null,
                              @JvmField var deleted_at: Date? = null,
            ): RealmObject() ,RealmInterface{

    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun getCid(): Int {
        return cid
    }

    fun setCid(cid: Int) {
        this.cid = cid
    }

    fun getCash_drawer_id(): Int {
        return cash_drawer_id
    }

    fun setCash_drawer_id(cash_drawer_id: Int) {
        this.cash_drawer_id = cash_drawer_id
    }

    fun getCash_drawer_cid(): Int {
        return cash_drawer_cid
    }

    fun setCash_drawer_cid(cash_drawer_cid: Int) {
        this.cash_drawer_cid = cash_drawer_cid
    }

    fun getStaff_id(): Int {
        return staff_id
    }

    fun setStaff_id(staff_id: Int) {
        this.staff_id = staff_id
    }

    fun getStaff_cid(): Int {
        return staff_cid
    }

    fun setStaff_cid(staff_cid: Int) {
        this.staff_cid = staff_cid
    }

    fun getShift_id(): Int {
        return shift_id
    }

    fun setShift_id(shift_id: Int) {
        this.shift_id = shift_id
    }

    fun getShift_cid(): Int {
        return shift_cid
    }

    fun setShift_cid(shift_cid: Int) {
        this.shift_cid = shift_cid
    }

    fun getAmount(): Double {
        return amount
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun getCurrent_balance(): Double {
        return current_balance
    }

    fun setCurrent_balance(current_balance: Double) {
        this.current_balance = current_balance
    }

    fun getCurrent_credit_balance(): Double {
        return current_credit_balance
    }

    fun setCurrent_credit_balance(current_credit_balance: Double) {
        this.current_credit_balance = current_credit_balance
    }

    fun getCurrent_wallet_balance(): Double {
        return current_wallet_balance
    }

    fun setCurrent_wallet_balance(current_wallet_balance: Double) {
        this.current_wallet_balance = current_wallet_balance
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getRemark(): String {
        return remark
    }

    fun setRemark(remark: String) {
        this.remark = remark
    }

    fun getApproved_by(): Int {
        return approved_by
    }

    fun setApproved_by(approved_by: Int) {
        this.approved_by = approved_by
    }

    /**
     * capproved_by is the cid counterpart of approved_by, just as cid pairs with id; the
     * deserializer fills one from the other.
     */
    fun getCapproved_by(): Int {
        return capproved_by
    }

    fun setCapproved_by(capproved_by: Int) {
        this.capproved_by = capproved_by
    }

    fun getShop_id(): Int {
        return shop_id
    }

    fun setShop_id(shop_id: Int) {
        this.shop_id = shop_id
    }

    fun getShop_cid(): Int {
        return shop_cid
    }

    fun setShop_cid(shop_cid: Int) {
        this.shop_cid = shop_cid
    }

    fun getCreated_at(): Date? {
        return created_at
    }

    fun setCreated_at(created_at: Date?) {
        this.created_at = created_at
    }

    fun getUpdated_at(): Date? {
        return updated_at
    }

    fun setUpdated_at(updated_at: Date?) {
        this.updated_at = updated_at
    }

    fun getDeleted_at(): Date? {
        return deleted_at
    }

    fun setDeleted_at(deleted_at: Date?) {
        this.deleted_at = deleted_at
    }

    /**
     * Stores the given value as the cid and leaves id untouched, so the local primary key stays
     * the same while the cid changes.
     */
    override fun setCidWithLid(newCid: Int) {
        this.setCid(newCid)
    }

    /**
     * Runs a fresh query on the Realm passed in for rows whose id equals this object's id, then
     * writes newCid into the named column on all of them. Realm bulk setters such as setInt need
     * an open write transaction on db, and columnName must name an int field, for example
     * "shop_cid".
     */
    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        db.where(javaClass)
            .equalTo("id", id)
            .findAll().setInt(columnName, newCid)
    }

    /**
     * Local key first, cid second.
     */
    override fun getIdPair(): IdPair = IdPair(id, cid)

    /**
     * The three arrays are read by index: the parent class, this row's local id for that parent,
     * and the column here that stores the parent's cid. For example, index 1 is ShopCashDrawer,
     * cash_drawer_id and "cash_drawer_cid". A new parent must be added at the same position in all
     * three arrays.
     */
    override fun getParentTable(): ParentTableInfo = ParentTableInfo(
            arrayOf(
                Shop::class.java,
                ShopCashDrawer::class.java,
                CompanyStaff::class.java,
                ShopShift::class.java
            ),
            arrayOf(shop_id, cash_drawer_id, staff_id,shift_id),
            arrayOf("shop_cid", "cash_drawer_cid", "staff_cid", "shift_cid")
        )

    /**
     * Mirrors getParentTable with the same class order, but carries the parent cids and names the
     * columns that hold the local ids.
     */
    override fun getParentTableCid(): ParentTableCidInfo = ParentTableCidInfo(
            arrayOf(
                Shop::class.java,
                ShopCashDrawer::class.java,
                CompanyStaff::class.java,
                ShopShift::class.java
            ), arrayOf(shop_cid, cash_drawer_cid, staff_cid,shift_cid),
            arrayOf("shop_id", "cash_drawer_id", "staff_id", "shift_id")
        )

    /**
     * No child tables are declared, so all three arrays are empty.
     */
    override fun getDownTable(): DownTableIdPairInfo = DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())

    class ShopCashDrawerStatementDeserializer  : JsonDeserializer<ShopCashDrawerStatement?> {
        // Gson fills the object first, then each id/cid pair is settled. Example: {"id": 57,
        // "shop_id": 3} with no cid gives cid 57. If a stored statement has cid 57 and id 12, id
        // becomes 12; otherwise it becomes the next local id. Next, shop_cid is 0, so it becomes
        // 3, and if a Shop with cid 3 has id 8, shop_id becomes 8.
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): ShopCashDrawerStatement {
            val realmShopCashDrawerStatement = Methods.gson.fromJson(json?.asJsonObject, ShopCashDrawerStatement::class.java)
            // Only JSON with no "cid" key is remapped here; when cid is present, id and cid keep
            // their parsed values.
            if (json?.asJsonObject != null && !json.asJsonObject.has("cid")) {
                // The incoming id becomes the cid, and this must happen before the lookup below,
                // which searches by cid.
                realmShopCashDrawerStatement.setCid(realmShopCashDrawerStatement.getId())
                val realm = RealmManager.realm
                if (realm != null) {
                    // Reusing the id of a stored row with the same cid means the same cid maps to
                    // the same primary key each time it arrives.
                    val foundObject = getObjectWith(realm, realmShopCashDrawerStatement.getCid())
                    if (foundObject != null) realmShopCashDrawerStatement.setId(
                        foundObject.getId()
                    ) else realmShopCashDrawerStatement.setId(incrementID(realm))
                } else {
                    // Without an open Realm there is nothing to look up, so the local id simply
                    // equals the cid.
                    realmShopCashDrawerStatement.setId(realmShopCashDrawerStatement.getCid())
                }
            }
            // A zero shop_cid signals that shop_id holds the shop's cid. A nonzero shop_cid leaves
            // both fields as parsed. This check is independent of the top-level cid test above.
            if (realmShopCashDrawerStatement.getShop_cid() == 0) { // set parent id for shop
                realmShopCashDrawerStatement.setShop_cid(realmShopCashDrawerStatement.getShop_id())
                val realm = RealmManager.realm
                if (realm != null) {
                    val foundObject = Shop.getObjectWith(realm, realmShopCashDrawerStatement.getShop_cid())
                    // When the shop is not stored locally, shop_id falls back to the cid value, so
                    // both fields hold the same number.
                    if (foundObject != null) realmShopCashDrawerStatement.setShop_id(
                        foundObject.id
                    ) else realmShopCashDrawerStatement.setShop_id(
                        realmShopCashDrawerStatement.getShop_cid()
                    )
                } else {
                    realmShopCashDrawerStatement.setShop_id(realmShopCashDrawerStatement.getShop_cid())
                }
            }
            // Same steps as the shop block, applied to the cash drawer pair and resolved through
            // ShopCashDrawer.getObjectWith.
            if (realmShopCashDrawerStatement.getCash_drawer_cid() == 0) { // set parent id for cash drawer
                realmShopCashDrawerStatement.setCash_drawer_cid(realmShopCashDrawerStatement.getCash_drawer_id())
                val realm = RealmManager.realm
                if (realm != null) {
                    val foundObject = ShopCashDrawer.getObjectWith(realm, realmShopCashDrawerStatement.getCash_drawer_cid())
                    if (foundObject != null) realmShopCashDrawerStatement.setCash_drawer_id(
                        foundObject.id
                    ) else realmShopCashDrawerStatement.setCash_drawer_id(
                        realmShopCashDrawerStatement.getCash_drawer_cid()
                    )
                } else {
                    realmShopCashDrawerStatement.setCash_drawer_id(realmShopCashDrawerStatement.getCash_drawer_cid())
                }
            }

            // Same steps for the staff pair, resolved against CompanyStaff.
            if (realmShopCashDrawerStatement.getStaff_cid() == 0) { // set parent id for staff
                realmShopCashDrawerStatement.setStaff_cid(realmShopCashDrawerStatement.getStaff_id())
                val realm = RealmManager.realm
                if (realm != null) {
                    val foundObject = CompanyStaff.getObjectWith(realm, realmShopCashDrawerStatement.getStaff_cid())
                    if (foundObject != null) realmShopCashDrawerStatement.setStaff_id(
                        foundObject.id
                    ) else realmShopCashDrawerStatement.setStaff_id(
                        realmShopCashDrawerStatement.getStaff_cid()
                    )
                } else {
                    realmShopCashDrawerStatement.setStaff_id(realmShopCashDrawerStatement.getStaff_cid())
                }
            }

            // Here capproved_by takes the cid role and approved_by the local id. The approver is
            // looked up among CompanyStaff, the same way as staff_id.
            if (realmShopCashDrawerStatement.getCapproved_by() == 0) { // set parent id for approving staff
                realmShopCashDrawerStatement.setCapproved_by(realmShopCashDrawerStatement.getApproved_by())
                val realm = RealmManager.realm
                if (realm != null) {
                    val foundObject = CompanyStaff.getObjectWith(realm, realmShopCashDrawerStatement.getCapproved_by())
                    if (foundObject != null) realmShopCashDrawerStatement.setApproved_by(
                        foundObject.id
                    ) else realmShopCashDrawerStatement.setApproved_by(
                        realmShopCashDrawerStatement.getCapproved_by()
                    )
                } else {
                    realmShopCashDrawerStatement.setApproved_by(realmShopCashDrawerStatement.getCapproved_by())
                }
            }

            // Same steps for the shift pair, resolved through ShopShift.
            if (realmShopCashDrawerStatement.getShift_cid() == 0) { // set parent id for shift
                realmShopCashDrawerStatement.setShift_cid(realmShopCashDrawerStatement.getShift_id())
                val realm = RealmManager.realm
                if (realm != null) {
                    val foundObject = ShopShift.getObjectWith(realm, realmShopCashDrawerStatement.getShift_cid())
                    if (foundObject != null) realmShopCashDrawerStatement.setShift_id(
                        foundObject.id
                    ) else realmShopCashDrawerStatement.setShift_id(
                        realmShopCashDrawerStatement.getShift_cid()
                    )
                } else {
                    realmShopCashDrawerStatement.setShift_id(realmShopCashDrawerStatement.getShift_cid())
                }
            }


            // Nothing is written to Realm here. The lookups only read, and incrementID changes
            // only its in-memory counter.
            return realmShopCashDrawerStatement
        }


    }

    class ShopCashDrawerStatementSerializer : JsonSerializer<ShopCashDrawerStatement?> {
        override fun serialize(
            realmShopCashDrawerStatement: ShopCashDrawerStatement?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Every field goes through the shared Gson with no id remapping, so local id and cid
            // values are sent exactly as stored; a null statement becomes JSON null.
            return Methods.gson.toJsonTree(realmShopCashDrawerStatement)
        }

    }

    companion object {

        /**
         * Holds the highest local id handed out so far. The table is queried only while this is
         * still 0.
         */
        var localId = 0

        /**
         * Synchronized on the companion, so concurrent callers each get a distinct number from the
         * counter.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {

            // The first call seeds the counter from the largest stored id, and later calls skip
            // the query. Example: if the highest id is 41, this returns 42, then 43 on the next
            // call.
            if (localId == 0) {

                val result =
                    db.where(ShopCashDrawerStatement::class.java).sort("id", Sort.DESCENDING)
                        .findFirst()

                // An empty table leaves localId at 0, so the first id returned is 1.
                if (result != null) {
                    localId = result.getId()
                }

            }

            return ++localId

        }

        /**
         * Returns the first row whose cid matches, or null when no row does.
         */
        fun getObjectWith(db: Realm, cid: Int): ShopCashDrawerStatement? {
            return db.where(ShopCashDrawerStatement::class.java)
                .equalTo("cid", cid)
                .findFirst()
        }

    }
}
