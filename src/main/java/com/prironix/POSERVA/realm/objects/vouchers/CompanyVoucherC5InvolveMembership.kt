/*
 * Stores, in Realm, a link row that joins a CompanyVoucherC5 voucher to a ShopMembership, together
 * with Gson adapters that reconcile local ids (id) with cids. On deserialization, a missing cid is
 * filled from the incoming id. The row and each parent reference are then mapped to local ids by
 * looking up existing rows through getObjectWith, falling back to the cid itself or to a freshly
 * incremented id. The RealmInterface overrides expose the id/cid pair and parallel parent-column
 * arrays, so callers can rewrite parent cids later.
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

open class CompanyVoucherC5InvolveMembership(
    @PrimaryKey
    var id: Int = 0,
    var cid: Int = 0,
    var company_voucher_id: Int = 0,
    var company_voucher_cid: Int = 0,
    var shop_membership_id: Int = 0,
    var shop_membership_cid: Int = 0,
    var created_at: Date? = null,
    var updated_at: Date? = null,
    var deleted_at: Date? = null) : RealmObject(), RealmInterface {

    companion object {
        /**
         * Process-wide counter shared by every incrementID call; 0 means it has not yet been
         * seeded from the table.
         */
        var localId: Int = 0
        @Synchronized
        fun incrementID(db: Realm): Int {
            // Seeding queries the highest stored id only while localId is 0; with an empty table
            // it stays 0, so the first id handed out is 1. Example: highest stored id 7 returns 8,
            // and the next call returns 9 without querying.
            if(localId == 0) {
                val membership = db.where(CompanyVoucherC5InvolveMembership::class.java).sort("id", Sort.DESCENDING).findFirst()
                if(membership != null) {
                    localId = membership.id
                }
            }
            localId += 1
            return localId
        }

        /**
         * Returns the first row whose cid matches, or null when none does.
         */
        fun getObjectWith(db: Realm, cid: Int): CompanyVoucherC5InvolveMembership? {
            return db.where(CompanyVoucherC5InvolveMembership::class.java).equalTo("cid", cid).findFirst()
        }
    }

    class CompanyVoucherC5InvolveMembershipDeserializer : JsonDeserializer<CompanyVoucherC5InvolveMembership> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CompanyVoucherC5InvolveMembership {
            val membership = Methods.gson.fromJson(json?.asJsonObject, CompanyVoucherC5InvolveMembership::class.java)

            // Only JSON without a "cid" key is treated as carrying the cid in its id field; JSON
            // that has a cid keeps id and cid as given.
            if(json != null && json.asJsonObject?.has("cid") == false) {

                membership.cid = membership.id
                val realm = RealmManager.getRealm()

                // search jika db sudah ada cid ini, jika ada isi dengan id loc, jika tidak generate id
                if(realm != null) {
                    // Reusing the id of an existing row with the same cid means importing the same
                    // record again targets that row instead of adding a second one.
                    val search = getObjectWith(realm, membership.cid)
                    if (search != null) {
                        membership.id = search.id
                    }
                    else {
                        membership.id = incrementID(realm)
                    }
                }
                else {
                    // Without an open Realm no lookup is possible, so the local id simply equals
                    // the cid.
                    membership.id = membership.cid
                }
            }

            // A zero company_voucher_cid means the incoming company_voucher_id is really a cid; it
            // is moved over and replaced by the local voucher id. Example: incoming
            // company_voucher_id 12 and a local voucher with cid 12 and id 3 give cid 12, id 3;
            // with no such voucher both stay 12.
            if(membership.company_voucher_cid == 0) {
                membership.company_voucher_cid = membership.company_voucher_id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val input = CompanyVoucherC5.getObjectWith(realm, membership.company_voucher_cid)
                    if (input != null) {
                        membership.company_voucher_id = input.id
                    } else {
                        membership.company_voucher_id = membership.company_voucher_cid
                    }
                }
                else {
                    membership.company_voucher_id = membership.company_voucher_cid
                }
            }
            // Same cid-to-local-id mapping as for the voucher, applied to the shop membership
            // reference.
            if(membership.shop_membership_cid == 0) {
                membership.shop_membership_cid = membership.shop_membership_id
                val realm = RealmManager.getRealm()
                if(realm != null) {
                    val input = ShopMembership.getObjectWith(realm, membership.shop_membership_cid)
                    if (input != null) {
                        membership.shop_membership_id = input.id
                    } else {
                        membership.shop_membership_id = membership.shop_membership_cid
                    }
                }
                else {
                    membership.shop_membership_id = membership.shop_membership_cid
                }
            }

            return membership
        }

    }

    class CompanyVoucherC5InvolveMembershipSerializer : JsonSerializer<CompanyVoucherC5InvolveMembership> {
        override fun serialize(src: CompanyVoucherC5InvolveMembership?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Writes every field as stored, through the shared Methods.gson instance.
            return Methods.gson.toJsonTree(src)
        }

    }

    override fun getIdPair(): IdPair {
        return IdPair(id, cid)
    }

    override fun setCidWithLid(newCid: Int) {
        cid = newCid
    }

    override fun setParentCid(db: Realm, columnName: String, newCid: Int) {
        // Matches rows by local id and writes newCid into the named column; id is the primary key,
        // so at most one row changes.
        db.where(javaClass).equalTo("id", id).findAll().setInt(columnName, newCid)
    }

    override fun getParentTable(): ParentTableInfo {
        // Index i of each array describes the same parent: its class, this row's current local id
        // for it, and the cid column to update.
        return ParentTableInfo(arrayOf(
                CompanyVoucherC5::class.java,
                ShopMembership::class.java),
            arrayOf(company_voucher_id, shop_membership_id),
            arrayOf("company_voucher_cid", "shop_membership_cid")
        )
    }

    override fun getParentTableCid(): ParentTableCidInfo {
        // Mirror of getParentTable: parent cids paired with the local-id columns.
        return ParentTableCidInfo(arrayOf(
                CompanyVoucherC5::class.java,
                ShopMembership::class.java),
            arrayOf(company_voucher_cid, shop_membership_cid),
            arrayOf("company_voucher_id", "shop_membership_id")
        )
    }

    override fun getDownTable(): DownTableIdPairInfo {
        // Empty arrays: no tables depend on this row.
        return DownTableIdPairInfo(arrayOf(), arrayOf(), arrayOf())
    }


}
