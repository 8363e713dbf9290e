/*
 * Looks up, creates and lists ShopNote records kept in Realm, and hands back detached copies. Each
 * method opens a Realm from RealmManager, queries it, copies results out with copyFromRealm and
 * then closes it. When RealmManager gives no Realm, methods fall back to a blank ShopNote or an
 * empty list instead of null. getNote(text) reuses a stored note or creates one with count 1.
 * usedNote raises the count and refreshes updated_at, which feed the most-used and latest
 * orderings of the list queries.
 */
package com.prironix.POSERVA.api

import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import io.realm.Sort

object NoteApi {
    /**
     * Picks the note with exactly this text and the highest id, so the newest duplicate wins. The
     * Realm is closed before addNewNote runs, because that method opens its own.
     */
    fun getNote(text: String): ShopNote {
        val r = RealmManager.getRealm()
        if (r != null) {
            var sn = r.where(ShopNote::class.java).equalTo("text", text).sort("id", Sort.DESCENDING).findFirst()
            if (sn != null) {
                // Copied before close so the caller gets a detached object with no Realm thread or
                // lifetime ties.
                sn = r.copyFromRealm(sn)
                r.close()
            } else {
                r.close()
                sn = addNewNote(text)
            }
            return sn
        } else {
            // Without a Realm the caller gets an unsaved ShopNote with default fields.
            return ShopNote()
        }
    }

    /**
     * Builds a note for the current shop, starting at count 1 with both timestamps set to now. The
     * note is written only when a Realm is available; the returned object is the unmanaged
     * instance, not the Realm copy.
     */
    private fun addNewNote(text: String): ShopNote {
        val sn = ShopNote()
        val r = RealmManager.getRealm()
        if (r != null) {
            // The id is taken from the same Realm before the transaction, so it follows the stored
            // ids.
            sn.id = ShopNote.incrementID(r)
            sn.count = 1
            sn.text = text
            sn.shop_id = AccountObject.cShop().id
            sn.shop_cid = AccountObject.cShop().cid
            sn.created_at = DateTime.now().toDate()
            sn.updated_at = DateTime.now().toDate()
            // save to current realm
            r.executeTransaction { it.copyToRealm(sn) }
        }

        return sn
    }

    /**
     * A missing id and a missing Realm both give a blank ShopNote, so callers can't tell those
     * cases from a real note by null.
     */
    fun getNote(noteId: Int): ShopNote {
        var sn = ShopNote()
        val r = RealmManager.getRealm()
        if (r != null) {
            r.where(ShopNote::class.java).equalTo("id", noteId).findFirst()?.let {
                sn = r.copyFromRealm(it)
                r.close()
            }
        }
        return sn
    }

    /**
     * Only notes of the current shop that have no deleted_at are listed, the most recently updated
     * first.
     */
    fun getAllNotesSortByLatest(): ArrayList<ShopNote> {
        var list = ArrayList<ShopNote>()
        val r = RealmManager.getRealm()

        if (r != null) {
            val notes = r.copyFromRealm(
                    r.where(ShopNote::class.java).equalTo("shop_id", AccountObject.getCShopId()).isNull("deleted_at")
                    .sort("updated_at", Sort.DESCENDING).findAll())
            // subList(0, size) spans the whole copied list, so every note ends up in the new
            // ArrayList.
            list = ArrayList(notes.subList(0, notes.size))
            r.close()
        }
        return list
    }

    /**
     * Orders by count, which usedNote raises by one on each use.
     */
    fun getAllNotesSortByMostUsed(): ArrayList<ShopNote> {
        var list = ArrayList<ShopNote>()
        val r = RealmManager.getRealm()

        if (r != null) {
            val notes = r.copyFromRealm(
                    r.where(ShopNote::class.java).equalTo("shop_id", AccountObject.getCShopId()).isNull("deleted_at")
                    .sort("count", Sort.DESCENDING).findAll())
            list = ArrayList(notes.subList(0, notes.size))
            r.close()
        }
        return list
    }

    /**
     * Orders by id ascending, which is creation order because ids come from incrementID.
     */
    fun getAllNotes(): ArrayList<ShopNote> {
        var list = ArrayList<ShopNote>()
        val r = RealmManager.getRealm()

        if (r != null) {
            val notes = r.copyFromRealm(r.where(ShopNote::class.java).equalTo("shop_id", AccountObject.getCShopId())
                    .isNull("deleted_at").sort("id", Sort.ASCENDING).findAll())
            list = ArrayList(notes.subList(0, notes.size))
            r.close()
        }
        return list
    }

    /**
     * increase count and update updated_at date
     */
    fun usedNote(sn: ShopNote) {
        val r = RealmManager.getRealm()
        if (r != null) {
            val id = sn.id

            // Only the id is captured, so the background transaction re-reads the note in its own
            // Realm. The method returns before the new count is committed.
            r.executeTransactionAsync {
                // The note must already be stored under this id.
                val c = it.where(ShopNote::class.java).equalTo("id", id).findFirst()!!
                c.count = c.count + 1
                c.updated_at = DateTime.now().toDate()

            }
        }

    }
}
