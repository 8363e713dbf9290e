/*
 * Sends receipts, bills, kitchen orders, checklists, queue tickets, QR codes, reports and
 * cash-drawer commands either to a Sunmi printer service or to networked ESC printers reached by
 * IP, and tracks whether each networked printer can be reached. setupPrinter ties start and stop
 * to the app's foreground and background events. start rebuilds the reachability table from
 * PrinterApi, beeps each printer it can connect to, launches a repeating probe and binds the Sunmi
 * service. Each print method picks a ShopPrinter by a shop-configured id and takes the Sunmi path
 * when printer_type contains "sunmi"; otherwise it builds an EscCommand buffer and hands it to
 * printThingWith, which sends only to IPs the probe has recently reached.
 */
package com.prironix.POSERVA.utilities.managers

import android.graphics.Bitmap
import cafe.adriel.kbus.KBus
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.api.ShopWorkstationApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.realm.objects.ShopQueue
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.realm.objects.ShopTable
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.HeartbeatPrimaryDecision
import com.prironix.POSERVA.utilities.enums.KitchenPrintType
import com.prironix.POSERVA.utilities.printers.BillPrintCommand
import com.prironix.POSERVA.utilities.printers.ChecklistPrintCommand
import com.prironix.POSERVA.utilities.printers.CommandBuilder
import com.prironix.POSERVA.utilities.printers.KitchenOrderPrintCommand
import com.prironix.POSERVA.utilities.printers.MemberPrintCommand
import com.prironix.POSERVA.utilities.printers.OpenCashDrawerPrintCommand
import com.prironix.POSERVA.utilities.printers.PrinterConnectionMethod
import com.prironix.POSERVA.utilities.printers.PrinterDevice
import com.prironix.POSERVA.utilities.printers.QueueTicketPrintCommand
import com.prironix.POSERVA.utilities.printers.ReceiptPrintCommand
import com.prironix.POSERVA.utilities.printers.ReportPrintCommand
import com.gprinter.command.EscCommand
import com.soywiz.klock.DateTime
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService
import java.io.IOException
import java.util.Timer
import java.util.Vector
import kotlin.concurrent.fixedRateTimer
import kotlin.concurrent.thread

/**
 * Singleton holding the shared printer state; methods run on the caller's thread, while probes and
 * socket writes run on threads started here.
 */
object PrinterManager {
    /**
     * Repeating reachability probe; start always clears it first through stop, so each start
     * creates a fresh timer.
     */
    var printerStatusChecker: Timer? = null
    /**
     * Set by sunmiServiceCallback once the Sunmi service binds; while it is null, every Sunmi-path
     * print silently does nothing.
     */
    var sunmiService: SunmiPrinterService? = null
    /**
     * Reachability table keyed by printer record; the value counts consecutive failed probes, from
     * 0 to 5. setupGPrinters fills it with 0 for one printer per distinct IP, the probe thread
     * updates it, and printThingWith reads it to decide whether to send.
     */
    var statusQueueDevices: HashMap<ShopPrinter, Int> = hashMapOf()
    /**
     * Probe period in milliseconds; it is read only when the timer is created, so a change takes
     * effect on the next start.
     */
    var timerTime: Long = 5000

    fun setupPrinter() {
        // Network connections and the Sunmi binding are dropped when the app goes to the
        // background and rebuilt when it returns to the foreground.
        KBus.subscribe<OnBackgroundEvent>(this) { stop() }
        KBus.subscribe<OnForegroundEvent>(this) { start() }

        // Starts immediately instead of waiting for a foreground event.
        start()
    }

    fun start() {
        // Stopping first cancels any running timer and unbinds Sunmi, so repeated start calls do
        // not stack timers; it also nulls printerStatusChecker, which setupGPrinters needs before
        // it will create a new timer.
        this.stop()
        this.setupGPrinters()
        this.setupSunmiPrinter()
    }

