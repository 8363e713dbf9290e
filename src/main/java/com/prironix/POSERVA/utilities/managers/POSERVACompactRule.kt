/*
 * Asks for the database file to be compacted at launch once it is over 500 MB and less than half
 * used.
 */
package com.prironix.POSERVA.utilities.managers

import io.realm.CompactOnLaunchCallback

class POSERVACompactRule : CompactOnLaunchCallback {
        override fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean {
            val fiveHundredMB: Long = 500 * 1024 * 1024
            // For example, a 600 MB file with 200 MB used has a ratio of about 0.33, so it is
            // compacted.
            return (totalBytes > fiveHundredMB) && ((usedBytes.toDouble() / totalBytes.toDouble()) < 0.5)
        }

        override fun equals(other: Any?): Boolean {
            return other is POSERVACompactRule
        }

        override fun hashCode(): Int {
            return 7798
        }
}
