/*
 * Runs the screen for adding a new menu item or editing an existing one. viewDidLoad reads the
 * intent to pick the ShopMenu, either loaded by id or newly created, fills the form from it and
 * its options, preferences, tags and inventories, then wires the confirm button. Tag edits and a
 * picked image change the shared menuData field as soon as they happen. The other fields and the
 * option and preference rows are read back only when confirm is pressed. confirmPressed validates
 * name and price, copies the form into menuData, saves an inventory record when stock is on,
 * passes menuData to MenuApi.addOrUpdateShopMenu and finishes with RESULT_OK.
 */
package com.prironix.POSERVA.main.setting.fragments.menu

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.TagApi
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuOption
import com.prironix.POSERVA.realm.objects.ShopMenuPreference
import com.prironix.POSERVA.realm.objects.ShopMenuTag
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.widgets.MenuItemOptionView
import com.prironix.POSERVA.widgets.MenuItemPreferenceView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.dhaval2404.imagepicker.ImagePicker
import java.util.Locale

class MenuItemSettingsAddEditActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_menu_item_settings_add_edit
    }

    /**
     * getIntentData must run first because setupViewWithData reads menuData and getIntentData sets
     * the confirm button text and toolbar title.
     */
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupViewWithData()

        this.findViewById<Button>(R.id.settings_menu_item_confirm).setOnClickListener {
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

    /**
     * Replaced by getIntentData, then changed in place by the tag handlers, onActivityResult and
     * confirmPressed, so it holds every pending edit until the screen finishes.
     */
    var menuData = ShopMenu()
    /**
     * Request code passed to ImagePicker; onActivityResult ignores any result whose request code
     * differs from this one.
     */
    val PICK_IMAGE_PAGE = 5713

    private fun getIntentData() {
        // A missing extra yields 0, so launching without "menu_id" opens the screen in add mode.
        val menuId = intent.getIntExtra("menu_id", 0)
        // edit menu
        if (menuId != 0) {
            this.menuData = MenuApi.getMenuWithId(menuId)
            this.findViewById<Button>(R.id.settings_menu_item_confirm).text = "Save"
            this.findViewById<TextView>(R.id.main_toolbar_title).text = "Edit Menu"
        }
        // add menu
        else {
            val newMenu = MenuApi.createNewShopMenu()
            if (newMenu != null) {
                this.menuData = newMenu
                this.findViewById<Button>(R.id.settings_menu_item_confirm).text = "Add"
                this.findViewById<TextView>(R.id.main_toolbar_title).text = "Add Menu"
            }
            else {
                // show() does not block, so viewDidLoad goes on to setupViewWithData with the
                // default ShopMenu() until the user taps Ok.
                AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.app_name)
                    .setMessage("Something went wrong, please try to add menu again.")
                    .setPositiveButton("Ok") { _, _ ->
                        this.setResult(RESULT_CANCELED)
                        this.finish()
                    }.show()
            }
        }
    }

    private fun setupViewWithData() {
        // Both branches load the remote image. With no local copy the placeholder is a static
        // drawable; otherwise the saved local file is decoded and shown while the remote image
        // loads.
        if (this.menuData.attach_link_local == "") {
            Glide.with(this).asBitmap()
                .placeholder(R.drawable.empty_image)
                .centerCrop()
                .load("${NetworkManager.backendUrl}storage/vs/menu/${this.menuData.attach_link}")
                .into(object : SimpleTarget<Bitmap>(40, 40) {
                    // Runs only after a successful load; a failed load leaves the placeholder and
                    // never touches Realm. The bitmap is requested at 40x40 here and at 100x100 in
                    // the other branch.
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        findViewById<ImageView>(R.id.menu_item_image).setImageBitmap(bitmap)
                        val imageFilePath = Methods.saveImageToFile(this@MenuItemSettingsAddEditActivity, bitmap)
                        val realm = RealmManager.getRealm()
                        if (realm != null) {
                            // Writes the new path to the Realm row whose id matches menuData.id,
                            // not through menuData. If no row matches, menu is null, the
                            // transaction changes nothing, and the realm is still closed.
                            val menu = realm.where(ShopMenu::class.java).equalTo("id", menuData.id).findFirst()
                            realm.executeTransaction {
                                menu?.attach_link_local = imageFilePath
                            }
                            realm.close()
                        }
                    }
                })
        }
        else {
            val bit = Methods.loadImageFromFile(this, this.menuData.attach_link_local)
            val drawable = BitmapDrawable(this.resources, bit)
            Glide.with(this).asBitmap()
                .placeholder(drawable)
                .centerCrop()
                .load("${NetworkManager.backendUrl}storage/vs/menu/${this.menuData.attach_link}")
                .into(object : SimpleTarget<Bitmap>(100, 100) {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        findViewById<ImageView>(R.id.menu_item_image).setImageBitmap(bitmap)
                        val imageFilePath = Methods.saveImageToFile(this@MenuItemSettingsAddEditActivity, bitmap)
                        val realm = RealmManager.getRealm()
                        if (realm != null) {
                            val menu = realm.where(ShopMenu::class.java).equalTo("id", menuData.id).findFirst()
                            realm.executeTransaction {
                                menu?.attach_link_local = imageFilePath
                            }
                            realm.close()
                        }
                    }
                })
        }
        // The picker accepts only png, jpg and jpeg, crops to a square and caps the result at
        // 1080x1080. Its result comes back in onActivityResult under PICK_IMAGE_PAGE.
        this.findViewById<ImageView>(R.id.menu_item_image).setOnClickListener {
            ImagePicker.with(this)
                .galleryMimeTypes(
                    mimeTypes = arrayOf(
                        "image/png",
                        "image/jpg",
                        "image/jpeg"
                    )
                )
                .cropSquare()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start(PICK_IMAGE_PAGE)
        }

        val categories = MenuApi.getAllMenuCategories()

        // Adapter positions equal indices in categories. confirmPressed fetches the category list
        // again and indexes it by the selected position, so both lists must come back in the same
        // order.
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, categories.map { a -> a.name })
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.menu_item_category).adapter = spinnerAdapter

        // indexOfFirst gives -1 when no category id matches. The spinner then keeps position 0, so
        // saving assigns the first category.
        val categoryIndex = categories.indexOfFirst { a -> a.id == menuData.shop_menu_type_id }
        if (categoryIndex >= 0) {
            findViewById<Spinner>(R.id.menu_item_category).setSelection(categoryIndex)
        }

        this.findViewById<EditText>(R.id.menu_item_name).setText(this.menuData.name)

        // Checked only when has_custom is exactly 1. The listener enables the price field only on
        // later toggles.
        this.findViewById<CheckBox>(R.id.menu_item_floating_price).isChecked = this.menuData.has_custom == 1
        this.findViewById<CheckBox>(R.id.menu_item_floating_price).setOnCheckedChangeListener { _, b ->
            this.findViewById<EditText>(R.id.menu_item_price).isEnabled = b
        }

        this.findViewById<EditText>(R.id.menu_item_price).setText(String.format(Locale.US, "%.2f", this.menuData.price))
        this.findViewById<EditText>(R.id.menu_item_print_name).setText(this.menuData.printer_display_name)
        this.findViewById<EditText>(R.id.menu_item_code).setText(this.menuData.code)
        this.findViewById<EditText>(R.id.menu_item_set_price).setText(String.format(Locale.US, "%.2f", this.menuData.additional_price_in_set))

        // options

        val options = MenuApi.getMenuOptions(this.menuData.id)
        val preferences = MenuApi.getMenuPreferences(this.menuData.id)

        // The switch state is set before its listener is attached below, so restoring it here does
        // not add an extra empty row.
        this.findViewById<Switch>(R.id.menu_item_option_checkbox).isChecked = options.isNotEmpty()
        this.findViewById<LinearLayout>(R.id.menu_item_option_content).isEnabled = options.isNotEmpty()

        // Each stored option becomes one row filled through build.
        options.forEach {
            addNewOptionRow(it)
        }

        this.findViewById<Switch>(R.id.menu_item_option_checkbox).setOnCheckedChangeListener { _, b ->
            this.findViewById<LinearLayout>(R.id.menu_item_option_content).isEnabled = b
            // Turning the switch on adds one empty row. Turning it off removes every row, so
            // confirmPressed then adds no options.
            if (b) {
                addNewOptionRow()
            }
            else {
                this.findViewById<LinearLayout>(R.id.menu_item_option_content).removeAllViews()
            }
        }

        // preferences

        this.findViewById<Switch>(R.id.menu_item_pref_checkbox).isChecked = preferences.isNotEmpty()
        // As with options, this state is set before the listener exists, so it adds no empty row.
        this.findViewById<LinearLayout>(R.id.menu_item_pref_content).isEnabled = preferences.isNotEmpty()

        preferences.forEach {
            addNewPrefRow(it)
        }

        this.findViewById<Switch>(R.id.menu_item_pref_checkbox).setOnCheckedChangeListener { _, b ->
            this.findViewById<LinearLayout>(R.id.menu_item_pref_content).isEnabled = b
            // On adds one empty preference row; off clears all rows, leaving confirmPressed none
            // to add.
            if (b) {
                addNewPrefRow()
            }
            else {
                this.findViewById<LinearLayout>(R.id.menu_item_pref_content).removeAllViews()
            }
        }

        // tags

        val tags = MenuApi.getMenuTags(this.menuData.id)

        tags.forEach {
            addNewTagRow(it)
        }

        // Blank or whitespace-only text is ignored, and the text field is not cleared afterwards.
        this.findViewById<ImageButton>(R.id.menu_item_tag_enter_confirm).setOnClickListener {
            val tagName = this.findViewById<EditText>(R.id.menu_item_tag_enter_text).text.toString()
            if (!tagName.isBlank()) {

                val tag = TagApi.getTagWithName(tagName)

                // The new link carries both id and cid of the tag and of the menu. It goes into
                // menuData.tags at once and is shown as a chip.
                val menuTag = MenuApi.createNewMenuTag()
                menuTag.tag_id = tag.id
                menuTag.tag_cid = tag.cid
                menuTag.shop_menu_id = this.menuData.id
                menuTag.shop_menu_cid = this.menuData.cid
                menuTag.tag = tag
                this.menuData.tags.add(menuTag)
                addNewTagRow(menuTag)
            }
        }

        // cost & position

        this.findViewById<EditText>(R.id.menu_item_cost).setText(String.format(Locale.US, "%.2f", this.menuData.cost))
        this.findViewById<EditText>(R.id.menu_item_position).setText(this.menuData.position.toString())

        // stock

        val inventories = MenuApi.getMenuInventories(this.menuData.id)

        // This is set before the listener at the end is attached, and the visibility of the group
        // and barcode layout is applied by hand just below.
        this.findViewById<Switch>(R.id.menu_item_stock_checkbox).isChecked = inventories.isNotEmpty()

        // Only the first inventory record fills the form.
        if (this.findViewById<Switch>(R.id.menu_item_stock_checkbox).isChecked) {
            this.findViewById<EditText>(R.id.menu_item_reorder_point).setText(inventories[0].restock_threshold.toString())
            this.findViewById<EditText>(R.id.menu_item_open_qty).setText(inventories[0].stock.toString())
            this.findViewById<Group>(R.id.group).visibility = View.VISIBLE

            // The barcode switch starts on only when the stored barcode is non-empty.
            this.findViewById<Switch>(R.id.menu_item_barcode_checkbox).isChecked = inventories[0].barcode != ""

            if (this.findViewById<Switch>(R.id.menu_item_barcode_checkbox).isChecked) {
                this.findViewById<RelativeLayout>(R.id.menu_item_barcode_layout).visibility = View.VISIBLE
                this.findViewById<EditText>(R.id.menu_item_barcode).setText(inventories[0].barcode.toString())
            }
            else {
                this.findViewById<RelativeLayout>(R.id.menu_item_barcode_layout).visibility = View.GONE
            }
        }
        else {
            this.findViewById<Group>(R.id.group).visibility = View.GONE
            this.findViewById<RelativeLayout>(R.id.menu_item_barcode_layout).visibility = View.GONE
        }

        // When on, the barcode layout follows the barcode switch; when off, the group and barcode
        // layout are hidden together.
        this.findViewById<Switch>(R.id.menu_item_stock_checkbox).setOnCheckedChangeListener { _, b ->
            if (b) {
                this.findViewById<Group>(R.id.group).visibility = View.VISIBLE

                if (this.findViewById<Switch>(R.id.menu_item_barcode_checkbox).isChecked) {
                    this.findViewById<RelativeLayout>(R.id.menu_item_barcode_layout).visibility = View.VISIBLE
                }
                else {
                    this.findViewById<RelativeLayout>(R.id.menu_item_barcode_layout).visibility = View.GONE
                }
            }
            else {
                this.findViewById<Group>(R.id.group).visibility = View.GONE
                this.findViewById<RelativeLayout>(R.id.menu_item_barcode_layout).visibility = View.GONE
            }
        }

        this.findViewById<Switch>(R.id.menu_item_barcode_checkbox).setOnCheckedChangeListener { _, b ->
            if (b) {
                this.findViewById<RelativeLayout>(R.id.menu_item_barcode_layout).visibility = View.VISIBLE
            }
            else {
                this.findViewById<RelativeLayout>(R.id.menu_item_barcode_layout).visibility = View.GONE
            }
        }
    }

    /**
     * No-argument form used by the add buttons and the option switch; it builds an empty row.
     */
    private fun addNewOptionRow() {
        addNewOptionRow(null)
    }

    /**
     * optionData null leaves the row empty. Any row's add button appends at the end of the
     * container, not after that row. Delete removes only this row. confirmPressed reads the
     * container's children in order.
     */
    private fun addNewOptionRow(optionData: ShopMenuOption?) {
        val optionView = MenuItemOptionView(this)
        if (optionData != null) {
            optionView.build(optionData)
        }
        optionView.findViewById<ImageButton>(R.id.menu_item_option_add).setOnClickListener {
            addNewOptionRow()
        }
        optionView.findViewById<ImageButton>(R.id.menu_item_option_delete).setOnClickListener {
            this.findViewById<LinearLayout>(R.id.menu_item_option_content).removeView(optionView)
        }

        this.findViewById<LinearLayout>(R.id.menu_item_option_content).addView(optionView)
    }

    private fun addNewPrefRow() {
        addNewPrefRow(null)
    }

    /**
     * Same pattern as addNewOptionRow: null gives an empty row, add appends at the end, delete
     * removes this row, and confirmPressed reads the rows in order.
     */
    private fun addNewPrefRow(preferenceData: ShopMenuPreference?) {
        val preferenceView = MenuItemPreferenceView(this)
        if (preferenceData != null) {
            preferenceView.build(preferenceData)
        }
        preferenceView.findViewById<ImageButton>(R.id.menu_item_pref_add).setOnClickListener {
            addNewPrefRow()
        }
        preferenceView.findViewById<ImageButton>(R.id.menu_item_pref_delete).setOnClickListener {
            this.findViewById<LinearLayout>(R.id.menu_item_pref_content).removeView(preferenceView)
        }

        this.findViewById<LinearLayout>(R.id.menu_item_pref_content).addView(preferenceView)
    }

    /**
     * The chip's label is looked up by tag_id. The ShopMenuTag is stored in the view's tag so a
     * click removes that same object from menuData.tags and the chip from the container.
     */
    private fun addNewTagRow(shopMenuTag: ShopMenuTag) {
        val textView = TextView(this)
        textView.text = MenuApi.getTagWithId(shopMenuTag.tag_id).name
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        textView.setBackgroundResource(R.drawable.settings_menu_tag_bg)
        val textParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins and setPadding take raw pixels, so these sizes do not scale with screen
        // density.
        textParams.setMargins(8, 8, 0, 8)
        textView.setPadding(16, 8, 16, 8)
        textView.layoutParams = textParams
        textView.tag = shopMenuTag
        textView.setOnClickListener {
            val tagId = it.tag as ShopMenuTag
            this.menuData.tags.remove(tagId)
            this.findViewById<LinearLayout>(R.id.menu_item_tag_container).removeView(it)
        }
        this.findViewById<LinearLayout>(R.id.menu_item_tag_container).addView(textView)
    }

    /**
     * Every field is read first. Both validation checks return before menuData is changed, so a
     * rejected press leaves only the earlier tag and image edits on menuData.
     */
    private fun confirmPressed() {
        val name = this.findViewById<EditText>(R.id.menu_item_name).text.toString()
        val price = this.findViewById<EditText>(R.id.menu_item_price).text.toString().toDoubleOrNull() ?: 0.0
        val category = this.findViewById<Spinner>(R.id.menu_item_category).selectedItemPosition
        val floatingPrice = if (this.findViewById<CheckBox>(R.id.menu_item_floating_price).isChecked) 1 else 0
        val printName = this.findViewById<EditText>(R.id.menu_item_print_name).text.toString()
        val code = this.findViewById<EditText>(R.id.menu_item_code).text.toString()
        val setPrice = this.findViewById<EditText>(R.id.menu_item_set_price).text.toString().toDoubleOrNull() ?: 0.0
        val cost = this.findViewById<EditText>(R.id.menu_item_cost).text.toString().toDoubleOrNull() ?: 0.0
        // An empty or non-integer position falls back to 1, for example "" or "2.5" gives 1.
        val position = this.findViewById<EditText>(R.id.menu_item_position).text.toString().toIntOrNull() ?: 1
        val barcode = this.findViewById<EditText>(R.id.menu_item_barcode).text.toString()
        val reorderPoint = this.findViewById<EditText>(R.id.menu_item_reorder_point).text.toString()
        val openQuantity = this.findViewById<EditText>(R.id.menu_item_open_qty).text.toString()


        // if name is blank
        if (name.isBlank()) {
            // A name of only spaces counts as blank; focus moves to the field and the error icon
            // is shown.
            this.findViewById<EditText>(R.id.menu_item_name).requestFocus()
            this.findViewById<EditText>(R.id.menu_item_name).setError(
                "Menu name cannot be blank.",
                ContextCompat.getDrawable(this, R.drawable.text_field_error)
            )
            return
        }

        // if price is 0 or less
        if (price <= 0) {
            // Rejects any value that is not above zero, for example "0.00", "-3" and "abc", since
            // an unparsable price becomes 0.0.
            this.findViewById<EditText>(R.id.menu_item_price).requestFocus()
            this.findViewById<EditText>(R.id.menu_item_price).setError(
                "Menu price cannot be 0.",
                ContextCompat.getDrawable(this, R.drawable.text_field_error)
            )
            return
        }
        this.menuData.name = name
        this.menuData.price = price
        // If nothing is selected, the position is -1 and getOrNull returns null, so the menu keeps
        // its previous category.
        val category_data = MenuApi.getAllMenuCategories().getOrNull(category)

        if (category_data != null) {
            this.menuData.shop_menu_type_id = category_data.id
            this.menuData.shop_menu_type_cid = category_data.cid
        }

        this.menuData.printer_display_name = printName
        this.menuData.has_custom = floatingPrice
        this.menuData.code = code
        this.menuData.additional_price_in_set = setPrice
        this.menuData.cost = cost
        this.menuData.position = position

        // Every row becomes an option appended to menuData.options, linked by menu id with
        // shop_menu_cid set to 0. The cast holds because addNewOptionRow adds only
        // MenuItemOptionView rows here.
        this.findViewById<LinearLayout>(R.id.menu_item_option_content).children.forEach {
            val newOption = (it as MenuItemOptionView).getCurrentData()
            newOption.shop_menu_id = this.menuData.id
            newOption.shop_menu_cid = 0
            this.menuData.options.add(newOption)
        }
        // Same for preferences; the cast holds because addNewPrefRow adds only
        // MenuItemPreferenceView rows.
        this.findViewById<LinearLayout>(R.id.menu_item_pref_content).children.forEach {
            val newPreference = (it as MenuItemPreferenceView).getCurrentData()
            newPreference.shop_menu_id = this.menuData.id
            newPreference.shop_menu_cid = 0
            this.menuData.preferences.add(newPreference)
        }

        // An inventory record (the menu's first, else a new one) is saved only while the stock
        // switch is on. Its stock and restock_threshold fall back to 1 when the field is empty or
        // not a whole number, for example "abc" gives 1.
        if (this.findViewById<Switch>(R.id.menu_item_stock_checkbox).isChecked) {
            var inventory = MenuApi.getMenuInventories(this.menuData.id).firstOrNull() ?: MenuApi.createNewInventory()
            inventory.cost = this.menuData.cost
            inventory.barcode = if (this.findViewById<Switch>(R.id.menu_item_barcode_checkbox).isChecked) barcode else ""
            inventory.menu_id = this.menuData.id
            inventory.menu_cid = this.menuData.cid
            inventory.stock = openQuantity.toIntOrNull() ?: 1
            inventory.restock_threshold = reorderPoint.toIntOrNull() ?: 1
            // If getRealm returns null, the inventory is neither stored nor queued, and no message
            // is shown.
            RealmManager.getRealm()?.let {
                it.executeTransaction { r -> r.copyToRealmOrUpdate(inventory) }
                // Queued for upload only after the local write, under the table name derived from
                // the inventory's class.
                UploadQueueApi.uploadData(it, Methods.getSyncTableNameFromClass(inventory).name, inventory.id, inventory, false)
                it.close()
            }
        }

        // The menu is saved after the inventory, and RESULT_OK is set only on this path.
        MenuApi.addOrUpdateShopMenu(this.menuData)
        this.setResult(RESULT_OK)
        this.finish()
    }

    /**
     * super is called first; results for any other request code leave this method at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != PICK_IMAGE_PAGE) return
        if (resultCode == Activity.RESULT_OK) {
            val fileUri = data?.data
            // A null path only logs a message, so the image and menuData stay unchanged.
            val filePath = ImagePicker.getFilePath(data)
            if (filePath != null) {
                this.findViewById<ImageView>(R.id.menu_item_image).setImageURI(fileUri)
                // The picked file is decoded and copied through saveImageToFile. Only
                // menuData.attach_link_local changes here; this method writes nothing to Realm.
                val bitmap = BitmapFactory.decodeFile(filePath)
                val imageFilePath = Methods.saveImageToFile(this, bitmap)
                this.menuData.attach_link_local = imageFilePath
            }
            else {
                println("failed to find image file.")
            }
        }
        else if (resultCode == ImagePicker.RESULT_ERROR) {
            // Shows the picker's error text.
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
        }
        else {
            // Any other result code, such as RESULT_CANCELED after backing out of the picker,
            // shows this message.
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
        }
    }
}
