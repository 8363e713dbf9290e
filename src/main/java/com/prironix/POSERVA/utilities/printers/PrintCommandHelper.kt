/*
 * Splits receipt text into printable lines and writes them through a CommandBuilder, counting each
 * ideographic code point as one extra column. cutStringsForPrint uses calculateChineseCharacters
 * to choose cut points. printCutString then prints one padded line for each resulting piece.
 * generalPOSERVAFooter appends a centered QR code, a caption and a logo to a builder the caller
 * already has.
 */
package com.prironix.POSERVA.utilities.printers

import android.graphics.BitmapFactory
import com.prironix.POSERVA.R
import com.prironix.POSERVA.utilities.AccountObject
import com.google.common.base.Strings
import net.glxn.qrgen.android.QRCode

object PrintCommandHelper {

    val sunmiFontSize_1 = 16F
    val sunmiFontSize_2 = 32F

    /**
     * Steps by code point rather than by char, so a surrogate pair moves the index by two and is
     * counted at most once; an empty string returns 0.
     */
    fun calculateChineseCharacters(textToDetect: String): Int {
        var chiCount = 0
        var i = 0
        while (i < textToDetect.length) {
            val codepoint = textToDetect.codePointAt(i)
            i += Character.charCount(codepoint)
            if (Character.isIdeographic(codepoint)) {
                chiCount++
            }
        }
        return chiCount
    }

    /**
     * Pieces are returned in order, and every branch adds at least one string. For example, with
     * mnu 8, a 10-char string with no ideographs gives pieces of 8 and 2 chars.
     */
    fun cutStringsForPrint(text:String,mnu:Int):ArrayList<String>{
        val cutStrings = arrayListOf<String>()
        var lengthAfterCut = text.length
        val chiChars = calculateChineseCharacters(text)

        if (lengthAfterCut > mnu){
            var modifyS = text
            while (lengthAfterCut > mnu){
                val temp1 = modifyS.substring(0,mnu)
                // Each ideograph in the next mnu chars shortens the cut by one, but never below
                // half of mnu (and never below 1). With mnu 8 and 3 ideographs, the piece is 5
                // chars.
                val temp2 = (mnu - calculateChineseCharacters(temp1)).coerceAtLeast(maxOf(1, mnu / 2))
                val temp3 = modifyS.substring(0,temp2)
                cutStrings.add(temp3)
                lengthAfterCut -= temp2
                modifyS = modifyS.substring(temp2)
            }
            cutStrings.add(modifyS)
        }else{
            if (chiChars != 0){
                // The text fits by char count, but here ideographs count double. With 6 chars, 3
                // ideographs and mnu 8, totalLength is 9, so a 5-char piece is cut and the last
                // char becomes its own piece.
                var totalLength = lengthAfterCut + chiChars
                var modifyS = text
                while (totalLength > mnu){
                    val temp3 = (mnu - chiChars).coerceAtLeast(1)
                    val temp4 = modifyS.substring(0,temp3)
                    cutStrings.add(temp4)
                    totalLength -= temp3
                    modifyS = modifyS.substring(temp3)
                }
                cutStrings.add(modifyS)
            } else {
                cutStrings.add(text)
            }

        }
        return cutStrings
    }

    fun printCutString(command:CommandBuilder,mnu:Int,secondRowOffset:Int,nowLineString:String,menuLineString:ArrayList<String>){
        // menuLineString must have an element at index 0. Only the first piece follows
        // nowLineString, and its padding subtracts the ideograph count to keep the padded piece
        // near mnu columns.
        var resultString = nowLineString + Strings.padEnd(menuLineString[0], mnu - calculateChineseCharacters(menuLineString[0]), ' ')
        menuLineString.forEachIndexed { index, menuLine ->
            if (index > 0){
                // Later pieces are trimmed, indented by secondRowOffset spaces and padded to mnu;
                // each replaces resultString instead of appending to it.
                resultString = Strings.padEnd("",secondRowOffset,' ') + Strings.padEnd(menuLine.trim(),mnu,' ')
            }
            command.generalAddText(resultString)
            command.generalPrintLine()
        }
    }

    fun generalPOSERVAFooter(oCommand: CommandBuilder) {
        val scannerImage = QRCode.from("https://www.shop-service.example//signup").bitmap()
        val posImage = BitmapFactory.decodeResource(AccountObject.context.resources, R.drawable.poserva_footer_logo)
        oCommand.generalSetJustification( CommonFontJustification.CENTER)
        oCommand.generalSetFontSize( CommonFontSize.SIZE_1)
        oCommand.generalAddImage( scannerImage, 0.5F)
        oCommand.generalPrintLine()
        oCommand.generalAddText("Scan to Sign Up Now!")
        oCommand.generalPrintLine(3)
        oCommand.generalAddImage( posImage, 0.5F)
        oCommand.generalPrintLine()
    }
}
