/*
 * Builds kitchen tickets for ordered items by issuing text, justification, font-size, line and
 * paper-cut calls on a CommandBuilder. Each public generator takes one ordered item, either a
 * plain menu item or an item chosen inside a set. It looks up the item's menu code, option,
 * preferences and notes through the Api objects and writes them as prefixed rows, using
 * PrintCommandHelper to cut and print the text. A header comes first: addKitchenCommonHeader or
 * addKitchenByCategoryCommonHeader prints the banner lines and then calls
 * generateKitchenOrderBasicInfo, which leaves the builder left-justified at SIZE_2 for the item
 * rows. The two single-ticket generators end with an ending line and a paper cut, while the
 * by-category and checklist generators print their header only on request and stop at a dashed
 * separator. Many row layouts budget prefix plus text to 24 characters, the length of every dashed
 * separator.
 */
package com.prironix.POSERVA.utilities.printers

import android.os.RemoteException
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.NoteApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.utilities.AccountObject
import com.google.common.base.Strings
import com.soywiz.klock.DateTime

/**
 * Keeps no state of its own; each method writes only into the CommandBuilder passed to it, reading
 * shop data from AccountObject and the Api objects at the time of the call.
 */
object KitchenOrderPrintCommand {

    /**
     * Header for one-item-per-ticket printing. It prints an optional cancellation banner, the
     * current section name in parentheses, the table name, and a service-type line carrying the
     * ticket's position. For example, curIndex 2 and maxIndex 3 on a reprinted takeaway give
     * 'Reprint Takeaway [2/3]'. It ends by calling generateKitchenOrderBasicInfo, so callers get
     * the time, order number and staff lines without adding them.
     */
    internal fun addKitchenCommonHeader(
        command: CommandBuilder,
        curIndex: Int,
        maxIndex: Int,
        orderId: String,
        tableName: String,
        isTakeaway: Boolean,
        isReprint: Boolean,
        isCancelled: Boolean
    ) {
        // Centered SIZE_2 stays in effect for every banner line below, until
        // generateKitchenOrderBasicInfo switches to left-justified small text.
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalSetFontSize(CommonFontSize.SIZE_2)

        // The cancellation banner is printed first, above the section and table, followed by two
        // generalPrintLine calls that leave a gap.
        if (isCancelled) {
            command.generalAddText("Cancellation")
            command.generalPrintLine()
            command.generalPrintLine()
        }

        // The section name comes from AccountObject.currentSection() rather than a parameter, so
        // it is whichever section is current when the ticket is built.
        command.generalAddText("(" + AccountObject.currentSection().name + ")")
        command.generalPrintLine()
        command.generalPrintLine()
        command.generalAddText(tableName)
        command.generalPrintLine()

        // Two flags give four labels: takeaway or dine-in, each with or without a 'Reprint'
        // prefix. The [cur/max] counter is appended in every case.
        if (isTakeaway) {
            if (isReprint)
                command.generalAddText("Reprint Takeaway [" + curIndex + "/" + maxIndex + "]")
            else
                command.generalAddText("Takeaway [" + curIndex + "/" + maxIndex + "]")
        } else {
            if(isReprint)
                command.generalAddText("Reprint Dine-In [" + curIndex + "/" + maxIndex + "]")
            else
                command.generalAddText("Dine-In [" + curIndex + "/" + maxIndex + "]")
        }
        command.generalPrintLine()
        command.generalPrintLine()

        generateKitchenOrderBasicInfo(command, orderId)
    }

    /**
     * Header for grouped printing. It prints the same banner, section and table lines as
     * addKitchenCommonHeader, but shows only a total item count and puts the takeaway or dine-in
     * label on its own line without a counter.
     */
    internal fun addKitchenByCategoryCommonHeader(
        command: CommandBuilder,
        maxIndex: Int,
        orderId: String,
        tableName: String,
        isTakeaway: Boolean,
        isReprint: Boolean,
        isCancelled: Boolean
    ) {
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalSetFontSize(CommonFontSize.SIZE_2)
        if (isCancelled) {
            command.generalAddText("Cancellation")
            command.generalPrintLine()
            command.generalPrintLine()
        }
        command.generalAddText("(" + AccountObject.currentSection().name + ")")
        command.generalPrintLine()
        command.generalPrintLine()

        command.generalAddText(tableName)
        command.generalPrintLine()

        // Only maxIndex is shown, as a count: 4 gives '[4] Item' or 'Reprint [4] Item'. No current
        // position is printed here.
        if (isReprint)
            command.generalAddText("Reprint [" + maxIndex + "] Item")
        else
            command.generalAddText("[" + maxIndex + "] Item")
        command.generalPrintLine()
        command.generalPrintLine()

        if (isTakeaway)
            command.generalAddText("Takeaway")
        else
            command.generalAddText("Dine-In")

        command.generalPrintLine()
        command.generalPrintLine()

        generateKitchenOrderBasicInfo(command, orderId)
    }