    private fun setupGPrinters() {
        // Clearing first means printers no longer returned by PrinterApi stop being probed and
        // printed to.
        this.statusQueueDevices.clear()
        val printers = PrinterApi.getAllPrinters()
        // Only the first printer record for each IP is beeped and stored, so records sharing one
        // address share one status counter; printThingWith matches by IP, so those records still
        // print.
        val filterPrinters = printers.distinctBy { it.ip_address }
        filterPrinters.forEach { printer ->
            val device = PrinterDevice()
            device.ip = printer.ip_address
            // Port 9100 is used for every print write in this object; the probe below uses a
            // different port.
            device.port = 9100
            device.connMethod = PrinterConnectionMethod.WIFI
            device.openPort()

            // Printers that accepted the connection are sent a beep followed by the ending
            // command; the write runs on its own thread so the loop moves straight on to the next
            // printer.
            if (device.isOpenPort) {
                CommandBuilder(EscCommand()).apply {
                    customBuild {
                        it.addBeepSound(3)
                        it.addEndingCommand()
                    }
                    thread(start = true) {
                        device.portManager.writeDataImmediately(escCommand)
                    }
                }
            }

            // Every printer starts at 0, reachable or not, so printThingWith will try it until the
            // probe records two failures.
            this.statusQueueDevices[printer] = 0
        }

        // initialDelay 0 makes the first probe run right after setup, then every timerTime
        // milliseconds.
        if (printerStatusChecker == null) {
            printerStatusChecker = fixedRateTimer(
                name = "printer_status_checker",
                daemon = false,
                initialDelay = 0,
                period = this.timerTime) {
                // Each tick hands the probe to a new thread so the timer thread returns at once;
                // with a 5000 ms period, a slow probe round can overlap the next tick's round.
                thread {
                    try {
                        // IPs that failed in this round; the banner shows again on every tick
                        // while any printer stays down, listing only that round's failures.
                        var disconnectedDevices = arrayListOf<String?>()

                        // Count failed status checks per printer, capped at 5
                        for ((printer, connectionStep) in this@PrinterManager.statusQueueDevices) {
                            val device = PrinterDevice()
                            device.ip = printer.ip_address
                            // Reachability is tested by opening port 4000 and closing it right
                            // away; no data is written.
                            device.port = 4000
                            device.connMethod = PrinterConnectionMethod.WIFI
                            device.openPort()
                            if (device.isOpenPort) {
                                // One successful probe resets the counter, so the printer is
                                // usable for printing again at once.
                                this@PrinterManager.statusQueueDevices[printer] = 0
                                device.closePort()
                            } else {
                                var newConnectionStep = if (connectionStep != null) {
                                    connectionStep + 1
                                } else {
                                    1
                                }
                                // Worked example: starting from 0, failures give 1, 2, 3, 4, 5 and
                                // then stay at 5; printing to the printer stops once the value
                                // reaches 2, after the second failure in a row.
                                if (newConnectionStep > 5) newConnectionStep = 5
                                this@PrinterManager.statusQueueDevices[printer] = newConnectionStep

                                disconnectedDevices.add(printer.ip_address)
                            }
                        }

                        if (disconnectedDevices.size > 0) {
                            // toList hands the banner a new list built from this round's failures.
                            BannerManager.showPrinterDisconnected(disconnectedDevices.toList())
                        }
                    } catch (e: Exception) {
                        // Any exception is only logged; it ends the rest of this round's checks,
                        // but the timer keeps scheduling new rounds.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun setupSunmiPrinter() {
        // Binding completes later through sunmiServiceCallback; Sunmi jobs sent before the first
        // onConnected find sunmiService null and are skipped.
        InnerPrinterManager.getInstance().bindService(AccountObject.context, this.sunmiServiceCallback)
    }

    fun stop() {
        // cancel stops future ticks and purge drops cancelled tasks; nulling the field lets the
        // next setupGPrinters create a new timer. Probe threads that have already started run to
        // completion.
        this.printerStatusChecker?.cancel()
        this.printerStatusChecker?.purge()
        this.printerStatusChecker = null

        // unBindService is called only after a service has connected at least once.
        if (this.sunmiService != null) {
            InnerPrinterManager.getInstance().unBindService(AccountObject.context, this.sunmiServiceCallback)
        }
    }

    val beepByte = byteArrayOf(27, 66, 2.toByte(), 1.toByte())
    val endingByte = byteArrayOf(29, 114, 1)

    // Tasks related with printer
    fun printThingWith(ip: String , data: Vector<Byte>? , count : Int) {
        // Sends a raw command buffer to the networked printer at ip, count times. Nothing is sent,
        // and no error is raised, when this workstation's station_type is not the PRIMARY ordinal,
        // when data is null, or when no table entry with that IP has a status below 2.
        if (ShopWorkstationApi.getCurrentWorkstation().station_type == HeartbeatPrimaryDecision.PRIMARY.ordinal && data != null) {

            // Only printers that failed fewer than two status checks are used
            for ((printer, status) in this.statusQueueDevices) {
                // Only the first matching table entry is used; the break below ends the search
                // even if the port fails to open, so each call attempts the job at most once.
                if (printer.ip_address == ip && status < 2) {
                    val device = PrinterDevice()
                    device.ip = ip
                    device.port = 9100
                    device.connMethod = PrinterConnectionMethod.WIFI
                    // The port is opened on the caller's thread; if it does not open, the job is
                    // dropped without retry or report.
                    device.openPort()
                    if (device.isOpenPort) {
                        val apply: (() -> Unit) = {
                            try {
                                // count is clamped: 0 or less gives 1 copy, 1 to 10 give that
                                // many, and anything above 10 gives 9, so count 12 prints 9
                                // copies.
                                val loopPrint: Int = if (count > 10)  9 else if (count < 1) 1 else count
                                repeat(loopPrint) {
                                    // The same buffer is written loopPrint times over one open
                                    // connection.
                                    device.portManager.writeDataImmediately(data)
                                }
                            } catch (e: IOException) {
                                // Only IOException is caught and logged; the finally block closes
                                // the port in every case, so each call opens and releases its own
                                // connection.
                                e.printStackTrace()
                            } finally {
                                device.closePort()
                            }
                        }

                        // Writing happens off the calling thread, so print methods return before
                        // the data reaches the printer and callers receive no result.
                        thread(start = true, block = apply)
                    }
                    break
                }
            }
        }
    }

    fun openCashDrawer() {
        // Drawer commands go to the shop's receipt printer. On the ESC path the command passes
        // through printThingWith with print_count, so it is repeated as many times as the receipt
        // copy count.
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)

        // A case-insensitive match on printer_type chooses the transport; every print method below
        // repeats this same test.
        if (printer.printer_type.contains("sunmi", true)) {
            if (this.sunmiService != null) {
                // Sunmi jobs never pass through printThingWith, so the primary-workstation check,
                // the reachability table and print_count do not apply to them.
                CommandBuilder(this.sunmiService!!).apply {
                    OpenCashDrawerPrintCommand.generateOpenCashDrawerCommand(this)
                    // End of print
                    this.generalPrintEndingLine()
                }
            }
        } else {
            CommandBuilder(EscCommand()).apply {
                OpenCashDrawerPrintCommand.generateOpenCashDrawerCommand(this)

                // Nothing is appended here, so the bytes sent are only those
                // generateOpenCashDrawerCommand writes.
                this@PrinterManager.printThingWith(printer.ip_address, this.escCommand, printer.print_count)
            }
        }
    }

    fun printQueueTicket(queue: ShopQueue) {
        // Queue tickets go to the shop's queue printer.
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().queue_printer_id)

        if (printer.printer_type.contains("sunmi", true)) {
            if (this.sunmiService != null) {
                CommandBuilder(this.sunmiService!!).apply {
                    QueueTicketPrintCommand.generateQueueTicketCommand(this, queue)

                    // End of print
                    this.generalPrintEndingLine()
                }
            }
        } else {
            CommandBuilder(EscCommand()).apply {
                QueueTicketPrintCommand.generateQueueTicketCommand(this, queue)

                this@PrinterManager.printThingWith(printer.ip_address, this.escCommand, printer.print_count)
            }
        }
    }

    fun printRegisterMemberQRCode(stringToPrint: Bitmap) {
        // The bitmap is printed on the printer configured for table QR codes.
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().table_qrcode_printer_id)

        if (printer.printer_type.contains("sunmi", true)) {
            if (this.sunmiService != null) {
                CommandBuilder(this.sunmiService!!).apply {
                    MemberPrintCommand.generateRegisterMemberQRCodeCommand(this, stringToPrint)

                    // End of print
                    this.generalPrintEndingLine()
                }
            }
        } else {
            CommandBuilder(EscCommand()).apply {
                MemberPrintCommand.generateRegisterMemberQRCodeCommand(this, stringToPrint)

                this@PrinterManager.printThingWith(printer.ip_address, this.escCommand, printer.print_count)
            }
        }
    }

    /**
     * Splits an order's items across printers according to printStyle. Regular and set menus are
     * grouped by menu_category_id. Both SEPARATE styles then route each category to that
     * category's printer, while CHECKLIST_STYLE gathers everything for the checklist printer; any
     * other style prints nothing. Each printer gets one job holding all of its items, and
     * isCancelOrder is passed to every generator.
     */
    fun printKitchenOrder(
            menus: List<ShopOrderMenu>,
            setMenus: ArrayList<ShopOrderSetMenu>,
            tableName: String,
            isTakeaway: Boolean,
            isReprint: Boolean,
            printStyle: KitchenPrintType,
            isCancelOrder: Boolean = false
    ) {
        // Maps category id to its items; ShopOrderMenu and ShopOrderSetMenu share each list, hence
        // Any, and later loops dispatch on the runtime type.
        val printCategoryMap: HashMap<Int, ArrayList<Any>> = hashMapOf()
        // Maps each printer to the items of all categories it serves; as HashMap keys, printers
        // rely on ShopPrinter's equals and hashCode, and iteration order over both maps is
        // unspecified.
        val printerMap: HashMap<ShopPrinter, ArrayList<Any>> = hashMapOf()

        // Regular menus are added before set menus, so within one category regular items come
        // first.
        menus.forEach {
            var categoryMenus = printCategoryMap.get(it.menu_category_id)
            if (categoryMenus == null) categoryMenus = arrayListOf()
            categoryMenus.add(it)
            printCategoryMap.put(it.menu_category_id, categoryMenus)
        }
        setMenus.forEach {
            var categoryMenus = printCategoryMap.get(it.menu_category_id) ?: arrayListOf()
            if (categoryMenus == null) categoryMenus = arrayListOf()
            categoryMenus.add(it)
            printCategoryMap.put(it.menu_category_id, categoryMenus)
        }

        if (printStyle == KitchenPrintType.SEPARATE_PRINT_WITHOUT_CATEGORY) {
            for ((categoryId, menus) in printCategoryMap) {
                // Each category's printer comes from its printer_id; categories sharing a printer
                // are appended to the same list, so that printer gets a single job.
                val menuCategory = MenuApi.getMenuCategoryById(categoryId)

                var categoryPrinterMenus = printerMap.get(PrinterApi.getPrinterWithId(menuCategory.printer_id))
                if (categoryPrinterMenus == null) categoryPrinterMenus = arrayListOf()
                categoryPrinterMenus.addAll(menus)
                printerMap.put(PrinterApi.getPrinterWithId(menuCategory.printer_id), categoryPrinterMenus)
            }


            // There is one job per printer. index counts from 1 across that printer's items and
            // menus.size is its total, so the third of five items gets index 3 and size 5.
            for ((printer, menus) in printerMap) {
                if (printer.printer_type.contains("sunmi", true)) {
                    // When the Sunmi service is not bound, this printer's items are skipped while
                    // other printers still print.
                    this.sunmiService?.apply {
                        var index = 1
                        CommandBuilder(this).apply {
                            menus.forEach { menu ->
                                if (menu is ShopOrderMenu) {
                                    KitchenOrderPrintCommand.generateNormalMenuKitchenOrder(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder)
                                } else if (menu is ShopOrderSetMenu) {
                                    KitchenOrderPrintCommand.generateSetMenuKitchenOrder(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder)
                                }
                                // index advances for every item, whichever generator handled it.
                                index += 1
                            }

                            // End of print
                            this.generalPrintEndingLine()
                        }
                    }
                } else {
                    val rawBytes = EscCommand()
                    var index = 1
                    CommandBuilder(rawBytes).apply {
                        menus.forEach { menu ->
                            if (menu is ShopOrderMenu) {
                                KitchenOrderPrintCommand.generateNormalMenuKitchenOrder(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder)
                            } else if (menu is ShopOrderSetMenu) {
                                KitchenOrderPrintCommand.generateSetMenuKitchenOrder(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder)
                            }
                            index += 1
                        }

                        // This style appends only a beep and the ending command here; the two
                        // styles below also add an ending line and a paper cut.
                        this.addBeepSound(2)
                        this.addEndingCommand()
                    }

                    // The EscCommand given to the builder is read back through its command buffer
                    // and sent.
                    this.printThingWith(printer.ip_address, rawBytes.command, printer.print_count)
                }
            }
        } else if (printStyle == KitchenPrintType.SEPARATE_PRINT_WITH_CATEGORY) {
            // Grouping by printer is the same as in the style above; the differences are the
            // generators and the flag passed as their last argument.
            for ((categoryId, menus) in printCategoryMap) {
                val menuCategory = MenuApi.getMenuCategoryById(categoryId)

                var categoryPrinterMenus = printerMap.get(PrinterApi.getPrinterWithId(menuCategory.printer_id))
                if (categoryPrinterMenus == null) categoryPrinterMenus = arrayListOf()
                categoryPrinterMenus.addAll(menus)
                printerMap.put(PrinterApi.getPrinterWithId(menuCategory.printer_id), categoryPrinterMenus)
            }

            for ((printer, menus) in printerMap) {
                if (printer.printer_type.contains("sunmi", true)) {
                    val sunmiService = this.sunmiService
                    if (sunmiService != null) {
                        var index = 1
                        CommandBuilder(sunmiService).apply {
                            menus.forEach { menu ->
                                if (menu is ShopOrderMenu) {
                                    // On the Sunmi path every item gets true as the last argument.
                                    KitchenOrderPrintCommand.generateKitchenOrderByCategory(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder, true)
                                } else if (menu is ShopOrderSetMenu) {
                                    KitchenOrderPrintCommand.generateSetKitchenOrderByCategory(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder, true)
                                }
                                index++
                            }
                            // End of print
                            this.generalPrintEndingLine()
                        }
                    }
                } else {
                    val rawBytes = EscCommand()
                    // isFirst starts false and becomes true after the first item, so !isFirst is
                    // true only for the first item: three items give true, false, false.
                    var isFirst = false
                    var index = 1
                    CommandBuilder(rawBytes).apply {
                        menus.forEach { menu ->
                            if (menu is ShopOrderMenu) {
                                KitchenOrderPrintCommand.generateKitchenOrderByCategory(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder, !isFirst)
                            } else if (menu is ShopOrderSetMenu) {
                                KitchenOrderPrintCommand.generateSetKitchenOrderByCategory(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder, !isFirst)
                            }
                            isFirst = true
                            index++
                        }

                        // End of print
                        this.generalPrintEndingLine()
                        // Cut paper
                        this.generalCutPaper()
                        // Add ending command
                        this.addBeepSound(2)
                        this.addEndingCommand()
                    }

                    this.printThingWith(printer.ip_address, rawBytes.command, printer.print_count)
                }
            }
        } else if (printStyle == KitchenPrintType.CHECKLIST_STYLE) {
            // Checklist style ignores each category's printer. Every item goes to the shop's
            // checklist printer, so printerMap ends with at most one entry, and none when there
            // are no items.
            val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().checklist_printer_id)
            for ((categoryId, menus) in printCategoryMap) {
                val menuCategory = MenuApi.getMenuCategoryById(categoryId)

                var categoryPrinterMenus = printerMap.get(printer)
                if (categoryPrinterMenus == null) categoryPrinterMenus = arrayListOf()
                categoryPrinterMenus.addAll(menus)
                printerMap.put(printer, categoryPrinterMenus)
            }

            for ((printer, menus) in printerMap) {
                // Writes the target IP to standard output for each checklist job.
                println("checklist printer ip:" + printer.ip_address)
                if (printer.printer_type.contains("sunmi", true)) {
                    val sunmiService = this.sunmiService
                    if (sunmiService != null) {
                        var index = 1
                        CommandBuilder(sunmiService).apply {
                            menus.forEach { menu ->
                                if (menu is ShopOrderMenu) {
                                    KitchenOrderPrintCommand.generateKitchenOrderByChecklist(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder, true)
                                } else if (menu is ShopOrderSetMenu) {
                                    KitchenOrderPrintCommand.generateSetKitchenOrderByChecklist(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder, true)
                                }
                                index++
                            }
                            // End of print
                            this.generalPrintEndingLine()
                        }
                    }
                } else {
                    val rawBytes = EscCommand()
                    // Same first-item flag as in the category style: true for the first item only.
                    var isFirst = false
                    var index = 1
                    CommandBuilder(rawBytes).apply {
                        menus.forEach { menu ->
                            if (menu is ShopOrderMenu) {
                                KitchenOrderPrintCommand.generateKitchenOrderByChecklist(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder, !isFirst)
                            } else if (menu is ShopOrderSetMenu) {
                                KitchenOrderPrintCommand.generateSetKitchenOrderByChecklist(this, index, menus.size, menu, tableName, isTakeaway, isReprint, isCancelOrder, !isFirst)
                            }
                            isFirst = true
                            index++
                        }

                        // End of print
                        this.generalPrintEndingLine()
                        // Cut paper
                        this.generalCutPaper()
                        // Add ending command
                        this.addBeepSound(2)
                        this.addEndingCommand()
                    }

                    this.printThingWith(printer.ip_address, rawBytes.command, printer.print_count)
                }
            }
        }
    }

