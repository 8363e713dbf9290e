/*
 * Builds, caches and opens Realm databases: one file per account id, plus a default one. All of
 * them use schema version migrationVer with the same migration and compaction rule. commonWrite
 * runs a block inside a transaction and starts one only if the Realm has none open.
 */
package com.prironix.POSERVA.utilities.managers

import com.prironix.POSERVA.BuildConfig
import com.prironix.POSERVA.utilities.AccountObject
import io.realm.Realm
import io.realm.RealmConfiguration

object RealmManager {
    var defaultRc: RealmConfiguration? = null

    public val migrationVer: Long = 28
    /**
     * Caches configurations by account id, so each id's configuration is built only once.
     */
    var rcList = HashMap<Int, RealmConfiguration>()

    fun getRealm(): Realm? {
        // An id of 0 means no account, so no database is opened.
        if (AccountObject.defaultMeId == 0) {
            return null
        }

        val myId = AccountObject.defaultMeId
        if (rcList[myId] == null) {
            // For example, id 42 gives "42.realm" when shopLink contains "www" and "42-dev.realm"
            // otherwise.
            val isDev = if (BuildConfig.shopLink.contains("www")) "" else "-dev"
            rcList[myId] = RealmConfiguration.Builder().name(String.format("%d%s.realm", myId, isDev)).schemaVersion(migrationVer).migration(POSERVAMigration()).compactOnLaunch(POSERVACompactRule()).build()
        }

        // A negative id still gets a configuration cached above, but null is returned here.
        if (myId > 0) {
            if (rcList[myId] != null) {
                return Realm.getInstance(rcList[myId])
            } else {
                return null
            }
        } else {
            return null
        }
    }

    /**
     * The same as getRealm(), read as a property.
     */
    val realm: Realm?
        @JvmName("realmValue") get() = getRealm()

    fun getDefaultRealm(): Realm {
        if (defaultRc == null) {
            defaultRc = RealmConfiguration.Builder().schemaVersion(migrationVer).migration(POSERVAMigration()).compactOnLaunch(POSERVACompactRule()).build()
        }

        return Realm.getInstance(defaultRc!!)
    }

    @Synchronized
    fun commonWrite(db: Realm, codeToRun: () -> Unit) {

        val beganHere = !db.isInTransaction
        if (beganHere) {
            db.beginTransaction()
        }

        println("commonly writing")

        try {
            codeToRun()
        } catch (e: Throwable) {
            // Cancels only a transaction this call began, then rethrows the error to the caller.
            if (beganHere && db.isInTransaction) {
                db.cancelTransaction()
            }
            throw e
        }

        println("exiting writing")

        db.commitTransaction()
    }
}