    /**
     * Writes the time, order number and staff lines in small left-justified text, then a dashed
     * rule at SIZE_2. Each label is padded to 12 characters so the values start in one column:
     * 'Order Time:' (11 characters) gets one space, 'Order No:' (9) gets three, and 'Staff:' (6)
     * gets six.
     */
    private fun generateKitchenOrderBasicInfo(command: CommandBuilder, orderId: String) {
        val orderTime = "Order Time:"
        val orderIdStr = "Order No:"
        val orderStaff = "Staff:"
        val printOrderId = Strings.padEnd(orderIdStr, 12, ' ')
        val printOrderTime = Strings.padEnd(orderTime, 12, ' ')
        val printTxnId = orderId
        val printOrderStaff = Strings.padEnd(orderStaff, 12, ' ')
        // The staff name always comes from AccountObject.shiftStaff(), since the method takes no
        // staff parameter.
        val printStaff = AccountObject.shiftStaff().fullname
        // The current time is shifted by AccountObject.reg and formatted as the day, the
        // abbreviated month, and 12-hour time with seconds and an AM/PM marker. No year is
        // printed.
        val formattedDate = DateTime.now().toOffset(AccountObject.reg).format("d MMM h:mm:ss a")

        command.generalSetJustification(CommonFontJustification.LEFT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        command.generalAddText(printOrderTime + formattedDate)
        command.generalPrintLine()
        command.generalAddText(printOrderId + printTxnId)
        command.generalPrintLine()
        command.generalAddText(printOrderStaff + printStaff)
        command.generalPrintLine()
        // Switching back to SIZE_2 before the rule leaves the builder left-justified at SIZE_2.
        // The single-ticket generators print their item rows with that setting, because they do
        // not set the font size again.
        command.generalSetFontSize(CommonFontSize.SIZE_2)
        val warningSize = 24
        // Guava's padEnd on an empty string yields exactly warningSize dashes, 24 here, the same
        // length as every other separator below.
        command.generalAddText(Strings.padEnd("", warningSize, '-'))
        command.generalPrintLine()
    }

    /**
     * Builds a complete single-item ticket for a plain menu item. In order, it prints the common
     * header, an optional cancel marker, the quantity and item name, each preference and note of
     * the item, then a separator, an ending line and a paper cut. All lookups are keyed by m.id
     * and m.shop_menu_id and run inside the build lambda.
     */
    fun generateNormalMenuKitchenOrder(
        oCommand: CommandBuilder,
        curIndex: Int,
        maxIndex: Int,
        m: ShopOrderMenu,
        tableName: String,
        isTakeaway: Boolean,
        isReprint: Boolean,
        isCancelled: Boolean
    ) {
        // Only RemoteException is caught; it is printed and swallowed, so the caller returns
        // normally either way. Any other exception raised by the lookups or the builder
        // propagates.
        try {

            oCommand.customBuild { command ->

                addKitchenCommonHeader(
                    command,
                    curIndex,
                    maxIndex,
                    m.generated_id,
                    tableName,
                    isTakeaway,
                    isReprint,
                    isCancelled
                )

                // The catalogue menu is fetched only for its code, which is placed before the
                // ordered item's own stored name.
                val menu: ShopMenu = MenuApi.getMenuWithId(m.shop_menu_id)
                var menuInfo = ""
                //check for option
                val option = OrderApi.getMenuOption(m.id)
                // An option, when present, is appended in parentheses. For example, code 'A1',
                // name 'Rice' and option 'Large' give 'A1 Rice(Large)'.
                if (option != null) {

                    menuInfo = "${menu.code} ${m.menu_name}(${option.option_name})"

                } else {
                    //doesnt have option
                    menuInfo = "${menu.code} ${m.menu_name}"
                }
                // The trim removes the leading space the template leaves when the menu code is
                // empty, so ' Rice' becomes 'Rice'.
                menuInfo = menuInfo.trim()

                val qty = m.quantity
                // The quantity is padded to 3 characters so names line up: 2 becomes '2  ' and 12
                // becomes '12 '. Because padEnd never truncates, a four-digit quantity gives a
                // 4-character prefix.
                val strQty = Strings.padEnd("$qty", 3, ' ')
                val maxCharLength = 18
                // For this row the name is cut against 18 characters, and 3 is passed along as the
                // prefix width.
                val cutNames = PrintCommandHelper.cutStringsForPrint(menuInfo, maxCharLength)
                val maxStrLength = 3

                // This marker is printed in addition to the 'Cancellation' banner already in the
                // header, directly above the item row.
                if (isCancelled) {
                    command.generalAddText("** Cancel **")
                    command.generalPrintLine()
                }

                PrintCommandHelper.printCutString(
                    command,
                    maxCharLength,
                    maxStrLength,
                    strQty,
                    cutNames
                )
                //get menupreferences and print
                val kitchenMenuPreferencesList = OrderApi.getMenuPreferences(m.id)
                // Each preference gets its own row under the item. The prefix is '  - ' plus the
                // quantity padded to 3, so quantity 2 gives '  - 2  ' (7 characters) and a name
                // width of 24 - 7 = 17. Deriving the width from the prefix length keeps prefix
                // plus name width at 24, even when a long quantity widens the prefix.
                for (p in kitchenMenuPreferencesList) {
                    val pName = p.name
                    val pQty = p.quantity
                    val pQtyStr = "$pQty"
                    val printPrefQty = "  - " + Strings.padEnd(pQtyStr, 3, ' ')
                    val MaxPrefItemWidth = 24 - printPrefQty.length
                    val prefCutNames =
                        PrintCommandHelper.cutStringsForPrint(pName, MaxPrefItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxPrefItemWidth,
                        printPrefQty.length,
                        printPrefQty,
                        prefCutNames
                    )
                }
                //get menuNotes
                val kitchenMenuNotes = OrderApi.getMenuNotes(m.id)
                // Each note is resolved through NoteApi by shop_note_id. It is printed with the
                // prefix ' ' + '*  ' = ' *  ' (4 characters), leaving 24 - 4 = 20 for the text.
                // Note rows carry no quantity; the asterisk sets them apart from preference rows.
                for (n in kitchenMenuNotes) {
                    val shopNote = NoteApi.getNote(n.shop_note_id)
                    val strNoteName = shopNote.text
                    val strOrderNoteQuantity = "*"
                    val printNoteQuantity = Strings.padEnd("", 1, ' ') + Strings.padEnd(
                        strOrderNoteQuantity,
                        3,
                        ' '
                    )
                    val MaxNoteItemWidth = 24 - printNoteQuantity.length
                    val noteCutNames =
                        PrintCommandHelper.cutStringsForPrint(strNoteName, MaxNoteItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxNoteItemWidth,
                        printNoteQuantity.length,
                        printNoteQuantity,
                        noteCutNames
                    )

                }
                //add seperated line
                val warningSize = 24

                command.generalAddText(Strings.padStart("", warningSize, '-'))
                command.generalPrintLine()
                // Both single-ticket generators end with an ending line and a paper cut. The
                // by-category and checklist generators stop at the separator instead.
                command.generalPrintEndingLine()

                command.generalCutPaper()
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a complete single-item ticket for one item chosen inside a set. It prints the header,
     * the set's name row, the chosen item with its scaled quantity, the item's preferences and
     * notes, and the notes of the item's set section. It finishes with a separator, an ending line
     * and a paper cut. Exceptions are handled as in generateNormalMenuKitchenOrder.
     */
    fun generateSetMenuKitchenOrder(
        oCommand: CommandBuilder,
        curIndex: Int,
        maxIndex: Int,
        m: ShopOrderSetMenu,
        tableName: String,
        isTakeaway: Boolean,
        isReprint: Boolean,
        isCancelled: Boolean
    ) {
        try {
            // This generator builds through defaultBuild while all the others use customBuild.
            // Whatever differs between the two is decided inside CommandBuilder.
            oCommand.defaultBuild { command ->

                val orderSetObj = OrderApi.getSetWith(m.shop_order_set_id)

                // The order number in the header comes from the parent set record, not from m, so
                // the set must be loaded before the header is written.
                val orderId = orderSetObj.generated_id

                addKitchenCommonHeader(
                    command,
                    curIndex,
                    maxIndex,
                    orderId,
                    tableName,
                    isTakeaway,
                    isReprint,
                    isCancelled
                )

                //generate first row of set menu quantity and name
                val setQty = orderSetObj.quantity
                // setQty is not printed on the set-name row; it is only used further down to scale
                // the item's quantity.
                val setName = orderSetObj.set_name
                val maxOrderSetWidth = 19
                val maxOrderSetLength = 5
                // The set-name row carries no quantity, so its prefix is four spaces, and the set
                // name is cut to 19 characters.
                val preStr = Strings.padStart("", 4, ' ')
                var strOrderSetName = setName
                val cutNames =
                    PrintCommandHelper.cutStringsForPrint(strOrderSetName, maxOrderSetWidth)
                if (isCancelled) {
                    command.generalAddText("** Cancel **")
                    command.generalPrintLine()
                }
                PrintCommandHelper.printCutString(
                    command,
                    maxOrderSetWidth,
                    maxOrderSetLength,
                    preStr,
                    cutNames
                )

                /////////////////////////////////////////// process ordered items inside

                var orderMenuName = m.menu_name
                //get shopMenu object
                val shopMenu = MenuApi.getMenuWithId(m.shop_menu_id)
                // The menu code is prepended only when it is non-empty, so items without a code
                // get no leading space.
                if (shopMenu.code != "")
                    orderMenuName = shopMenu.code + " " + orderMenuName

                //get option obj if available
                val orderMenuOptionObj = OrderApi.getSetMenuOption(m.id, m.shop_menu_id)
                if (orderMenuOptionObj != null) {

                    val orderOption =
                        OptionApi.getOptionWithId(orderMenuOptionObj.shop_option_id)
                    orderMenuName = orderMenuName+ "(" + orderOption.name + ")"
                }

                orderMenuName = orderMenuName.trim()
                // The printed quantity is the set count times the per-set quantity, so 2 sets with
                // 3 of this item each prints 6. Padding to 2 gives '6 ', making the row prefix '
                // - 6 ' 6 characters long; a three-digit product makes it 7.
                val orderMenuQuantity = Strings.padEnd("${setQty * m.quantity}", 2, ' ')
                val printOrderMenuQuantity = "  - $orderMenuQuantity"

                // The item name is cut to 17 characters, and 7 is passed as the prefix width.
                val maxItemWidth = 17
                val menuCutNames =
                    PrintCommandHelper.cutStringsForPrint(orderMenuName, maxItemWidth)
                val maxMenuItemLength = 7

                PrintCommandHelper.printCutString(
                    command,
                    maxItemWidth,
                    maxMenuItemLength,
                    printOrderMenuQuantity,
                    menuCutNames
                )

                //get menuPreferences and print
                val kitchenMenuPreferencesList = OrderApi.getSetMenuPreferences(m.id)
                // Set-item preferences read preference_name instead of name. The prefix is four
                // spaces, '- ' and the quantity padded to 3, so '    - 1  ' is 9 characters,
                // matching MaxPrefixWidth; 9 plus the 15-character name width makes 24.
                for (p in kitchenMenuPreferencesList) {
                    val pName = p.preference_name
                    val pQty = p.quantity
                    val pQtyStr = "$pQty"
                    val printPrefQty =
                        Strings.padStart("", 4, ' ') + "- " + Strings.padEnd(pQtyStr, 3, ' ')
                    val MaxPrefItemWidth = 15
                    val MaxPrefixWidth = 9
                    val prefCutNames =
                        PrintCommandHelper.cutStringsForPrint(pName, MaxPrefItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxPrefItemWidth,
                        MaxPrefixWidth,
                        printPrefQty,
                        prefCutNames
                    )
                }

                //get menuNotes
                val kitchenMenuNotes = OrderApi.getSetMenuNotes(m.id)
                // Item notes are indented deeper than preferences. Seven spaces, a space and '** '
                // make an 11-character prefix, matching MaxNotePrefixLength, which leaves 13 for
                // the text to total 24.
                for (n in kitchenMenuNotes) {
                    val shopNote = NoteApi.getNote(n.shop_note_id)
                    val strNoteName = shopNote.text
                    val strOrderNoteQuantity = "** "
                    val printNoteQuantity =
                        Strings.padEnd("", 7, ' ') + " " + strOrderNoteQuantity + ""
                    val MaxNoteItemWidth = 13
                    val MaxNotePrefixLength = 11
                    val noteCutNames =
                        PrintCommandHelper.cutStringsForPrint(strNoteName, MaxNoteItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxNoteItemWidth,
                        MaxNotePrefixLength,
                        printNoteQuantity,
                        noteCutNames
                    )
                }
                // The set section record is loaded only for its id, which selects the section
                // notes. These are printed after the item's own notes.
                val orderSetSection = OrderApi.getSetSectionWith(m.shop_order_set_section_id)
                //get set section notes
                val kitchenSetSectionNotes = OrderApi.getSetSectionNotes(orderSetSection.id)
                for (n in kitchenSetSectionNotes) {
                    val shopNote = NoteApi.getNote(n.shop_note_id)
                    val strNoteName = shopNote.text
                    val strOrderNoteQuantity = "* "
                    // The section-note prefix is five spaces, a space and '* ', 8 characters in
                    // all, and the note text is cut to 20 characters.
                    val printNoteQuantity =
                        Strings.padEnd("", 5, ' ') + " " + strOrderNoteQuantity + ""
                    val MaxNoteItemWidth = 20
                    val MaxNotePrefixLength = 4
                    val noteCutNames =
                        PrintCommandHelper.cutStringsForPrint(strNoteName, MaxNoteItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxNoteItemWidth,
                        MaxNotePrefixLength,
                        printNoteQuantity,
                        noteCutNames
                    )
                }
                //add seperated line
                val warningSize = 24
                command.generalAddText(Strings.padStart("", warningSize, '-'))
                command.generalPrintLine()

                command.generalPrintEndingLine()

                command.generalCutPaper()
            }

        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one plain item's rows for grouped printing. It prints the header only when
     * shouldPrintHeader is true, then the same item, preference and note rows as
     * generateNormalMenuKitchenOrder. It closes with a dashed separator and issues no ending line
     * or paper cut.
     */
    fun generateKitchenOrderByCategory(
        oCommand: CommandBuilder,
        curIndex: Int,
        maxIndex: Int,
        m: ShopOrderMenu,
        tableName: String,
        isTakeaway: Boolean,
        isReprint: Boolean,
        isCancelled: Boolean,
        shouldPrintHeader: Boolean
    ) {
        try {
            oCommand.customBuild { command ->

                if (shouldPrintHeader)
                    addKitchenByCategoryCommonHeader(
                        command,
                        maxIndex,
                        m.generated_id,
                        tableName,
                        isTakeaway,
                        isReprint,
                        isCancelled
                    )

                // SIZE_2 is set again because, when the header is skipped, nothing else in this
                // call sets the font size before the item rows. Justification is not set here.
                command.generalSetFontSize(CommonFontSize.SIZE_2)

                val menu: ShopMenu = MenuApi.getMenuWithId(m.shop_menu_id)
                var menuInfo = ""
                //check for option
                val option = OrderApi.getMenuOption(m.id)
                if (option != null) {
                    menuInfo = "${menu.code} ${m.menu_name}(${option.option_name})"
                } else {
                    //doesnt have option
                    menuInfo = "${menu.code} ${m.menu_name}"
                }
                menuInfo = menuInfo.trim()

                val qty = m.quantity
                val strQty = Strings.padEnd("$qty", 3, ' ')
                val maxCharLength = 18
                val cutNames = PrintCommandHelper.cutStringsForPrint(menuInfo, maxCharLength)
                val maxStrLength = 3

                if (isCancelled) {
                    command.generalAddText("** Cancel **")
                    command.generalPrintLine()
                }

                // This uses the same 3-character quantity prefix and 18-character name width as
                // the single-ticket layout, so grouped and single tickets align item rows the same
                // way.
                PrintCommandHelper.printCutString(
                    command,
                    maxCharLength,
                    maxStrLength,
                    strQty,
                    cutNames
                )

                //get menupreferences and print
                val kitchenMenuPreferencesList = OrderApi.getMenuPreferences(m.id)
                // Preference and note rows use the single-ticket formulas: the width is 24 minus
                // the prefix length, giving 17 for a '  - 2  ' prefix and 20 for ' *  '.
                for (p in kitchenMenuPreferencesList) {
                    val pName = p.name
                    val pQty = p.quantity
                    val pQtyStr = "$pQty"
                    val printPrefQty = "  - " + Strings.padEnd(pQtyStr, 3, ' ')
                    val MaxPrefItemWidth = 24 - printPrefQty.length
                    val prefCutNames =
                        PrintCommandHelper.cutStringsForPrint(pName, MaxPrefItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxPrefItemWidth,
                        printPrefQty.length,
                        printPrefQty,
                        prefCutNames
                    )
                }
                //get menuNotes
                val kitchenMenuNotes = OrderApi.getMenuNotes(m.id)
                for (n in kitchenMenuNotes) {
                    val shopNote = NoteApi.getNote(n.shop_note_id)
                    val strNoteName = shopNote.text
                    val strOrderNoteQuantity = "*"
                    val printNoteQuantity = Strings.padEnd("", 1, ' ') + Strings.padEnd(
                        strOrderNoteQuantity,
                        3,
                        ' '
                    )
                    val MaxNoteItemWidth = 24 - printNoteQuantity.length
                    val noteCutNames =
                        PrintCommandHelper.cutStringsForPrint(strNoteName, MaxNoteItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxNoteItemWidth,
                        printNoteQuantity.length,
                        printNoteQuantity,
                        noteCutNames
                    )

                }
                //add seperated line
                val warningSize = 24

                command.generalAddText(Strings.padStart("", warningSize, '-'))
                command.generalPrintLine()
            }

        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * The grouped-printing counterpart of generateSetMenuKitchenOrder. It prints an optional
     * header, the set-name row, the chosen item with set count times item quantity, the item's
     * preferences and notes, and the set-section notes. It stops at a separator with no ending
     * line or paper cut, and a few prefixes differ from the single-ticket set layout.
     */
    fun generateSetKitchenOrderByCategory(
        oCommand: CommandBuilder,
        curIndex: Int,
        maxIndex: Int,
        m: ShopOrderSetMenu,
        tableName: String,
        isTakeaway: Boolean,
        isReprint: Boolean,
        isCancelled: Boolean,
        shouldPrintHeader: Boolean
    ) {
        try {
            oCommand.customBuild { command ->

                val orderSetObj = OrderApi.getSetWith(m.shop_order_set_id)

                val orderId = orderSetObj.generated_id

                if (shouldPrintHeader)
                    addKitchenByCategoryCommonHeader(
                        command,
                        maxIndex,
                        orderId,
                        tableName,
                        isTakeaway,
                        isReprint,
                        isCancelled
                    )

                // The font size is set again after the optional header, for the same reason as in
                // generateKitchenOrderByCategory.
                command.generalSetFontSize(CommonFontSize.SIZE_2)

                //generate first row of set menu quantity and name
                val setQty = orderSetObj.quantity
                val setName = orderSetObj.set_name
                val maxOrderSetWidth = 19
                val maxOrderSetLength = 5
                val preStr = Strings.padStart("", 4, ' ')
                var strOrderSetName = setName
                val cutNames =
                    PrintCommandHelper.cutStringsForPrint(strOrderSetName, maxOrderSetWidth)


                if (isCancelled) {
                    command.generalAddText("** Cancel **")
                    command.generalPrintLine()
                }

                PrintCommandHelper.printCutString(
                    command,
                    maxOrderSetWidth,
                    maxOrderSetLength,
                    preStr,
                    cutNames
                )

                /////////////////////////////////////////// process ordered items inside

                var orderMenuName = m.menu_name
                //get shopMenu object
                val shopMenu = MenuApi.getMenuWithId(m.shop_menu_id)
                if (shopMenu.code != "")
                    orderMenuName = shopMenu.code + " " + orderMenuName

                //get option obj if available
                val orderMenuOptionObj = OrderApi.getSetMenuOption(m.id, m.shop_menu_id)
                if (orderMenuOptionObj != null) {

                    val orderOption =
                        OptionApi.getOptionWithId(orderMenuOptionObj.shop_option_id)

                    orderMenuName = orderMenuName+ "(" + orderOption.name + ")"

                }

                orderMenuName = orderMenuName.trim()
                val orderMenuQuantity = Strings.padEnd("${setQty * m.quantity}", 2, ' ')
                val printOrderMenuQuantity = "  - $orderMenuQuantity"

                val maxItemWidth = 17
                val menuCutNames =
                    PrintCommandHelper.cutStringsForPrint(orderMenuName, maxItemWidth)
                val maxMenuItemLength = 7

                PrintCommandHelper.printCutString(
                    command,
                    maxItemWidth,
                    maxMenuItemLength,
                    printOrderMenuQuantity,
                    menuCutNames
                )

                //get menuPreferences and print
                val kitchenMenuPreferencesList = OrderApi.getSetMenuPreferences(m.id)
                for (p in kitchenMenuPreferencesList) {
                    val pName = p.preference_name
                    val pQty = p.quantity
                    val pQtyStr = "$pQty"
                    // The prefix here is four spaces, '-' and the padded quantity, so quantity 1
                    // gives '    -1  ' at 8 characters. The name is cut to 15 characters.
                    val printPrefQty =
                        Strings.padStart("", 4, ' ') + "-" + Strings.padEnd(pQtyStr, 3, ' ')
                    val MaxPrefItemWidth = 15
                    val MaxPrefixWidth = 9
                    val prefCutNames =
                        PrintCommandHelper.cutStringsForPrint(pName, MaxPrefItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxPrefItemWidth,
                        MaxPrefixWidth,
                        printPrefQty,
                        prefCutNames
                    )
                }

                //get menuNotes
                val kitchenMenuNotes = OrderApi.getSetMenuNotes(m.id)
                for (n in kitchenMenuNotes) {
                    val shopNote = NoteApi.getNote(n.shop_note_id)
                    val strNoteName = shopNote.text
                    val strOrderNoteQuantity = "** "
                    // Item notes use the same 11-character prefix of spaces and '** ' as the
                    // single set ticket, leaving 13 for the text.
                    val printNoteQuantity = Strings.padEnd("", 7, ' ') +" "+ strOrderNoteQuantity + ""
                    val MaxNoteItemWidth = 13
                    val MaxNotePrefixLength = 11
                    val noteCutNames =
                        PrintCommandHelper.cutStringsForPrint(strNoteName, MaxNoteItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxNoteItemWidth,
                        MaxNotePrefixLength,
                        printNoteQuantity,
                        noteCutNames
                    )
                }

                val orderSetSection = OrderApi.getSetSectionWith(m.shop_order_set_section_id)

                //get set section notes
                val kitchenSetSectionNotes = OrderApi.getSetSectionNotes(orderSetSection.id)
                for (n in kitchenSetSectionNotes) {
                    val shopNote = NoteApi.getNote(n.shop_note_id)
                    val strNoteName = shopNote.text
                    val strOrderNoteQuantity = "** "
                    // Section notes here use '** ' rather than '* ', giving a 9-character prefix
                    // that matches MaxNotePrefixLength, with the text cut to 13 characters.
                    val printNoteQuantity = Strings.padEnd("", 5, ' ') +" "+ strOrderNoteQuantity + ""
                    val MaxNoteItemWidth = 13
                    val MaxNotePrefixLength = 9
                    val noteCutNames =
                        PrintCommandHelper.cutStringsForPrint(strNoteName, MaxNoteItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxNoteItemWidth,
                        MaxNotePrefixLength,
                        printNoteQuantity,
                        noteCutNames
                    )
                }
                //add seperated line
                val warningSize = 24
                command.generalAddText(Strings.padStart("", warningSize, '-'))
                command.generalPrintLine()
            }

        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Produces the same rows as generateKitchenOrderByCategory, with the same optional header and
     * closing separator. The difference is that the item row's prefix begins with a '[ ] ' box in
     * front of the quantity.
     */
    fun generateKitchenOrderByChecklist(
        oCommand: CommandBuilder,
        curIndex: Int,
        maxIndex: Int,
        m: ShopOrderMenu,
        tableName: String,
        isTakeaway: Boolean,
        isReprint: Boolean,
        isCancelled: Boolean,
        shouldPrintHeader: Boolean
    ) {
        try {
            oCommand.customBuild { command ->

                if (shouldPrintHeader)
                    addKitchenByCategoryCommonHeader(
                        command,
                        maxIndex,
                        m.generated_id,
                        tableName,
                        isTakeaway,
                        isReprint,
                        isCancelled
                    )

                command.generalSetFontSize(CommonFontSize.SIZE_2)

                val menu: ShopMenu = MenuApi.getMenuWithId(m.shop_menu_id)
                var menuInfo = ""
                //check for option
                val option = OrderApi.getMenuOption(m.id)
                if (option != null) {
                    menuInfo = "${menu.code} ${m.menu_name}(${option.option_name})"
                } else {
                    //doesnt have option
                    menuInfo = "${menu.code} ${m.menu_name}"
                }
                menuInfo = menuInfo.trim()

                val qty = m.quantity
                // The box widens the prefix to 7 characters, as in '[ ] 2  ', so the name width
                // drops to 17 and the total stays at 24. maxStrLength is still passed as 3.
                val strQty = "[ ] "+ Strings.padEnd("$qty", 3, ' ')
                val maxCharLength = 17
                val cutNames = PrintCommandHelper.cutStringsForPrint(menuInfo, maxCharLength)
                val maxStrLength = 3

                if (isCancelled) {
                    command.generalAddText("** Cancel **")
                    command.generalPrintLine()
                }

                PrintCommandHelper.printCutString(
                    command,
                    maxCharLength,
                    maxStrLength,
                    strQty,
                    cutNames
                )

                //get menupreferences and print
                val kitchenMenuPreferencesList = OrderApi.getMenuPreferences(m.id)
                for (p in kitchenMenuPreferencesList) {
                    val pName = p.name
                    val pQty = p.quantity
                    val pQtyStr = "$pQty"
                    val printPrefQty = "  - " + Strings.padEnd(pQtyStr, 3, ' ')
                    val MaxPrefItemWidth = 24 - printPrefQty.length
                    val prefCutNames =
                        PrintCommandHelper.cutStringsForPrint(pName, MaxPrefItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxPrefItemWidth,
                        printPrefQty.length,
                        printPrefQty,
                        prefCutNames
                    )
                }
                //get menuNotes
                val kitchenMenuNotes = OrderApi.getMenuNotes(m.id)
                for (n in kitchenMenuNotes) {
                    val shopNote = NoteApi.getNote(n.shop_note_id)
                    val strNoteName = shopNote.text
                    val strOrderNoteQuantity = "*"
                    val printNoteQuantity = Strings.padEnd("", 1, ' ') + Strings.padEnd(
                        strOrderNoteQuantity,
                        3,
                        ' '
                    )
                    val MaxNoteItemWidth = 24 - printNoteQuantity.length
                    val noteCutNames =
                        PrintCommandHelper.cutStringsForPrint(strNoteName, MaxNoteItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxNoteItemWidth,
                        printNoteQuantity.length,
                        printNoteQuantity,
                        noteCutNames
                    )

                }
                //add seperated line
                val warningSize = 24

                command.generalAddText(Strings.padStart("", warningSize, '-'))
                command.generalPrintLine()
            }

        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * The checklist form of the grouped set layout. It matches generateSetKitchenOrderByCategory
     * except that the set-name row's prefix is '[ ] ' instead of four spaces; the item, preference
     * and note rows carry no box.
     */
    fun generateSetKitchenOrderByChecklist(
        oCommand: CommandBuilder,
        curIndex: Int,
        maxIndex: Int,
        m: ShopOrderSetMenu,
        tableName: String,
        isTakeaway: Boolean,
        isReprint: Boolean,
        isCancelled: Boolean,
        shouldPrintHeader: Boolean
    ) {
        try {
            oCommand.customBuild { command ->

                val orderSetObj = OrderApi.getSetWith(m.shop_order_set_id)

                val orderId = orderSetObj.generated_id

                if (shouldPrintHeader)
                    addKitchenByCategoryCommonHeader(
                        command,
                        maxIndex,
                        orderId,
                        tableName,
                        isTakeaway,
                        isReprint,
                        isCancelled
                    )

                command.generalSetFontSize(CommonFontSize.SIZE_2)

                //generate first row of set menu quantity and name
                val setQty = orderSetObj.quantity
                val setName = orderSetObj.set_name
                val maxOrderSetWidth = 19
                val maxOrderSetLength = 5
                // The input already has 4 characters, so padStart returns '[ ] ' unchanged, the
                // same width as the four-space prefix of the non-checklist set layouts.
                val preStr = Strings.padStart("[ ] ", 4, ' ')
                var strOrderSetName = setName
                val cutNames =
                    PrintCommandHelper.cutStringsForPrint(strOrderSetName, maxOrderSetWidth)


                if (isCancelled) {
                    command.generalAddText("** Cancel **")
                    command.generalPrintLine()
                }

                PrintCommandHelper.printCutString(
                    command,
                    maxOrderSetWidth,
                    maxOrderSetLength,
                    preStr,
                    cutNames
                )

                /////////////////////////////////////////// process ordered items inside

                var orderMenuName = m.menu_name
                //get shopMenu object
                val shopMenu = MenuApi.getMenuWithId(m.shop_menu_id)
                if (shopMenu.code != "")
                    orderMenuName = shopMenu.code + " " + orderMenuName

                //get option obj if available
                val orderMenuOptionObj = OrderApi.getSetMenuOption(m.id, m.shop_menu_id)
                if (orderMenuOptionObj != null) {

                    val orderOption =
                        OptionApi.getOptionWithId(orderMenuOptionObj.shop_option_id)

                    orderMenuName += "(" + orderOption.name + ")"
                }

                orderMenuName = orderMenuName.trim()
                val orderMenuQuantity = Strings.padEnd("${setQty * m.quantity}", 2, ' ')
                val printOrderMenuQuantity = "  - $orderMenuQuantity"

                val maxItemWidth = 17
                val menuCutNames =
                    PrintCommandHelper.cutStringsForPrint(orderMenuName, maxItemWidth)
                val maxMenuItemLength = 7

                PrintCommandHelper.printCutString(
                    command,
                    maxItemWidth,
                    maxMenuItemLength,
                    printOrderMenuQuantity,
                    menuCutNames
                )

                //get menuPreferences and print
                val kitchenMenuPreferencesList = OrderApi.getSetMenuPreferences(m.id)
                for (p in kitchenMenuPreferencesList) {
                    val pName = p.preference_name
                    val pQty = p.quantity
                    val pQtyStr = "$pQty"
                    val printPrefQty =
                        Strings.padStart("", 4, ' ') + "-" + Strings.padEnd(pQtyStr, 3, ' ')
                    val MaxPrefItemWidth = 15
                    val MaxPrefixWidth = 9
                    val prefCutNames =
                        PrintCommandHelper.cutStringsForPrint(pName, MaxPrefItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxPrefItemWidth,
                        MaxPrefixWidth,
                        printPrefQty,
                        prefCutNames
                    )
                }

                //get menuNotes
                val kitchenMenuNotes = OrderApi.getSetMenuNotes(m.id)
                for (n in kitchenMenuNotes) {
                    val shopNote = NoteApi.getNote(n.shop_note_id)
                    val strNoteName = shopNote.text
                    val strOrderNoteQuantity = "** "
                    val printNoteQuantity = Strings.padEnd("", 7, ' ') +" "+ strOrderNoteQuantity + ""
                    val MaxNoteItemWidth = 13
                    val MaxNotePrefixLength = 11
                    val noteCutNames =
                        PrintCommandHelper.cutStringsForPrint(strNoteName, MaxNoteItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxNoteItemWidth,
                        MaxNotePrefixLength,
                        printNoteQuantity,
                        noteCutNames
                    )
                }

                val orderSetSection = OrderApi.getSetSectionWith(m.shop_order_set_section_id)

                //get set section notes
                val kitchenSetSectionNotes = OrderApi.getSetSectionNotes(orderSetSection.id)
                for (n in kitchenSetSectionNotes) {
                    val shopNote = NoteApi.getNote(n.shop_note_id)
                    val strNoteName = shopNote.text
                    val strOrderNoteQuantity = "** "
                    val printNoteQuantity = Strings.padEnd("", 5, ' ') +" "+ strOrderNoteQuantity + ""
                    val MaxNoteItemWidth = 13
                    val MaxNotePrefixLength = 9
                    val noteCutNames =
                        PrintCommandHelper.cutStringsForPrint(strNoteName, MaxNoteItemWidth)

                    PrintCommandHelper.printCutString(
                        command,
                        MaxNoteItemWidth,
                        MaxNotePrefixLength,
                        printNoteQuantity,
                        noteCutNames
                    )
                }
                //add seperated line
                val warningSize = 24
                command.generalAddText(Strings.padStart("", warningSize, '-'))
                command.generalPrintLine()
            }

        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

}
