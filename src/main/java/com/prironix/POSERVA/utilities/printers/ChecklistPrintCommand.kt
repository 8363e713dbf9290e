/*
 * Lays out a 48-column kitchen checklist for one order and writes it into a CommandBuilder.
 * generate runs inside defaultBuild and prints the parts in a fixed order: a centered header,
 * every plain menu, then every set with its member menus, and finally the shared footer. Each item
 * line starts with an empty "[ ] " box or a "- " marker and a quantity. Long text is split with
 * PrintCommandHelper.cutStringsForPrint, and the chunks go to printCutString together with the
 * prefix and the width left for them. Font size and justification are state held by the builder,
 * so each block sets them before it prints.
 */
package com.prironix.POSERVA.utilities.printers

import android.os.RemoteException
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.NoteApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.google.common.base.Strings
import com.soywiz.klock.DateTime

object ChecklistPrintCommand {

    /**
     * Returns with font size SIZE_2 still active, so a caller must set its own size and
     * justification afterwards, as generate does.
     */
    internal fun headerCommand(command: CommandBuilder, order: ShopOrder) {
        command.generalSetJustification(CommonFontJustification.CENTER)
        command.generalSetFontSize(CommonFontSize.SIZE_2)

        // The section name comes from the account's current section, not from the order.
        val section = AccountObject.currentSection()
        val table = TableApi.getShopTable(order.shop_table_id)

        command.generalAddText("(" + section.name + ")")
        command.generalPrintLine()
        command.generalPrintLine()
        command.generalAddText(table.name)
        command.generalPrintLine()

        // Only these four type values print a label; any other value skips straight to the blank
        // line.
        if(order.type == ShopOrderType.DINE_IN.v) {
            command.generalAddText("Dine-In")
            command.generalPrintLine()
        }else if(order.type == ShopOrderType.TAKEAWAY.v) {
            command.generalAddText("Takeaway")
            command.generalPrintLine()
        }else if(order.type == ShopOrderType.DELIVERY.v) {
            command.generalAddText("Delivery")
            command.generalPrintLine()
        }else if(order.type== ShopOrderType.DRIVE_THRU.v) {
            command.generalAddText("Drive-Thru")
            command.generalPrintLine()
        }

        command.generalPrintLine()

        command.generalSetFontSize(CommonFontSize.SIZE_1)
        command.generalSetJustification(CommonFontJustification.LEFT)

        // Headings are padded to 12 characters so that the values line up; "Order No:" has 9
        // characters and gains 3 spaces.
        val timeHeading = Strings.padEnd("Order Time:",12,' ')
        val ordNoHeading = Strings.padEnd("Order No:",12,' ')
        val staffHeading = Strings.padEnd("Staff:",12,' ')

        val staff = AccountObject.shiftStaff().fullname

        // The printed time is the moment of printing, shifted to the offset AccountObject.reg.
        val zoneDateTime = DateTime.now().toOffset(AccountObject.reg)

        // Gives the day, the short month name and a 12-hour time with seconds; no year is printed.
        val timeStr = zoneDateTime.format("d MMM h:mm:ss a")

        command.generalSetJustification(CommonFontJustification.LEFT)
        command.generalSetFontSize(CommonFontSize.SIZE_1)
        command.generalAddText(timeHeading + timeStr)
        command.generalPrintLine()
        command.generalAddText(ordNoHeading + order.generated_id)
        command.generalPrintLine()
        command.generalAddText(staffHeading + staff)
        command.generalPrintLine()

        command.generalSetFontSize(CommonFontSize.SIZE_2)
    }

