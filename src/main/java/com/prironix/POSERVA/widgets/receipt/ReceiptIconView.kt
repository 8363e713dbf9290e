/*
 * Lays out up to four icon-and-caption slots on a receipt for the waiter, guest count, date and
 * table. The constructors collect the four image views and four text views in slot order. build
 * then sorts the numeric keys of a JSON object and fills slot 0, 1 and so on with the item each
 * value names. The receipt passed to build is kept for the pax and table slots, so build must run
 * before those setters.
 */
package com.prironix.POSERVA.widgets.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.TableApi
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.AccountObject
import com.google.gson.JsonObject
import com.soywiz.klock.DateTime

class ReceiptIconView : ConstraintLayout {
    constructor(context: Context) : super(context){
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle:Int) : super(context, attributeSet, defStyle){
        setupViews()
    }

    /**
     * Property initializers run after the super call and before any constructor body, so these
     * lists exist when setupViews fills them; the same index in both lists is the same slot.
     */
    var imageViewSet : ArrayList<ImageView> = ArrayList()
    var textViewSet : ArrayList<TextView> = ArrayList()
    lateinit var receiptToPay : ShopReceipt

    private fun setupViews(){
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_receipt_icon_view, this, true)

        imageViewSet.add(findViewById(R.id.receipt_circle_image_1))
        imageViewSet.add(findViewById(R.id.receipt_circle_image_2))
        imageViewSet.add(findViewById(R.id.receipt_circle_image_3))
        imageViewSet.add(findViewById(R.id.receipt_circle_image_4))
        textViewSet.add(findViewById(R.id.receipt_circle_text_1))
        textViewSet.add(findViewById(R.id.receipt_circle_text_2))
        textViewSet.add(findViewById(R.id.receipt_circle_text_3))
        textViewSet.add(findViewById(R.id.receipt_circle_text_4))
    }

    fun build(position: JsonObject, receiptToPay: ShopReceipt){
        this.receiptToPay = receiptToPay

        // Keys are sorted as integers, so "10" follows "2", and a key that is not a number throws;
        // the slot is the rank, not the key, so keys 1 and 3 fill slots 0 and 1.
        position.keySet().sortedBy { it.toInt() }.forEachIndexed { index, s ->
            val string  = position.get(s).asString
            insertView(index, string)
        }
    }

    fun insertView(index : Int, iconName : String){
        // An unknown name leaves that slot as the layout has it; a known name at index 4 or above
        // throws, because only four slots exist.
        when(iconName){
            "waiter" -> setWaiter(textViewSet.get(index), imageViewSet.get(index))
            "pax" -> setPax(textViewSet.get(index), imageViewSet.get(index))
            "booking" -> setBooking(textViewSet.get(index), imageViewSet.get(index))
            "table" -> setTable(textViewSet.get(index), imageViewSet.get(index))
        }
    }

    fun setWaiter(tv : TextView, iv: ImageView){
        tv.text = AccountObject.shiftStaff().fullname
        iv.setImageResource(R.drawable.receipt_info_waiter)
    }

    fun setPax(tv : TextView, iv: ImageView){
        tv.text = "${receiptToPay.pax}"
        iv.setImageResource(R.drawable.receipt_info_pax)
    }

    fun setBooking(tv : TextView, iv: ImageView){
        val date = DateTime.now().toOffset(AccountObject.reg)
        // Four lines: day, short month name, year and 12-hour time, taken from the current time
        // shifted by AccountObject.reg and not from the receipt.
        var dateString = String.format("%s\n%s\n%s\n%s", date.format("dd"), date.format("MMM"), date.format("yyyy"), date.format("h:mm a"))
        tv.text = dateString
        iv.setImageResource(R.drawable.receipt_info_date)
    }

    fun setTable(tv: TextView, iv: ImageView){
        tv.text = "Table\n" + TableApi.getShopTable(receiptToPay.shop_table_id).number
        iv.setImageResource(R.drawable.receipt_info_table)
    }
}
