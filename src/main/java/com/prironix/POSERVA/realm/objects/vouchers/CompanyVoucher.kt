/*
 * Stores a voucher row in Realm that carries both a local primary key id and a cid, plus a
 * company_id/company_cid pair for its parent Company. The RealmInterface methods describe these
 * links so shared code can rewrite them: the parent goes through Company and a matching column
 * name, and the children go through seven CompanyVoucherC classes keyed by company_voucher_id and
 * company_voucher_cid. The companion hands out new local ids from a cached counter. The
 * deserializer uses that counter, together with cid lookups, to turn incoming JSON whose ids are
 * cids into rows with local ids.
 */
package com.prironix.POSERVA.realm.objects.vouchers

import com.prironix.POSERVA.realm.objects.Company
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
 * Every constructor parameter has a default, so on the JVM the class also gets a no-argument
 * constructor that Realm and Gson can use.
 */
open class CompanyVoucher(
    @PrimaryKey var id: Int = 0,
    var cid: Int = 0,
    var company_id: Int = 0,
    var company_cid: Int = 0,
    var name: String = "",
    var type: Int = 0,
    var amount: Double = 0.0,
    var status: Int = 1,
    var c1: Int = 1,
    var c2: Int = 1,
    var c3: Int = 1,
    var c4: Int = 1,
    var c5: Int = 1,
    var c6: Int = 1,
    var c8: Int = 0,
    var c9: Int = 0,
    var qtylm_t: Int = 1,
    var qtylm: Int = 0,
    var position: Int = 1,
    var d_type: Int = 0,
    var stackable: Int = 2,
    var min_amt: Double = 0.0,
    var cst: String = "",
    var cet: String = "",
    var est: Date? = null,
    var eet: Date? = null,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

    /**
     * The local id comes first and the cid second.
     */
    override fun getIdPair(): IdPair {
        return IdPair(id,cid)
    }

    /**
     * Only the cid is replaced; the local id and the parent fields stay as they are.
     */
    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Writes newCid into the column named by columnName on every stored row whose id equals
        // this object's id. It goes through a query rather than this instance, so it also works
        // when this object is unmanaged. Realm requires this call to run inside a write
        // transaction.
        db.where(this::class.java).equalTo("id",id).findAll().setInt(columnName, newCid)
    }

    /**
     * The three arrays line up by index: the Company class, this row's company_id value, and the
     * name of the sibling column company_cid.
     */
    override fun getParentTable(): ParentTableInfo {
        return ParentTableInfo(
            arrayOf(
                Company::class.java
            ),
            arrayOf(
                company_id
            ),
            arrayOf(
                "company_cid"
            )
        )
    }

    /**
     * Mirrors getParentTable with the roles swapped: it pairs Company with company_cid and names
     * the company_id column.
     */
    override fun getParentTableCid(): ParentTableCidInfo {
        return ParentTableCidInfo(
            arrayOf(
                Company::class.java
            ),
            arrayOf(
                company_cid
            ),
            arrayOf(
                "company_id"
            )
        )
    }

    /**
     * Entry i of each array belongs together: child class i points back to this voucher through
     * company_voucher_id and company_voucher_cid.
     */
    override fun getDownTable(): DownTableIdPairInfo {
        return DownTableIdPairInfo(
            arrayOf(
                CompanyVoucherC1::class.java,
                CompanyVoucherC2::class.java,
                CompanyVoucherC3::class.java,
                CompanyVoucherC4::class.java,
                CompanyVoucherC5::class.java,
                CompanyVoucherC6::class.java,
                CompanyVoucherC9::class.java
            ),
            arrayOf(
                "company_voucher_id",
                "company_voucher_id",
                "company_voucher_id",
                "company_voucher_id",
                "company_voucher_id",
                "company_voucher_id",
                "company_voucher_id"
            ),
            arrayOf(
                "company_voucher_cid",
                "company_voucher_cid",
                "company_voucher_cid",
                "company_voucher_cid",
                "company_voucher_cid",
                "company_voucher_cid",
                "company_voucher_cid"
            )
        )
    }

    companion object {

        /**
         * Last local id handed out, shared across the process; 0 means it has not yet been read
         * from the database.
         */
        var localId = 0

        @Synchronized
        fun incrementID(db: Realm): Int {
            // The counter is seeded only once, from the highest stored id. If the table is empty
            // it stays 0, so the first id returned is 1. Example: a highest stored id of 41 yields
            // 42, and the next call yields 43 without another query.
            if (localId == 0) {
                val last = db.where(CompanyVoucher::class.java).sort("id", Sort.DESCENDING).findFirst()
                if (last != null) {
                    localId = last.id
                }
            }
            localId++
            return localId
        }

        /**
         * Matches on cid, not on the primary key, and returns null when no row has that cid.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyVoucher? {
            return db.where(
                CompanyVoucher::class.java
            ).equalTo(
                "cid", cid
            ).findFirst()
        }
    }

    class CompanyVoucherDeserializer : JsonDeserializer<CompanyVoucher> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CompanyVoucher {
            // Parses with the shared Methods.gson instance, not with the supplied context.
            val voucher = Methods.gson.fromJson(
                json?.asJsonObject,
                CompanyVoucher::class.java
            )
            // Without a "cid" in the JSON the given id is the cid; find or assign the local id
            if (json?.asJsonObject?.has("cid") == false){
                // Example: JSON with id 7 and no cid becomes cid 7. Its id becomes the id of the
                // stored row with cid 7, or a fresh counter value if no such row exists.
                voucher.cid = voucher.id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val cv = getObjectWith(realm, voucher.id)
                    if (cv != null){
                        voucher.id = cv.id
                    }else {
                        voucher.id = incrementID(realm)
                    }
                }
                else
                    voucher.id = voucher.cid
            }
            // Resolve the parent company's local id from its cid
            if (voucher.company_cid == 0){
                // A company_cid of 0 means the JSON gave only company_id, which is taken as the
                // company's cid. If Company.getObjectWith finds a stored company, that company's
                // id replaces company_id; otherwise company_id stays equal to the cid.
                voucher.company_cid = voucher.company_id
                val realm = RealmManager.getRealm()
                if (realm != null) {
                    val cv = Company.getObjectWith(realm, voucher.company_id)
                    if (cv != null){
                        voucher.company_id = cv.id
                    }else {
                        voucher.company_id = voucher.company_cid
                    }
                }
                else
                    voucher.company_id = voucher.company_cid
            }
            return voucher
        }
    }

    class CompanyVoucherSerializer : JsonSerializer<CompanyVoucher> {
        override fun serialize(
            src: CompanyVoucher?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Writes the fields as Methods.gson renders them, ignoring the supplied context.
            return Methods.gson.toJsonTree(src)
        }
    }

}
