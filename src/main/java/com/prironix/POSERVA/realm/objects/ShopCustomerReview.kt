/*
 * Stores one customer review of a shop menu item as a Realm record that keeps both a local id and
 * a cid, for itself and for its shop, menu and user parents. The nested Gson deserializer turns
 * incoming JSON into local form: the JSON id becomes the cid and a local id is reused or
 * allocated, then each parent id is remapped to that parent's local id. The RealmInterface
 * overrides hand these id pairs and column names to shared code that rewrites cids across tables.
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
 * מחלקת מסד נתונים
 */
open class ShopCustomerReview(

		@PrimaryKey
		var id: Int = 0,

		var cid: Int = 0,

		var b_review_text: String = "",

		var b_rating: String = "",

		var user_id: Int = 0,

		var user_cid: Int = 0,

		var shop_menu_id: Int = 0,

		var shop_menu_cid: Int = 0,

		var shop_id: Int = 0,

		var shop_cid: Int = 0,
		var created_at: Date? = null,
		var updated_at: Date? = null,
		var deleted_at: Date? = null
) : RealmObject(), RealmInterface {

	class ShopCustomerReviewDeserializer: JsonDeserializer<ShopCustomerReview> {
		override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ShopCustomerReview {
			val obj = Methods.gson.fromJson(json?.asJsonObject, ShopCustomerReview::class.java)
			// Runs only when the JSON has no "cid" key. For example, JSON id 40 with a stored
			// review whose cid is 40 and id is 7 yields cid 40 and id 7; with no such review the
			// id comes from incrementID instead.
			if (json != null && json.asJsonObject != null &&!json.asJsonObject.has("cid")) {
				obj.cid = obj.id
				val realm = RealmManager.getRealm()
				if(realm != null) {
					val obj2 = ShopCustomerReview.getObjectWith(realm, obj.cid)
					if (obj2 != null) {
						obj.id = obj2.id
					} else {
						obj.id = ShopCustomerReview.incrementID(realm)
					}
				}else
					obj.id = obj.cid
			}

			// A zero shop_cid means shop_id holds the cid, so it is copied across and shop_id
			// becomes the matching Shop's local id, or stays unchanged when no Shop matches or no
			// Realm is open.
			if (obj.shop_cid == 0) {
				obj.shop_cid = obj.shop_id
				val realm = RealmManager.getRealm()
				if(realm != null) {
					val obj2 = Shop.getObjectWith(realm, obj.shop_cid)
					if (obj2 != null) {
						obj.shop_id = obj2.id
					} else {
						obj.shop_id = obj.shop_cid
					}
				}else
					obj.shop_id = obj.shop_cid
			}

			if (obj.shop_menu_cid == 0) {
				obj.shop_menu_cid = obj.shop_menu_id
				val realm = RealmManager.getRealm()
				if(realm != null) {
					val obj2 = ShopMenu.getObjectWith(realm, obj.shop_menu_cid)
					if (obj2 != null) {
						obj.shop_menu_id = obj2.id
					} else {
						obj.shop_menu_id = obj.shop_menu_cid
					}
				}else
					obj.shop_menu_id = obj.shop_menu_cid
			}

			// The user reference resolves against CompanyStaff rows, not a separate user table.
			if (obj.user_cid == 0) {
				obj.user_cid = obj.user_id
				val realm = RealmManager.getRealm()
				if(realm != null) {
					val obj2 = CompanyStaff.getObjectWith(realm, obj.user_cid)
					if (obj2 != null) {
						obj.user_id = obj2.id
					} else {
						obj.user_id = obj.user_cid
					}
				}else
					obj.user_id = obj.user_cid
			}

			return obj
		}
	}

	/**
	 * Writes every field through Methods.gson exactly as stored, local ids included.
	 */
	class ShopCustomerReviewSerializer: JsonSerializer<ShopCustomerReview> {
		override fun serialize(src: ShopCustomerReview?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
				Methods.gson.toJsonTree(src)

	}


	override fun getIdPair(): IdPair {
		return IdPair(id, cid)
	}

    override fun setCidWithLid(newCid: Int) {
		cid = newCid
	}

	/**
	 * Writes newCid into the named column of the rows whose local id matches this record.
	 */
	override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
		db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
	}

	/**
	 * The three arrays pair up by index, so the Shop row with shop_id goes with the shop_cid
	 * column; reordering one array breaks the pairing.
	 */
	override fun getParentTable(): ParentTableInfo {
		val classes = arrayOf(Shop::class.java, CompanyStaff::class.java, ShopMenu::class.java)
		val ids = arrayOf(shop_id, user_id, shop_menu_id)
		val cidColumns = arrayOf("shop_cid", "user_cid", "shop_menu_cid")
		return ParentTableInfo(classes, ids, cidColumns)
    }

	/**
	 * Holds the reverse pairing: each parent cid goes with its local id column.
	 */
	override fun getParentTableCid(): ParentTableCidInfo {
		val classes = arrayOf(
				Shop::class.java,
				CompanyStaff::class.java,
				ShopMenu::class.java)
		val ids = arrayOf(
				shop_cid,
				user_cid,
				shop_menu_cid)
		val cidColumns = arrayOf("shop_id",
				"user_id",
				"shop_menu_id")
		return ParentTableCidInfo(classes, ids, cidColumns)
	}

	/**
	 * Empty arrays, so no child tables are listed for this record.
	 */
	override fun getDownTable(): DownTableIdPairInfo {
		val classes = arrayOf<Class<RealmObject>>()
		val ids = arrayOf<String>()
		val cidColumns = arrayOf<String>()
		return DownTableIdPairInfo(classes, ids, cidColumns)
	}

	companion object {

		/**
		 * Caches the highest local id handed out; 0 means it has not been read from the database
		 * yet.
		 */
		var localId: Int = 0

		@Synchronized
		fun incrementID(db: Realm): Int {
			// Only the first call queries the table. If the largest stored id is 12, calls return
			// 13, then 14; an empty table starts at 1.
			if (localId == 0) {
				val obj = db.where(ShopCustomerReview::class.java).sort("id", Sort.DESCENDING).findFirst()

				if (obj != null) {
					localId = obj.id
				}
			}

			return ++localId
		}

		/**
		 * Returns the first review whose cid matches, or null when none does.
		 */
		fun getObjectWith(db: Realm, cid: Int): ShopCustomerReview? {
			return db.where(ShopCustomerReview::class.java).equalTo("cid", cid).findFirst()
		}
	}
}
