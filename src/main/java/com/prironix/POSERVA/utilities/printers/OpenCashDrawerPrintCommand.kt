/*
 * Opens the cash drawer through defaultBuild, so an ESC build also queues the beep. A
 * RemoteException is only logged.
 */
package com.prironix.POSERVA.utilities.printers

import android.os.RemoteException

object OpenCashDrawerPrintCommand {
    fun generateOpenCashDrawerCommand(
        oCommand: CommandBuilder
    ) {
        try {
            oCommand.defaultBuild {
                generalOpenCashDrawer()
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
