/*
 * Holds one printer's connection settings and its port state. openPort builds a port that matches
 * connMethod. When the port opens, it starts a PrinterReader thread that reads from the same
 * portManager. closePort stops that thread and then closes the port.
 */
package com.prironix.POSERVA.utilities.printers

import android.content.Context
import android.hardware.usb.UsbDevice
import com.gprinter.io.EthernetPort
import com.gprinter.io.PortManager

class PrinterDevice {

    var context: Context? = null
    var connMethod: PrinterConnectionMethod? = null
    lateinit var portManager: PortManager
    var isOpenPort: Boolean = false
    var reader: PrinterReader? = null
    var id = 0

    var macAddress: String? = null //蓝牙使用
    var usbDevice: UsbDevice? = null //USB使用
    var serialPortPath: String? = null //串口使用
    var baudrate: Int = 0 //串口使用
    var ip: String? = null //网口使用
    var port: Int = 0 //网口使用

    fun closePort() {
        if (reader != null)
            reader?.cancel()
        reader = null
        // portManager is lateinit, so calling this before openPort has assigned it throws.
        // isOpenPort stays true if closing reports failure.
        if (this.portManager.closePort())
            isOpenPort = false
    }

    fun openPort() {

        when (connMethod) {
            PrinterConnectionMethod.WIFI -> {
                portManager = EthernetPort(ip, port)
                isOpenPort = portManager.openPort()
            }
            else -> {}
        }

        if (isOpenPort) {
            reader = PrinterReader(this)
            reader?.start()

        }


    }
}
