package com.prironix.POSERVA.utilities.managers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.utilities.sockets.SalesSocketClient
import com.prironix.POSERVA.utilities.sockets.TerminalSalesObject
import com.prironix.POSERVA.utilities.sockets.TerminalVoidSalesObject
import com.prironix.POSERVA.utilities.sockets.VoidSalesSocketClient
import java.net.URI
import org.java_websocket.client.WebSocketClient

object CCTerminalManager {
    /**
     * Both connect functions check this field, and it is assigned only when it was null.
     */
    var currentConnection: WebSocketClient? = null
    fun connectVoidSalesTerminal(context: Context, terminal: ShopTerminal, voidInfo: TerminalVoidSalesObject){
        if (currentConnection == null){
            currentConnection = VoidSalesSocketClient(URI("ws://${terminal.terminal_ip}:${terminal.terminal_port}"), voidInfo, terminal)
            currentConnection?.connect()
        }else{
            // Choosing the positive button closes the existing connection, but this call never
            // opens the new one, so the user has to start the sale or void again.
            AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("PAyment might be in process, Examplesoft are not responsible for any data loss. Are you sure you want to disconnect?")
                .setPositiveButton("I agree, Disconnect", DialogInterface.OnClickListener { _, _ ->
                    currentConnection?.close()

                })
                .setNegativeButton("Wait", null)
                .show()
        }
    }
    /**
     * Follows the same flow as connectVoidSalesTerminal, but builds a SalesSocketClient from
     * salesInfo.
     */
    fun connectSalesTerminal(context: Context, terminal: ShopTerminal, salesInfo: TerminalSalesObject){
        if (currentConnection == null){
            currentConnection = SalesSocketClient(URI("ws://${terminal.terminal_ip}:${terminal.terminal_port}"), salesInfo, terminal)
            currentConnection?.connect()
        }else{
            AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("PAyment might be in process, Examplesoft are not responsible for any data loss. Are you sure you want to disconnect?")
                .setPositiveButton("I agree, Disconnect", DialogInterface.OnClickListener { _, _ ->
                    currentConnection?.close()

                })
                .setNegativeButton("Wait", null)
                .show()
        }
    }
}
