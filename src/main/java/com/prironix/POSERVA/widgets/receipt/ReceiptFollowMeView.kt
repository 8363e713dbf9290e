/*
 * Shows one follow-me row on a receipt: an icon and a line of text, both chosen by a FollowMeType.
 * Every constructor inflates the row layout into this view first, and build must come after that
 * so the image and text ids can be found. Two cases read the shop's own handles from
 * AccountObject.cShop() at the moment build runs, and the other two write fixed text.
 */
package com.prironix.POSERVA.widgets.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.FollowMeType

class ReceiptFollowMeView : LinearLayout {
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
        // Vertical so the inflated children stack; with attachToRoot set to true they become
        // direct children of this view, which is why findViewById on this view finds them later.
        orientation = LinearLayout.VERTICAL
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_receipt_follow_me_view, this, true)

    }

    /**
     * Every branch sets both the icon and the text, so calling build again with another type fully
     * replaces the previous content.
     */
    fun build(type : FollowMeType){
        when (type) {
            FollowMeType.FACEBOOK -> {
                findViewById<ImageView>(R.id.receipt_follow_me_image).setImageResource(R.drawable.receipt_ic_fb)
                findViewById<TextView>(R.id.receipt_follow_me_text).text = AccountObject.cShop().shop_facebook
            }
            FollowMeType.INSTAGRAM -> {
                findViewById<ImageView>(R.id.receipt_follow_me_image).setImageResource(R.drawable.receipt_ic_insta)
                findViewById<TextView>(R.id.receipt_follow_me_text).text = AccountObject.cShop().shop_instagram
            }
            FollowMeType.POSERVA_INSTAGRAM -> {
                findViewById<ImageView>(R.id.receipt_follow_me_image).setImageResource(R.drawable.receipt_ic_insta)
                findViewById<TextView>(R.id.receipt_follow_me_text).text = "-"
            }
            FollowMeType.POSERVA_FACEBOOK -> {
                findViewById<ImageView>(R.id.receipt_follow_me_image).setImageResource(R.drawable.receipt_ic_fb)
                findViewById<TextView>(R.id.receipt_follow_me_text).text = "www.facebook.com/examplecompany"
            }
        }
    }
}
