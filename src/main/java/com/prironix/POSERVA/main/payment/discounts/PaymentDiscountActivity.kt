/*
 * Decodes the receipt and builds one row per discount in PromotionApi.allDiscounts. Each discount
 * is checked with PromotionHelper against the receipt, its selected member and its gross sales.
 * The select extension, in multi-select mode, holds the current picks, and the pre-click listener
 * decides whether a tap may change them. Confirm reads the selection at that moment and returns
 * it.
 */
package com.prironix.POSERVA.main.payment.discounts

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PromotionApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.payment.items.PaymentSelectDiscountItem
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.PromotionHelper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

/**
 * Lists the shop's discounts for the receipt passed under "receipt_string", with the receipt's
 * picked discounts selected. A discount whose conditions fail for this receipt cannot be picked;
 * when others are picked, only a stackable one can be added. Confirm hands back the ids of the
 * whole selection under "selected_discounts".
 */
class PaymentDiscountActivity : BaseActivity() {

    var receiptToPay = ShopReceipt()

    var discountAdapter = FastAdapter<PaymentSelectDiscountItem>()
    var discountItemAdapter = ItemAdapter<PaymentSelectDiscountItem>()

    override fun layoutId(): Int {
        return R.layout.activity_payment_discount
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupDiscountAdapter()
        setupDiscountData()
        findViewById<Button>(R.id.payment_discount_confirm).setOnClickListener {
            confirmPressed()
        }
    }

    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    override fun deinit() {
    }

    private fun getIntentData() {
        // Without the extra, receiptToPay stays an empty ShopReceipt and the discounts are checked
        // against that.
        val receiptString = intent.getStringExtra("receipt_string") ?: return
        receiptToPay = MainApp.appGson.create().fromJson(receiptString, ShopReceipt::class.java)
    }

    private fun setupDiscountAdapter() {
        discountAdapter = FastAdapter.with(discountItemAdapter)
        discountAdapter.getSelectExtension().isSelectable = true
        discountAdapter.getSelectExtension().multiSelect = true
        discountAdapter.getSelectExtension().selectWithItemUpdate = true
        // Runs before the select extension: returning true keeps a refused discount unselected.
        discountAdapter.onPreClickListener = { _: View?, _: IAdapter<PaymentSelectDiscountItem>, item: PaymentSelectDiscountItem, _: Int ->
            if (item.isSelected) {
                // Taking off a picked discount is always allowed.
                false
            } else if (!item.isSelectable) {
                toast(item.reason)
                // A refused tap shows the reason the condition check gave.
                true
            } else if (item.data.stackable != 1 && discountAdapter.getSelectExtension().selectedItems.isNotEmpty()) {
                // Only a discount with stackable other than 1 is stopped, and only when something
                // is already selected. Example: with a non-stackable discount picked, a stackable
                // one can still be added, but a second non-stackable one cannot.
                toast("This discount is not stackable.")
                true
            } else {
                false
            }
        }
        findViewById<RecyclerView>(R.id.payment_discount_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.payment_discount_list).adapter = discountAdapter
        findViewById<RecyclerView>(R.id.payment_discount_list).itemAnimator = null
    }

    private fun setupDiscountData() {
        discountItemAdapter.clear()
        for (discount in PromotionApi.allDiscounts) {
            val check = PromotionHelper.checkDiscountCondition(
                discount, receiptToPay, receiptToPay.selectedMember, null, receiptToPay.gross_sales
            )
            val item = PaymentSelectDiscountItem()
            item.data = discount
            // check.first says whether the discount's conditions hold for this receipt.
            // check.second gives the reason when they do not.
            item.isSelectable = check.first
            if (!check.first) {
                // The reason is appended to the item's existing reason text after a space.
                item.reason = item.reason + " " + check.second
            }
            // Discounts already on the receipt start selected, matched by id.
            item.isSelected = receiptToPay.pickedDiscList.find { it.id == discount.id } != null
            discountItemAdapter.add(item)
        }
    }

    private fun confirmPressed() {
        // Ids are listed in the order the select extension returns them. An empty selection
        // returns an empty array.
        val ids = discountAdapter.getSelectExtension().selectedItems.map { it.data.id }.toIntArray()
        // The result reuses the launching intent, so the launch extras, including
        // "receipt_string", go back with the ids.
        val intent = this.intent
        intent.putExtra("selected_discounts", ids)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
