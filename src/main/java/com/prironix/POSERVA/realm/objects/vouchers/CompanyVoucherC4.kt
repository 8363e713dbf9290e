/*
 * Keeps a Realm row linked to a parent CompanyVoucher, holding a v_id and a type that defaults to
 * 1. The row and its parent link are each kept as a local id plus a cid. RealmInterface methods
 * report the parent mapping, and the nested Gson deserializer reconciles ids from JSON against
 * rows already stored in RealmManager.realm.
 */
package com.prironix.POSERVA.realm.objects.vouchers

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

open class CompanyVoucherC4(
		@PrimaryKey
		var id: Int = 0,
		var cid: Int = 0,
		var company_voucher_id: Int = 0,
		var company_voucher_cid: Int = 0,
		var v_id: Int = 0,
		var type: Int = 1,
		var created_at: Date? = null,
		var updated_at: Date? = null,
		var deleted_at: Date? = null

) : RealmObject(), RealmInterface {

	companion object {
		/**
		 * Loads the highest stored id once, while localId is still 0, then increments in memory
		 * under the lock. A table topped at id 9 gives 10, then 11.
		 */
		@Synchronized
		fun incrementID(db: Realm): Int {
			if (localId == 0) {
				val c = db.where(CompanyVoucherC4::class.java).sort("id", Sort.DESCENDING).findFirst()
				if (c != null) {
					localId = c.id
				}
			}
			return ++localId
		}

		/**
		 * Counter shared process-wide by every incrementID call for this class.
		 */
		var localId = 0

		/**
		 * Returns null when no row has this cid.
		 */
		fun getObjectWith(db: Realm, cid: Int): CompanyVoucherC4? {
			return db.where(CompanyVoucherC4::class.java).equalTo("cid", cid).findFirst()
		}
	}

	override fun getIdPair(): IdPair {
		return IdPair(id, cid)
	}

	override fun setCidWithLid(newCid: Int) {
		cid = newCid
	}

	/**
	 * Updates the named column, through a query on this row's id, to newCid.
	 */
	override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
		db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
	}

	/**
	 * One parent only: its local id goes with the "company_voucher_cid" column.
	 */
	override fun getParentTable(): ParentTableInfo {
		return ParentTableInfo(
            arrayOf(
                CompanyVoucher::class.java
            ),
            arrayOf(
                company_voucher_id
            ),
            arrayOf(
                "company_voucher_cid"
            )
        )
	}

	/**
	 * The parent cid goes with the "company_voucher_id" column.
	 */
	override fun getParentTableCid(): ParentTableCidInfo {
		return ParentTableCidInfo(
            arrayOf(
                CompanyVoucher::class.java
            ),
            arrayOf(
                company_voucher_cid
            ),
            arrayOf(
                "company_voucher_id"
            )
        )
	}

	/**
	 * Empty: no child tables.
	 */
	override fun getDownTable(): DownTableIdPairInfo {
		return DownTableIdPairInfo(
            arrayOf(

            ),
            arrayOf(

            ),
            arrayOf(

            )
        )
	}

	class CompanyVoucherC4Serializer : JsonSerializer<CompanyVoucherC4> {
		override fun serialize(src: CompanyVoucherC4?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
			return Methods.gson.toJsonTree(src)
		}
	}

	class CompanyVoucherC4Deserializer : JsonDeserializer<CompanyVoucherC4> {
		override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CompanyVoucherC4 {
			val c = Methods.gson.fromJson(json?.asJsonObject, CompanyVoucherC4::class.java)
			// With no "cid" key, the JSON id becomes the cid, and the local id is reused from a
			// stored row with that cid or newly allocated. Without a Realm, id equals cid.
			if (json != null && json.asJsonObject?.has("cid") == false) {
				c.cid = c.id
				val realm = RealmManager.realm
				if (realm != null) {
					val obj = getObjectWith(realm, c.cid)
					if (obj != null) {
						c.id = obj.id
					}
					else {
						c.id = incrementID(realm)
					}
				}
				else {
					c.id = c.cid
				}
			}

			// When the parent cid is 0, the incoming parent id is treated as the cid and
			// translated to CompanyVoucher's local id when that row exists; otherwise both stay
			// equal.
			if (c.company_voucher_cid == 0) {
				c.company_voucher_cid = c.company_voucher_id
				val realm = RealmManager.realm
				if (realm != null) {
					val obj = CompanyVoucher.getObjectWith(realm, c.company_voucher_cid)
					if (obj != null) {
						c.company_voucher_id = obj.id
					}
					else {
						c.company_voucher_id = c.company_voucher_cid
					}
				}
				else {
					c.company_voucher_id = c.company_voucher_cid
				}
			}
			return c
		}
	}
}
