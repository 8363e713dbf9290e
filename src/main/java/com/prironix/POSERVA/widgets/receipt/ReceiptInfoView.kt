/*
 * One title and value line of a receipt, laid out horizontally; the highlighted form enlarges both
 * texts, makes them bold and puts a border behind the value.
 */
package com.prironix.POSERVA.widgets.receipt

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.prironix.POSERVA.R

class ReceiptInfoView : LinearLayout {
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
        orientation = LinearLayout.HORIZONTAL
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_receipt_info_view, this, true)
    }

    /**
     * Plain row: the same as the three-argument form with highlighting off.
     */
    fun build(title : String, value : String){
        build(title,value, false)
    }

    /**
     * The texts are written on every call, before any styling is applied.
     */
    fun build(title : String, value : String, shouldHighlight : Boolean){
        findViewById<TextView>(R.id.receipt_info_title).text = title
        findViewById<TextView>(R.id.receipt_info_value).text = value
        // Sizes are 18 scaled pixels, since the textSize setter takes sp. False leaves size, style
        // and background as they already are, so a reused view keeps any highlighting applied
        // earlier.
        if (shouldHighlight == true){
            findViewById<TextView>(R.id.receipt_info_title).textSize = 18F
            findViewById<TextView>(R.id.receipt_info_title).setTypeface(findViewById<TextView>(R.id.receipt_info_title).typeface,Typeface.BOLD);
            findViewById<TextView>(R.id.receipt_info_value).textSize = 18F
            findViewById<TextView>(R.id.receipt_info_value).setTypeface(findViewById<TextView>(R.id.receipt_info_title).typeface,Typeface.BOLD);
            findViewById<TextView>(R.id.receipt_info_value).setBackgroundResource(R.drawable.receipt_preview_border_highlight)

        }
    }
}
