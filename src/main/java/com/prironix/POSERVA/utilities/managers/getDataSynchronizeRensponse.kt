/*
 * Holds a synchronisation response with two integer ids and a table name.
 */
package com.prironix.POSERVA.utilities.managers

data class getDataSynchronizeRensponse (

				var cid : Int = 0,
				var lid : Int = 0,
				var table : String = ""
)
