/*
 * Fills a fixed three-row tax table on a receipt from one ShopReceipt: a 0% row for service
 * charges, a row for net sales at the shop's SST rate, and a total row. build only writes into
 * TextViews that setupViews inflates, so it must run after construction, and every amount is
 * formatted to two decimals.
 */
package com.prironix.POSERVA.widgets.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.AccountObject

class ReceiptTaxSummaryView: ConstraintLayout {
    constructor(context: Context?) : super(context) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        setupViews()
    }

    private fun setupViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        inflater.inflate(R.layout.custom_receipt_tax_summary_view, this, true)

    }

    /**
     * The zero-rate row shows service charges unchanged before and after, with 0.00 tax.
     */
    fun build(receiptToPay: ShopReceipt) {
        findViewById<TextView>(R.id.receipt_service_tax_summary_zero_type).text = "0.00%"
        findViewById<TextView>(R.id.receipt_service_tax_summary_zero_before).text = String.format("%.2f", receiptToPay.service_charges)
        findViewById<TextView>(R.id.receipt_service_tax_summary_zero_sst).text = "0.00"
        findViewById<TextView>(R.id.receipt_service_tax_summary_zero_after).text = String.format("%.2f", receiptToPay.service_charges)

        // The shop's rate applies only when shop_sst is below 3; otherwise the row prints 0.00%
        // and zero tax.
        val sstRate = if(AccountObject.cShop().shop_sst < 3) AccountObject.cShop().shop_sst_rate else 0.0
        // The rate is printed with a percent sign, and divided by 100 before it is multiplied
        // against net sales.
        val sstRateParsed = (sstRate / 100)
        findViewById<TextView>(R.id.receipt_service_tax_summary_sst_type).text = String.format("%.2f%%", sstRate)
        findViewById<TextView>(R.id.receipt_service_tax_summary_sst_before).text = String.format("%.2f", receiptToPay.net_sales)
        // Example: rate 6.00 becomes 0.06, so net sales of 100.00 show 6.00 tax.
        findViewById<TextView>(R.id.receipt_service_tax_summary_sst_sst).text = String.format("%.2f", (receiptToPay.net_sales * sstRateParsed))
        // The after column adds the receipt's stored tax_charges, not the tax value computed on
        // the line above.
        findViewById<TextView>(R.id.receipt_service_tax_summary_sst_after).text = String.format("%.2f", (receiptToPay.net_sales + receiptToPay.tax_charges))

        findViewById<TextView>(R.id.receipt_service_tax_summary_total_type).text = "Total"
        findViewById<TextView>(R.id.receipt_service_tax_summary_total_before).text = String.format("%.2f", receiptToPay.total_sales)
        // The total row's tax repeats the computed SST, since the zero-rate row adds nothing.
        findViewById<TextView>(R.id.receipt_service_tax_summary_total_sst).text = String.format("%.2f", (sstRateParsed * receiptToPay.net_sales))
        findViewById<TextView>(R.id.receipt_service_tax_summary_total_after).text = String.format("%.2f", receiptToPay.grand_total)
    }
}
