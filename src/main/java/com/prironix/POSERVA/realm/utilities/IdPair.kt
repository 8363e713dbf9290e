/*
 * Value pairing an integer id with an integer cid; equality compares both numbers.
 */
package com.prironix.POSERVA.realm.utilities

data class IdPair(val id: Int, val cid: Int)
