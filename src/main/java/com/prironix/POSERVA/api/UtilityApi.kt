/*
 * Declares an empty singleton object that holds no members or behaviour.
 */
package com.prironix.POSERVA.api

object UtilityApi {

}
