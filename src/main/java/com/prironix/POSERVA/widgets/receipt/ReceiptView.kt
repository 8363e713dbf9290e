/*
 * Renders a receipt as a white scrolling list of rows, built from a ShopReceipt and arranged by
 * the shop's receipt_settings JSON. build parses that JSON into three objects: vsort gives the
 * order and on/off state of each section, isort goes to the icon row, and msort goes to every menu
 * table. A first pass over vsort sets shouldShowMenuCode. A second pass sends each enabled element
 * to one handler, which appends its views to the receipt_content_view container inflated in
 * setupViews. The footer is added last. The handlers share receiptToPay, AccountObject.cShop() and
 * ShopApi.getShopCompany(). build only appends and never clears the container, so each call adds
 * its rows below whatever is already there.
 */
package com.prironix.POSERVA.widgets.receipt

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.FollowMeType
import com.prironix.POSERVA.utilities.enums.PaymentMethodType
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class ReceiptView : ScrollView {

    /**
     * Set at the start of build, and every handler reads it. Because it is lateinit, any handler
     * that runs before build throws UninitializedPropertyAccessException.
     */
    lateinit var receiptToPay: ShopReceipt

    /**
     * Set to true by build's first pass when an enabled menu_code entry exists, then handed to
     * each ReceiptMenuView. Nothing in build sets it back to false, so once true it stays true for
     * later builds on the same view.
     */
    var shouldShowMenuCode = false
    /**
     * Assigned in build before any handler runs; only invoiceNameCall reads it.
     */
    var invoiceName = ""

    /**
     * All three constructors call setupViews, so the container exists whichever constructor the
     * platform or a caller uses.
     */
    constructor(context: Context?) : super(context) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupViews()
    }

    private fun setupViews() {
        // attachToRoot is true, so the inflated layout becomes this ScrollView's child. Every
        // handler later finds receipt_content_view inside it by id and appends to it, which fails
        // if the layout lacks that id.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_receipt_view, this, true)
        setBackgroundColor(Color.WHITE)
    }

    @JvmOverloads
    fun build(receipt: ShopReceipt, isMerchant:Boolean = false) {
        receiptToPay = receipt

        val parser = JsonParser()
        // Gson parses receipt_settings from a string. The root must be an object holding the
        // vsort, isort and msort objects and, for non-merchant builds, an "invoice" string. A
        // missing key makes get return null, and the asJsonObject or asString that follows then
        // throws.
        val receiptSettings = parser.parse(AccountObject.cShop().receipt_settings)
        val receiptSettings2 = receiptSettings.asJsonObject

        // Each vsort value is an object with an "element" name and an integer "checkbox". The keys
        // are numeric strings that set the display position.
        val vsort = receiptSettings2.get("vsort").asJsonObject

        val isort = receiptSettings2.get("isort").asJsonObject

        val msort = receiptSettings2.get("msort").asJsonObject

        // A merchant copy always gets the fixed title. Otherwise the settings' "invoice" text is
        // used, which may be blank and then produces no title row.
        invoiceName = if (isMerchant){
            "MERCHANT COPY"
        }else{
            receiptSettings2.get("invoice").asString
        }

        //first pre-run of content
        for (key in vsort.keySet().sortedBy { it.toInt() }) {
            val vsItem = vsort.get(key).asJsonObject
            val element = vsItem.get("element").asString
            val cb = vsItem.get("checkbox").asInt
            if(element == "menu_code" && cb == 1){
                shouldShowMenuCode = true
                break
            }
        }

        // This pass uses the same numeric order, so rows appear in key order. For example, keys
        // "1" shop_name and "2" menu-tbl put the name above the item table.
        vsort.keySet()
                .sortedBy { it.toInt() }
                .forEach {
                    val vsItem = vsort.get(it).asJsonObject
                    insertView(vsItem,isort,msort)
                }

        // The footer does not depend on the settings and always ends the receipt.
        footerCall()
    }

    /**
     * Only checkbox value 1 renders a section; any other value adds nothing. Element names must
     * match exactly, including the hyphen in "menu-tbl". An enabled name not listed here falls
     * through to unknownSetCall.
     */
    private fun insertView(vsortItem:JsonObject, isortItem:JsonObject, msort:JsonObject){
        val element = vsortItem.get("element").asString
        val cb = vsortItem.get("checkbox").asInt

        if(cb == 1){
            when(element){
                "icons" -> iconsCall(isortItem)
                "shop_logo" -> shopLogoCall()
                "shop_name" -> shopNameCall()
                "shop_address" -> shopAddressCall()
                "shop_contact" -> shopContactCall()
                "invoice_no" -> invoiceNoCall()
                "invoice_name" -> invoiceNameCall()
                "customer" -> customerCall()
                "menu-tbl" -> menuTblCall(msort)
                "gross_sales" -> grossSalesCall()
                "discount" -> discountCall()
                "net_sales" -> netSalesCall()
                "service_charge" -> serviceChargeCall()
                "total_service_charge" -> totalServiceChargeCall()
                "total_sales" -> totalSalesCall()
                "service_tax" -> serviceTaxCall()
                "grand_total" -> grandTotalCall()
                "booking_deposit" -> bookingDepositCall()
                "rounding" -> roundingCall()
                "total_due" -> totalDueCall()
                "cash_tendered" -> cashTenderedCall()
                "change" -> changeCall()
                "card" -> cardCall()
                "tip_to" -> tipToCall()
                "approval_code" -> approvalCodeCall()
                "total_tips" -> totalTipsCall()
                "split" -> splitCall()
                "service_tax_summary" -> serviceTaxSummaryCall()
                "message" -> messageCall()
                "follow_us" -> followUsCall()
                "company_name" -> companyNameCall()
                "company_reg_no" -> companyRegNoCall()
                "wifi" -> wifiCall()
                "sst_no" -> sstNoCall()
                "order_queue_no" -> queueNumCall()
                else -> unknownSetCall()
            }
        }

    }

    /**
     * Only the first order's pick-up number is used. orders.first() throws NoSuchElementException
     * on an empty list, and a null or blank number skips the whole section.
     */
    private fun queueNumCall() {

        val order = receiptToPay.orders.first()
        val pickupNo = order?.pick_up_no
        if(!pickupNo.isNullOrBlank()) {

            val receiptTypeTV = TextView(context)
            receiptTypeTV.text = "Your order number is:"
            // LinearLayout.LayoutParams is used here because setMargins needs margin-capable
            // params. The 32 is in pixels and gives the heading a top gap. The number row below
            // has plain params and no margin.
            val rtParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            rtParams.setMargins(0,32,0,0)
            receiptTypeTV.layoutParams = rtParams
            receiptTypeTV.gravity = Gravity.CENTER
            receiptTypeTV.setTextColor(ContextCompat.getColor(context, R.color.black))
            receiptTypeTV.textSize = 16F

            val value = TextView(context)
            val order = receiptToPay.orders.first()
            value.text = order?.pick_up_no
            value.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            value.gravity = Gravity.CENTER
            value.setTextColor(ContextCompat.getColor(context, R.color.black))
            value.textSize = 20F

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(receiptTypeTV)
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(value)
        }
    }

    /**
     * Adds a 200 by 200 pixel logo, circle-cropped by Glide and fetched from the backend icon
     * storage path plus shop.icon_image. Both branches load the same remote image. They differ
     * only in the placeholder shown while it loads: the bundled shop_icon when icon_image_local is
     * empty, otherwise the bitmap read from that local file.
     */
    private fun shopLogoCall() {
        val shopImg = ImageView(context)
        val params = LinearLayout.LayoutParams(200, 200)
        params.setMargins(0,32,0,0)
        shopImg.layoutParams = params

        val shop = AccountObject.cShop()
        if(shop.icon_image_local == ""){
            Glide
                    .with(context)
                    .asBitmap()
                    .placeholder(R.drawable.shop_icon)
                    .load("${NetworkManager.backendUrl}storage/vs/icon/" + shop.icon_image)
                    .apply(RequestOptions().circleCrop())
                    .into(shopImg)

        }else{
            val bmp = Methods.loadImageFromFile(context, shop.icon_image_local)
            // The local bitmap is wrapped as a drawable because Glide's placeholder takes a
            // Drawable or resource id, not a Bitmap.
            val bg = BitmapDrawable(resources,bmp)

            Glide
                    .with(context)
                    .asBitmap()
                    .placeholder(bg as Drawable)
                    .load("${NetworkManager.backendUrl}storage/vs/icon/" + shop.icon_image)
                    .apply(RequestOptions().circleCrop())
                    .into(shopImg)
        }
        findViewById<LinearLayout>(R.id.receipt_content_view).addView(shopImg)

    }

    /**
     * Centered 16sp shop name, added even when the name is blank.
     */
    private fun shopNameCall() {
        val shopName = TextView(context)
        shopName.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        shopName.gravity = Gravity.CENTER
        shopName.setTextColor(ContextCompat.getColor(context, R.color.black))
        shopName.textSize = 16F

        val shop = AccountObject.cShop()

        shopName.text = shop.name
        findViewById<LinearLayout>(R.id.receipt_content_view).addView(shopName)
    }

    /**
     * Shows the company name from ShopApi.getShopCompany() with no blank check, unlike the
     * registration and SST number rows.
     */
    private fun companyNameCall() {
        val shopName = TextView(context)
        shopName.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        shopName.gravity = Gravity.CENTER
        shopName.setTextColor(ContextCompat.getColor(context, R.color.black))
        shopName.textSize = 16F

        val companyName = ShopApi.getShopCompany().name

        shopName.text = companyName
        findViewById<LinearLayout>(R.id.receipt_content_view).addView(shopName)
    }

    /**
     * Adds a row only when the company registration number has non-whitespace text.
     */
    private fun companyRegNoCall() {

        val regNo = ShopApi.getShopCompany().company_reg_no

        if(regNo.isNotBlank()) {
            val regNoTV = TextView(context)
            regNoTV.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            regNoTV.gravity = Gravity.CENTER
            regNoTV.setTextColor(ContextCompat.getColor(context, R.color.black))

            regNoTV.text = regNo
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(regNoTV)
        }
    }

    /**
     * Adds the shop contact as one centered row, skipped when blank.
     */
    private fun shopContactCall() {
        val shop = AccountObject.cShop()

        if (shop.contact.isNotBlank()) {
            val shopPhone = TextView(context)
            shopPhone.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            shopPhone.gravity = Gravity.CENTER
            shopPhone.setTextColor(ContextCompat.getColor(context, R.color.black))

            shopPhone.text = AccountObject.cShop().contact
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(shopPhone)
        }
    }

    private fun sstNoCall() {

        val sstNo = ShopApi.getShopCompany().company_sst_no

        if(sstNo.isNotBlank()) {
            val sstNoTV = TextView(context)
            sstNoTV.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            sstNoTV.gravity = Gravity.CENTER
            sstNoTV.setTextColor(ContextCompat.getColor(context, R.color.black))

            sstNoTV.text = sstNo
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(sstNoTV)
        }
    }

    /**
     * Each of address_1 to address_3 gets its own row and is skipped when blank. Two combined rows
     * follow, each built only when it ends up non-empty.
     */
    private fun shopAddressCall() {
        val shop = AccountObject.cShop()

        if(shop.address_1.isNotBlank()) {
            val address1 = TextView(context)
            address1.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            address1.gravity = Gravity.CENTER
            address1.setTextColor(ContextCompat.getColor(context, R.color.black))

            address1.text = shop.address_1
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(address1)
        }

        if(shop.address_2.isNotBlank()) {
            val address2 = TextView(context)
            address2.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            address2.gravity = Gravity.CENTER
            address2.setTextColor(ContextCompat.getColor(context, R.color.black))

            address2.text = shop.address_2
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(address2)
        }

        if(shop.address_3.isNotBlank()) {
            val address3 = TextView(context)
            address3.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            address3.gravity = Gravity.CENTER
            address3.setTextColor(ContextCompat.getColor(context, R.color.black))

            address3.text = shop.address_3
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(address3)
        }

        // Joins postcode and city with a bare comma. For example, postcode 50000 and city Town
        // give "50000,Town". A postcode of 0 or below is dropped, so a city alone gives "Town".
        var postcodeTxt = ""
        if(shop.postcode > 0){
            postcodeTxt+= shop.postcode.toString()
        }
        if(shop.city.isNotBlank()){
            if(postcodeTxt != ""){
                postcodeTxt+=","
            }
            postcodeTxt+= shop.city
        }

        if(postcodeTxt != ""){
            val address4 = TextView(context)
            address4.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            address4.gravity = Gravity.CENTER
            address4.setTextColor(ContextCompat.getColor(context, R.color.black))

            address4.text = postcodeTxt
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(address4)
        }

        // Joins state and country the same way, so either part alone appears without a comma.
        var stateTxt = ""
        if (shop.state.isNotBlank()){
            stateTxt+=shop.state
        }
        if(shop.country.isNotBlank()){
            if(stateTxt != ""){
                stateTxt+=","
            }
            stateTxt += shop.country
        }
        if(stateTxt != ""){
            val address5 = TextView(context)
            address5.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            address5.gravity = Gravity.CENTER
            address5.setTextColor(ContextCompat.getColor(context, R.color.black))

            address5.text = stateTxt
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(address5)
        }
    }

    /**
     * Shown only when tax_charges is positive. The label shows shop_sst_rate when shop_sst is
     * below 3 and 0.00 otherwise. For example, rate 6.0 and tax 4.8 give "6.00% Service Tax" and
     * "4.80"; the %% prints a literal percent sign.
     */
    private fun serviceTaxCall() {
        var roundTo = 0.0
        if(receiptToPay.tax_charges > 0){
            val stInfo = ReceiptInfoView(context)

            roundTo = if (AccountObject.cShop().shop_sst < 3){
                AccountObject.cShop().shop_sst_rate
            }else{
                0.toDouble()
            }

            val formatted = String.format("%.2f%% Service Tax", roundTo)
            // Like every String.format here, this uses the default locale, so the decimal
            // separator follows the device settings.
            val amount = String.format("%.2f", receiptToPay.tax_charges)
            stInfo.build(formatted,amount)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(stInfo)
        }

    }

    /**
     * A merchant build always has a title. For a customer build, a blank "invoice" setting shows
     * nothing.
     */
    private fun invoiceNameCall() {
        if(invoiceName.isNotBlank()) {
            val invName = TextView(context)
            invName.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            invName.gravity = Gravity.CENTER
            invName.setTextColor(ContextCompat.getColor(context, R.color.black))
            invName.textSize = 20F

            invName.text = invoiceName
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(invName)
        }
    }

    /**
     * Receipt number in 20sp, skipped when blank.
     */
    private fun invoiceNoCall() {
        if(receiptToPay.receipt_no.isNotBlank()) {
            val recNo = TextView(context)
            recNo.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            recNo.gravity = Gravity.CENTER
            recNo.setTextColor(ContextCompat.getColor(context, R.color.black))
            recNo.textSize = 20F

            recNo.text = this.receiptToPay.receipt_no
            findViewById<LinearLayout>(R.id.receipt_content_view).addView(recNo)
        }
    }

    /**
     * The wifi view is only constructed and added; nothing from the receipt is passed to it here.
     */
    private fun wifiCall() {
        val wifiView = ReceiptWifiView(context)

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(wifiView)
    }

    /**
     * Passes the isort settings and the receipt, so the icon row gets its layout from the settings
     * and its data from the receipt.
     */
    private fun iconsCall(isortItem:JsonObject) {

        val iconInfo = ReceiptIconView(context)
        iconInfo.build(isortItem,this.receiptToPay)

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(iconInfo)

    }

    /**
     * A membership id of 0 prints "Walk-In Customer". Any other value, negatives included, prints
     * "Shop Member".
     */
    private fun customerCall() {
        val customerTxt = TextView(context)
        customerTxt.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        customerTxt.gravity = Gravity.CENTER
        customerTxt.setTextColor(ContextCompat.getColor(context, R.color.black))

        if (receiptToPay.shop_user_membership_id == 0){
            customerTxt.text = "Walk-In Customer"
        }else{
            customerTxt.text = "Shop Member"
        }

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(customerTxt)
    }

    /**
     * Adds one menu table per order, in list order, each with the same msort layout and menu-code
     * flag. An empty order list adds nothing.
     */
    private fun menuTblCall(msort:JsonObject) {

        receiptToPay.orders.forEach{
            val masterMenuTbl = ReceiptMenuView(context)
            masterMenuTbl.build(msort,it,shouldShowMenuCode)


            findViewById<LinearLayout>(R.id.receipt_content_view).addView(masterMenuTbl)
        }
    }

    /**
     * Gross sales row, shown only when positive.
     */
    private fun grossSalesCall() {
        if(receiptToPay.gross_sales > 0) {
            val gsInfo = ReceiptInfoView(context)
            val formatted = String.format("%.2f", receiptToPay.gross_sales)



            gsInfo.build("Gross Sales",formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(gsInfo)
        }
    }

    /**
     * Lists each picked discount whose c4 is 1; a null c4 counts as 0 and is skipped. Type 1 is a
     * percentage of gross_sales, so amount 10 on gross 50.00 gives 0.1 × 50 = 5.00. Type 2 is a
     * fixed amount. Any other type still adds a row reading 0.00.
     */
    private fun discountCall() {
        //general discount
        receiptToPay
                .pickedDiscList
                .forEach{
                    if(it.c4 ?: 0 == 1) {
                        var amount = 0.toDouble()
                        if(it.type == 1){
                            val dePar = (it.amount / 100)
                            amount = dePar * receiptToPay.gross_sales


                        }else if(it.type == 2){
                            amount = it.amount
                        }
                        val itemDisc = ReceiptInfoView(context)
                        val formatted = String.format("%.2f", amount)
                        itemDisc.build(it.name,formatted)
                        findViewById<LinearLayout>(R.id.receipt_content_view).addView(itemDisc)
                    }
                }

        //discount voucher
        receiptToPay
                .pickedVoucList
                .forEach{
                    if(it.c4 ?: 0 == 1) {
                        var amount = 0.toDouble()
                        if (it.type == 1) {
                            val dePar = (it.amount / 100)
                            amount = dePar * receiptToPay.gross_sales

                        } else if (it.type == 2) {
                            amount = it.amount
                        }
                        val itemDisc = ReceiptInfoView(context)
                        val formatted = String.format("%.2f", amount)
                        itemDisc.build(it.name, formatted)
                        findViewById<LinearLayout>(R.id.receipt_content_view).addView(itemDisc)
                    }
                }

        // The receipt's own discount total gets a separate row after the itemised ones, shown only
        // when positive. It is not computed from the rows above.
        if(receiptToPay.discount > 0) {
            val regularDisc = ReceiptInfoView(context)
            val formatted = String.format("%.2f", receiptToPay.discount)
            regularDisc.build("Discount",formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(regularDisc)
        }
    }

    /**
     * Net sales row, shown only when positive.
     */
    private fun netSalesCall() {
        if(receiptToPay.net_sales > 0) {
            val nsInfo = ReceiptInfoView(context)
            val formatted = String.format("%.2f", receiptToPay.net_sales)

            nsInfo.build("Net Sales",formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(nsInfo)
        }
    }

    /**
     * Adds one row per order type present, so several orders of the same type print that type's
     * charge once. Each charge is the charge percentage of the gross sales for that order type, e.g.
     * 10 on dine-in gross 80.00 gives 8.00.
     */
    private fun serviceChargeCall() {


        // distinctBy keeps the first order of each type. The rate comes from
        // Methods.getServiceChargeOf for that type. An unmatched type leaves the amount at 0, so
        // no row is added for it.
        receiptToPay.orders.distinctBy { it.type }.forEach{
            val srvType = ShopOrderType.fromInt(it.type)

            val charge = Methods.getServiceChargeOf(srvType)
            var amount = 0.toDouble()
            var txt = ""

            val serviceChargeInfo = ReceiptInfoView(context)

            when (srvType) {
                ShopOrderType.DELIVERY -> {
                    txt = "Delivery"
                    amount = (receiptToPay.grossSalesDelivery* (charge/100))
                }
                ShopOrderType.DINE_IN -> {
                    txt = "Dine-In"
                    amount = (receiptToPay.grossSalesDineIn* (charge/100))
                }
                ShopOrderType.TAKEAWAY -> {
                    txt = "Takeaway"
                    amount = (receiptToPay.grossSalesTakeaway* (charge/100))
                }
                ShopOrderType.DRIVE_THRU -> {
                    txt = "Drive-Thru"
                    amount = (receiptToPay.grossSalesDriveThru* (charge/100))
                }
                else -> {
                    txt = ""
                }
            }

            // Zero or negative charges add no row, so a type with no configured charge stays off
            // the receipt.
            if(amount > 0){
                val amountF = String.format("%.2f",amount)
                serviceChargeInfo.build(txt,amountF)
                findViewById<LinearLayout>(R.id.receipt_content_view).addView(serviceChargeInfo)
            }

        }
    }

    /**
     * Total service charge row, shown only when positive. It uses the receipt's stored
     * service_charges, not a sum of the per-type rows.
     */
    private fun totalServiceChargeCall() {

        if(receiptToPay.service_charges > 0) {
            val scInfo = ReceiptInfoView(context)
            val formatted = String.format("%.2f", receiptToPay.service_charges)

            scInfo.build("Total Service Charge",formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(scInfo)
        }

    }

    /**
     * Total sales row, shown only when positive.
     */
    private fun totalSalesCall() {
        if(receiptToPay.total_sales > 0) {
            val tsInfo = ReceiptInfoView(context)
            val formatted = String.format("%.2f", receiptToPay.total_sales)
            tsInfo.build("Total Sales",formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(tsInfo)
        }
    }

    /**
     * Always added, even when the amount is zero. The extra true argument is passed only for this
     * row.
     */
    private fun grandTotalCall() {
        val gtInfo = ReceiptInfoView(context)
        val formatted = String.format("%.2f", receiptToPay.grand_total)

        gtInfo.build("Grand Total",formatted, true)

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(gtInfo)
    }

    /**
     * Booking deposit row, shown only when positive.
     */
    private fun bookingDepositCall() {
        if(receiptToPay.booking_deposit > 0) {
            val bdInfo = ReceiptInfoView(context)
            val formatted = String.format("%.2f", receiptToPay.booking_deposit)

            bdInfo.build("Booking Deposit",formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(bdInfo)
        }
    }

    /**
     * Rounding row, shown only when positive, so a zero or negative adjustment adds no row.
     */
    private fun roundingCall() {
        if(receiptToPay.rounding > 0) {
            val rInfo = ReceiptInfoView(context)
            val formatted = String.format("%.2f", receiptToPay.rounding)
            rInfo.build("Rounding", formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(rInfo)
        }
    }

    /**
     * Always added; it shows receiptToPay.total, which is a separate field from grand_total.
     */
    private fun totalDueCall() {
        val tdInfo = ReceiptInfoView(context)
        val formatted = String.format("%.2f", receiptToPay.total)
        tdInfo.build("Total Due",formatted)

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(tdInfo)
    }

    /**
     * Cash payments show paid as "Cash Tendered". E-wallet and card methods, including their
     * integrated variants, show paid under a label holding payment_name, such as
     * "Card(<payment_name>)". For any other method, authInfo is created but never added, so no row
     * appears.
     */
    private fun cashTenderedCall() {
        if (receiptToPay.payment_method == PaymentMethodType.CASH.v) {
            val cashTendered = ReceiptInfoView(context)
            val formatted = String.format("%.2f", receiptToPay.paid)
            cashTendered.build("Cash Tendered",formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(cashTendered)
        } else {

            val authInfo = ReceiptInfoView(context)
            when(receiptToPay.payment_method) {
                PaymentMethodType.EWALLET.v, PaymentMethodType.EWALLET_INTEGRATED.v -> {
                    val formatted1 = String.format("e-Wallet(%s)", receiptToPay.payment_name)
                    val formatted2 = String.format("%.2f", receiptToPay.paid)
                    authInfo.build(formatted1,formatted2)
                    findViewById<LinearLayout>(R.id.receipt_content_view).addView(authInfo)
                }
                PaymentMethodType.CARD.v, PaymentMethodType.CARD_INTEGRATED.v -> {
                    val formatted1 = String.format("Card(%s)", receiptToPay.payment_name)
                    val formatted2 = String.format("%.2f", receiptToPay.paid)
                    authInfo.build(formatted1,formatted2)
                    findViewById<LinearLayout>(R.id.receipt_content_view).addView(authInfo)
                }
            }
        }
    }

    /**
     * Change row, shown only when positive.
     */
    private fun changeCall() {
        if(receiptToPay.change > 0) {
            val changeInfo = ReceiptInfoView(context)
            val formatted = String.format("%.2f", receiptToPay.change)
            changeInfo.build("Change",formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(changeInfo)
        }
    }

    /**
     * Prefixes the stored card digits with "xxx", so "1234" prints as "xxx1234". The row is
     * skipped when the field is null or blank.
     */
    private fun cardCall() {
        if(!receiptToPay.credit_card_no.isNullOrBlank()) {
            val cardInfo = ReceiptInfoView(context)
            val formatted = String.format("xxx%s", receiptToPay.credit_card_no)
            cardInfo.build("Card No",formatted)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(cardInfo)
        }
    }

    /**
     * Approval code row, shown only when the code is present and not blank.
     */
    private fun approvalCodeCall() {
        if(!receiptToPay.cc_approval_no.isNullOrBlank()) {
            val approvCode = ReceiptInfoView(context)
            approvCode.build("Approval Code", receiptToPay.cc_approval_no)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(approvCode)
        }
    }

    /**
     * Divides total by pax for the per-person amount. Total 90.00 with pax 3 gives "*3 Pax Even
     * Split" and "30.00". The row is added whenever this element is enabled.
     */
    private fun splitCall() {
        val tprice = receiptToPay.total
        val perPax = tprice/receiptToPay.pax

        val splitCall = ReceiptInfoView(context)
        val formatted1 = String.format("*%d Pax Even Split",receiptToPay.pax)
        val formatted2 = String.format("%.2f", perPax)
        splitCall.build(formatted1,formatted2)

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(splitCall)
    }

    /**
     * Hands the whole receipt to ReceiptTaxSummaryView, which builds its own tax breakdown.
     */
    private fun serviceTaxSummaryCall() {
        val stSummary = ReceiptTaxSummaryView(context)
        stSummary.build(receiptToPay)

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(stSummary)
    }

    /**
     * Adds two fixed lines; only the first has the 32 pixel top margin.
     */
    private fun messageCall() {
        val receiptTypeTV = TextView(context)
        receiptTypeTV.text = "Thank You!"
        val rtParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rtParams.setMargins(0,32,0,0)
        receiptTypeTV.layoutParams = rtParams
        receiptTypeTV.gravity = Gravity.CENTER
        receiptTypeTV.setTextColor(ContextCompat.getColor(context, R.color.black))

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(receiptTypeTV)

        val pleaseAgain = TextView(context)
        pleaseAgain.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pleaseAgain.gravity = Gravity.CENTER
        pleaseAgain.setTextColor(ContextCompat.getColor(context, R.color.black))

        pleaseAgain.text = "Please Come Again!"
        findViewById<LinearLayout>(R.id.receipt_content_view).addView(pleaseAgain)
    }

    /**
     * After the heading, always adds exactly two rows. Each row uses the shop's own page type when
     * that link field is non-blank and the fallback FollowMeType otherwise.
     */
    private fun followUsCall() {
        val followUs = TextView(context)
        followUs.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        followUs.gravity = Gravity.CENTER
        followUs.setTextColor(ContextCompat.getColor(context, R.color.black))

        followUs.text = "Follow Us:"
        findViewById<LinearLayout>(R.id.receipt_content_view).addView(followUs)

        if(AccountObject.cShop().shop_facebook.isNotBlank()){
            val fbFollow = ReceiptFollowMeView(context)
            fbFollow.build(FollowMeType.FACEBOOK)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(fbFollow)
        }else {
            val fbFollow = ReceiptFollowMeView(context)
            fbFollow.build(FollowMeType.POSERVA_FACEBOOK)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(fbFollow)
        }
        if(AccountObject.cShop().shop_instagram.isNotBlank()) {
            val instagramFollow = ReceiptFollowMeView(context)
            instagramFollow.build(FollowMeType.INSTAGRAM)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(instagramFollow)
        }else{
            val instagramFollow = ReceiptFollowMeView(context)
            instagramFollow.build(FollowMeType.POSERVA_INSTAGRAM)

            findViewById<LinearLayout>(R.id.receipt_content_view).addView(instagramFollow)
        }
    }

    private fun tipToCall() {

    }

    private fun totalTipsCall() {

    }


    /**
     * A "-" row with default TextView styling marks an enabled element name that build has no
     * handler for.
     */
    private fun unknownSetCall(){
        val unknownTV = TextView(context)
        unknownTV.text = "-"

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(unknownTV)
    }

    /**
     * The footer's build takes no arguments, so its content does not depend on this receipt.
     */
    private fun footerCall() {
        val footer = ReceiptFooterView(context)
        footer.build()

        findViewById<LinearLayout>(R.id.receipt_content_view).addView(footer)
    }

}