    fun generate(oCommand: CommandBuilder, order: ShopOrder) {
        try {
            // The layout is passed as a function literal, and the order is captured from the
            // enclosing call.
            oCommand.defaultBuild(fun CommandBuilder.(command: CommandBuilder) {
                headerCommand(command,order)

                command.generalSetJustification(CommonFontJustification.LEFT)
                command.generalSetFontSize(CommonFontSize.SIZE_1)

                // 48 is the character width that every line on this page is measured against.
                val dash = Strings.padStart("",48,'-')
                command.generalAddText(dash)

                // Plain menus always print before all sets, whatever order they were added in.
                val orderMenus = OrderApi.getMenus(order.id)
                val orderSets = OrderApi.getSets(order.id)

                for (m in orderMenus) {
                    generateNormalMenu(command, m)
                }
                for (orderSet in orderSets) {
                    generateSetMenu(command, orderSet)
                }

                footerCommand(command)

            })
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    internal fun generateNormalMenu(
            command: CommandBuilder,
            m: ShopOrderMenu) {

        val menu = MenuApi.getMenuWithId(m.shop_menu_id)

        val menuOption = OrderApi.getMenuOption(m.id)

        var menuName : String
        // With an option the line reads, for example, "A1 Rice(Large)".
        if (menuOption != null) {
            menuName = menu.code + " " + m.menu_name + "(" + menuOption.option_name + ")"
        } else {
            menuName = menu.code + " " + m.menu_name
        }

        // trim removes the leading space left when menu.code is empty.
        menuName = menuName.trim()

        // For quantity 2 this is "[ ] 2  " (7 chars), which leaves 41 columns for the name.
        // Quantities of more than 3 digits widen the prefix and shrink the name width.
        val remark = "[ ] " + Strings.padEnd(m.quantity.toString(), 3,' ')

        val mNamePrint = 48 - remark.length
        val mChunks = PrintCommandHelper.cutStringsForPrint(menuName, mNamePrint)
        PrintCommandHelper.printCutString(command, mNamePrint, remark.length, remark, mChunks)


        val preferences = OrderApi.getMenuPreferences(m.id)
        for (p in preferences) {
            val preferenceName = p.name
            // With a 7-char remark this is 7 spaces, "- " and a 3-wide quantity, 12 chars in all,
            // which leaves 36 for the preference name.
            val pRemark = Strings.padStart("",remark.length,' ') + "- " + Strings.padEnd(p.quantity.toString(), 3,' ')
            val pPrint = 48 - pRemark.length
            val pChunks = PrintCommandHelper.cutStringsForPrint(preferenceName, pPrint)
            PrintCommandHelper.printCutString(command, pPrint, pRemark.length, pRemark, pChunks)
        }

        val notes = OrderApi.getMenuNotes(m.id)
        for (note in notes) {
            val noteText = NoteApi.getNote(note.shop_note_id).text
            // remark.length + 2 spaces puts the "*" in the column where a preference's quantity
            // starts (column 9 for a 7-char remark).
            val noteRemark = Strings.padEnd("",remark.length+ 2,' ') + Strings.padEnd("*",2,' ')
            val pPrint = 48 - noteRemark.length
            val noteChunks = PrintCommandHelper.cutStringsForPrint(noteText, pPrint)
            PrintCommandHelper.printCutString(command, pPrint, noteRemark.length, noteRemark, noteChunks)
        }

        val dash = Strings.padStart("",48,'-')
        command.generalAddText(dash)
        command.generalPrintLine()
    }

    internal fun generateSetMenu(command: CommandBuilder,
            orderSet: ShopOrderSet) {

        val orderSetQuan = orderSet.quantity
        val orderSetName = orderSet.set_name

        // The set line has a fixed 4-char prefix and shows no quantity; the set quantity is folded
        // into each member's count instead.
        val setChunks = PrintCommandHelper.cutStringsForPrint(orderSetName, 48 - 4)
        PrintCommandHelper.printCutString(command, 48 - 4, 4, "[ ] ", setChunks)

        val smenus = OrderApi.getSetMenus(orderSet.id)
        for (sm in smenus) {
            // A set ordered twice whose member has quantity 3 prints 6.
            val menuQuan = sm.quantity * orderSetQuan
            var menuName = sm.menu_name

            val menu = MenuApi.getMenuWithId(sm.shop_menu_id)
            // The code is only prefixed when it is non-empty, so no leading space is added here.
            if (menu.code != "") {
                menuName = menu.code + " " + menuName
            }

            // The option's name is looked up through OptionApi by its option id, whereas plain
            // menus use the option_name stored on the order.
            val option = OrderApi.getSetMenuOption(sm.id, sm.shop_menu_id)
            if (option != null) {
                val optionName = OptionApi.getOptionWithId(option.shop_option_id).name
                menuName += "(" + optionName + ")"
            }

            menuName = menuName.trim()
            // 4 spaces, "- " and a 3-wide quantity make 9 chars, which leaves 39 columns for the
            // member name.
            val menuRemark = Strings.padStart("",4,' ') + "- " + Strings.padEnd(menuQuan.toString(), 3,' ')

            val sPrint = 48 - menuRemark.length
            val sChunks = PrintCommandHelper.cutStringsForPrint(menuName, sPrint)
            PrintCommandHelper.printCutString(command, sPrint, menuRemark.length, menuRemark, sChunks)

            val smp = OrderApi.getSetMenuPreferences(sm.id)
            for (p in smp) {
                val preferenceName = p.preference_name
                // 9 spaces, "- " and the quantity make 14 chars, so preferences indent one step
                // deeper than their member.
                val spRemark = Strings.padStart("",menuRemark.length,' ') + "- " + Strings.padEnd(p.quantity.toString(), 3,' ')
                val spPrint = 48 - spRemark.length
                val spChunks = PrintCommandHelper.cutStringsForPrint(preferenceName, spPrint)
                PrintCommandHelper.printCutString(command, spPrint, spRemark.length, spRemark, spChunks)
            }

            val notes = OrderApi.getSetMenuNotes(sm.id)
            for (mnote in notes) {
                val mnoteText = NoteApi.getNote(mnote.shop_note_id).text
                // 11 spaces plus "** " gives 14 chars; the double star marks notes on the member,
                // while section notes use a single star.
                val mnoteRemark = Strings.padEnd("",menuRemark.length+ 2, ' ') + "** "
                val mnPrint = 48 - mnoteRemark.length
                val mnChunks = PrintCommandHelper.cutStringsForPrint(mnoteText, mnPrint)

                PrintCommandHelper.printCutString(command, mnPrint, mnoteRemark.length, mnoteRemark, mnChunks)
            }

            // Section notes are fetched per member, so members that share a section each repeat
            // that section's notes.
            val orderSetSection = OrderApi.getSetSectionWith(sm.shop_order_set_section_id)
            val notesSection = OrderApi.getSetSectionNotes(orderSetSection.id)
            for (secNote in notesSection) {
                val secNoteText = NoteApi.getNote(secNote.shop_note_id).text
                val secNoteRemark = Strings.padEnd("",6,' ') + "* "
                val secNPrint = 48 - secNoteRemark.length
                val secNChunks = PrintCommandHelper.cutStringsForPrint(secNoteText, secNPrint)
                PrintCommandHelper.printCutString(command, secNPrint, secNoteRemark.length, secNoteRemark, secNChunks)
            }

            // A 44-dash rule, right-aligned so it sits indented under the member. Justification
            // then returns to LEFT for the next member or the closing rule.
            command.generalSetJustification(CommonFontJustification.RIGHT)
            val dash2 = Strings.padStart("",48-4,'-')
            command.generalAddText(dash2)
            command.generalPrintLine()

            command.generalSetJustification(CommonFontJustification.LEFT)
        }

        // A full-width rule closes the whole set after all of its members.
        val dash = Strings.padStart("",48,'-')
        command.generalAddText(dash)
        command.generalPrintLine()
    }

    internal fun footerCommand(oCommand: CommandBuilder) {
        PrintCommandHelper.generalPOSERVAFooter(oCommand)
    }
}
