/*
 * ShopQueue is a Realm-stored queue entry. It keeps two numbers for itself and for each parent
 * (shop, staff, table): a local id, used as the primary key, and a cid. The RealmInterface methods
 * expose these pairs and their parent columns so other code can copy cids between tables. The
 * companion object hands out local ids from a shared counter, which is seeded once from the
 * highest stored id. The deserializer fills in any missing cids from the payload's ids, then maps
 * those ids to local rows found by cid.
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

open class ShopQueue (
        @PrimaryKey var id: Int = 0,
        var cid: Int = 0,
        var staff_id: Int = 0,
        var staff_cid: Int = 0,
        var seq_no: String="",
        var customer_name: String = "",
        var contact_no: String = "",
        var pax: Int = 0,
        var status: Int = 0,
        var phone_country_code: String = "",
        var phone_dial_code: String = "",
        var shop_table_id: Int = 0,
        var shop_table_cid: Int = 0,
        var serve_status: Int = 0,
        var shop_id: Int = 0,
        var shop_cid: Int = 0,
        var created_at: Date? = null,
        var updated_at: Date? = null,
        var deleted_at: Date? = null
): RealmObject(),RealmInterface {

    override fun getIdPair(): IdPair {
        return IdPair(id,cid)
    }
    /**
     * Only cid changes; the local primary key id stays as it is.
     */
    override fun setCidWithLid(newCid: Int){
        this.cid = newCid
    }
    /**
     * The query matches on the primary key, so it finds at most one row. That row's newCid is
     * written into the named column. Realm only allows this write inside an open write
     * transaction.
     */
    override fun setParentCid(db:Realm, columnName: String, newCid: Int) {
        db.where(this.javaClass).equalTo("id",id).findAll().setInt(columnName,newCid)
    }

    /**
     * The three arrays line up by index: each entry pairs a parent class with this row's local id
     * for that parent and the column here that holds the parent's cid. For example, index 0 is
     * Shop, shop_id and "shop_cid".
     */
    override fun getParentTable(): ParentTableInfo {
        val tableClass  = arrayOf(
                Shop::class.java,
                CompanyStaff::class.java,
                ShopTable::class.java
        )
        val id = arrayOf(
                this.shop_id,
                this.staff_id,
                this.shop_table_id
        )
        val columnName  = arrayOf(
                "shop_cid",
                "staff_cid",
                "shop_table_cid"
        )
        return ParentTableInfo(tableClass,id,columnName)
    }
    /**
     * This mirrors getParentTable: each entry holds a cid value paired with the column that stores
     * the matching local id.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        val tableClass  = arrayOf(
                Shop::class.java,
                CompanyStaff::class.java,
                ShopTable::class.java
        )
        val id = arrayOf(
                this.shop_cid,
                this.staff_cid,
                this.shop_table_cid
        )
        val columnName  = arrayOf(
                "shop_id",
                "staff_id",
                "shop_table_id"
        )
        return ParentTableCidInfo(tableClass,id,columnName)
    }
    /**
     * A queue entry has no child tables, so all three arrays are empty.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        val tableClass  = arrayOf<Class<out RealmObject>>()
        val id = arrayOf<String>()
        val columnName  = arrayOf<String>()
        return DownTableIdPairInfo(tableClass,id,columnName)
    }
    companion object {
        /**
         * The counter is shared by every caller of incrementID. seeded makes sure the database is
         * read for the highest id only once per process.
         */
        var localId: Int = 0
        private var seeded = false
        /**
         * When RealmManager gives no Realm, the counter goes up from its current value and no
         * seeding takes place.
         */
        fun incrementID(): Int {
            val realm = RealmManager.getRealm()
            realm?.let { incrementID(it) }
            localId = localId.plus(1)
            return localId

        }
        /**
         * Seeding takes the larger of the counter and the highest stored id, so ids already given
         * out are not reused. With a stored maximum of 40 and a counter at 0, the first call
         * returns 41. With an empty table, it returns 1.
         */
        @Synchronized
        fun incrementID(db: Realm): Int {
            if(!seeded){
                val queue = db.where(ShopQueue::class.java).sort("id", Sort.DESCENDING).findFirst()
                queue?.let {
                    localId = maxOf(localId, queue.id)
                }
                seeded = true
            }
            localId = localId.plus(1)
            return localId
        }
        /**
         * This returns the first row whose cid matches, or null if none does.
         */
        fun getObjectWith(db:Realm,cid: Int): ShopQueue?{
            return db.where(ShopQueue::class.java).equalTo("cid",cid).findFirst()
        }
    }
    class ShopQueueSerializer :JsonSerializer<ShopQueue> {
        override fun serialize(src: ShopQueue?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Serialization goes straight to the shared Methods.gson instance; the passed context
            // is not used.
            return Methods.gson.toJsonTree(src)
        }
    }
    class ShopQueueDeserializer :JsonDeserializer<ShopQueue> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopQueue {
            val queue = Methods.gson.fromJson(json?.asJsonObject, ShopQueue::class.java)
            json?.let {
                val jsonObject = json.asJsonObject
                jsonObject?.let {
                    // Without a cid the payload's id is the server id: keep it as cid and find or make a local id
                    if(!jsonObject.has("cid")){
                        queue.cid = queue.id
                        val realm = RealmManager.getRealm()
                        realm?.let {
                            val existingQueue = getObjectWith(it,queue.cid)
                            existingQueue?.let {
                                queue.id = existingQueue.id
                            }?: kotlin.run {
                                queue.id = ShopQueue.incrementID(it)
                            }
                        }?: kotlin.run {
                            queue.id = queue.cid
                        }
                    }
                }
            }
            // A shop_cid of zero means the payload's shop_id holds the cid. That value is moved to
            // shop_cid, and shop_id is then pointed at the local Shop row with that cid. If there
            // is no such row, or no Realm, shop_id keeps the same number. For example, a payload
            // with shop_id 7 and a local Shop with cid 7 and id 3 ends with shop_cid 7 and shop_id
            // 3.
            if(queue.shop_cid == 0){
                queue.shop_cid = queue.shop_id
                val realm = RealmManager.getRealm()
                realm?.let {
                    val shop = Shop.getObjectWith(it,queue.shop_cid)
                    shop?.let{
                        queue.shop_id = shop.id
                    }?: kotlin.run {
                        queue.shop_id = queue.shop_cid
                    }
                }?: kotlin.run {
                    queue.shop_id = queue.shop_cid
                }
            }
            // The staff link is resolved the same way, through CompanyStaff rows looked up by cid.
            if(queue.staff_cid == 0){
                queue.staff_cid = queue.staff_id
                val realm = RealmManager.getRealm()
                realm?.let {
                    val staff = CompanyStaff.getObjectWith(it,queue.staff_cid)
                    staff?.let{
                        queue.staff_id = staff.id
                    }?: kotlin.run {
                        queue.staff_id = queue.staff_cid
                    }
                }?: kotlin.run {
                    queue.staff_id = queue.staff_cid
                }
            }
            // The table link is resolved the same way, through ShopTable rows. A payload with no
            // table gives 0 for both fields unless a ShopTable with cid 0 exists.
            if(queue.shop_table_cid == 0){
                queue.shop_table_cid = queue.shop_table_id
                val realm = RealmManager.getRealm()
                realm?.let {
                    val table = ShopTable.getObjectWith(it,queue.shop_table_cid)
                    table?.let{
                        queue.shop_table_id = table.id
                    }?: kotlin.run {
                        queue.shop_table_id = queue.shop_table_cid
                    }
                }?: kotlin.run {
                    queue.shop_table_id = queue.shop_table_cid
                }
            }

            return queue
        }
    }
    /**
     * Every persisted field is listed, with the string fields quoted.
     */
    override fun toString(): String {
        return "ShopQueue(id=$id, cid=$cid, staff_id=$staff_id, staff_cid=$staff_cid, seq_no='$seq_no', customer_name='$customer_name', contact_no='$contact_no', pax=$pax, status=$status, phone_country_code='$phone_country_code', phone_dial_code='$phone_dial_code', shop_table_id=$shop_table_id, shop_table_cid=$shop_table_cid, serve_status=$serve_status, shop_id=$shop_id, shop_cid=$shop_cid, created_at=$created_at, updated_at=$updated_at, deleted_at=$deleted_at)"
    }
}
