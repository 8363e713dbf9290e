/*
 * One item line of a receipt with four text columns. build decides which of the first two columns
 * is the narrow quantity column and then writes the four texts in column order. The caller must
 * put the quantity in colText1 or colText2 to match the flag.
 */
package com.prironix.POSERVA.widgets.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.prironix.POSERVA.R

class ReceiptMenuItemView : LinearLayout {
    constructor(context: Context) : super(context){
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle:Int) : super(context, attributeSet, defStyle){
        setupViews()
    }

    private fun setupViews(){
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_receipt_menu_item_view, this, true)
    }

    fun build(isQtyPos1 : Boolean,colText1 : String, colText2 : String, colText3 : String, colText4 : String){
        if(isQtyPos1 == true){
            // getDimension returns a float pixel value for this device, and toInt drops the
            // fraction. LayoutParams here is LinearLayout's, so the quantity column gets that
            // fixed width with weight 0, while the other column stretches into the leftover space
            // with weight 1.
            var dp70 = resources.getDimension(R.dimen.receipt_menu_qty_width)
            findViewById<TextView>(R.id.receipt_menu_item_c1).layoutParams = LayoutParams((dp70).toInt(), LayoutParams.WRAP_CONTENT,0f)
            findViewById<TextView>(R.id.receipt_menu_item_c2).layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f)

            //colText1 as qty
        }else{
            var dp70 = resources.getDimension(R.dimen.receipt_menu_qty_width)
            findViewById<TextView>(R.id.receipt_menu_item_c1).layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f)
            findViewById<TextView>(R.id.receipt_menu_item_c2).layoutParams = LayoutParams((dp70).toInt(), LayoutParams.WRAP_CONTENT,0f)

            //colText2 as qty
        }

        findViewById<TextView>(R.id.receipt_menu_item_c1).text = colText1
        findViewById<TextView>(R.id.receipt_menu_item_c2).text = colText2
        // Columns 3 and 4 keep the layout parameters from the inflated XML in both cases.
        findViewById<TextView>(R.id.receipt_menu_item_c3).text = colText3
        findViewById<TextView>(R.id.receipt_menu_item_c4).text = colText4
    }
}