    /**
     * Prints cancelled items through printKitchenOrder, with the style taken from the shop's
     * cancelKitchenPrinter_setting and isCancelOrder set to true.
     */
    fun printCancelKitchenOrder(
            menus: ArrayList<ShopOrderMenu>,
            setMenus: ArrayList<ShopOrderSetMenu>,
            tableName: String,
            isTakeaway: Boolean,
            isReprint: Boolean
    ) {
        this.printKitchenOrder(
                menus,
                setMenus,
                tableName,
                isTakeaway,
                isReprint,
                KitchenPrintType.fromInt(AccountObject.cShop().cancelKitchenPrinter_setting),
                true
        )
    }

    fun printChecklist(
            selectedTableSplit: Boolean,
            table: ShopTable
    ) {
        // Prints all orders TableApi returns for this table and split flag as a single job on the
        // shop's checklist printer.
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().checklist_printer_id)
        // The no-argument builder gets its target later: sunmi or esc is assigned in the branch
        // below before any content is generated.
        val commandBuilder = CommandBuilder()

        val tableOrders = TableApi.getTableOrders(selectedTableSplit, table.id)

        if (printer.printer_type.contains("sunmi", true)) {
            val sunmiService = this.sunmiService
            if (sunmiService != null) {
                commandBuilder.sunmi = sunmiService

                // All orders go into the same builder, so they print back to back in one job with
                // a single ending.
                tableOrders.forEach { order ->
                    ChecklistPrintCommand.generate(commandBuilder, order)
                }

                // End of print
                commandBuilder.generalPrintEndingLine()
            }
        } else {
            val rawBytes = EscCommand()
            commandBuilder.esc = rawBytes

            tableOrders.forEach { order ->
                ChecklistPrintCommand.generate(commandBuilder, order)
            }

            // End of print
            commandBuilder.generalPrintEndingLine()
            // The ESC job ends with an ending line, a cut, a beep and the ending command, in that
            // order; the bill and receipt methods below end the same way.
            commandBuilder.generalCutPaper()

            commandBuilder.addBeepSound(2)
            commandBuilder.addEndingCommand()

            this.printThingWith(printer.ip_address, commandBuilder.escCommand, printer.print_count)
        }
    }

    fun printBill(
            receiptToPrint: ShopReceipt
    ) {
        // The bill is built from the receipt data and sent to the shop's receipt printer.
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val commandBuilder = CommandBuilder()

        if (printer.printer_type.contains("sunmi", true)) {
            val sunmiService = this.sunmiService
            if (sunmiService != null) {
                commandBuilder.sunmi = sunmiService

                BillPrintCommand.generate(commandBuilder, receiptToPrint)

                // End of print
                commandBuilder.generalPrintEndingLine()
            }
        } else {
            val rawBytes = EscCommand()
            commandBuilder.esc = rawBytes

            BillPrintCommand.generate(commandBuilder, receiptToPrint)

            // End of print
            commandBuilder.generalPrintEndingLine()
            commandBuilder.generalCutPaper()

            commandBuilder.addBeepSound(2)
            commandBuilder.addEndingCommand()

            this.printThingWith(printer.ip_address, commandBuilder.escCommand, printer.print_count)
        }
    }

    fun printBill(image: Bitmap) {
        // Prints a prebuilt bitmap as the bill on the receipt printer; the body matches
        // printReceipt(image) line for line.
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val commandBuilder = CommandBuilder()

        if (printer.printer_type.contains("sunmi", true)) {
            val sunmiService = this.sunmiService
            if (sunmiService != null) {
                commandBuilder.sunmi = sunmiService

                commandBuilder.generalAddImage(image)

                // End of print
                commandBuilder.generalPrintEndingLine()
            }
        } else {
            val rawBytes = EscCommand()
            commandBuilder.esc = rawBytes

            commandBuilder.generalAddImage(image)

            // End of print
            commandBuilder.generalPrintEndingLine()
            commandBuilder.generalCutPaper()

            commandBuilder.addBeepSound(2)
            commandBuilder.addEndingCommand()

            this.printThingWith(printer.ip_address, commandBuilder.escCommand, printer.print_count)
        }
    }

    fun printReceipt(
            receiptToPrint: ShopReceipt
    ) {
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val commandBuilder = CommandBuilder()

        if (printer.printer_type.contains("sunmi", true)) {
            val sunmiService = this.sunmiService
            if (sunmiService != null) {
                commandBuilder.sunmi = sunmiService

                // The merchant-copy flag is true only when the shop's print_merchant_copy is
                // exactly 1.
                ReceiptPrintCommand.generate(commandBuilder, receiptToPrint, AccountObject.cShop().print_merchant_copy == 1)

                // End of print
                commandBuilder.generalPrintEndingLine()
            }
        } else {
            val rawBytes = EscCommand()
            commandBuilder.esc = rawBytes

            ReceiptPrintCommand.generate(commandBuilder, receiptToPrint, AccountObject.cShop().print_merchant_copy == 1)

            // End of print
            commandBuilder.generalPrintEndingLine()
            commandBuilder.generalCutPaper()

            commandBuilder.addBeepSound(2)
            commandBuilder.addEndingCommand()

            this.printThingWith(printer.ip_address, commandBuilder.escCommand, printer.print_count)
        }
    }

    fun printReceipt(image: Bitmap) {
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val commandBuilder = CommandBuilder()

        if (printer.printer_type.contains("sunmi", true)) {
            val sunmiService = this.sunmiService
            if (sunmiService != null) {
                commandBuilder.sunmi = sunmiService

                commandBuilder.generalAddImage(image)

                // End of print
                commandBuilder.generalPrintEndingLine()
            }
        } else {
            val rawBytes = EscCommand()
            commandBuilder.esc = rawBytes

            commandBuilder.generalAddImage(image)

            // End of print
            commandBuilder.generalPrintEndingLine()
            commandBuilder.generalCutPaper()

            commandBuilder.addBeepSound(2)
            commandBuilder.addEndingCommand()

            this.printThingWith(printer.ip_address, commandBuilder.escCommand, printer.print_count)
        }
    }

    fun printTableQRCode(image: Bitmap) {
        // Table QR codes go to the table QR printer. Only the ESC path adds the current time under
        // the image; the Sunmi path prints the image alone.
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().table_qrcode_printer_id)
        val commandBuilder = CommandBuilder()

        if (printer.printer_type.contains("sunmi", true)) {
            val sunmiService = this.sunmiService
            if (sunmiService != null) {
                commandBuilder.sunmi = sunmiService

                commandBuilder.generalAddImage(image)

                // End of print
                commandBuilder.generalPrintEndingLine()
            }
        } else {
            val rawBytes = EscCommand()
            commandBuilder.esc = rawBytes

            commandBuilder.generalAddImage(image)
            commandBuilder.generalPrintLine()
            // The time is taken when the job is built, shifted to the offset AccountObject.reg,
            // and shown as day, short month name, year, 12-hour time and an AM/PM marker.
            commandBuilder.generalAddText(DateTime.now().toOffset(AccountObject.reg).format("dd-MMM-yyyy h:mma"))
            commandBuilder.generalPrintLine()
            // End of print
            commandBuilder.generalPrintEndingLine()
            commandBuilder.generalCutPaper()

            commandBuilder.addBeepSound(2)
            commandBuilder.addEndingCommand()

            this.printThingWith(printer.ip_address, commandBuilder.escCommand, printer.print_count)
        }
    }

    // Report Print
    fun printReportSummarySimple(startDate: DateTime,
                                 endDate: DateTime) {
        // Report jobs use the shop's receipt printer.
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val commandBuilder = CommandBuilder()
        if (printer.printer_type.contains("sunmi", true)) {
            println("printer.ip_address 1:" + printer.ip_address)
            val sunmiService = this.sunmiService
            if (sunmiService != null) {
                commandBuilder.sunmi = sunmiService

                ReportPrintCommand.generateSimpleReport(commandBuilder, startDate, endDate)

                // End of print
                commandBuilder.generalPrintEndingLine()
            }
        } else {
            val rawBytes = EscCommand()
            commandBuilder.esc = rawBytes

            ReportPrintCommand.generateSimpleReport(commandBuilder, startDate, endDate)

            println("printer.ip_address 2:" + printer.ip_address)
            // Nothing is appended after the report content here, so any cut, beep or ending
            // command comes from what generateSimpleReport writes.
            this.printThingWith(printer.ip_address, commandBuilder.escCommand, printer.print_count)
        }
    }

    fun printReportSummaryCategory(startDate: DateTime,
                                   endDate: DateTime) {
        val printer = PrinterApi.getPrinterWithId(AccountObject.cShop().receipt_printer_id)
        val commandBuilder = CommandBuilder()

        if (printer.printer_type.contains("sunmi", true)) {
            val sunmiService = this.sunmiService
            if (sunmiService != null) {
                commandBuilder.sunmi = sunmiService

                ReportPrintCommand.generateCategoryReport(commandBuilder, startDate, endDate)

                // End of print
                commandBuilder.generalPrintEndingLine()
            }
        } else {
            val rawBytes = EscCommand()
            commandBuilder.esc = rawBytes

            // Same flow as the simple report, using the category report generator; no trailer is
            // appended here either.
            ReportPrintCommand.generateCategoryReport(commandBuilder, startDate, endDate)

            this.printThingWith(printer.ip_address, commandBuilder.escCommand, printer.print_count)
        }
    }

    /**
     * Created with the object and passed to both bindService and unBindService, so binding and
     * unbinding use the same callback instance.
     */
    var sunmiServiceCallback: InnerPrinterCallback = object : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService?) {
            // Every Sunmi print path reads this field.
            sunmiService = service
        }

        // Disconnection leaves sunmiService unchanged.
        override fun onDisconnected() {
        }
    }
}
